/*
 * Finds a bonded watch over Bluetooth and runs leased sync sessions with it on an IO coroutine
 * scope. findBondedDevice lists the bonded devices and picks one by remembered address, by direct
 * address or by normalized name. runSession keys a session by the device address and hands it to
 * the scope. executeRequest moves work onto the IO dispatcher, and unwrapOrThrow and toFailure
 * turn command results into payloads or exceptions. Checked exceptions are rethrown unchecked
 * through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WatchLinkManager {

    public final WearDataHolder scope;
    public final WatchPreferences settings;
    public final DeviceSync connector;
    public final AppDispatchers dispatchers;
    public volatile String linkAddress;

    public WatchLinkManager(Context context, WatchPreferences settings, AppDispatchers dispatchers) {
        DeviceSync connector = new DeviceSync(context, false);
        // The scope combines a new job with the static io dispatcher, so its coroutines run on IO
        // and share that one parent job.
        WearDataHolder scope = new WearDataHolder(
                CoroutineScopeKt.CoroutineScope(ContextUtils.plus(JobFactory.newJob(), AppDispatchers.io)));
        this.settings = settings;
        this.connector = connector;
        this.dispatchers = dispatchers;
        this.scope = scope;
    }

    /**
     * Finds the bonded watch to connect to: first the one whose address is remembered for
     * [watch], then the one whose address is [watch], then the one whose normalized name
     * equals the normalized [hint].
     *
     * @throws BluetoothDisabledException if Bluetooth is unavailable or turned off.
     * @throws NoMatchingWatchException if no bonded watch matches.
     */
    public final BondedDevice findBondedDevice(String watch, String hint) {
        try {
            BluetoothManager bluetoothManager = connector.context.getSystemService(BluetoothManager.class);
            BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
            ArrayList<BondedDevice> bondedWatches;
            if (adapter != null && adapter.isEnabled()) {
                Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                // A null bonded set is treated as empty, so Bluetooth that is on with no bonded
                // devices ends in NoMatchingWatchException rather than the disabled exception.
                Iterable<?> devices = (Iterable<?>) (bondedDevices == null ? EmptySet.INSTANCE : bondedDevices);
                bondedWatches = new ArrayList<>(Iterables.sizeOrDefault(devices, 10));
                for (Object item : devices) {
                    BluetoothDevice device = (BluetoothDevice) item;
                    // A device without an address fails here with NullPointerException; the name
                    // may be null.
                    bondedWatches.add(new BondedDevice(Objects.requireNonNull(device.getAddress()), device.getName()));
                }
            } else {
                bondedWatches = null;
            }
            if (bondedWatches == null) throw new BluetoothDisabledException();

            final String remembered;
            if (watch != null) {
                // The remembered address is stored under link_address_ followed by the upper-cased
                // watch id; for example, watch aa:bb reads the key link_address_AA:BB.
                remembered = settings.preferences.getString("link_address_" + watch.toUpperCase(Locale.ROOT), null);
            } else {
                remembered = null;
            }

            BondedDevice chosenWatch = null;
            // A blank remembered value is skipped, and so is one that matches no bonded device;
            // either case falls through to the next step.
            if (remembered != null && !StringChecks.isBlank(remembered)) {
                chosenWatch = bondedWatches.stream()
                        .filter(it -> it.address.equalsIgnoreCase(remembered))
                        .findFirst()
                        .orElse(null);
            }
            // The watch id itself is tried as an address and compared case-insensitively against
            // each bonded device.
            if (chosenWatch == null && watch != null && !StringChecks.isBlank(watch)) {
                chosenWatch = bondedWatches.stream()
                        .filter(it -> it.address.equalsIgnoreCase(watch))
                        .findFirst()
                        .orElse(null);
            }
            if (chosenWatch == null) {
                // Both sides are normalized before comparing. A hint that normalizes to null skips
                // this step, and a device whose name normalizes to null cannot match a non-null
                // hint.
                final String wanted = WatchNames.normalize(hint);
                if (wanted != null) {
                    chosenWatch = bondedWatches.stream()
                            .filter(it -> Intrinsics.areEqual(WatchNames.normalize(it.name), wanted))
                            .findFirst()
                            .orElse(null);
                }
            }

            if (chosenWatch == null) throw new NoMatchingWatchException("No bonded Wear OS watch matches", null);

            return chosenWatch;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Calls [runSession] with [extra] left out when bit 0x10 of [defaults] is set. */
    public static Object runSession$default(
            WatchLinkManager manager, Job job, BondedDevice bondedWatch, String watch, long timeout, String extra,
            ValueCallback callback, Continuation continuation, int defaults) {
        // Bit 0x10 selects the default for extra, so a set bit passes null instead; on this path
        // forced is always false.
        return manager.runSession(job, bondedWatch, watch, timeout, (defaults & 0x10) != 0 ? null : extra, false, callback, continuation);
    }

    /**
     * Starts a sync with [bondedWatch], keyed by its upper-cased address.
     */
    public final Object runSession(
            Job job, BondedDevice bondedWatch, String watch, long timeout, String extra, boolean forced,
            ValueCallback callback, Continuation continuation) {
        String address = bondedWatch.address;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing independent of the device language; under a Turkish
        // locale, for example, a lowercase i would otherwise become a dotted capital.
        final String key = address.toUpperCase(locale);
        // A null watch becomes an empty string. For address aa:bb and a null watch, key is AA:BB
        // and category is AA:BB followed by a trailing space.
        final String event = (watch == null ? "" : watch).toUpperCase(locale);
        final var category = key + " " + event;
        final var intent = new SyncIntentAction(this, bondedWatch, watch, (byte) 4);
        // The lease is keyed by the address alone, while category also carries the watch id.
        return scope.withLease(key, category, job, timeout, extra, forced, intent, callback, continuation);
    }

    /** Runs [task] on [AppDispatchers.io], handing it the caller's job. */
    public final Object executeRequest(Function2 task, Continuation continuation) {
        // The job is read from the caller's context before switching, so the task receives the
        // caller's job even though it runs under the IO context.
        final var job = (Job) continuation.getContext().get(ContextKeys.job);

        return RepositoryKt.withContext(AppDispatchers.io, new CoroutineTask(task, job, null, (byte) 7), continuation);
    }

    public static Object unwrapOrThrow(CommandResult result) {
        try {
            // A success yields its payload; any other result is converted by toFailure and thrown.
            if (result instanceof CommandSuccess) return ((CommandSuccess) result).payload;
            throw toFailure(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Maps a failed result to the exception that reports it. */
    public static WatchException toFailure(CommandResult result) {
        // A success is not a failure, so it is logged as a warning and null is returned.
        if (result instanceof CommandSuccess) {
            Logger.warn("not a failure");
            return null;
        } else if (Intrinsics.areEqual(result, WaitingForWearer.INSTANCE)) {
            return new WaitingForWearerException("Waiting for the wearer to allow this phone", null);
        } else if (result instanceof Rejected) {
            return new UnauthorizedException(((Rejected) result).reason);
        } else if (result instanceof VersionRange) {
            VersionRange mismatch = (VersionRange) result;
            // The mismatch exception carries the minimum and maximum of the reported range.
            return new ProtocolVersionMismatchException(
                    mismatch.min, mismatch.max);
        } else if (result instanceof RemoteError) {
            return new RefusedException("Refused: " + ((RemoteError) result).error.key, null);
        } else if (result instanceof CommandFailure) {
            return new ProtocolErrorException("Protocol error: " + ((CommandFailure) result).message, null);
        } else if (Intrinsics.areEqual(result, ConnectionLost.INSTANCE)) {
            // ConnectionLost carries no detail, so it is reported as an unknown failure.
            return new UnknownFailureException(null);
        } else {
            // Any other result type is treated as unreachable; the return after the call only
            // satisfies the compiler.
            ThrowHelpers.throwUnreachable();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
