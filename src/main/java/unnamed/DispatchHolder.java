/*
 * A holder whose kind byte, fixed at construction, decides what the untyped target and state
 * fields hold, and each method casts those fields to the types it needs, so a method only works on
 * an instance built for it. The kinds cover class-keyed serializer caches, a database opener that
 * runs configuration once behind locks, FIT message encoding and decoding, emoji support for an
 * EditText, batches of text edit commands, seek-bar progress drawables, action-mode callbacks and
 * insert-or-update. Some methods fill state lazily on first call and later calls reuse it. Other
 * methods replace target with a newer result.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.serialization.KSerializer;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.jvm.functions.Function0;

/**
 * Each interface method casts target or state to its own type, so it can only be called on an
 * instance whose constructor stored matching objects; any other pairing ends in a
 * ClassCastException.
 */
public class DispatchHolder implements SpanFilter, Opener, SpannableSource, IndexMapper {
    /**
     * applyStyledAttributes reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable, so the order of this array must stay as it is.
     */
    public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Only getCachedSerializer, getCachedParameterized and applyStyledAttributes branch on this
     * value; every other method relies on the constructor having stored the right objects for its
     * kind.
     */
    public final byte kind;
    /**
     * Its type depends on kind. filter creates it lazily, and applyEditCommands replaces it with
     * each new PointerState.
     */
    public Object target;
    /**
     * Its type also depends on kind. getClipboardManager and wrapProgressDrawable fill it lazily
     * when it is null.
     */
    public Object state;

    /**
     * Kind 6 wraps another Opener; openDatabase reads the config from state. target.getClass()
     * throws a NullPointerException for a null opener before either field is set.
     */
    public DispatchHolder(DatabaseConfig2 config, Opener target) {
        this.kind = (byte) 6;
        target.getClass();
        this.state = config;
        this.target = target;
    }

    /**
     * Kind 26 pairs the scope source with a Job that is newly created for this holder.
     */
    public DispatchHolder(ScopeSource target) {
        this.kind = (byte) 26;
        Job job = JobFactory.create();
        this.target = target;
        this.state = job;
    }

    /**
     * The boolean is ignored and both fields stay null.
     */
    public DispatchHolder(byte kind, boolean z) {
        this.kind = kind;
    }

    public DispatchHolder(byte kind) {
        this.kind = kind;
        // Kind 22 holds a MessageEncoder (the FIT writer), kind 24 a FitRecordDecoder (the reader). Any
        // other kind gets two empty HashMapHolders.
        switch (kind) {
            case 22:
                this.target = new MessageEncoder(kind);
                return;
            // The default label sits between the two cases, but it still only takes kinds other
            // than 22 and 24; every branch returns, so nothing falls through.
            default:
                this.target = new HashMapHolder(0);
                this.state = new HashMapHolder(0);
                return;
            case 24:
                this.target = new FitRecordDecoder(kind);
                return;
        }
    }

    public DispatchHolder(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(Object state, Object target, byte kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    /**
     * The boolean is ignored; it only sets this overload apart from the three-argument one.
     */
    public DispatchHolder(Object target, boolean z, Object state, byte kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * Kind 27 holds parallel arrays: ints from list in target and floats from list2 at the same
     * index in state. list2 must be at least as long as list, and a null element fails on
     * unboxing. For example, [a, b] and [0f, 1f] give target {a, b} and state {0f, 1f}.
     */
    public DispatchHolder(ArrayList list, ArrayList list2) {
        this.kind = (byte) 27;
        int size = list.size();
        this.target = new int[size];
        this.state = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.target)[i] = (Integer) list.get(i);
            ((float[]) this.state)[i] = (Float) list2.get(i);
        }
    }

    /**
     * Kind 17 installs an emoji watcher on the EditText and gives it the shared editable factory.
     * Any other kind keeps the EditText and wraps this holder in a TypedHolder, which
     * setRegistered and wrapInputConnection unwrap later.
     */
    public DispatchHolder(EditText target, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.target = target;
                EmojiTextWatcher watcher = new EmojiTextWatcher(target);
                this.state = watcher;
                target.addTextChangedListener(watcher);
                // Double-checked creation of the shared factory: the second null test inside the
                // lock stops two threads that both passed the first test from each building one.
                if (EmojiEditableFactory.instance == null) {
                    Object lock;
                    lock = EmojiEditableFactory.lock;
                    synchronized (lock) {
                        if (EmojiEditableFactory.instance == null) {
                            EmojiEditableFactory factory = new EmojiEditableFactory();
                            try {
                                // Passing false to Class.forName loads the class without running
                                // its static initializers. If the lookup fails, watcherClass stays
                                // unset, but the factory is still published.
                                EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                            } catch (Throwable th) {
                                // the watcher class is optional
                            }
                            EmojiEditableFactory.instance = factory;
                        }
                    }
                }
                // Every kind-17 EditText shares this single factory instance.
                target.setEditableFactory(EmojiEditableFactory.instance);
                return;
            default:
                this.target = target;
                this.state = new TypedHolder(target);
                return;
        }
    }

