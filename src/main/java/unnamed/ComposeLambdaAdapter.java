/*
 * A single Function2 class stands in for six composable lambdas. Each constructor fixes classId
 * from 0 to 5 and stores its captured values in first, second, third and flag, in an order that
 * varies by constructor. invoke receives the Composer and the changed flags, casts the fields back
 * by classId, and either emits that variant's UI or skips it. Cases 1, 2 and 4 ignore the changed
 * argument and pass fixed flags on instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Set only by the constructors, so it is always 0 to 5; it selects the branch in invoke.
     */
    public final byte classId;
    /**
     * The three Object fields change meaning with classId; each constructor shows what goes where.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public ComposeLambdaAdapter(ScreenAppBarState state, String title, boolean flag, AppBarActions actions) {
        super();
        this.classId = 0;
        this.first = state;
        this.second = title;
        this.flag = flag;
        this.third = actions;
    }

    /**
     * The changed argument is not stored; invoke supplies its own flags for this variant.
     */
    public ComposeLambdaAdapter(Function0 onClick, Modifier modifier, boolean flag, ComposableBlock content, int changed) {
        super();
        this.classId = 1;
        this.first = onClick;
        this.second = modifier;
        this.flag = flag;
        this.third = content;
    }

    public ComposeLambdaAdapter(boolean flag, ValueCallback onChange, Modifier modifier, ComposableBlock content, int changed) {
        super();
        this.classId = 2;
        this.flag = flag;
        this.first = onChange;
        this.second = modifier;
        this.third = content;
    }

    public ComposeLambdaAdapter(boolean flag, LiveReadingModel model, WritableState outcome, ContentHolder holder) {
        super();
        this.classId = 3;
        this.flag = flag;
        this.first = model;
        this.second = outcome;
        this.third = holder;
    }

    /**
     * Here onClick is kept in second and modifier in third, one slot later than for classId 1.
     */
    public ComposeLambdaAdapter(ScaleCardState cardState, boolean flag, Function0 onClick, Modifier modifier, int changed) {
        super();
        this.classId = 4;
        this.first = cardState;
        this.flag = flag;
        this.second = onClick;
        this.third = modifier;
    }

    /**
     * onChange is kept in first and the title in second, so invoke must read them in that order.
     */
    public ComposeLambdaAdapter(String title, boolean flag, ValueCallback onChange, String subtitle) {
        super();
        this.classId = 5;
        this.second = title;
        this.flag = flag;
        this.first = onChange;
        this.third = subtitle;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {

        byte classId = this.classId;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        Composer composer;
        int flags;
        switch (classId) {
            case 0: {
                ScreenAppBarState state = (ScreenAppBarState) first;
                String title = (String) second;
                AppBarActions actions = (AppBarActions) third;
                composer = (Composer) arg;
                flags = (Integer) changed;
                // Skips only when the low two bits of changed are 2 and the composer allows
                // skipping; for example, changed 2 while skipping takes skipToGroupEnd, and
                // changed 0 always recomposes.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-769683800);
                    ComposableBlock titleBlock = ComposableBlocks.rememberBlock(2110860606, new nj(title, (byte) 0), composer);
                    ComposableBlock navigationBlock = ComposableBlocks.rememberBlock(36839804, new t9((byte) 1, actions, flag), composer);
                    ComposableBlock actionsBlock = ComposableBlocks.rememberBlock(-1741167373, new pf0(state, (byte) 3), composer);
                    PaddingSpec padding = AppBarDefaults.contentPadding;
                    composer.startReplaceGroup(-301882930);
                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    // Only the container color comes from the theme's surface; the other five are
                    // packed from all-zero components in the default color space.
                    long container = ((ThemeValues) composer.consume(themeKey)).colors.surface;
                    composer.endReplaceGroup();
                    ColorSpaceModel space = ColorMath.defaultSpace;
                    long scrolledContainer = StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, space);
                    long navigationIcon = StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, space);
                    long titleContent = StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, space);
                    long actionIcon = StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, space);
                    long subtitleContent = StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, space);
                    AppColorScheme colors = ((ThemeValues) composer.consume(themeKey)).colors;
                    BarColors defaults = colors.cachedAppBarColors;
                    // The default bar colors are built once per color scheme object and cached on
                    // it; later compositions reuse the cached set.
                    if (defaults == null) {
                        defaults = new BarColors(ColorTokens.resolve(colors, 34), ColorTokens.resolve(colors, 36),
                                ColorTokens.resolve(colors, 17), ColorTokens.resolve(colors, 17),
                                ColorTokens.resolve(colors, 18), ColorTokens.resolve(colors, 18));
                        colors.cachedAppBarColors = defaults;
                    }

                    // 16L marks an unspecified color, which falls back to the theme default
                    long containerColor = container == 16L ? defaults.containerColor : container;
                    long scrolledContainerColor = scrolledContainer == 16L ? defaults.scrolledContainerColor : scrolledContainer;
                    long navigationIconColor = navigationIcon != 16L ? navigationIcon : defaults.navigationIconColor;
                    long titleColor = titleContent != 16L ? titleContent : defaults.titleColor;
                    long actionIconColor = actionIcon != 16L ? actionIcon : defaults.actionIconColor;
                    long subtitleColor = subtitleContent != 16L ? subtitleContent : defaults.subtitleColor;

                    AppBars.topAppBar(titleBlock, null, navigationBlock, actionsBlock, 0.0F, null, new BarColors(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor, subtitleColor), null, composer, 3462);
                    // Closes the group opened before the color work; start and end calls must stay
                    // paired or the composer's group structure breaks.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                Function0 onClick = (Function0) first;
                Modifier modifier = (Modifier) second;
                ComposableBlock content = (ComposableBlock) third;
                composer = (Composer) arg;
                // The changed argument is ignored; a fixed flag value is passed through
                // updateChangedFlags to the section.
                int updated = RecomposeScopeImplKt.updateChangedFlags(3073);
                FlowUtils.clickableSection(onClick, modifier, this.flag, content, composer, updated);
                return unit;
            }
            case 2: {
                ValueCallback onChange = (ValueCallback) first;
                Modifier modifier = (Modifier) second;
                ComposableBlock content = (ComposableBlock) third;
                composer = (Composer) arg;
                int updated = RecomposeScopeImplKt.updateChangedFlags(3073);
                InsertHelper.toggleSection(this.flag, onChange, modifier, content, composer, updated);
                return unit;
            }
            case 3: {
                LiveReadingModel model = (LiveReadingModel) first;
                StateHolder outcomeState = (StateHolder) second;
                ContentHolder holder = (ContentHolder) third;
                composer = (Composer) arg;
                flags = (Integer) changed;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Both branches open a group with its own key, so toggling flag swaps the
                    // group instead of shifting the slots that follow.
                    if (flag) {
                        composer.startReplaceGroup(-1455712715);
                        // collectAsState reads model.liveValue inside composition; its value must
                        // be an Integer.
                        MathUtils.DeviceLiveSection((Integer) ComposeUtils.collectAsState(model.liveValue, composer).getValue(), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1455568565);
                        composer.endReplaceGroup();
                    }

                    MeasurementOutcome outcome = (MeasurementOutcome) outcomeState.getValue();
                    // A null outcome opens an empty group; both paths are closed by the single
                    // endReplaceGroup below.
                    if (outcome == null) {
                        composer.startReplaceGroup(-1455539891);
                    } else {
                        composer.startReplaceGroup(-1455539890);
                        // The non-short-circuit | makes both changed calls run every time, since
                        // each checks and records its own stored slot; || would skip the second
                        // whenever the first is true.
                        boolean invalid = composer.changed(holder) | composer.changed(outcome);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt when holder or outcome changed or nothing has been
                        // stored yet, and the new one is stored for the next pass.
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            remembered = new i2(holder, outcome, (byte) 28);
                            composer.updateRememberedValue(remembered);
                        }

                        MathUtils.DeviceSectionContent(outcome, (Function0) remembered, composer, 0);
                    }

                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 4: {
                ScaleCardState cardState = (ScaleCardState) first;
                Function0 onClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                composer = (Composer) arg;
                // Like cases 1 and 2, the changed argument is ignored in favour of a fixed flag.
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                WeightScaleUtils.ScaleResultRow(cardState, this.flag, onClick, modifier, composer, updated);
                return unit;
            }
            // Handles classId 5, the only id without its own case.
            default: {
                String title = (String) second;
                ValueCallback onChange = (ValueCallback) first;
                String subtitle = (String) third;
                composer = (Composer) arg;
                flags = (Integer) changed;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Emits a settings toggle row with the stored title, flag, onChange and
                    // subtitle.
                    SettingsRows.toggleRow(title, this.flag, onChange, null, subtitle, true, null, composer, 0, 72);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
