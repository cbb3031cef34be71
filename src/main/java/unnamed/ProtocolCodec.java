/*
 * Formats and parses lines of a space-separated text protocol. Outgoing HELLO and status lines are
 * built from message objects, with "-" written for each absent optional field. Incoming lines are
 * split into non-empty words by splitWords and checked field by field, and each parser returns
 * null for any line it does not accept. Free text such as display names goes through sanitize
 * before it is sent or kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProtocolCodec {

    public static final UUID PROTOCOL_UUID;

    static {
        PROTOCOL_UUID = UUID.fromString("");
    }

    /** Replaces whitespace and control characters with spaces before normalising the text. */
    public static String sanitize(String s) {
        final ArrayList<Character> list = new ArrayList<>(s.length());
        int n = 0;
        while (true) {
            final int length = s.length();
            char c = ' ';
            if (n >= length) {
                break;
            }
            final char ch = s.charAt(n);
            // DEL is excluded along with every character below space, so each control character
            // maps to a space; for example, the tab in "a\tb" yields "a b".
            if (!CollectionUtils.isWhitespace(ch) && ch >= ' ' && ch != '\u007f') {
                c = ch;
            }
            list.add(c);
            ++n;
        }
        // Empty pieces left by the split are dropped before the rest are joined with single
        // spaces, and the result is then limited to 48 characters by StringUtils.take.
        final List<String> iterable = StringUtils.split(CollectionUtils2.joinToString(list, "", null, null, null, 62), new char[0], 0, 6);
        final List<String> list2 = new ArrayList<>();
        for (final String next : iterable) {
            if (next.length() > 0) {
                list2.add(next);
            }
        }
        return StringUtils.take(CollectionUtils2.joinToString(list2, " ", null, null, null, 62), 48);
    }

    /**
     * Trims, splits and drops empty pieces, so a blank line gives an empty list; the parsers below
     * all work on this word list.
     */
    public static ArrayList<String> splitWords(String s) {
        final List<String> iterable = StringUtils.split(StringUtils.trim(s).toString(), new char[0], 0, 6);
        final ArrayList<String> list = new ArrayList<>();
        for (final String next : iterable) {
            if (next.length() > 0) {
                list.add(next);
            }
        }
        return list;
    }

    /**
     * Capabilities are sorted before joining, so the line does not depend on set iteration order;
     * an empty set is written as "-". Example: version 2 with {b, a} gives "HELLO 2 a,b", followed
     * by the client id and the sanitized display name.
     */
    public static String formatHello(final HelloMessage message) {
        final int version = message.protocolVersion;
        final Set capabilities = message.capabilities;
        String s;
        if (capabilities.isEmpty()) {
            s = "-";
        }
        else {
            s = CollectionUtils2.joinToString(CollectionUtils2.sorted(capabilities), ",", null, null, null, 62);
        }
        return "HELLO " + version + " " + s + " " + message.clientId + " " + sanitize(message.displayName);
    }

    /**
     * Writes the fields in a fixed order separated by single spaces, with "-" for each null
     * optional field. Both axis arrays must hold at least three values, or the indexing throws.
     */
    public static String formatStatus(final WatchStatus rawRecord) {
        final StringBuilder sb = new StringBuilder(96);
        sb.append("");
        sb.append(rawRecord.sequence);
        sb.append(' ');
        sb.append(rawRecord.state.key);
        sb.append(' ');
        sb.append(rawRecord.level);
        sb.append(' ');
        sb.append(rawRecord.mode);
        sb.append(' ');
        sb.append(rawRecord.count);
        sb.append(' ');
        sb.append(rawRecord.flags);
        sb.append(' ');
        final Object note = rawRecord.note;
        sb.append(note == null ? "-" : note);
        sb.append(' ');
        final Object detail = rawRecord.detail;
        sb.append(detail == null ? "-" : detail);
        sb.append(' ');
        sb.append(rawRecord.total);
        for (int i = 0; i < 3; ++i) {
            sb.append(' ');
            sb.append(rawRecord.primaryAxes[i]);
        }
        for (int j = 0; j < 3; ++j) {
            sb.append(' ');
            sb.append(rawRecord.secondaryAxes[j]);
        }
        sb.append(' ');
        final Object tag = rawRecord.tag;
        sb.append(tag == null ? "-" : tag);
        sb.append(' ');
        final Object label = rawRecord.label;
        sb.append(label == null ? "-" : label);
        sb.append(' ');
        final Object code = rawRecord.code;
        sb.append(code != null ? code : "-");
        return sb.toString();
    }

    /**
     * Empty strings are rejected. Character.isLetterOrDigit accepts Unicode letters and digits,
     * not only ASCII; the underscore is also allowed.
     */
    public static boolean isWord(final String s) {
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                final char ch = s.charAt(i);
                if (!Character.isLetterOrDigit(ch) && ch != '_') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * There are three outcomes. "-" gives an OptionalOffset holding null for a slot that is
     * explicitly empty. An integer gives an OptionalOffset with that value. Anything else gives
     * null for a malformed slot.
     */
    public static OptionalOffset parseSlot(final String s) {
        if (Intrinsics.areEqual(s, "-")) {
            return new OptionalOffset(null);
        }
        final Integer value = NumberParser.toIntOrNull(s);
        if (value != null) {
            final int intValue = value;
            return new OptionalOffset(intValue);
        }
        return null;
    }

    /**
     * Accepts "END <count> <flag>", where count is a non-negative int and flag is exactly "0" or
     * "1"; any words after the third are ignored. Example: "END 5 1" gives 5 and true, while "END
     * -1 0" and "END 5 2" give null.
     */
    public static EndMessage parseEnd(final String s) {
        final ArrayList<String> splitWords = splitWords(s);
        if (splitWords.size() < 3 || !Intrinsics.areEqual(splitWords.get(0), "END")) {
            return null;
        }
        final Integer count = NumberParser.toIntOrNull(splitWords.get(1));
        if (count == null) {
            return null;
        }
        final int intValue = count;
        final String flag = splitWords.get(2);
        boolean b;
        if (Intrinsics.areEqual(flag, "0")) {
            b = false;
        }
        else {
            if (!Intrinsics.areEqual(flag, "1")) {
                return null;
            }
            b = true;
        }
        if (intValue < 0) {
            return null;
        }
        return new EndMessage(intValue, b);
    }

    public static TextRanges parseResponse(final String s) {
        final ArrayList<String> splitWords = splitWords(s);
        if (splitWords.isEmpty()) {
            return null;
        }
        final String command = splitWords.get(0);
        // The switch is on the command's hash code and each case checks again with equals, so a
        // different word with the same hash still yields null.
        switch (command.hashCode()) {
            default: {
                return null;
            }
            case 1069590712: {
                // VERSION needs exactly two ints with 1 <= min <= max, so "VERSION 3 2" and
                // "VERSION 0 4" both yield null.
                if (!command.equals("VERSION") || splitWords.size() != 3) {
                    return null;
                }
                final Integer min = NumberParser.toIntOrNull(splitWords.get(1));
                if (min == null) {
                    return null;
                }
                final int n = min;
                final Integer max = NumberParser.toIntOrNull(splitWords.get(2));
                if (max == null) {
                    return null;
                }
                final int intValue = max;
                if (n < 1 || intValue < n) {
                    return null;
                }
                return new VersionRangeMessage(n, intValue);
            }
            case 66247144: {
                if (!command.equals("ERROR") || splitWords.size() != 2) {
                    return null;
                }
                final String key = splitWords.get(1);
                // Searches ErrorCode.entries in order for a matching key; an unknown key yields
                // null, not an error result.
                final Iterator iterator = ErrorCode.entries.iterator();
                Object next;
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    if (((ErrorCode) next).key.equals(key)) {
                        break;
                    }
                }
                final ErrorCode errorCode = (ErrorCode) next;
                if (errorCode != null) {
                    return new ErrorResult(errorCode);
                }
                return null;
            }
            case 35394935: {
                // PENDING is accepted only when it is the only word on the line.
                if (!command.equals("PENDING") || splitWords.size() != 1) {
                    return null;
                }
                return PendingResponse.INSTANCE;
            }
            case 2524: {
                // Session offer: word 1 is the version, word 2 the capability list, and the
                // remaining words form the display name.
                if (!command.equals("") || splitWords.size() < 3) {
                    return null;
                }
                final Integer version = NumberParser.toIntOrNull(splitWords.get(1));
                if (version == null) {
                    return null;
                }
                final int intValue2 = version;
                final String capabilityList = splitWords.get(2);
                Set set;
                if (Intrinsics.areEqual(capabilityList, "-")) {
                    set = EmptySetValue.INSTANCE;
                }
                else {
                    final List<String> parts = StringUtils.split(capabilityList, new char[] { ',' }, 0, 6);
                    // Every comma-separated capability must pass isWord, so an empty piece, as in
                    // "a,,b", rejects the whole line.
                    boolean allWords = true;
                    for (final String part : parts) {
                        if (!isWord(part)) {
                            allWords = false;
                            break;
                        }
                    }
                    set = allWords ? CollectionUtils2.toSet(parts) : null;
                }
                if (set == null) {
                    return null;
                }
                // Without the marker capability tested here, the name starts at word 3 and there
                // is no timestamp. With the marker, word 3 must parse as a base-10 long, the
                // marker is removed from the set and the name starts at word 4. If word 3 is
                // missing or not numeric, the result is null.
                if (!set.contains("")) {
                    return new SessionOffer(intValue2, set, sanitize(CollectionUtils2.joinToString(CollectionUtils2.drop(splitWords, 3), " ", null, null, null, 62)), null);
                }
                final String rawTimestamp = (String) CollectionUtils2.getOrNull(3, splitWords);
                if (rawTimestamp != null) {
                    final Long timestamp = NumberParser.toLongOrNull(rawTimestamp, 10);
                    if (timestamp != null) {
                        return new SessionOffer(intValue2, kotlin.collections.SetsKt.minus(set, ""), sanitize(CollectionUtils2.joinToString(CollectionUtils2.drop(splitWords, 4), " ", null, null, null, 62)), timestamp);
                    }
                }
                return null;
            }
            case -1356775180: {
                if (!command.equals("UNAUTHORIZED") || splitWords.size() != 2) {
                    return null;
                }
                final String key = splitWords.get(1);
                // Same lookup as for ERROR, over UnauthorizedReason.entries.
                final Iterator iterator2 = UnauthorizedReason.entries.iterator();
                Object next3;
                while (true) {
                    if (!iterator2.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = iterator2.next();
                    if (((UnauthorizedReason) next3).key.equals(key)) {
                        break;
                    }
                }
                final UnauthorizedReason reason = (UnauthorizedReason) next3;
                if (reason != null) {
                    return new Unauthorized(reason);
                }
                return null;
            }
        }
    }

    /**
     * Needs at least three words: the first must match the expected keyword, the second must be a
     * long above 0 and the third an int from 25 to 250 inclusive. For example, a third word of 251
     * or a second word of 0 yields null.
     */
    public static ParsedTimestamp parseTicket(final String s) {
        final ArrayList<String> splitWords = splitWords(s);
        if (splitWords.size() >= 3 && Intrinsics.areEqual(splitWords.get(0), "")) {
            final Long time = NumberParser.toLongOrNull(splitWords.get(1));
            if (time == null) {
                return null;
            }
            final long longValue = time;
            final Integer value = NumberParser.toIntOrNull(splitWords.get(2));
            if (value == null) {
                return null;
            }
            final int intValue = value;
            if (longValue > 0L && 25 <= intValue && intValue < 251) {
                return new ParsedTimestamp(intValue, longValue);
            }
            return null;
        }
        else {
            return null;
        }
    }
}
