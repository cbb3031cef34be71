package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Builds a JobResult from a long value, layout direction and render context.
 */
public interface JobFactory {
    Outline create(long value, LayoutDirection layoutDirection, RenderContext renderContext);

    /** A new job without a parent (kotlinx's Job()). */
    static Job newJob() {
        return JobKt.Job(null);
    }
}
