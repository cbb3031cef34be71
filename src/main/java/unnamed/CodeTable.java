/*
 * Fixed lookup table from integer keys to rate entries, each entry pairing a decimal number with a
 * five-character code string. The table is built once, when the class is initialized, and it is
 * read through the static field alone. There are no methods, and the table holds no logic beyond
 * the listed data.
 */
package unnamed;

import kotlin.Pair;

import java.util.Map;

/**
 * Abstract, with no members apart from the table, so it is never instantiated.
 */
public abstract class CodeTable
{
    /**
     * There are 57 entries with distinct keys, but the keys are not contiguous: 1, 3, 6 and 7 have
     * no entry. Codes are not unique either. Keys 56 and 57 both map to 8.0 with "12150", keys 4
     * and 65 both map to 5.0 with "15620", and keys 52 and 60 both map to 7.0 with "15590", so the
     * table cannot be inverted to a one-to-one lookup by code. The entries are listed grouped by
     * the first two digits of the code, not by key. The decimal values run from 1.8 for key 47 up
     * to 12.0 for key 35.
     */
    public static final Map entries = CapacityUtils.mapOfPairs(new Pair[] {
        new Pair(56, new RateEntry(8.0, "12150")),
        new Pair(57, new RateEntry(8.0, "12150")),
        new Pair(79, new RateEntry(3.8, "17190")),
        new Pair(37, new RateEntry(6.0, "17080")),
        new Pair(68, new RateEntry(6.8, "17131")),
        new Pair(8, new RateEntry(7.0, "01014")),
        new Pair(9, new RateEntry(6.8, "01200")),
        new Pair(10, new RateEntry(5.0, "02008")),
        new Pair(13, new RateEntry(3.5, "02030")),
        new Pair(25, new RateEntry(5.0, "02048")),
        new Pair(26, new RateEntry(5.0, "02061")),
        new Pair(36, new RateEntry(7.0, "02210")),
        new Pair(48, new RateEntry(2.8, "02105")),
        new Pair(54, new RateEntry(5.0, "02071")),
        new Pair(69, new RateEntry(9.3, "02065")),
        new Pair(70, new RateEntry(3.5, "02054")),
        new Pair(71, new RateEntry(2.3, "02101")),
        new Pair(81, new RateEntry(5.0, "02052")),
        new Pair(83, new RateEntry(2.3, "02175")),
        new Pair(16, new RateEntry(4.5, "03025")),
        new Pair(2, new RateEntry(5.5, "15030")),
        new Pair(4, new RateEntry(5.0, "15620")),
        new Pair(5, new RateEntry(7.5, "15055")),
        new Pair(11, new RateEntry(5.8, "15110")),
        new Pair(14, new RateEntry(4.8, "15150")),
        new Pair(27, new RateEntry(6.0, "15200")),
        new Pair(28, new RateEntry(8.0, "15230")),
        new Pair(31, new RateEntry(3.0, "15240")),
        new Pair(32, new RateEntry(4.5, "15255")),
        new Pair(34, new RateEntry(3.8, "15300")),
        new Pair(35, new RateEntry(12.0, "15320")),
        new Pair(38, new RateEntry(8.0, "15360")),
        new Pair(44, new RateEntry(5.3, "15425")),
        new Pair(47, new RateEntry(1.8, "15503")),
        new Pair(50, new RateEntry(7.0, "15530")),
        new Pair(51, new RateEntry(8.0, "15533")),
        new Pair(52, new RateEntry(7.0, "15590")),
        new Pair(55, new RateEntry(6.3, "15562")),
        new Pair(60, new RateEntry(7.0, "15590")),
        new Pair(64, new RateEntry(7.0, "15610")),
        new Pair(65, new RateEntry(5.0, "15620")),
        new Pair(66, new RateEntry(7.3, "15652")),
        new Pair(75, new RateEntry(4.0, "15660")),
        new Pair(76, new RateEntry(6.8, "15675")),
        new Pair(78, new RateEntry(4.0, "15710")),
        new Pair(46, new RateEntry(5.0, "18100")),
        new Pair(53, new RateEntry(3.5, "18070")),
        new Pair(58, new RateEntry(3.0, "18120")),
        new Pair(59, new RateEntry(7.0, "18200")),
        new Pair(72, new RateEntry(3.0, "18220")),
        new Pair(73, new RateEntry(6.0, "18300")),
        new Pair(74, new RateEntry(5.8, "18240")),
        new Pair(80, new RateEntry(10.0, "18360")),
        new Pair(39, new RateEntry(7.0, "19030")),
        new Pair(61, new RateEntry(7.0, "19075")),
        new Pair(62, new RateEntry(6.3, "19160")),
        new Pair(63, new RateEntry(5.3, "19190"))
    });
}
