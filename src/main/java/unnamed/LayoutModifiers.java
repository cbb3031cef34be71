package unnamed;

public abstract class LayoutModifiers {

    public static final ObjectCodec defaultSpec;

    static {
        SpecLambda specLambda = new SpecLambda((byte) 6);
        defaultSpec = new ObjectCodec(specLambda, (byte) 0);
    }

    public static final Modifier2 applyOptional(
            Modifier2 modifier,
            EventChannelHolder observer,
            ModifierSpec spec) {
        // A null spec returns modifier unchanged, so no SpecWrapper is chained and observer goes
        // unused.
        return spec == null ? modifier : modifier.then(new SpecWrapper(observer, spec));
    }
}
