/*
 * Builds, once at class load, a static map from integer keys 1 to 10 to HealthConnectVersionInfo
 * entries. Each entry holds an mk1 and, for some keys, a Long. The six mk1 objects and four Longs
 * are created once and shared across entries. INSTANCE is a singleton, but lookup is read
 * statically.
 */
package unnamed;

import kotlin.Pair;

import java.util.Map;

public final class LookupTable {
    public static final LookupTable INSTANCE = new LookupTable();
    public static final Map lookup;

    static {
        mk1 v13 = new mk1(13);
        mk1 v15 = new mk1(15);
        mk1 v16 = new mk1(16);
        mk1 v19 = new mk1(19);
        mk1 v21 = new mk1(21);
        mk1 v22 = new mk1(22);
        Long version171302 = 171302L;
        Long version200027 = 200027L;
        Long version194767 = 194767L;
        Long version220725 = 220725L;
        // Keys 3, 6, 8, 9 and 10 use the one-argument constructor with no Long. Keys 1 and 4 map
        // to equal entries, both with 171302 and the mk1 of 13.
        lookup = p62.D(new Pair[]{
                new Pair(Integer.valueOf(1), new HealthConnectVersionInfo(version171302, v13)),
                new Pair(Integer.valueOf(2), new HealthConnectVersionInfo(version200027, v13)),
                new Pair(Integer.valueOf(4), new HealthConnectVersionInfo(version171302, v13)),
                new Pair(Integer.valueOf(3), new HealthConnectVersionInfo(v13)),
                new Pair(Integer.valueOf(5), new HealthConnectVersionInfo(version194767, v15)),
                new Pair(Integer.valueOf(6), new HealthConnectVersionInfo(v16)),
                new Pair(Integer.valueOf(7), new HealthConnectVersionInfo(version220725, v16)),
                new Pair(Integer.valueOf(8), new HealthConnectVersionInfo(v19)),
                new Pair(Integer.valueOf(9), new HealthConnectVersionInfo(v21)),
                new Pair(Integer.valueOf(10), new HealthConnectVersionInfo(v22))});
    }
}
