/*
 * The constructor picks one of two roles and stores it in kind: 0 wraps a BinderCallback, 1 wraps
 * a ServiceHolder. Only kind 1 reacts to onBinder: it turns a raw IBinder into a HealthDataService
 * and stores the result on the holder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class HealthServiceConnection {
    public final byte kind;
    public final Object target;

    public HealthServiceConnection(BinderCallback callback) {
        this.kind = (byte) 0;
        // getClass() rejects a null callback with NullPointerException.
        callback.getClass();
        this.target = callback;
    }

    private void handleBinder(IBinder binder) {}

    private void handleError(Exception e) {}

    private final void handleFailure(Exception e) {}

    public void onBinder(IBinder iBinder) throws RemoteException {
        switch (this.kind) {
            case 0:
                return;
            default:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                int i = ServiceDescriptor.code;
                HealthDataService service = null;
                // A null binder leaves service null, and that null is still stored. Otherwise the
                // usual AIDL asInterface pattern applies: an object from the same process that
                // implements HealthDataService is used directly, and anything else is wrapped in a
                // ServiceProxy that talks through the binder.
                if (iBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
                    if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof HealthDataService)) {
                        ServiceProxy serviceProxy = new ServiceProxy();
                        serviceProxy.binder = iBinder;
                        service = serviceProxy;
                    } else {
                        service = (HealthDataService) iInterfaceQueryLocalInterface;
                    }
                }
                serviceHolder.binder = CoroutineLog.of(service);
                return;
        }
    }

    public void onError(Exception exc) {
        byte kind = this.kind;
    }

    public HealthServiceConnection addListener(StatusListener listener) {
        byte kind = this.kind;
        return this;
    }

    public HealthServiceConnection(ServiceHolder serviceHolder, CoroutineLog first, CoroutineLog second) {
        this.kind = (byte) 1;
        this.target = serviceHolder;
    }
}
