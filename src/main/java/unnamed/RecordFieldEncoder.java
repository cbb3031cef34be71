/*
 * Encodes one notification attribute as a tagged record: the attribute's id byte, a short holding
 * the payload length in bytes, and then the payload. The ACTIONS attribute gets a binary list of
 * actions. Every other attribute becomes a UTF-8 string taken from the record, chosen by the
 * attribute's ordinal and optionally cut to width chars.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class RecordFieldEncoder {
    /**
     * Gives local timestamps of 15 characters: eight date digits, a literal T, then six time
     * digits.
     */
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");

    public static final void writeValue(Notification2 record, ByteReader writer, NotificationAttribute field, int width) {
        field.getClass();
        NotificationAttribute actionsField = NotificationAttribute.ACTIONS;
        byte[] bytes;
        if (field == actionsField) {
            List actions = record.actions;
            actions.getClass();
            if (actions.isEmpty()) {
                // An empty list becomes four zero bytes, not a single zero count byte.
                bytes = new byte[]{0, 0, 0, 0};
            } else {
                ByteReader actionWriter = new ByteReader();
                // A non-empty list is one count byte followed, for each action, by its type id
                // byte, a flag byte, a label length byte and the label bytes.
                actionWriter.writeByte(actions.size());
                Iterator iterator = actions.iterator();

                while (iterator.hasNext()) {
                    ActionEntry action = (ActionEntry) iterator.next();
                    String label = action.label;
                    ActionType type = action.type;
                    Charset charset = StandardCharsets.UTF_8;
                    byte[] labelBytes = label.getBytes(charset);
                    labelBytes.getClass();
                    // Action labels are limited to 255 bytes
                    if (labelBytes.length > 255) {
                        labelBytes = Arrays.copyOf(labelBytes, 255);
                    }

                    actionWriter.writeByte(type.id);
                    ActionFlag flag = type.flag;
                    // The flag byte is a one-bit mask built from the flag's ordinal, so ordinal 2
                    // gives 4. No flag gives 0.
                    actionWriter.writeByte(flag != null ? 1 << flag.ordinal() : 0);
                    actionWriter.writeByte(labelBytes.length);
                    actionWriter.writeBytes(labelBytes);
                }

                bytes = actionWriter.toByteArray();
            }
        } else {
            String message = record.message;
            String value;
            int ordinal = field.ordinal();
            // Ordinals 0 to 8 map to record fields or fixed text. Ordinals 6 and 7 always send an
            // empty string and 8 sends the text 0. Any other ordinal throws
            // NoWhenBranchMatchedException.
            switch (ordinal) {
                case 0: {
                    value = record.appIdentifier;
                    break;
                }
                case 1: {
                    value = record.title;
                    break;
                }
                case 2: {
                    value = record.subtitle;
                    break;
                }
                case 3: {
                    value = message;
                    break;
                }
                case 4: {
                    // Sends the message length in UTF-16 chars as decimal text, so the message
                    // "hi" becomes "2".
                    value = String.valueOf(message.length());
                    break;
                }
                case 5: {
                    LocalDateTime date = record.date;
                    value = dateTimeFormatter.format(date);
                    value.getClass();
                    break;
                }
                case 6:
                case 7: {
                    value = "";
                    break;
                }
                case 8: {
                    value = "0";
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }

            // A width of 0 or less means no limit. Width counts chars rather than encoded bytes,
            // so the byte length written below can exceed width for non-ASCII text. Example: width
            // 4 on "abc" followed by a surrogate pair finds a high surrogate at char 3, so end
            // drops to 3 and "abc" is kept.
            if (width > 0 && value.length() > width) {
                // Do not cut a surrogate pair in half
                int end = width;
                if (Character.isHighSurrogate(value.charAt(width - 1))) {
                    end = width - 1;
                }

                Charset charset = StandardCharsets.UTF_8;
                value = value.substring(0, end);
                value.getClass();
                bytes = value.getBytes(charset);
                bytes.getClass();
            } else {
                Charset charset = StandardCharsets.UTF_8;
                bytes = value.getBytes(charset);
                bytes.getClass();
            }
        }

        writer.writeByte(field.id);
        // The length written is the byte count after any truncation.
        writer.writeShort(bytes.length);
        writer.writeBytes(bytes);
    }
}
