/*
 * Bundles shared layout constants with static helpers and a multi-interface object whose type byte
 * selects how window bounds are measured. The static helpers check a downloaded satellite
 * assistance file by its source kind: a tar archive, a gzip stream with a timestamp header, or a
 * fixed byte prefix. Other helpers compute a nibble-table CRC and resolve a maximum heart rate
 * from stored metrics, an override or an age estimate. Instances answer window-bound requests
 * through reflection on the platform configuration and display info, falling back to public
 * display calls. Their other interface methods return fixed values, and createWorker2 builds a
 * WorkManager worker by class name.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

/**
 * Only getWindowBounds reads the type byte; every other instance method ignores it.
 */
public final class DeviceHelper implements WindowProvider, Measurer, Sizer, Scheduler, Layoutable, Lookup, IndexMapper {

    public final byte type;
    /**
     * Nine points, one for each pairing of -1, 0 and 1 on the two axes; the single-axis biases
     * below use the same three values.
     */
    public static final AlignmentPoint TOP_START = new AlignmentPoint(-1.0F, -1.0F);

    public static final AlignmentPoint TOP_CENTER = new AlignmentPoint(0.0F, -1.0F);

    public static final AlignmentPoint TOP_END = new AlignmentPoint(1.0F, -1.0F);

    public static final AlignmentPoint CENTER_START = new AlignmentPoint(-1.0F, 0.0F);

    public static final AlignmentPoint CENTER = new AlignmentPoint(0.0F, 0.0F);

    public static final AlignmentPoint CENTER_END = new AlignmentPoint(1.0F, 0.0F);

    public static final AlignmentPoint BOTTOM_START = new AlignmentPoint(-1.0F, 1.0F);

    public static final AlignmentPoint BOTTOM_CENTER = new AlignmentPoint(0.0F, 1.0F);

    public static final AlignmentPoint BOTTOM_END = new AlignmentPoint(1.0F, 1.0F);

    public static final HorizontalBias HORIZONTAL_START = new HorizontalBias(-1.0F);

    public static final HorizontalBias HORIZONTAL_CENTER = new HorizontalBias(0.0F);

    public static final HorizontalBias HORIZONTAL_END = new HorizontalBias(1.0F);

    public static final VerticalBias VERTICAL_TOP = new VerticalBias(-1.0F);

    public static final VerticalBias VERTICAL_CENTER = new VerticalBias(0.0F);

    public static final VerticalBias VERTICAL_BOTTOM = new VerticalBias(1.0F);

    /**
     * getWindowBounds gives type 1 and type 2 their own branches, while type 3, type 4 and all
     * later codes share its default branch.
     */
    public static final DeviceHelper DISPLAY_BOUNDS = new DeviceHelper((byte) 1);

    public static final DeviceHelper WINDOW_BOUNDS = new DeviceHelper((byte) 2);

    public static final DeviceHelper APP_BOUNDS = new DeviceHelper((byte) 3);

    public static final DeviceHelper CUTOUT_BOUNDS = new DeviceHelper((byte) 4);

    public static final ThrowHelpers WEIGHT_ONE = new ThrowHelpers((byte) 1);

    public static final DeviceHelper NAVIGATION_BAR_BOUNDS = new DeviceHelper((byte) 6);

    public static final DeviceHelper STATUS_BAR_BOUNDS = new DeviceHelper((byte) 7);

    public static final Spacing ZERO_PADDING = new Spacing((byte) 14);

    public static final ArrangementRule START_ALIGNED = new ArrangementRule((byte) 9);

    public static final ArrangementRule END_ALIGNED = new ArrangementRule((byte) 10);

    public static final ArrangementRule TOP_ALIGNED = new ArrangementRule((byte) 11);

    public static final ArrangementRule BOTTOM_ALIGNED = new ArrangementRule((byte) 12);

    // The layout-node setters under the other names the layout code reads them by.
    public static final ArrangementRule SET_MEASURE_POLICY = TOP_ALIGNED;
    public static final ArrangementRule SET_LOCAL_MAP = END_ALIGNED;
    public static final ArrangementRule SET_COMPOSITE_KEY_HASH = BOTTOM_ALIGNED;
    public static final ArrangementRule SET_MODIFIER = START_ALIGNED;
    /**
     * These are the same objects as the upper-case aliases, so reference comparisons agree under
     * either name.
     */
    public static final ArrangementRule setMeasurePolicy = TOP_ALIGNED;
    public static final ArrangementRule setLocals = END_ALIGNED;
    public static final ArrangementRule setKeyHash = BOTTOM_ALIGNED;
    public static final ArrangementRule setModifier = START_ALIGNED;

