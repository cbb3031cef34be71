/*
 * A single callback class whose invoke behaviour is chosen by the opcode byte fixed at
 * construction. Each case casts the argument to the type it expects, so a wrong type throws
 * ClassCastException, and then returns a value or Unit. Cases range from no-ops and constant
 * defaults to reading composition locals, building enter and exit transitions and loading device
 * rows from a database. Any throwable, checked or not, is passed unchanged through
 * rethrowUnchecked. Opcodes that are not listed fall to the default, which only casts.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import kotlin.coroutines.ContinuationInterceptor;

import kotlin.Unit;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class SwitchFunction implements ValueCallback {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final byte opcode;

    public SwitchFunction(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final byte b = this.opcode;
            // Unit is the result for cases whose only effect is a side effect or a cast.
            final Unit instance = Unit.INSTANCE;
            switch (b) {
                case 0: {
                    ((Releasable)o).release();
                    return instance;
                }
                // These four opcodes only cast the argument to ContentScope and return Unit, so
                // they differ only in which casts fail.
                case 1:
                case 2:
                case 14:
                case 24: {
                    final ContentScope scope = (ContentScope)o;
                    return instance;
                }
                case 3: {
                    final PersistentMap locals = (PersistentMap)o;
                    final CompositionLocalKey contextKey = AndroidLocals.LOCAL_CONTEXT;
                    locals.getClass();
                    Object style;
                    // Reads the Context from the locals map and checks for the
                    // android.software.leanback system feature. With the feature, the result is
                    // TvUiStyle.DEFAULT; without it, PhoneUiStyle.DEFAULT.
                    if (!((Context)LocalMapUtils.readLocal(locals, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        TvFeature.INSTANCE.getClass();
                        style = PhoneUiStyle.DEFAULT;
                    }
                    else {
                        style = TvUiStyle.DEFAULT;
                    }
                    return style;
                }
                case 4: {
                    // Opcodes 4 and 8 both call update with 0 and opcode 7 calls it with 1, so 4
                    // and 8 behave the same.
                    ViewStateHelper.update((ViewState)o, 0);
                    return instance;
                }
                case 5: {
                    final ViewState viewState = (ViewState)o;
                    return instance;
                }
                case 6: {
                    final InvalidatableNode node = (InvalidatableNode)o;
                    node.getClass();
                    AppHelpers.invalidateLayout((LayoutTarget)node);
                    // After the layout is invalidated, this case returns false rather than Unit.
                    return false;
                }
                case 7: {
                    ViewStateHelper.update((ViewState)o, 1);
                    return instance;
                }
                case 8: {
                    ViewStateHelper.update((ViewState)o, 0);
                    return instance;
                }
                case 9: {
                    ((Long)o).longValue();
                    return instance;
                }
                case 10: {
                    // A new DeactivatedNodeCheck is built on every call, and its result is
                    // returned as is.
                    return new DeactivatedNodeCheck().invoke(o);
                }
                case 11: {
                    int instance3;
                    // The result is true when the mapper is not a ComposeNodeMarker and false when
                    // it is.
                    if (((DelegatingMapper)o) instanceof ComposeNodeMarker) {
                        instance3 = 0;
                    }
                    else {
                        instance3 = 1;
                    }
                    return instance3 != 0;
                }
                case 12: {
                    final PersistentMap locals = (PersistentMap)o;
                    final CompositionLocalKey listKey = InternalLocaleKt.LIST_KEY;
                    locals.getClass();
                    // Reads the iterable stored under LIST_KEY and returns what firstOrNull gives
                    // for it, cast to LocaleEntry.
                    return (LocaleEntry)CollectionUtils2.firstOrNull((Iterable)LocalMapUtils.readLocal(locals, listKey));
                }
                case 13: {
                    final PersistentMap locals = (PersistentMap)o;
                    final CompositionLocalKey uriKey = InternalLocaleKt.URI_KEY;
                    locals.getClass();
                    // Reads the value under URI_KEY, casts it through ValueHolder to Density and
                    // returns its uri handler.
                    return ((Density)(ValueHolder)LocalMapUtils.readLocal(locals, uriKey)).getUriHandler();
                }
                // Narrows the element to an ContinuationInterceptor, or yields null if it is not one.
                case 15: {
                    final ContextElement element = (ContextElement)o;
                    ContinuationInterceptor contextElement;
                    if (element instanceof ContinuationInterceptor) {
                        contextElement = (ContinuationInterceptor)element;
                    }
                    else {
                        contextElement = null;
                    }
                    return contextElement;
                }
                case 16: {
                    // Identity: the argument is returned unchanged.
                    return o;
                }
                case 17: {
                    ((Map.Entry)o).getClass();
                    final String key = (String)((Map.Entry)o).getKey();
                    Object obj = ((Map.Entry)o).getValue();
                    // Only Object arrays are expanded with Arrays.toString, so an entry ("ids",
                    // [a, b]) yields "ids : [a, b]". A primitive array such as int[] falls through
                    // to plain string concatenation.
                    if (obj instanceof Object[]) {
                        final String string = Arrays.toString((Object[])obj);
                        string.getClass();
                        obj = string;
                    }
                    return key + " : " + obj;
                }
                case 18: {
                    final AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)o;
                    // Opcode 18 builds an enter transition and opcode 19 an exit transition. Both
                    // use the same shape arguments (700, 6, null) with 0.0f and 2, and both ignore
                    // the scope.
                    return TransitionFactory.enter(CardDefaults.shape(700, 6, null), 0.0f, 2);
                }
                case 19: {
                    final AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)o;
                    return TransitionFactory.exit(CardDefaults.shape(700, 6, null), 0.0f, 2);
                }
                case 20: {
                    ((SqlDatabase)o).getClass();
                    // Loads every row of devices, in rowid order, into DeviceEntity objects. The
                    // finally block closes the cursor even when a read or a cast throws.
                    final SqlCursor query = ((SqlDatabase)o).query("SELECT * FROM devices ORDER BY rowid");
                    try {
                        // Each column index is looked up by name once, before the loop, so the
                        // order of columns in SELECT * does not matter.
                        final int columnIndex = CursorUtil.getColumnIndex(query, "id");
                        final int columnIndex2 = CursorUtil.getColumnIndex(query, "integration");
                        final int columnIndex3 = CursorUtil.getColumnIndex(query, "kind");
                        final int columnIndex4 = CursorUtil.getColumnIndex(query, "display_name");
                        final int columnIndex5 = CursorUtil.getColumnIndex(query, "address");
                        final int columnIndex6 = CursorUtil.getColumnIndex(query, "bluetooth_name");
                        final int columnIndex7 = CursorUtil.getColumnIndex(query, "capabilities");
                        final int columnIndex8 = CursorUtil.getColumnIndex(query, "enabled");
                        final int columnIndex9 = CursorUtil.getColumnIndex(query, "wheel_circumference_mm");
                        final int columnIndex10 = CursorUtil.getColumnIndex(query, "battery_percent");
                        final int columnIndex11 = CursorUtil.getColumnIndex(query, "battery_updated_at");
                        final int columnIndex12 = CursorUtil.getColumnIndex(query, "added_at");
                        final int columnIndex13 = CursorUtil.getColumnIndex(query, "last_synced_at");
                        final int columnIndex14 = CursorUtil.getColumnIndex(query, "id_salt");
                        final ArrayList<DeviceEntity> list = new ArrayList<DeviceEntity>();
                        while (query.next()) {
                            final String string2 = query.getString(columnIndex);
                            Object string3;
                            // integration, bluetooth_name, wheel_circumference_mm,
                            // battery_percent, battery_updated_at and last_synced_at are nullable
                            // and become null. The other columns are read without a null check.
                            if (query.isNull(columnIndex2)) {
                                string3 = null;
                            }
                            else {
                                string3 = query.getString(columnIndex2);
                            }
                            final String string4 = query.getString(columnIndex3);
                            final String string5 = query.getString(columnIndex4);
                            final String string6 = query.getString(columnIndex5);
                            Object string7;
                            if (query.isNull(columnIndex6)) {
                                string7 = null;
                            }
                            else {
                                string7 = query.getString(columnIndex6);
                            }
                            final String string8 = query.getString(columnIndex7);
                            boolean b2 = false;
                            // enabled is stored as an integer, and any value that is non-zero
                            // after the int cast means true. Because the cast keeps only the low
                            // 32 bits, 4294967296 would read as false.
                            if ((int)query.getLong(columnIndex8) != 0) {
                                b2 = true;
                            }
                            Object value;
                            if (query.isNull(columnIndex9)) {
                                value = null;
                            }
                            else {
                                // The wheel size and the battery percent are narrowed to int, so
                                // values outside int range wrap around; the timestamps stay long.
                                value = (int)query.getLong(columnIndex9);
                            }
                            Object value2;
                            if (query.isNull(columnIndex10)) {
                                value2 = null;
                            }
                            else {
                                value2 = (int)query.getLong(columnIndex10);
                            }
                            Object value3;
                            if (query.isNull(columnIndex11)) {
                                value3 = null;
                            }
                            else {
                                value3 = query.getLong(columnIndex11);
                            }
                            final long long1 = query.getLong(columnIndex12);
                            Object value4;
                            if (query.isNull(columnIndex13)) {
                                value4 = null;
                            }
                            else {
                                value4 = query.getLong(columnIndex13);
                            }
                            // The fourteen values go to the constructor in column order, with
                            // id_salt read last, straight from the cursor.
                            list.add(new DeviceEntity(string2, (String)string3, string4, string5, string6, (String)string7, string8, b2, (Integer)value, (Integer)value2, (Long)value3, long1, (Long)value4, query.getString(columnIndex14)));
                        }
                        return list;
                    }
                    finally {
                        query.close();
                    }
                }
                case 21: {
                    final SqlDatabase database = (SqlDatabase)o;
                    database.getClass();
                    // Reads every device_state row, without any ordering, as device_id, key and
                    // value strings; the cursor is closed in finally.
                    final SqlCursor query2 = database.query("SELECT * FROM device_state");
                    try {
                        final int columnIndex15 = CursorUtil.getColumnIndex(query2, "device_id");
                        final int columnIndex16 = CursorUtil.getColumnIndex(query2, "key");
                        final int columnIndex17 = CursorUtil.getColumnIndex(query2, "value");
                        final ArrayList<DeviceStateEntity> list2 = new ArrayList<DeviceStateEntity>();
                        while (query2.next()) {
                            list2.add(new DeviceStateEntity(query2.getString(columnIndex15), query2.getString(columnIndex16), query2.getString(columnIndex17)));
                        }
                        return list2;
                    }
                    finally {
                        query2.close();
                    }
                }
                case 22: {
                    // Delegates to isSerializableValue and returns its result boxed.
                    return WeightScaleUtils.isSerializableValue(o);
                }
                case 23: {
                    final LambdaReceiver receiver = (LambdaReceiver)o;
                    return instance;
                }
                case 25: {
                    final PreviousState state = (PreviousState)o;
                    // Ignores the state and returns a new PackedLong holding 0.
                    return new PackedLong(0L);
                }
                case 26: {
                    final ModifierLocalConsumer consumer = (ModifierLocalConsumer)o;
                    // Ignores the consumer and returns defaults built with 0.0f, 0.0f, null and 7.
                    return CardDefaults.createDefaults(0.0f, 0.0f, null, 7);
                }
                case 27: {
                    ((Integer)o).intValue();
                    // Opcodes 27 and 28 unbox the argument, so null throws, and then always return
                    // 0.
                    return 0;
                }
                case 28: {
                    ((Integer)o).intValue();
                    return 0;
                }
                default: {
                    // Any opcode not listed, for example 29, casts the argument to PreviousState
                    // and returns it.
                    return (PreviousState)o;
                }
            }
        }
        catch (Throwable thrown) {
            // The helper always throws, so this throw statement never completes normally. It only
            // lets the compiler see that the branch ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable unchanged, including undeclared checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so invoke needs no throws clause,
        // while the unchecked cast lets checked exceptions escape unchanged.
        throw (T) thrown;
    }
}
