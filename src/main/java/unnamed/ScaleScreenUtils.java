/*
 * Static helpers for a scale-settings feature, grouped in one class: coroutine resumption and
 * dispatch, shared-flow and channel-flow construction with argument checks, an SQLite table
 * rebuild, and conversions between a record type, its stored entity form and builder-made
 * messages. It also holds Jetpack Compose screens. SettingsScreen resolves a SyncViewModel,
 * collects its state, remembers handlers bound to that view model and passes them to
 * ScaleSettingsDialogs, which draws the content or a no-data placeholder plus rename, key and
 * remove dialogs. Each composable opens a restart group and builds dirty bits from the caller's
 * changed mask. It skips its body when nothing changed and registers a scope that calls it again
 * with the same arguments. The three compareAndSet methods guard fields of an owner object by
 * locking on that owner.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.JvmClassMappingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.NotImplementedError;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/**
 * Declared abstract, so the instance methods at the end run only through a subclass instance; the
 * static members need no instance.
 */
public abstract class ScaleScreenUtils {
   public static ImageVector sInstance;
   public static final int DEFAULT_FLAGS = 0;
   public static final ComposableLambdaImpl intSerializer;
   public static final ComposableLambdaImpl longSerializer;
   public static final ComposableLambdaImpl stringSerializer;
   public static final ComposableLambdaImpl booleanSerializer;
   public static final ComposableLambdaImpl floatSerializer;
   public static final ComposableLambdaImpl doubleSerializer;
   public static final ComposableLambdaImpl byteSerializer;
   public static final ComposableLambdaImpl shortSerializer;
   public static final ex UNDEFINED;
   public static final ex REUSABLE_CLAIMED;
   public static final m34 Alpha;
   public static final m34 Beta;
   public static final m34 Gamma;
   public static final m34 Delta;
   public static final m34 Epsilon;
   public static final m34 Zeta;
   public static final m34 Eta;
   public static final at1 primaryTone;
   public static final at1 secondaryTone;
   public static final at1 surfaceTone;
   public static final at1 errorTone;
   public static final androidx.room.migration.Migration[] defaultRanges;
   public static final tb idleTimeout;
   public static final tb scanningTimeout;
   public static final ex NO_VALUE;
   /**
    * Monitor that getViewModelScope synchronizes on, so concurrent first calls for one view model
    * cannot each create a scope.
    */
   public static final dy2 scopeLock;

   static {
      // Each ComposableLambdaImpl takes a fixed key, a tracked flag (false for all eight here) and
      // the lambda body; the key identifies the lambda's group in the composition, so changing a
      // key changes that group's identity.
      intSerializer = new ComposableLambdaImpl(127448943, false, new c20((byte)4));
      longSerializer = new ComposableLambdaImpl(-907783606, false, new g20((byte)2));
      stringSerializer = new ComposableLambdaImpl(1827410879, false, new h20((byte)4));
      booleanSerializer = new ComposableLambdaImpl(1849677107, false, new i20((byte)0));
      floatSerializer = new ComposableLambdaImpl(1240415280, false, new i20((byte)1));
      doubleSerializer = new ComposableLambdaImpl(455120949, false, new i20((byte)2));
      byteSerializer = new ComposableLambdaImpl(352009634, false, new i20((byte)3));
      shortSerializer = new ComposableLambdaImpl(316046888, false, new h20((byte)5));
      // UNDEFINED, REUSABLE_CLAIMED and NO_VALUE are separate ex instances built with the same
      // byte argument; they differ only in their name string.
      UNDEFINED = new ex("UNDEFINED", (byte)2);
      REUSABLE_CLAIMED = new ex("REUSABLE_CLAIMED", (byte)2);
      // Seven m34 constants with distinct byte values 1 to 7; only Gamma and Eta pass false as the
      // second argument.
      Alpha = new m34((byte)5, true);
      Beta = new m34((byte)1, true);
      Gamma = new m34((byte)3, false);
      Delta = new m34((byte)2, true);
      Epsilon = new m34((byte)4, true);
      Zeta = new m34((byte)6, true);
      Eta = new m34((byte)7, false);
      // Four at1 constants with byte values 0 to 3, all passing true.
      primaryTone = new at1((byte)2, true);
      secondaryTone = new at1((byte)3, true);
      surfaceTone = new at1((byte)0, true);
      errorTone = new at1((byte)1, true);
      // Holds the same array reference as SchemaMigration.MIGRATIONS, not a copy, so writing an
      // element through either name changes both.
      defaultRanges = SchemaMigration.MIGRATIONS;
      idleTimeout = new tb(1000);
      new tb(1007);
      scanningTimeout = new tb(1008);
      new tb(1002);
      NO_VALUE = new ex("NO_VALUE", (byte)2);
      scopeLock = new dy2((byte)19);
   }

   /**
    * Returns element unchanged when context is empty; otherwise calls context.s with an h20
    * operation and element and casts the result back to a context. The getClass() call throws
    * NullPointerException on a null context before anything else runs.
    */
   public static CoroutineContext foldContext(j70 element, CoroutineContext context) {
      context.getClass();
      // When context is EmptyCoroutineContext.INSTANCE, element is returned by itself instead of being folded in.
      if (context == EmptyCoroutineContext.INSTANCE) {
         return element;
      }
      return (CoroutineContext)context.s(new h20((byte)14), element);
   }

   /**
    * A value found in locals wins; when key has no entry, key.b() supplies the default. Either way
    * the h54 is then asked for the value with the whole locals map, so a default can still read
    * other entries. A stored value of another type fails the cast with ClassCastException.
    */
   public static final Object readState(ss2 locals, sy2 key) {
      key.getClass();
      Object value = locals.get(key);
      return ((h54)(value == null ? key.b() : value)).a(locals);
   }

   /**
    * Rebuilds a table in four statements: create tableName_new from createSql, copy the listed
    * columns across, drop the old table, rename the new one. Example: tableName "scale" and
    * columns "id, name" give CREATE TABLE `scale_new` ..., then INSERT INTO `scale_new` (id, name)
    * SELECT id, name FROM `scale`, then DROP TABLE `scale`, then ALTER TABLE `scale_new` RENAME TO
    * `scale`. The copy must run before the drop or the rows are lost, and the rename needs the old
    * name freed first.
    */
   public static void migrateTable(vy0 db, String tableName, String createSql, String columns) {
      // createSql is appended right after the table name, so it must start with the parenthesized
      // column definitions.
      db.l("CREATE TABLE `" + tableName + "_new` " + createSql);
      // columns appears in both the insert list and the select list, so every listed column must
      // exist under the same name in both tables.
      db.l(io2.p("INSERT INTO `", tableName, "_new` (", columns, ") SELECT ").append(columns).append(" FROM `").append(tableName).append("`").toString());
      db.l("DROP TABLE `" + tableName + "`");
      db.l(g21.p("ALTER TABLE `", tableName, "_new` RENAME TO `", tableName, "`"));
   }