    // A row's centred cross axis, and a column's start (its default), as the layout code passes them.
    public static final VerticalBias CENTER_VERTICAL = VERTICAL_CENTER;
    public static final VerticalBias startAlignment = VERTICAL_TOP;

    // The coroutine context key of the Job (Job.Key).
    public static final kotlinx.coroutines.Job.Key jobKey = kotlinx.coroutines.Job.Key;

    public static final DeactivatedNodeCheck SPACE_EVENLY = new DeactivatedNodeCheck();

    public static final AndroidContentDataType ROW_ORIENTATION = new AndroidContentDataType(0);

    public static final AndroidContentDataType COLUMN_ORIENTATION = new AndroidContentDataType(1);

    public static final AndroidContentDataType STACK_ORIENTATION = new AndroidContentDataType(2);

    public static final DeviceHelper ALIGN_SIZE = new DeviceHelper((byte) 9);

    public static final DeviceHelper MIN_INTRINSIC = new DeviceHelper((byte) 10);

    public static final DeviceHelper MAX_INTRINSIC = new DeviceHelper((byte) 11);

    public static final DeviceHelper FIXED_SIZE = new DeviceHelper((byte) 12);

    public static final DeviceHelper WRAP_SIZE = new DeviceHelper((byte) 13);

    public static final DeviceHelper FILL_SIZE = new DeviceHelper((byte) 14);

    public static final DeviceHelper LIMIT_SIZE = new DeviceHelper((byte) 15);
    public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;

    public static final Scale UNIT_SCALE = new Scale(1.0F, 1.0F);

    public static final DeviceHelper RETRY_POLICY = new DeviceHelper((byte) 16);
    /**
     * A sixteen-entry lookup indexed by a four-bit value, which crc16 consults one nibble at a
     * time.
     */
    public static final int[] CRC16_TABLE = new int[]{0, 52225, 55297, 5120, 61441, 15360, 10240, 58369, 40961, 27648, 30720, 46081, 20480, 39937, 34817, 17408};

    public static final DeviceHelper ACCURACY = new DeviceHelper((byte) 18);

    /**
     * All four edges are NaN, so every ordered comparison against these coordinates is false.
     */
    public static final androidx.compose.ui.geometry.Rect UNSPECIFIED_SIZE = new androidx.compose.ui.geometry.Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final DeviceHelper DATA_STREAM = new DeviceHelper((byte) 20);
    /**
     * Matched against the start of the raw, still-compressed file, whereas GZIP_VERSION is matched
     * against the first two decompressed bytes.
     */
    public static final byte[] GZIP_MAGIC = new byte[]{31, -117};
    public static final byte[] GZIP_VERSION = new byte[]{1, 0};
    /**
     * The leading bytes that source ordinal 2 must begin with; nothing after them is checked.
     */
    public static final byte[] GARMIN_HEADER = new byte[]{0x2A, 0x12, -0x60, 0x02};

    public static final FallbackSize FALLBACK_SIZE = new FallbackSize((byte) 25);

    public static final DeviceHelper DEFAULT_PADDING = new DeviceHelper((byte) 23);

    public static final DeviceHelper COMPACT_MODE = new DeviceHelper((byte) 24);

    public static final DeviceHelper EXPANDED_MODE = new DeviceHelper((byte) 25);

    public static final DeviceHelper SYNC_TIMEOUT = new DeviceHelper((byte) 26);

    public static final DeviceHelper RETRY_DELAY = new DeviceHelper((byte) 27);

    public static final DeviceHelper MAX_RETRIES = new DeviceHelper((byte) 28);

    public static final DeviceHelper BACKOFF_DELAY = new DeviceHelper((byte) 29);

    public DeviceHelper(byte type) {
        this.type = type;
    }

