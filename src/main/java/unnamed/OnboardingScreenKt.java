/*
 * Composable functions for the onboarding flow, written directly against the Compose Composer.
 * Each opens a restart group, gathers per-parameter change bits into a dirty mask, skips the body
 * when nothing changed, and on exit registers an update object built from its arguments. ActionRow
 * remembers one ActionRowCallback and five handlers derived from it for
 * OnboardingWidgets.ActionButtons. ConnectedScreen remembers a context-based provider and an
 * OnboardingDispatch and passes them with its navigation arguments to al0.d. OnboardingContent
 * follows the current back stack entry to choose a title and the isPrivacyScreen flag, starts an
 * OnboardingEffect and lays out the screen through qk0.b.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import androidx.compose.runtime.State;
import androidx.navigation.Navigator;
import androidx.navigation.NavDestination;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OnboardingScreenKt {

    public static final ObjectCodec defaultSpec;

    public static final float expandedWidthDp = 840.0f;

    public static final float compactWidthDp = 360.0f;

    /**
     * Builds one ActionRowCallback from navController and enabled, derives three handlers and two
     * suppliers from it, and passes them to OnboardingWidgets.ActionButtons. Bit 4 of defaults
     * means Modifier.Companion is used for modifier, and bit 8 means label is null.
     */
    public static final void ActionRow(NavHostController navController, boolean enabled, Modifier modifier, String label,
                                       Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1253181963);
        // Each parameter owns a 3-bit slot starting at bit 1: navController 1-3, enabled 4-6,
        // modifier 7-9, label 10-12. In a slot, 2 means unchanged and 4 means changed, and bit 0
        // comes from changed. The enabled slot holds only what the caller put in changed.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        // A defaulted modifier gets both bits (0x180), so it counts as unchanged. The composer is
        // asked only when the caller's changed says nothing about modifier; otherwise the caller's
        // bits, already copied into dirty, are kept.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int labelDefault = defaults & 8;
        int dirty1;
        // label follows the same rule with 0xc00, but without checking the caller's bits, so
        // composer.changed(label) is consulted whenever label is passed.
        if (labelDefault != 0) {
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.changed(label) ? 2048 : 1024);
        }
        String label1;
        // The mask 0x493 picks bit 0 and the low bit of each slot, and skipping needs exactly 1170
        // (0x492). Example: a navController that reports changed puts 4 in its slot, bit 1 stays
        // clear, the masked value becomes 1168 and the body runs even while the composer is
        // skipping.
        if ((dirty1 & 0x493) != 1170 || !composer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (labelDefault != 0) {
                label1 = null;
            } else {
                label1 = label;
            }
            boolean navControllerChanged = composer.changedInstance(navController) | composer.changed(enabled);
            // The six rememberedValue/updateRememberedValue pairs below read positional slots, so
            // their order must stay fixed; reordering them would hand each call an object stored
            // by another.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt only when navController or enabled is reported changed or
            // nothing has been stored yet (Composer.Companion.getEmpty()).
            if (navControllerChanged || rememberedValue == empty) {
                rememberedValue = new ActionRowCallback((byte) 0, navController, enabled);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            // The ActionRowHandlers (modes 0, 1, 2) and ActionRowSuppliers (modes 0, 1) are
            // rebuilt whenever content changes, so none keeps an earlier callback.
            boolean contentChanged = composer.changed(content);
            Object rememberedValue2 = composer.rememberedValue();
            if (contentChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ActionRowHandler(content, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 firstAction = (Function1) rememberedValue2;
            boolean contentChanged2 = composer.changed(content);
            Object rememberedValue3 = composer.rememberedValue();
            if (contentChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new ActionRowHandler(content, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 secondAction = (Function1) rememberedValue3;
            boolean contentChanged3 = composer.changed(content);
            Object rememberedValue4 = composer.rememberedValue();
            if (contentChanged3 || rememberedValue4 == empty) {
                rememberedValue4 = new ActionRowHandler(content, (byte) 2);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 thirdAction = (Function1) rememberedValue4;
            boolean contentChanged4 = composer.changed(content);
            Object rememberedValue5 = composer.rememberedValue();
            if (contentChanged4 || rememberedValue5 == empty) {
                rememberedValue5 = new ActionRowSupplier(content, (byte) 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 firstSupplier = (Function0) rememberedValue5;
            boolean contentChanged5 = composer.changed(content);
            Object rememberedValue6 = composer.rememberedValue();
            if (contentChanged5 || rememberedValue6 == empty) {
                rememberedValue6 = new ActionRowSupplier(content, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            // dirty1 << 9 & 0x3f0000 moves the modifier and label slots (bits 7-12) to bits 16-21,
            // the slots of ActionButtons' sixth and seventh parameters; for example, modifier's
            // unchanged bit 7 lands on bit 16.
            OnboardingWidgets.ActionButtons(firstAction, secondAction, thirdAction, firstSupplier,
                    (Function0) rememberedValue6, modifier1, label1, composer, dirty1 << 9 & 0x3f0000);
        } else {
            // On a skip the stored output is reused, and label1 takes the caller's label so the
            // update object gets the original argument; modifier1 likewise stays the caller's
            // value.
            composer.skipToGroupEnd();
            label1 = label;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When the scope is null, no update object is registered.
        if (scope != null) {
            scope.updateScope(new ActionRowUpdate(navController, enabled, modifier1, label1, changed, defaults));
        }
    }

    public static final void ConnectedScreen(NavHostController navController, Object startDestination, WeightFormatter weightFormatter,
                                             Function0 onNavigate, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1195936913);
        // Slots: navController 1-3, startDestination 4-6, weightFormatter 7-9, onNavigate 10-12,
        // modifier 13-15. The first four are compared by identity through changedInstance, and
        // modifier through changed.
        int dirty = changed | (composer.changedInstance(navController) ? 4 : 2) | (composer.changedInstance(startDestination) ? 32 : 16)
                | (composer.changedInstance(weightFormatter) ? 256 : 128) | (composer.changedInstance(onNavigate) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        // The body is skipped only when the masked value equals 9362 (0x2492): bit 0 clear and all
        // five slots marked unchanged.
        if ((dirty & 0x2493) != 9362 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new ContextProvider is made only when the context read from LocalContext changes.
            if (contextChanged || rememberedValue == empty) {
                rememberedValue = new ContextProvider(context, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 localeProvider = (Function0) rememberedValue;
            // (dirty & 0x1c00) == 2048 is true when onNavigate's slot holds exactly the changed
            // bit, and the weightFormatter term calls changedInstance only when its slot (0x380)
            // is not 256. Because the other terms are joined with a non-short-circuit |, each of
            // their checks runs on every pass.
            boolean invalid = (dirty & 0x1c00) == 2048 | composer.changedInstance(navController) | composer.changed(localeProvider)
                    | ((dirty & 0x380) == 256 || composer.changedInstance(weightFormatter));
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new OnboardingDispatch(navController, onNavigate, localeProvider, weightFormatter,
                        (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            // dirty & 0x7e keeps the navController and startDestination slots (bits 1-6), and
            // dirty >> 6 & 0x380 moves modifier's slot from bits 13-15 to 7-9, the position of the
            // third argument.
            al0.d(navController, startDestination, modifier, null, null, null, null, null, null, null, null,
                    (Function1) rememberedValue2, composer, dirty & 0x7e | dirty >> 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConnectedScreenUpdate(navController, startDestination, weightFormatter, onNavigate, modifier,
                    changed));
        }
    }

    public static final void OnboardingContent(WeightFormatter weightFormatter, Object serverConfiguration,
                                               Object snackbarObserver, Function0 onNavigate, Function0 onClose,
                                               NavHostController navController, Composer composer, int changed) {
        composer.startRestartGroup(835569699);
        // navController's slot (bits 16-18) is not compared: 0x10000 marks it unchanged, so only
        // bit 0 and the other five slots decide the skip test against 74898 (0x12492).
        int dirty = changed | (composer.changedInstance(weightFormatter) ? 4 : 2) | (composer.changedInstance(serverConfiguration) ? 32 : 16)
                | (composer.changedInstance(snackbarObserver) ? 256 : 128) | (composer.changedInstance(onNavigate) ? 2048 : 1024)
                | (composer.changedInstance(onClose) ? 16384 : 8192) | 0x10000;
        NavHostController navController1;
        if ((0x12493 & dirty) != 74898 || !composer.getSkipping()) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int dirty1;
            NavHostController navController2;
            // The caller's navController is used only when bit 0 of changed is set and the
            // defaults are valid. Otherwise rememberNavController() makes one.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear navController's slot, so later checks use
                // changedInstance(navController2) instead of dirty bits.
                dirty1 = dirty & ~0x70000;
                navController2 = navController;
            } else {
                navController2 = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                dirty1 = dirty & ~0x70000;
            }
            composer.endDefaults();
            // The states map from the ColorScheme2.local composition local is keyed by back stack
            // entry and supplies each screen's app bar state.
            PackageState packageState = (PackageState) composer.consume(ColorScheme2.local);
            // The same State is read twice, once for the destination and once for the app bar
            // lookup; reading it here makes this group recompose on back stack changes.
            State<NavBackStackEntry> savedState = NavHostControllerKt.currentBackStackEntryAsState(navController2, composer, 0);
            NavBackStackEntry val = savedState.getValue();
            NavDestination kClass = val != null ? val.getDestination() : null;
            NavBackStackEntry val2 = savedState.getValue();
            ScreenAppBarState appBarState;
            if (val2 != null) {
                // A missing map entry or a State holding null leaves appBarState null, so the
                // title falls through to the registry or app-name string.
                State state = (State) packageState.states.get(val2);
                appBarState = state != null ? (ScreenAppBarState) state.getValue() : null;
            } else {
                appBarState = null;
            }
            Number labelRes;
            // Finds the first pair in OnboardingRegistry.destinationLabels whose KClass route the
            // destination has. candidate is set to null when the iterator runs out, so an
            // unregistered destination gives a null labelRes.
            if (kClass != null) {
                Iterator iterator = OnboardingRegistry.destinationLabels.iterator();
                Object candidate;
                KClass route;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    route = (KClass) ((Pair) candidate).getFirst();
                } while (!NavDestination.Companion.hasRoute(kClass, route));
                Pair match = (Pair) candidate;
                labelRes = match != null ? (Integer) match.getSecond() : null;
            } else {
                labelRes = null;
            }
            String defaultTitle;
            // The two branches open replace groups with different keys, so the stringResource call
            // occupies slots only in the non-null group, and switching branches does not misread
            // stored values.
            if (labelRes == null) {
                composer.startReplaceGroup(-1173006236);
                composer.endReplaceGroup();
                defaultTitle = null;
            } else {
                composer.startReplaceGroup(-1173006235);
                defaultTitle = StringResources_androidKt.stringResource(labelRes.intValue(), composer, 0);
                composer.endReplaceGroup();
            }
            // A non-null appBarState.title beats the registry label, and R.string.app_name through
            // g21.l is used only when both are null. Example: a registered destination whose app
            // bar state has a null title shows the registry string.
            if (appBarState != null) {
                String localTitleForKey = appBarState.title;
                if (localTitleForKey != null) {
                    defaultTitle = localTitleForKey;
                }
            }
            if (defaultTitle == null) {
                defaultTitle = g21.l(composer, -176383804, R.string.app_name, composer, false);
            } else {
                // An empty replace group with its own key marks this branch in the slot table.
                composer.startReplaceGroup(-176384827);
                composer.endReplaceGroup();
            }
            boolean isPrivacyScreen;
            // isPrivacyScreen is true only for the WelcomeDestination and OnboardingDestination
            // routes, and false when there is no current entry.
            if (kClass != null) {
                List labels = OnboardingRegistry.destinationLabels;
                isPrivacyScreen = NavDestination.Companion.hasRoute(kClass, JvmClassMappingKt.getKotlinClass(WelcomeDestination.class))
                        || NavDestination.Companion.hasRoute(kClass, JvmClassMappingKt.getKotlinClass(OnboardingDestination.class));
            } else {
                isPrivacyScreen = false;
            }
            // The lock is remembered without keys, so one instance lives as long as this call site
            // stays in the composition. The same lock goes to both NavigationAction and
            // OnboardingBody.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new NavigationLock();
                composer.updateRememberedValue(rememberedValue2);
            }
            NavigationLock onboardingNavigationLock = (NavigationLock) rememberedValue2;
            // The effect lambda is rebuilt when snackbarObserver, the destination or
            // navController2 changes instance, or when onNavigate's slot holds exactly the changed
            // bit.
            boolean invalid = composer.changedInstance(snackbarObserver) | composer.changedInstance(kClass) | composer.changedInstance(navController2)
                    | (dirty1 & 0x1c00) == 2048;
            Object rememberedValue3 = composer.rememberedValue();
            if (invalid || rememberedValue3 == empty) {
                rememberedValue3 = new OnboardingEffect(snackbarObserver, kClass, navController2, onNavigate, null);
                composer.updateRememberedValue(rememberedValue3);
            }
            // LaunchedEffect restarts only when snackbarObserver or the destination key changes. A
            // lambda rebuilt for a new navController or onNavigate alone does not restart an
            // effect already running.
            EffectsKt.LaunchedEffect(snackbarObserver, kClass, (Function2) rememberedValue3, composer, 0);
            navController1 = navController2;
            // The three content lambdas are wrapped by f22.i0 with fixed keys and passed to qk0.b.
            // OnboardingBody receives the savedState State itself, not its current value.
            qk0.b(null, f22.i0(1550522087,
                    new OnboardingScaffoldContent(appBarState, defaultTitle, isPrivacyScreen, navController2), composer),
                    null,
                    f22.i0(1895350249, new NavigationAction(onboardingNavigationLock, (byte) 5), composer), null, 0,
                    0L, 0L, null,
                    f22.i0(-1551950542, new OnboardingBody(onboardingNavigationLock, kClass, serverConfiguration,
                            savedState, navController2, weightFormatter, onClose), composer),
                    composer, 805309488);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the update object gets the caller's navController, not the remembered
            // one.
            navController1 = navController;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OnboardingContentUpdate(weightFormatter, serverConfiguration, snackbarObserver, onNavigate,
                    onClose, navController1, changed, (byte) 0));
        }
    }

    static {
        // defaultSpec is built once during class initialization from a Spacing created with the
        // byte 9.
        Spacing spacing = new Spacing((byte) 9);
        defaultSpec = new ObjectCodec(spacing, (byte) 0);
    }
}
