/*
 * Restart lambdas for several screen composables. Each constructor captures one screen's arguments
 * into shared slots with a fixed kind, and invoke, called with a Composer and change flags, casts
 * the slots back and calls that screen again. The slot names do not describe their contents, since
 * each kind stores different types in them; the constructor parameter types and the casts in
 * invoke are what tie a slot to an argument. The flags passed to invoke are unboxed and ignored,
 * and the captured flags are used instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiScreenLambda implements Function2 {
    public final byte kind;
    public final Object source;
    public final Object title;
    public final Object scope;
    public final Object target;
    public final Object content;
    public final Object settings;
    /**
     * Change flags captured at construction. Each branch forwards them through updateChangedFlags
     * with bit 0 set, the bit Compose uses to force recomposition of the called function.
     */
    public final int flags;

    /**
     * Kind 2 holds time range arguments, read back in the same slot order by the renderRange call.
     */
    public MultiScreenLambda(final Modifier title, final TimeRangeStart source, final TimeRangeEnd target, final TimeRangeOptions scope, final TimeRangeValue content, final TimeRangeValue settings, final int flags) {
        this.kind = 2;
        this.title = title;
        this.source = source;
        this.target = target;
        this.scope = scope;
        this.content = content;
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Kind 3 holds the watches list content; title and content carry its two no-argument
     * functions.
     */
    public MultiScreenLambda(final WatchesUiState source, final ValueCallback target, final ValueCallback scope, final Function0 title, final Function0 content, final Function3 settings, final int flags) {
        this.kind = 3;
        this.source = source;
        this.target = target;
        this.scope = scope;
        this.title = title;
        this.content = content;
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Kind 4 falls to the default branch, since no case matches it.
     */
    public MultiScreenLambda(final AccountItem source, final ScreenTitle title, final Function0 scope, final ValueCallback target, final RespiratoryViewModel content, final ActionHandler settings, final int flags) {
        this.kind = 4;
        this.source = source;
        this.title = title;
        this.scope = scope;
        this.target = target;
        this.content = content;
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Kind 0 holds the list screen; content is passed to renderScreen as is.
     */
    public MultiScreenLambda(final ListState source, final Modifier title, final ValueCallback target, final i7 content, final ValueCallback scope, final ActionHandler settings, final int flags) {
        this.kind = 0;
        this.source = source;
        this.title = title;
        this.target = target;
        this.content = content;
        this.scope = scope;
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Kind 1 stores the handler itself in settings; the other slots are generic objects passed to
     * its onToggle.
     */
    public MultiScreenLambda(final ActionHandler settings, final Object source, final Boolean title, final Object target, final Object scope, final Object content, final int flags) {
        this.kind = 1;
        this.settings = settings;
        this.source = source;
        this.title = title;
        this.target = target;
        this.scope = scope;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Object content = this.content;
        final Object target = this.target;
        final Object scope = this.scope;
        final Object source = this.source;
        final Unit instance = Unit.INSTANCE;
        final int flags = this.flags;
        final Object settings = this.settings;
        final Object title = this.title;
        // Kind 4 and any unmatched kind value take the default branch.
        switch (kind) {
            default: {
                // WatchSettingsScreen's restart, moved to WearOsScreenRestart.
                return new WearOsScreenRestart((AccountItem)source, (ConnectionChecker)title, (Function0)scope, (ValueCallback)target, (RespiratoryViewModel)content, (androidx.compose.runtime.internal.ComposableLambdaImpl)settings, flags).invoke((Composer)o, (Integer)o2);
            }
            case 3: {
                final Composer composer5 = (Composer)o;
                ((Integer)o2).intValue();
                // The call order differs from the constructor's: title and content are the two
                // Function0 arguments, placed between the two callbacks and the Function3.
                WatchesScreens.WatchesContent((WatchesUiState)source, (ValueCallback)target, (ValueCallback)scope, (Function0)title, (Function0)content, (Function3)settings, composer5, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return instance;
            }
            case 2: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                TimeFormatUtil.renderRange((Modifier)title, (TimeRangeStart)source, (TimeRangeEnd)target, (TimeRangeOptions)scope, (TimeRangeValue)content, (TimeRangeValue)settings, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return instance;
            }
            // Calls onToggle on the handler captured in settings, passing the other captured
            // objects and the title Boolean.
            case 1: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                ((ActionHandler)settings).onToggle(this.source, (Boolean)title, this.target, this.scope, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(flags) | 0x1);
                return instance;
            }
            case 0: {
                final Composer composer4 = (Composer)o;
                ((Integer)o2).getClass();
                // The arguments follow the kind 0 constructor's parameter order exactly.
                ConversionUtils.renderScreen((ListState)source, (Modifier)title, (ValueCallback)target, (i7)content, (ValueCallback)scope, (ActionHandler)settings, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return instance;
            }
        }
    }
}
