/*
 * Computes a value on demand from a stored owner and index, chosen by kind. Kind 0 returns the
 * boxed boolean that d gives for the index; any other kind runs a new LeaseGenerationCheck for the
 * RunningWork owner and index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public final byte kind;
    public final Object owner;
    public final int index;

    public ValueSupplier2(Object obj, int i, byte kind) {
        this.kind = kind;
        this.owner = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        int i = this.index;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                return Boolean.valueOf(((ew3) ((i01) obj).e).b.d(i));
            default:
                return new LeaseGenerationCheck((RunningWork) obj, i).invoke();
        }
    }
}
