/*
 * A NetworkRequestFactory that also carries one mutable long, timestampMillis, which starts at 0.
 */
package unnamed;

public final class TimestampedData extends NetworkRequestFactory {

    public long timestampMillis;
}
