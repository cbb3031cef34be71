/*
 * Parses a location string, not a colour. After a prefix check it reads comma-separated
 * coordinates that come before any '?' or ';', then scans the query parameters for coordinates and
 * a label. Path coordinates win over query coordinates unless they are (0, 0) or absent, and the
 * altitude is kept only when the path coordinates are used. The result is null when neither
 * coordinates nor a label are found.
 */
package unnamed;

import kotlin.Pair;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class CssColorParser {

    public static final RegexMatcher QUERY_PATTERN = new RegexMatcher("");

    public static ParsedLocation parseCssColor(String s) {
        try {
            final Double zero = 0.0;
            final String trimmed = StringUtils.trim(s).toString();
            if (trimmed.regionMatches(true, 0, "", 0, 4)) {
                final String rest = trimmed.substring(4);
                final String coordinates = StringUtils.substringBefore(StringUtils.substringBefore(rest, '?'), ';');
                final String query = StringUtils.substringAfter(rest, '?', "");
                // Non-numeric parts become null entries, so "1.5,abc" gives values [1.5, null].
                // Because of this, getOrNull returns null for both missing and malformed
                // coordinates.
                final List<String> parts = StringUtils.split(coordinates, new char[] { ',' }, 0, 6);
                final ArrayList<Double> values = new ArrayList<>(IterableUtils.sizeOrDefault(parts, 10));
                for (final String part : parts) {
                    values.add(DoubleParser.toDoubleOrNull(StringUtils.trim(part).toString()));
                }
                final Pair position = Utils.createLatLng((Double) CollectionUtils2.getOrNull(0, values), (Double) CollectionUtils2.getOrNull(1, values));
                final Double altitude = (Double) CollectionUtils2.getOrNull(2, values);
                final List<String> rawParams = StringUtils.split(query, new char[] {}, 0, 6);
                final ArrayList<String> params = new ArrayList<>();
                // Empty pieces from the query split are dropped.
                for (final String next : rawParams) {
                    if (next.length() > 0) {
                        params.add(next);
                    }
                }
                Pair latlng = null;
                String label = null;
                for (final String param : params) {
                    String key = StringUtils.substringBefore(param, '=');
                    String value = StringUtils.substringAfter(param, '=', "");
                    // If URLDecoder rejects a value with IllegalArgumentException, the raw value
                    // is kept.
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (final IllegalArgumentException ex) {}
                    String newLabel;
                    if (key.equals("")) {
                        // A QUERY_PATTERN match takes coordinates from groups 1 and 2 and a label
                        // from group 3; a blank group 3 keeps the earlier label. A value that does
                        // not match becomes the label only if no label is set yet.
                        final MatchData match = QUERY_PATTERN.match(value);
                        if (match == null) {
                            if (label != null) {
                                continue;
                            }
                            newLabel = Utils.trimToNull(value);
                        } else {
                            latlng = Utils.createLatLng(DoubleParser.toDoubleOrNull((String) ((GroupList) match.groupValues()).get(1)), DoubleParser.toDoubleOrNull((String) ((GroupList) match.groupValues()).get(2)));
                            newLabel = Utils.trimToNull((String) ((GroupList) match.groupValues()).get(3));
                            if (newLabel == null) {
                                continue;
                            }
                        }
                    } else {
                        // A bare "(label)" parameter names the location unless a label is already known.
                        if (value.length() != 0 || !key.startsWith("(") || !key.endsWith(")") || label != null) {
                            continue;
                        }
                        try {
                            key = URLDecoder.decode(key, "UTF-8");
                        } catch (final IllegalArgumentException ex) {}
                        // The outer parentheses are removed after decoding, so the key "(Home)"
                        // becomes the label Home; a blank result leaves the label null.
                        if (key.length() >= 2 && StringUtils.startsWith(key, "(") && StringUtils.endsWith(key, ")")) {
                            key = key.substring(1, key.length() - 1);
                        }
                        newLabel = Utils.trimToNull(key);
                    }
                    label = newLabel;
                }
                // Example: a path of "1.5,2.5" replaces any query coordinates, while a path of
                // "0,0" lets the query coordinates stand.
                if (!Intrinsics.areEqual(position, new Pair(zero, zero)) && position != null) {
                    latlng = position;
                }
                if (latlng != null || label != null) {
                    final Double latitude = latlng != null ? (Double) latlng.getFirst() : null;
                    final Double longitude = latlng != null ? (Double) latlng.getSecond() : null;
                    // The altitude belongs to the path coordinates, so it is dropped when the
                    // query supplied the final position.
                    final Double alt = latlng != null && latlng.equals(position) ? altitude : null;
                    return new ParsedLocation(latitude, longitude, alt, label);
                }
            }
            return null;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
