package unnamed;

import androidx.work.impl.foreground.ForegroundProcessor;

/** WorkManager's ForegroundProcessor under its renamed name. */
public interface zx2 extends ForegroundProcessor {
}
