/*
 * A map over the trie node r14 plus a count. Lookups accept only sy2 keys and h54 values and
 * answer false, null or the given default for other types. e inserts through the node's u and
 * returns this map when u returns null. Otherwise e builds a new ss2 from the result's i, adding
 * one to the count when the result's h is set.
 */
package unnamed;

import java.util.Map;

public final class ss2 extends ts2
    implements t30 {
    public static final ss2 k = new ss2(r14.e, 0);

    @Override
    public final vs2 b() {
        return this.a();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj instanceof sy2 ? super.containsKey((sy2)obj):false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return obj instanceof h54 ? super.containsValue((h54)obj):false;
    }

    @Override
    public final rs2 a() {
        rs2 builder = new rs2(this);
        builder.n = this;
        return builder;
    }

    public final ss2 e(sy2 key, h54 value) {
        vx0 result;
        int hash;
        hash = key.hashCode();
        result = this.h.u(hash,0,key,value);
        if(result==null) {
            return this;
        }
        return new ss2((r14)result.i,i+(result.h?1:0));
    }

    @Override
    public final Object get(Object obj) {
        return obj instanceof sy2 ? ((h54)super.get((sy2)obj)):null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        return obj instanceof sy2 ? super.getOrDefault((sy2)obj,(h54)obj2):obj2;
    }

    public ss2(r14 trieNode, int n) {
        super(trieNode,n);
    }
}
