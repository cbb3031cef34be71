package unnamed

/** A received frame, as the protobuf transport names it. */
typealias Frame = RawPacket

/** [FrameCodec.writeFrame] under the name the protobuf transport uses. */
fun writeHeader(out: PacketBuffer, length: Int, type: Int, payload: ByteArray) =
    FrameCodec.writeFrame(out, length, type, payload)

/** [FrameCodec.finish] under the name the protobuf transport uses. */
fun finishFrame(out: PacketBuffer, length: Int?, seed: Int): ByteArray =
    FrameCodec.finish(out, length, seed)
