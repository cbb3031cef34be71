/*
 * Declares a connect call that takes a continuation frame, plus a default onEmpty that composes
 * only an empty replaceable group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ScreenContent {
    default void onEmpty(Integer len, Composer composer, int flags) {
        composer.startReplaceableGroup(634446406);
        composer.endReplaceGroup();
    }

    Object connect(DeviceHandle device, String name, ConnectionOptions options, ProgressListener listener, ContinuationFrame continuation);
}
