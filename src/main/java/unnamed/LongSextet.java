/*
 * Immutable holder of six long values that compare by value.
 */
package unnamed;

public final class LongSextet {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public LongSextet(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LongSextet)) {
            return false;
        }
        LongSextet that = (LongSextet) other;
        // Each pair of fields is compared with ColorUtils2.equal, and the check stops at the first
        // mismatch.
        return ColorUtils2.equal(this.first, that.first) && ColorUtils2.equal(this.second, that.second) && ColorUtils2.equal(this.third, that.third) && ColorUtils2.equal(this.fourth, that.fourth) && ColorUtils2.equal(this.fifth, that.fifth) && ColorUtils2.equal(this.sixth, that.sixth);
    }

    public final int hashCode() {
        // Starts from the first field's hash times 31 and folds in the second through fifth with
        // HashUtil.combine, using 31 each time. The sixth field's hash is then added, so every
        // field takes part.
        int hash = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third), 31, this.fourth), 31, this.fifth);
        return Long.hashCode(this.sixth) + hash;
    }
}
