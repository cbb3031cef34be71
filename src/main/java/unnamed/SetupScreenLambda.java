/*
 * Supplies one of four Compose content bodies through a single Function3 whose invoke gets a
 * scope, the Composer and an int of change flags. Each constructor fixes kind and spreads its
 * arguments over six untyped slots. invoke copies every slot to a local and then casts the slots
 * back to that kind's types. Kind 0 emits a full-size row holding the navigation rail, when shown,
 * followed by the routed content, and kind 2 emits an option field with its dropdown menu. Kinds 1
 * and 3 hand the same three invoke arguments to SyncContentBody and SendPointContent. Kinds 0 and
 * 2 skip their body when the flags and composer show nothing changed.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.navigation.NavDestination;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambdas; {@link #kind} picks the body: the navigation shell with its
 * optional side rail, the Health Connect setup card, an option dropdown field, or the
 * watch send-point list.
 */
public final class SetupScreenLambda implements Function3 {
    /**
     * This selects the body in invoke(). Each constructor sets a fixed kind, and invoke casts the arg fields
     * to that kind's types, so a field filled by one constructor must not be read as another
     * kind's.
     */
    public final byte kind;
    /**
     * Slot types differ by kind: arg1 is a plain Object for kinds 0 and 2 but a Function1 for
     * kinds 1 and 3, and arg5 is a Function0 for kinds 0, 1 and 3 but an ArrayList for kind 2.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Kind 0, the navigation shell: arg2 must hold the back stack entry as a State, and arg0 may
     * be null, in which case arg1 decides the full-screen test.
     */
    public SetupScreenLambda(NavDestination arg0, Object arg1, State arg2, NavHostController arg3, g44 arg4, Function0 arg5) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Kind 2: parameters are named after the slot they fill rather than their position, so the
     * first argument lands in arg1 and the second in arg0; arg1 may be null.
     */
    public SetupScreenLambda(Object arg1, i20 arg0, String arg3, State arg2, Function1 arg4, ArrayList arg5) {
        this.kind = 2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Kind 1: the third parameter is stored in arg5, and invoke passes arg5 back third, so
     * SyncContentBody receives the arguments in the order given here.
     */
    public SetupScreenLambda(HealthConnectSetupUiState arg0, Function1 arg1, Function0 arg5, Function0 arg2, Function0 arg3, Function0 arg4) {
        this.kind = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Kind 3: the second parameter goes to arg5, and the default branch passes arg5 second again,
     * keeping SendPointContent's argument order equal to this constructor's.
     */
    public SetupScreenLambda(WatchSendPointUiState arg0, Function0 arg5, Function1 arg1, Function1 arg2, Function1 arg3, Function0 arg4) {
        this.kind = 3;
        this.arg0 = arg0;
        this.arg5 = arg5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each slot is read once into a local; a branch casts only the slots its own kind filled,
        // since casting a slot to another kind's type would throw ClassCastException.
        byte kind = this.kind;
        ba2 modifier = Modifier.Companion;
        Object arg1 = this.arg1;
        Unit unit = Unit.INSTANCE;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg5 = this.arg5;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0: {
                NavDestination destination = (NavDestination) arg0;
                State backStackEntry = (State) arg2;
                NavHostController navController = (NavHostController) arg3;
                g44 screenState = (g44) arg4;
                Function0 onAction = (Function0) arg5;
                hr scope = (hr) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // When neither flag 2 nor 4 is set for the scope, it is worked out here: 4 if
                // composer.changed(scope) is true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                // The body is skipped only when the bits under 0x13 equal 18 and the composer is
                // skipping. For example flags 18 (unchanged scope 2 plus 16) skip, while 20
                // (changed scope 4 plus 16) masks to 16 and runs the body.
                if ((intValue & 0x13) != 18 || !composer.getSkipping()) {
                    boolean onFullScreen;
                    // With a destination, the full-screen test checks its route against
                    // FullScreenRoute; without one it falls back to ot1.p on arg1 and
                    // FullScreenRoute.INSTANCE.
                    if (destination != null) {
                        onFullScreen = NavDestination.Companion.hasRoute(destination, JvmClassMappingKt.getKotlinClass(FullScreenRoute.class));
                    } else {
                        onFullScreen = ot1.p(arg1, FullScreenRoute.INSTANCE);
                    }
                    rc0 density = scope.a;
                    long constraints = scope.b;
                    // The side rail shows on layouts at least as wide as its breakpoint, except on the full-screen route.
                    boolean showRail = di0.a(h50.d(constraints) ? density.u0(h50.h(constraints)) : Float.POSITIVE_INFINITY,
                            SideRail.breakpoint) >= 0 && !onFullScreen;
                    NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
                    String selectedId;
                    if (entry != null) {
                        List destinations = TopLevelDestinations.all;
                        // The six device routes are tried in order, and the first whose route
                        // matches supplies the id of the route object hj0.d0 returns; any other
                        // destination, or no back stack entry, leaves selectedId null.
                        selectedId = NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceOverviewRoute.class))
                                ? ((DeviceOverviewRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceOverviewRoute.class))).id
                                : NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceHistoryRoute.class))
                                ? ((DeviceHistoryRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceHistoryRoute.class))).id
                                : NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceWorkoutRoute.class))
                                ? ((DeviceWorkoutRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceWorkoutRoute.class))).id
                                : NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceSleepRoute.class))
                                ? ((DeviceSleepRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceSleepRoute.class))).id
                                : NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceSyncRoute.class))
                                ? ((DeviceSyncRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceSyncRoute.class))).id
                                : NavDestination.Companion.hasRoute(entry.getDestination(), JvmClassMappingKt.getKotlinClass(DeviceSettingsRoute.class))
                                ? ((DeviceSettingsRoute) hj0.d0(entry, JvmClassMappingKt.getKotlinClass(DeviceSettingsRoute.class))).id
                                : null;
                    } else {
                        selectedId = null;
                    }
                    Modifier rowModifier = LayoutFacades.FILL_MAX_SIZE;
                    // Measure policy, key hash, composition locals and materialized modifier are
                    // all gathered before the node starts and are applied to it right after.
                    MeasurePolicy rowPolicy = w63.a(ir4.a, Alignment.Companion.getTop(), composer, 0);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // The row node opened here stays open until composer.endNode() below, so the
                    // rail and the content both land inside the row.
                    composer.startReusableNode();
                    // On first composition a new UI node is created; on recomposition useNode
                    // reuses the node already at this position.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    // Each node property setter is paired with its value through sr3.m, with the
                    // measure policy first and the modifier last.
                    sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                    NodeUpdater.setCompositeKeyHashCode(composer);
                    sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    if (showRail) {
                        // The two branches use different replace-group keys, so the composer keeps
                        // the rail's slots apart from the empty no-rail group when showRail flips.
                        composer.startReplaceGroup(-1865593943);
                        SideRail.NavRail(navController, true, gj3.k(modifier, SideRail.width).c(LayoutFacades.FILL_MAX_HEIGHT), selectedId,
                                composer, 432, 0);
                        nt1.h(null, 0.0F, 0L, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1865162454);
                        composer.endReplaceGroup();
                    }
                    // The content lambda rj is built from the same navController, arg1,
                    // screenState and onAction, and it goes to na0.d together with
                    // SideRail.LocalRailShown.a(showRail); emitting it after the rail keeps the
                    // rail first in the row.
                    na0.d(SideRail.LocalRailShown.a(showRail),
                            f22.i0(1916759608, new rj(navController, arg1, screenState, onAction, (byte) 0), composer),
                            composer, 56);
                    composer.endNode();
                } else {
                    // When skipped, skipToGroupEnd keeps the row and everything inside it as last
                    // composed.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // The Health Connect setup card: the same body SyncContent composes.
                return new SyncContentBody((HealthConnectSetupUiState) arg0, (Function1) arg1, (Function0) arg5, (Function0) arg2, (Function0) arg3,
                        (Function0) arg4).g(first, second, third);
            }
            case 2: {
                i20 resolver = (i20) arg0;
                String hint = (String) arg3;
                State expanded = (State) arg2;
                Function1 onDismiss = (Function1) arg4;
                ArrayList items = (ArrayList) arg5;
                rq0 scope = (rq0) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // Same flag rule as kind 0, except that when bit 8 is already set the scope is
                // compared by instance with changedInstance instead of changed.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                if ((intValue & 0x13) != 18 || !composer.getSkipping()) {
                    String str;
                    // A null arg1 skips the resolver, and a null from either branch falls back to
                    // the option_not_specified string. Both branches open a replace group with
                    // neighbouring keys, so the slot layout stays stable whichever branch runs.
                    if (arg1 == null) {
                        composer.startReplaceGroup(1036165242);
                        composer.endReplaceGroup();
                        str = null;
                    } else {
                        composer.startReplaceGroup(1036165243);
                        str = (String) resolver.g(arg1, composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (str == null) {
                        str = g21.l(composer, 1973088190, R.string.option_not_specified, composer, false);
                    } else {
                        composer.startReplaceGroup(1973087074);
                        composer.endReplaceGroup();
                    }
                    mq0 mq0Var = mq0.a;
                    gu3 colors = lg2.l(zz.e(17, composer), zz.e(17, composer), vz.b(0.38F, zz.e(17, composer)),
                            zz.e(17, composer), 0L, 0L, zz.e(25, composer), zz.e(1, composer),
                            (mw3) composer.consume(nw3.a), zz.e(25, composer), zz.e(23, composer),
                            vz.b(0.12F, zz.e(17, composer)), zz.e(1, composer), zz.e(18, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(18, composer), zz.e(18, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(1, composer), zz.e(25, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(1, composer), zz.e(18, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(18, composer), zz.e(18, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(18, composer), zz.e(18, composer), zz.e(18, composer),
                            vz.b(0.38F, zz.e(17, composer)), zz.e(18, composer), composer, 3072, 0, 15);
                    Modifier anchor = na0.G(scope.a);
                    State menuExpanded = scope.h;
                    dd expandedToggle = new dd(menuExpanded, (byte) 4);
                    Modifier focusedAnchor = anchor.c(new iq0(expandedToggle));
                    boolean z = scope.b;
                    Function1 onExpandedChange = scope.i;
                    // One nh0 instance, built from menuExpanded, onExpandedChange and scope.b, is
                    // passed to the cq3.b, ha, rb and j2 pieces of fieldModifier, so all of them
                    // share the same object.
                    nh0 nh0Var = new nh0(menuExpanded, onExpandedChange, z);
                    State anchorType = scope.c;
                    String d = scope.d;
                    String e = scope.e;
                    String f = scope.f;
                    rl3 g = scope.g;
                    lw0 focusRequester = scope.a;
                    Modifier fieldModifier = focusedAnchor.c(lf3.a(f22.a0(cq3.b(modifier, nh0Var, new ha(nh0Var, (byte) 1)),
                            new rb(nh0Var, z, anchorType)), false,
                            new j2(z, d, e, f, focusRequester, nh0Var, g))).c(LayoutFacades.FILL_MAX_WIDTH);
                    // When the slot holds Composer.Companion.getEmpty(), a new value is created and stored with f0.
                    // Otherwise the remembered instance is reused across recompositions.
                    Object objK = composer.rememberedValue();
                    Object jlVar = Composer.Companion.getEmpty();
                    if (objK == jlVar) {
                        objK = new ti2((byte) 13);
                        composer.updateRememberedValue(objK);
                    }
                    // The shown text is str; hint goes into one slot lambda and the expanded state
                    // into another, each under its own f22.i0 key.
                    tk0.b(str, (Function1) objK, fieldModifier, true, true, null,
                            f22.i0(281810891, new nj(hint, (byte) 5), composer),
                            f22.i0(1625423464, new w9(expanded, (byte) 2), composer), null, false, null, null, null,
                            true, 0, 0, null, colors, composer, 806903856, 12582912, 4062624);
                    // expanded is read on every run of the body, so the menu's shown flag follows
                    // the State on each recomposition.
                    boolean zBooleanValue = (Boolean) expanded.getValue();
                    Object objK2 = composer.rememberedValue();
                    if (objK2 == jlVar) {
                        // The dd wrapping expanded is remembered like the ti2 above, with jlVar as
                        // the empty-slot sentinel.
                        objK2 = new dd(expanded, (byte) 7);
                        composer.updateRememberedValue(objK2);
                    }
                    vk0.a(scope, zBooleanValue, (Function0) objK2, null, null, false, null, 0L, 0.0F,
                            f22.i0(665239919, new cy1(onDismiss, items, expanded, resolver), composer), composer,
                            0x188 | intValue & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3, the only other value a constructor sets, lands here.
            default: {
                // The send-point screen's body (moved to SendPointContent).
                return new SendPointContent((WatchSendPointUiState) arg0, (Function0) arg5, (Function1) arg1, (Function1) arg2, (Function1) arg3,
                        (Function0) arg4).g(first, second, third);
            }
        }
    }
}
