/*
 * Static conversion helpers for several unrelated subsystems. They convert unit values between the
 * Health Connect platform types and the androidx client types, WorkManager enums to and from
 * stored ints, and network requests and URI sets to and from byte arrays written with object
 * streams. They also decode a binary body-measurement record into a BodyMeasurement. The
 * byte-array methods come in matching pairs: each serialize method writes counts followed by
 * elements, its deserialize partner reads them back in the same order, and an empty array means
 * nothing was stored. Two static caches are filled lazily on first use and reused afterwards: the
 * sync icon, and the reflected trace method with its tag.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;

import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.view.KeyEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.io.CloseableKt;

public abstract class ConversionUtils2 {

    /**
     * Built once by getSyncIcon and returned on every later call; null until the first call.
     */
    public static ImageVector syncIcon;
    /**
     * Reflected Trace.isTagEnabled, looked up by isTraceEnabled on its first call below API 29 and
     * reused afterwards.
     */
    public static Method isTagEnabledMethod;
    /**
     * Value of Trace.TRACE_TAG_APP read through reflection; it is assigned in the same step as
     * isTagEnabledMethod and just before it, so it is ready whenever that method is cached.
     */
    public static long traceTagApp;
    public static Method beginSectionMethod;
    public static Method endSectionMethod;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Converts through grams, so the platform Mass holds the same quantity whatever unit the
     * client value was built in; the getClass calls throw NullPointerException on a null argument
     * or a null result.
     */
    public static final Mass toHealthMass(androidx.health.connect.client.units.Mass massValue) {
        massValue.getClass();
        Mass gramsOrNull = Mass.fromGrams(massValue.getGrams());
        gramsOrNull.getClass();
        return gramsOrNull;
    }

    /**
     * Reverse of toHealthMass, again going through grams, so a round trip keeps the gram value.
     */
    public static final androidx.health.connect.client.units.Mass fromHealthMass(Mass mass) {
        androidx.health.connect.client.units.Mass.Companion companion = androidx.health.connect.client.units.Mass.Companion;
        double grams = mass.getInGrams();
        return companion.grams(grams);
    }

    /**
     * Like fromHealthMass, but the sentinel mass gives null instead of a client Mass; for example
     * 72500 g gives grams(72500.0).
     */
    public static final androidx.health.connect.client.units.Mass fromHealthMassOrNull(Mass mass) {
        // Double.MIN_VALUE marks a missing mass.
        if (mass.getInGrams() == Double.MIN_VALUE) {
            mass = null;
        }
        androidx.health.connect.client.units.Mass fromGrams;
        if (mass != null) {
            androidx.health.connect.client.units.Mass.Companion companion = androidx.health.connect.client.units.Mass.Companion;
            double grams = mass.getInGrams();
            fromGrams = companion.grams(grams);
        } else {
            fromGrams = null;
        }
        return fromGrams;
    }

    /**
     * Converts through watts; the result from fromWatts is null-checked by getClass before it is
     * returned.
     */
    public static final Power toHealthPower(androidx.health.connect.client.units.Power powerValue) {
        Power wattsOrNull = Power.fromWatts(powerValue.getWatts());
        wattsOrNull.getClass();
        return wattsOrNull;
    }

    /**
     * Converts through meters, null-checking both the input and the result.
     */
    public static final Length toHealthLength(androidx.health.connect.client.units.Length unitValue) {
        unitValue.getClass();
        Length metersOrNull = Length.fromMeters(unitValue.getMeters());
        metersOrNull.getClass();
        return metersOrNull;
    }

    /**
     * Reverse of toHealthLength, going through meters.
     */
    public static final androidx.health.connect.client.units.Length fromHealthLength(Length length) {
        androidx.health.connect.client.units.Length.Companion companion = androidx.health.connect.client.units.Length.Companion;
        double meters = length.getInMeters();
        return companion.meters(meters);
    }

    /**
     * Converts through calories, so client and platform values agree in that unit.
     */
    public static final Energy toHealthEnergy(androidx.health.connect.client.units.Energy energy2) {
        energy2.getClass();
        Energy caloriesOrNull = Energy.fromCalories(energy2.getCalories());
        caloriesOrNull.getClass();
        return caloriesOrNull;
    }

    /**
     * Reverse of toHealthEnergy, going through calories.
     */
    public static final androidx.health.connect.client.units.Energy fromHealthEnergy(Energy energy) {
        androidx.health.connect.client.units.Energy.Companion unitFactory = androidx.health.connect.client.units.Energy.Companion;
        double calories = energy.getInCalories();
        return unitFactory.calories(calories);
    }

    /**
     * Decodes a stored backoff code: 0 is EXPONENTIAL and 1 is LINEAR. Any other value is reported
     * through Logger.fail and, if that call returns, gives null, so callers must be ready for a
     * null policy.
     */
    public static final BackoffPolicy toBackoffPolicy(int value) {
        if (value == 0) {
            return BackoffPolicy.EXPONENTIAL;
        } else if (value == 1) {
            return BackoffPolicy.LINEAR;
        } else {
            Logger.fail(Messages.concat(value, "Could not convert ", " to BackoffPolicy"));
            return null;
        }
    }

    /**
     * Decodes a stored code: 0 runs the request as non-expedited work and 1 drops the request.
     * Other codes go to Logger.fail and give null.
     */
    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        } else if (value == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        } else {
            Logger.fail(Messages.concat(value, "Could not convert ", " to OutOfQuotaPolicy"));
            return null;
        }
    }

    /**
     * Encodes a NetworkType for storage by its ordinal: ordinals 0 to 4 map to the same number,
     * and toNetworkType reverses that mapping.
     */
    public static final int networkTypeToInt(NetworkType networkType) {
        int intValue;
        int ordinal = networkType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Code 5 is produced only on API 30 and higher, which matches
                            // toNetworkType accepting 5 only there. Any type not covered is logged
                            // and stored as 0, which reads back as NOT_REQUIRED.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                                intValue = 5;
                            } else {
                                Logger.error(networkType, " to int", "Could not convert ");
                                intValue = 0;
                            }
                        } else {
                            intValue = 4;
                        }
                    } else {
                        intValue = 3;
                    }
                } else {
                    intValue = 2;
                }
            } else {
                intValue = 1;
            }
        } else {
            intValue = 0;
        }
        return intValue;
    }

    /**
     * Inverse of networkTypeToInt: 0 is NOT_REQUIRED, 1 CONNECTED, 2 UNMETERED, 3 NOT_ROAMING and
     * 4 METERED.
     */
    public static final NetworkType toNetworkType(int value) {
        if (value == 0) {
            return NetworkType.NOT_REQUIRED;
        } else if (value == 1) {
            return NetworkType.CONNECTED;
        } else if (value == 2) {
            return NetworkType.UNMETERED;
        } else if (value == 3) {
            return NetworkType.NOT_ROAMING;
        } else if (value == 4) {
            return NetworkType.METERED;
        } else {
            // Below API 30, a 5 falls through to the failure path like any unknown code and yields
            // null.
            if (Build.VERSION.SDK_INT >= 30 && value == 5) {
                return NetworkType.TEMPORARILY_UNMETERED;
            }
            Logger.fail(Messages.concat(value, "Could not convert ", " to NetworkType"));
            return null;
        }
    }

    /**
     * The code equals the ordinal, and toWorkState must map 0..5 back in the same order.
     * Reordering WorkInfo.State breaks stored states.
     */
    public static final int workStateToInt(WorkInfo.State state) {
        state.getClass();
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                // Only reached for an ordinal outside 0..5; noWhenBranchMatched
                                // handles it, and 0 is returned if that call returns.
                                ThrowHelpers.noWhenBranchMatched();
                                return 0;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Unknown codes, for example 6 or -1, are reported through Logger.fail and give null.
     */
    public static final WorkInfo.State toWorkState(int value) {
        if (value == 0) {
            return WorkInfo.State.ENQUEUED;
        } else if (value == 1) {
            return WorkInfo.State.RUNNING;
        } else if (value == 2) {
            return WorkInfo.State.SUCCEEDED;
        } else if (value == 3) {
            return WorkInfo.State.FAILED;
        } else if (value == 4) {
            return WorkInfo.State.BLOCKED;
        } else if (value == 5) {
            return WorkInfo.State.CANCELLED;
        } else {
            Logger.fail(Messages.concat(value, "Could not convert ", " to State"));
            return null;
        }
    }

    /**
     * Layout: transport count, each transport, capability count, each capability, all as ints in
     * an ObjectOutputStream stream. Empty input or API below 28 gives a request-less
     * NetworkRequestCompat. A negative count makes the array allocation throw.
     */
    public static final NetworkRequestCompat deserializeNetworkRequest(byte[] serialized) throws IOException {
        // A null array throws here, before any version check.
        serialized.getClass();
        // Bytes written on a newer release but read below API 28 are not decoded; the result
        // carries no request.
        if (Build.VERSION.SDK_INT >= 28 && serialized.length != 0) {
            ByteArrayInputStream buffer = new ByteArrayInputStream(serialized);
            NetworkRequestCompat result;
            try {
                ObjectInputStream inputStream = new ObjectInputStream(buffer);
                try {
                    int numTransports = inputStream.readInt();
                    // The array sizes come straight from the stream, so the counts must line up
                    // with what serializeNetworkRequest wrote.
                    int[] transports = new int[numTransports];
                    for (int i = 0; i < numTransports; i++) {
                        transports[i] = inputStream.readInt();
                    }
                    int numCapabilities = inputStream.readInt();
                    int[] capabilities = new int[numCapabilities];
                    for (int j = 0; j < numCapabilities; j++) {
                        capabilities[j] = inputStream.readInt();
                    }
                    // The arguments are passed capabilities first and transports second, the
                    // reverse of their order in the stream.
                    result = NetworkRequestFactory.create(capabilities, transports);
                } catch (Throwable exception) {
                    // closeFinally closes the stream while keeping the original exception as the
                    // primary one, which is then rethrown.
                    CloseableKt.closeFinally(inputStream, exception);
                    throw exception;
                }
                // The object stream is closed only after a successful read; the outer block then
                // closes the byte buffer.
                inputStream.close();
            } catch (Throwable exception) {
                CloseableKt.closeFinally(buffer, exception);
                throw exception;
            }
            buffer.close();
            return result;
        }
        return new NetworkRequestCompat(null);
    }

    /**
     * Empty bytes stand for no request and are what deserializeNetworkRequest turns back into a
     * request-less NetworkRequestCompat. IOException escapes unchecked through sneakyThrow.
     */
    public static final byte[] serializeNetworkRequest(NetworkRequestCompat networkRequest2) {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return new byte[0];
            }
            NetworkRequest networkRequest = networkRequest2.getNetworkRequest();
            if (networkRequest == null) {
                return new byte[0];
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(buffer);
                try {
                    int[] transports;
                    int[] capabilities;
                    // API 31 and higher list all transports directly; older releases probe
                    // candidate transports one at a time.
                    if (Build.VERSION.SDK_INT >= 31) {
                        transports = networkRequest.getTransportTypes();
                        transports.getClass();
                    } else {
                        // Only the transport constants in this table are probed, so a transport
                        // missing from it is dropped from the output.
                        int[] transportTypes = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
                        ArrayList list = new ArrayList();
                        // The loop bound of 10 must equal the table length, or elements are
                        // skipped or the loop reads past the end of the array.
                        for (int i = 0; i < 10; i++) {
                            int int1 = transportTypes[i];
                            if (networkRequest.hasTransport(int1)) {
                                list.add(int1);
                            }
                        }
                        transports = CollectionUtils2.toIntArray(list);
                    }
                    int[] transports2 = transports;
                    if (Build.VERSION.SDK_INT >= 31) {
                        capabilities = networkRequest.getCapabilities();
                        capabilities.getClass();
                    } else {
                        // Below API 31, only these capability constants are checked; the loop
                        // bound of 30 must equal the table length.
                        int[] capabilityTypes = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9};
                        ArrayList capabilityList = new ArrayList();
                        for (int j = 0; j < 30; j++) {
                            int int2 = capabilityTypes[j];
                            if (networkRequest.hasCapability(int2)) {
                                capabilityList.add(int2);
                            }
                        }
                        capabilities = CollectionUtils2.toIntArray(capabilityList);
                    }
                    int[] capabilities2 = capabilities;
                    // Each count is written before its elements, the layout
                    // deserializeNetworkRequest expects; for example, one transport and two
                    // capabilities give the ints 1, t, 2, c1, c2 after the stream header.
                    outputStream.writeInt(transports2.length);
                    for (int transport : transports2) {
                        outputStream.writeInt(transport);
                    }
                    outputStream.writeInt(capabilities2.length);
                    for (int capability : capabilities2) {
                        outputStream.writeInt(capability);
                    }
                } catch (Throwable exception) {
                    CloseableKt.closeFinally(outputStream, exception);
                    throw exception;
                }
                outputStream.close();
            } catch (Throwable exception) {
                CloseableKt.closeFinally(buffer, exception);
                throw exception;
            }
            buffer.close();
            // The byte array is taken only after both streams are closed, so the data the object
            // stream had buffered has reached the byte buffer.
            byte[] networkRequestBytes = buffer.toByteArray();
            networkRequestBytes.getClass();
            return networkRequestBytes;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Writes a URI set as a count followed by each URI string and its enabled flag, in the set's
     * iteration order. An empty set becomes an empty array, which deserializeUriSet reads back as
     * an empty set.
     */
    public static final byte[] serializeUriSet(Set<UriFlagKey> uriSet) {
        try {
            if (uriSet.isEmpty()) {
                return new byte[0];
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(buffer);
                try {
                    outputStream.writeInt(uriSet.size());
                    for (UriFlagKey uriFlagKey : uriSet) {
                        // writeUTF allows at most 65535 encoded bytes per string; a longer URI
                        // makes it throw UTFDataFormatException, which is an IOException.
                        outputStream.writeUTF(uriFlagKey.uri.toString());
                        outputStream.writeBoolean(uriFlagKey.enabled);
                    }
                } catch (Throwable exception) {
                    CloseableKt.closeFinally(outputStream, exception);
                    throw exception;
                }
                outputStream.close();
            } catch (Throwable exception) {
                CloseableKt.closeFinally(buffer, exception);
                throw exception;
            }
            buffer.close();
            byte[] uriSetBytes = buffer.toByteArray();
            uriSetBytes.getClass();
            return uriSetBytes;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Reads the layout serializeUriSet writes and returns the entries in their stored order.
     * Because the result is a LinkedHashSet, an entry equal to one already added is not added
     * again.
     */
    public static final LinkedHashSet deserializeUriSet(byte[] serialized) throws IOException {
        serialized.getClass();
        LinkedHashSet result = new LinkedHashSet();
        // An empty array is returned as an empty set without opening a stream, matching what
        // serializeUriSet writes for an empty set.
        if (serialized.length == 0) {
            return result;
        }
        ByteArrayInputStream buffer = new ByteArrayInputStream(serialized);
        try {
            // Read failures are logged and yield the entries read so far.
            try {
                ObjectInputStream inputStream = new ObjectInputStream(buffer);
                try {
                    int numUris = inputStream.readInt();
                    for (int i = 0; i < numUris; i++) {
                        String uriString = inputStream.readUTF();
                        boolean enabled = inputStream.readBoolean();
                        Uri uri = Uri.parse(uriString);
                        result.add(new UriFlagKey(enabled, Objects.requireNonNull(uri)));
                    }
                } catch (Throwable exception) {
                    CloseableKt.closeFinally(inputStream, exception);
                    throw exception;
                }
                inputStream.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        } catch (Throwable exception) {
            CloseableKt.closeFinally(buffer, exception);
            throw exception;
        }
        buffer.close();
        return result;
    }

    /**
     * Copies the list with the element at the given index swapped for the replacement. An index
     * outside 0..size-1 leaves every element unchanged; for example, [a, b, c] with index 1 gives
     * [a, replacement, c].
     */
    public static final ArrayList replaceAt(List<LocalTime2> list, int index, LocalTime2 replacement) {
        // Presizes the result from the list size, with 10 as the fallback.
        ArrayList result = new ArrayList(IterableUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int currentIndex = 0;
        while (it.hasNext()) {
            LocalTime2 nextTime = (LocalTime2) it.next();
            int elementIndex = currentIndex + 1;
            // A counter that wraps negative after Integer.MAX_VALUE elements goes to
            // throwIndexOverflow instead of producing wrong indices.
            if (currentIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            result.add(currentIndex == index ? replacement : nextTime);
            currentIndex = elementIndex;
        }
        return result;
    }

    /**
     * Packs two floats into one long: the raw bits of first go in the high 32 bits and those of
     * second in the low 32. The mask stops sign extension of a negative second from overwriting
     * the high half; for example, 1.0f and 2.0f give 0x3F80000040000000.
     */
    public static final long packFloats(float first, float second) {
        int floatToIntBits = Float.floatToRawIntBits(first);
        int secondBits = Float.floatToRawIntBits(second);
        return ((long)(secondBits) & 0xFFFFFFFFL) | ((long)(floatToIntBits) << 32);
    }

    /**
     * Caps the string at 127 characters: a 200-character input gives its first 127, and anything
     * of 127 or fewer is returned as is.
     */
    public static String truncate(String seconds) {
        return seconds.length() <= 127 ? seconds : seconds.substring(0, 127);
    }

    /**
     * Compares only the high 32 bits of the packed value from Utils.packedKey with the expected
     * code; the low half is ignored.
     */
    public static final boolean matchesKeyCode(int expectedKeyCode, KeyEvent keyEvent) {
        long keyCodeToMetaState = Utils.packedKey(keyEvent);
        return (int) (keyCodeToMetaState >> 32) == expectedKeyCode;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * API 29 and higher go through TraceSupport. Older releases call
     * Trace.isTagEnabled(TRACE_TAG_APP) through reflection, looking up the field and the method
     * once and caching both in the static fields.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceSupport.isEnabled();
        }
        // Older releases only reach Trace.isTagEnabled through reflection.
        try {
            Method isTagEnabled = isTagEnabledMethod;
            if (isTagEnabled == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class<?>[] params = {long.class};
                isTagEnabled = Trace.class.getMethod("isTagEnabled", params);
                isTagEnabledMethod = isTagEnabled;
            }
            return (Boolean) isTagEnabled.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown by isTagEnabled itself is rethrown unwrapped. A failed lookup or
            // any other reflective error makes tracing report as disabled.
            rethrowCause(e);
            return false;
        }
    }

    /**
     * Acts only on InvocationTargetException: a RuntimeException cause is thrown as is, and any
     * other cause is wrapped in a RuntimeException. Other exceptions return normally, so the
     * caller chooses the fallback.
     */
    public static void rethrowCause(Exception exception) {
        if (exception instanceof InvocationTargetException) {
            Throwable cause = exception.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * Reads a flags byte and a 16-bit weight, then optional fields in flag-bit order: bit 0
     * selects imperial units, bit 1 adds a height dimension, bit 2 an age byte, and bit 3 a BMI
     * and height pair. Any read that gives null makes the whole record null.
     */
    public static BodyMeasurement deserializeRecord(byte[] data) {
        ByteReader reader = new ByteReader(data, (byte) 2);
        Integer maybeFlags = reader.readUInt8();
        Integer firstInt = maybeFlags;
        if (firstInt == null) {
            return null;
        }
        int flags = firstInt;
        boolean useImperialUnits = Utils.isBitSet(flags, 0);

        Number maybeBodyWeight = reader.readUInt16();
        if (maybeBodyWeight == null) {
            return null;
        }
        // The weight is read before the optional fields because it comes first in the data; it is
        // converted only after all the fields are read.
        int rawWeight = maybeBodyWeight.intValue();

        Dimension userHeight = null;
        if (Utils.isBitSet(flags, 1)) {
            Dimension userHeight2 = ByteDecoder.decode(reader);
            if (userHeight2 == null) {
                return null;
            }
            userHeight = userHeight2;
        }

        Integer maybeUserAge = null;
        if (Utils.isBitSet(flags, 2)) {
            Integer maybeUserAge2 = reader.readUInt8();
            if (maybeUserAge2 == null) {
                return null;
            }
            maybeUserAge = maybeUserAge2;
        }

        Double bmi = null;
        Double height = null;
        if (Utils.isBitSet(flags, 3)) {
            Integer bmiRaw = reader.readUInt16();
            if (bmiRaw == null) {
                return null;
            }
            // BMI is stored in tenths, so a raw 235 gives 23.5.
            bmi = (double) bmiRaw.intValue() * 0.1;
            Integer heightRaw = reader.readUInt16();
            if (heightRaw == null) {
                return null;
            }
            double heightValue = (double) heightRaw.intValue();
            if (useImperialUnits) {
                height = (heightValue * 0.1 * 0.0254);        // 0.1 inch to meter
            } else {
                // Example: an imperial raw 700 is 70.0 inches, or 1.778 m; a metric raw 1750 gives
                // 1.75 m.
                height = (heightValue * 0.001);               // mm to m
            }
        }

        Double userWeight = null;
        // 65535 marks a missing weight.
        if (rawWeight == 65535) {
            maybeBodyWeight = null;
        }
        // Example: a metric raw 14000 times 0.005 is 70.0 kg; an imperial raw 15432 is 154.32 lb,
        // about 70.0 kg.
        if (maybeBodyWeight != null) {
            double weightRawValue = (double) maybeBodyWeight.intValue();
            if (useImperialUnits) {
                userWeight = (weightRawValue * 0.01 * 0.45359237);      // 0.01 pound to kg
            } else {
                userWeight = (weightRawValue * 0.005);                  // 5 gram steps to kg
            }
        }

        // The Dimension from bit 1 and the height in meters from bit 3 are separate values and can
        // both be present.
        return new BodyMeasurement(userWeight, userHeight, maybeUserAge, bmi, height);
    }

    /**
     * 'S' maps to LIGHT, 'W' to AWAKE, and any other character to UNKNOWN.
     */
    public static PowerState charToPowerState(char state) {
        if (state != 'S') {
            return state != 'W' ? PowerState.UNKNOWN : PowerState.AWAKE;
        }
        return PowerState.LIGHT;
    }

    /**
     * Builds the 24 by 24 outlined sync icon once, stores it in syncIcon and returns the cached
     * vector on every later call.
     */
    public static final ImageVector getSyncIcon() {
        ImageVector iconVector = syncIcon;
        if (iconVector != null) {
            return iconVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        Brush fill = AppHelpersJoinsKt.SolidFill(-72057594037927936L); // opaque black
        PathBuilder path = AppHelpersJoinsKt.PathCommands((byte) 0);
        // First subpath: the upper arc with its arrowhead, closed before the second subpath
        // starts.
        path.moveTo(12.0F, 4.0F);
        path.lineTo(12.0F, 1.0F);
        path.lineTo(8.0F, 5.0F);
        path.lineToRelative(4.0F, 4.0F);
        path.lineTo(12.0F, 6.0F);
        path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
        path.curveToRelative(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
        path.lineToRelative(1.46F, 1.46F);
        path.curveTo(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
        path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
        path.close();
        // Second subpath: the lower arc and its arrowhead, roughly mirroring the first around the
        // centre (12, 12).
        path.moveTo(12.0F, 18.0F);
        path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
        path.curveToRelative(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
        path.lineTo(5.24F, 7.74F);
        path.curveTo(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
        path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
        path.verticalLineToRelative(3.0F);
        path.lineToRelative(4.0F, -4.0F);
        path.lineToRelative(-4.0F, -4.0F);
        path.verticalLineToRelative(3.0F);
        path.close();
        // Both subpaths are added as one path that shares the single fill.
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        return syncIcon = builder.build();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception is rethrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
