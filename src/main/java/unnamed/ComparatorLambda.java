/*
 * Packs several unrelated two-argument functions into one class and picks one by the kind byte
 * fixed at construction. The kinds cover comparisons that return a signed Integer, folds that take
 * an accumulator and a Token, lookups that match a class reference against a filtered list, and
 * composable calls that take a Composer. Callers must pass arguments of the types the chosen kind
 * casts to, or invoke throws ClassCastException. Kinds 0, 10 and 13 build a fresh delegate on each
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.health.connect.client.records.SleepSessionRecord;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComparatorLambda implements Function2 {
    public final byte kind;

    public ComparatorLambda(byte b) {
        this.kind = b;
    }

    public ComparatorLambda(int i, byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object it;
        Integer num;
        switch (this.kind) {
            case 0:
                return new FirstNonNullMerge().invoke(obj, obj2);
            case 1:
                SemanticsEntry entry = (SemanticsEntry) obj;
                SemanticsEntry entry2 = (SemanticsEntry) obj2;
                // Compares two entries by the float semantics property u, treating a missing value
                // as 0.0f; for 2.5 against a missing value, Float.compare(2.5, 0.0) gives 1.
                Object defaultValue = 0.0f;
                Object valueOrDefault = entry.d.h.g(SemanticsProperties.u);
                float floatValue = ((Number) (valueOrDefault == null ? defaultValue : valueOrDefault)).floatValue();
                Object valueOrDefault2 = entry2.d.h.g(SemanticsProperties.u);
                return Integer.valueOf(Float.compare(floatValue, ((Number) (valueOrDefault2 != null ? valueOrDefault2 : defaultValue)).floatValue()));
            case 2:
                KClassRef kClassRef = (KClassRef) obj;
                List list = (List) obj2;
                // These getClass() calls act only as null checks, throwing NullPointerException on
                // a null argument.
                kClassRef.getClass();
                list.getClass();
                // Kinds 2 and 3 filter the list the same way. They differ only in the ListLambda
                // kind passed to G, and kind 3 wraps a non-null match with f22.T, returning null
                // when nothing matches.
                ArrayList r = CursorUtil.R(FlowUtils.r, list, true);
                r.getClass();
                return CursorUtil.G(kClassRef, r, new ListLambda(list, (byte) 0));
            case 3:
                KClassRef kClassRef2 = (KClassRef) obj;
                List list2 = (List) obj2;
                kClassRef2.getClass();
                list2.getClass();
                ArrayList r2 = CursorUtil.R(FlowUtils.r, list2, true);
                r2.getClass();
                ClassMatch match = CursorUtil.G(kClassRef2, r2, new ListLambda(list2, (byte) 1));
                if (match != null) {
                    return f22.T(match);
                }
                return null;
            case 4:
                StageSegment interval = (StageSegment) obj;
                StageSegment interval2 = (StageSegment) obj2;
                RecordField recordField = SleepSessionRecord.i;
                // Orders segments by the natural compareTo order of their a field.
                return Integer.valueOf(interval.a.compareTo(interval2.a));
            case 5:
                ScrollHolder scrollHolder = (ScrollHolder) obj;
                bv3 layoutInfo = (bv3) obj2;
                return CollectionUtils.K(layoutInfo.a.g(), (Orientation) layoutInfo.f.getValue() == Orientation.Vertical);
            case 6:
                Token bVar = (Token) obj2;
                if (bVar instanceof NodeStep) {
                    // Counts NodeStep tokens. A missing or non-Integer accumulator counts as 1, so
                    // a step turns null into 2 and 2 into 3. An accumulator of 0 is replaced by
                    // the token itself, and tokens of other types leave the accumulator unchanged.
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    } else {
                        num = null;
                    }
                    int count = num != null ? num.intValue() : 1;
                    if (count == 0) {
                        return bVar;
                    }
                    return Integer.valueOf(count + 1);
                }
                return obj;
            case 7:
                NodeStep dVar = (NodeStep) obj;
                Token bVar2 = (Token) obj2;
                // Keeps the first NodeStep seen: once the accumulator is non-null it is returned
                // as is, and later tokens are ignored.
                if (dVar != null) {
                    return dVar;
                }
                if (bVar2 instanceof NodeStep) {
                    return (NodeStep) bVar2;
                }
                return null;
            case 8:
                NodeBuilder eVar = (NodeBuilder) obj;
                Token bVar3 = (Token) obj2;
                if (bVar3 instanceof NodeStep) {
                    NodeStep dVar2 = (NodeStep) bVar3;
                    JobRef jobRef = eVar.a;
                    Object c = dVar2.c();
                    Object[] objArr = eVar.b;
                    int i = eVar.d;
                    // Appends the step's value and the step to parallel arrays at index d, then
                    // advances d. The arrays must have room, or the write throws
                    // ArrayIndexOutOfBoundsException.
                    objArr[i] = c;
                    NodeStep[] dVarArr = eVar.c;
                    eVar.d = i + 1;
                    dVarArr[i] = dVar2;
                }
                return eVar;
            case 9:
                ScrollHolder scrollHolder2 = (ScrollHolder) obj;
                TimeFormatState timeFormatState = (TimeFormatState) obj2;
                return CollectionUtils.K(new Object[]{timeFormatState.j.g(), timeFormatState.k.g(), timeFormatState.h, timeFormatState.f()});
            case 10:
                return new NodeApplyCheck().invoke(obj, obj2);
            case 11:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; both composable kinds pass
                // StringResources.V(1) instead.
                ConversionUtils.g(StringResources.V(1), composer);
                return Unit.INSTANCE;
            case 12:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ConversionUtils.t(StringResources.V(1), composer2);
                return Unit.INSTANCE;
            default:
                // Kind 13 (SameDeviceLabel): two devices with the same label and on/off state.
                return new SameDeviceLabel().invoke(obj, obj2);
        }
    }
}
