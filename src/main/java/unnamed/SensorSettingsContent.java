/*
 * Compose content for a sensor settings section, packed into one Function2 whose switchId picks
 * the behaviour. With switchId 0, invoke emits an outer layout node holding a body text, a row
 * with one chip per sensor in the device's e set, a warning text in the error colour when
 * showNoBroadcast is true, and a button bound to onAction whose state follows showBroadcast. With
 * switchId 1, invoke ignores the changed mask it receives and calls CloseableUtils.f with the same
 * four captured values. Only the constructor decides which branch runs.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.Collection;
import java.util.Set;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SensorSettingsContent implements Function2 {

    /**
     * 0 selects the content body and 1 the re-run through CloseableUtils.f; only the constructors
     * set it.
     */
    public final byte switchId;

    /**
     * Its e set supplies the sensors shown as chips; an empty set emits no chip row at all.
     */
    public final AccountItem device;

    /**
     * True adds the warning text below the chips, drawn in the theme's error colour.
     */
    public final boolean showNoBroadcast;

    /**
     * Drives the button: passed negated as its third argument and unchanged to
     * BroadcastButtonContent.
     */
    public final boolean showBroadcast;

    /**
     * Click action for the button only; the chips get their own remembered lambda instead.
     */
    public final Function0 onAction;

    /**
     * Builds the content-body instance, switchId 0.
     */
    public SensorSettingsContent(AccountItem device, boolean showNoBroadcast, boolean showBroadcast, Function0 onClick) {
        this.switchId = 0;
        this.device = device;
        this.showNoBroadcast = showNoBroadcast;
        this.showBroadcast = showBroadcast;
        this.onAction = onClick;
    }

    /**
     * Builds the re-running instance, switchId 1; variant itself is not stored.
     */
    public SensorSettingsContent(AccountItem device, boolean showNoBroadcast, boolean showBroadcast, Function0 onClick,
            int variant) {
        this.switchId = 1;
        this.device = device;
        this.showNoBroadcast = showNoBroadcast;
        this.showBroadcast = showBroadcast;
        this.onAction = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {


        // Case 0 returns from inside the switch, so the code after it runs for any other id, which
        // the constructors limit to 1.
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                Unit unit = Unit.INSTANCE;

                // Work is skipped only when the low two bits of the changed mask equal 2 and the
                // composer allows skipping; any other mask re-emits the whole tree.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    ba2 modifier = Modifier.Companion;

                    // The modifier from CloseableUtils.H with 16 goes only to the outer node; the
                    // chip row, warning text and button each start again from the bare Modifier
                    // companion.
                    Modifier paddedModifier = CloseableUtils.H(modifier, 16.0F);

                    i00 columnPolicy =
                            g00.a(RepositoryKt.c,
                                                            DeviceHelper.VERTICAL_TOP,
                                                            composer,
                                                            0);

                    // Policy, compound key hash, current composition locals and materialized
                    // modifier are all read before the node starts, because they are written onto
                    // the node that is about to be emitted.
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());

                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();

                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);


                    ComposeUiNode.Companion.getClass();


                    // On first composition the composer is inserting, so a fresh node is created
                    // from ComposeUiNode's constructor; on recomposition the existing node is
                    // reused and only its properties are written again below.
                    composer.startReusableNode();


                    boolean inserting = composer.getInserting();
                    TimeRangeLambda nodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }


                    // Each value is written onto the current node under its own DeviceHelper key,
                    // in this order: policy, locals, key hash, then modifier.
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, columnPolicy);


                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, locals);

                    // The key hash is boxed once and POSITIONAL kept in a local because the chip
                    // row writes its own hash under the same key through CodeOutlines.s.
                    Integer boxedKeyHash = keyHash;
                    CallbackDispatcher POSITIONAL = DeviceHelper.BOTTOM_ALIGNED;


                    HealthUtils.setIfChanged(POSITIONAL, composer, boxedKeyHash);

                    HealthUtils.h(composer);

                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, materialized);

                    // Body text uses the theme's bodySmall style and onSurfaceVariant colour; the
                    // theme composition local is read a second time for the colour.
                    String bodyText = StringResources_androidKt.stringResource(R.string.settings_bike_live_sensor_body, composer, 0);

                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    ThemeValues theme = (ThemeValues) composer.consume(themeKey);

                    TextStyle bodyStyle = theme.typography.getBodySmall();

                    TextSetter.b(bodyText,
                                                   null,
                                                   ((ThemeValues) composer.consume(themeKey)).colors.onSurfaceVariant,
                                                   0L,
                                                   0L,
                                                   null,
                                                   0L,
                                                   0,
                                                   false,
                                                   0,
                                                   0,
                                                   bodyStyle,
                                                   composer,
                                                   0,
                                                   0,
                                                   131066);

                    AccountItem sensorDevice = this.device;

                    // The chip row exists only when the device has sensors; both outcomes open a
                    // replace group with a different key, so flipping between empty and non-empty
                    // replaces the group's contents instead of matching stale slots.
                    if (!((Collection) sensorDevice.e).isEmpty()) {

                        composer.startReplaceGroup(1912600850);
                        // Chips are spaced 8 apart starting from HORIZONTAL_START, and the row's
                        // modifier starts from the bare Modifier with 12 as its second argument.
                        SpacedAlignedArrangement spacing =
                                new SpacedAlignedArrangement(8F,
                                                                      new ThrowHelpers((byte) 0));

                        Modifier rowModifier =
                                CloseableUtils.K(modifier,
                                                                   0.0F,
                                                                   12.0F,
                                                                   0.0F,
                                                                   0.0F,
                                                                   13);

                        x63 rowPolicy =
                                ComposeInsetsHolder.rememberState(spacing,
                                                                  DeviceHelper.HORIZONTAL_START,
                                                                  composer,
                                                                  0);

                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());

                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();

                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);


                        // The row node is emitted the same way as the outer node and stays nested
                        // inside it until its own endNode below.
                        composer.startReusableNode();


                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }


                        HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, rowPolicy);


                        HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, rowLocals);

                        CodeOutlines.s(rowKeyHash, composer, POSITIONAL, composer);


                        HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, rowMaterialized);


                        // The loop sits in its own replace group so the number of chips can change
                        // between compositions.
                        composer.startReplaceGroup(-1119838803);


                        for (SensorEntry sensor : (Set<SensorEntry>) sensorDevice.e) {

                            // Each chip reads its own remembered slot: the first composition finds
                            // the Empty marker and stores a new DefaultLocalProvider, later ones
                            // get that same instance back, so the click lambda stays stable across
                            // recompositions.
                            Object cached = composer.rememberedValue();

                            if (cached == Composer.Companion.getEmpty()) {


                                cached = new DefaultLocalProvider((byte) 27);


                                composer.updateRememberedValue(cached);
                            }


                            Function0 onChipClick = (Function0) cached;

                            // The chip label is a composable lambda over this sensor, built
                            // through f22.i0 from a PointerLambda.
                            ComposableLambdaImpl chipLabel =
                                    f22.i0(876774132,
                                                                     new PointerLambda(sensor, (byte) 15),
                                                                     composer);

                            // Chips receive only the click lambda, the label and the composer;
                            // every other argument is left null or false.
                            pw.b(onChipClick,
                                                          chipLabel,
                                                          null,
                                                          false,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          composer,
                                                          54);
                        }


                        // Closing order mirrors opening: the loop group first, then the row node,
                        // then the chip-row group.
                        composer.endReplaceGroup();


                        composer.endNode();


                        composer.endReplaceGroup();
                    } else {


                        composer.startReplaceGroup(1913049110);
                        composer.endReplaceGroup();
                    }


                    // With showNoBroadcast true the warning is emitted in the theme's error colour
                    // and bodySmall style, with 8 as the second modifier argument; when false an
                    // empty group with its own key still takes the place.
                    if (this.showNoBroadcast) {


                        composer.startReplaceGroup(1913106863);


                        String noBroadcastText = StringResources_androidKt.stringResource(R.string.settings_bike_no_broadcast, composer, 0);


                        ProvidableCompositionLocal noBroadcastKey = ThemeHolder.LOCAL_THEME;


                        ThemeValues styleTheme =
                                (ThemeValues) composer.consume(noBroadcastKey);


                        TextStyle noBroadcastStyle = styleTheme.typography.getBodySmall();


                        ThemeValues colorTheme =
                                (ThemeValues) composer.consume(noBroadcastKey);


                        long noBroadcastColor = colorTheme.colors.error;


                        Modifier noBroadcastModifier =
                                CloseableUtils.K(modifier,
                                                                   0.0F,
                                                                   8.0F,
                                                                   0.0F,
                                                                   0.0F,
                                                                   13);

                        TextSetter.b(noBroadcastText,
                                                       noBroadcastModifier,
                                                       noBroadcastColor,
                                                       0L,
                                                       0L,
                                                       null,
                                                       0L,
                                                       0,
                                                       false,
                                                       0,
                                                       0,
                                                       noBroadcastStyle,
                                                       composer,
                                                       0,
                                                       0,
                                                       131064);

                        composer.endReplaceGroup();
                    } else {


                        composer.startReplaceGroup(1913404246);
                        composer.endReplaceGroup();
                    }


                    // The button always appears; broadcasting is passed negated as its third
                    // argument and unchanged to BroadcastButtonContent, so both its state and its
                    // content follow showBroadcast.
                    boolean broadcasting = this.showBroadcast;


                    Modifier buttonModifier =
                            CloseableUtils.K(modifier,
                                                               0.0F,
                                                               8.0F,
                                                               0.0F,
                                                               0.0F,
                                                               13);

                    ComposableLambdaImpl buttonContent =
                            f22.i0(165299898,
                                                             new BroadcastButtonContent((byte) 0, broadcasting),
                                                             composer);

                    // The button is emitted last, still inside the outer node, and is the only
                    // place onAction is used.
                    f83.i(this.onAction,
                                                          buttonModifier,
                                                          !broadcasting,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          buttonContent,
                                                          composer,
                                                          805306368,
                                                          504);

                    // Closes the outer node opened before the body text; every branch above has
                    // balanced its own groups, so this end matches it.
                    composer.endNode();
                } else {
                    // Skipping leaves the previously emitted tree in place and still returns Unit.
                    composer.skipToGroupEnd();
                }
                return unit;
        }


        Composer composer2 = (Composer) p2 == null ? (Composer) p1 : (Composer) p1;

        ((Integer) p2).getClass();

        // Path for switchId 1: the incoming changed mask is only null-checked, and
        // updateChangedFlags(1) supplies the mask that is passed on instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        AccountItem sensorDevice = this.device;
        boolean noBroadcast = this.showNoBroadcast;
        boolean broadcasting = this.showBroadcast;

        Function0 onClick = this.onAction;
        Unit unit2 = Unit.INSTANCE;

        // CloseableUtils.f receives exactly the values this instance captured, so a re-run shows
        // the same device, flags and click action that were passed to the constructor.
        CloseableUtils.f(sensorDevice, noBroadcast, broadcasting, onClick, composer2, changed);

        return unit2;
    }
}
