/*
 * Performs a one-line hello exchange with a watch over a BluetoothConnection and maps the reply to
 * a CommandResult. performHandshake sends one hello and reads one reply. negotiateWithFallback
 * first offers the highest local version; on a VersionRange reply it may close the link, open a
 * second one through openSecond and try once more with a lower version. clampVersion closes a
 * successful session whose version lies outside the local range. When no retry happens, a result
 * other than success leaves the first link open for the caller, while a failed retry closes the
 * second link.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class VersionHandshake {
    /**
     * Local version bounds, read with h as the lowest and i as the highest accepted version.
     */
    public static final ks1 DEFAULT_VERSION_RANGE = new ks1(5, 5, 1);

    // Closes an opened session whose version lies outside the range and reports that version instead.
    public static CommandResult clampVersion(CommandResult input, ks1 value) {
        CommandResult presetResult = input;

        int versionFromWatch;
        if (input instanceof CommandSuccess) {
            int minValue = value.h;

            int maxValue = value.i;

            WatchCommandSession watchCommandSession = (WatchCommandSession) ((CommandSuccess) input).payload;
            versionFromWatch = watchCommandSession.responseParser.version;

            // Bounds are inclusive: a version equal to either end is kept, and the session stays
            // open.
            if (minValue <= versionFromWatch && versionFromWatch <= maxValue) {
                return input;
            }

            BluetoothConnection link = watchCommandSession.link;
            link.getClass();

            // Errors while closing are swallowed, so the VersionRange is still returned.
            try {
                Function0 closer = (Function0) link.closer;
                closer.invoke();
            } catch (Throwable e) {
            }
            // The version is reported as a one-value range so that callers see the watch's
            // version.
            presetResult = new VersionRange(versionFromWatch, versionFromWatch);
        }

        return presetResult;
    }

    public static CommandResult negotiateWithFallback(BluetoothConnection link, HelloMessage first, kotlin.jvm.functions.Function0 openSecond) {
        ks1 oneOf = DEFAULT_VERSION_RANGE;

        int maxLocal = oneOf.i;
        HelloMessage localZero = HelloMessage.withVersion(first, maxLocal);
        CommandResult r1 = performHandshake(link, localZero);

        VersionRange range = r1 instanceof VersionRange ? (VersionRange) r1 : null;
        Integer fallback = null;
        if (range != null) {
            // w is the highest version both sides allow, and it is kept only if it is not below
            // either lower bound. For example, local bounds 3 and 5 with watch bounds 2 and 4 give
            // w = min(5, 4) = 4, and 4 ≥ max(3, 2) = 3, so 4 is tried.
            int w = Math.min(maxLocal, new ks1(range.min, range.max, 1).i);
            if (w >= Math.max(oneOf.h, range.min)) {
                fallback = w;
            }
        }
        // Retries once on a newly opened link when the watch only accepts a lower version than offered.
        if (fallback != null && fallback.intValue() < localZero.protocolVersion) {
            try {
                ((Function0) link.closer).invoke();
            } catch (Throwable e) {
            }
            // The second link is opened only after the first one has been closed.
            BluetoothConnection second = (BluetoothConnection) openSecond.invoke();
            HelloMessage withOld = HelloMessage.withVersion(localZero, fallback);
            // The retry result is also checked against the local bounds.
            CommandResult r2 = clampVersion(performHandshake(second, withOld), oneOf);
            if (!(r2 instanceof CommandSuccess)) {
                try {
                    ((Function0) second.closer).invoke();
                } catch (Throwable e) {
                }
            }
            return r2;
        }
        // Without a fallback, the first link is closed here only through clampVersion's range
        // check.
        return clampVersion(r1, oneOf);
    }

    public static CommandResult performHandshake(BluetoothConnection link, HelloMessage first) {
        // The default result, returned when the reply stream ends (readLine gives null) or when an
        // IOException occurs.
        CommandResult reader = ConnectionLost.INSTANCE;
        InputStream input = (InputStream) link.input;
        LineReader read = new LineReader();
        read.input = input;
        read.lineBuffer = new byte[512];
        read.readBuffer = new byte[4096];

        LineWriter writeThis = new LineWriter((OutputStream) link.output);
        BufferedWriter task = (BufferedWriter) writeThis.writer;

        try {
            String text = ProtocolCodec.formatHello(first);

            task.write(text);
            task.write("\n");
            // Flushing before reading makes sure the hello has left the buffer before the reply is
            // awaited.
            task.flush();

            String x = read.readLine();

            if (x == null) {
                return reader;
            }

            TextRanges albumCollector = ProtocolCodec.parseResponse(x);

            if (albumCollector == null) {
                // Only the first 40 characters of an unparsable reply go into the message.
                String msg = "unexpected reply to hello: ".concat(StringsKt.take(x, 40));

                return new CommandFailure(msg);
            }
            if (albumCollector instanceof SessionOffer) {
                SessionOffer offer = (SessionOffer) albumCollector;

                // The session takes over the link, reader and writer, so after success the caller
                // must use them through the session.
                WatchCommandSession albumState = new WatchCommandSession(link, offer, read, writeThis);

                return new CommandSuccess(albumState);
            }
            // A bare PENDING: the wearer has yet to allow this phone on the watch.
            if (albumCollector.equals(PendingResponse.INSTANCE)) {
                return WaitingForWearer.INSTANCE;
            }
            if (albumCollector instanceof Unauthorized) {
                UnauthorizedReason reason = ((Unauthorized) albumCollector).reason;
                return new Rejected(reason);
            }
            if (albumCollector instanceof VersionRangeMessage) {
                int min = ((VersionRangeMessage) albumCollector).min;
                int max = ((VersionRangeMessage) albumCollector).max;

                return new VersionRange(min, max);
            }
            if (!(albumCollector instanceof ErrorResult)) {
                // Any reply type not handled above throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            ErrorCode code = ((ErrorResult) albumCollector).code;
            return new RemoteError(code);
        } catch (LineTooLongException reject) {
            String timeString = reject.getMessage();
            // A LineTooLongException with no message still gets a text.
            String albumName = timeString == null ? "line too long" : timeString;
            reader = new CommandFailure(albumName);
        } catch (IOException e) {
        }

        // reader is either ConnectionLost or the CommandFailure from an over-long line.
        return reader;
    }
}
