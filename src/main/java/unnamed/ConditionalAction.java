/*
 * Supplies the composable content for a navigation destination. It receives the animated scope,
 * back stack entry, composer and flags, then remembers a BoundSupplier built from the content
 * function and the NavHostController. It passes that supplier, the fallback function and the
 * controller to HomeScreen.page.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ConditionalAction implements Function4<Object, Object, Object, Object, Object> {
    public final Function0 content;
    public final NavHostController condition;
    public final Function0 fallback;

    public ConditionalAction(Function0 supplier2, NavHostController stateHolder, Function0 supplier22) {
        this.content = supplier2;
        this.condition = stateHolder;
        this.fallback = supplier22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean changed;
        AnimatedContentScope de1 = (AnimatedContentScope) obj;
        NavBackStackEntry pd = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        // Throws NullPointerException on a null scope or back stack entry.
        de1.getClass();
        pd.getClass();
        Function0 supplier2 = this.content;
        changed = composer.changed(supplier2);
        NavHostController stateHolder = this.condition;
        // The non-short-circuit | makes changedInstance run every time, so the composer reads the
        // same slots in the same order on each composition. Only content and the controller key
        // the remembered value; fallback is passed straight through.
        boolean bool2 = changed | composer.changedInstance(stateHolder);
        Object w0 = composer.rememberedValue();
            // The BoundSupplier is rebuilt when either key changed or nothing is remembered yet;
            // otherwise the cached one is reused.
            if (bool2 || w0 == Composer.Companion.getEmpty()) {
                w0 = new BoundSupplier(supplier2, stateHolder, (byte) 5);
                composer.updateRememberedValue(w0);
            }
        HomeScreen.page((Function0) w0, this.fallback, stateHolder, composer);
        return Unit.INSTANCE;
    }
}
