/*
 * Mutable holder whose single public field stores one Function1, initially null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentHolder {
    public Function1 content;
}
