/*
 * Wraps a settable IBinder so it can be handed out as an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
    public IBinder mBinder;

    @Override
    public final IBinder asBinder() {
        return this.mBinder;
    }
}
