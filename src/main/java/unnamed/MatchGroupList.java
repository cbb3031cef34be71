/*
 * A collection with two kinds. Kind 0 presents the groups of a regex match held in a c72's
 * Matcher, and any other kind presents the values of a ts2. Size, membership, emptiness and
 * iteration each switch on kind, and getGroup serves kind 0 only.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupList extends p {
    public final byte kind;
    public final Object source;

    public MatchGroupList(Object source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int a() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // Group 0, the whole match, counts too, so a pattern with two capturing groups
                // gives a size of 3.
                return ((c72)source).a.groupCount() + 1;
            }
            default: {
                return ((ts2)source).i;
            }
        }
    }

    /**
     * Valid only for kind 0, since it casts source to c72. Matcher.start and end give -1 for a
     * group that did not take part in the match. When the range built from them has a negative h,
     * the method returns null instead of a z62.
     */
    public z62 getGroup(int index) {
        Matcher matcher = ((c72)this.source).a;
        ks1 range = oi0.h0(matcher.start(index), matcher.end(index));
        if (range.h >= 0) {
            return new z62(Objects.requireNonNull(matcher.group(index)), range);
        }

        return null;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: {
                // Any element other than null or a z62 is reported absent without a search.
                return (element == null || element instanceof z62) && super.contains(((z62)element));
            }
            default: {
                return ((ts2)this.source).containsValue(element);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                // Always false, because group 0 always exists and kind 0 therefore has at least
                // one element.
                return false;
            }
            default: {
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0: {
                Object companion = ks1.k;
                int last = this.size() - 1;
                // Indices run from 0 to size minus 1 in steps of 1, so a size of 3 gives 0, 1 and
                // 2.
                ks1 range = new ks1(0, last, 1);
                uz indices = new uz(range, ((byte)0));
                mh1 mapper = new mh1(this, ((byte)10));
                ds3 groups = new ds3(indices, mapper);
                return new y04(groups);
            }
            default: {
                r14 table = ((ts2)this.source).h;
                s14[] slots = new s14[8];
                for (; index < 8; ++index) {
                    slots[index] = new t14(((byte)2));
                }

                return new bt2(table, slots);
            }
        }
    }
}
