/*
 * Gathers static helpers for colour math, Compose layout and small composables, coroutine
 * plumbing, FIT and weight-record parsing, sleep-epoch classification and installing a startup
 * profile. The static initializer fills constant tables and shared singletons once per process,
 * and one mutable static, cachedAlarmIcon, memoizes a built vector icon. Several helpers feed each
 * other: classifySleep smooths heart rates with gaussianSmooth, argbFromLightness packs channels
 * through delinearized, runBlocking unwraps results with unboxState and rethrows through
 * sneakyThrow, and errorMessage routes to permissionDeniedMessage or messageBox. writeProfile and
 * writeLastUpdateTime share one timestamp file in the app's files directory, which lets a later
 * unforced call skip rewriting an unchanged profile.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.coroutines.ContinuationInterceptor;

import kotlinx.coroutines.EventLoop;
import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Declared abstract and holding only static members; everything is reached through the class name.
 */
public abstract class AppUtils {
    /**
     * Memo for alarmIcon: null until the first call builds the icon, after which that same
     * instance is handed out on every call.
     */
    public static ImageVector cachedAlarmIcon;
    public static final int ZERO;
    /**
     * Framework attribute ids for a vector drawable's root element: name, tint, height, width,
     * alpha, auto-mirroring, tint mode and viewport size, in that fixed order.
     */
    public static final int[] ICON_ATTRS;
    /**
     * Framework attribute ids for a group element: name, pivot, scale, rotation and translation.
     */
    public static final int[] GROUP_ATTRS;
    /**
     * Framework attribute ids for a path element: name, fill and stroke colours, path data, stroke
     * width, trim values, line cap and join, miter limit, both alphas and fill type.
     */
    public static final int[] PATH_ATTRS;
    /**
     * Framework attribute ids for a clip-path element: only its name and path data.
     */
    public static final int[] CLIP_PATH_ATTRS;
    public static final float[][] XYZ_TO_CAM16_RGB;
    public static final float[][] CAM16_RGB_TO_XYZ;
    /**
     * Reference white in XYZ with Y scaled to 100; both lightness-to-colour helpers multiply their
     * normalized X, Y and Z by these three entries, so Y always comes out on a 0 to 100 scale.
     */
    public static final float[] whitePoint;
    /**
     * The middle row sums to 1.0 (0.2126 + 0.7152 + 0.0722), so an RGB triple with three equal
     * channels maps to a Y equal to that channel value.
     */
    public static final double[][] RGB_TO_XYZ_D;
    /**
     * Rows give red, green and blue as dot products with (X, Y, Z); argbFromLightness applies them
     * to the white-point-scaled values and then delinearizes each channel.
     */
    public static final double[][] rgbFromXyzMatrix;
    public static final ComposableLambdaImpl COMPOSABLE_BLOCK;
    public static final ComposableLambdaImpl SWITCH_BLOCK;
    public static final ComposableLambdaImpl INDEXED_BLOCK_23;
    public static final ComposableLambdaImpl CONTENT_BLOCK_8;
    public static final ComposableLambdaImpl CONTENT_BLOCK_9;
    public static final ComposableLambdaImpl CONTENT_BLOCK_10;
    public static final ComposableLambdaImpl CONTENT_BLOCK_11;
    public static final ComposableLambdaImpl CONTENT_BLOCK_12;
    public static final ComposableLambdaImpl CONTENT_BLOCK_13;
    public static final ComposableLambdaImpl CONTENT_BLOCK_3;
    public static final ComposableLambdaImpl CONTENT_BLOCK_4;
    public static final ComposableLambdaImpl CONTENT_BLOCK_5;
    public static final ComposableLambdaImpl CONTENT_BLOCK_6;
    public static final ComposableLambdaImpl INDEXED_BLOCK_24;
    public static final ComposableLambdaImpl CONTENT_BLOCK_7;
    public static final ComposableLambdaImpl ITEM_BLOCK_9;
    public static final ComposableLambdaImpl ITEM_BLOCK_10;
    public static final Scale SCALE_ONE;
    public static final NamedMarker COMPLETING_ALREADY;
    public static final NamedMarker COMPLETING_WAITING_CHILDREN;
    public static final NamedMarker COMPLETING_RETRY;
    public static final NamedMarker TOO_LATE_TO_CANCEL;
    public static final NamedMarker SEALED;
    public static final Flag FLAG_FALSE;
    public static final Flag FLAG_TRUE;
    public static final ByteStore BYTE_STORE_15;
    public static final ByteStore BYTE_STORE_29;
    public static final float[] SAMPLE_WEIGHTS;

