package unnamed;

/**
 * A kind-tagged helper the decompiled files build with a kind byte (23 in ChunkedWriter, 22 in
 * MultiTask). Only the kind is known from its callers so far.
 */
public class ChunkBuffer {
   public final byte kind;

   public ChunkBuffer(byte kind) {
      this.kind = kind;
   }
}
