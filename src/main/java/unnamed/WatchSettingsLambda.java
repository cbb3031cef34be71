/*
 * Composable content lambdas for the sections of a watch settings panel, each capturing the panel
 * state and a callback. invoke dispatches on kind: 3, 4 and 5 call the status, controls and sync
 * sections, 0 to 2 build a PanelSwitchSection with the same kind and invoke it, and every other
 * value draws the extras section.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WatchSettingsLambda implements Function2 {
    public final byte kind;
    /**
     * Panel state passed unchanged to every section.
     */
    public final GarminWatchPanelUiState state;
    public final ValueCallback callback;

    public WatchSettingsLambda(final GarminWatchPanelUiState state, final ValueCallback callback, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Works the same as the three-argument constructor; the int is not stored.
     */
    public WatchSettingsLambda(final GarminWatchPanelUiState state, final ValueCallback callback, final int ignored, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer7 = (Composer)o;
                ((Integer)o2).getClass();
                // The flags passed to invoke are ignored. updateChangedFlags(1) sets only bit 0,
                // so each section is called as a forced recomposition with no other change
                // information.
                WatchPanelSections.WatchExtrasSection(this.state, this.callback, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer6 = (Composer)o;
                ((Integer)o2).getClass();
                WatchPanelSections.WatchSyncSection(this.state, this.callback, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer5 = (Composer)o;
                ((Integer)o2).getClass();
                WatchPanelSections.WatchControlsSection(this.state, this.callback, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer)o;
                ((Integer)o2).getClass();
                WatchPanelSections.WatchStatusSection(this.state, this.callback, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2:
            case 1:
            case 0:
                // A new PanelSwitchSection is created on every call and receives this kind
                // unchanged.
                return new PanelSwitchSection(this.state, this.callback, this.kind).invoke(o, o2);
        }
    }
}
