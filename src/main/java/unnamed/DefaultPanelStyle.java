/*
 * Builds one shared, empty list measure result when the class loads. It has no items, zero offsets
 * and counts, vertical orientation, a coroutine scope on an empty context and the default density
 * scale.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class DefaultPanelStyle {
    public static final ListMeasureResult DEFAULT_STYLE;

    static {
        EmptyLayoutResult layoutResult = new EmptyLayoutResult();
        ScopeHandle scope = CoroutineScopeKt.CoroutineScope(EmptyContext.INSTANCE);
        Scale scale = DensityDefaults.defaultScale();
        long constraints = Constraints.b(0, 0, 0, 0, 15);
        DEFAULT_STYLE = new ListMeasureResult(null, 0, false, 0.0f, layoutResult, 0.0f, false, scope, scale, constraints, 0, EmptyList.INSTANCE, 0, 0, 0, ListOrientation.Vertical, 0, 0);
    }
}
