package unnamed;

import kotlin.Unit;

/**
 * Three constructors fix kind at 0 or 2, or take it as given. Both source and flag are read per
 * kind.
 */
public final class ComposableStateContent implements SuspendFunction2 {
    public final byte kind; // switch discriminator
    public final boolean flag;
    public final Object source;

    public ComposableStateContent(Modifier2 modifier2, int i, int i2) {
        this.kind = 0;
        this.source = modifier2;
        this.flag = i2 != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The flag is passed on as 0 or 1 where an int is expected.
        int flagValue = this.flag ? 1 : 0;
        switch (this.kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) this.source;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    ComposeHelper.section(modifier, composer, DurationFactory.updateChangedFlags(1), flagValue);
                    return unit;
                }
            case 1:
                {
                    ItemRef item = (ItemRef) this.source;
                    UiComposer composer = (UiComposer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                        if (flagValue == 0) {
                            // Distinct group keys keep the two branches' remembered slots apart.
                            composer.startGroup(-2016975846);
                            boolean itemChanged = composer.changed(item);
                            Object action = composer.remembered();
                            // The BoundAction is rebuilt only when the item changed or nothing was
                            // remembered yet.
                            if (itemChanged || action == RememberMarker.EMPTY) {
                                action = new BoundAction(item, (byte) 4);
                                composer.remember(action);
                            }
                            FlowUtils.actionButton((Supplier2) action, null, false, null, null, FlowUtils.DEFAULT_ICON, composer, 1572864, 62);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2016595290);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    Request request = (Request) this.source;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    FlowUtils.requestRow(request, flagValue != 0, composer, DurationFactory.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    SwitchItem switchItem = (SwitchItem) this.source;
                    UiComposer composer = (UiComposer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                        // When the flag is set, a loading indicator replaces the toggle.
                        if (flagValue != 0) {
                            composer.startGroup(1563068614);
                            ConversionUtils.loadingIndicator(0, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1563130118);
                            Boolean enabled = switchItem.enabled;
                            // A null enabled value shows the toggle as off.
                            ComposeHelper.toggle(enabled != null ? enabled.booleanValue() : false, null, null, false, null, composer, 48, 124);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }

    public ComposableStateContent(byte b, Object obj, boolean z) {
        this.kind = b;
        this.flag = z;
        this.source = obj;
    }

    public ComposableStateContent(Request request, boolean z, int i) {
        this.kind = 2;
        this.source = request;
        this.flag = z;
    }
}
