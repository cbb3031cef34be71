/*
 * Packages one of several deferred actions as a no-argument function. The constructor fills four
 * untyped slots and a kind byte, and invoke casts those slots according to the kind and runs the
 * matching action. A slot holds a different type for each kind, so a caller must pair the kind
 * with the argument order that invoke expects, or the casts throw ClassCastException. Kinds 0, 2
 * and 3 return Unit.INSTANCE, kind 1 does unless its mode ordinal is unexpected, and the default
 * branch returns null.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlinx.coroutines.sync.Mutex;
import androidx.compose.runtime.State;

import kotlin.Unit;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Set;
import java.util.UUID;

import tech.obdelix.openwatch.devices.weather.GenericWeatherReceiver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred task run through Function0. kind 0 inserts an entry, 1 opens a watch's settings, 2
 * parses a weather broadcast, 3 updates the location, and any other value moves work to the
 * foreground.
 */
public final class BackgroundTask implements Function0 {
    public final byte kind;
    /**
     * First of four untyped slots whose meaning is set only by the casts in invoke: for kind 2 it
     * holds the payload bytes, and for kind 0 the repository.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(final Object first, final Object second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixed to kind 2: the string goes to second and the payload to first, which matches the casts
     * in the weather branch of invoke.
     */
    public BackgroundTask(final String s, final byte[] first, final GenericWeatherReceiver third, final BroadcastReceiver.PendingResult fourth) {
        this.kind = 2;
        this.second = s;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Moves the running work to the foreground and notifies the foreground service
                final WorkForegroundUpdater updater = (WorkForegroundUpdater)this.first;
                final UUID id = (UUID)this.second;
                final ForegroundInfo foregroundInfo = (ForegroundInfo)this.third;
                final Context context = (Context)this.fourth;
                final String workSpecId = id.toString();
                // The work is looked up by the string form of its id. A missing row or a finished
                // state sends control to the else branch, which fails with the setForegroundAsync
                // message, so only unfinished work is promoted.
                final WorkSpec workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    final Processor processor = updater.mForegroundProcessor;
                    synchronized (processor.mLock) {
                        Logger.get().getClass();
                        // remove both fetches the wrapper and takes it off the enqueued map; if it
                        // is absent (null), nothing is moved and no start intent is sent from
                        // here.
                        final WorkerWrapper wrapper = (WorkerWrapper)processor.mEnqueuedWorkMap.remove(workSpecId);
                        if (wrapper != null) {
                            // One wake lock is shared by work promoted here: it is created and
                            // acquired only when none is held yet, so a second promotion reuses
                            // it.
                            if (processor.mForegroundLock == null) {
                                processor.mForegroundLock = WakeLocks.a(processor.mAppContext);
                                processor.mForegroundLock.acquire();
                            }
                            processor.mForegroundWorkMap.put(workSpecId, wrapper);
                            final Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(processor.mAppContext, WorkSpecKt.generationalId(wrapper.mWorkSpec), foregroundInfo);
                            processor.mAppContext.startForegroundService(startIntent);
                        }
                    }
                    final WorkGenerationalId generationalId = WorkSpecKt.generationalId(workSpec);
                    final String tag = SystemForegroundDispatcher.TAG;
                    final Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    // This notify intent is sent even when no wrapper was moved above, because it
                    // depends only on the looked-up spec and the foreground info.
                    context.startService(intent);
                }
                else {
                    CoroutineLog.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
            }
            case 3: {
                final Float latitude = (Float)this.first;
                final LocationState locationState = (LocationState)this.second;
                final Float longitude = (Float)this.third;
                final CoroutineScopeOwner scopeOwner = (CoroutineScopeOwner)this.fourth;
                // Boxed Float.equals compares values, and a refetch happens only when either
                // coordinate differs. With stored 1.0/2.0 and new 1.0/2.5, the longitude differs,
                // so a new fetch starts; identical coordinates leave all state untouched.
                if (!latitude.equals(locationState.latitude) || !longitude.equals(locationState.longitude)) {
                    locationState.latitude = latitude;
                    locationState.longitude = longitude;
                    locationState.fetchJob = new LocationFetch(scopeOwner, ComposeHelper.DEFAULT, latitude, longitude, null);
                    locationState.loading.state.setValue(Boolean.TRUE);
                    locationState.ready = false;
                    locationState.stale = true;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Mutex lock = ConversionUtils.LOCK;
                final String s = (String)this.second;
                final byte[] payload = (byte[])this.first;
                final GenericWeatherReceiver genericWeatherReceiver = (GenericWeatherReceiver)this.third;
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.fourth;
                final Set handledActions = GenericWeatherReceiver.HANDLED_ACTIONS;
                try {
                    // A null parse result skips saving but still reaches the finally block.
                    final WeatherSnapshot response = Inserter_jvmKt.parseWeather(s, payload);
                    if (response != null) {
                        final WeatherCache store = genericWeatherReceiver.store;
                        if (store == null) {
                            CloseableUtils.failWith("store");
                            throw null;
                        }
                        if (WeatherCache.saveSnapshot(store, response)) {
                            response.hourly.size();
                            response.daily.size();
                            lock.getClass();
                        }
                        else {
                            lock.getClass();
                        }
                    }
                }
                catch (Exception ex) {
                    // Any Exception from parsing or saving is caught here, so the error does not
                    // propagate and the broadcast result is still finished.
                    RecordTypes.classOf(ex.getClass()).getSimpleName();
                    lock.getClass();
                }
                finally {
                    // finish must run on every path, failures included, because the receiver
                    // handed over its PendingResult and the broadcast stays open until that result
                    // is finished.
                    pendingResult.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Function2 suspendFunction2 = (Function2)this.first;
                final AccountItem account = (AccountItem)this.second;
                final ValueCallback callback = (ValueCallback)this.third;
                // The panel state is read from the State holder when invoke runs, not at
                // construction.
                final GarminWatchPanelUiState garminWatchPanelUiState = (GarminWatchPanelUiState)((State)this.fourth).getValue();
                garminWatchPanelUiState.getClass();
                // The mode follows the panel's REALTIME_SETTINGS capability, and its ordinal picks
                // the branch: 0 calls the two-argument function with the account id and 68, 1
                // passes the id to the callback, and any other ordinal reaches
                // Failures.unreachable and returns null.
                final int ordinal = (garminWatchPanelUiState.supports(DeviceCapability.REALTIME_SETTINGS) ? ListMode.SETTINGS_TREE : ListMode.PHONE_LIST).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Failures.unreachable();
                        return null;
                    }
                    callback.invoke(account.id);
                }
                else {
                    suspendFunction2.invoke(account.id, 68);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final EntryRepository repository = (EntryRepository)this.first;
                final String firstValue = (String)this.second;
                final String secondValue = (String)this.third;
                final String thirdValue = (String)this.fourth;
                final EntryDao dao = repository.dao;
                final EntryEntity entity = new EntryEntity(firstValue, secondValue, thirdValue);
                dao.getClass();
                // The insert is handed to performBlocking on the dao's database as a DaoCallLambda
                // over the dao and the entity built from the three strings in slot order.
                RepositoryKt.performBlocking(dao.database, false, true, new DaoCallLambda(dao, entity, (byte)17));
                return Unit.INSTANCE;
            }
        }
    }
}
