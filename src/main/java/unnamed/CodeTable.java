package unnamed;

import java.util.Map;

/**
 * Fixed lookup table from int keys to rate entries; it has no methods and is read only through
 * entries.
 */
public abstract class CodeTable
{
    /**
     * Each key maps to a rate with one decimal and a five-digit code kept as a string so leading
     * zeros survive, as in "01014". Keys are all distinct, but codes are not: "12150", "15590" and
     * "15620" each appear under two keys, so a code cannot identify a key. Keys skip many values,
     * such as 1, 3, 6 and 7, and a lookup for those finds no entry. Entries are listed by code
     * group, not by key.
     */
    public static final Map entries = CapacityUtils.mapOfPairs(new DurationPair[] {
        new DurationPair(56, new RateEntry(8.0, "12150")),
        new DurationPair(57, new RateEntry(8.0, "12150")),
        new DurationPair(79, new RateEntry(3.8, "17190")),
        new DurationPair(37, new RateEntry(6.0, "17080")),
        new DurationPair(68, new RateEntry(6.8, "17131")),
        new DurationPair(8, new RateEntry(7.0, "01014")),
        new DurationPair(9, new RateEntry(6.8, "01200")),
        new DurationPair(10, new RateEntry(5.0, "02008")),
        new DurationPair(13, new RateEntry(3.5, "02030")),
        new DurationPair(25, new RateEntry(5.0, "02048")),
        new DurationPair(26, new RateEntry(5.0, "02061")),
        new DurationPair(36, new RateEntry(7.0, "02210")),
        new DurationPair(48, new RateEntry(2.8, "02105")),
        new DurationPair(54, new RateEntry(5.0, "02071")),
        new DurationPair(69, new RateEntry(9.3, "02065")),
        new DurationPair(70, new RateEntry(3.5, "02054")),
        new DurationPair(71, new RateEntry(2.3, "02101")),
        new DurationPair(81, new RateEntry(5.0, "02052")),
        new DurationPair(83, new RateEntry(2.3, "02175")),
        new DurationPair(16, new RateEntry(4.5, "03025")),
        new DurationPair(2, new RateEntry(5.5, "15030")),
        new DurationPair(4, new RateEntry(5.0, "15620")),
        new DurationPair(5, new RateEntry(7.5, "15055")),
        new DurationPair(11, new RateEntry(5.8, "15110")),
        new DurationPair(14, new RateEntry(4.8, "15150")),
        new DurationPair(27, new RateEntry(6.0, "15200")),
        new DurationPair(28, new RateEntry(8.0, "15230")),
        new DurationPair(31, new RateEntry(3.0, "15240")),
        new DurationPair(32, new RateEntry(4.5, "15255")),
        new DurationPair(34, new RateEntry(3.8, "15300")),
        new DurationPair(35, new RateEntry(12.0, "15320")),
        new DurationPair(38, new RateEntry(8.0, "15360")),
        new DurationPair(44, new RateEntry(5.3, "15425")),
        new DurationPair(47, new RateEntry(1.8, "15503")),
        new DurationPair(50, new RateEntry(7.0, "15530")),
        new DurationPair(51, new RateEntry(8.0, "15533")),
        new DurationPair(52, new RateEntry(7.0, "15590")),
        new DurationPair(55, new RateEntry(6.3, "15562")),
        new DurationPair(60, new RateEntry(7.0, "15590")),
        new DurationPair(64, new RateEntry(7.0, "15610")),
        new DurationPair(65, new RateEntry(5.0, "15620")),
        new DurationPair(66, new RateEntry(7.3, "15652")),
        new DurationPair(75, new RateEntry(4.0, "15660")),
        new DurationPair(76, new RateEntry(6.8, "15675")),
        new DurationPair(78, new RateEntry(4.0, "15710")),
        new DurationPair(46, new RateEntry(5.0, "18100")),
        new DurationPair(53, new RateEntry(3.5, "18070")),
        new DurationPair(58, new RateEntry(3.0, "18120")),
        new DurationPair(59, new RateEntry(7.0, "18200")),
        new DurationPair(72, new RateEntry(3.0, "18220")),
        new DurationPair(73, new RateEntry(6.0, "18300")),
        new DurationPair(74, new RateEntry(5.8, "18240")),
        new DurationPair(80, new RateEntry(10.0, "18360")),
        new DurationPair(39, new RateEntry(7.0, "19030")),
        new DurationPair(61, new RateEntry(7.0, "19075")),
        new DurationPair(62, new RateEntry(6.3, "19160")),
        new DurationPair(63, new RateEntry(5.3, "19190"))
    });
}
