/*
 * Renders home screen content as a Compose lambda that takes a scope, a Composer and an int of
 * flags, and the byte tag picks which body runs. Tag 0 hands all five stored slots to
 * ConnectedAppsList and returns its result. Every other tag draws three titled sections into a
 * ColumnScope: the value under the watches header, the first and second slots under the scale
 * header, then two cards that receive the third and fourth slots as Function0 callbacks. The two
 * card icons are built from path commands on first use and kept in static fields of Coroutines, so
 * all instances and later compositions share them.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so callers can invoke it with the three composable arguments; the fields
 * carry whatever each tag's body needs, typed loosely and cast only where they are used.
 */
public final class HomeSectionsContent implements Function3 {
    public final byte tag;
    public final Object value;
    public final Function<?> first;
    public final Function<?> second;
    public final Function<?> third;
    public final Function<?> fourth;

    /**
     * Stores the slots in the order they are passed, with the tag taken last; nothing is checked
     * here, so a wrong slot type only shows up as a cast failure inside invoke.
     */
    public HomeSectionsContent(Object obj, Function<?> slot, Function<?> slot2, Function<?> slot3, Function<?> slot4, byte b) {
        this.tag = b;
        this.value = obj;
        this.first = slot;
        this.second = slot2;
        this.third = slot3;
        this.fourth = slot4;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte b = this.tag;
        Unit unit = Unit.INSTANCE;
        Function<?> slot = this.fourth;
        Function<?> slot2 = this.third;
        Function<?> slot3 = this.second;
        Function<?> slot4 = this.first;
        Object obj = this.value;
        switch (b) {
            // The locals above are named in reverse (slot4 holds first, slot holds fourth), so
            // ConnectedAppsList receives value, first, second, third and fourth in their stored
            // order.
            case 0:
                // The connected apps page's body (moved to ConnectedAppsList).
                return new ConnectedAppsList(obj, slot4, slot3, slot2, slot).invoke(scopeArg, composerArg, flagsArg);
            // Any tag other than 0, including negative byte values, draws the home sections.
            default:
                // These casts require value, first and second to be SectionContent and third and
                // fourth to be Function0; a mismatch throws ClassCastException before anything is
                // drawn.
                SectionContent sectionContent = (SectionContent) obj;
                SectionContent sectionContent2 = (SectionContent) slot4;
                SectionContent sectionContent3 = (SectionContent) slot3;
                Function0 supplier24 = (Function0) slot2;
                Function0 supplier25 = (Function0) slot;
                ColumnScope scope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                // Unboxing the flags throws NullPointerException if null is passed instead of an
                // Integer.
                int intValue2 = (Integer) flagsArg;
                // The boxed zero is passed as the second argument of every render call below.
                Integer num = 0;
                // Fails fast with NullPointerException when no ColumnScope is supplied, before any
                // composition work starts.
                scope2.getClass();
                // Drawing is skipped only when the flags masked with 17 equal 16 and the composer
                // reports skipping. For example, flags of 16 with skipping on go to the else
                // branch, while flags of 17 or 0 always draw.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Call order fixes the on-screen order in the column: the watches header and
                    // its section, the scale header with two sections, then the app header and its
                    // two cards. Reordering these calls reorders the screen.
                    SectionHeader.header(StringResources_androidKt.stringResource(R.string.home_section_watches, composer2, 0), null, composer2, 0);
                    sectionContent.render(composer2, num);
                    SectionHeader.header(StringResources_androidKt.stringResource(R.string.home_section_scale, composer2, 0), null, composer2, 0);
                    sectionContent2.render(composer2, num);
                    sectionContent3.render(composer2, num);
                    SectionHeader.header(StringResources_androidKt.stringResource(R.string.home_section_app, composer2, 0), null, composer2, 0);
                    // The icon is read from a static field shared by every instance; while it is
                    // still null, this composition builds and stores it, so later compositions
                    // skip the path work as long as the field stays set.
                    ImageVector imageVector = Coroutines.healthConnectIcon;
                    if (imageVector == null) {
                        // The four 24.0f sizes frame the path below, whose points all fall between
                        // 2 and 22.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The fill brush comes from AppHelpersJoinsKt.SolidFill with a fixed long
                        // value, and the settings icon uses the same value.
                        Brush solidColor = AppHelpersJoinsKt.SolidFill(-72057594037927936L);
                        IconPath pathBuilder = new IconPath();
                        // Relative commands offset from the current point: the next curve starts
                        // at (16.5, 3) and ends at (16.5 - 4.5, 3 + 2.09) = (12.0, 5.09).
                        pathBuilder.moveTo(16.5f, 3.0f);
                        pathBuilder.relativeCurveTo(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f);
                        pathBuilder.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f);
                        pathBuilder.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f);
                        pathBuilder.relativeCurveTo(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f);
                        // This absolute line lands at (12, 21.35), the lowest point of the
                        // outline; the following relative line then moves to (13.45, 20.03).
                        pathBuilder.lineTo(12.0f, 21.35f);
                        pathBuilder.relativeLineTo(1.45f, -1.32f);
                        pathBuilder.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f);
                        pathBuilder.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f);
                        pathBuilder.close();
                        // A second closed subpath traces an inner outline starting at (12.1,
                        // 18.55).
                        pathBuilder.moveTo(12.1f, 18.55f);
                        pathBuilder.relativeLineTo(-0.1f, 0.1f);
                        pathBuilder.relativeLineTo(-0.1f, -0.1f);
                        pathBuilder.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f);
                        pathBuilder.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f);
                        pathBuilder.relativeCurveTo(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f);
                        // Endpoints traced from (12.1, 18.55): the two short lines reach (11.9,
                        // 18.55), the curves reach (4, 8.5), (7.5, 5) and (11.07, 7.36), and this
                        // horizontal step of 1.87 lands at (12.94, 7.36) before the absolute curve
                        // resumes.
                        pathBuilder.relativeHorizontalLineTo(1.87f);
                        pathBuilder.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f);
                        pathBuilder.relativeCurveTo(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f);
                        pathBuilder.relativeCurveTo(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f);
                        pathBuilder.close();
                        // build() produces the ImageVector, which is stored in Coroutines so the
                        // next composition skips this whole block.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                        imageVector = imageVectorBuilder.build();
                        Coroutines.healthConnectIcon = imageVector;
                    }
                    // The first card gets the heart icon, the home_health_connect title and body
                    // strings, and the third slot as its Function0.
                    RepositoryKt.homeCard(imageVector, StringResources_androidKt.stringResource(R.string.home_health_connect, composer2, 0), StringResources_androidKt.stringResource(R.string.home_health_connect_body, composer2, 0), supplier24, composer2, 0);
                    // Uses the same lazy pattern as the heart icon but with its own static field,
                    // so either icon can be built without the other.
                    ImageVector imageVector2 = Coroutines.settingsIcon;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Outlined.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        Brush solidColor2 = AppHelpersJoinsKt.SolidFill(-72057594037927936L);
                        IconPath pathBuilder2 = new IconPath();
                        pathBuilder2.moveTo(19.43f, 12.98f);
                        pathBuilder2.relativeCurveTo(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
                        pathBuilder2.relativeCurveTo(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
                        pathBuilder2.relativeLineTo(2.11f, -1.65f);
                        pathBuilder2.relativeCurveTo(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
                        pathBuilder2.relativeLineTo(-2.0f, -3.46f);
                        pathBuilder2.relativeCurveTo(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
                        pathBuilder2.relativeCurveTo(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
                        pathBuilder2.relativeLineTo(-2.49f, 1.0f);
                        pathBuilder2.relativeCurveTo(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
                        pathBuilder2.relativeLineTo(-0.38f, -2.65f);
                        pathBuilder2.curveTo(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
                        pathBuilder2.relativeHorizontalLineTo(-4.0f);
                        pathBuilder2.relativeCurveTo(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
                        pathBuilder2.relativeLineTo(-0.38f, 2.65f);
                        pathBuilder2.relativeCurveTo(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
                        pathBuilder2.relativeLineTo(-2.49f, -1.0f);
                        pathBuilder2.relativeCurveTo(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
                        pathBuilder2.relativeCurveTo(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
                        pathBuilder2.relativeLineTo(-2.0f, 3.46f);
                        pathBuilder2.relativeCurveTo(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
                        pathBuilder2.relativeLineTo(2.11f, 1.65f);
                        pathBuilder2.relativeCurveTo(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
                        pathBuilder2.relativeCurveTo(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
                        pathBuilder2.relativeLineTo(-2.11f, 1.65f);
                        pathBuilder2.relativeCurveTo(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
                        pathBuilder2.relativeLineTo(2.0f, 3.46f);
                        pathBuilder2.relativeCurveTo(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
                        pathBuilder2.relativeCurveTo(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
                        pathBuilder2.relativeLineTo(2.49f, -1.0f);
                        pathBuilder2.relativeCurveTo(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
                        pathBuilder2.relativeLineTo(0.38f, 2.65f);
                        pathBuilder2.relativeCurveTo(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
                        pathBuilder2.relativeHorizontalLineTo(4.0f);
                        pathBuilder2.relativeCurveTo(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
                        pathBuilder2.relativeLineTo(0.38f, -2.65f);
                        pathBuilder2.relativeCurveTo(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
                        pathBuilder2.relativeLineTo(2.49f, 1.0f);
                        pathBuilder2.relativeCurveTo(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
                        pathBuilder2.relativeCurveTo(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
                        pathBuilder2.relativeLineTo(2.0f, -3.46f);
                        pathBuilder2.relativeCurveTo(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
                        pathBuilder2.relativeLineTo(-2.11f, -1.65f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(17.45f, 11.27f);
                        pathBuilder2.relativeCurveTo(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
                        pathBuilder2.relativeCurveTo(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
                        pathBuilder2.relativeLineTo(-0.14f, 1.13f);
                        pathBuilder2.relativeLineTo(0.89f, 0.7f);
                        pathBuilder2.relativeLineTo(1.08f, 0.84f);
                        pathBuilder2.relativeLineTo(-0.7f, 1.21f);
                        pathBuilder2.relativeLineTo(-1.27f, -0.51f);
                        pathBuilder2.relativeLineTo(-1.04f, -0.42f);
                        pathBuilder2.relativeLineTo(-0.9f, 0.68f);
                        pathBuilder2.relativeCurveTo(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
                        pathBuilder2.relativeLineTo(-1.06f, 0.43f);
                        pathBuilder2.relativeLineTo(-0.16f, 1.13f);
                        pathBuilder2.relativeLineTo(-0.2f, 1.35f);
                        pathBuilder2.relativeHorizontalLineTo(-1.4f);
                        pathBuilder2.relativeLineTo(-0.19f, -1.35f);
                        pathBuilder2.relativeLineTo(-0.16f, -1.13f);
                        pathBuilder2.relativeLineTo(-1.06f, -0.43f);
                        pathBuilder2.relativeCurveTo(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
                        pathBuilder2.relativeLineTo(-0.91f, -0.7f);
                        pathBuilder2.relativeLineTo(-1.06f, 0.43f);
                        pathBuilder2.relativeLineTo(-1.27f, 0.51f);
                        pathBuilder2.relativeLineTo(-0.7f, -1.21f);
                        pathBuilder2.relativeLineTo(1.08f, -0.84f);
                        pathBuilder2.relativeLineTo(0.89f, -0.7f);
                        pathBuilder2.relativeLineTo(-0.14f, -1.13f);
                        pathBuilder2.relativeCurveTo(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
                        pathBuilder2.relativeReflectiveCurveTo(0.02f, -0.43f, 0.05f, -0.73f);
                        pathBuilder2.relativeLineTo(0.14f, -1.13f);
                        pathBuilder2.relativeLineTo(-0.89f, -0.7f);
                        pathBuilder2.relativeLineTo(-1.08f, -0.84f);
                        pathBuilder2.relativeLineTo(0.7f, -1.21f);
                        pathBuilder2.relativeLineTo(1.27f, 0.51f);
                        pathBuilder2.relativeLineTo(1.04f, 0.42f);
                        pathBuilder2.relativeLineTo(0.9f, -0.68f);
                        pathBuilder2.relativeCurveTo(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
                        pathBuilder2.relativeLineTo(1.06f, -0.43f);
                        pathBuilder2.relativeLineTo(0.16f, -1.13f);
                        pathBuilder2.relativeLineTo(0.2f, -1.35f);
                        pathBuilder2.relativeHorizontalLineTo(1.39f);
                        pathBuilder2.relativeLineTo(0.19f, 1.35f);
                        pathBuilder2.relativeLineTo(0.16f, 1.13f);
                        pathBuilder2.relativeLineTo(1.06f, 0.43f);
                        pathBuilder2.relativeCurveTo(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
                        pathBuilder2.relativeLineTo(0.91f, 0.7f);
                        pathBuilder2.relativeLineTo(1.06f, -0.43f);
                        pathBuilder2.relativeLineTo(1.27f, -0.51f);
                        pathBuilder2.relativeLineTo(0.7f, 1.21f);
                        pathBuilder2.relativeLineTo(-1.07f, 0.85f);
                        pathBuilder2.relativeLineTo(-0.89f, 0.7f);
                        pathBuilder2.relativeLineTo(0.14f, 1.13f);
                        pathBuilder2.close();
                        // The four curve endpoints step through (8, 12), (12, 16), (16, 12) and
                        // back to (12, 8), so this subpath loops through points 4 units from (12,
                        // 12).
                        pathBuilder2.moveTo(12.0f, 8.0f);
                        pathBuilder2.relativeCurveTo(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder2.relativeReflectiveCurveTo(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder2.relativeReflectiveCurveTo(4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder2.relativeReflectiveCurveTo(-1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder2.close();
                        // Same construction at half size: the endpoints (10, 12), (12, 10), (14,
                        // 12) and (12, 14) each lie 2 units from (12, 12).
                        pathBuilder2.moveTo(12.0f, 14.0f);
                        pathBuilder2.relativeCurveTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder2.relativeReflectiveCurveTo(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder2.relativeReflectiveCurveTo(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder2.relativeReflectiveCurveTo(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.getNodes(), solidColor2);
                        imageVector2 = imageVectorBuilder2.build();
                        Coroutines.settingsIcon = imageVector2;
                    }
                    // The second card gets the settings icon, the home_settings strings and the
                    // fourth slot.
                    RepositoryKt.homeCard(imageVector2, StringResources_androidKt.stringResource(R.string.home_settings, composer2, 0), StringResources_androidKt.stringResource(R.string.home_settings_body, composer2, 0), supplier25, composer2, 0);
                } else {
                    // When skipping, the composer jumps past this group, so the previously emitted
                    // content stays as it was.
                    composer2.skipToGroupEnd();
                }
                // This branch returns Unit whether it drew or skipped.
                return unit;
        }
    }
}
