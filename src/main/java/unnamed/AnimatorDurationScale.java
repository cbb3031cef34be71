/*
 * Supplies the system animator duration scale as a coroutine context element whose getAmount reads
 * a float state. On the first call, getAmount takes the shared cache lock and fetches or builds a
 * flow for this context. The flow is seeded with the current global setting and launched on a
 * main-dispatcher scope. getAmount copies the flow's current value into scaleState, then launches
 * a collector on the recomposer scope, and later calls only read scaleState. The context
 * operations plus, get and minusKey delegate to StreamHandler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlin.jvm.functions.Function2;

public final class AnimatorDurationScale implements ActivationSource {
    public ScopedContext recomposer;
    /**
     * Stays null until the collector is launched, and getAmount uses that as the sign that setup
     * still has to run.
     */
    public ThrowableHandlingJob scaleJob;
    public final Context context;
    public final ParcelableFloatState scaleState;

    public AnimatorDurationScale(Context context) {
        this.context = context;
        // Starts at 1.0, the same default used below when the global setting is absent.
        this.scaleState = new ParcelableFloatState(1.0F);
    }

    @Override
    public final float getAmount() {
        if (this.scaleJob == null) {
            Context context = this.context;
            SlotMap cache = AnimatorScaleCache.instances;
            ValueFlow durationScale;
            // One shared scale flow per context, created on first request.
            synchronized (cache) {
                Object cached = cache.get(context);
                // A miss builds the flow once, and holding the cache lock keeps two callers for
                // the same context from each building one.
                if (cached == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                    FragmentChannel channel = ChannelFactory.create(-1, 6, null);
                    Handler handler = AsyncHandlers.create(Looper.getMainLooper());
                    HandlerObserver observer = new HandlerObserver(channel, handler, (byte) 1);
                    BatterySyncCoroutine producer = new BatterySyncCoroutine(contentResolver, uri, observer, channel, context, null);
                    LambdaFlow flow = new LambdaFlow(producer, (byte) 2);
                    SupervisorJobHandle supervisor = AndroidUtils.builder();
                    DispatcherHandle dispatcher = DispatcherRegistry.primary;
                    CoroutineContext scopeContext = StreamHandler.plus(supervisor, UiDispatcher.MAIN);
                    // The initial value is read synchronously from the global setting, so getValue
                    // below already has a value before the flow emits anything.
                    cached = AppHelpers.launchInScope(flow, new ScopedContext(scopeContext), new StartPolicy(0L, Long.MAX_VALUE),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
                    cache.set(context, cached);
                }
                durationScale = (ValueFlow) cached;
            }

            float scale = ((Number) durationScale.getValue()).floatValue();
            this.scaleState.setFloatValue(scale);
            ScopedContext recomposer = this.recomposer;
            if (recomposer == null) {
                CoroutineLog.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0F;
            }

            // scaleJob is only set here, so after a missing-recomposer return the next call
            // repeats the cache lookup and the check.
            this.scaleJob = ScopeLauncher.launch(recomposer, null, null, new ScaleCollector(durationScale, this, null, (byte) 5), 3);
        }

        return this.scaleState.getFloatValue();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return StreamHandler.plus(this, other);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return StreamHandler.getElement(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // Applies the operation once with this as the only element, as a single-element context
        // does.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return StreamHandler.minusKey(this, key);
    }
}
