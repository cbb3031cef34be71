/*
 * A single callback type whose behaviour is chosen by the mode byte given at construction, with
 * every mode working on the same shared list. Modes 0, 1, 3 and 4 treat the list as Compose
 * Placeables and place each one at the origin of the PlacementScope passed in. Mode 2 treats the
 * list as Day payloads and sends them to a WatchCommandSession. Any other mode uses the list to
 * collect protocol text lines. In that mode an END line is parsed for a cursor and checked against
 * the number of lines gathered, which produces a success or an error value.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;
import java.util.ArrayList;

public final class LineReplyHandler implements ValueCallback {
    /**
     * Picks the branch of invoke and decides what the list and the argument are cast to. Any value
     * outside 0 to 4 selects the line-collecting branch.
     */
    public final byte mode;
    /**
     * Kept as the caller's own reference, so lines appended in the default mode are visible to
     * whoever built this handler.
     */
    public final ArrayList lines;

    public LineReplyHandler(ArrayList lines, byte mode) {
        this.mode = mode;
        this.lines = lines;
    }

    @Override
    public final Object invoke(Object param) {
        Object result = null;
        EndCursor endCursor = null;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            // Places every Placeable at (0, 0) with zIndex 0, so all children overlap at the
            // top-left corner.
            case 0: {
                PlacementScope scope = (PlacementScope) param;
                int size = lines.size();
                for (int i = 0; i < size; i++) {
                    scope.place((Placeable) lines.get(i), 0, 0, 0f);
                }
                return unit;
            }
            // placeRelative mirrors x in right-to-left layouts, so an x of 0 lines each child up
            // with the start edge in either direction.
            case 1: {
                PlacementScope scope2 = (PlacementScope) param;
                int size2 = lines.size();
                for (int j = 0; j < size2; j++) {
                    scope2.placeRelative((Placeable) lines.get(j), 0, 0, 0f);
                }
                return unit;
            }
            case 2: {
                WatchCommandSession session = (WatchCommandSession) param;
                // Sends each payload in turn and stops at the first reply that is not a success
                for (Day payload : (ArrayList<Day>) lines) {
                    // Each Day is sent as a PutDayAction, with a new ReplyReader built with mode 0
                    // for every payload.
                    CommandResult cmdRes = session.sendCommand(new PutDayAction(payload), new ReplyReader((byte) 0));
                    if (!(cmdRes instanceof CommandSuccess)) {
                        result = cmdRes;
                        break;
                    }
                }
                // An empty list, or a run where every reply succeeds, yields CommandSuccess
                // wrapping Unit. Otherwise the first non-success result is returned unchanged, and
                // later payloads are never sent.
                return result == null ? new CommandSuccess(unit) : result;
            }
            case 3: {
                PlacementScope scope3 = (PlacementScope) param;
                int size3 = lines.size();
                for (int k = 0; k < size3; k++) {
                    // Like mode 0, but each child gets a graphics layer whose block changes
                    // nothing.
                    scope3.placeWithLayer((Placeable) lines.get(k), 0, 0, 0f, layer -> Unit.INSTANCE);
                }
                return unit;
            }
            case 4: {
                PlacementScope scope4 = (PlacementScope) param;
                int size4 = lines.size();
                for (int m = 0; m < size4; m++) {
                    scope4.placeRelative((Placeable) lines.get(m), 0, 0, 0f);
                }
                return unit;
            }
            default: {
                String line = (String) param;
                // A null line throws NullPointerException here, before any parsing starts.
                line.getClass();
                ReplyKind resultLine;
                // parseEnd is called twice on the same string: the first result only decides
                // whether this is an END line, and the second supplies lineCount and detail.
                if (ProtocolCodec.parseEnd(line) != null) {
                    EndMessage endInfo = ProtocolCodec.parseEnd(line);
                    if (endInfo != null) {
                        // The trimmed line is split on spaces and empty tokens are dropped, so
                        // repeated spaces do not shift positions. The fourth token, at index 3, is
                        // the cursor candidate. Example: tokens A B C D give the cursor D.
                        Iterable split = StringUtils.split(StringUtils.trim(line).toString(), new char[]{' '}, 0, 6);
                        ArrayList parts = new ArrayList();
                        for (Object element : split) {
                            Object itemObj = element;
                            if (((String) element).length() > 0) {
                                parts.add(itemObj);
                            }
                        }
                        String cursor = (String) CollectionUtils2.getOrNull(3, parts);
                        if (cursor != null) {
                            // A cursor is 1 to 40 letters, digits, '.', '_' or '-'
                            int len = cursor.length();
                            // len < 41 allows at most 40 characters.
                            boolean valid = len >= 1 && len < 41;
                            if (valid) {
                                for (int ci = 0; ci < cursor.length(); ci++) {
                                    char c = cursor.charAt(ci);
                                    // Each range is half-open: '{' follows 'z', '[' follows 'Z'
                                    // and ':' follows '9'. Any other character, including a
                                    // non-ASCII letter, voids the whole cursor.
                                    if (!('a' <= c && c < '{') && !('A' <= c && c < '[') && !('0' <= c && c < ':') && c != '.' && c != '_' && c != '-') {
                                        valid = false;
                                        break;
                                    }
                                }
                            }
                            if (!valid) cursor = null;
                            if (cursor != null) {
                                endCursor = new EndCursor(endInfo.lineCount, cursor, endInfo.detail);
                                result = endCursor;
                            }
                        }
                    }
                    // Reached when the cursor is absent, too long, has a disallowed character, or
                    // when the second parseEnd call returned null.
                    if (result == null) {
                        resultLine = new ErrorReply("END carried no cursor");
                    } else {
                        int counted = endCursor.lineCount;
                        // The END line is never appended, so lines.size() counts only the lines
                        // before it. Example: an END reporting 3 after 2 collected lines gives an
                        // error built from "END counted ", 3, " lines, ", 2 and " arrived".
                        if (counted != lines.size()) {
                            resultLine = new ErrorReply(HashUtil.formatParts("END counted ", counted, " lines, ", lines.size(), " arrived"));
                        } else {
                            // The success value holds the shared list itself together with the
                            // validated cursor and the detail from parseEnd.
                            resultLine = new DayOkValue(new CursorResult(lines, endCursor.cursor, endCursor.detail));
                        }
                    }
                    return resultLine;
                }
                // Every non-END line is kept and answered as not settled yet.
                lines.add(line);
                return DayNotOkValue.INSTANCE;
            }
        }
    }
}
