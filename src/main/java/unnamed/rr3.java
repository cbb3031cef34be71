package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/** kotlinx.coroutines' system properties: the processor count it reads at start. */
public final class rr3 {
    public static final int a = SystemPropsKt.getAVAILABLE_PROCESSORS();

    private rr3() {
    }
}
