/*
 * Runs one request and reply exchange with a watch over a line-based text link. sendCommand calls
 * exchange and turns a LineTooLongException into a CommandFailure and any other IOException into
 * ConnectionLost. exchange encodes the command as one space-separated line, writes and flushes it,
 * then reads reply lines until an error line or the caller's classifier settles the result.
 * flushSegment is a separate static helper that closes out an accumulated workout segment by
 * attaching the buffered samples and laps and then resetting the buffers.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WatchCommandSession {
    public final BluetoothConnection link;
    public final SessionOffer responseParser;
    public final LineReader lineReader;
    public final LineWriter lineWriter;

    public WatchCommandSession(BluetoothConnection link, SessionOffer responseParser, LineReader lineReader, LineWriter lineWriter) {
        this.link = link;
        this.responseParser = responseParser;
        this.lineReader = lineReader;
        this.lineWriter = lineWriter;
    }

    /** Closes the RFCOMM link (its socket); failures are ignored by the closer. */
    public void close() {
        ((Function0) link.closer).invoke();
    }

    /**
     * If the holder has no workout, nothing is added, but the holder and both lists are still
     * reset. toList snapshots the lists, so clearing them afterwards leaves the stored workout's
     * samples and laps intact.
     */
    public static final void flushSegment(ResultHolder resultHolder, ArrayList samples, ArrayList laps, ArrayList workouts) {
        WearLinkWorkout wearLinkWorkout = (WearLinkWorkout) resultHolder.value;
        if (wearLinkWorkout != null) {
            workouts.add(WearLinkWorkout.copy(wearLinkWorkout, null, CollectionsKt.toList(samples), CollectionsKt.toList(laps), 63));
        }
        resultHolder.value = null;
        samples.clear();
        laps.clear();
    }

    public final CommandResult sendCommand(AndroidUtils command, Function1 replyClassifier) {
        CommandResult result;
        try {
            return exchange(command, replyClassifier);
        } catch (LineTooLongException e) {
            String message;
            // A null exception message falls back to the text line too long.
            result = new CommandFailure((message = e.getMessage()) == null ? "line too long" : message);
        } catch (IOException e) {
            result = ConnectionLost.INSTANCE;
        }
        return result;
    }

    public final CommandResult exchange(AndroidUtils command, Function1 replyClassifier) throws IOException {
        BufferedWriter bufferedWriter = this.lineWriter.writer;
        UUID uuid = ProtocolCodec.PROTOCOL_UUID;
        String str;
        // Each known command type maps to one keyword followed by its arguments separated by
        // single spaces; an unrecognised command logs through Logger.noBranch and returns null
        // without writing anything.
        if (command.equals(Ping.INSTANCE)) {
            str = "PING";
        } else {
            if (command instanceof PhoneActive) {
                str = "PHONE_ACTIVE " + ((PhoneActive) command).state;
            } else if (command instanceof WorkoutsSince) {
                WorkoutsSince workoutsSince = (WorkoutsSince) command;
                str = "WO_SINCE " + workoutsSince.since + " " + BaseCallback.clamp(5, 1, 5);
            } else if (command instanceof SetPref) {
                SetPref setPref = (SetPref) command;
                str = "SET_PREF " + setPref.key + " " + setPref.value;
            } else if (command.equals(GetPref.INSTANCE)) {
                str = "GET_PREF";
            } else if (command instanceof LiveHeartRate) {
                str = Messages.concat("HR_LIVE ", BaseCallback.clamp(5, 1, 10));
            } else if (command instanceof SinceQuery) {
                SinceQuery sinceQuery = (SinceQuery) command;
                str = "SINCE " + sinceQuery.start + " " + sinceQuery.end + " " + BaseCallback.clamp(2000, 1, 2000);
            } else if (command instanceof PutDayAction) {
                int formatVersion = FieldFormat.VERSION;
                String[] elements = new String[10];
                elements[0] = "PUT_DAY";
                Day day = ((PutDayAction) command).day;
                elements[1] = String.valueOf(day.date);
                elements[2] = FieldFormat.format(day.steps);
                elements[3] = FieldFormat.format(day.distance);
                elements[4] = FieldFormat.format(day.calories);
                elements[5] = FieldFormat.format(day.activeMinutes);
                elements[6] = FieldFormat.format(day.restingHeartRate);
                elements[7] = FieldFormat.format(day.sleepMinutes);
                elements[8] = FieldFormat.format(day.floors);
                elements[9] = FieldFormat.format(day.stress);
                // Yields ten tokens: PUT_DAY, the date, then eight day metrics in fixed order,
                // each formatted through FieldFormat.format.
                str = CollectionUtils2.joinToString(ArrayUtils.listOf(elements), " ", null, null, null, 62);
            } else {
                Logger.noBranch();
                return null;
            }
        }
        bufferedWriter.write(str);
        bufferedWriter.write("\n");
        // Flushing pushes the buffered line onto the link before the blocking read below; without
        // it the watch might never receive the command.
        bufferedWriter.flush();
        // Read reply lines until one of them decides the outcome.
        while (true) {
            String line = this.lineReader.readLine();
            // A null line means the stream ended, reported as ConnectionLost.
            if (line == null) {
                return ConnectionLost.INSTANCE;
            }
            TextRanges parsedResponse = ProtocolCodec.parseResponse(line);
            // Protocol error lines are caught before the classifier sees them, so they end the
            // exchange with a RemoteError whatever the classifier would say.
            if (parsedResponse instanceof ErrorResult) {
                return new RemoteError(((ErrorResult) parsedResponse).code);
            }
            ReplyKind reply = (ReplyKind) replyClassifier.invoke(line);
            // IgnoredReply and DayNotOkValue both fall through to read the next line; DayOkValue,
            // ErrorReply or any other kind ends the loop.
            if (!Intrinsics.areEqual(reply, IgnoredReply.INSTANCE)) {
                if (reply instanceof DayOkValue) {
                    return new CommandSuccess(((DayOkValue) reply).payload);
                }
                if (!Intrinsics.areEqual(reply, DayNotOkValue.INSTANCE)) {
                    if (reply instanceof ErrorReply) {
                        return new CommandFailure(((ErrorReply) reply).message);
                    }
                    Logger.noBranch();
                    return null;
                }
            }
        }
    }
}
