/*
 * Packs many small one-argument callbacks into one ValueCallback, with the byte opcode given at
 * construction selecting a single branch. Branches look up serializers for a class reference,
 * write semantics entries into a ViewState, and read the fields of an IntPair. Others test the
 * night-mode bits of a Resources configuration, list distinct ids from a SQL table, or turn a
 * packed cursor position into an OffsetRange for moving through text. Several branches only cast
 * the input and return Unit. Any throwable raised inside is rethrown unchanged through
 * sneakyThrow, so checked exceptions reach the caller without being declared.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class QueryDispatcher implements ValueCallback {

    /**
     * The opcode is fixed when the object is built, so each instance always serves the same branch
     * of invoke.
     */
    public final byte opcode;

    public QueryDispatcher(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public Object invoke(Object input) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (opcode) {
                case 0:
                    // Opcode 0 works as a null test and returns a boxed Boolean.
                    return input == null;
                case 1: {
                    KClassRef kClass = (KClassRef) input;
                    kClass.getClass();
                    KSerializer serializer = CursorUtil.findSerializer(kClass);
                    // When no serializer is found, an interface class still gets an
                    // InterfaceSerializer; any other class yields null.
                    if (serializer == null) {
                        if (CapacityUtils.toJavaClass(kClass).isInterface()) {
                            return new InterfaceSerializer(kClass);
                        }
                    }
                    return serializer;
                }
                case 2: {
                    KClassRef kClass = (KClassRef) input;
                    kClass.getClass();
                    KSerializer serializer = CursorUtil.findSerializer(kClass);
                    if (serializer == null) {
                        if (CapacityUtils.toJavaClass(kClass).isInterface()) {
                            serializer = new InterfaceSerializer(kClass);
                        } else {
                            serializer = null;
                        }
                    }
                    // Opcode 2 does the same lookup as opcode 1 but passes any serializer it finds
                    // through SerializerWrappers.wrap, and null stays null.
                    return serializer != null ? SerializerWrappers.wrap(serializer) : null;
                }
                case 3: {
                    ViewState state = (ViewState) input;
                    state.getClass();
                    PropertyRef[] properties = StateKeys.properties;
                    state.set(SemanticsKeys.UnitKey, unit);
                    return unit;
                }
                case 4:
                    input.getClass();
                    return CursorUtil.fromString((String) input);
                case 5: {
                    SemanticsEvent key = (SemanticsEvent) input;
                    return unit;
                }
                case 6: {
                    LayoutNode layoutNode = (LayoutNode) input;
                    return unit;
                }
                case 7: {
                    ViewState semantics = (ViewState) input;
                    PropertyRef[] properties = StateKeys.properties;
                    SemanticsKey key = SemanticsKeys.HideFromAccessibility;
                    PropertyRef property = StateKeys.properties[6];
                    Boolean flag = Boolean.TRUE;
                    key.getClass();
                    // Opcode 7 marks the node as hidden from accessibility by setting that key to
                    // true.
                    semantics.set(key, flag);
                    return unit;
                }
                case 8: {
                    ClipNode node = (ClipNode) input;
                    return unit;
                }
                // Opcode 9 returns the pair's second value and opcode 10 its first, both boxed.
                case 9: {
                    IntPair intPair = (IntPair) input;
                    intPair.getClass();
                    return intPair.second;
                }
                case 10: {
                    IntPair intPair = (IntPair) input;
                    intPair.getClass();
                    return intPair.first;
                }
                case 11: {
                    Resources resources = (Resources) input;
                    resources.getClass();
                    // Masking uiMode with 48 keeps the night-mode bits, and 32 is the night-yes
                    // value. For example, a uiMode of 33 gives 33 & 48 = 32, which is true, while
                    // 17 gives 16, which is false.
                    return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
                }
                case 12: {
                    SqlDatabase database = (SqlDatabase) input;
                    database.getClass();
                    // DISTINCT makes each id appear once in the list, and rows are added in the
                    // order the cursor returns them.
                    SqlCursor query = database.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            arrayList.add(query.getString(0));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                case 13:
                    ((Integer) input).getClass();
                    // Opcode 13 ignores the integer's value and returns the same TextMetrics
                    // instance every time; an input that is not an Integer still fails the cast.
                    return TextMetrics.INSTANCE;
                case 14: {
                    ViewState state = (ViewState) input;
                    return unit;
                }
                case 15: {
                    TextSpanInput textSpanReq = (TextSpanInput) input;
                    String text = textSpanReq.span.text;
                    long range = textSpanReq.packedRange;
                    int unset = OffsetMapper.UNSET;
                    // The low 32 bits of packedRange hold the cursor position; masking with
                    // 4294967295L keeps them and drops the high half.
                    int cursor = (int) (range & 4294967295L);
                    int previous;
                    // A cursor at 0 or below has no character before it, so previous stays -1 and
                    // the branch returns null.
                    if (cursor > 0) {
                        EmojiCompatInstance emojiCompat = HealthRecordUtils.getEmojiCompatInstance();
                        if (emojiCompat == null) {
                            if (cursor > 0) {
                                previous = Character.offsetByCodePoints(text, cursor, -1);
                            } else {
                                previous = -1;
                            }
                        } else {
                            // The EmojiCompat search starts from cursor - 1. If it reports a
                            // negative index, the code steps back by one code point instead, so a
                            // surrogate pair still counts as one step.
                            previous = emojiCompat.previousBoundary(text, cursor - 1);
                            if (previous < 0) {
                                if (cursor > 0) {
                                    previous = Character.offsetByCodePoints(text, cursor, -1);
                                } else {
                                    previous = -1;
                                }
                            }
                        }
                    } else {
                        previous = -1;
                    }
                    if (previous != -1) {
                        // For a cursor of 5 and a previous boundary of 3, this yields
                        // OffsetRange(2, 0): the distance back to the boundary first and zero
                        // second.
                        return new OffsetRange(((int) (textSpanReq.packedRange & 4294967295L)) - previous, 0);
                    }
                    return null;
                }
                case 16: {
                    TextSpanInput spanBeforeOffset = (TextSpanInput) input;
                    String text = spanBeforeOffset.span.text;
                    long packedRange = spanBeforeOffset.packedRange;
                    int unset = OffsetMapper.UNSET;
                    // Opcode 16 is the forward mirror of opcode 15: it takes the next boundary
                    // after the cursor, and a result of -1 means no range is returned.
                    int next = HealthRecordUtils.nextBoundary(text, (int) (packedRange & 4294967295L));
                    if (next != -1) {
                        // For a cursor of 5 and a next boundary of 7, this yields OffsetRange(0,
                        // 2).
                        return new OffsetRange(0, next - ((int) (spanBeforeOffset.packedRange & 4294967295L)));
                    }
                    return null;
                }
                // Opcodes 17 to 20 take an offset from the input instead of searching the text.
                // Opcodes 17 and 19 measure back from the cursor to a start offset and return
                // OffsetRange(distance, 0). Opcodes 18 and 20 measure forward to an end offset and
                // return OffsetRange(0, distance). A null offset gives null.
                case 17: {
                    TextSpanInput startSpanAfterOffset = (TextSpanInput) input;
                    Number startOffset = startSpanAfterOffset.getIntOffset();
                    if (startOffset != null) {
                        int unset = OffsetMapper.UNSET;
                        return new OffsetRange(((int) (startSpanAfterOffset.packedRange & 4294967295L)) - startOffset.intValue(), 0);
                    }
                    return null;
                }
                case 18: {
                    TextSpanInput endSpanAfterOffset = (TextSpanInput) input;
                    Number endOffset = endSpanAfterOffset.getIntEndOffset();
                    if (endOffset != null) {
                        int unset = OffsetMapper.UNSET;
                        return new OffsetRange(0, endOffset.intValue() - ((int) (endSpanAfterOffset.packedRange & 4294967295L)));
                    }
                    return null;
                }
                case 19: {
                    TextSpanInput startSpanAfterBound = (TextSpanInput) input;
                    Number startBoundOffset = startSpanAfterBound.getIntBoundOffset();
                    if (startBoundOffset != null) {
                        int unset = OffsetMapper.UNSET;
                        return new OffsetRange(((int) (startSpanAfterBound.packedRange & 4294967295L)) - startBoundOffset.intValue(), 0);
                    }
                    return null;
                }
                case 20: {
                    TextSpanInput endSpanAfterBound = (TextSpanInput) input;
                    Number endBoundOffset = endSpanAfterBound.getIntEndBoundOffset();
                    if (endBoundOffset != null) {
                        int unset = OffsetMapper.UNSET;
                        return new OffsetRange(0, endBoundOffset.intValue() - ((int) (endSpanAfterBound.packedRange & 4294967295L)));
                    }
                    return null;
                }
                case 21: {
                    // The list holds the size at index 0 and the vertical flag at index 1. For
                    // example, [12.5f, true] becomes an AxisSize with orientation Vertical and
                    // size 12.5, while false would pick Horizontal.
                    List object = (List) input;
                    Object defaultSize = AxisSize.DEFAULT;
                    Object vertical = object.get(1);
                    vertical.getClass();
                    AxisOrientation orientation = ((Boolean) vertical).booleanValue()
                            ? AxisOrientation.Vertical
                            : AxisOrientation.Horizontal;
                    Object size = object.get(0);
                    size.getClass();
                    float floatValue = (Float) size;
                    return new AxisSize(orientation, floatValue);
                }
                case 22: {
                    PointerState pointerState = (PointerState) input;
                    return unit;
                }
                case 23: {
                    List pointerInputFilters = (List) input;
                    return unit;
                }
                case 24: {
                    FocusNode invalidate = (FocusNode) input;
                    return unit;
                }
                case 25: {
                    List priority = (List) input;
                    return unit;
                }
                case 26: {
                    FocusNode focusNode = (FocusNode) input;
                    return unit;
                }
                case 27: {
                    ViewState state = (ViewState) input;
                    PropertyRef[] properties = StateKeys.properties;
                    state.set(SemanticsKeys.Selected, unit);
                    return unit;
                }
                case 28: {
                    ViewState need = (ViewState) input;
                    return unit;
                }
                default:
                    // Every opcode not listed above, including negative bytes, lands here, so the
                    // input must be a ViewState.
                    StateKeys.reset((ViewState) input);
                    return unit;
            }
        } catch (Throwable th) {
            // Rethrowing through sneakyThrow keeps the original throwable, checked or not, instead
            // of wrapping it in another exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked, so Java checks no exception type at this
        // throw. The RuntimeException return type only lets callers write throw sneakyThrow(th),
        // because the method never returns normally.
        throw (T) thrown;
    }
}
