/*
 * When the class loads, builds a map from the single-bit keys 1 through 128 to tn4 values, and an
 * array holding the same values in a different order plus tn4.j. The method a unpacks four 16-bit
 * values from a long and hands them to a scope.
 */
package unnamed;

public abstract class wn4 {

    public static final tb2 a;

    public static final un4[] b;

    static {
        tb2 map = new tb2(8);

        vn4 flag1 = tn4.g;
        map.h(1, flag1);
        vn4 flag2 = tn4.f;
        map.h(2, flag2);
        vn4 flag4 = tn4.b;
        map.h(4, flag4);
        vn4 flag8 = tn4.d;
        map.h(8, flag8);
        vn4 flag16 = tn4.h;
        map.h(16, flag16);
        vn4 flag32 = tn4.e;
        map.h(32, flag32);
        vn4 flag64 = tn4.i;
        map.h(64, flag64);
        vn4 flag128 = tn4.c;
        map.h(128, flag128);

        a = map;

        // The array order differs from the bit order used in the map, and the array includes
        // tn4.j, which has no bit key.
        b = new un4[]{
                flag1, flag2, flag4, flag64, flag16, flag32, flag8, tn4.j,
                flag128
        };
    }

    // Unpacks four 16-bit values from the packed long; right and bottom are measured from the far edges.
    public static final void a(
            c52 scope,
            yq1 edges,
            long packed,
            int width,
            int height
    ) {
        // Nothing is written when cp3.e(packed, -1L) is true. For example, packed
        // 0x000A0014001E0028 with width 100 and height 200 writes 10, 20, 70 and 160 to edges b,
        // c, d and e.
        if (!cp3.e(packed, -1L)) {
            scope.a(edges.b,
                    (int) (packed >>> 48 & 0xffffL));
            scope.a(edges.c,
                    (int) (packed >>> 32 & 0xffffL));
            scope.a(edges.d,
                    width - (int) (packed >>> 16 & 0xffffL));
            scope.a(edges.e,
                    height - (int) (packed & 0xffffL));
        }
    }
}
