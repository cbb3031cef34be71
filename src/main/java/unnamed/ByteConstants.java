/*
 * Holds one shared RecordFinder built from the byte value 16.
 */
package unnamed;

public final class ByteConstants {

    public static final RecordFinder SIXTEEN = new RecordFinder((byte) 16);
}