   /**
    * Fills three remembered slots in a fixed order: an ne built from state and config, a coroutine
    * body g that LaunchedEffect runs keyed on state and binding, and an le wrapping the binding.
    * The ne is rebuilt only for a config change or on first composition, so a change to state
    * alone keeps the same binding object.
    */
   public static final le rememberBinding(j63 state, km3 config, Composer composer, int changed) {
      // Reads config's bits (mask 0x30) in changed. Traced: 0x20 means known changed and gives 1
      // without asking; 0x10 gives 0x10^0x30 = 32, not above 32, so 0; 0 gives 48, above 32, so
      // the composer is asked; 0x30 gives 0, and 0x30 is not 32, so 0.
      int configChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(config) || (changed & 0x30) == 32 ? 1 : 0;
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // Each K() reads the composer's next remembered value and f0 stores a replacement. Composer.Companion.getEmpty()
      // means nothing has been stored yet. These blocks run in a fixed order, so reordering them
      // or making one conditional shifts which stored value each one reads.
      if (configChanged != 0 || remembered == empty) {
         remembered = new ne(state, config);
         composer.updateRememberedValue(remembered);
      }

      ne binding = (ne)remembered;
      // Uses | rather than ||, so composer.changed(binding) runs even when the state test is already
      // true.
      boolean invalid = composer.changed(binding) | ((changed & 0xe ^ 6) > 4 && composer.changed(state) || (changed & 6) == 4);
      Object effect = composer.rememberedValue();
      if (invalid || effect == empty) {
         effect = new g(binding, state, null, (byte)5);
         composer.updateRememberedValue(effect);
      }

      // The effect restarts its coroutine when state or binding changes; the remembered g is the
      // body it runs.
      EffectsKt.LaunchedEffect(state, binding, (Function2)effect, composer, 0);
      // The le result is rebuilt only when the binding object changes, so an unchanged binding
      // returns the same le across recompositions.
      boolean bindingChanged = composer.changed(binding);
      Object result = composer.rememberedValue();
      if (bindingChanged || result == empty) {
         result = new le(binding);
         composer.updateRememberedValue(result);
      }

      return (le)result;
   }

   /**
    * Resumes continuation with result. A vg0 wraps a dispatcher k and a delegate l and is handled
    * here; any other continuation is resumed directly on the calling thread at the end.
    */
   public static final void dispatchResume(Continuation continuation, Object result) {
      if (continuation instanceof vg0) {
         vg0 dispatched = (vg0)continuation;
         n70 dispatcher = dispatched.k;
         ContinuationImpl delegate = dispatched.l;
         // A failed result is turned into an i10 holding the throwable; a success is stored as is.
         Throwable failure = n43.a(result);
         Object state;
         if (failure == null) {
            state = result;
         } else {
            state = new i10(failure, false);
         }

         // When the dispatcher asks for dispatch, the outcome goes into m and mode 1 into j before
         // handing dispatched to the dispatcher, so they are in place when dispatched runs.
         if (checkDispatchNeeded(dispatcher, delegate.e())) {
            dispatched.m = state;
            dispatched.j = 1;
            dispatchSafely(dispatcher, delegate.e(), dispatched);
            return;
         }

         oo0 eventLoop = ex3.a();
         // 4294967296 is 2 to the power 32. When eventLoop.j has reached it, the resume is queued
         // on the loop with K instead of running now; otherwise this thread runs it inside L(true)
         // and the J(true) in the finally block.
         if (eventLoop.j >= 4294967296L) {
            dispatched.m = state;
            dispatched.j = 1;
            eventLoop.K(dispatched);
         } else {
            // L(true) here and J(true) in the finally are paired, so the loop's bookkeeping
            // returns to its prior value even when the delegate throws.
            eventLoop.L(true);
            try {
               Job job = (Job)delegate.e().p(g7.i0);
               // When the context holds a job, looked up by g7.i0, whose isActive() is false, the
               // continuation is resumed with hj0.p(job.getCancellationException()) instead of result, and delegate never
               // sees result.
               if (job != null && !job.isActive()) {
                  dispatched.i(hj0.p(job.getCancellationException()));
               } else {
                  Object countOrElement = dispatched.n;
                  CoroutineContext context = delegate.e();
                  // pz2.R installs countOrElement in the context and returns the previous value.
                  // pz2.E in the finally puts that value back, unless an undispatched w34 exists
                  // and its s0() returns false.
                  Object oldValue = pz2.R(context, countOrElement);
                  w34 undispatched;
                  if (oldValue != pz2.s) {
                     undispatched = nt1.H(delegate, context, oldValue);
                  } else {
                     undispatched = null;
                  }

                  try {
                     delegate.i(result);
                  } finally {
                     if (undispatched == null || undispatched.s0()) {
                        pz2.E(context, oldValue);
                     }
                  }
               }

               // run the events queued by the resumed continuation
               while (eventLoop.N()) {
               }
            } catch (Throwable e) {
               // Any throwable from the resumed code or from draining the loop goes to
               // dispatched.h instead of escaping to the caller.
               dispatched.h(e);
            } finally {
               eventLoop.J(true);
            }
         }

         return;
      }

      continuation.i(result);
   }

   /**
    * A throwable from the dispatcher is wrapped in ug0 together with the dispatcher and context,
    * then rethrown unchecked. sneakyThrow never returns; the outer throw only satisfies Java's
    * rule that every path ends in a return or throw.
    */
   public static final void dispatchSafely(n70 dispatcher, CoroutineContext context, Runnable runnable) {
      try {
         dispatcher.F(context, runnable);
      } catch (Throwable e) {
         throw sneakyThrow(new ug0(e, dispatcher, context));
      }
   }

   /**
    * Same wrapping as dispatchSafely, applied to the dispatcher's H check.
    */
   public static final boolean checkDispatchNeeded(n70 dispatcher, CoroutineContext context) {
      try {
         return dispatcher.H(context);
      } catch (Throwable e) {
         throw sneakyThrow(new ug0(e, dispatcher, context));
      }
   }

   /**
    * The index is masked with length - 1, so slots.length must be a power of two for every slot to
    * be reachable. Example: length 8 and index 13 store at 13 & 7 = 5. The long is cast to int
    * before masking.
    */
   public static final void setSlot(Object[] slots, long index, Object value) {
      slots[(int)index & slots.length - 1] = value;
   }

   /**
    * Each call wraps source in a new ot3 element; nothing is cached.
    */
   public static final Modifier toReadonlyFlow(cv3 source) {
      return new ot3(source);
   }

   /**
    * The message name comes from the i13.a map keyed by type; a type with no entry throws
    * UnsupportedOperationException naming that type. Every write to builder.i in this class comes
    * right after builder.c(), and b() returns the built value; keep that pairing when adding
    * fields.
    */
   public static final w90 toProto(rw type) {
      type.getClass();
      vf1 builder = w90.q();
      String name = (String)i13.a.get(type);
      if (name == null) {
         throw new UnsupportedOperationException("Not supported yet: " + type);
      }

      builder.c();
      ((w90)builder.i).r(name);
      return (w90)builder.b();
   }

   /**
    * Flattens a record into a zd0. The profile becomes its code or null, the type becomes
    * record.k.a, and the features are turned into text by e1 and joined with ",". Instants become
    * epoch milliseconds. The measured and synced times stay null when absent, but record.j must be
    * set, because toEpochMilli is called on it directly. fromEntity splits the same comma list
    * back apart.
    */
   public static final zd0 toEntity(qo record) {
      record.getClass();
      he0 profile = record.l;
      Instant measuredAt = record.i;
      Instant syncedAt = record.m;
      return new zd0(record.a, profile != null ? profile.a : null, record.k.a, record.b, record.c, record.d,
            oz.z0((Iterable)record.e, ",", null, null, new e1((byte)27), 30), record.f, record.g, record.h,
            measuredAt != null ? Long.valueOf(measuredAt.toEpochMilli()) : null, record.j.toEpochMilli(),
            syncedAt != null ? Long.valueOf(syncedAt.toEpochMilli()) : null, record.n);
   }

