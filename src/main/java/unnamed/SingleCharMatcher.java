package unnamed;

public final class SingleCharMatcher implements EmojiSearchCallback {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int target;

    public SingleCharMatcher(int i) {
        this.target = i;
    }

    // Records the span that covers the target offset; keeps searching while spans end at or before it.
    @Override
    public final boolean handleEmoji(CharSequence charSequence, int i, int i2, CharsetTable charsetTable) {
        int i3 = this.target;
        if (i > i3 || i3 >= i2) {
            return i2 <= i3;
        }
        this.matchStart = i;
        this.matchEnd = i2;
        return false;
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
