/*
 * The target and option fields are reused by both modes: brush and draw style in one, metric and
 * device salt in the other. The drawing mode renders the content first and then the brush. The
 * query mode reads each row into a sample object and always closes the statement. Any failure in
 * either mode is rethrown unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import java.util.ArrayList;

/**
 * Depending on [kind], either draws a brush between [startTime] and [endTime], or reads
 * the stored wellness samples of one metric in [startTime, endTime) for one device salt,
 * ordered by time.
 */
public final class WellnessSampleQuery implements ValueCallback {
    public final byte kind;

    public final Object target;
    public final long startTime;
    public final long endTime;
    public final Object option;

    public WellnessSampleQuery(Object target, long startTime, long endTime, Object option, byte kind) {
        this.kind = kind;
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
        this.option = option;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte kind = this.kind;
            Object option = this.option;
            Object target = this.target;
            long startTime = this.startTime;
            long endTime = this.endTime;
            switch (kind) {
                case 0:
                    Brush shaderBrushBase = (Brush) target;
                    DrawStyle colors = (DrawStyle) option;
                    DrawScope drawScope = (DrawScope) arg;
                    ((ContentDrawScope) drawScope).drawContent();
                    // The two long fields are passed to the brush helper as its long arguments.
                    BrushRenderer.drawBrush(drawScope, shaderBrushBase, startTime, endTime, 0.0f, colors, 104);
                    return Unit.INSTANCE;
                default:
                    var metric = (String) target;
                    var from = (String) option;
                    var db = (SqlDatabase) arg;
                    // The placeholders take, in order, the metric, an inclusive lower bound, an
                    // exclusive upper bound and the device salt; for a range of 1000 to 2000, a
                    // sample at 1000 is included but one at 2000 is not.
                    SqlCursor query = db.prepareStatement(
                            "SELECT * FROM garmin_wellness_samples WHERE metric = ? AND time_millis >= ? AND time_millis < ? AND device_salt = ? ORDER BY time_millis");
                    ArrayList list;
                    try {
                        // bindString takes the value first and the index second, the reverse of
                        // bindLong's argument order.
                        query.bindString(metric, 1);
                        query.bindLong(2, startTime);
                        query.bindLong(3, endTime);
                        query.bindString(from, 4);
                        // Column indexes are looked up by name once, before stepping, because
                        // SELECT * leaves their positions to the table layout.
                        int columnMetric = CursorUtil.getColumnIndex(query, "metric");
                        int columnTime = CursorUtil.getColumnIndex(query, "time_millis");
                        int columnValue = CursorUtil.getColumnIndex(query, "value");
                        int columnDeviceSalt = CursorUtil.getColumnIndex(query, "device_salt");
                        list = new ArrayList();
                        // Each step reads one row; an empty range returns an empty list, not null.
                        while (query.step()) {
                            list.add(new WellnessSample(query.getString(columnMetric), query.getLong(columnTime), query.getLong(columnValue), query.getString(columnDeviceSalt)));
                        }
                    } finally {
                        // The statement is closed even when binding or reading fails, and the
                        // exception still propagates.
                        query.close();
                    }
                    return list;
            }
        } catch (Throwable thrown) {
            // The rethrow keeps the original exception type and only hides its checked type from
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