   /**
    * Returns null, dropping the row, when the profile code is blank, when it is not in
    * knownProfiles, or when the type code is blank. A null profile code is allowed and gives a
    * record without a profile.
    */
   public static final qo fromEntity(zd0 entity, Set knownProfiles) {
      entity.getClass();
      knownProfiles.getClass();
      String profileCode = entity.b;
      he0 profile;
      if (profileCode != null) {
         he0 defaultProfile = he0.b;
         String code;
         if (!StringsKt.isBlank(profileCode)) {
            code = profileCode;
         } else {
            code = null;
         }

         if (code != null) {
            profile = new he0(code);
         } else {
            profile = null;
         }

         if (profile == null) {
            return null;
         }

         // Membership is tested with the raw code string, so knownProfiles must hold strings
         // rather than he0 values. Here code equals profileCode, because blank codes already
         // returned.
         if (!knownProfiles.contains(profileCode)) {
            profile = null;
         }

         if (profile == null) {
            return null;
         }
      } else {
         profile = null;
      }

      String id = entity.a;
      String name = entity.d;
      String address = entity.e;
      String model = entity.f;
      char[] separators = new char[]{','};
      // Pieces are not trimmed, so a piece with spaces around a name reaches go.valueOf with those
      // spaces.
      Iterable parts = StringUtils.split(entity.g, separators, 0, 6);
      ArrayList nonBlankParts = new ArrayList<>();
      for (Object part : parts) {
         if (!StringsKt.isBlank((String)part)) {
            nonBlankParts.add(part);
         }
      }

      // A LinkedHashSet drops repeated names and keeps first-seen order. Example: "A,,B,A" splits
      // into A, "", B, A; the blank piece is skipped and the set is {A, B}, provided both are
      // names go.valueOf accepts.
      LinkedHashSet features = new LinkedHashSet<>();
      int size = nonBlankParts.size();
      int index = 0;
      while (index < size) {
         Object item = nonBlankParts.get(index);
         index++;
         String featureName = (String)item;
         Object parsed;
         // A throw from go.valueOf is captured as a failed Result so that one unrecognised name does not lose
         // the whole record.
         try {
            parsed = go.valueOf(featureName);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         // unknown names are skipped
         if (ResultFacade.isFailure(parsed)) {
            parsed = null;
         }

         go feature = (go)parsed;
         if (feature != null) {
            features.add(feature);
         }
      }

      boolean enabled = entity.h;
      Integer firstValue = entity.i;
      Integer secondValue = entity.j;
      Number lastSeenMillis = entity.k;
      // A missing last-seen time stays null instead of becoming the epoch.
      Instant lastSeen = lastSeenMillis != null ? Instant.ofEpochMilli(lastSeenMillis.longValue()) : null;
      Instant addedAt = Instant.ofEpochMilli(entity.l);
      addedAt.getClass();
      xn defaultType = xn.b;
      String typeCode = entity.c;
      // Unlike the profile code, a null type code throws NullPointerException here; only a blank
      // one leads to the null return.
      typeCode.getClass();
      if (StringsKt.isBlank(typeCode)) {
         typeCode = null;
      }

      xn type;
      if (typeCode != null) {
         type = new xn(typeCode);
      } else {
         type = null;
      }

      if (type != null) {
         Number syncedMillis = entity.m;
         Instant syncedAt = syncedMillis != null ? Instant.ofEpochMilli(syncedMillis.longValue()) : null;
         String note = entity.n;
         // The built record is passed through c() before it is returned.
         return new qo(id, name, address, model, features, enabled, firstValue, secondValue, lastSeen, addedAt, type, profile, syncedAt, note).c();
      }

      return null;
   }

   /**
    * Builds a g33 from a weigh-in: timestamp from b via ut3.o, tags from d, each entry of a
    * converted by na0.S in iteration order, and c as text. toProtoSummary builds the same message
    * without the text field, so keep the two in step.
    */
   public static final g33 toProtoWeighIn(o5 weighIn) {
      weighIn.getClass();
      vf1 builder = g33.q();
      zy3 timestamp = ut3.o(weighIn.b);
      builder.c();
      ((g33)builder.i).t(timestamp);
      ArrayList tags = toProtoList(weighIn.d);
      builder.c();
      ((g33)builder.i).o(tags);
      Iterable values = (Iterable)weighIn.a;
      // pz.d0 only supplies the initial capacity of the list; the loop adds the actual elements.
      ArrayList converted = new ArrayList<>(pz.d0(values, 10));
      for (x5 value : (Iterable<x5>)values) {
         converted.add(na0.S(value));
      }

      builder.c();
      ((g33)builder.i).p(converted);
      String text = weighIn.c.toString();
      builder.c();
      ((g33)builder.i).s(text);
      return (g33)builder.b();
   }

   /**
    * Same steps as toProtoWeighIn minus the text field; the tags come from summary.c.
    */
   public static final g33 toProtoSummary(z5 summary) {
      summary.getClass();
      vf1 builder = g33.q();
      zy3 timestamp = ut3.o(summary.b);
      builder.c();
      ((g33)builder.i).t(timestamp);
      ArrayList tags = toProtoList(summary.c);
      builder.c();
      ((g33)builder.i).o(tags);
      Iterable values = (Iterable)summary.a;
      ArrayList converted = new ArrayList<>(pz.d0(values, 10));
      for (x5 value : (Iterable<x5>)values) {
         converted.add(na0.S(value));
      }

      builder.c();
      ((g33)builder.i).p(converted);
      return (g33)builder.b();
   }

   /**
    * Each f90 becomes an o90 carrying only item.a. The list follows the set's iteration order, and
    * an empty set yields an empty list.
    */
   public static final ArrayList toProtoList(Set items) {
      Iterable iterable = (Iterable)items;
      ArrayList list = new ArrayList<>(pz.d0(iterable, 10));
      for (f90 item : (Iterable<f90>)iterable) {
         vf1 builder = o90.q();
         String code = item.a;
         builder.c();
         ((o90)builder.i).r(code);
         list.add((o90)builder.b());
      }

      return list;
   }

   /**
    * Builds a new map from values only. A value is added when its g flag is set or parent lacks
    * its key; key.d combines it with the entry previous holds for that key, which can be null.
    * Keys that parent already has and that are not forced through g are left out.
    */
   public static final ss2 mergeStates(uy2[] values, ss2 parent, ss2 previous) {
      rs2 builder = ss2.k.a();
      for (uy2 value : values) {
         sy2 key = value.a;
         if (value.g || !parent.containsKey(key)) {
            builder.put(key, key.d(value, (h54)previous.get(key)));
         }
      }

      return builder.a();
   }

   /**
    * For each of the seven parameters, the dirty slot is filled only when the caller left it zero:
    * 4 shifted into the slot if the composer reports a change, 2 if not. Slots start at bit 1 and
    * are three bits apart.
    */
   public static final void ScaleSettingsContent(gb3 state, Function0 onFind, Function1 onKeyChange, Function1 onTextChange, Function0 onAction, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      state.getClass();
      onFind.getClass();
      onKeyChange.getClass();
      onTextChange.getClass();
      onAction.getClass();
      onConfirm.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-361818286);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onFind) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onKeyChange) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onTextChange) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onAction) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onConfirm) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
      }

      // The masked value equals 0x92492 only when bit 0 is clear and every slot has its unchanged
      // bit set (2, 16, 128, 1024, 8192, 65536, 524288). Then the body is skipped if the composer
      // allows it; any change or a forced bit runs the body.
      if ((0x92493 & dirty) != 599186 || !composer.getSkipping()) {
         // The dismiss handler is rebuilt only when state's slot reads 4 or onDismiss's slot
         // (0x380000) reads 1048576, meaning that argument changed.
         int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
         Object dismissHandler = composer.rememberedValue();
         if (invalid != 0 || dismissHandler == Composer.Companion.getEmpty()) {
            dismissHandler = new i2(state, onDismiss, (byte)1);
            composer.updateRememberedValue(dismissHandler);
         }

         // The remembered dismiss handler is the first argument. Three content lambdas are wrapped
         // by f22.i0 under fixed keys, each capturing only the state and callbacks it uses.
         f22.b((Function0)dismissHandler, f22.i0(-294211174, new a5(state, onConfirm), composer), null, f22.i0(1463415964, new a5(onDismiss, state), composer), null,
               c63.d, f22.i0(1952373023, new b5(state, onFind, onKeyChange, onTextChange, onAction), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592,
               16276);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The scope gets the original changed, not dirty, so a restart computes fresh bits.
         scope.updateScope(new c5(state, onFind, onKeyChange, onTextChange, onAction, onConfirm, onDismiss, changed));
      }
   }

   public static final void SettingsSection(Modifier modifier, Function1 content, Composer composer, int changed) {
      composer.startRestartGroup(-932836462);
      // Unlike the other composables here, both slots are filled without checking the caller's
      // bits. The skip test 0x13 against 18 needs bit 0 clear and both unchanged bits set.
      int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
      if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
         tk0.f(composer, f22.K(modifier, content));
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new fb3(modifier, content, changed, (byte)11));
      }
   }

   /**
    * fontScale and density come from the context's current configuration and display metrics. When
    * px0.a has no converter for the scale, a k12 built from the same scale is used, so the result
    * always has a converter.
    */
   public static final vc0 createDensity(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      float density = context.getResources().getDisplayMetrics().density;
      FontScaleConverter converter = px0.a(fontScale);
      return new vc0(density, fontScale, converter == null ? new k12(fontScale) : converter);
   }

   public static final void FindScaleBody(gb3 state, Function0 onFind, Composer composer, int changed) {
      composer.startRestartGroup(666032488);
      // Both slots are OR-ed in whatever the caller passed.
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onFind) ? 32 : 16);
      if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
         Modifier modifier = ot1.K(Modifier.Companion, 24.0F, 0.0F, 0.0F, 0.0F, 14);
         i00 measurePolicy = g00.a(new ok(8.0F, new kk((byte)0)), Alignment.Companion.getStart(), composer, 0);
         int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion.getClass();
         // A new node is created only while inserting. On recomposition useNode reuses the
         // existing one, and the setter calls below update it. startReusableNode must be closed by
         // the endNode after the children.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
         sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         Integer keyHash = compositeKeyHash;
         sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         // Runs after the key hash setter, and the modifier is set last, after the measure policy,
         // the locals and the key hash.
         NodeUpdater.setCompositeKeyHashCode(composer);
         sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         String body = StringResources_androidKt.stringResource(R.string.settings_scales_find_body, composer, 0);
         ProvidableCompositionLocal theme = ThemeHolder.LOCAL_THEME;
         sw3 bodyStyle = ((ThemeValues)composer.consume(theme)).typography.getBodySmall();
         bw3.b(body, null, ((ThemeValues)composer.consume(theme)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
         // The failure text appears only when state.g is set. Both branches open a replace group
         // with its own key, so the composer can tell which branch ran on the previous pass.
         if (state.g) {
            composer.startReplaceGroup(-30012101);
            String failure = StringResources_androidKt.stringResource(R.string.settings_scales_wake_failed, composer, 0);
            sw3 failureStyle = ((ThemeValues)composer.consume(theme)).typography.getBodySmall();
            bw3.b(failure, null, ((ThemeValues)composer.consume(theme)).colors.error, 0L, 0L, null, 0L, 0, false, 0, 0, failureStyle, composer, 0, 0, 131066);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-29797488);
            composer.endReplaceGroup();
         }

         // The button is enabled only while state.f is false. dirty >> 3 & 0xe moves onFind's bits
         // (0x70) into h9.k's first-parameter slot; for example a changed onFind, 32, becomes 4.
         h9.k(onFind, null, !state.f, null, f22.i0(-161527156, new pf0(state, (byte)2), composer), composer, dirty >> 3 & 0xe | 0x180000, 58);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new a5(state, onFind, changed));
      }
   }

   public static final void KeyHelpSection(gb3 state, Function1 onKeyChange, Function1 onValueChange, Function0 onAction, Composer composer, int changed) {
      composer.startRestartGroup(-773331764);
      // Four slots are filled unconditionally. The skip test 0x493 against 1170 needs bit 0 clear
      // and all four unchanged bits set.
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onKeyChange) ? 32 : 16) | (composer.changedInstance(onValueChange) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024);
      if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
         Modifier modifier = ot1.K(Modifier.Companion, 24.0F, 0.0F, 0.0F, 0.0F, 14);
         i00 measurePolicy = g00.a(new ok(8.0F, new kk((byte)0)), Alignment.Companion.getStart(), composer, 0);
         int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
         sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         Integer keyHash = compositeKeyHash;
         sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         NodeUpdater.setCompositeKeyHashCode(composer);
         sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         // dirty & 0x70 passes onKeyChange's bits unshifted, because onKeyChange is also tk0.b's
         // second parameter. The field shows state.i.
         tk0.b(state.i, onKeyChange, LayoutFacades.FILL_MAX_WIDTH, false, false, null, c63.e, null, null, false, null, null, null, true, 0, 0, null,
               null, composer, dirty & 0x70 | 0x180180, 12582912, 8257464);
         String help = StringResources_androidKt.stringResource(R.string.settings_scales_key_help, composer, 0);
         ProvidableCompositionLocal theme = ThemeHolder.LOCAL_THEME;
         sw3 helpStyle = ((ThemeValues)composer.consume(theme)).typography.getBodySmall();
         bw3.b(help, null, ((ThemeValues)composer.consume(theme)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, helpStyle, composer, 0, 0, 131066);
         // dirty >> 9 & 0xe moves onAction's slot (0x1c00) into the first-parameter slot of h9.j.
         h9.j(onAction, null, false, null, c63.f, composer, dirty >> 9 & 0xe | 0x180000, 62);
         // dirty >> 3 & 0x70 moves onValueChange's slot (0x380) to SettingsRow's second slot; a
         // changed value, 256, becomes 32.
         SettingsRow(state.j, onValueChange, state.k, composer, dirty >> 3 & 0x70);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new rj(state, onKeyChange, onValueChange, onAction, changed, (byte)4));
      }
   }

   public static final fi3 createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
      if (replay >= 0) {
         if (extraBufferCapacity >= 0) {
            // Example: replay 0, extraBufferCapacity 0 and DROP_OLDEST throw here, because with no
            // buffer at all only SUSPEND is accepted.
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
               String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                     + onBufferOverflow;
               throw new IllegalArgumentException(message);
            }

            // Example: replay 1 and extraBufferCapacity Integer.MAX_VALUE wrap to a negative int,
            // which the next line turns into Integer.MAX_VALUE.
            int total = extraBufferCapacity + replay;
            // overflowed sums fall back to an unbounded buffer
            int bufferCapacity = total < 0 ? Integer.MAX_VALUE : total;
            return new fi3(replay, bufferCapacity, onBufferOverflow);
         }

         // Negative sizes are reported through v53.c with the offending value in the message.
         v53.c(g21.m("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
         return null;
      }

      v53.c(g21.m("replay cannot be negative, but was ", replay));
      return null;
   }

   // Each bit of defaults selects the default replay, buffer capacity and overflow strategy.
   public static fi3 createSharedFlowDefault(int extraBufferCapacity, int defaults, BufferOverflow onBufferOverflow) {
      // Traced: defaults 7 calls createSharedFlow(0, 0, SUSPEND); defaults 6 calls
      // createSharedFlow(1, 0, SUSPEND); defaults 0 passes extraBufferCapacity and
      // onBufferOverflow through with replay 1.
      return createSharedFlow((defaults & 1) != 0 ? 0 : 1, (defaults & 2) != 0 ? 0 : extraBufferCapacity, (defaults & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
   }

   public static final void SettingsScreen(Function0 onOpenDetails, Function0 onClose, SyncViewModel viewModel, Composer composer, int changed) {
      onOpenDetails.getClass();
      onClose.getClass();
      composer.startRestartGroup(476725815);
      // 0x80 is OR-ed in for viewModel's slot. The skip test 0x93 against 146 needs bit 0 clear
      // and the unchanged bits of all three slots set.
      int dirty = changed | (composer.changedInstance(onOpenDetails) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16) | 0x80;
      SyncViewModel resolvedViewModel;
      if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
         composer.startDefaults();
         int dirtyAfterDefaults;
         // When bit 0 of changed is set and composer.getDefaultsInvalid() is false, the passed viewModel is kept as
         // is. Otherwise it is resolved from the current ViewModelStoreOwner.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // Clears viewModel's slot (0x380), so later code sees no bits for it on either path.
            dirtyAfterDefaults = dirty & ~0x380;
            resolvedViewModel = viewModel;
         } else {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               v53.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ViewModelProvider.Factory factory = HiltViewModels.hiltFactory(HiltViewModels.defaultFactory(owner), composer);
            CreationExtras extras = HiltViewModels.defaultExtras(owner);
            resolvedViewModel = (SyncViewModel)HiltViewModels.viewModel(JvmClassMappingKt.getKotlinClass(SyncViewModel.class), owner, factory, extras, composer);
            dirtyAfterDefaults = dirty & ~0x380;
         }

         composer.endDefaults();
         // The collected State is read through getValue() below, which makes this composable
         // recompose when the view model emits new state.
         State uiState = DurationFactory.collectAsState(resolvedViewModel.getState(), composer);
         Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         xb3.a(new vb3(((SyncUiState)uiState.getValue()).name), composer, 0);
         j02 resumeEvent = j02.ON_RESUME;
         boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
         Object onResume = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Each handler below follows one pattern: rebuilt only when the view model instance
         // changes, otherwise the same object is returned, so children receiving it can skip.
         // Every rememberedValue and updateRememberedValue pair takes one slot in a fixed order,
         // so adding or removing a pair here shifts every later one.
         if (viewModelChanged || onResume == empty) {
            onResume = new r93(resolvedViewModel, (byte)0);
            composer.updateRememberedValue(onResume);
         }

         p62.d(resumeEvent, null, (Function0)onResume, composer, 6);
         boolean launcherInvalid = composer.changedInstance(resolvedViewModel);
         Object launcherCallback = composer.rememberedValue();
         if (launcherInvalid || launcherCallback == empty) {
            launcherCallback = new r93(resolvedViewModel, (byte)1);
            composer.updateRememberedValue(launcherCallback);
         }

         ak0 launcher = qh0.D((Function0)launcherCallback, null, composer, 2);
         boolean resultInvalid = composer.changedInstance(resolvedViewModel);
         Object resultCallback = composer.rememberedValue();
         if (resultInvalid || resultCallback == empty) {
            resultCallback = new mh1(resolvedViewModel, (byte)24);
            composer.updateRememberedValue(resultCallback);
         }

         c73 activityLauncher = qk0.P((Function1)resultCallback, composer);
         // API level 31 is Android 12; the flag is passed down to ScaleSettingsDialogs.
         boolean isAndroid12OrNewer = Build.VERSION.SDK_INT >= 31;
         SyncUiState state = (SyncUiState)uiState.getValue();
         boolean renameInvalid = composer.changedInstance(resolvedViewModel);
         Object renameHandler = composer.rememberedValue();
         if (renameInvalid || renameHandler == empty) {
            // The name and signature strings describe the referenced SyncViewModel method. Kotlin
            // compares them when function references are checked for equality, so keep them in
            // step with the method if it is renamed.
            renameHandler = new f43(1, resolvedViewModel, SyncViewModel.class, "rename", "rename(Ljava/lang/String;)V", 0, (byte)5);
            composer.updateRememberedValue(renameHandler);
         }

         Function1 onRename = (Function1)(FunctionReferenceImpl)renameHandler;
         boolean deleteInvalid = composer.changedInstance(resolvedViewModel);
         Object deleteHandler = composer.rememberedValue();
         if (deleteInvalid || deleteHandler == empty) {
            deleteHandler = new t8(0, resolvedViewModel, SyncViewModel.class, "deleteLastWeighIn", "deleteLastWeighIn()V", 0, (byte)29);
            composer.updateRememberedValue(deleteHandler);
         }

         Function0 onDeleteLastWeighIn = (Function0)(FunctionReferenceImpl)deleteHandler;
         boolean launchInvalid = composer.changedInstance(activityLauncher);
         Object launchHandler = composer.rememberedValue();
         if (launchInvalid || launchHandler == empty) {
            launchHandler = new pk1(activityLauncher, (byte)27);
            composer.updateRememberedValue(launchHandler);
         }

         Function0 onLaunch = (Function0)launchHandler;
         boolean contextInvalid = composer.changedInstance(context);
         Object contextHandler = composer.rememberedValue();
         if (contextInvalid || contextHandler == empty) {
            contextHandler = new sj(context, (byte)3);
            composer.updateRememberedValue(contextHandler);
         }

         Function0 onContextAction = (Function0)contextHandler;
         boolean wakeInvalid = composer.changedInstance(resolvedViewModel);
         Object wakeHandler = composer.rememberedValue();
         if (wakeInvalid || wakeHandler == empty) {
            wakeHandler = new v93(0, resolvedViewModel, SyncViewModel.class, "allowSystemWake", "allowSystemWake()V", 0, (byte)0);
            composer.updateRememberedValue(wakeHandler);
         }

         Function0 onAllowSystemWake = (Function0)(FunctionReferenceImpl)wakeHandler;
         boolean claimInvalid = composer.changedInstance(resolvedViewModel);
         Object claimHandler = composer.rememberedValue();
         if (claimInvalid || claimHandler == empty) {
            claimHandler = new v93(0, resolvedViewModel, SyncViewModel.class, "claimIgnoredProfile", "claimIgnoredProfile()V", 0, (byte)1);
            composer.updateRememberedValue(claimHandler);
         }

         Function0 onClaimIgnoredProfile = (Function0)(FunctionReferenceImpl)claimHandler;
         // | rather than || makes both changed calls run every time. Each changed call keeps the
         // previous value in the slot table, so skipping one would misalign the slots after it.
         boolean launcherActionInvalid = composer.changedInstance(launcher) | composer.changed(uiState);
         Object launcherActionHandler = composer.rememberedValue();
         if (launcherActionInvalid || launcherActionHandler == empty) {
            launcherActionHandler = new om1(launcher, uiState, (byte)12);
            composer.updateRememberedValue(launcherActionHandler);
         }

         Function0 onLauncherAction = (Function0)launcherActionHandler;
         boolean openKeyInvalid = composer.changedInstance(resolvedViewModel);
         Object openKeyHandler = composer.rememberedValue();
         if (openKeyInvalid || openKeyHandler == empty) {
            openKeyHandler = new v93(0, resolvedViewModel, SyncViewModel.class, "openKeyDialog", "openKeyDialog()V", 0, (byte)2);
            composer.updateRememberedValue(openKeyHandler);
         }

         Function0 onOpenKeyDialog = (Function0)(FunctionReferenceImpl)openKeyHandler;
         boolean keyEditedInvalid = composer.changedInstance(resolvedViewModel);
         Object keyEditedHandler = composer.rememberedValue();
         if (keyEditedInvalid || keyEditedHandler == empty) {
            keyEditedHandler = new t8(0, resolvedViewModel, SyncViewModel.class, "onKeyEdited", "onKeyEdited()V", 0, (byte)26);
            composer.updateRememberedValue(keyEditedHandler);
         }

         Function0 onKeyEdited = (Function0)(FunctionReferenceImpl)keyEditedHandler;
         boolean changeKeyInvalid = composer.changedInstance(resolvedViewModel);
         Object changeKeyHandler = composer.rememberedValue();
         if (changeKeyInvalid || changeKeyHandler == empty) {
            changeKeyHandler = new f43(1, resolvedViewModel, SyncViewModel.class, "changeKey", "changeKey(Ljava/lang/String;)V", 0, (byte)4);
            composer.updateRememberedValue(changeKeyHandler);
         }

         Function1 onChangeKey = (Function1)(FunctionReferenceImpl)changeKeyHandler;
         boolean dismissKeyInvalid = composer.changedInstance(resolvedViewModel);
         Object dismissKeyHandler = composer.rememberedValue();
         if (dismissKeyInvalid || dismissKeyHandler == empty) {
            dismissKeyHandler = new t8(0, resolvedViewModel, SyncViewModel.class, "dismissKeyDialog", "dismissKeyDialog()V", 0, (byte)27);
            composer.updateRememberedValue(dismissKeyHandler);
         }

         Function0 onDismissKeyDialog = (Function0)(FunctionReferenceImpl)dismissKeyHandler;
         boolean removeInvalid = composer.changedInstance(resolvedViewModel);
         Object removeHandler = composer.rememberedValue();
         if (removeInvalid || removeHandler == empty) {
            removeHandler = new t8(0, resolvedViewModel, SyncViewModel.class, "remove", "remove()V", 0, (byte)28);
            composer.updateRememberedValue(removeHandler);
         }

         ScaleSettingsDialogs(state, isAndroid12OrNewer, onRename, onDeleteLastWeighIn, onLaunch, onContextAction, onAllowSystemWake, onClaimIgnoredProfile, onLauncherAction, onOpenDetails, onOpenKeyDialog, onKeyEdited, onChangeKey, onDismissKeyDialog, (Function0)(FunctionReferenceImpl)removeHandler, null, composer,
               dirtyAfterDefaults << 27 & 0x70000000);
         Boolean removed = ((SyncUiState)uiState.getValue()).removed;
         // The m80 body captures onClose and uiState. It is rebuilt when the uiState State object
         // changes or the caller reports onClose changed (slot 0x70 reading 32).
         boolean removedInvalid = composer.changed(uiState) | (dirtyAfterDefaults & 0x70) == 32;
         Object removedEffect = composer.rememberedValue();
         if (removedInvalid || removedEffect == empty) {
            removedEffect = new m80(onClose, uiState, null, (byte)5);
            composer.updateRememberedValue(removedEffect);
         }

         g72.n((Function2)removedEffect, composer, removed);
      } else {
         composer.skipToGroupEnd();
         // When skipped, the passed view model is kept, so the restart scope is handed the same
         // value.
         resolvedViewModel = viewModel;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new vd0(onOpenDetails, onClose, resolvedViewModel, changed, (byte)18));
      }
   }

   /**
    * The first ten parameters fill dirty (slots up to bits 28-30); the remaining five and the
    * modifier go into dirtyCallbacks, whose slots start again at bit 1.
    */
   public static final void ScaleSettingsDialogs(SyncUiState state, boolean isAndroid12OrNewer, Function1 onRename, Function0 onDeleteLastWeighIn, Function0 onLaunch, Function0 onContextAction, Function0 onAllowSystemWake, Function0 onClaimIgnoredProfile, Function0 onLauncherAction, Function0 onOpenDetails,
         Function0 onOpenKeyDialog, Function0 onKeyEdited, Function1 onChangeKey, Function0 onDismissKeyDialog, Function0 onRemove, Modifier modifier, Composer composer, int changed) {
      state.getClass();
      onRename.getClass();
      onDeleteLastWeighIn.getClass();
      onLaunch.getClass();
      onContextAction.getClass();
      onAllowSystemWake.getClass();
      onClaimIgnoredProfile.getClass();
      onLauncherAction.getClass();
      onOpenDetails.getClass();
      onOpenKeyDialog.getClass();
      onKeyEdited.getClass();
      onChangeKey.getClass();
      onDismissKeyDialog.getClass();
      onRemove.getClass();
      composer.startRestartGroup(-990061294);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(isAndroid12OrNewer) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onRename) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onDeleteLastWeighIn) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onLaunch) ? 16384 : 8192;
      }

      if ((changed & 0x30000) == 0) {
         dirty |= composer.changedInstance(onContextAction) ? 131072 : 65536;
      }

      if ((changed & 0x180000) == 0) {
         dirty |= composer.changedInstance(onAllowSystemWake) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(onClaimIgnoredProfile) ? 8388608 : 4194304;
      }

      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(onLauncherAction) ? 67108864 : 33554432;
      }

      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(onOpenDetails) ? 536870912 : 268435456;
      }

      int dirtyCallbacks = (composer.changedInstance(onOpenKeyDialog) ? 4 : 2) | (composer.changedInstance(onKeyEdited) ? 32 : 16) | (composer.changedInstance(onChangeKey) ? 256 : 128) | (composer.changedInstance(onDismissKeyDialog) ? 2048 : 1024)
            | (composer.changedInstance(onRemove) ? 16384 : 8192) | 0x30000;
      ScopeUpdateScope scope;
      Modifier resolvedModifier;
      // Skips only when dirty masked equals 0x12492492 and dirtyCallbacks masked equals 0x12492,
      // meaning bit 0 is clear and every slot in both words reads unchanged, and the composer
      // allows skipping.
      if ((dirty & 0x12492493) != 306783378 || (0x12493 & dirtyCallbacks) != 74898 || !composer.getSkipping()) {
         Object renameFactory = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (renameFactory == empty) {
            renameFactory = new a83((byte)2);
            composer.updateRememberedValue(renameFactory);
         }

         // The a83 factory is remembered on first composition only, so oi0.a0 always receives the
         // same factory, with an empty key array. showRename and showRemove are the flags that
         // open the two confirmation dialogs below.
         State showRename = (State)oi0.a0(new Object[0], (Function0)renameFactory, composer, 48);
         Object removeFactory = composer.rememberedValue();
         if (removeFactory == empty) {
            removeFactory = new a83((byte)3);
            composer.updateRememberedValue(removeFactory);
         }

         State showRemove = (State)oi0.a0(new Object[0], (Function0)removeFactory, composer, 48);
         String name = state.name;
         ba2 baseModifier = Modifier.Companion;
         // Without a name, only a full-size no_data text is drawn. This path ends the restart
         // group and registers its own u93 scope before returning early, because the shared
         // endRestartGroup at the end is not reached; the rename, key and remove dialogs are
         // skipped.
         if (name == null) {
            composer.startReplaceGroup(-1374747758);
            Modifier fillModifier = LayoutFacades.FILL_MAX_SIZE;
            p72 measurePolicy = er.c(g7.m, false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
               composer.useNode();
            }

            sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHash = compositeKeyHash;
            sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdater.setCompositeKeyHashCode(composer);
            sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            bw3.b(StringResources_androidKt.stringResource(R.string.no_data, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode();
            composer.endReplaceGroup();
            scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope(new u93(state, isAndroid12OrNewer, onRename, onDeleteLastWeighIn, onLaunch, onContextAction, onAllowSystemWake, onClaimIgnoredProfile, onLauncherAction, onOpenDetails, onOpenKeyDialog, onKeyEdited, onChangeKey, onDismissKeyDialog, onRemove, baseModifier, changed, (byte)1));
            }

            return;
         }

         // An empty replace group with its own key records that the named branch ran, mirroring
         // the placeholder branch's group.
         composer.startReplaceGroup(-1374534416);
         composer.endReplaceGroup();
         // The main content lambda receives state, both dialog flags and the callbacks, under a
         // fixed key for f22.i0.
         nt1.g(baseModifier, new ok(8.0F, new kk((byte)0)), 0.0F, 16.0F,
               f22.i0(526104559, new s93(state, showRename, isAndroid12OrNewer, onLaunch, onContextAction, onAllowSystemWake, onClaimIgnoredProfile, onLauncherAction, onOpenDetails, onOpenKeyDialog, showRemove, onDeleteLastWeighIn), composer), composer, 24582,
               4);
         if ((Boolean)showRename.getValue()) {
            composer.startReplaceGroup(-1372914542);
            String title = StringResources_androidKt.stringResource(R.string.settings_scales_rename, composer, 0);
            // The confirm handler is rebuilt when the showRename State changes or onRename's slot
            // (0x380) reads 256, meaning changed.
            boolean confirmInvalid = composer.changed(showRename) | (dirty & 0x380) == 256;
            Object confirmHandler = composer.rememberedValue();
            if (confirmInvalid || confirmHandler == empty) {
               confirmHandler = new t93(onRename, showRename, (byte)0);
               composer.updateRememberedValue(confirmHandler);
            }

            Function1 onConfirm = (Function1)confirmHandler;
            boolean dismissInvalid = composer.changed(showRename);
            Object dismissHandler = composer.rememberedValue();
            if (dismissInvalid || dismissHandler == empty) {
               dismissHandler = new dd(showRename, (byte)11);
               composer.updateRememberedValue(dismissHandler);
            }

            // The current name is passed along with the title.
            ot1.i(title, name, onConfirm, (Function0)dismissHandler, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1372608944);
            composer.endReplaceGroup();
         }

         if (state.keyDialogOpen) {
            composer.startReplaceGroup(-1372573108);
            // dirtyCallbacks & 0x1ff0 keeps the bits of onKeyEdited, onChangeKey and
            // onDismissKeyDialog in place, since they are also na0.q's second to fourth
            // parameters. The first slot carries state.keyInputInvalid.
            na0.q(state.keyInputInvalid, onKeyEdited, onChangeKey, onDismissKeyDialog, composer, dirtyCallbacks & 0x1ff0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1372384752);
            composer.endReplaceGroup();
         }

         if ((Boolean)showRemove.getValue()) {
            composer.startReplaceGroup(-1372346281);
            // The title is formatted with the device name as its argument.
            String title = StringResources_androidKt.stringResource(R.string.settings_device_remove_confirm_title, new Object[]{name}, composer, 0);
            String body = StringResources_androidKt.stringResource(R.string.settings_scales_remove_body, composer, 0);
            // onRemove's slot (0xe000) reading 16384 means it changed, which forces a new confirm
            // handler.
            boolean confirmInvalid = composer.changed(showRemove) | (0xe000 & dirtyCallbacks) == 16384;
            Object confirmHandler = composer.rememberedValue();
            if (confirmInvalid || confirmHandler == empty) {
               confirmHandler = new o93(onRemove, showRemove, (byte)1);
               composer.updateRememberedValue(confirmHandler);
            }

            Function1 onConfirm = (Function1)confirmHandler;
            boolean dismissInvalid = composer.changed(showRemove);
            Object dismissHandler = composer.rememberedValue();
            if (dismissInvalid || dismissHandler == empty) {
               dismissHandler = new dd(showRemove, (byte)12);
               composer.updateRememberedValue(dismissHandler);
            }

            // The remove dialog receives the formatted title, the fixed body text and the two
            // remembered handlers.
            ot1.c(title, body, onConfirm, (Function0)dismissHandler, null, composer, 0, 16);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1371983984);
            composer.endReplaceGroup();
         }

         resolvedModifier = baseModifier;
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }

      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }

      scope.updateScope(new u93(state, isAndroid12OrNewer, onRename, onDeleteLastWeighIn, onLaunch, onContextAction, onAllowSystemWake, onClaimIgnoredProfile, onLauncherAction, onOpenDetails, onOpenKeyDialog, onKeyEdited, onChangeKey, onDismissKeyDialog, onRemove, resolvedModifier, changed, (byte)0));
   }

   public static final void SettingsRow(String value, Function1 onValueChange, boolean highlighted, Composer composer, int changed) {
      value.getClass();
      onValueChange.getClass();
      composer.startRestartGroup(104332328);
      int dirty;
      // value and highlighted are compared with changed, and onValueChange with changedInstance,
      // each only when the caller left its slot zero.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(value) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(highlighted) ? 256 : 128;
      }

      if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
         // The trailing content c63.g is shown only while highlighted; highlighted is also passed
         // to tk0.b on its own.
         ComposableLambdaImpl trailing = highlighted ? c63.g : null;
         ov1 options = new ov1(0, 7, 120);
         sw3 textStyle = sw3.a(((ThemeValues)composer.consume(ThemeHolder.LOCAL_THEME)).typography.getBodyMedium(), 0L, 0L, null, ir3.c, 0L, 0L, null, null, 16777183);
         // value and onValueChange keep their bit positions (dirty & 0xe and dirty & 0x70) because
         // they are tk0.b's first two parameters too. highlighted's bits are shifted left by three
         // into the second flags word.
         tk0.b(value, onValueChange, LayoutFacades.FILL_MAX_WIDTH, false, false, textStyle, c63.h, null, trailing, highlighted, null, options, null, true, 0, 0, null, null, composer,
               dirty & 0xe | 0x180180 | dirty & 0x70, dirty << 3 & 0x1c00 | 0xc30000, 8212376);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new e5(value, onValueChange, highlighted, changed));
      }
   }

   public static final void SettingsStatusRow(String text, boolean loading, boolean success, Composer composer, int changed) {
      composer.startRestartGroup(1501442350);
      // text's slot is always filled with the composer's answer, even when the caller already set
      // it, while loading and success respect the caller's bits.
      int dirty = (composer.changed(text) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(loading) ? 32 : 16;
      }

      int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(success) ? 256 : 128) : dirty;
      if ((dirtyAll & 0x93) != 146 || !composer.getSkipping()) {
         rn alignment = Alignment.Companion.getCenterVertically();
         MeasurePolicy measurePolicy = w63.a(ir4.a, alignment, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         ba2 base = Modifier.Companion;
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
         sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         Integer keyHash = compositeKeyHash;
         sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         NodeUpdater.setCompositeKeyHashCode(composer);
         sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         // loading takes precedence: with loading and success both true, only the ly2.a branch
         // runs, and the text still uses onSurface.
         if (loading) {
            composer.startReplaceGroup(715779847);
            ly2.a(gj3.g(base, 16.0F), 0L, 2.0F, 0, 0.0F, composer, 384, 58);
            composer.endReplaceGroup();
         } else if (success) {
            composer.startReplaceGroup(715783636);
            eo1.a(f83.A(), null, gj3.g(base, 18.0F), ((ThemeValues)composer.consume(ThemeHolder.LOCAL_THEME)).colors.primary, composer, 432, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(715791846);
            eo1.a(p62.x(), null, gj3.g(base, 18.0F), ((ThemeValues)composer.consume(ThemeHolder.LOCAL_THEME)).colors.onSurfaceVariant, composer, 432, 0);
            composer.endReplaceGroup();
         }

         tk0.f(composer, gj3.k(base, 8.0F));
         ProvidableCompositionLocal theme = ThemeHolder.LOCAL_THEME;
         sw3 textStyle = ((ThemeValues)composer.consume(theme)).typography.getBodyMedium();
         long color;
         // Either branch opens a replace group with its own key, and the single endReplaceGroup
         // after the if closes whichever one was opened.
         if (!loading && !success) {
            composer.startReplaceGroup(715808282);
            color = ((ThemeValues)composer.consume(theme)).colors.onSurfaceVariant;
         } else {
            composer.startReplaceGroup(715806963);
            color = ((ThemeValues)composer.consume(theme)).colors.onSurface;
         }

         composer.endReplaceGroup();
         // dirtyAll & 0xe passes text's slot unshifted, because text is also bw3.b's first
         // parameter.
         bw3.b(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirtyAll & 0xe, 0, 131066);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new d5(text, loading, success, changed, (byte)0));
      }
   }

   public static final Modifier withColorFilter(Modifier modifier, xh3 filter) {
      // Differs from withDefaultLayout only in passing filter and in the final int argument; keep
      // the two calls in step.
      return pz2.C(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, filter, true, 1042431);
   }

   public static final Modifier withDefaultLayout(Modifier modifier) {
      return pz2.C(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, true, 1044479);
   }

   /**
    * Nulls sort first. Examples: (null, null) gives 0, (null, 5) gives -1, (5, null) gives 1; with
    * both present compareTo decides.
    */
   public static int compareNullable(Comparable first, Comparable second) {
      if (first == null) {
         if (second == null) {
            return 0;
         }
         return -1;
      }

      if (second == null) {
         return 1;
      }

      return first.compareTo(second);
   }

   /**
    * A given profile always wins. Without one, only types equal to xn.c or xn.d fall back to
    * he0.b's code, and every other type yields null.
    */
   public static final String resolveCode(xn type, he0 profile) {
      type.getClass();
      if (profile != null) {
         return profile.a;
      }

      if (!type.equals(xn.c) && !type.equals(xn.d)) {
         return null;
      }

      return he0.b.a;
   }

   public static final Modifier withoutIndication(Modifier modifier) {
      return modifier.c(rv0.a);
   }

   public static final Modifier withOptionalBorder(Modifier modifier, boolean enabled, vb2 border) {
      // When disabled, Modifier.Companion is appended, which adds no element to the chain.
      return modifier.c(enabled ? new sw0(border) : Modifier.Companion);
   }

   public static final Flow createChannelFlow(ci3 flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // flow is returned unchanged only when capacity is 0 or -3 and overflow is SUSPEND. Any
      // other combination, for example capacity 64 or DROP_OLDEST, is wrapped in a new wu with
      // context.
      if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
         return new wu(capacity, onBufferOverflow, context, flow);
      }

      return flow;
   }

   public static Object getEntryPoint(Context context) {
      Application application = ir4.A(context.getApplicationContext());
      boolean hasComponent = application instanceof dagger.hilt.internal.GeneratedComponentManager;
      // getClass() runs before the branch, so a null application throws NullPointerException here.
      Class applicationClass = application.getClass();
      if (hasComponent) {
         return ((dagger.hilt.internal.GeneratedComponentManager)application).generatedComponent();
      }

      // Reports, through kk.r, an application that is not a GeneratedComponentManager, with a
      // message naming its class.
      kk.r(applicationClass, "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ");
      return null;
   }

   /**
    * The element matches only when ot1.p finds its key equal to key; a context with one element
    * has nothing else to search.
    */
   public static j70 getElementOrNull(j70 element, k70 key) {
      key.getClass();
      if (ot1.p(element.getKey(), key)) {
         return element;
      }

      return null;
   }

   /**
    * Under scopeLock, returns the closeable stored under the JOB_KEY string, or creates one from
    * the immediate main dispatcher plus a SupervisorJob and registers it. A SupervisorJob keeps
    * one failing child from cancelling its siblings, and addCloseable makes the ViewModel close
    * the scope when it is cleared.
    */
   public static final CloseableCoroutineScope getViewModelScope(ViewModel viewModel) {
      viewModel.getClass();
      CloseableCoroutineScope scope;
      synchronized (scopeLock) {
         scope = (CloseableCoroutineScope)viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
         if (scope == null) {
            CoroutineContext context = EmptyCoroutineContext.INSTANCE;
            try {
               MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
               context = mainDispatcher.getImmediate();
            } catch (NotImplementedError | IllegalStateException e) {
               // no main dispatcher available, keep the empty context
            }

            // When Main is unavailable, the scope runs on the empty context, so only the
            // SupervisorJob is in it.
            scope = new CloseableCoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
            viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
         }
      }

      return scope;
   }

   public static final Modifier draggableModifier(Modifier modifier, av1 state, my1 orientation, mo2 interactionSource, boolean enabled) {
      return modifier.c(new ny1(state, orientation, interactionSource, enabled));
   }

   /**
    * The matching element is removed by returning the empty context; otherwise the element itself
    * stays.
    */
   public static CoroutineContext minusKey(j70 element, k70 key) {
      key.getClass();
      return ot1.p(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
   }

   public void setNext(a1 waiter, a1 next) {
      // Plain write with no lock held; only the compareAndSet methods below synchronize on the
      // owner.
      waiter.b = next;
   }

   public void setThread(a1 waiter, Thread thread) {
      waiter.a = thread;
   }

   // Compare-and-set helpers that lock the owner instead of using atomic field updaters.
   public boolean compareAndSetHead(b1 owner, x0 expected, x0 update) {
      synchronized (owner) {
         // Compared by reference with != rather than equals, so an equal but distinct object fails
         // the swap.
         if (owner.i != expected) {
            return false;
         }
         owner.i = update;
      }
      return true;
   }

   public boolean compareAndSetValue(b1 owner, Object expected, Object update) {
      synchronized (owner) {
         // Values are also compared by reference, so two equal boxed numbers that are different
         // objects fail the swap.
         if (owner.h != expected) {
            return false;
         }
         owner.h = update;
      }
      return true;
   }

   public boolean compareAndSetTail(b1 owner, a1 expected, a1 update) {
      synchronized (owner) {
         // Same reference test as compareAndSetHead, applied to the tail field j.
         if (owner.j != expected) {
            return false;
         }
         owner.j = update;
      }
      return true;
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable leaves as itself without wrapping.
      // The RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
