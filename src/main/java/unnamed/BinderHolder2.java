/*
 * asBinder returns the public, mutable binder field, which stays null until a caller assigns it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder2 implements IInterface {

    public BinderHolder2() {
    }

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
