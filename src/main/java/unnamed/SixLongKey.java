/*
 * Immutable key of six longs, compared field by field with ColorUtils2.isEqual and hashed by
 * chaining HashUtil.mixLong over the fields in order. Both methods also fold in fixed zero terms,
 * so their results depend only on the six fields.
 */
package unnamed;

public final class SixLongKey
{

    public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean result = false;
        // Compares zero with zero once, and the result is used as a constant term in the field
        // match below.
        boolean unspecifiedMatches = ColorUtils2.isEqual(0L, 0L);
        if(this == obj)
            result = true;
        else
        if(obj == null || !(obj instanceof SixLongKey))
            return false;
        else
        if(ColorUtils2.isEqual(first, ((SixLongKey) (obj = (SixLongKey)obj)).first) && unspecifiedMatches && ColorUtils2.isEqual(second, ((SixLongKey) (obj)).second) && ColorUtils2.isEqual(third, ((SixLongKey) (obj)).third) && ColorUtils2.isEqual(fourth, ((SixLongKey) (obj)).fourth) && ColorUtils2.isEqual(fifth, ((SixLongKey) (obj)).fifth) && ColorUtils2.isEqual(sixth, ((SixLongKey) (obj)).sixth) && unspecifiedMatches)
            return true;
        // Gives true for the same instance and false when another key differs in any field.
        return result;
    }

    @Override
    public final int hashCode()
    {
        // The hash of first, times 31, is mixed with a zero, then second through sixth in order,
        // and Long.hashCode(0L), which is 0, is added last.
        int i = HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong(Long.hashCode(first) * 31, 31, 0L), 31, second), 31, third), 31, fourth), 31, fifth), 31, sixth) + Long.hashCode(0L);
        return i;
    }

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
}
