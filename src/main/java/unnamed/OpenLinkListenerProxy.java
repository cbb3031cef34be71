/*
 * Client side of a binder listener. Each method writes the interface token and one Parcelable into
 * a pooled Parcel and sends it as a one-way transaction under its own code. Code 1 carries a
 * PermissionResult, and the other three senders share the private send helper. remote must be set
 * before any call, because every method dereferences it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenLinkListenerProxy implements IInterface {
    public IBinder remote;

    public final void sendListener(PermissionResult permissionResult) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("tech.obdelix.openlink.IOpenLinkListener");
            CapacityUtils.writeParcelable(parcelObtain, permissionResult);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side.
            this.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // The finally block returns the parcel to the pool even if transact throws.
            parcelObtain.recycle();
        }
    }

    /** Listener code 4: a session's state (one-way). */
    public final void sendState(OpenLinkRecordingState state) throws RemoteException {
        send(4, state);
    }

    /** Listener code 5 (inferred: the code between the state, 4, and the settings notice, 7): a live batch (one-way). */
    public final void sendLive(SessionSnapshot snapshot) throws RemoteException {
        send(5, snapshot);
    }

    /** Listener code 7: the settings notice (one-way). */
    public final void sendSettingsNotice(long atMillis) throws RemoteException {
        send(7, new OpenLinkAck(atMillis));
    }

    private void send(int code, android.os.Parcelable payload) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("tech.obdelix.openlink.IOpenLinkListener");
            CapacityUtils.writeParcelable(parcel, payload);
            this.remote.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
