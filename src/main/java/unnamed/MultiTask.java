/*
 * Packs many small no-argument actions into one FlowSource. Each instance keeps a receiver object
 * and a kind code, and invoke switches on the code to cast the receiver and run the matching
 * action. The general constructor lets callers pick any code, while the others fix it: 22 runs a
 * TaskHolder, 4 reads a shader and 6 closes a Bluetooth socket. Results are Unit for pure side
 * effects, or else the computed value, such as a Boolean, a size, a database helper or a
 * directory.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.UserManager;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import tech.obdelix.openwatch.R;

public final class MultiTask implements FlowSource {
    /**
     * Object the chosen action works on; its expected type depends on kind, so a mismatch shows up
     * only as a ClassCastException in invoke.
     */
    public final Object receiver;
    public final byte kind;

    public MultiTask(TaskOwner taskOwner, TaskHolder taskHolder, ConfigProvider configProvider) {
        // Only the TaskHolder is kept, and invoke runs it under case 22.
        this.kind = (byte) 22;
        this.receiver = taskHolder;
    }

    @Override // unnamed.FlowSource
    public final Object invoke() {
        Configuration configuration;
        byte kind = this.kind;
        Object obj = this.receiver;
        boolean z = false;
        switch (kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) obj;
                // Reads the current configuration and context through the holder and stores each
                // in its own state, so observers see the latest values.
                configuration = (Configuration) FlowUtils.collectValue(configHolder, LocalConfiguration.CONFIGURATION);
                configHolder.configurationState.setValue(configuration);
                Context context = (Context) FlowUtils.collectValue(configHolder, LocalConfiguration.LOCAL_CONTEXT);
                configHolder.contextState.setValue(context);
                return Unit.INSTANCE;
            case 1:
                ConversionUtils.cancel(((ServiceState) obj).job, null);
                return Unit.INSTANCE;
            case 2:
                MathUtils.requestUpdateIfNeeded((UpdateRequest) obj);
                return Unit.INSTANCE;
            case 3:
                return ((ClickParams) obj).getValue();
            case 4:
                return ((ShaderBrush) ((ShaderBrushBase) obj)).shader;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new SocketCloser((BluetoothSocket) obj).invoke();
            case 7:
                ExitHolder exitHolder = (ExitState) obj;
                // True only when the transition has settled in PostExit and the state flow also
                // reports PostExit; either one alone leaves the result false.
                if (exitHolder.transitionState.current() == LifecycleState.PostExit && exitHolder.stateFlow.getValue() == LifecycleState.PostExit) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                return new MeasurementSystemSource((BodyProfilePrefs) obj).invoke();
            case 9:
                return new BpmUnitLabel((LocaleProvider) obj).invoke();
            case 10:
                return new EnumEntriesIterator((Object[]) obj, (byte) 1);
            case 11:
                CounterState counterState = (CounterState) obj;
                BodyProfilePrefs settingsHolder = counterState.settings;
                AtomicStateFlow stateFlow = counterState.state;
                Object value2;
                // Compare-and-set loop: it rereads the value and retries until no other writer
                // changed it in between. This merges the profile and measurement system from
                // settings into the latest CounterValue without losing concurrent updates.
                do {
                    value2 = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value2, CounterValue.copy((CounterValue) value2, settingsHolder.getBodyProfile(), null, null, settingsHolder.getMeasurementSystem(), null, 0L, null, 118)));
                // The follow-up job is launched in the view model scope only after the state
                // update succeeds.
                CardDefaults.launch(ScaleScreenUtils.getViewModelScope(counterState), null, null, new CounterJob(counterState, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 12:
                return (RectValue) obj;
            case 13:
                BaseView baseView = (WatchScreen) obj;
                CardDefaults.launch(baseView.getViewLifecycleScope(), null, null, new WatchSuspendTask(baseView, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 14:
                ViewHolder viewHolder = (ViewHolder) obj;
                if (!PlatformChecks.isSame(0L, 0L)) {
                    long dpSize = ScaleScreenUtils.createDensity(viewHolder.view.getContext()).toDpSize(DurationFactory.fromPacked(0L));
                    return new PackedSize(0L, dpSize);
                }
                Context context3 = viewHolder.view.getContext();
                Context context4 = null;
                // Walk the wrapper chain up to an Activity, input method service or Application.
                for (Context context5 = context3; context5 instanceof ContextWrapper; context5 = ((ContextWrapper) context5).getBaseContext()) {
                    if ((context5 instanceof Activity) || (context5 instanceof InputMethodService) || (context5 instanceof Application)) {
                        context4 = context5;
                        break;
                    }
                    // Stops when a wrapper has no base context, leaving context4 null so the
                    // configuration fallback below is used.
                    if (((ContextWrapper) context5).getBaseContext() == null) {
                        break;
                    }
                }
                if (context4 != null) {
                    ProgressToken.INSTANCE.getClass();
                    SharedInstances sharedInstances = SharedInstances.INSTANCE;
                    DisplayOptions displayOptions = SharedInstances.DEFAULT_INSTANCE;
                    displayOptions.getClass();
                    int i2 = Build.VERSION.SDK_INT;
                    // Picks the window metrics source by API level: one for 34 and up, one for 30
                    // to 33, and a fallback below 30.
                    WindowMetrics windowMetricsCreateWindowMetrics = (i2 >= 34 ? WindowMetricsProvider.CONTEXT_AWARE : i2 >= 30 ? WindowBoundsProvider.CONTEXT_INSTANCE : UninitializedMarker.FALLBACK).createWindowMetrics(context4, displayOptions.options);
                    int width = windowMetricsCreateWindowMetrics.getBounds().width();
                    int height = windowMetricsCreateWindowMetrics.getBounds().height();
                    // Width goes in the high 32 bits and height in the low 32, so 1080 by 2400
                    // pixels packs as 1080 shifted left 32, ORed with 2400. The mask keeps a
                    // negative height from filling the high half.
                    long jFromIntSize = (height & 4294967295L) | ((long) width << 32);
                    long dpSize2 = ScaleScreenUtils.createDensity(context4).toDpSize(DurationFactory.fromPacked(jFromIntSize));
                    return new PackedSize(jFromIntSize, dpSize2);
                }
                // Without such a context, the screen size in dp from the configuration is
                // converted to pixels using the context's density.
                Configuration configuration5 = context3.getResources().getConfiguration();
                long jPackInts = CapacityUtils.packInts(configuration5.screenWidthDp, configuration5.screenHeightDp);
                RenderContext renderContextCreateDensity = ScaleScreenUtils.createDensity(context3);
                long sizePx = renderContextCreateDensity.toSizePx(jPackInts);
                // Each half of the pixel size holds float bits; each is turned back into a float
                // and truncated to an int before repacking as width high, height low.
                int widthPx = (int) Float.intBitsToFloat((int) (sizePx >> 32));
                long jFromIntSize2 = ((int) Float.intBitsToFloat((int) (sizePx & 4294967295L)) & 4294967295L) | ((long) widthPx << 32);
                return new PackedSize(jFromIntSize2, jPackInts);
            case 15:
                return ((DispatchHolder) obj).openDatabase(":memory:");
            case 16:
                return ((TextState) obj).getText();
            case 17:
                return new FadeAnimation((MotionState) obj, 0.0f);
            case 18:
                ((ResourceHolder) obj).close();
                return Unit.INSTANCE;
            case 19:
                ((CancelableHolder) obj).cancel();
                return Unit.INSTANCE;
            case 20:
                ViewState viewState = (ViewState) obj;
                // Resets the view to its initial state: idle load state, stopped animation, unit
                // scale, a centered pivot at 0.5, 0.5, and no offset or targets.
                viewState.loadState.setValue(LoadState.Idle);
                viewState.animation.cancel();
                viewState.startTime = 0L;
                viewState.scale = 1.0f;
                viewState.targetScale = 1.0f;
                ServiceHolder serviceHolder = viewState.tracker;
                if (serviceHolder != null) {
                    // When a tracker exists, both sample buffers are emptied and their write
                    // indexes rewound, so later samples start fresh.
                    ServiceBinding serviceBinding = (ServiceBinding) serviceHolder.binding;
                    AnimatedValue animatedValue = serviceBinding.primary;
                    ArrayOps.fill(animatedValue.samples, null);
                    animatedValue.index = 0;
                    AnimatedValue animatedValue2 = serviceBinding.secondary;
                    ArrayOps.fill(animatedValue2.samples, null);
                    animatedValue2.index = 0;
                    serviceBinding.timestamp = 0L;
                }
                viewState.pivot = HealthUtils.packFloats(0.5f, 0.5f);
                viewState.offset = 0L;
                viewState.anchor = null;
                viewState.target = null;
                viewState.pending = null;
                return Unit.INSTANCE;
            case 21:
                DataRequest dataRequest = (DataRequest) obj;
                NestedSource nestedSourceNewBuilder = DataRequestProto.newBuilder();
                int i3 = dataRequest.index;
                nestedSourceNewBuilder.clear();
                DataRequestProto dataRequestProto = (DataRequestProto) nestedSourceNewBuilder.message;
                dataRequestProto.setIndex(i3);
                String str = dataRequest.label;
                // The label is set only when present; a null label leaves that field unset, while
                // the index is always written.
                if (str != null) {
                    nestedSourceNewBuilder.clear();
                    DataRequestProto dataRequestProto2 = (DataRequestProto) nestedSourceNewBuilder.message;
                    dataRequestProto2.setLabel(str);
                }
                return (DataRequestProto) nestedSourceNewBuilder.build();
            case 22:
                ((TaskHolder) obj).run();
                return Boolean.TRUE;
            case 23:
                ValueState valueState = (ValueState) ((FlowHolder) obj).stateFlow.getValue();
                long timestamp = valueState.timestamp;
                return valueState;
            case 24:
                ((Stoppable) obj).stop();
                return Unit.INSTANCE;
            case 25:
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                Context context6 = databaseConfig.context;
                String str2 = databaseConfig.name;
                // A database file outside the backup area is used only when a name is given and
                // noBackup is set; the path is then built under getNoBackupFilesDir. Otherwise the
                // name goes to the helper unchanged.
                DatabaseHelper databaseHelper = (str2 == null || !databaseConfig.noBackup) ? new DatabaseHelper(context6, databaseConfig.name, new ChunkBuffer((byte) 22), databaseConfig.errorHandler, databaseConfig.version) : new DatabaseHelper(context6, new File(Objects.requireNonNull(context6.getNoBackupFilesDir()), str2).getAbsolutePath(), new ChunkBuffer((byte) 22), databaseConfig.errorHandler, databaseConfig.version);
                databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return databaseHelper;
            case 26:
                SettingsProvider settingsProvider = (SettingsProvider) obj;
                // The directory is created on demand under the app files directory and returned
                // whether or not mkdirs created it now.
                File file = new File(settingsProvider.context.getFilesDir(), "garmin-agps");
                file.mkdirs();
                return file;
            case 27:
                PermissionViewModel permissionViewModel = (PermissionViewModel) obj;
                // The permission request is started before the permission state is refreshed.
                permissionViewModel.permissionsState.launcher.launch();
                permissionViewModel.refreshPermissions();
                return Unit.INSTANCE;
            case 28:
                ((ContentPicker) obj).launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            default:
                // Every code without its own case, including any above 28, builds a ProfileCheck
                // on the receiver and returns its result.
                return new DiagnosticsInfo.ProfileCheck(obj).invoke();
        }
    }

    public MultiTask(ShaderBrushBase shaderBrushBase, long j) {
        this.kind = (byte) 4;
        this.receiver = shaderBrushBase;
    }

    public MultiTask(BluetoothClient bluetoothClient, BluetoothSocket bluetoothSocket) {
        this.kind = (byte) 6;
        this.receiver = bluetoothSocket;
    }

    /**
     * General constructor: the caller must pass a receiver whose type matches the case for kind.
     */
    public MultiTask(Object obj, byte kind) {
        this.kind = kind;
        this.receiver = obj;
    }
}
