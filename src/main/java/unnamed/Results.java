package unnamed;

import kotlin.ResultKt;

/** Reading a boxed kotlin.Result value from Java. */
public final class Results {
    private Results() {
    }

    /** The failure's exception, or null when the value is a success. */
    public static Throwable exceptionOrNull(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }
}
