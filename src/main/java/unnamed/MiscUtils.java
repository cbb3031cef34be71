/*
 * Static helpers for unrelated jobs, plus abstract byte-conversion hooks that subclasses fill in.
 * TextChip is a Compose composable that lays out a row of chip content, a spacer and a label, and
 * it registers a restart block so recomposition can re-run it. Other helpers slice text around a
 * packed selection, pick view-model defaults from an owner, and copy object arrays with slots
 * inserted or removed. Further helpers test an instant against half-open ranges, format joined
 * blocks, match a parenthesised expression and parse hexadecimal text into bytes. The class holds
 * no mutable static fields.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Pair;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.FlowCollector;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MiscUtils {
    public static final int NONE = 0;

    public static final ArrayList combineTimeSeries(List minutes, List mets) {
        // Moved to AscentStepCap, the class the Wear OS climb sync uses.
        return AscentStepCap.combineTimeSeries(minutes, mets);
    }

    /**
     * Emits one row node holding the chip content, a padded spacer and the text label. The changed
     * and defaults masks come from the caller and are stored with the other arguments in the
     * restart block at the end.
     */
    public static final void TextChip(TextStyle style, String text, boolean active, boolean highlighted, FlowSource flowSource, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(610037202);
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(style) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(active) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(highlighted) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(flowSource) ? 16384 : 8192;
        }
        // Each parameter has its own group of bits in dirty, marking it as known changed or known
        // unchanged. The body runs unless all are unchanged and the composer allows skipping;
        // otherwise skipToGroupEnd keeps the previous output.
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            // The value 8 in defaults means highlighted was not passed, so it was marked settled
            // above and is reset to false here.
            if ((defaults & 8) != 0) {
                highlighted = false;
            }
            MeasurePolicy measurePolicy = RowLayouts.measurePolicy(Arrangements.START, DeviceHelper.CENTER_VERTICAL, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ColorScheme colorScheme = ColorScheme.DEFAULT;
            ResolvedModifier resolvedModifier = ModifierUtils.materialize(composer, colorScheme);
            // On first insertion a new layout node is created; on recomposition the existing one
            // is reused. The set calls then write its measure policy, locals, key hash and
            // modifier.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            HealthUtils.set(DeviceHelper.TOP_ALIGNED, composer, measurePolicy);
            HealthUtils.set(DeviceHelper.END_ALIGNED, composer, localMap);
            Integer num = keyHash;
            HealthUtils.set(DeviceHelper.BOTTOM_ALIGNED, composer, num);
            HealthUtils.prepare(composer);
            HealthUtils.set(DeviceHelper.START_ALIGNED, composer, resolvedModifier);
            FlowUtils.render((dirty >> 12) & 14 | 1572864 | (dirty & 896), LambdaFactory.create(1721012390, new TextChipContent(highlighted, style, text), composer), flowSource, composer, null, null, null, active);
            NetworkRequestFactory.spacer(composer, MathUtils.padding(colorScheme, 0.0f, 4.0f, 0.0f, 0.0f, 13));
            ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
            TextStyle textStyle = ((ThemeValues) composer.consume(themeKey)).typography.getBodyMedium();
            long color;
            // An active chip's label uses the theme primary color; an inactive one uses the
            // secondary color at 0.6 alpha. Each branch sits in its own replace group, so toggling
            // active swaps that group instead of misaligning slots.
            if (active) {
                composer.startReplaceGroup(1597396899);
                color = ((ThemeValues) composer.consume(themeKey)).colors.primary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1597470121);
                color = ColorUtils.withAlpha(0.6f, ((ThemeValues) composer.consume(themeKey)).colors.secondary);
                composer.endReplaceGroup();
            }
            TextSetter.show(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, (dirty >> 3) & 14, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise
        // the stored TextChipRestart re-invokes TextChip with the same arguments and masks.
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new TextChipRestart(style, text, active, highlighted, flowSource, changed, defaults);
        }
    }


    public static final String formatDuration(Duration duration) {
        return DurationText.format(duration);
    }

    public static final TextInput selectedText(TextFieldValue textFieldValue) {
        long selection = textFieldValue.selection;
        // The selection is packed into one long, and its start and end are unpacked to bound the
        // slice. A collapsed selection, where start equals end, gives an empty slice.
        return textFieldValue.text.subSequence(ParagraphSpec.start(selection), ParagraphSpec.end(selection));
    }

    public static final TextInput takeAfterSelection(TextFieldValue textFieldValue, int count) {
        long selection = textFieldValue.selection;
        int end = ParagraphSpec.end(selection);
        // Example: with end 10 and count 5, limit is 15, and for a 12-character text the min
        // clamps it to 12. The xor test detects a wrapped sum because limit's sign then differs
        // from both operands.
        int limit = end + count;
        // An overflowing sum falls back to the full text length
        return textFieldValue.text.subSequence(ParagraphSpec.end(selection), Math.min(((count ^ limit) & (end ^ limit)) < 0 ? textFieldValue.text.value.length() : limit, textFieldValue.text.value.length()));
    }

    public static final TextInput takeBeforeSelection(TextFieldValue textFieldValue, int count) {
        long selection = textFieldValue.selection;
        int start = ParagraphSpec.start(selection);
        // Example: with start 3 and count 5, limit is -2, which max clamps to 0, so the slice is
        // the first three characters.
        int limit = start - count;
        // An overflowing difference falls back to the text start
        return textFieldValue.text.subSequence(Math.max(0, ((start ^ limit) & (count ^ start)) < 0 ? 0 : limit), ParagraphSpec.start(selection));
    }

    /**
     * An owner with default view-model values supplies its own default extras. Any other owner
     * gets CreationExtras.Empty.
     */
    public static final CreationExtras resolveFontFamily(ViewModelStoreOwner viewModelStoreOwner) {
        return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    /**
     * An owner with default view-model values supplies its own default factory. Any other owner
     * gets the new-instance factory.
     */
    public static final ViewModelProvider.Factory resolveTypeface(ViewModelStoreOwner viewModelStoreOwner) {
        return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory() : ViewModelProvider.NewInstanceFactory.getInstance();
    }

    /**
     * Reads a 5-bit field: value 96 with shift 5 gives (96 >> 5) & 31 = 3. For negative values the
     * shift brings in sign bits, but the mask keeps only the low five.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Returns a new array two longer than the input. first and second land at index and index + 1,
     * and the two copy calls place the original elements before and after them.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        AppUtils.copyPrefix(0, index, 6, array, result);
        AppUtils.copyRange(index + 2, index, array.length, array, result);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Both range kinds are half-open, with start included and end excluded. A LocalDateTimeRange
     * is converted through toInstant, so a null zoneOffset makes the result depend on the system
     * default zone. Any other TimeRange goes to noMatchingBranch, and false is returned if that
     * call returns.
     */
    public static final boolean isInstantInRange(Instant instant, TimeRange range, ZoneOffset zoneOffset) {
        if (range instanceof InstantRange) {
            InstantRange instantRange = (InstantRange) range;
            return !instant.isBefore(instantRange.start) && instant.isBefore(instantRange.end);
        }
        if (!(range instanceof LocalDateTimeRange)) {
            FlowCollector.noMatchingBranch();
            return false;
        }
        LocalDateTimeRange localRange = (LocalDateTimeRange) range;
        return !instant.isBefore(toInstant(localRange.start, zoneOffset)) && instant.isBefore(toInstant(localRange.end, zoneOffset));
    }

    /**
     * An empty collection gives " }". Otherwise the items are joined with comma-newline
     * separators, normalized, and closed with "},".
     */
    public static final String formatBlock(Collection collection) {
        return collection.isEmpty() ? " }" : CollectionsKt.normalize(CollectionJoiner.join(collection, ",\n", "\n", "\n", null, 56)) + "},";
    }

    /**
     * This and formatClosedBlock join on plain commas and differ only in their closing text, "},"
     * here versus " }" there, each normalized separately.
     */
    public static final String formatOpenBlock(Collection collection) {
        return CollectionsKt.normalize(CollectionJoiner.join(collection, ",", null, null, null, 62)) + CollectionsKt.normalize("},");
    }

    public static final String formatClosedBlock(Collection collection) {
        return CollectionsKt.normalize(CollectionJoiner.join(collection, ",", null, null, null, 62)) + CollectionsKt.normalize(" }");
    }

    /**
     * Accepts value when it equals pattern outright, or when one outer pair of parentheses wraps
     * it and the trimmed inside equals pattern. Example: "( abc )" matches "abc", while "(a)(b)"
     * fails because depth returns to 0 before the last character. "abc" fails at its first
     * character.
     */
    public static final boolean matchesPattern(String value, String pattern) {
        if (value.equals(pattern)) {
            return true;
        }
        if (value.length() == 0) {
            return false;
        }
        int position = 0;
        int depth = 0;
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            int next = position + 1;
            if (position == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                depth--;
                // The outer parenthesis may only close at the last character
                if (depth == 0 && position != value.length() - 1) {
                    return false;
                }
            }
            position = next;
        }
        // The final depth check rejects unbalanced input such as "((abc)". Only one layer is
        // stripped, so "((abc))" compares "(abc)" with "abc" and fails.
        return depth == 0 && MathUtils.areEqual(StringTrimmer.trim(value.substring(1, value.length() - 1)).toString(), pattern);
    }

    /**
     * Whitespace is stripped first, so "0a ff" parses as "0aff" into two bytes, 10 and -1 (0xff as
     * a signed byte). Input rejected by HEX_STRING returns null rather than throwing, and input
     * that is empty after stripping returns an empty array.
     */
    public static byte[] parseHex(String input) {
        String hex = HexPatterns.WHITESPACE.replace(input, "");
        if (!HexPatterns.HEX_STRING.matches(hex)) {
            return null;
        }
        int[] digitTable = HexDigits.TABLE;
        HexFormatSpec format = HexFormatSpec.DEFAULT;
        int length = hex.length();
        FlowUtils.checkRange(length, hex.length());
        if (length == 0) {
            return new byte[0];
        }
        ByteFormatSpec bytesFormat = format.bytes;
        // Fast path: an even length is read two characters per byte. An odd length leaves result
        // null and falls through to the general loop, which reports the stray digit.
        if (bytesFormat.compact) {
            byte[] result;
            if (bytesFormat.evenLength) {
                if ((length & 1) == 0) {
                    int count = length >> 1;
                    result = new byte[count];
                    int offset = 0;
                    for (int index = 0; index < count; index++) {
                        result[index] = HexDigits.parseByte(hex, offset);
                        offset += 2;
                    }
                } else {
                    result = null;
                }
            } else {
                // Same pairing done with long arithmetic, with the final byte written after the
                // loop.
                long total = length;
                int count = (int) (total / 2L);
                if (count * 2L == total) {
                    result = new byte[count];
                    int last = count - 1;
                    int offset = 0;
                    for (int index = 0; index < last; index++) {
                        result[index] = HexDigits.parseByte(hex, offset);
                        offset += 2;
                    }
                    result[last] = HexDigits.parseByte(hex, offset);
                } else {
                    result = null;
                }
            }
            if (result != null) {
                return result;
            }
        }
        boolean ignoreCase = bytesFormat.ignoreCase;
        if (length > 0) {
            long total = length;
            long lineCount = HexDigits.divideCount(total, 4294967294L, 1);
            long lineRest = total - 4294967295L * lineCount;
            long groupCount = HexDigits.divideCount(lineRest, 4294967294L, 2);
            long groupRest = lineRest - 4294967296L * groupCount;
            long byteCount = HexDigits.divideCount(groupRest, 2L, 0);
            // Capacity sizes the output from the divideCount results; when fewer bytes are
            // written, the array is trimmed before it is returned.
            int capacity = (int) (groupCount * 2147483647L + lineCount * 2147483647L + byteCount + (groupRest - 2L * byteCount > 0L ? 1 : 0));
            byte[] result = new byte[capacity];
            int offset = 0;
            int written = 0;
            int inLine = 0;
            int inGroup = 0;
            // inLine and inGroup count the bytes read in the current line and group. When either
            // reaches Integer.MAX_VALUE, the next characters must be a line break (\r, \n or \r\n)
            // or the two-space group separator, and the counters then restart.
            while (offset < length) {
                if (inLine == Integer.MAX_VALUE) {
                    if (hex.charAt(offset) == '\r') {
                        int next = offset + 1;
                        if (next < length && hex.charAt(next) == '\n') {
                            offset += 2;
                        } else {
                            offset = next;
                        }
                    } else {
                        if (hex.charAt(offset) != '\n') {
                            throw new NumberFormatException(Messages.builder(offset, "Expected a new line at index ", ", but was ")
                                    .append(hex.charAt(offset)).toString());
                        }
                        offset++;
                    }
                    inLine = 0;
                    inGroup = 0;
                } else if (inGroup == Integer.MAX_VALUE) {
                    for (int index = 0; index < 2; index++) {
                        if (!ArrayUtils.charsMatch("  ".charAt(index), hex.charAt(offset + index), ignoreCase)) {
                            int separatorEnd = 2 + offset;
                            String found = hex.substring(offset, separatorEnd <= length ? separatorEnd : length);
                            throw new NumberFormatException("Expected group separator \"  \" at index " + offset
                                    + ", but was " + found);
                        }
                    }
                    offset += 2;
                    inGroup = 0;
                }
                inLine++;
                inGroup++;
                // Each byte needs two remaining characters. Example: for length 3, the loop reads
                // one byte at offset 0; at offset 2, length - 2 = 1 is below the offset, so the
                // lone trailing digit is reported.
                if (length - 2 < offset) {
                    String found = hex.substring(offset, length);
                    throw new NumberFormatException("Expected exactly 2 hexadecimal digits at index " + offset
                            + ", but was \"" + found + "\" of length " + (length - offset));
                }
                result[written] = HexDigits.parseByte(hex, offset);
                offset += 2;
                written++;
            }
            // A full buffer is returned without copying.
            if (written == capacity) {
                return result;
            }
            return Arrays.copyOf(result, written);
        }
        CoroutineLog.fail("Failed requirement.");
        return null;
    }

    /**
     * A null offset falls back to the system default zone and its daylight-saving rules; a given
     * ZoneOffset acts as a fixed zone.
     */
    public static final Instant toInstant(LocalDateTime localDateTime, ZoneOffset zoneOffset) {
        ZoneId zone = zoneOffset;
        if (zone == null) {
            zone = ZoneId.systemDefault();
        }
        Instant instant = localDateTime.atZone(zone).toInstant();
        return instant;
    }

    /**
     * Drops the elements at index and index + 1, giving a result two shorter. An array shorter
     * than two throws NegativeArraySizeException when the result is allocated.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        AppUtils.copyPrefix(0, index, 6, array, result);
        AppUtils.copyRange(index, index + 2, array.length, array, result);
        return result;
    }

    /**
     * Drops the single element at index. An empty array throws NegativeArraySizeException when the
     * result is allocated.
     */
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        AppUtils.copyPrefix(0, index, 6, array, result);
        AppUtils.copyRange(index, index + 1, array.length, array, result);
        return result;
    }

    /**
     * Subclass hooks for byte conversion and flags; none of the static helpers in this class call
     * them.
     */
    public abstract String decode(int offset, int length, byte[] bytes) throws MalformedDataException;

    public abstract int encode(String text, byte[] bytes, int offset, int length);

    public abstract int validate(int state, int offset, byte[] bytes);

    public abstract void setPrimaryFlag(boolean value);

    public abstract void setSecondaryFlag(boolean value);
}