    /**
     * Updates crc over the first count bytes, folding in each byte's low nibble and then its high
     * nibble through CRC16_TABLE while shifting the running value right by four. Passing an
     * earlier result as crc continues one checksum across chunks. A null length means the whole
     * array, and a length of zero returns crc masked to 16 bits.
     */
    public static int crc16(byte[] input, Integer length, int crc) {
        int count = length != null ? length.intValue() : input.length;
        for (int index = 0; index < count; index++) {
            byte current = input[index];
            int[] table = CRC16_TABLE;
            // Keeping only 12 bits after the shift means bits above 16 in the starting crc do not
            // survive the first step.
            int lowNibble = table[crc & 0xf] ^ crc >> 4 & 0xfff ^ table[current & 0xf];
            // (current & 0xff) >> 4 takes the high nibble without the sign extension that a
            // negative byte would bring.
            crc = table[lowNibble & 0xf] ^ lowNibble >> 4 & 0xfff ^ table[(current & 0xff) >> 4 & 0xf];
        }
        return 0xffff & crc;
    }

    /**
     * Returns whether rawBytes look usable for the source, dispatching on source.ordinal().
     * Ordinal 0 expects a tar archive holding every requested constellation's file, ordinal 1 a
     * gzip stream whose decompressed header carries a recent timestamp, and ordinal 2 only a fixed
     * prefix. Gzip read failures become false, while any ordinal outside 0 to 2 throws
     * NoWhenBranchMatchedException.
     */
    public static boolean validateAgpsFile(byte[] rawBytes, AgpsSource source, List constellations, int flags) {
        // Bit value 4 in flags swaps the constellation list for an empty one, so the tar branch
        // then needs only its magic check to pass.
        if ((flags & 4) != 0) {
            constellations = EmptyList.INSTANCE;
        }
        // Seconds since the epoch, the same unit as the timestamp read from the gzip header.
        long timeNow = System.currentTimeMillis() / 1000L;
        int ordinal = source.ordinal();
        boolean isValid = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return startsWith(rawBytes, GARMIN_HEADER);
                }
                throw new NoWhenBranchMatchedException();
            }
            // Ordinal 1 without the gzip prefix skips this block and reaches the final return
            // false.
            if (startsWith(rawBytes, GZIP_MAGIC)) {
                Object outcome;
                try {
                    GZIPInputStream gzipStream = new GZIPInputStream(new ByteArrayInputStream(rawBytes));
                    boolean headerComplete = false;
                    try {
                        byte[] expectedVersion = GZIP_VERSION;
                        byte[] versionBytes = new byte[2];
                        // A version mismatch or a short read leaves headerComplete false.
                        if (gzipStream.read(versionBytes) != 2 || !Arrays.equals(versionBytes, expectedVersion)) {
                            // log messages in this method are built but never written
                            int logLevel = LogTags.level;
                            int logLevelAfter = LogTags.level;
                        } else {
                            byte[] timeBytes = new byte[4];
                            if (gzipStream.read(timeBytes) == 4) {
                                headerComplete = true;
                                // The next four bytes are an unsigned big-endian epoch-seconds
                                // stamp, and the mask stops a stamp with its top bit set from
                                // turning negative. A stamp 3600 seconds before now gives an age
                                // of 3600, which passes.
                                long age = timeNow - (ByteBuffer.wrap(timeBytes).order(ByteOrder.BIG_ENDIAN).getInt() & 0xffffffffL);
                                if (age < 0L) {
                                    int logLevel = LogTags.level;
                                    int logLevelAfter = LogTags.level;
                                } else if (age > 604800L) {
                                    int logLevel = LogTags.level;
                                    long days = age / 86400L;
                                    new StringBuilder("[GARMIN-AGPS] ephemeris is ").append(days).append(" days old");
                                    int logLevelAfter = LogTags.level;
                                } else {
                                    isValid = true;
                                }
                            }
                        }
                    } catch (Throwable readError) {
                        // The stream is closed before the error is rethrown, and the outer catch
                        // turns that error into a failure result.
                        kotlin.io.CloseableKt.closeFinally(gzipStream, readError);
                        throw readError;
                    }
                    gzipStream.close();
                    // An incomplete header returns false directly, bypassing the failure handling
                    // below.
                    if (!headerComplete) {
                        return false;
                    }
                    outcome = isValid;
                } catch (Throwable error) {
                    // Any throwable, including an IOException from data that is not valid gzip,
                    // becomes a failure that the next step maps to false.
                    outcome = ResultKt.createFailure(error);
                }
                Throwable failure = Results.exceptionOrNull(outcome);
                if (failure != null) {
                    int logLevel = LogTags.level;
                    String message = failure.getMessage();
                    new StringBuilder("[GARMIN-AGPS] could not read the file as gzip: ").append(message);
                    int logLevelAfter = LogTags.level;
                    outcome = Boolean.FALSE;
                }
                return (Boolean) outcome;
            }
        } else if (MagicChecker.hasMagic(rawBytes)) {
            Set constellationFiles = new LinkedHashSet<>();
            Long size;
            // walk the 512-byte tar headers, collecting entry names
            for (int offset = 0; offset + 512 <= rawBytes.length; offset += (int) ((size + 511L) / 512L * 512L) + 512) {
                // The first 100 header bytes hold the entry name, which is read up to the first
                // zero byte or the field's end.
                byte[] nameField = ArrayHelpers.copyRange(offset, offset + 100, rawBytes);
                ArrayList nameBytesList = new ArrayList<>();
                for (byte current : nameField) {
                    if (current == 0) {
                        break;
                    }
                    nameBytesList.add(Byte.valueOf(current));
                }
                byte[] nameBytes = CollectionsKt.toByteArray(nameBytesList);
                Charset charset = TextEncoding.CHARSET;
                String nameStr = new String(nameBytes, charset);
                // An empty name, as in an all-zero block, ends the walk.
                if (nameStr.length() == 0) {
                    break;
                }
                // Names are kept in a set, so a name listed twice counts once.
                constellationFiles.add(nameStr);
                // Bytes 124 to 135 hold the entry size as octal text; zero bytes sort below a
                // space, so the trim removes NUL padding too.
                String octalStr = new String(ArrayHelpers.copyRange(offset + 124, offset + 136, rawBytes), charset);
                // trim characters up to ' ' from both ends
                int end = octalStr.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = octalStr.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                }
                // end held the last kept index, and incrementing it gives the exclusive bound that
                // subSequence needs. An all-blank field leaves start equal to end, which yields an
                // empty string.
                end++;
                // Radix 8, so the text 0001750 parses to 1000.
                size = NumberParser.parseLong(octalStr.subSequence(start, end).toString(), 8);
                // A size that does not parse stops the walk, but names already collected still
                // count.
                if (size == null) {
                    break;
                }
            }
            // Each requested name must match a GnssSystem entry through NumberParser.textEquals,
            // and that entry's fileName must be among the archive's names. The first failure
            // returns false.
            for (String constellationName : (List<String>) constellations) {
                Iterator iterator = GnssSystem.ENTRIES.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!NumberParser.textEquals(((GnssSystem) candidate).name(), constellationName, true));
                GnssSystem sys = (GnssSystem) candidate;
                if (sys == null) {
                    int logLevel = LogTags.level;
                    new StringBuilder("[GARMIN-AGPS] watch asked for unknown constellation ").append(constellationName);
                    int logLevelAfter = LogTags.level;
                    return false;
                }
                String fileName = sys.fileName;
                if (!constellationFiles.contains(fileName)) {
                    int logLevel = LogTags.level;
                    "[GARMIN-AGPS] file is missing ".concat(fileName);
                    int logLevelAfter = LogTags.level;
                    return false;
                }
            }
            // An empty request list passes even when the archive held no entries.
            return true;
        }
        // Reached when the tar magic check fails or when ordinal 1 lacks the gzip prefix.
        return false;
    }

    /**
     * Resolves a maximum heart rate and pairs it with the stored resting rate. The maximum comes
     * from metrics.maxHrBpm if set, otherwise from a plausible maxHeartRateOverride, otherwise
     * from an estimate based on age at date and sex. With none of the three, the method returns
     * null.
     */
    public static Threshold resolveTimeRange(BodyMetrics heartRate, LocalDate date, Integer maxHeartRateOverride, Integer restingHeartRateOverride) {
        BodyMetrics metrics = heartRate;
        Integer restingHr = metrics.restingHrBpm;
        // A stored resting rate replaces the resting override. The override argument serves only
        // the plausibility check below, and the result carries the stored value, which may be
        // null.
        if (restingHr != null) {
            restingHeartRateOverride = restingHr;
        }
        if (maxHeartRateOverride != null) {
            int maxValue = maxHeartRateOverride.intValue();
            // an override below both 150 and resting + 60 is not plausible
            if (restingHeartRateOverride == null || maxValue < Math.max(150, restingHeartRateOverride.intValue() + 60)) {
                maxHeartRateOverride = null;
            }
        } else {
            maxHeartRateOverride = null;
        }
        Number ageValue = metrics.ageAt(date);
        Integer estimatedMax;
        if (ageValue != null) {
            estimatedMax = (int) HeartRateEstimate.maxHeartRate(ageValue.intValue(), metrics.sex);
        } else {
            estimatedMax = null;
        }
        Integer maxHeartRate = metrics.maxHrBpm;
        int resolvedMax;
        if (maxHeartRate != null) {
            resolvedMax = maxHeartRate;
        } else if (maxHeartRateOverride != null) {
            resolvedMax = maxHeartRateOverride;
        } else {
            if (estimatedMax == null) {
                return null;
            }
            resolvedMax = estimatedMax;
        }
        return new Threshold(resolvedMax, restingHr);
    }

    /**
     * Compares the leading bytes one by one; a prefix longer than bytes gives false, and an empty
     * prefix gives true.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes.length >= prefix.length) {
            for (int index = 0; index <= prefix.length - 1; index++) {
                if (bytes[index] != prefix[index]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public RenderContext getDefaultSize() {
        return UNIT_SCALE;
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        int navigationBarHeight = 0;
        DisplayCutout displayCutout = null;
        switch (type) {
            case 1: {
                Rect rect = new Rect();
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getRectSize(rect);
                // Outside multi-window mode, the rectangle is widened to cover the navigation bar,
                // whose height comes from the platform's navigation_bar_height dimension and is 0
                // when that resource is absent.
                if (!activity.isInMultiWindowMode()) {
                    Point point = new Point();
                    display.getRealSize(point);
                    Resources resources = activity.getResources();
                    int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (id > 0) {
                        navigationBarHeight = resources.getDimensionPixelSize(id);
                    }
                    // The bar height is added to the bottom only if that lands exactly on the real
                    // height, otherwise to the right only if that lands on the real width. For
                    // example, bottom 2200, bar 80 and real height 2280 give a bottom of 2280.
                    int bottom = rect.bottom + navigationBarHeight;
                    if (bottom == point.y) {
                        rect.bottom = bottom;
                    } else {
                        int right = rect.right + navigationBarHeight;
                        if (right == point.x) {
                            rect.right = right;
                        }
                    }
                }

                return rect;
            }
            case 2: {
                Rect rect = new Rect();
                Configuration configuration = activity.getResources().getConfiguration();
                try {
                    // Configuration.windowConfiguration is read by reflection; multi-window mode
                    // takes its getBounds, and full-screen mode takes its getAppBounds.
                    Field confField = Configuration.class.getDeclaredField("windowConfiguration");
                    confField.setAccessible(true);
                    Object windowConfigObj = confField.get(configuration);
                    if (activity.isInMultiWindowMode()) {
                        Method getBoundsMethod = windowConfigObj.getClass().getDeclaredMethod("getBounds");
                        Object boundsRect = getBoundsMethod.invoke(windowConfigObj);
                        rect.set((Rect) boundsRect);
                    } else {
                        Method getAppBoundsMethod = windowConfigObj.getClass().getDeclaredMethod("getAppBounds");
                        Object appBoundsRect = getAppBoundsMethod.invoke(windowConfigObj);
                        rect.set((Rect) appBoundsRect);
                    }
                } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                    Log.w(LogConfig.TAG, ex);
                    activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                }
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                // This is the same navigation-bar widening as type 1, plus one extra case: a left
                // edge equal to the bar height moves to 0.
                if (!activity.isInMultiWindowMode()) {
                    Resources resources = activity.getResources();
                    int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int navHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
                    int bottom = rect.bottom + navHeight;
                    if (bottom == point.y) {
                        rect.bottom = bottom;
                    } else {
                        int right = rect.right + navHeight;
                        if (right == point.x) {
                            rect.right = right;
                        } else if (rect.left == navHeight) {
                            rect.left = 0;
                        }
                    }
                }

                // If the rect is still smaller than the real display in either dimension, the
                // display cutout is fetched through the hidden DisplayInfo class so its safe
                // insets can be added back.
                if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                    try {
                        Class<?> displayInfoClazz = Class.forName("android.view.DisplayInfo");
                        Constructor<?> constructor = displayInfoClazz.getConstructor(new Class[0]);
                        constructor.setAccessible(true);
                        Object displayInfoObj = constructor.newInstance(new Object[0]);
                        Method getDisplayInfoMethod = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfoObj.getClass());
                        getDisplayInfoMethod.setAccessible(true);
                        getDisplayInfoMethod.invoke(display, displayInfoObj);
                        Field cutoutField = displayInfoObj.getClass().getDeclaredField("displayCutout");
                        cutoutField.setAccessible(true);
                        Object cutoutObj = cutoutField.get(displayInfoObj);
                        if (cutoutObj instanceof DisplayCutout) {
                            displayCutout = (DisplayCutout) cutoutObj;
                        }
                    } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | InvocationTargetException | InstantiationException ex) {
                        // A reflection failure leaves displayCutout null, so no cutout adjustment
                        // happens.
                        Log.w(LogConfig.TAG, ex);
                    }
                    // Each edge stretches only when its gap to the display edge equals that side's
                    // safe inset exactly: real width 1080, right 1000 and right inset 80 make the
                    // right edge 1080.
                    if (displayCutout != null) {
                        if (rect.left == displayCutout.getSafeInsetLeft()) {
                            rect.left = 0;
                        }

                        if (point.x - rect.right == displayCutout.getSafeInsetRight()) {
                            int right = rect.right;
                            rect.right = displayCutout.getSafeInsetRight() + right;
                        }

                        if (rect.top == displayCutout.getSafeInsetTop()) {
                            rect.top = 0;
                        }

                        if (point.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                            int bottom = rect.bottom;
                            rect.bottom = displayCutout.getSafeInsetBottom() + bottom;
                        }
                    }
                }

                return rect;
            }
            // Every type other than 1 and 2 lands here, including APP_BOUNDS and CUTOUT_BOUNDS.
            default: {
                Configuration configuration = activity.getResources().getConfiguration();
                Rect rect;
                try {
                    Field confField = Configuration.class.getDeclaredField("windowConfiguration");
                    confField.setAccessible(true);
                    Object windowConfigObj = confField.get(configuration);
                    Method getBoundsMethod = windowConfigObj.getClass().getDeclaredMethod("getBounds");
                    Object boundsRect = getBoundsMethod.invoke(windowConfigObj);
                    rect = new Rect((Rect) boundsRect);
                } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                    Log.w(LogConfig.TAG, ex);
                    // On failure this delegates to the type-2 path, which has its own fallback to
                    // the public display size.
                    DeviceHelper boundsProvider = WINDOW_BOUNDS;
                    rect = boundsProvider.getWindowBounds(activity);
                }
                return rect;
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public long getPackedSize() {
        // both 32-bit halves hold the bits of Float.NaN
        return 9205357640488583168L;
    }

    @Override
    public float getDensity(Context context) {
        // Reads the density from the context's display metrics on each call.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Loads workerClassName as a ListenableWorker subclass and calls its (Context,
     * WorkerParameters) constructor. Loading and construction errors are logged and rethrown
     * unchanged. A worker whose isUsed() is already true is rejected with a warning, and null is
     * returned.
     */
    public ListenableWorker createWorker2(Context appContext, String workerClassName, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<? extends ListenableWorker> workerClass;
        try {
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable e) {
            WorkLog.get().error(WorkTags.TAG, "Invalid class: " + workerClassName, e);
            throw e;
        }

        ListenableWorker worker;
        try {
            worker = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
        } catch (Throwable e) {
            WorkLog.get().error(WorkTags.TAG, "Could not instantiate " + workerClassName, e);
            throw e;
        }

        if (!worker.isUsed()) {
            return worker;
        }
        CoroutineLog.warn(Messages.format("WorkerFactory (", this.getClass().getName(), ") returned an instance of a ListenableWorker (", workerClassName, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."));
        return null;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    @Override
    public int mapIndex(int index) {
        // Returns 1 whatever index is passed.
        return 1;
    }
}
