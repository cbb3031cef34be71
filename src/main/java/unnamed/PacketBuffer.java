package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Little-endian byte buffer used both ways: a growable writer for outgoing frames and payloads,
 * and a sequential reader over received bytes. {@code position} is the write end while writing
 * and the read cursor while reading; {@code limit} bounds the reads.
 */
public class PacketBuffer {
   /** Seconds between 1970-01-01 and the device epoch 1989-12-31T00:00:00Z. */
   public static final long DEVICE_EPOCH_OFFSET = 631065600L;

   public byte[] data;
   public int position;
   public int limit;
   /** The tag the reader was made with (0 for frame payloads, 2 for GATT characteristic values). */
   public final byte mode;

   public PacketBuffer() {
      this(32);
   }

   public PacketBuffer(int capacity) {
      this.data = new byte[Math.max(capacity, 1)];
      this.mode = 0;
   }

   /** A reader over all of {@code bytes}, starting at 0. */
   public PacketBuffer(byte[] bytes, byte mode) {
      this.data = bytes;
      this.limit = bytes.length;
      this.mode = mode;
   }

   // ---- writing ----

   private void ensure(int extra) {
      int needed = position + extra;
      if (needed > data.length) {
         data = Arrays.copyOf(data, Math.max(needed, data.length * 2));
      }
      if (needed > limit) {
         limit = needed;
      }
   }

   public void writeByte(int value) {
      ensure(1);
      data[position++] = (byte) value;
   }

   /** The same write for a byte value (Kotlin callers pass a Byte, e.g. a file type's code). */
   public void writeByte(byte value) {
      writeByte((int) value);
   }

   public void writeShort(int value) {
      ensure(2);
      data[position++] = (byte) value;
      data[position++] = (byte) (value >> 8);
   }

   public void writeInt(long value) {
      ensure(4);
      for (int i = 0; i < 4; i++) {
         data[position++] = (byte) (value >> (8 * i));
      }
   }

   public void writeInt(int value) {
      writeInt((long) value);
   }

   public void writeUInt32(long value) {
      writeInt(value);
   }

   public void writeLong(long value) {
      ensure(8);
      for (int i = 0; i < 8; i++) {
         data[position++] = (byte) (value >> (8 * i));
      }
   }

   public void writeBytes(byte[] bytes) {
      ensure(bytes.length);
      System.arraycopy(bytes, 0, data, position, bytes.length);
      position += bytes.length;
   }

   /** Writes Unix seconds as an unsigned 32-bit count of seconds since the device epoch. */
   public void writeTime(long unixSeconds) {
      writeInt(Math.max(0L, unixSeconds - DEVICE_EPOCH_OFFSET));
   }

   /** The bytes written so far (a copy). */
   public byte[] toByteArray() {
      return Arrays.copyOf(data, position);
   }

   /** Bytes written so far. */
   public int getSize() {
      return position;
   }

   /** The backing array; its first {@link #getSize()} bytes are the content. */
   public byte[] getBytes() {
      return data;
   }

   // ---- reading ----

   public int remaining() {
      return limit - position;
   }

   private void need(int count) {
      if (remaining() < count) {
         throw new IndexOutOfBoundsException("Need " + count + " bytes at " + position + ", " + remaining() + " left");
      }
   }

   /** Unsigned 8-bit value. */
   public int readByte() {
      need(1);
      return data[position++] & 0xff;
   }

   /** Unsigned 16-bit little-endian value. */
   public int readShort() {
      need(2);
      int value = (data[position] & 0xff) | (data[position + 1] & 0xff) << 8;
      position += 2;
      return value;
   }

   /** Unsigned 32-bit little-endian value. */
   public long readInt() {
      need(4);
      long value = 0;
      for (int i = 0; i < 4; i++) {
         value |= (data[position + i] & 0xffL) << (8 * i);
      }
      position += 4;
      return value;
   }

   /** 64-bit little-endian value. */
   public long readLong() {
      need(8);
      long value = 0;
      for (int i = 0; i < 8; i++) {
         value |= (data[position + i] & 0xffL) << (8 * i);
      }
      position += 8;
      return value;
   }

   public byte[] readBytes(int count) {
      need(count);
      byte[] out = Arrays.copyOfRange(data, position, position + count);
      position += count;
      return out;
   }

   public void skip(int count) {
      position = Math.min(limit, position + count);
   }

   /** A string with a one-byte length before its UTF-8 bytes. */
   public String readString() {
      int length = readByte();
      return new String(readBytes(Math.min(length, remaining())), StandardCharsets.UTF_8);
   }

   /** A UTF-8 string ended by a zero byte (or by the end of the data); the zero is consumed. */
   public String readText() {
      int start = position;
      int end = start;
      while (end < limit && data[end] != 0) {
         end++;
      }
      String text = new String(data, start, end - start, StandardCharsets.UTF_8);
      position = end < limit ? end + 1 : end;
      return text;
   }

   /** Unsigned 8-bit value, or null when the data has run out. */
   public Integer readUInt8() {
      return remaining() >= 1 ? Integer.valueOf(readByte()) : null;
   }

   /** Unsigned 16-bit little-endian value, or null when fewer than two bytes are left. */
   public Integer readUInt16() {
      return remaining() >= 2 ? Integer.valueOf(readShort()) : null;
   }
}
