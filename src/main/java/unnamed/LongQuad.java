/*
 * Immutable value of four longs. Equality is checked field by field through ColorUtils2.sameValue.
 */
package unnamed;

public final class LongQuad
{
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o != null && o instanceof LongQuad)
            {
                LongQuad quad = (LongQuad) o;
                long first = quad.first;
                if (ColorUtils2.sameValue(this.first, first) && ColorUtils2.sameValue(second, quad.second) && ColorUtils2.sameValue(third, quad.third) && ColorUtils2.sameValue(fourth, quad.fourth))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The fields are folded in order with multiplier 31: first's hash times 31, mixed with
        // second, then with third, and finally fourth's hash is added.
        int hash = HashUtil.mixLong(HashUtil.mixLong(Long.hashCode(first) * 31, 31, second), 31, this.third);
        return Long.hashCode(fourth) + hash;
    }
}
