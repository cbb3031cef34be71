/*
 * Holds two shared RecordFinder instances built with distinct byte codes.
 */
package unnamed;

public final class TypeTags {

    public static final RecordFinder typeA = new RecordFinder((byte) 14);

    public static final RecordFinder typeB = new RecordFinder((byte) 15);

}
