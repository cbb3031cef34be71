/*
 * Tracks network availability for a ConstraintTracker by registering a default-network callback
 * with the system ConnectivityManager while tracking is on. The callback is built with a reference
 * to this tracker. readSystemState hands the manager and the current networkAvailable value to
 * NetworkStateReader. If registering or unregistering throws IllegalArgumentException or
 * SecurityException, the error is logged and not rethrown.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final Object lock;
    public final DefaultNetworkCallback networkCallback;
    /**
     * Being volatile, each write is seen by readSystemState on other threads without taking the
     * lock.
     */
    public volatile boolean networkAvailable;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // getClass throws NullPointerException if the platform returns no connectivity service,
        // before the cast runs.
        Object systemService = appContext.getSystemService("connectivity");
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
        this.lock = new Object();
        this.networkCallback = new DefaultNetworkCallback(this);
    }

    @Override
    public final Object readSystemState() {
        return NetworkStateReader.read(this.connectivityManager, this.networkAvailable);
    }

    @Override
    public final void startTracking() {
        try {
            LoggerFactory logger = LoggerFactory.get();
            String tag = NetworkStateReader.TAG;
            logger.getClass();
            ConnectivityManager manager = this.connectivityManager;
            DefaultNetworkCallback callback = this.networkCallback;
            manager.getClass();
            callback.getClass();
            manager.registerDefaultNetworkCallback(callback);
            return;
        } catch (IllegalArgumentException e) {
            LoggerFactory.get().error(NetworkStateReader.TAG, "Received exception while registering network callback", e);
        } catch (SecurityException e) {
            LoggerFactory.get().error(NetworkStateReader.TAG, "Received exception while registering network callback", e);
        }
    }

    @Override
    public final void stopTracking() {
        try {
            LoggerFactory logger = LoggerFactory.get();
            String tag = NetworkStateReader.TAG;
            logger.getClass();
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            return;
        } catch (IllegalArgumentException e) {
            // An unregister failure is logged in the same way, so stopTracking never throws either
            // of these two types.
            LoggerFactory.get().error(NetworkStateReader.TAG, "Received exception while unregistering network callback", e);
        } catch (SecurityException e) {
            LoggerFactory.get().error(NetworkStateReader.TAG, "Received exception while unregistering network callback", e);
        }
    }
}