    /**
     * Kind 10 stores a plain ConcurrentHashMap, which the default branch of getCachedSerializer
     * expects. Other kinds, such as 8, get a ConcurrentRegistry for the soft-slot branch.
     */
    public DispatchHolder(Function0 target, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = target;
                this.state = new ConcurrentHashMap<>();
                return;
            default:
                this.target = target;
                this.state = new ConcurrentRegistry();
                return;
        }
    }

    /**
     * The same pairing holds here for getCachedParameterized: kind 11 gets a ConcurrentHashMap for
     * its default branch, and kind 9 gets a ConcurrentRegistry.
     */
    public DispatchHolder(TypedFactory target, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.target = target;
                this.state = new ConcurrentHashMap<>();
                return;
            default:
                this.target = target;
                this.state = new ConcurrentRegistry();
                return;
        }
    }

    public DispatchHolder(ReadingProvider target) {
        this.kind = (byte) 29;
        this.target = target;
        // The pending samples and their batching live in Measurements.
        this.state = new Measurements(target);
    }

    /**
     * Two stops at the ends: target {i, i2}, positions {0, 1}.
     */
    public DispatchHolder(int i, int i2) {
        this.kind = (byte) 27;
        this.target = new int[]{i, i2};
        this.state = new float[]{0.0f, 1.0f};
    }

    /**
     * Three evenly spaced stops: positions {0, 0.5, 1}.
     */
    public DispatchHolder(int i, int i2, int i3) {
        this.kind = (byte) 27;
        this.target = new int[]{i, i2, i3};
        this.state = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 0. The provider is handed this holder before state is assigned, so it can only be used
     * after construction; LazyMode.NONE defers the computation to the first getValue in
     * getInputMethodManager.
     */
    public DispatchHolder(View target) {
        this.kind = (byte) 0;
        this.target = target;
        ReadingProvider provider = new ReadingProvider(this, (byte) 5);
        this.state = FitEncoder.lazy(LazyMode.NONE, provider);
    }

    /**
     * Static form of the encoder call; the holder must be of kind 22, since target is cast to
     * MessageEncoder.
     */
    public static void writeFitMessage(DispatchHolder dispatchHolder, int i, Map<Integer, Long> map, Map<Integer, String> map2, Map<Integer, List<Long>> map3, int i2) {
        MessageEncoder.writeFitMessage((MessageEncoder) dispatchHolder.target, i, map, map2, map3, i2);
    }

    /**
     * Needs kind 22; the encoder writes its accumulated output into the stream.
     */
    public void writeFitFile(ByteArrayOutputStream byteArrayOutputStream) {
        ((MessageEncoder) this.target).writeTo(byteArrayOutputStream);
    }

    /**
     * Needs kind 22; registers a definition on the encoder that later messages can use.
     */
    public void writeDefinition(int i, int i2, List list) {
        ((MessageEncoder) this.target).define(i, i2, list);
    }

    @Override // unnamed.Opener
    public boolean isOpen() {
        // Only forwards to the wrapped opener and does not consult the config in state.
        return ((Opener) this.target).isOpen();
    }

    public HeartRateSamples drainBatch() {
        // Needs kind 29; it hands back whatever Measurements has pending.
        return ((Measurements) this.state).flushPending();
    }

    @Override // unnamed.IndexMapper
    public int mapIndex(int i) {
        IndexMapper.defaultMap.getClass();
        Map map = LookupTable.lookup;
        Context context = (Context) this.target;
        String str = (String) this.state;
        map.getClass();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
            packageInfo.getClass();
        } catch (PackageManager.NameNotFoundException unused) {
            CoroutineLog.info("Provider APK not installed!");
            return 0;
        }
        // From API 28 the long version code is used; on older versions the int versionCode is
        // widened to long.
        long versionCode = Build.VERSION.SDK_INT >= 28 ? PlatformCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
        HealthConnectVersionInfo versionInfo = (HealthConnectVersionInfo) map.get(Integer.valueOf(i));
        Long l = null;
        if (versionInfo != null) {
            l = versionInfo.apkVersionCode;
        }
        if (l != null && l.longValue() <= versionCode) {
            return 2;
        }
        return 1;
    }

    /**
     * Returns true in every case. When the metadata has bit value 4 set, no span is added.
     * Otherwise the range i..i2 gets a DeleteSpan with flag 33, the platform's exclusive-exclusive
     * span flag.
     */
    @Override // unnamed.SpanFilter
    public boolean filter(CharSequence charSequence, int i, int i2, CharsetTable metadata) {
        if ((metadata.lastOffset & 4) > 0) {
            return true;
        }
        // The span holder is created on the first span that is added. A Spannable input is used
        // directly, and any other sequence is copied into a SpannableString. Later calls add to
        // the same holder even if a different sequence is passed.
        if (((SpanHolder) this.target) == null) {
            this.target = new SpanHolder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.state).getClass();
        ((SpanHolder) this.target).setSpan(new DeleteSpan(metadata), i, i2, 33);
        return true;
    }

    @Override // unnamed.SpannableSource
    public Object getSpannable() {
        // This stays null until filter has added at least one span.
        return (SpanHolder) this.target;
    }

    /**
     * Caches one serializer per Java class of the type. In kind 8 each class has a SoftSlot whose
     * soft reference the garbage collector may clear; the value is then rebuilt under the slot's
     * lock, and the second read inside the lock keeps two threads from both rebuilding it. The
     * other kinds use putIfAbsent, so racing threads may each call create, but both return the
     * first wrapper that was stored.
     */
    public KSerializer getCachedSerializer(TypeRef type) {
        switch (this.kind) {
            case 8: {
                Object entry = ((ConcurrentRegistry) this.state).get(TypeRefs.javaClass(type));
                // This throws a NullPointerException if the registry returns no slot for the
                // class.
                entry.getClass();
                SoftSlot slot = (SoftSlot) entry;
                Object cached = slot.ref.get();
                if (cached == null) {
                    synchronized (slot) {
                        cached = slot.ref.get();
                        if (cached == null) {
                            // The ValueWrapper lets a null serializer be cached as well, since
                            // ConcurrentHashMap does not accept null values.
                            cached = new ValueWrapper((KSerializer) ((Function0) this.target).create(type));
                            slot.ref = new SoftReference<>(cached);
                        }
                    }
                }
                return ((ValueWrapper) cached).value;
            }
            default: {
                ConcurrentHashMap cache = (ConcurrentHashMap) this.state;
                Class javaClass = TypeRefs.javaClass(type);
                Object cached = cache.get(javaClass);
                if (cached == null) {
                    cached = new ValueWrapper((KSerializer) ((Function0) this.target).create(type));
                    Object previous = cache.putIfAbsent(javaClass, cached);
                    if (previous != null) {
                        cached = previous;
                    }
                }
                return ((ValueWrapper) cached).value;
            }
        }
    }

    /**
     * A two-level cache: the Java class maps to a ComputeCache, which maps the list of copied type
     * arguments to a ResultBox. Exceptions from create are caught and stored as a Failure, so
     * later calls with the same arguments return that Failure instead of retrying. The caller gets
     * either a serializer or a Failure back.
     */
    public Object getCachedParameterized(TypeRef type, ArrayList list) {
        byte kind = this.kind;
        int i = 0;
        switch (kind) {
            case 9: {
                Object entry = ((ConcurrentRegistry) this.state).get(TypeRefs.javaClass(type));
                entry.getClass();
                SoftSlot slot = (SoftSlot) entry;
                Object cached = slot.ref.get();
                if (cached == null) {
                    synchronized (slot) {
                        cached = slot.ref.get();
                        if (cached == null) {
                            cached = new ComputeCache();
                            slot.ref = new SoftReference<>(cached);
                        }
                    }
                }
                ComputeCache computeCache = (ComputeCache) cached;
                // The key list is sized from sizeOrDefault; each argument is copied into a new
                // TypeArgument, while create still receives the caller's original list.
                ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                int size = list.size();
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    TypeArgument argument = (TypeArgument) item;
                    keys.add(new TypeArgument(argument));
                }
                ConcurrentHashMap entries = computeCache.entries;
                Object result = entries.get(keys);
                if (result == null) {
                    Object value;
                    try {
                        value = (KSerializer) ((TypedFactory) this.target).create(type, list);
                    } catch (Throwable e) {
                        value = new Failure(e);
                    }
                    ResultBox box = new ResultBox(value);
                    // When another thread stored a box first, putIfAbsent returns it, and that box
                    // is the one returned, so callers agree on a single value.
                    result = entries.putIfAbsent(keys, box);
                    if (result == null) {
                        result = box;
                    }
                }
                return ((ResultBox) result).value;
            }
            default: {
                ConcurrentHashMap cache = (ConcurrentHashMap) this.state;
                Class javaClass = TypeRefs.javaClass(type);
                Object cached = cache.get(javaClass);
                if (cached == null) {
                    cached = new ComputeCache();
                    // Racing threads may each create a ComputeCache, but all of them use the one
                    // that putIfAbsent kept.
                    Object previous = cache.putIfAbsent(javaClass, cached);
                    if (previous != null) {
                        cached = previous;
                    }
                }
                ComputeCache computeCache = (ComputeCache) cached;
                ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                int size = list.size();
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    TypeArgument argument = (TypeArgument) item;
                    keys.add(new TypeArgument(argument));
                }
                ConcurrentHashMap entries = computeCache.entries;
                Object result = entries.get(keys);
                if (result == null) {
                    Object value;
                    try {
                        value = (KSerializer) ((TypedFactory) this.target).create(type, list);
                    } catch (Throwable e) {
                        value = new Failure(e);
                    }
                    ResultBox box = new ResultBox(value);
                    result = entries.putIfAbsent(keys, box);
                    if (result == null) {
                        result = box;
                    }
                }
                return ((ResultBox) result).value;
            }
        }
    }

    @Override // unnamed.Opener
    public SqlDatabase openDatabase(String name) {
        try {
            name.getClass();
            DatabaseConfig2 config = (DatabaseConfig2) this.state;
            // The ":memory:" name is passed through as it is; every other name becomes an absolute
            // path under the Context's database directory.
            if (!name.equals(":memory:")) {
                name = ((DatabaseContext) config.configuration).context.getDatabasePath(name).getAbsolutePath();
                name.getClass();
            }
            // The flag is true only while the database is neither configured nor initializing and
            // the name is not ":memory:". When the KeyedLock then provides a tracer, the file is
            // locked below.
            KeyedLock keyedLock = new KeyedLock(name, !config.isConfigured && !config.isInitializing && !name.equals(":memory:"));
            ReentrantLock reentrantLock = keyedLock.lock;
            reentrantLock.lock();
            ProcessFileLock fileLock = keyedLock.tracer;
            try {
                if (fileLock != null) {
                    try {
                        fileLock.lockFile();
                    } catch (Throwable th) {
                        // A failure to take the file lock is reported with the resolved path and
                        // the original cause.
                        throw new IllegalStateException("Unable to open database '" + name + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }
                SqlDatabase database;
                try {
                    // An open made while configureDatabase is running on this config sees the flag
                    // and fails here instead of configuring again.
                    if (config.isInitializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    database = ((Opener) this.target).openDatabase(name);
                    if (!config.isConfigured) {
                        try {
                            config.isInitializing = true;
                            config.configureDatabase(database);
                        } finally {
                            // The flag is reset even when configuration throws, so a failed setup
                            // does not get every later open rejected as recursive.
                            config.isInitializing = false;
                        }
                    } else {
                        DatabaseConfig2.applyConnectionSettings(database);
                        // Write-ahead logging allows synchronous NORMAL; every other journal mode
                        // uses FULL.
                        if (((DatabaseContext) config.configuration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            SqlHelper.execPragma(database, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlHelper.execPragma(database, "PRAGMA synchronous = FULL");
                        }
                        ((Callback2) config.callbacks).onOpen(database);
                    }
                } finally {
                    // release the file lock taken for this open
                    if (fileLock != null) {
                        // The file lock is released by closing its channel. The channel field is
                        // cleared even if close throws, so the same channel is not closed twice.
                        FileChannel fileChannel = (FileChannel) fileLock.state;
                        if (fileChannel != null) {
                            try {
                                fileChannel.close();
                            } finally {
                                fileLock.state = null;
                            }
                        }
                    }
                }
                return database;
            } finally {
                // The reentrant lock is released last, after the file lock, whether or not the
                // open succeeded.
                reentrantLock.unlock();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Needs kind 24; decoding is delegated to the FitRecordDecoder in target.
     */
    public ArrayList decodeFitRecords(int start, int limit, byte[] data) {
        return ((FitRecordDecoder) this.target).decodeRecords(start, limit, data);
    }

    public void decodeDataMessage(int i, Long l, ByteReader byteReader, ArrayList arrayList) {
        ((FitRecordDecoder) this.target).decodeDataMessage(i, l, byteReader, arrayList);
    }

    /**
     * Applies the commands in list order to the SpanCommandBuffer in state, then builds a new
     * PointerState from its text, selection and composition, stores it in target and returns it.
     * Commands applied before a failure stay in the buffer. The failure is rethrown as a
     * RuntimeException whose message gives the buffer's length, composition and selection and the
     * joined command list, cut at 60 entries.
     */
    public PointerState applyEditCommands(List list) {
        OffsetMapper selectionRange = null;
        Behavior lastCommand = null;
        try {
            int size = list.size();
            lastCommand = null;
            for (int i = 0; i < size; i++) {
                lastCommand = (Behavior) list.get(i);
                lastCommand.apply((SpanCommandBuffer) this.state);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int length = ((SpanCommandBuffer) this.state).buffer.length();
            OffsetMapper composition = ((SpanCommandBuffer) this.state).selection();
            SpanCommandBuffer buffer = (SpanCommandBuffer) this.state;
            String selection = OffsetMapper.describe(TextRanges.pack(buffer.start, buffer.end));
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + selection + "):");
            sb.append('\n');
            CollectionOps.joinTo(list, sb, new Callback(lastCommand, this), 60);
            String message = sb.toString();
            throw new RuntimeException(message, e);
        }
        SpanCommandBuffer j = (SpanCommandBuffer) this.state;
        j.getClass();
        TextInput text = new TextInput(j.buffer.toString());
        SpanCommandBuffer j2 = (SpanCommandBuffer) this.state;
        long a = TextRanges.pack(j2.start, j2.end);
        OffsetMapper range = new OffsetMapper(a);
        // If the previous selection was a range, the new range keeps its start and end order.
        // Otherwise the result is normalized to (min, max). For example, with start 5 and end 2,
        // the first case gives (5, 2) and the second gives (2, 5).
        if (!OffsetMapper.isCollapsed(((PointerState) this.target).selection)) {
            selectionRange = range;
        }
        long packed = selectionRange != null ? selectionRange.value : TextRanges.pack(OffsetMapper.min(a), OffsetMapper.max(a));
        PointerState result = new PointerState(text, packed, ((SpanCommandBuffer) this.state).selection());
        this.target = result;
        return result;
    }

    /**
     * The clipboard service is fetched from the Context in target once and cached in state.
     * getClass throws a NullPointerException if the service lookup returns null.
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager j = (ClipboardManager) this.state;
        if (j == null) {
            Object systemService = ((Context) this.target).getSystemService("clipboard");
            systemService.getClass();
            j = (ClipboardManager) systemService;
            this.state = j;
        }
        return j;
    }

    /**
     * state is a TypedHolder wrapping the kind-17 holder whose state is the EmojiTextWatcher. It
     * only acts when the enabled value changes. On either change it first removes the watcher's
     * init callback from the registry under the write lock. When enabling, it reapplies the
     * registry's current load state to the EditText.
     */
    public void setRegistered(boolean z) {
        EmojiTextWatcher j = (EmojiTextWatcher) ((DispatchHolder) ((TypedHolder) this.state).value).state;
        if (j.enabled != z) {
            if (j.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.getInstance();
                InitCallback callback = j.initCallback;
                registry.getClass();
                AppHelpers.checkNotNullParam(callback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = registry.lock;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                }
            }
            j.enabled = z;
            if (z) {
                EmojiTextWatcher.applyConfig(j.editText, EmojiRegistry.getInstance().loadState());
            }
        }
    }

    /**
     * Virtual autofill ids need API 29; on older versions this returns null. The session comes
     * from state and the host view from target.
     */
    public AutofillId newAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            return AutofillApi.newAutofillId((ContentCaptureSession) this.state, ((View) this.target).getAutofillId(), virtualId);
        }
        return null;
    }

    /**
     * The wrapped callback hears about the destroy first. Then a pending popup show is cancelled,
     * any running fade is cancelled before a fade to alpha 0 starts, and the action mode is
     * cleared. Insets and the back callback are refreshed last, after actionMode is null.
     */
    public void onDestroyActionMode(SupportActionMode mode) {
        BaseCallbackHolder callbacks = (BaseCallbackHolder) this.target;
        ((ActionMode.Callback) callbacks.callback).onDestroyActionMode(callbacks.wrap(mode));
        DelegateHost host = (DelegateHost) this.state;
        if (host.actionModePopup != null) {
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }
        if (host.actionModeView != null) {
            ViewAnimator running = host.fadeAnimator;
            if (running != null) {
                running.cancel();
            }
            ViewAnimator fade = ViewSupport.animate(host.actionModeView);
            fade.alpha(0.0f);
            host.fadeAnimator = fade;
            fade.setListener(new ActionModeListener(this, (byte) 2));
        }
        host.actionMode = null;
        View view = host.subDecor;
        WeakHashMap weakHashMap = ViewSupport.registry;
        view.requestApplyInsets();
        host.refreshBackCallback();
    }

    /**
     * Insets are requested before the callback runs. Each platform Menu maps to one MenuWrapper in
     * the SimpleMap, so repeated prepares on the same menu reuse the same wrapper.
     */
    public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
        View view = ((DelegateHost) this.state).subDecor;
        WeakHashMap weakHashMap = ViewSupport.registry;
        view.requestApplyInsets();
        BaseCallbackHolder callbacks = (BaseCallbackHolder) this.target;
        ActionMode.Callback callback = (ActionMode.Callback) callbacks.callback;
        ActionModeWrapper wrapper = callbacks.wrap(mode);
        SimpleMap menus = (SimpleMap) callbacks.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) callbacks.context, (SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu);
    }

    public String getHealthDataAction() {
        // Joins a fixed prefix, the id string held in target, and the bind action name.
        return Messages2.join("HealthData#", (String) this.target, "#androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE");
    }

    public InputMethodManager getInputMethodManager() {
        // Needs kind 0; the first call runs the lazy provider and later calls get the same value.
        return (InputMethodManager) ((LazyValue) this.state).getValue();
    }

    /**
     * Number key listeners and listeners that are already wrapped are returned unchanged, null
     * stays null, and any other listener is wrapped in a DeleteKeyListener.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof DeleteKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new DeleteKeyListener(keyListener);
    }

    /**
     * A null connection gives null, and an existing EmojiInputConnection is returned as it is.
     * Anything else is wrapped with the EditText held by the inner kind-17 holder.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        TypedHolder holder = (TypedHolder) this.state;
        InputConnection wrapped;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            DispatchHolder inner = (DispatchHolder) holder.value;
            wrapped = !(inputConnection instanceof EmojiInputConnection) ? new EmojiInputConnection(editorInfo, inputConnection, (EditText) inner.target) : inputConnection;
        }
        return (EmojiInputConnection) wrapped;
    }

    /**
     * Status 0 passes the typeface to the callback. Any other status is passed on as a failure
     * code. Both paths run through the executor in state, never inline on this thread.
     */
    public void dispatchTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.state;
        Runnable2 callback = (Runnable2) this.target;
        int status = result.status;
        if (status == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new CallbackTask(callback, typeface, (byte) 5));
        } else {
            executor.execute(new FailureTask(callback, status));
        }
    }

    /**
     * Tries an insert first. An SQLException is rethrown if it has no message, or if the message
     * has neither "unique" (any case) nor either numeric code; otherwise the same object is
     * written with an update instead. Exceptions other than SQLException are not caught.
     */
    public void insertOrUpdate(SqlDatabase database, Object obj) {
        try {
            ((InsertHelper) this.target).insert(database, obj);
        } catch (SQLException e) {
            String message = e.getMessage();
            if (message == null) {
                throw e;
            }
            // only constraint violations fall back to an update
            if (!StringUtils.contains(message, "unique", true) && !StringUtils.contains(message, "2067", false) && !StringUtils.contains(message, "1555", false)) {
                throw e;
            }
            ((SqlHelper) this.state).update(database, obj);
        }
    }

    public void applyStyledAttributes(AttributeSet attributeSet, int i) {
        byte b = this.kind;
        boolean z = true;
        switch (b) {
            // Kind 1: a seek bar's indeterminate and progress drawables are rebuilt so their
            // bitmaps are tiled.
            case 1: {
                AbsSeekBar seekBar = (AbsSeekBar) this.target;
                StyledAttributes attributes = StyledAttributes.obtain(seekBar.getContext(), attributeSet, progressAttrs, i);
                Drawable m = attributes.getDrawable(0);
                if (m != null) {
                    // Each animation frame is wrapped as a clipped tile and set to level 10000,
                    // the top of the Drawable level range, so a full frame is drawn. The copy also
                    // keeps the one-shot setting and each frame's duration.
                    if (m instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) m;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i2 = 0; i2 < numberOfFrames; i2++) {
                            Drawable wrapProgressDrawable = wrapProgressDrawable(animationDrawable.getFrame(i2), true);
                            wrapProgressDrawable.setLevel(10000);
                            animationDrawable2.addFrame(wrapProgressDrawable, animationDrawable.getDuration(i2));
                        }
                        animationDrawable2.setLevel(10000);
                        m = animationDrawable2;
                    }
                    seekBar.setIndeterminateDrawable(m);
                }
                Drawable progress = attributes.getDrawable(1);
                if (progress != null) {
                    // The top-level progress drawable is wrapped without a clip;
                    // wrapProgressDrawable adds clips only to the progress layers inside a
                    // LayerDrawable.
                    seekBar.setProgressDrawable(wrapProgressDrawable(progress, false));
                }
                // Recycled only after both drawables have been read.
                attributes.recycle();
                return;
            }
            default: {
                TypedArray obtainStyledAttributes = ((EditText) this.target).getContext().obtainStyledAttributes(attributeSet, Colors.editTextAttrs, i, 0);
                boolean enabled;
                try {
                    // A missing attribute at index 14 counts as true, so emoji support stays
                    // registered unless the style turns it off.
                    enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : z;
                } finally {
                    obtainStyledAttributes.recycle();
                }
                setRegistered(enabled);
                return;
            }
        }
    }

    /**
     * Rebuilds a progress drawable recursively. In a LayerDrawable each layer is wrapped, with a
     * clip only on progress and secondary-progress layers, and each layer's id, gravity, size and
     * insets are copied. A BitmapDrawable becomes a rounded shape filled with a tiled bitmap. Any
     * other drawable is returned unchanged.
     */
    public Drawable wrapProgressDrawable(Drawable drawable, boolean z) {
        Drawable shapeDrawable;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                drawableArr[i] = wrapProgressDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Only the first bitmap seen is kept in state; later bitmaps do not replace it.
            if (((Bitmap) this.state) == null) {
                this.state = bitmap;
            }
            // All eight corner radii are 5, so every corner is rounded equally.
            ShapeDrawable shapeDrawable2 = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // The bitmap repeats horizontally and clamps vertically, so it tiles along the length
            // of the bar.
            shapeDrawable2.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable2.getPaint().setColorFilter(((BitmapDrawable) drawable).getPaint().getColorFilter());
            if (z) {
                // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the clip grows from the
                // left as the level rises.
                shapeDrawable = new ClipDrawable(shapeDrawable2, 3, 1);
            } else {
                shapeDrawable = shapeDrawable2;
            }
            return shapeDrawable;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unwrapped. The
        // return type lets callers write "throw sneakyThrow(th)", which the compiler sees as
        // ending the path.
        throw (T) thrown;
    }
}
