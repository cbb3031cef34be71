package unnamed;

import kotlin.Unit;
import java.util.Collection;
import java.util.Set;

import tech.obdelix.openwatch.R;

public final class SensorSettingsContent implements SuspendFunction2 {

    public final byte switchId;

    public final AccountItem device;

    public final boolean showNoBroadcast;

    public final boolean showBroadcast;

    public final Supplier2 onAction;

    public SensorSettingsContent(AccountItem device, boolean showNoBroadcast, boolean showBroadcast, Supplier2 onClick) {
        this.switchId = 0;
        this.device = device;
        this.showNoBroadcast = showNoBroadcast;
        this.showBroadcast = showBroadcast;
        this.onAction = onClick;
    }

    public SensorSettingsContent(AccountItem device, boolean showNoBroadcast, boolean showBroadcast, Supplier2 onClick,
            int variant) {
        this.switchId = 1;
        this.device = device;
        this.showNoBroadcast = showNoBroadcast;
        this.showBroadcast = showBroadcast;
        this.onAction = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {


        switch (this.switchId) {
            case 0:
                n01 composer = (n01) p1;
                int intValue = (Integer) p2;
                Unit unit = Unit.INSTANCE;

                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ba2 modifier = ba2.a;

                    Modifier2 paddedModifier = CloseableUtils.H(modifier, 16.0F);

                    i00 columnPolicy =
                            g00.a(RepositoryKt.c,
                                                            DeviceHelper.VERTICAL_TOP,
                                                            composer,
                                                            0);

                    int keyHash = Long.hashCode(composer.U);

                    ss2 locals = composer.l();

                    Modifier2 materialized = bp4.N(composer, paddedModifier);


                    b30.d.getClass();


                    composer.Z();


                    boolean inserting = composer.T;
                    TimeRangeLambda nodeFactory = vw1.W;
                    if (inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }


                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, columnPolicy);


                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, locals);

                    Integer boxedKeyHash = keyHash;
                    CallbackDispatcher POSITIONAL = DeviceHelper.BOTTOM_ALIGNED;


                    HealthUtils.setIfChanged(POSITIONAL, composer, boxedKeyHash);

                    HealthUtils.h(composer);

                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, materialized);

                    String bodyText = qk0.Q(R.string.settings_bike_live_sensor_body, composer);

                    ThemeKey themeKey = ThemeHolder.a;
                    ThemeValues theme = (ThemeValues) composer.j(themeKey);

                    TextStyle2 bodyStyle = theme.b.l;

                    TextSetter.b(bodyText,
                                                   null,
                                                   ((ThemeValues) composer.j(themeKey)).a.s,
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

                    if (!((Collection) sensorDevice.e).isEmpty()) {

                        composer.W(1912600850);
                        SpacedAlignedArrangement spacing =
                                new SpacedAlignedArrangement(8F,
                                                                      new ThrowHelpers((byte) 0));

                        Modifier2 rowModifier =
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

                        int rowKeyHash = Long.hashCode(composer.U);

                        ss2 rowLocals = composer.l();

                        Modifier2 rowMaterialized = bp4.N(composer, rowModifier);


                        composer.Z();


                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }


                        HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, rowPolicy);


                        HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, rowLocals);

                        CodeOutlines.s(rowKeyHash, composer, POSITIONAL, composer);


                        HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, rowMaterialized);


                        composer.W(-1119838803);


                        for (SensorEntry sensor : (Set<SensorEntry>) sensorDevice.e) {

                            Object cached = composer.K();

                            if (cached == g30.a) {


                                cached = new DefaultLocalProvider((byte) 27);


                                composer.f0(cached);
                            }


                            Supplier2 onChipClick = (Supplier2) cached;

                            b20 chipLabel =
                                    f22.i0(876774132,
                                                                     new PointerLambda(sensor, (byte) 15),
                                                                     composer);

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


                        composer.p(false);


                        composer.p(true);


                        composer.p(false);
                    } else {


                        composer.W(1913049110);
                        composer.p(false);
                    }


                    if (this.showNoBroadcast) {


                        composer.W(1913106863);


                        String noBroadcastText = qk0.Q(R.string.settings_bike_no_broadcast, composer);


                        ThemeKey noBroadcastKey = ThemeHolder.a;


                        ThemeValues styleTheme =
                                (ThemeValues) composer.j(noBroadcastKey);


                        TextStyle2 noBroadcastStyle = styleTheme.b.l;


                        ThemeValues colorTheme =
                                (ThemeValues) composer.j(noBroadcastKey);


                        long noBroadcastColor = colorTheme.a.w;


                        Modifier2 noBroadcastModifier =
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

                        composer.p(false);
                    } else {


                        composer.W(1913404246);
                        composer.p(false);
                    }


                    boolean broadcasting = this.showBroadcast;


                    Modifier2 buttonModifier =
                            CloseableUtils.K(modifier,
                                                               0.0F,
                                                               8.0F,
                                                               0.0F,
                                                               0.0F,
                                                               13);

                    b20 buttonContent =
                            f22.i0(165299898,
                                                             new BroadcastButtonContent((byte) 0, broadcasting),
                                                             composer);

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

                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
        }


        n01 composer2 = (n01) p2 == null ? (n01) p1 : (n01) p1;

        ((Integer) p2).getClass();

        int changed = qk0.V(1);

        AccountItem sensorDevice = this.device;
        boolean noBroadcast = this.showNoBroadcast;
        boolean broadcasting = this.showBroadcast;

        Supplier2 onClick = this.onAction;
        Unit unit2 = Unit.INSTANCE;

        CloseableUtils.f(sensorDevice, noBroadcast, broadcasting, onClick, composer2, changed);

        return unit2;
    }
}