    static {
        ZERO = 0;
        ICON_ATTRS = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
                android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
                android.R.attr.viewportWidth, android.R.attr.viewportHeight};
        GROUP_ATTRS = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
                android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
                android.R.attr.translateY};
        PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
                android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha, android.R.attr.fillType};
        CLIP_PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.pathData};
        XYZ_TO_CAM16_RGB = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
                {-0.002079F, 0.048952F, 0.953127F}};
        CAM16_RGB_TO_XYZ = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F},
                {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
        whitePoint = new float[]{95.047F, 100.0F, 108.883F};
        RGB_TO_XYZ_D = new double[][]{{0.41233895, 0.35762064, 0.18051042}, {0.2126, 0.7152, 0.0722},
                {0.01932141, 0.11916382, 0.95034478}};
        rgbFromXyzMatrix = new double[][]{{3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
                {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
                {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};
        // Each composable block below is created once at class load with a fixed integer key and
        // tracking turned off, so every caller shares the same lambda instance.
        COMPOSABLE_BLOCK = new ComposableLambdaImpl(-1571120048, false, new ComposableBlock());
        SWITCH_BLOCK = new ComposableLambdaImpl(-1455401925, false, new SwitchBlock((byte) 0));
        INDEXED_BLOCK_23 = new ComposableLambdaImpl(-2086178143, false, new IndexedBlock((byte) 23));
        CONTENT_BLOCK_8 = new ComposableLambdaImpl(1098830549, false, new IndexedContentBlock((byte) 8));
        CONTENT_BLOCK_9 = new ComposableLambdaImpl(1122010142, false, new IndexedContentBlock((byte) 9));
        CONTENT_BLOCK_10 = new ComposableLambdaImpl(1551955093, false, new IndexedContentBlock((byte) 10));
        CONTENT_BLOCK_11 = new ComposableLambdaImpl(815692379, false, new IndexedContentBlock((byte) 11));
        CONTENT_BLOCK_12 = new ComposableLambdaImpl(1666647903, false, new IndexedContentBlock((byte) 12));
        CONTENT_BLOCK_13 = new ComposableLambdaImpl(-1520546051, false, new IndexedContentBlock((byte) 13));
        CONTENT_BLOCK_3 = new ComposableLambdaImpl(2100354460, false, new IndexedContentBlock((byte) 3));
        CONTENT_BLOCK_4 = new ComposableLambdaImpl(113925515, false, new IndexedContentBlock((byte) 4));
        CONTENT_BLOCK_5 = new ComposableLambdaImpl(-844428096, false, new IndexedContentBlock((byte) 5));
        CONTENT_BLOCK_6 = new ComposableLambdaImpl(1086697538, false, new IndexedContentBlock((byte) 6));
        INDEXED_BLOCK_24 = new ComposableLambdaImpl(-79325817, false, new IndexedBlock((byte) 24));
        CONTENT_BLOCK_7 = new ComposableLambdaImpl(1346214313, false, new IndexedContentBlock((byte) 7));
        ITEM_BLOCK_9 = new ComposableLambdaImpl(-1346601742, false, new IndexedItemBlock((byte) 9));
        ITEM_BLOCK_10 = new ComposableLambdaImpl(-1985038581, false, new IndexedItemBlock((byte) 10));
        // Shared scale of 1 on both axes.
        SCALE_ONE = new Scale(1.0F, 1.0F);
        new ValueRange(25.0, 250.0);
        // Five named marker singletons, each built with the byte tag 2 and a name string equal to
        // its field name.
        COMPLETING_ALREADY = new NamedMarker("COMPLETING_ALREADY", (byte) 2);
        COMPLETING_WAITING_CHILDREN = new NamedMarker("COMPLETING_WAITING_CHILDREN", (byte) 2);
        COMPLETING_RETRY = new NamedMarker("COMPLETING_RETRY", (byte) 2);
        TOO_LATE_TO_CANCEL = new NamedMarker("TOO_LATE_TO_CANCEL", (byte) 2);
        SEALED = new NamedMarker("SEALED", (byte) 2);
        // Two shared Flag instances, one for each boolean value.
        FLAG_FALSE = new Flag(false);
        FLAG_TRUE = new Flag(true);
        // Two shared ByteStore instances built with the tags 15 and 29.
        BYTE_STORE_15 = new ByteStore((byte) 15);
        BYTE_STORE_29 = new ByteStore((byte) 29);
        // Seven fixed weights; the array is public and mutable, so a write through any reference
        // changes the values every reader sees.
        SAMPLE_WEIGHTS = new float[]{0.29F, 0.42F, 0.23F, 0.31F, 1.0F, 0.36F, 0.25F};
    }

    /**
     * Packs two tests into a result from 0 to 3: 1 is added when source.rank is at least
     * Ranged.CURRENT.rank and 2 when guessRank equals 1. Source rank 5 against current 3 with
     * guessRank 1 gives 3; rank 2 against 3 with guessRank 0 gives 0; rank 2 against 3 with
     * guessRank 1 gives 2.
     */
    public static final int compareRank(Ranged source, int guessRank) {
        int sourceRank = Ranged.CURRENT.rank;
        boolean sourceIsHigher = compareInts(source.rank, sourceRank) >= 0;
        boolean isElision = (guessRank == 1);
        if (isElision && sourceIsHigher) {
            return 3;
        } else if (sourceIsHigher) {
            return 1;
        } else if (isElision) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Builds the button colour set at most once per ThemeColors and stores it on that object, so
     * later calls with the same ThemeColors return the cached instance instead of recomputing the
     * four colours.
     */
    public static ButtonColors buttonColors(ThemeColors themeColors) {
        ButtonColors cached = themeColors.cachedButtonColors;
        if (cached == null) {
            // The first two colours are theme token 38 and its content colour; the last two are
            // the same pair dimmed, the third by compositing token 43 at 0.38 alpha over token 38
            // and the fourth by setting the content colour's alpha to 0.38.
            cached = new ButtonColors(TextMeasureContext.fromToken(themeColors, 38),
                    TextMeasureContext.contentColorFor(themeColors, TextMeasureContext.fromToken(themeColors, 38)),
                    StateFlowFactory.compositeOver(ColorAlpha.withAlpha(0.38F, TextMeasureContext.fromToken(themeColors, 43)),
                            TextMeasureContext.fromToken(themeColors, 38)),
                    ColorAlpha.withAlpha(0.38F,
                            TextMeasureContext.contentColorFor(themeColors, TextMeasureContext.fromToken(themeColors, 38))));
            themeColors.cachedButtonColors = cached;
        }
        return cached;
    }

    /**
     * Offers the exception to every registered handler in list order, then hands it to the current
     * thread's uncaught-exception handler.
     */
    public static final void handleCoroutineException(CoroutineCtx context, Throwable exception) {
        // A handler that throws does not stop the loop: its failure is reported to the thread's
        // uncaught handler at once and the remaining handlers still run.
        for (ExceptionHandler handler : (List<ExceptionHandler>) CoroutineHandlers.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerException) {
                Throwable exception2;
                // When the handler rethrew the very exception it was given, that exception is
                // reported as is; otherwise the handler's failure is wrapped and the original is
                // attached as suppressed, so neither stack trace is lost.
                if (exception == handlerException) {
                    exception2 = exception;
                } else {
                    exception2 = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    BaseContext.addSuppressed(exception2, exception);
                }
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                try {
                    uncaughtExceptionHandler.uncaughtException(thread, exception2);
                } catch (Throwable ignored) {
                }
            }
        }
        // The coroutine context is attached to the exception as a suppressed entry before the
        // final report, so it appears in the printed trace; any failure while attaching it is
        // ignored.
        try {
            BaseContext.addSuppressed(exception, new ThrowableContext(context));
        } catch (Throwable ignored) {
        }
        // This final delivery runs after the loop whether or not any handler succeeded, and a
        // failure inside the uncaught handler is swallowed.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        try {
            uncaughtExceptionHandler.uncaughtException(thread, exception);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Maps a CIE L* lightness to an opaque grey ARGB colour. Values below 1 return 0xFF000000 and
     * values above 99 return 0xFFFFFFFF, so the inversion below only runs for lightness from 1 to
     * 99.
     */
    public static int xyzToArgbFromLightness(float lightness) {
        if (lightness < 1.0F) {
            return -16777216;
        }
        if (lightness > 99.0F) {
            return -1;
        }
        // Inverts L*: fy = (L + 16) / 116. For L = 50, fy is about 0.569 and its cube about 0.184,
        // which becomes Y = 18.4 after scaling by the white point's 100.
        float fy = (lightness + 16.0F) / 116.0F;
        // At or below L 8 the linear form L / 903.2963 is used for Y instead of the cube,
        // following the straight segment of the L* curve.
        float yNormalized = lightness > 8.0F ? fy * fy * fy : lightness / 903.2963F;
        float cube = fy * fy * fy;
        // X and Z use the cube only when it exceeds the 0.008856 threshold; below it they take the
        // linear form, and fy * 116 - 16 there equals L, so it is the same L / 903.2963 used for
        // Y.
        boolean aboveEpsilon = cube > 0.008856452F;
        float xNormalized = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zNormalized = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] white = whitePoint;
        return ColorUtils.argbFromXyz(xNormalized * white[0], yNormalized * white[1], zNormalized * white[2]);
    }

    /**
     * Turns an 8-bit sRGB channel into linear light on a 0 to 100 scale. 255 gives 100; for 10, 10
     * / 255 = 0.0392 is under 0.04045, so the linear branch gives 0.0392 / 12.92 * 100, about
     * 0.30.
     */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Stores the package's lastUpdateTime as one 8-byte long; writeProfile reads this same file
     * name and skips its work when the stored value matches the installed package.
     */
    public static void writeLastUpdateTime(PackageInfo info, File directory) {
        File file = new File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        // The stream is closed by try-with-resources, and FileOutputStream truncates an existing
        // file, so the file always holds just the latest long.
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeLong(info.lastUpdateTime);
        } catch (IOException e) {
            // failing to record the timestamp only causes a rewrite next time
        }
    }

    /**
     * Appends a padding node built from a PaddingSpec to the end of the chain, after every
     * modifier already in it.
     */
    public static final Modifier padding(Modifier modifier, PaddingSpec padding) {
        return modifier.then(new PaddingSpecModifier(padding));
    }

    /**
     * Same padding on all four sides; PaddingModifier takes start, top, end and bottom in that
     * order, as paddingOrZero's argument names show.
     */
    public static final Modifier paddingAll(Modifier modifier, float all) {
        return modifier.then(new PaddingModifier(all, all, all, all));
    }

    /**
     * The horizontal value goes to start and end, the vertical value to top and bottom.
     */
    public static final Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingModifier(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Default-argument style mask: bit 1 replaces horizontal with 0 and bit 2 replaces vertical
     * with 0. With mask 3 both become 0 and the result is still a padding node of zero, not the
     * unchanged modifier.
     */
    public static Modifier paddingSymmetricOrZero(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /**
     * Same mask scheme with one bit per side: 1 start, 2 top, 4 end, 8 bottom. Mask 5, for
     * example, zeroes start and end and keeps top and bottom.
     */
    public static Modifier paddingOrZero(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        float startPadding = (mask & 1) != 0 ? 0.0F : start;
        float topPadding = (mask & 2) != 0 ? 0.0F : top;
        float endPadding = (mask & 4) != 0 ? 0.0F : end;
        float bottomPadding = (mask & 8) != 0 ? 0.0F : bottom;
        return modifier.then(new PaddingModifier(startPadding, topPadding, endPadding, bottomPadding));
    }

    /**
     * Parses a weight record laid out as one flags byte, three SFLOAT values, then up to four
     * optional fields whose presence is given by flag bits 1 to 4. Any read that runs out of bytes
     * makes the whole parse return null, so a truncated payload yields no partial record.
     */
    public static WeightRecord parseWeightRecord(final byte[] payload) {
        final PacketBuffer buffer = new PacketBuffer(payload, (byte) 2);
        final Integer primaryFlags = buffer.readUInt8();
        if (primaryFlags == null) return null;
        final int flags = primaryFlags;
        // Flag bit 0 selects the multiplier 7.50061575 for the three leading values; with the bit
        // clear they pass through unchanged.
        final double weightScale = FitHelpers.isBitSet(flags, 0) ? 7.50061575 : 1.0d;
        final Double rawWeight = ByteDecoder.readSfloat(buffer);
        if (rawWeight == null) return null;
        final double weightKg = rawWeight;
        final Double rawFat = ByteDecoder.readSfloat(buffer);
        if (rawFat == null) return null;
        final double bodyFat = rawFat;
        final Double rawMuscleMass = ByteDecoder.readSfloat(buffer);
        if (rawMuscleMass == null) return null;
        final double muscleMassKg = rawMuscleMass;

        // Optional fields must be read in bit order because every read advances the same buffer;
        // skipping or reordering one would shift each later field onto the wrong bytes.
        final Dimension bmi;
        if (FitHelpers.isBitSet(flags, 1)) {
            bmi = ByteDecoder.readDateTime(buffer);
            if (bmi == null) return null;
        } else {
            bmi = null;
        }

        final Double visceralFat;
        if (FitHelpers.isBitSet(flags, 2)) {
            visceralFat = ByteDecoder.readSfloat(buffer);
            if (visceralFat == null) return null;
        } else {
            visceralFat = null;
        }

        final Integer boneMass;
        if (FitHelpers.isBitSet(flags, 3)) {
            boneMass = buffer.readUInt8();
            if (boneMass == null) return null;
        } else {
            boneMass = null;
        }

        final Integer metabolicAge;
        if (FitHelpers.isBitSet(flags, 4)) {
            metabolicAge = buffer.readUInt16();
            if (metabolicAge == null) return null;
        } else {
            metabolicAge = null;
        }

        // Scaling happens only after every read succeeded. With bit 0 set, a raw weight of 10.0 is
        // stored as 75.0061575; with it clear, as 10.0.
        final double bodyMassLb = weightKg * weightScale;
        final double bodyFatScaled = bodyFat * weightScale;
        final double muscleMassLb = muscleMassKg * weightScale;

        // drops NaN and infinite values
        final Double visceralRating;
        // The filter works because any comparison with NaN is false and an infinite magnitude is
        // larger than Double.MAX_VALUE.
        if (visceralFat != null && Math.abs(visceralFat.doubleValue()) <= Double.MAX_VALUE) {
            visceralRating = visceralFat;
        } else {
            visceralRating = null;
        }

        return new WeightRecord(
                bodyMassLb,
                bodyFatScaled,
                muscleMassLb,
                bmi,
                visceralRating,
                boneMass,
                metabolicAge
        );
    }

    /**
     * Parses a byte array that may hold several back-to-back FIT files and merges them into one
     * SleepSeries. Each chunk is decoded on its own and folded into a running ParseState;
     * afterwards the merged state is turned into result parts, each left null when it carries no
     * data.
     */
    public static final SleepSeries parseFitSleep(byte[] data) {
        // Every list starts as the shared EmptyList, so each CollectionOps.plus merge below always
        // has a non-null left side.
        EmptyList emptyList = EmptyList.INSTANCE;
        SkinTemperatureSync initialSleep = new SkinTemperatureSync(null, null, emptyList, null, null, emptyList, emptyList);
        Measurements initialMeasurement = new Measurements(null, false, null, (byte) 23);
        MetricsSummary initialMetrics = new MetricsSummary(null, null, null, null, emptyList, emptyList, emptyList,
                emptyList, emptyList, emptyList, emptyList, emptyList, emptyList);
        SessionSummary initialSession = new SessionSummary(null, null, null, null, null, null, null, null, null, null,
                null, null, null, emptyList, emptyList, emptyList, emptyList);
        FitWellnessExtras initialExtras = new FitWellnessExtras(emptyList, emptyList, null, null, null, null);
        SleepSession session = null;
        ParseState state = new ParseState(null, initialSleep, initialMeasurement, initialMetrics, initialSession,
                initialExtras);
        boolean headerFound = false;
        int offset = 0;
        MetricsSummary metrics;
        Measurements measurement;
        Serializable rawFileType;
        SessionSummary summary;
        SkinTemperatureSync sleep;
        Integer fileType;
        // merges every chunk that starts with a FIT header
        while (true) {
            // State fields are read at the top of each pass, before the bounds check, so after
            // either break these locals hold the final merged state used below.
            metrics = (MetricsSummary) state.metrics;
            measurement = (Measurements) state.measurement;
            Serializable currentType;
            rawFileType = currentType = state.fileType;
            fileType = (Integer) currentType;
            summary = (SessionSummary) state.session;
            sleep = (SkinTemperatureSync) state.sleep;
            // Empty input leaves here with headerFound still false, so it yields an all-empty
            // series rather than null.
            if (offset >= data.length) {
                break;
            }
            if (BaseContext.hasFitHeader(offset, data)) {
                ChunkResult chunk = BaseContext.readChunk(offset, data);
                ParseState parsed = new FitMessageDecoder().decode((ArrayList) chunk.records);
                // The file type comes from the first chunk that reports one; later chunks never
                // replace it.
                if (fileType == null) {
                    fileType = (Integer) parsed.fileType;
                }
                // For sleep the earlier value wins: start, end and the two metrics are only filled
                // from this chunk while still null, and the three lists are appended in chunk
                // order.
                SkinTemperatureSync parsedSleep = (SkinTemperatureSync) parsed.sleep;
                Instant start = (Instant) sleep.start;
                if (start == null) {
                    start = (Instant) parsedSleep.start;
                }
                Instant end = (Instant) sleep.end;
                if (end == null) {
                    end = (Instant) parsedSleep.end;
                }
                ArrayList stageEvents = CollectionOps.plus((List) sleep.stageEvents, (List) parsedSleep.stageEvents);
                Integer primaryMetric = (Integer) sleep.primaryMetric;
                if (primaryMetric == null) {
                    primaryMetric = (Integer) parsedSleep.primaryMetric;
                }
                Integer secondaryMetric = (Integer) sleep.secondaryMetric;
                if (secondaryMetric == null) {
                    secondaryMetric = (Integer) parsedSleep.secondaryMetric;
                }
                ArrayList records = CollectionOps.plus((List) sleep.records, (List) parsedSleep.records);
                ArrayList fallbackStages = CollectionOps.plus((List) sleep.fallbackStages, (List) parsedSleep.fallbackStages);
                SkinTemperatureSync mergedSleep = new SkinTemperatureSync(start, end, stageEvents, primaryMetric,
                        secondaryMetric, records, fallbackStages);
                // For measurement, metrics, session and extras the opposite rule applies: this
                // chunk's non-null value replaces the earlier one, and a null falls back to what
                // was already merged.
                Measurements parsedMeasurement = (Measurements) parsed.measurement;
                Instant measurementTime = (Instant) parsedMeasurement.time;
                if (measurementTime == null) {
                    measurementTime = (Instant) measurement.time;
                }
                Double measurementValue = (Double) parsedMeasurement.value;
                if (measurementValue == null) {
                    measurementValue = (Double) measurement.value;
                }
                Measurements mergedMeasurement = new Measurements(measurementTime, false, measurementValue, (byte) 23);
                MetricsSummary parsedMetrics = (MetricsSummary) parsed.metrics;
                Instant metricsTime = parsedMetrics.time;
                if (metricsTime == null) {
                    metricsTime = metrics.time;
                }
                Integer count = parsedMetrics.count;
                if (count == null) {
                    count = metrics.count;
                }
                Instant metricsEnd = parsedMetrics.endTime;
                if (metricsEnd == null) {
                    metricsEnd = metrics.endTime;
                }
                Double total = parsedMetrics.total;
                if (total == null) {
                    total = metrics.total;
                }
                ArrayList firstSeries = CollectionOps.plus(metrics.firstSeries, parsedMetrics.firstSeries);
                ArrayList secondSeries = CollectionOps.plus(metrics.secondSeries, parsedMetrics.secondSeries);
                ArrayList thirdSeries = CollectionOps.plus(metrics.thirdSeries, parsedMetrics.thirdSeries);
                ArrayList fourthSeries = CollectionOps.plus(metrics.fourthSeries, parsedMetrics.fourthSeries);
                ArrayList fifthSeries = CollectionOps.plus(metrics.fifthSeries, parsedMetrics.fifthSeries);
                ArrayList sixthSeries = CollectionOps.plus(metrics.sixthSeries, parsedMetrics.sixthSeries);
                ArrayList seventhSeries = CollectionOps.plus(metrics.seventhSeries, parsedMetrics.seventhSeries);
                ArrayList eighthSeries = CollectionOps.plus(metrics.eighthSeries, parsedMetrics.eighthSeries);
                ArrayList ninthSeries = CollectionOps.plus(metrics.ninthSeries, parsedMetrics.ninthSeries);
                MetricsSummary mergedMetrics = new MetricsSummary(metricsTime, count, metricsEnd, total, firstSeries,
                        secondSeries, thirdSeries, fourthSeries, fifthSeries, sixthSeries, seventhSeries, eighthSeries,
                        ninthSeries);
                SessionSummary parsedSummary = (SessionSummary) parsed.session;
                Instant summaryTime = parsedSummary.summaryTime;
                if (summaryTime == null) {
                    summaryTime = summary.summaryTime;
                }
                Double summaryValue = parsedSummary.summaryValue;
                if (summaryValue == null) {
                    summaryValue = summary.summaryValue;
                }
                Integer summaryFirstCount = parsedSummary.summaryFirstCount;
                if (summaryFirstCount == null) {
                    summaryFirstCount = summary.summaryFirstCount;
                }
                Integer summarySecondCount = parsedSummary.summarySecondCount;
                if (summarySecondCount == null) {
                    summarySecondCount = summary.summarySecondCount;
                }
                Integer summaryThirdCount = parsedSummary.summaryThirdCount;
                if (summaryThirdCount == null) {
                    summaryThirdCount = summary.summaryThirdCount;
                }
                Integer summaryFourthCount = parsedSummary.summaryFourthCount;
                if (summaryFourthCount == null) {
                    summaryFourthCount = summary.summaryFourthCount;
                }
                Instant timedMetricTime = parsedSummary.timedMetricTime;
                if (timedMetricTime == null) {
                    timedMetricTime = summary.timedMetricTime;
                }
                Integer timedMetricValue = parsedSummary.timedMetricValue;
                if (timedMetricValue == null) {
                    timedMetricValue = summary.timedMetricValue;
                }
                Integer timedMetricSeconds = parsedSummary.timedMetricSeconds;
                if (timedMetricSeconds == null) {
                    timedMetricSeconds = summary.timedMetricSeconds;
                }
                Integer timedMetricLevel = parsedSummary.timedMetricLevel;
                if (timedMetricLevel == null) {
                    timedMetricLevel = summary.timedMetricLevel;
                }
                Instant windowTime = parsedSummary.windowTime;
                if (windowTime == null) {
                    windowTime = summary.windowTime;
                }
                Integer windowFirstMinutes = parsedSummary.windowFirstMinutes;
                if (windowFirstMinutes == null) {
                    windowFirstMinutes = summary.windowFirstMinutes;
                }
                Integer windowSecondMinutes = parsedSummary.windowSecondMinutes;
                if (windowSecondMinutes == null) {
                    windowSecondMinutes = summary.windowSecondMinutes;
                }
                ArrayList firstSamples = CollectionOps.plus(summary.firstSamples, parsedSummary.firstSamples);
                ArrayList secondSamples = CollectionOps.plus(summary.secondSamples, parsedSummary.secondSamples);
                ArrayList thirdSamples = CollectionOps.plus(summary.thirdSamples, parsedSummary.thirdSamples);
                ArrayList fourthSamples = CollectionOps.plus(summary.fourthSamples, parsedSummary.fourthSamples);
                SessionSummary mergedSummary = new SessionSummary(summaryTime, summaryValue, summaryFirstCount,
                        summarySecondCount, summaryThirdCount, summaryFourthCount, timedMetricTime, timedMetricValue,
                        timedMetricSeconds, timedMetricLevel, windowTime, windowFirstMinutes, windowSecondMinutes,
                        firstSamples, secondSamples, thirdSamples, fourthSamples);
                FitWellnessExtras currentExtras = (FitWellnessExtras) state.extras;
                FitWellnessExtras parsedExtras = (FitWellnessExtras) parsed.extras;
                ArrayList firstList = CollectionOps.plus(currentExtras.firstList, parsedExtras.firstList);
                ArrayList secondList = CollectionOps.plus(currentExtras.secondList, parsedExtras.secondList);
                PrimaryDetail primaryDetail = parsedExtras.primaryDetail;
                if (primaryDetail == null) {
                    primaryDetail = currentExtras.primaryDetail;
                }
                SecondaryDetail secondaryDetail = parsedExtras.secondaryDetail;
                if (secondaryDetail == null) {
                    secondaryDetail = currentExtras.secondaryDetail;
                }
                DeviceDetail deviceDetail = parsedExtras.deviceDetail;
                if (deviceDetail == null) {
                    deviceDetail = currentExtras.deviceDetail;
                }
                Integer detailCount = parsedExtras.detailCount;
                if (detailCount == null) {
                    detailCount = currentExtras.detailCount;
                }
                FitWellnessExtras mergedExtras = new FitWellnessExtras(firstList, secondList, primaryDetail,
                        secondaryDetail, deviceDetail, detailCount);
                state = new ParseState(fileType, mergedSleep, mergedMeasurement, mergedMetrics, mergedSummary,
                        mergedExtras);
                // Advances past this chunk; the next pass tests whether another FIT file follows
                // directly.
                offset = chunk.nextOffset;
                headerFound = true;
                continue;
            }
            // Bytes that are not a FIT header end parsing: at the very start they make the result
            // null, after at least one chunk they are ignored as trailing data.
            if (!headerFound) {
                Diagnostics.logError("FIT file header is invalid.");
                return null;
            }
            break;
        }
        // fallback stages are used only when no stage event has a code of 2 or more
        boolean useFallbackStages;
        // Choosing the fallback also needs the fallback list to be non-empty; an empty event list
        // then counts as having no code of 2 or more.
        if (!((List) sleep.fallbackStages).isEmpty()) {
            List events = (List) sleep.stageEvents;
            useFallbackStages = true;
            if (!events.isEmpty()) {
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    if (((Number) ((Pair) iterator.next()).getSecond()).intValue() >= 2) {
                        useFallbackStages = false;
                        break;
                    }
                }
            }
        } else {
            useFallbackStages = false;
        }
        Integer resolvedFileType = (Integer) rawFileType;
        // Without fallback a SleepSession is built from the stage events; with fallback, session
        // stays null and the fallback list is returned as stages instead.
        if (!useFallbackStages) {
            Instant end = (Instant) sleep.end;
            List events = (List) sleep.stageEvents;
            if (!events.isEmpty()) {
                // The comparator built with tag 28 orders the events, and the first and last after
                // sorting supply start and end when the recorded ones are missing or unusable.
                List sortedEvents = CollectionOps.sortedWith(events, new SelectorComparator((byte) 28));
                Instant start = (Instant) sleep.start;
                if (start == null) {
                    start = (Instant) ((Pair) CollectionOps.first(sortedEvents)).getFirst();
                }
                // An end that is missing or not after start is replaced by the last event's time;
                // if start is still not before end, no session is built.
                if (end == null || !end.isAfter(start)) {
                    end = (Instant) ((Pair) CollectionOps.last(sortedEvents)).getFirst();
                }
                if (start.isBefore(end)) {
                    ArrayList spans = new ArrayList<>();
                    Iterator iterator = sortedEvents.iterator();
                    // Each event closes the span that began at the previous event time, or at
                    // start, and labels it with this event's own code. Events 30 and 90 minutes
                    // after start with codes 1 then 2 give AWAKE for 0-30 and LIGHT for 30-90;
                    // nothing is emitted after the last event.
                    Instant spanStart = start;
                    while (iterator.hasNext()) {
                        Pair event = (Pair) iterator.next();
                        Instant eventTime = (Instant) event.getFirst();
                        int code = ((Number) event.getSecond()).intValue();
                        // Event times are clamped into start..end so no span reaches outside the
                        // session.
                        if (eventTime.isBefore(start)) {
                            eventTime = start;
                        }
                        if (eventTime.isAfter(end)) {
                            eventTime = end;
                        }
                        SleepStage stage;
                        if (code == 0) {
                            stage = SleepStage.UNMEASURABLE;
                        } else if (code == 1) {
                            stage = SleepStage.AWAKE;
                        } else if (code == 2) {
                            stage = SleepStage.LIGHT;
                        } else if (code == 3) {
                            stage = SleepStage.DEEP;
                        } else if (code == 4) {
                            stage = SleepStage.REM;
                        } else {
                            // Codes outside 0 to 4 emit no span but still move spanStart, so the
                            // time up to such an event is dropped.
                            stage = null;
                        }
                        // Zero-length spans, such as those from two events clamped to the same
                        // time, are skipped.
                        if (stage != null && spanStart.isBefore(eventTime)) {
                            spans.add(new SleepStageSpan(spanStart, eventTime, stage));
                        }
                        spanStart = eventTime;
                    }
                    if (spans.isEmpty()) {
                        session = null;
                    } else {
                        int unusedFirst = TimeConstants.DEFAULT;
                        int unusedSecond = TimeConstants.DEFAULT;
                        Integer primaryMetric = (Integer) sleep.primaryMetric;
                        Integer secondaryMetric = (Integer) sleep.secondaryMetric;
                        session = new SleepSession(start, end, spans, primaryMetric, secondaryMetric);
                    }
                }
            }
        }
        // Stages are the shared empty list unless the fallback path was chosen.
        List stages = useFallbackStages ? (List) sleep.fallbackStages : emptyList;
        Instant measurementTime = (Instant) measurement.time;
        Double measurementValue;
        SpotValue spotValue;
        // A spot value needs both a time and a value; either one missing drops it.
        if (measurementTime != null && (measurementValue = (Double) measurement.value) != null) {
            double value = measurementValue;
            spotValue = new SpotValue(measurementTime, value);
        } else {
            spotValue = null;
        }
        Instant metricsTime = metrics.time;
        Integer count = metrics.count;
        Instant metricsEnd = metrics.endTime;
        Double total = metrics.total;
        List firstSeries = metrics.firstSeries;
        List secondSeries = metrics.secondSeries;
        List thirdSeries = metrics.thirdSeries;
        List fourthSeries = metrics.fourthSeries;
        List fifthSeries = metrics.fifthSeries;
        List sixthSeries = metrics.sixthSeries;
        List seventhSeries = metrics.seventhSeries;
        List eighthSeries = metrics.eighthSeries;
        List ninthSeries = metrics.ninthSeries;
        // The lists are passed in a different order than MetricsSummary holds them, with the third
        // and fourth lists last. A MetricSeries is kept only when count, total or any list has
        // data; a time or end time alone is not enough.
        MetricSeries series = new MetricSeries(metricsTime, count, metricsEnd, total, firstSeries, secondSeries,
                fifthSeries, sixthSeries, seventhSeries, eighthSeries, ninthSeries, thirdSeries, fourthSeries);
        MetricSeries metricSeries = count == null && total == null && firstSeries.isEmpty() && secondSeries.isEmpty()
                && fifthSeries.isEmpty() && sixthSeries.isEmpty() && seventhSeries.isEmpty() && eighthSeries.isEmpty()
                && ninthSeries.isEmpty() && thirdSeries.isEmpty() && fourthSeries.isEmpty() ? null : series;
        Instant summaryTime = summary.summaryTime;
        Double summaryValue = summary.summaryValue;
        Integer summaryFirstCount = summary.summaryFirstCount;
        Integer summarySecondCount = summary.summarySecondCount;
        Integer summaryThirdCount = summary.summaryThirdCount;
        Integer summaryFourthCount = summary.summaryFourthCount;
        DailySummary daily = new DailySummary(summaryTime, summaryValue, summaryFirstCount, summarySecondCount,
                summaryThirdCount, summaryFourthCount);
        // summaryTime alone does not keep a DailySummary; at least one value or count must be
        // present.
        DailySummary dailySummary = summaryValue == null && summaryFirstCount == null && summarySecondCount == null
                && summaryThirdCount == null && summaryFourthCount == null ? null : daily;
        List records = (List) sleep.records;
        Instant timedMetricTime = summary.timedMetricTime;
        Integer timedMetricValue = summary.timedMetricValue;
        Number timedMetricSeconds = summary.timedMetricSeconds;
        Duration timedDuration;
        // timedMetricSeconds is read as whole seconds, so 90 becomes a Duration of one minute
        // thirty seconds.
        if (timedMetricSeconds != null) {
            timedDuration = Duration.ofSeconds(timedMetricSeconds.intValue());
        } else {
            timedDuration = null;
        }
        Integer timedMetricLevel = summary.timedMetricLevel;
        TimedMetric timed = new TimedMetric(timedMetricTime, timedMetricValue, timedDuration, timedMetricLevel);
        // As with the other parts, a time alone does not keep a TimedMetric.
        TimedMetric timedMetric = timedMetricValue == null && timedDuration == null && timedMetricLevel == null
                ? null : timed;
        Instant windowTime = summary.windowTime;
        Number windowFirstMinutes = summary.windowFirstMinutes;
        Duration firstDuration;
        if (windowFirstMinutes != null) {
            // Window values are minutes; 45 becomes a 45-minute Duration.
            firstDuration = Duration.ofMinutes(windowFirstMinutes.intValue());
        } else {
            firstDuration = null;
        }
        Number windowSecondMinutes = summary.windowSecondMinutes;
        Duration secondDuration;
        if (windowSecondMinutes != null) {
            secondDuration = Duration.ofMinutes(windowSecondMinutes.intValue());
        } else {
            secondDuration = null;
        }
        DurationWindow window = new DurationWindow(windowTime, firstDuration, secondDuration);
        DurationWindow durationWindow = firstDuration == null && secondDuration == null ? null : window;
        List firstSamples = summary.firstSamples;
        List secondSamples = summary.secondSamples;
        List thirdSamples = summary.thirdSamples;
        List fourthSamples = summary.fourthSamples;
        SampleGroups groups = new SampleGroups(firstSamples, secondSamples, thirdSamples, fourthSamples);
        SampleGroups sampleGroups = firstSamples.isEmpty() && secondSamples.isEmpty() && thirdSamples.isEmpty()
                && fourthSamples.isEmpty() ? null : groups;
        List samples;
        // Scaled samples are collected only for file type 9; any other or missing type gives an
        // empty list.
        if (fileType == null || fileType.intValue() != 9) {
            samples = emptyList;
        } else {
            ArrayList scaledSamples = new ArrayList<>();
            ChunkResult chunk;
            // This second pass walks the chunks again from offset 0 with the same header test,
            // reading raw records rather than the merged state.
            for (int position = 0; position < data.length && BaseContext.hasFitHeader(position, data);
                    position = chunk.nextOffset) {
                chunk = BaseContext.readChunk(position, data);
                ArrayList chunkRecords = (ArrayList) chunk.records;
                int size = chunkRecords.size();
                int recordIndex = 0;
                while (recordIndex < size) {
                    Object item = chunkRecords.get(recordIndex);
                    recordIndex++;
                    FitRecord record = (FitRecord) item;
                    // Only records with message number 30 that carry a timestamp and a first field
                    // value are used.
                    if (record.messageNumber == 30) {
                        Long timestamp = record.timestamp;
                        if (timestamp != null) {
                            long time = timestamp;
                            Long rawValue = (Long) record.fieldValues.get(0);
                            if (rawValue != null) {
                                long value = rawValue;
                                // Raw values of 0 and of 65534 or more are skipped; the rest are
                                // divided by 100, so a raw 3650 becomes 36.5.
                                if (value < 65534L && value > 0L) {
                                    Instant instant = ValueHelpers.instantFromFit(time);
                                    scaledSamples.add(new ScaledSample(instant, value / 100.0));
                                }
                            }
                        }
                    }
                }
            }
            samples = scaledSamples;
        }
        FitWellnessExtras extras = (FitWellnessExtras) state.extras;
        // resolvedFileType is the merged state's file type, the same value fileType holds, since
        // both were read from the last state.
        return new SleepSeries(resolvedFileType, session, spotValue, metricSeries, dailySummary, records, timedMetric,
                durationWindow, sampleGroups, stages, samples, extras);
    }

    /**
     * Turns a completed-with-failure state into a failure result carrying its cause; any other
     * state is returned unchanged.
     */
    public static final Object toResult(Object state) {
        return state instanceof FailedCompletion ? FitHelpers.createFailure(((FailedCompletion) state).cause) : state;
    }

    /**
     * Runs block as a coroutine on the calling thread and blocks that thread until it completes,
     * returning the result or throwing the failure.
     */
    public static final Object runBlocking(CoroutineCtx context, Function2Block block) {
        try {
            SharedKeys interceptorKey = SharedKeys.CONTINUATION_INTERCEPTOR;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(interceptorKey);
            EmptyCoroutineCtx empty = EmptyCoroutineCtx.INSTANCE;
            EventLoop eventLoop;
            CoroutineCtx newContext;
            // With no interceptor in the context, the thread's event loop from current() is added
            // to drive the coroutine; with one, the thread-local loop is only looked up so it can
            // be pumped if present, and it may be null.
            if (interceptor == null) {
                eventLoop = ThreadLocalLoops.current();
                newContext = SharedHelpers.mergeContexts(empty, context.plus(eventLoop), true);
                DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
                // The default dispatcher is added only when the merged context still lacks an
                // element under the interceptor key.
                if (newContext != dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            } else {
                eventLoop = (EventLoop) ThreadLocalLoops.STORAGE.get();
                newContext = SharedHelpers.mergeContexts(empty, context, true);
                DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
                if (newContext != dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            }
            BlockingCoroutine coroutine = new BlockingCoroutine(newContext, Thread.currentThread(), eventLoop);
            coroutine.start(CoroutineStartMode.DEFAULT, coroutine, block);
            EventLoop loop = coroutine.eventLoop;
            // The use count is raised before pumping and lowered in the finally block, so it stays
            // balanced even when pumping throws.
            if (loop != null) {
                int stability = EventLoop.STABILITY;
                loop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // processNextEvent runs queued work and returns how long the thread may park
                    // before the next event; with no loop the thread parks with no timeout and
                    // waits to be unparked.
                    long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                    if (coroutine.isCompleted()) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                    // An interrupt cancels the coroutine rather than ending the wait, and the loop
                    // keeps pumping until cancellation completes it; Thread.interrupted also
                    // clears the flag.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(new InterruptedException());
                    }
                }
            } finally {
                if (loop != null) {
                    int stability = EventLoop.STABILITY;
                    loop.decrementUseCount(false);
                }
            }
            // The state is unwrapped first, so a failure stored inside an IncompleteStateBox is
            // still recognized and its cause rethrown.
            Object result = unboxState(coroutine.getState());
            FailedCompletion failure;
            if (result instanceof FailedCompletion) {
                failure = (FailedCompletion) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves unchanged through sneakyThrow instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes every frame up to and including the last one whose class name equals classname.
     * Frames [A, Lib, Lib, Caller] with classname Lib become [Caller]; when no frame matches,
     * index stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException e, String classname) {
        StackTraceElement[] elements = e.getStackTrace();
        int len = elements.length;
        int index = -1;
        for (int i = 0; i < len; i++) {
            StackTraceElement element = elements[i];
            String className = element.getClassName();
            if (classname.equals(className)) {
                index = i;
            }
        }
        StackTraceElement[] subtrace = Arrays.copyOfRange(elements, index + 1, len);
        e.setStackTrace(subtrace);
    }

    // Labels each epoch as 'G' (excluded), 'W' (wake) or 'S' (sleep).
    public static char[] classifySleep(EpochFeatures features, EpochMask mask, WeightKernel kernel) {
        // count comes from flags.length, so states, motion, heartRate, lowValues, highValues and
        // ratios must each hold at least that many entries.
        EpochState[] states = features.states;
        float[] weights = kernel.weights;
        boolean[] flags = features.flags;
        int count = flags.length;
        float[] scores = new float[count];
        int index = 0;
        EpochState awake;
        while (true) {
            awake = EpochState.AWAKE;
            if (index >= count) {
                break;
            }
            // Activity input per epoch: excluded epochs score 0, AWAKE epochs a fixed 10, all
            // others their motion value.
            scores[index] = !mask.includes(index) ? 0.0F : states[index] == awake ? 10.0F : features.motion[index];
            index++;
        }
        int sampleCount = flags.length;
        float[] heartRates = new float[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            // Excluded epochs become NaN so smoothing and variability skip them instead of reading
            // them as zero.
            heartRates[i] = mask.includes(i) ? features.heartRate[i] : Float.NaN;
        }
        ArrayList validRates = new ArrayList<>();
        for (int i = 0; i < sampleCount; i++) {
            float rate = heartRates[i];
            if (!Float.isNaN(rate)) {
                validRates.add(Float.valueOf(rate));
            }
        }
        float[] variability;
        // With fewer than 4 usable heart rates, variability is NaN everywhere and later counts as
        // 0 in the score.
        if (validRates.size() < 4) {
            variability = new float[sampleCount];
            for (int i = 0; i < sampleCount; i++) {
                variability[i] = Float.NaN;
            }
        } else {
            float mean = (float) CollectionOps.average(validRates);
            ArrayList deviations = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(validRates, 10));
            int size = validRates.size();
            int i = 0;
            while (i < size) {
                Object value = validRates.get(i);
                i++;
                deviations.add(Float.valueOf(Math.abs(((Number) value).floatValue() - mean)));
            }
            List sortedDeviations = CollectionOps.sorted(deviations);
            // Scale is the entry at the 90% position of the sorted absolute deviations from the
            // mean, floored at 3. With 10 rates the index is (int)(0.9 * 10) = 9, the largest;
            // with 4 rates it is (int)3.6 = 3, again the largest.
            float scale = ((Number) sortedDeviations.get(ValueHelpers.coerceIn((int) (0.9F * sortedDeviations.size()),
                    0, sortedDeviations.size() - 1))).floatValue();
            if (scale < 3.0F) {
                scale = 3.0F;
            }
            // Subtracting a sigma-10 smoothing from a sigma-2 smoothing removes slow drift and
            // keeps short-term changes; where either is NaN the result is NaN.
            float[] narrow = gaussianSmooth(heartRates, 2.0F);
            float[] wide = gaussianSmooth(heartRates, 10.0F);
            float[] detrended = new float[sampleCount];
            for (int j = 0; j < sampleCount; j++) {
                detrended[j] = !Float.isNaN(narrow[j]) && !Float.isNaN(wide[j]) ? narrow[j] - wide[j] : Float.NaN;
            }
            float[] localDeviation = new float[sampleCount];
            // Population standard deviation of the detrended values in an 11-epoch window (center
            // plus or minus 5, cut at both ends), NaN when fewer than 4 values in the window are
            // valid.
            for (int center = 0; center < sampleCount; center++) {
                int windowStart = center - 5;
                int from = Math.max(0, windowStart);
                int last = sampleCount - 1;
                int windowEnd = center + 5;
                int to = Math.min(last, windowEnd);
                double squares = 0.0;
                double sum;
                int valid;
                if (from <= to) {
                    sum = 0.0;
                    valid = 0;
                    while (true) {
                        if (!Float.isNaN(detrended[from])) {
                            valid++;
                            sum += (double) detrended[from];
                        }
                        if (from == to) {
                            break;
                        }
                        from++;
                    }
                } else {
                    sum = 0.0;
                    valid = 0;
                }
                float deviation;
                if (valid < 4) {
                    deviation = Float.NaN;
                } else {
                    // The bounds are recomputed because the first pass advanced from; squares are
                    // divided by the valid count, not by the window size.
                    double validCount = valid;
                    double windowMean = sum / validCount;
                    int from2 = Math.max(0, windowStart);
                    int to2 = Math.min(last, windowEnd);
                    if (from2 <= to2) {
                        while (true) {
                            if (!Float.isNaN(detrended[from2])) {
                                double diff = detrended[from2] - windowMean;
                                squares = diff * diff + squares;
                            }
                            if (from2 == to2) {
                                break;
                            }
                            from2++;
                        }
                    }
                    deviation = (float) Math.sqrt(squares / validCount);
                }
                localDeviation[center] = deviation;
            }
            variability = new float[sampleCount];
            for (int j = 0; j < sampleCount; j++) {
                // Dividing by scale turns each local deviation into a ratio; a local deviation of
                // 6 with scale 4 gives 1.5.
                variability[j] = Float.isNaN(localDeviation[j]) ? Float.NaN : localDeviation[j] / scale;
            }
        }
        char[] labels = new char[count];
        for (int epoch = 0; epoch < count; epoch++) {
            if (!mask.includes(epoch)) {
                labels[epoch] = 'G';
            } else if (states[epoch] == awake) {
                labels[epoch] = 'W';
            } else {
                // Kernel entry k weighs epoch + k - 4, so entry 4 lines up with the epoch itself
                // and entries falling outside the record are skipped; the weighted sum is then
                // divided by 8.
                int kernelLength = weights.length;
                float weighted = 0.0F;
                for (int k = 0; k < kernelLength; k++) {
                    int source = epoch + k - 4;
                    if (source >= 0 && source < count) {
                        weighted += weights[k] * scores[source];
                    }
                }
                float activityScore = weighted / 8.0F;
                float rawVariability = variability[epoch];
                Float boxedVariability = rawVariability;
                if (Float.isNaN(rawVariability)) {
                    boxedVariability = null;
                }
                float variabilityScore = boxedVariability != null ? boxedVariability.floatValue() : 0.0F;
                // The range and ratio tests look only at this epoch and the four before it,
                // skipping excluded epochs and NaN readings.
                int windowStart = epoch - 4;
                int from = Math.max(0, windowStart);
                float min = Float.POSITIVE_INFINITY;
                float max = Float.NEGATIVE_INFINITY;
                if (from <= epoch) {
                    while (true) {
                        if (mask.includes(from)) {
                            float low = features.lowValues[from];
                            float high = features.highValues[from];
                            if (!Float.isNaN(low) && !Float.isNaN(high)) {
                                if (low < min) {
                                    min = low;
                                }
                                if (high > max) {
                                    max = high;
                                }
                            }
                        }
                        if (from == epoch) {
                            break;
                        }
                        from++;
                    }
                }
                // With no usable low/high pair, max stays negative infinity and min positive
                // infinity, their difference is negative infinity and rangeScore is 0.
                float rangeScore = max - min >= 5.0F ? 1.0F : 0.0F;
                ArrayList ratios = new ArrayList<>(5);
                int from2 = Math.max(0, windowStart);
                if (from2 <= epoch) {
                    while (true) {
                        if (mask.includes(from2)) {
                            float ratio = features.ratios[from2];
                            if (!Float.isNaN(ratio)) {
                                ratios.add(Float.valueOf(ratio));
                            }
                        }
                        if (from2 == epoch) {
                            break;
                        }
                        from2++;
                    }
                }
                float ratioScore;
                // The median of the window's ratios decides ratioScore. Ratios 0.6, 0.8, 1.0 and
                // 0.7 sort to a middle pair of 0.7 and 0.8, giving 0.75, which is below 0.8, so
                // ratioScore is 0.
                if (!ratios.isEmpty()) {
                    MutableCollectionOps.sortInPlace(ratios);
                    int middle = ratios.size() / 2;
                    Number median;
                    if (ratios.size() % 2 == 1) {
                        median = (Float) ratios.get(middle);
                    } else {
                        float lower = ((Number) ratios.get(middle - 1)).floatValue();
                        Object upper = ratios.get(middle);
                        median = (((Number) upper).floatValue() + lower) / 2.0F;
                    }
                    if (median.floatValue() >= 0.8F) {
                        ratioScore = 1.0F;
                    } else {
                        ratioScore = 0.0F;
                    }
                } else {
                    ratioScore = 0.0F;
                }
                // An epoch is wake when activity + 0.5 variability + 0.3 range + 0.7 ratio reaches
                // 1. Activity 0.2, variability 0.4, range 1 and ratio 0 give 0.2 + 0.2 + 0.3 =
                // 0.7, so 'S'; the same with ratio 1 gives 1.4, so 'W'.
                labels[epoch] = 0.7F * ratioScore + (0.3F * rangeScore + (0.5F * variabilityScore + activityScore * 1.0F))
                        >= 1.0F ? 'W' : 'S';
            }
        }
        // The array returned is the one passed to SleepSmoothing.smoothLabels; that call's return
        // value, if any, is not used.
        SleepSmoothing.smoothLabels(labels);
        return labels;
    }

    /**
     * Throws the not-initialized error with frames up to the last one from this class removed, so
     * the trace begins at the code that read the property.
     */
    public static void throwNotInitialized(String propertyName) {
        final String message = "lateinit property " + propertyName + " has not been initialized";
        final UninitializedException exception = new UninitializedException(message);
        final String exceptionClassName = AppUtils.class.getName();
        trimStackTrace(exception, exceptionClassName);
        throw exception;
    }

    // Cuts to 5000 chars without splitting a surrogate pair.
    public static final CharSequence truncateText(CharSequence sequence) {
        if (sequence.length() <= 5000) {
            return sequence;
        }
        // When char 4999 starts a surrogate pair that char 5000 completes, only 4999 chars are
        // kept so the pair is dropped whole; a length of exactly 5000 was already returned
        // unchanged above.
        if (Character.isHighSurrogate(sequence.charAt(4999)) && Character.isLowSurrogate(sequence.charAt(5000))) {
            return TextOps.take(sequence, 4999);
        }
        return TextOps.take(sequence, 5000);
    }

    /**
     * Unwraps a state boxed in IncompleteStateBox; anything else, including null, is returned
     * unchanged.
     */
    public static final Object unboxState(Object state) {
        IncompleteStateBox box;
        if (state instanceof IncompleteStateBox) {
            box = (IncompleteStateBox) state;
        } else {
            box = null;
        }
        return box != null ? box.state : state;
    }

    /**
     * Copies the app's bundled startup profile into the system profile location, reporting each
     * outcome through diagnostics as a numeric code. Unless forceWrite is set it stops early when
     * the stored lastUpdateTime matches the installed package. Most exits record the outcome with
     * ProfileVerification.writeVerification.
     */
    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback diagnostics,
            boolean forceWrite) {
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            AssetManager assets = applicationContext.getAssets();
            String apkName = new File(applicationInfo.sourceDir).getName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                // A missing package reports code 7 and records verification as not written before
                // returning.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                diagnostics.onResultReceived(7, e);
                ProfileVerification.writeVerification(context, false);
                return;
            }
            File filesDir = context.getFilesDir();
            if (!forceWrite) {
                File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                boolean alreadyWritten = false;
                // A read failure counts as not written, so a damaged timestamp file leads to a
                // rewrite rather than a skip.
                if (file.exists()) {
                    try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
                        alreadyWritten = stream.readLong() == packageInfo.lastUpdateTime;
                    } catch (IOException e) {
                        alreadyWritten = false;
                    }
                    // Code 2 is reported only when the stored time matches; a missing file skips
                    // the report and goes on to write.
                    if (alreadyWritten) {
                        diagnostics.onResultReceived(2, null);
                    }
                }
                if (alreadyWritten) {
                    context.getPackageName();
                    ProfileVerification.writeVerification(context, false);
                    return;
                }
            }
            context.getPackageName();
            byte[] magic = Common.PROFILE_MAGIC;
            // The target is primary.prof in a folder named after this package under
            // /data/misc/profiles/cur/0.
            File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
            DeviceProfileWriter writer = new DeviceProfileWriter(assets, executor, diagnostics, apkName, profileFile);
            byte[] desiredVersion = (byte[]) writer.desiredVersion;
            // A null desiredVersion makes the writer report code 3 with the SDK level, and nothing
            // is written.
            if (desiredVersion != null) {
                boolean fileReady;
                // An existing file must be writable, otherwise creating it must succeed; if
                // neither holds, code 4 is reported.
                if (profileFile.exists()) {
                    fileReady = profileFile.canWrite();
                } else {
                    try {
                        fileReady = profileFile.createNewFile();
                    } catch (IOException e) {
                        fileReady = false;
                    }
                }
                if (fileReady) {
                    writer.deviceSupportsAot = true;
                    FileInputStream stream;
                    try {
                        stream = writer.openStreamFromAssets(assets, "dexopt/baseline.prof");
                    } catch (FileNotFoundException e) {
                        diagnostics.onResultReceived(6, e);
                        stream = null;
                    } catch (IOException e) {
                        diagnostics.onResultReceived(7, e);
                        stream = null;
                    }
                    if (stream != null) {
                        DexProfileData[] profileData = null;
                        try {
                            // The asset must begin with the 4-byte profile magic, followed by a
                            // 4-byte version that readProfile uses to parse the rest; a magic
                            // mismatch is reported as code 8.
                            if (!Arrays.equals(magic, StreamHelpers.readBytes(stream, 4))) {
                                throw new IllegalStateException("Invalid magic");
                            }
                            profileData = Common.readProfile(stream, StreamHelpers.readBytes(stream, 4),
                                    (String) writer.apkName);
                        } catch (IOException e) {
                            diagnostics.onResultReceived(7, e);
                        } catch (IllegalStateException e) {
                            diagnostics.onResultReceived(8, e);
                        } finally {
                            // The stream is closed whether parsing succeeded or not; a close
                            // failure reports code 7 but does not discard data already read.
                            try {
                                stream.close();
                            } catch (IOException e) {
                                diagnostics.onResultReceived(7, e);
                            }
                        }
                        writer.profile = profileData;
                    }
                    DexProfileData[] profile = (DexProfileData[]) writer.profile;
                    // On API level 31 and above the metadata asset is merged in. A missing asset
                    // (code 9) or read error (code 7) keeps the profile as read, while a bad
                    // metadata magic clears it (code 8).
                    if (profile != null && Build.VERSION.SDK_INT >= 31) {
                        DeviceProfileWriter withMetadata;
                        // try-with-resources closes the metadata stream on every path, including
                        // the invalid-magic throw.
                        try (FileInputStream metadataStream = writer.openStreamFromAssets(assets, "dexopt/baseline.profm")) {
                            if (metadataStream != null) {
                                if (!Arrays.equals(Common.METADATA_MAGIC, StreamHelpers.readBytes(metadataStream, 4))) {
                                    throw new IllegalStateException("Invalid magic");
                                }
                                writer.profile = Common.readMeta(metadataStream,
                                        StreamHelpers.readBytes(metadataStream, 4), desiredVersion, profile);
                                withMetadata = writer;
                            } else {
                                withMetadata = null;
                            }
                        } catch (FileNotFoundException e) {
                            diagnostics.onResultReceived(9, e);
                            withMetadata = null;
                        } catch (IOException e) {
                            diagnostics.onResultReceived(7, e);
                            withMetadata = null;
                        } catch (IllegalStateException e) {
                            writer.profile = null;
                            diagnostics.onResultReceived(8, e);
                            withMetadata = null;
                        }
                        if (withMetadata != null) {
                            writer = withMetadata;
                        }
                    }
                    DiagnosticsCallback writerDiagnostics = (DiagnosticsCallback) writer.diagnostics;
                    DexProfileData[] loadedProfile = (DexProfileData[]) writer.profile;
                    byte[] version = (byte[]) writer.desiredVersion;
                    // Transcoding writes the magic, then the desired version, then the profile in
                    // that version's format into memory; success keeps the bytes in
                    // transcodedProfile and failure reports code 5.
                    if (loadedProfile != null && version != null) {
                        if (!writer.deviceSupportsAot) {
                            Diagnostics.reportIllegalState(
                                    "This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                            return;
                        }
                        try {
                            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                                output.write(magic);
                                output.write(version);
                                if (!Common.transcodeAndWrite(output, version, loadedProfile)) {
                                    writerDiagnostics.onResultReceived(5, null);
                                    writer.profile = null;
                                } else {
                                    writer.transcodedProfile = output.toByteArray();
                                }
                            }
                        } catch (IOException e) {
                            writerDiagnostics.onResultReceived(7, e);
                        } catch (IllegalStateException e) {
                            writerDiagnostics.onResultReceived(8, e);
                        }
                        // profile is cleared after transcoding on every path, so only
                        // transcodedProfile carries data forward.
                        writer.profile = null;
                    }
                    byte[] transcoded = (byte[]) writer.transcodedProfile;
                    boolean written;
                    if (transcoded == null) {
                        written = false;
                    } else {
                        if (!writer.deviceSupportsAot) {
                            Diagnostics.reportIllegalState(
                                    "This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                            return;
                        }
                        written = false;
                        try {
                            // Writing holds an exclusive lock from tryLock; when the lock is held
                            // elsewhere tryLock returns null and the write fails with code 7
                            // instead of waiting.
                            try (InputStream input = new ByteArrayInputStream(transcoded);
                                    FileOutputStream output = new FileOutputStream((File) writer.targetFile);
                                    FileChannel channel = output.getChannel();
                                    FileLock lock = channel.tryLock()) {
                                if (lock == null || !lock.isValid()) {
                                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                                }
                                // Copies in 512-byte blocks; code 1 is reported after the last
                                // block, and written becomes true only once every stream has
                                // closed without error.
                                byte[] buffer = new byte[512];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                writer.result(1, null);
                            }
                            written = true;
                        } catch (FileNotFoundException e) {
                            writer.result(6, e);
                        } catch (IOException e) {
                            writer.result(7, e);
                        } finally {
                            // Both buffers are released whether the write succeeded or failed.
                            writer.transcodedProfile = null;
                            writer.profile = null;
                        }
                    }
                    if (written) {
                        // Only a successful write updates the timestamp file, so a failed write is
                        // tried again on the next call.
                        writeLastUpdateTime(packageInfo, filesDir);
                    }
                    // Verification records success only when a forced call wrote the profile; an
                    // unforced success is recorded as not written.
                    ProfileVerification.writeVerification(context, written && forceWrite);
                    return;
                }
                writer.result(4, null);
            } else {
                writer.result(3, Build.VERSION.SDK_INT);
            }
            ProfileVerification.writeVerification(context, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts at value 0, with mask bit 2 forcing the initial velocity to 0; both timestamps start
     * at Long.MIN_VALUE and the state is not running.
     */
    public static AnimState animationState(int mask, float initialVelocity) {
        float velocity = (mask & 2) != 0 ? 0.0F : initialVelocity;
        return new AnimState(Converters.FLOAT, Float.valueOf(0.0F), new FloatVector(velocity), Long.MIN_VALUE,
                Long.MIN_VALUE, false);
    }

    /**
     * Draws a card whose content is built from kind, selected and both callbacks, and registers a
     * restart lambda holding the same arguments.
     */
    public static final void optionCard(OptionKind kind, boolean selected, Callback onChange, Action onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-875196501);
        // Each parameter has a three-bit slot: 2, 16, 128 or 1024 marks it unchanged, 4, 32, 256
        // or 2048 changed. kind is compared by its ordinal and the callbacks by instance.
        int dirty = changed | (composer.changed(kind.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // Masking with 0x493 keeps bit 0 and the four unchanged bits; the result equals 1170 (2 +
        // 16 + 128 + 1024) only when nothing changed and bit 0 is clear, and only then, while
        // skipping is allowed, is the body skipped.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            Surfaces.card(null, 0L, null, 0L, null, null,
                    Common.composableLambda(1439009902, new OptionCardContent(kind, selected, onClick, onChange), composer),
                    composer, 12582912, 127);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a restart lambda carrying the current arguments and the
        // caller's changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OptionCardContent(kind, selected, onChange, onClick, changed));
        }
    }

    public static final void confirmDialog(String title, String body, Callback onConfirm, Action onDismiss,
            String optionLabel, Composer composer, int changed, int defaults) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.confirmDialog(title, body, (kotlin.jvm.functions.Function1) (Object) onConfirm, (kotlin.jvm.functions.Function0) (Object) onDismiss, optionLabel, composer, changed, defaults);
    }

    /**
     * Shows text in a full-width box padded 16 on every side, coloured onSurfaceVariant and styled
     * bodyMedium from the current theme.
     */
    public static final void messageBox(String text, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(581060818);
        int dirty;
        // When bits 1-2 of changed are non-zero the caller already said whether text changed; only
        // when they are 0 does the composer compare text itself. The modifier uses bits 4-5 the
        // same way.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and bits 1 and 4; 18 is 2 + 16, meaning both arguments reported
        // unchanged.
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            Modifier padded = paddingAll(modifier.then(SizeModifiers.FILL_WIDTH), 16.0F);
            MeasurePolicy policy = BoxPolicies.measurePolicy(SharedKeys.TOP_START, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalsMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            // Node creation must pair with endNode: a new layout node is created while inserting,
            // otherwise the existing one is reused, and its measure policy, locals, key hash and
            // modifier are then set in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(SharedKeys.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(SharedKeys.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(SharedKeys.SET_KEY_HASH, composer, hash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(SharedKeys.SET_MODIFIER, composer, materialized);
            ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
            // dirty & 0xe forwards only text's change bits, matching the text call's first
            // parameter.
            Texts.text(text, null, ((ThemeValues) composer.consume(themeKey)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0,
                    false, 0, 0, ((ThemeValues) composer.consume(themeKey)).typography.getBodyMedium(), composer, dirty & 0xe, 0,
                    131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PairRestart(text, modifier, changed, (byte) 5));
        }
    }

    public static final void permissionDeniedMessage(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-491654188);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            String title = StringResources_androidKt.stringResource(R.string.message_missing_permissions_title, composer, 0);
            String message = StringResources_androidKt.stringResource(R.string.screen_error_permission_denied, composer, 0);
            boolean contextChanged = composer.changedInstance(context);
            // The settings action is remembered across recompositions and rebuilt only when the
            // Context instance changes or nothing was stored yet.
            Object onAction = composer.rememberedValue();
            if (contextChanged || onAction == Composer.Companion.getEmpty()) {
                onAction = new OpenSettingsAction(context, (byte) 4);
                composer.updateRememberedValue(onAction);
            }
            // dirty << 9 & 0x1c00 moves the modifier's bits 1-3 to bits 10-12, the slot of
            // messageWithAction's fourth parameter, which receives modifier.
            ScreenHelpers.messageWithAction(title, message, (Action) onAction, modifier, composer, dirty << 9 & 0x1c00, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierRestart(modifier, changed, (byte) 3));
        }
    }

    /**
     * Same skip test as optionCard; here watch is compared by instance, both booleans by value and
     * onClick by instance.
     */
    public static final void watchStatusCard(Watch watch, boolean selected, boolean enabled, Action onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-452896865);
        int dirty = changed | (composer.changedInstance(watch) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            Surfaces.card(null, 0L, null, 0L, null, null,
                    Common.composableLambda(-1293602910, new StatusCardContent(watch, enabled, selected, onClick), composer),
                    composer, 12582912, 127);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusCardContent(watch, selected, enabled, onClick, changed));
        }
    }

    /**
     * Mask bit 1 zeroes horizontal; top and bottom are always 0. horizontalPadding(0, 8) gives 8
     * at start and end.
     */
    public static PaddingInsets horizontalPadding(int mask, float horizontal) {
        if ((mask & 1) != 0) {
            horizontal = 0.0F;
        }
        return new PaddingInsets(horizontal, 0.0F, horizontal, 0.0F);
    }

    /**
     * Defaults are 12 start, 8 top and 4 end; mask bits 1, 2, 4 and 8 zero start, top, end and
     * bottom. Mask 8 with bottom 6 gives (12, 8, 4, 0).
     */
    public static PaddingInsets defaultPadding(int mask, float bottom) {
        float start = (mask & 1) != 0 ? 0.0F : 12.0F;
        float top = (mask & 2) != 0 ? 0.0F : 8.0F;
        float end = (mask & 4) != 0 ? 0.0F : 4.0F;
        float bottomPadding = (mask & 8) != 0 ? 0.0F : bottom;
        return new PaddingInsets(start, top, end, bottomPadding);
    }

    public static final void renameDialog(String title, String currentName, Callback onConfirm, Action onDismiss,
            Composer composer, int changed) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.renameDialog(title, currentName, (kotlin.jvm.functions.Function1) (Object) onConfirm, (kotlin.jvm.functions.Function0) (Object) onDismiss, composer, changed);
    }

    public static final void errorMessage(ErrorState error, Modifier modifier, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(610593908);
        int dirty = (composer.changed(error) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        // Defaults bit 2 means the caller left out modifier: its slot is then marked static (0x30)
        // and Modifier.Companion is used. 0x180 fills the third slot so the skip test 0x93 == 146
        // depends only on error and modifier.
        int dirty2 = (modifierDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(modifier) ? 32 : 16)) | 0x180;
        Modifier actualModifier;
        ScopeUpdateScope scope;
        ErrorMessageRestart restart;
        if ((dirty2 & 0x93) != 146 || !composer.getSkipping()) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            // Permission errors get their own message with 16 horizontal and 8 vertical padding;
            // the two replace groups use different keys so each branch keeps its own slots.
            if (areEqual(error, PermissionError.INSTANCE)) {
                composer.startReplaceGroup(1016802034);
                permissionDeniedMessage(paddingSymmetric(actualModifier, 16.0F, 8.0F), composer, 0);
                composer.endReplaceGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ErrorMessageRestart(error, actualModifier, changed, defaults, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1016951950);
            composer.endReplaceGroup();
            String message = FitHelpers.errorMessage(error, composer);
            // When no text exists for the error nothing is drawn, but the restart scope is still
            // registered before returning.
            if (message == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ErrorMessageRestart(error, actualModifier, changed, defaults, (byte) 1);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // dirty2 & 0x70 forwards only the modifier's slot, matching messageBox's second
            // parameter.
            messageBox(message, actualModifier, composer, dirty2 & 0x70);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ErrorMessageRestart(error, actualModifier, changed, defaults, (byte) 2);
        scope.updateScope(restart);
    }

    public static final void syncStatusCard(Watch watch, boolean paired, Action onClick, Composer composer,
            int changed) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.syncStatusCard((AccountItem) (Object) watch, paired, (kotlin.jvm.functions.Function0) (Object) onClick, composer, changed);
    }

    public static final void watchSettingsList(Watch watch, WatchSettingsState state, SettingsSection section,
            Action onRenameClick, Action onSync, Callback onToggle, Action onOpenDetails, Callback onSettingChange,
            Action onRemoveClick, Modifier modifier, Composer composer, int changed) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.watchSettingsList((AccountItem) (Object) watch, (ScalesUiState) (Object) state, section, (kotlin.jvm.functions.Function0) (Object) onRenameClick,
                (kotlin.jvm.functions.Function0) (Object) onSync, (kotlin.jvm.functions.Function1) (Object) onToggle, (kotlin.jvm.functions.Function0) (Object) onOpenDetails,
                (kotlin.jvm.functions.Function1) (Object) onSettingChange, (kotlin.jvm.functions.Function0) (Object) onRemoveClick, modifier, composer, changed);
    }

    public static final void watchSettingsScreen(WatchActions actions, ScalesViewModel viewModel,
            Composer composer, int changed) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.watchSettingsScreen(actions, viewModel, composer, changed);
    }

    public static final void watchSettingsContent(WatchSettingsState state, SettingsSection section, Callback onRename,
            Action onSync, Callback onToggle, Action onOpenDetails, Callback onSettingChange, Callback onRemove,
            Modifier modifier, Composer composer, int changed) {
        // Moved to WatchDetailScreen (the watch detail screen builds on its own).
        WatchDetailScreen.watchSettingsContent((ScalesUiState) (Object) state, section, (kotlin.jvm.functions.Function1) (Object) onRename, (kotlin.jvm.functions.Function0) (Object) onSync,
                (kotlin.jvm.functions.Function1) (Object) onToggle, (kotlin.jvm.functions.Function0) (Object) onOpenDetails, (kotlin.jvm.functions.Function1) (Object) onSettingChange,
                (kotlin.jvm.functions.Function1) (Object) onRemove, modifier, composer, changed);
    }

    /**
     * Compares the unboxed floats with ==, so two NaN values are unequal and 0.0 equals -0.0,
     * unlike Float.equals; two nulls count as equal.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.floatValue() == second.floatValue();
    }

    /**
     * Null-safe equality: null equals only null, otherwise first.equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Double-precision path from L* to an opaque grey ARGB colour, with lightness not clamped;
     * channels are clamped later by delinearized. For L = 100, fy is 1, X, Y and Z equal the white
     * point, each matrix row gives about 100, and every channel becomes 255.
     */
    public static int argbFromLightness(double lightness) {
        double fy = (lightness + 16.0) / 116.0;
        double yNormalized = lightness > 8.0 ? fy * fy * fy : lightness / 903.2962962962963;
        double cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856451679035631;
        // The linear branch uses L / 903.296 directly for X and Z, the same value the float
        // variant reaches through fy * 116 - 16.
        double xNormalized = aboveEpsilon ? cube : lightness / 903.2962962962963;
        double zNormalized = !aboveEpsilon ? lightness / 903.2962962962963 : cube;
        float[] white = whitePoint;
        double x = xNormalized * white[0];
        double y = yNormalized * white[1];
        double z = zNormalized * white[2];
        double[][] matrix = rgbFromXyzMatrix;
        double[] redRow = matrix[0];
        double redX = redRow[0] * x;
        double redXY = redRow[1] * y + redX;
        double red = redRow[2] * z + redXY;
        double[] greenRow = matrix[1];
        double greenX = greenRow[0] * x;
        double greenXY = greenRow[1] * y + greenX;
        double green = greenRow[2] * z + greenXY;
        double[] blueRow = matrix[2];
        double blueX = blueRow[0] * x;
        double blueXY = blueRow[1] * y + blueX;
        double blue = blueRow[2] * z + blueXY;
        // Packs delinearized red, green and blue into bits 16-23, 8-15 and 0-7, with 0xFF as the
        // alpha byte.
        return (delinearized(red) & 0xff) << 16 | 0xff000000 | (delinearized(green) & 0xff) << 8
                | delinearized(blue) & 0xff;
    }

    /**
     * End is the right side in left-to-right layout and the left side in any other direction.
     */
    public static final float endPadding(PaddingSpec padding, LayoutDir direction) {
        if (direction == LayoutDir.Ltr) {
            return padding.rightPadding(direction);
        }
        return padding.leftPadding(direction);
    }

    /**
     * Start is the left side in left-to-right layout and the right side in any other direction.
     */
    public static final float startPadding(PaddingSpec padding, LayoutDir direction) {
        if (direction == LayoutDir.Ltr) {
            return padding.leftPadding(direction);
        }
        return padding.rightPadding(direction);
    }

    /**
     * Closes after a use block: with no prior cause a close failure propagates, otherwise it is
     * attached to cause as suppressed so the original stays the one thrown. A null closeable is
     * ignored.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                BaseContext.addSuppressed(cause, closeException);
            }
        }
    }

    /**
     * Returns only -1, 0 or 1 by direct comparison with no subtraction, so Integer.MIN_VALUE
     * against 1 still gives -1.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Same three-way result for longs; Long.MIN_VALUE against 1 gives -1.
     */
    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Mask bit 1 keeps the state's current value instead of value, and bit 8 keeps
     * finishedTimeNanos instead of resetting it to Long.MIN_VALUE. The velocity vector is copied,
     * while converter, last frame time and running flag come from state regardless of mask.
     */
    public static AnimState copyAnimationState(AnimState state, Object value, int mask) {
        Object newValue = (mask & 1) != 0 ? state.valueState.getValue() : value;
        AnimVector velocity = Common.copyVector(state.velocityVector);
        long lastFrameTime = state.lastFrameTimeNanos;
        long finishedTime = (mask & 8) != 0 ? state.finishedTimeNanos : Long.MIN_VALUE;
        boolean running = state.isRunning;
        return new AnimState(state.converter, newValue, velocity, lastFrameTime, finishedTime, running);
    }

    /**
     * Inverse sRGB transfer from a 0 to 100 linear value to an 8-bit channel, rounded and clamped
     * to 0..255. 100 gives 1.055 - 0.055 = 1, so 255; negative input takes the linear branch and
     * clamps to 0; 0.41666 is 1 / 2.4.
     */
    public static int delinearized(double component) {
        double normalized = component / 100.0;
        int value = (int) Math.round((normalized <= 0.0031308 ? normalized * 12.92
                : Math.pow(normalized, 0.4166666666666667) * 1.055 - 0.055) * 255.0);
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }

    // Gaussian smoothing that skips NaN samples; NaN where no sample is in reach.
    public static float[] gaussianSmooth(float[] values, float sigma) {
        // The kernel reaches three sigma, at least 1. Sigma 2 gives radius 6 and 13 weights; sigma
        // 10 gives radius 30 and 61 weights.
        int radius = (int) (3.0F * sigma);
        if (radius < 1) {
            radius = 1;
        }
        int size = radius * 2 + 1;
        float[] kernel = new float[size];
        int index = 0;
        for (int k = 0; k < size; k++) {
            double offset = (k - radius) / sigma;
            // Weights are not normalized here; each output divides by the sum of the weights it
            // actually used, so edges and NaN gaps are renormalized rather than pulled toward
            // zero.
            kernel[k] = (float) Math.exp(-0.5 * offset * offset);
        }
        int length = values.length;
        float[] smoothed = new float[length];
        for (; index < length; index++) {
            int k = -radius;
            float weighted = 0.0F;
            float total = 0.0F;
            if (k <= radius) {
                while (true) {
                    int source = index + k;
                    if (source >= 0 && source < values.length && !Float.isNaN(values[source])) {
                        float weight = kernel[k + radius];
                        weighted += values[source] * weight;
                        total += weight;
                    }
                    if (k == radius) {
                        break;
                    }
                    k++;
                }
            }
            smoothed[index] = total == 0.0F ? Float.NaN : weighted / total;
        }
        return smoothed;
    }

    /**
     * Builds the outlined alarm icon on first use and returns the cached instance afterwards.
     */
    public static final ImageVector alarmIcon() {
        final ImageVector cached = cachedAlarmIcon;
        if (cached != null) {
            return cached;
        }
        // Icon size and viewport are both 24 by 24.
        final IconBuilder lineBuilder = new IconBuilder(
                "Outlined.Alarm",
                24f,
                24f,
                24f,
                24f,
                0L,
                0,
                false,
                96
        );
        final SolidFill stroke = new SolidFill(-72057594037927936L);

        PathCommands path = new PathCommands((byte) 0);
        // First contour: the clock hands, a vertical stroke down from (11, 8) joined to a slanted
        // segment.
        path.moveTo(12.5f, 8.0f);
        path.lineTo(11.0f, 8.0f);
        path.verticalLineRelative(6.0f);
        path.lineToRelative(4.75f, 2.85f);
        path.lineToRelative(0.75f, -1.23f);
        path.lineToRelative(-4.0f, -2.37f);
        path.close();
        // Two slanted bars at the top right and top left form the bells.
        path.moveTo(17.337f, 1.81f);
        path.lineToRelative(4.607f, 3.845f);
        path.lineToRelative(-1.28f, 1.535f);
        path.lineToRelative(-4.61f, -3.843f);
        path.close();
        path.moveTo(6.663f, 1.81f);
        path.lineToRelative(1.282f, 1.536f);
        path.lineTo(3.337f, 7.19f);
        path.lineToRelative(-1.28f, -1.536f);
        path.close();
        // Outer circle of radius 9 centered at (12, 13), drawn as four quarter curves; the next
        // contour is an inner circle of radius 7 on the same center.
        path.moveTo(12.0f, 4.0f);
        path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
        path.reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f);
        path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f);
        path.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
        path.close();
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f);
        path.reflectiveCurveToRelative(3.14f, -7.0f, 7.0f, -7.0f);
        path.reflectiveCurveToRelative(7.0f, 3.14f, 7.0f, 7.0f);
        path.reflectiveCurveToRelative(-3.14f, 7.0f, -7.0f, 7.0f);
        path.close();

        // Every contour goes into one path filled with a single solid colour, and the built icon
        // is stored in the cache before being returned.
        IconBuilder.addPath(lineBuilder, path.nodes, stroke);
        return cachedAlarmIcon = lineBuilder.build();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the throwable leaves unchanged; the declared
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
