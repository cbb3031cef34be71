package unnamed;

/**
 * A tagged value handed to the code that uses it (an ObjectCodec, the layout defaults); that code
 * chooses what each kind means.
 */
public final class Spacing {
    public final byte kind;

    public Spacing(byte kind) {
        this.kind = kind;
    }
}
