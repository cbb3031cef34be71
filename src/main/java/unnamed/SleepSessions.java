/*
 * Converts an estimated sleep session into a Health Connect SleepSessionRecord. Stages are sorted,
 * clipped to the session bounds and to the end of the last converted segment, and mapped to record
 * stage codes. A stage that starts exactly where a segment with the same code ends is merged into
 * it. A record is returned only if some converted segment carries a code from SLEEP_STAGES;
 * otherwise the result is null.
 */
package unnamed;

import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class SleepSessions {
    public static final LocalTime NIGHT_START;
    public static final LocalTime NAP_START;
    // A session is only built when it contains at least one of these stage types.
    public static final Set SLEEP_STAGES = ArrayUtils2.toSet(new Integer[]{4, 5, 6});

    static {
        LocalTime of = LocalTime.of(18, 0);
        NIGHT_START = of;
        LocalTime of2 = LocalTime.of(14, 0);
        NAP_START = of2;
    }

    public static final SleepSessionRecord buildSleepSession(SleepInput session, ZoneOffset zoneOffset, String clientRecordId, long clientRecordVersion, String title) {
        Instant end = session.end;
        Instant start = session.start;
        ArrayList convertedStages = new ArrayList();
        Iterator iterator = CollectionUtils2.sorted(session.stages, new StageComparator((byte) 25)).iterator();
        while (iterator.hasNext()) {
            EstimatedStage stage = (EstimatedStage) iterator.next();
            Instant startTimeLeftBound = stage.start;
            StageSegment lastConvertedStage = (StageSegment) CollectionUtils2.last(convertedStages);
            Instant lastEndTime = lastConvertedStage != null ? lastConvertedStage.end : null;
            // With no converted segment yet, the session start serves as the previous end.
            if (lastEndTime == null) {
                lastEndTime = start;
            }
            // Clip the stage to the session and keep it from overlapping the previous one.
            Instant actualStart = (Instant) Ranges.max(startTimeLeftBound, Ranges.max(start, lastEndTime));
            Instant actualEnd = (Instant) Ranges.min(stage.end, end);
            // Example: in a session from 22:00 to 06:00 whose last segment ended at 23:30, a stage
            // from 23:00 to 00:15 becomes 23:30 to 00:15, while a stage ending at or before 23:30
            // is dropped.
            if (actualStart.isBefore(actualEnd)) {
                // Ordinal 3 keeps the default code 6; ordinals 0, 1, 2 and 4 map to 1, 4, 5 and 0.
                int convertedType = 6;
                switch (stage.type.ordinal()) {
                    case 0:
                        convertedType = 1;
                        break;
                    case 1:
                        convertedType = 4;
                        break;
                    case 2:
                        convertedType = 5;
                        break;
                    case 3:
                        break;
                    case 4:
                        convertedType = 0;
                        break;
                    default:
                        // Any other ordinal calls WhenBranches.noMatch and then returns null for
                        // the whole session.
                        WhenBranches.noMatch();
                        return null;
                }
                StageSegment prev = (StageSegment) CollectionUtils2.last(convertedStages);
                // A new segment starts unless the previous one has the same code and ends exactly
                // where this one starts.
                if (prev == null || prev.stage != convertedType || !Objects.equals(prev.end, actualStart)) {
                    convertedStages.add(new StageSegment(actualStart, actualEnd, convertedType));
                } else {
                    // Extend the previous segment of the same type instead of adding a new one.
                    convertedStages.set(convertedStages.size() - 1, new StageSegment(prev.start, actualEnd, convertedType));
                }
            }
        }
        if (!convertedStages.isEmpty()) {
            int size = convertedStages.size();
            // Scans for the first segment whose code is in SLEEP_STAGES; finding one builds the
            // record and returns at once.
            for (int index = 0; index < size; index++) {
                Integer stageType = ((StageSegment) convertedStages.get(index)).stage;
                if (SLEEP_STAGES.contains(stageType)) {
                    Object recordField = SleepSessionRecord.Companion;
                    Device device = new Device(Device.TYPE_PHONE, null, null);
                    Metadata metadata = Metadata.manualEntry(clientRecordId, clientRecordVersion, device);
                    // The record spans the session's own start and end, not the segments', and
                    // uses the same offset for both; its metadata marks a manual entry from a
                    // phone with the given client record id and version.
                    return new SleepSessionRecord(start, zoneOffset, end, zoneOffset, metadata, "Sleep", title, StageSegment.toStages(convertedStages));
                }
            }
        }
        // Reached when no stage survives clipping or none maps to a sleep stage code.
        return null;
    }
}
