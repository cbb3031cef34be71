/*
 * Serves a single Binder object as one of six interfaces, chosen when it is built. Five are
 * health-data callback interfaces. Their transactions complete a SettableFuture with a decoded
 * response or with an exception built from an ErrorStatus. The sixth is a host interface whose
 * transactions resolve the calling client through RecordingSessionHost, check a named scope
 * ("profile", "devices", "recording", "live", "settings") in its session store, and then do the
 * work with the calling identity cleared. The kind field decides which branch of onTransact runs.
 * The host branch shares several pieces of state: the grant store, locked on itself; the callback
 * list, locked on itself; the session lock; and a state flow holding the ids of listening clients.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.collections.IntIterator;

import kotlin.ranges.IntRange;

import androidx.health.platform.client.response.ReadDataRangeResponse;

import androidx.health.platform.client.response.InsertDataResponse;

import androidx.health.platform.client.response.AggregateDataResponse;

import androidx.health.platform.client.impl.error.ErrorStatusConverterKt;

import androidx.health.platform.client.error.ErrorStatus;

import com.google.common.util.concurrent.SettableFuture;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import androidx.health.platform.client.permission.Permission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each instance attaches exactly one interface descriptor. A same-process queryLocalInterface for
 * that descriptor returns this object, and the descriptor-query transaction reports that string.
 */
public final class OpenLinkHostStub extends Binder implements IInterface {
    // Selects which binder interface this instance serves (0-4: health callbacks, 5: OpenLink host).
    public final byte kind;
    /**
     * Holds a SettableFuture when kind is 0 to 4 and a RecordingSessionHost when kind is 5. Every
     * read casts it according to kind, so the two constructors must keep this pairing.
     */
    public final Object target;

    /**
     * Builds the host variant (kind 5). Later transactions reach the host only through target.
     */
    public OpenLinkHostStub(RecordingSessionHost host) {
        super();
        this.kind = 5;
        this.target = host;
        attachInterface(this, "tech.obdelix.openlink.IOpenLinkHost");
    }

    /**
     * The byte picks the callback interface: 1 delete, 2 filter granted permissions, 3 insert, 4
     * read range. Every other value, including 0, attaches the aggregate descriptor, and
     * onTransact decodes kind 0 as the aggregate callback.
     */
    public OpenLinkHostStub(SettableFuture future, byte b) {
        super();
        this.kind = b;
        switch (b) {
            case 1:
                attachInterface(this, "androidx.health.platform.client.service.IDeleteDataCallback");
                this.target = future;
                return;
            case 2:
                attachInterface(this, "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                this.target = future;
                return;
            case 3:
                attachInterface(this, "androidx.health.platform.client.service.IInsertDataCallback");
                this.target = future;
                return;
            case 4:
                attachInterface(this, "androidx.health.platform.client.service.IReadDataRangeCallback");
                this.target = future;
                return;
            default:
                attachInterface(this, "androidx.health.platform.client.service.IAggregateDataCallback");
                this.target = future;
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Replaces or clears the calling client's listener. It resolves the caller, and for a non-null
     * listener it first requires an active, non-blocked grant. It then unregisters every callback
     * owned by the same client id and registers the new one. Finally it adds the id to the
     * listening-clients flow and pushes the current permission result. A null listener instead
     * clears the registrations and stops that client's session.
     */
    public void deliverResult(OpenLinkListenerProxy openLinkListenerProxy) {
        RecordingSessionHost recordingSessionHost = (RecordingSessionHost) this.target;
        ClientInfo client = recordingSessionHost.resolveCallerSession();
        // With no resolvable caller session there is no client id to key callbacks on, so both
        // registering and clearing do nothing.
        if (client == null) {
            return;
        }
        // Only registration is gated by the grant. Clearing (null listener) always goes ahead, so
        // a blocked or expired client can still remove its listener and stop its session.
        if (openLinkListenerProxy != null) {
            GrantStore s = recordingSessionHost.sessionStore;
            boolean active;
            // Reads the record under the grant store's own monitor, the same lock the hello
            // transaction holds while it rewrites records.
            synchronized (s) {
                GrantRecord record = s.state.getClient(client.id);
                if (record == null) {
                    active = false;
                } else {
                    // A missing record counts as inactive. An existing record must pass
                    // isActiveFor for this client and must not be BLOCKED, or the listener is
                    // dropped without being registered.
                    active = GrantStore.isActiveFor(record, client) && record.status != GrantStatus.BLOCKED;
                }
            }
            if (!active) {
                return;
            }
        }
        RecordingSessionHost recordingSessionHost2 = (RecordingSessionHost) this.target;
        // The scan, the unregistering and the new registration all run under the callback list's
        // lock. Two concurrent registrations by one client therefore cannot both survive.
        synchronized (recordingSessionHost2.callbacks) {
            // Matching listeners are collected first and unregistered afterwards, so the indices
            // being walked do not change underneath the loop.
            IntRange indices = RangesKt.until(0, recordingSessionHost2.callbacks.getRegisteredCallbackCount());
            ArrayList<OpenLinkListenerProxy> arrayList = new ArrayList<>();
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object registeredCallbackCookie = recordingSessionHost2.callbacks.getRegisteredCallbackCookie(index);
                // The cookie is the ClientInfo passed at registration below. Callbacks whose
                // cookie is not a ClientInfo are never matched and stay registered.
                ClientInfo owner = registeredCallbackCookie instanceof ClientInfo ? (ClientInfo) registeredCallbackCookie : null;
                OpenLinkListenerProxy registered = null;
                // Matching is by client id, not by binder. Every earlier listener of this client
                // is removed, so at most one listener per client id is left after a registration.
                if (Intrinsics.areEqual(owner != null ? owner.id : null, client.id)) {
                    registered = (OpenLinkListenerProxy) recordingSessionHost2.callbacks.getRegisteredCallbackItem(index);
                }
                if (registered != null) {
                    arrayList.add(registered);
                }
            }
            RemoteCallbackList<IInterface> remoteCallbackList = recordingSessionHost2.callbacks;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                remoteCallbackList.unregister(arrayList.get(i));
            }
            if (openLinkListenerProxy != null) {
                // The client is stored as the cookie, which the ownership scan above reads back on
                // the next call.
                recordingSessionHost2.callbacks.register(openLinkListenerProxy, client);
            }
        }
        RecordingSessionHost recordingSessionHost3 = (RecordingSessionHost) this.target;
        // Clearing ends with stopSession for the client id, after its callbacks are already gone.
        // The state flow is not touched on this path.
        if (openLinkListenerProxy == null) {
            recordingSessionHost3.stopSession(client.id);
            return;
        }
        // Atomically add the client id to the set of listening clients.
        MutableStateFlow stateFlow = recordingSessionHost3.stateFlow;
        Object value;
        // Compare-and-set loop: it reads the current set, builds a new set with the id added, and
        // retries if another thread changed the value in between. Adding an id that is already
        // present yields an equal set.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SetsKt.plus((Set) value, client.id))) {
        }
        RecordingSessionHost recordingSessionHost4 = (RecordingSessionHost) this.target;
        // Sends the client its current grant right after registration. The PendingIntent from
        // permissions is attached only while the status is PENDING. Any failure while snapshotting
        // or sending is swallowed.
        try {
            GrantSnapshot snapshot = recordingSessionHost4.sessionStore.snapshot(client);
            String str = client.id;
            int code = snapshot.code;
            GrantStatus grantStatus = snapshot.status;
            Set scopes = snapshot.scopes;
            PendingIntent pendingIntent = null;
            if (grantStatus == GrantStatus.PENDING) {
                pendingIntent = (PendingIntent) recordingSessionHost4.permissions.get(str);
            }
            openLinkListenerProxy.sendListener(new PermissionResult(code, grantStatus, scopes, pendingIntent));
        } catch (Throwable th) {
            // A listener that cannot be reached is ignored.
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                {
                    SettableFuture future = (SettableFuture) this.target;
                    // enforceInterface reads the interface token from the request and throws
                    // SecurityException if it differs from this descriptor, before any payload is
                    // read.
                    if (code >= 1 && code <= 16777215) {
                        parcel.enforceInterface("androidx.health.platform.client.service.IAggregateDataCallback");
                    }
                    // This code lies outside the checked range, so it is answered without a token
                    // check by writing the descriptor into the reply.
                    if (code == 1598968902) {
                        parcel2.writeString("androidx.health.platform.client.service.IAggregateDataCallback");
                    } else if (code != 1) {
                        if (code != 2) {
                            handled = super.onTransact(code, parcel, parcel2, i);
                        } else {
                            Parcelable.Creator creator = ErrorStatus.CREATOR;
                            // Nullable-parcelable encoding: a non-zero int means an ErrorStatus
                            // follows. A zero int passes null to toException, and the future fails
                            // with whatever that returns.
                            ErrorStatus error = (ErrorStatus) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                            future.setException(ErrorStatusConverterKt.toException(error));
                        }
                    } else {
                        Parcelable.Creator creator = AggregateDataResponse.CREATOR;
                        // Code 1 is the success call. The response is read with the same
                        // non-zero-marker encoding and the future completes with its proto.
                        AggregateDataResponse response = (AggregateDataResponse) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                        future.set(response.getProto());
                    }
                    return handled;
                }
            case 1:
                {
                    SettableFuture future = (SettableFuture) this.target;
                    if (code >= 1 && code <= 16777215) {
                        parcel.enforceInterface("androidx.health.platform.client.service.IDeleteDataCallback");
                    }
                    if (code == 1598968902) {
                        parcel2.writeString("androidx.health.platform.client.service.IDeleteDataCallback");
                    } else if (code != 1) {
                        if (code != 2) {
                            handled = super.onTransact(code, parcel, parcel2, i);
                        } else {
                            Parcelable.Creator creator = ErrorStatus.CREATOR;
                            ErrorStatus error = (ErrorStatus) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                            future.setException(ErrorStatusConverterKt.toException(error));
                        }
                    } else {
                        // A delete success carries no payload, so the future completes with Unit.
                        future.set(Unit.INSTANCE);
                    }
                    return handled;
                }
            case 2:
                {
                    SettableFuture future = (SettableFuture) this.target;
                    if (code >= 1 && code <= 16777215) {
                        parcel.enforceInterface("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                    }
                    if (code == 1598968902) {
                        parcel2.writeString("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                    } else if (code != 1) {
                        if (code != 2) {
                            handled = super.onTransact(code, parcel, parcel2, i);
                        } else {
                            Parcelable.Creator creator = ErrorStatus.CREATOR;
                            ErrorStatus error = (ErrorStatus) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                            future.setException(ErrorStatusConverterKt.toException(error));
                        }
                    } else {
                        // The payload is a typed list of Permission parcelables. Each one is
                        // mapped to its proto and the result is turned into a set, so duplicate
                        // permissions collapse to one entry.
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(Permission.CREATOR);
                        // collectionSizeOrDefault uses the list's own size here and falls back to
                        // 10 only for iterables that are not collections.
                        int capacity = CollectionsKt.collectionSizeOrDefault(createTypedArrayList, 10);
                        ArrayList arrayList = new ArrayList<>(capacity);
                        int size = createTypedArrayList.size();
                        for (int index = 0; index < size; index++) {
                            arrayList.add(((Permission) createTypedArrayList.get(index)).getProto());
                        }
                        future.set(CollectionsKt.toSet(arrayList));
                    }
                    return handled;
                }
            case 3:
                {
                    SettableFuture future = (SettableFuture) this.target;
                    if (code >= 1 && code <= 16777215) {
                        parcel.enforceInterface("androidx.health.platform.client.service.IInsertDataCallback");
                    }
                    if (code == 1598968902) {
                        parcel2.writeString("androidx.health.platform.client.service.IInsertDataCallback");
                    } else if (code != 1) {
                        if (code != 2) {
                            handled = super.onTransact(code, parcel, parcel2, i);
                        } else {
                            Parcelable.Creator creator = ErrorStatus.CREATOR;
                            ErrorStatus error = (ErrorStatus) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                            future.setException(ErrorStatusConverterKt.toException(error));
                        }
                    } else {
                        Parcelable.Creator creator = InsertDataResponse.CREATOR;
                        InsertDataResponse response = (InsertDataResponse) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                        // An insert success completes the future with the uid list carried by the
                        // response.
                        future.set(response.getDataPointUids());
                    }
                    return handled;
                }
            case 4:
                {
                    SettableFuture future = (SettableFuture) this.target;
                    if (code >= 1 && code <= 16777215) {
                        parcel.enforceInterface("androidx.health.platform.client.service.IReadDataRangeCallback");
                    }
                    if (code == 1598968902) {
                        parcel2.writeString("androidx.health.platform.client.service.IReadDataRangeCallback");
                    } else if (code != 1) {
                        if (code != 2) {
                            handled = super.onTransact(code, parcel, parcel2, i);
                        } else {
                            Parcelable.Creator creator = ErrorStatus.CREATOR;
                            ErrorStatus error = (ErrorStatus) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                            future.setException(ErrorStatusConverterKt.toException(error));
                        }
                    } else {
                        Parcelable.Creator creator = ReadDataRangeResponse.CREATOR;
                        ReadDataRangeResponse response = (ReadDataRangeResponse) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                        // A read-range success completes the future with the response proto, as in
                        // the aggregate branch.
                        future.set(response.getProto());
                    }
                    return handled;
                }
            default:
                // Host interface: codes 1 to 14 are handled below. Nothing in this branch reads
                // the calling uid directly; it relies on resolveCallerSession to identify the
                // caller.
                if (code >= 1 && code <= 16777215) {
                    parcel.enforceInterface("tech.obdelix.openlink.IOpenLinkHost");
                }
                if (code == 1598968902) {
                    parcel2.writeString("tech.obdelix.openlink.IOpenLinkHost");
                } else {
                    switch (code) {
                        case 1:
                            {
                                // Code 1 is the handshake. It reads an optional hello, updates or
                                // creates the caller's grant record, negotiates a protocol version
                                // and replies with a PermissionResult.
                                OpenLinkHello openLinkHello = (OpenLinkHello) CapacityUtils.readParcelable(parcel, OpenLinkHello.CREATOR);
                                RecordingSessionHost recordingSessionHost = (RecordingSessionHost) this.target;
                                ClientInfo client = recordingSessionHost.resolveCallerSession();
                                PermissionResult obj;
                                if (client == null) {
                                    // An unknown caller gets code 3, BLOCKED, no scopes and no
                                    // intent, and no grant state is read or written.
                                    obj = new PermissionResult(3, GrantStatus.BLOCKED, EmptySet.INSTANCE, null);
                                } else {
                                    GrantStore grantStore = recordingSessionHost.sessionStore;
                                    // A missing hello is treated as protocol version 3 with an
                                    // empty app version and no requested capabilities.
                                    OpenLinkHello hello = openLinkHello == null ? new OpenLinkHello(3, "", EmptySet.INSTANCE) : openLinkHello;
                                    GrantSnapshot snapshot;
                                    Iterable notifiers;
                                    // Every read and write of the grant store happens under its
                                    // monitor. Pending notifiers are copied and cleared inside the
                                    // lock and run only after it is released.
                                    synchronized (grantStore) {
                                        // Requested capabilities are intersected with
                                        // KnownCapabilities.ALL, so names the host does not know
                                        // never reach a record.
                                        Set requested = CollectionsKt.intersect((Iterable) hello.requestedCapabilities, (Iterable) KnownCapabilities.ALL);
                                        int version = hello.protocolVersion;
                                        // Clamps the client's version into 1 to 3. For example, 0
                                        // gives 1, 2 stays 2 and 7 gives 3. The result is stored
                                        // per client id and later used for the snapshot.
                                        int min = Math.min(version < 1 ? 1 : version, 3);
                                        grantStore.requestedVersions.put(client.id, min);
                                        // Keeps at most the first 64 characters of the client's
                                        // app version.
                                        String appVersion = StringsKt.take(hello.appVersion, 64);
                                        String origin = client.origin;
                                        // Normalizes the origin into a label: it removes every
                                        // colon, trims, then lower-cases with Locale.ROOT. For
                                        // example, " Foo:Bar " becomes "foobar".
                                        String trimmed = StringsKt.trim((CharSequence) StringsKt.replace(origin, ":", "", false)).toString();
                                        Locale locale = Locale.ROOT;
                                        String lowerCase = trimmed.toLowerCase(locale);
                                        GrantRecord client2 = grantStore.state.getClient(client.id);
                                        if (client2 != null) {
                                            PrefsStore sharedStateHolder = grantStore.state;
                                            String str4 = client.origin;
                                            // Recomputes the same normalized label from the same
                                            // origin. If a stored record is active for this caller
                                            // but carries a different label, the record is copied
                                            // with this label, saved, and the full client list is
                                            // republished.
                                            String lowerCase2 = StringsKt.trim((CharSequence) StringsKt.replace(str4, ":", "", false)).toString().toLowerCase(locale);
                                            if (!Intrinsics.areEqual(client2.label, lowerCase2) && GrantStore.isActiveFor(client2, client)) {
                                                client2 = GrantRecord.copy(client2, lowerCase2, null, null, null, null, 0L, 0L, 0L, null, false,
                                                        2045);
                                                sharedStateHolder.saveClient(client2);
                                                grantStore.clientsState.publish(null, sharedStateHolder.getAllClients());
                                            }
                                        }
                                        // One timestamp from the store's clock is used for the new
                                        // record, the final stored copy and the expiry pass, so
                                        // all three agree.
                                        long longValue = ((Number) grantStore.clock.invoke()).longValue();
                                        boolean isTrustedFor = grantStore.isTrustedFor(client);
                                        GrantRecord grantRecord;
                                        // Decides whether the existing record is reused. A
                                        // matching label always reuses it. A differing label
                                        // reuses it only when the caller is trusted and the stored
                                        // label appears in allowedTags for this id; otherwise the
                                        // caller is treated as having no record.
                                        if (client2 != null) {
                                            if (!Intrinsics.areEqual(client2.label, lowerCase)) {
                                                if (!isTrustedFor) {
                                                    grantRecord = null;
                                                } else {
                                                    Set set = (Set) grantStore.allowedTags.get(client.id);
                                                    if (!(set == null ? EmptySet.INSTANCE : set).contains(client2.label)) {
                                                        grantRecord = null;
                                                    } else {
                                                        grantRecord = client2;
                                                    }
                                                }
                                            } else {
                                                grantRecord = client2;
                                            }
                                        } else {
                                            grantRecord = null;
                                        }
                                        GrantRecord updated;
                                        // A BLOCKED record stays blocked whatever the trust check
                                        // says. It is copied with the new label, requested
                                        // capabilities and app version, passing null for the
                                        // status.
                                        if ((client2 != null ? client2.status : null) == GrantStatus.BLOCKED) {
                                            updated = GrantRecord.copy(client2, lowerCase, null, null, requested, appVersion, 0L, 0L, 0L, null, false, 1997);
                                        } else if (grantRecord == null) {
                                            if (isTrustedFor) {
                                                updated = new GrantRecord(client.id, lowerCase, GrantStatus.TRUSTED, requested, requested, appVersion, longValue, 0L, false, 1920);
                                            } else {
                                                updated = new GrantRecord(client.id, lowerCase, GrantStatus.PENDING, EmptySet.INSTANCE, requested, appVersion, longValue, 0L, false, 1920);
                                            }
                                        } else {
                                            GrantStatus status = grantRecord.status;
                                            // A PENDING record whose caller is now trusted is
                                            // promoted to TRUSTED and granted every requested
                                            // capability.
                                            if (status == GrantStatus.PENDING && isTrustedFor) {
                                                updated = GrantRecord.copy(grantRecord, lowerCase, GrantStatus.TRUSTED, requested, requested, appVersion, longValue, 0L, 0L, null,
                                                        false, 1921);
                                            } else {
                                                // For an already TRUSTED and still trusted caller,
                                                // scopes grow by the requested capabilities the
                                                // client has not declined. With scopes {a},
                                                // requested {a, b, c} and declined {c}, the new
                                                // scopes are {a, b}. Every other case refreshes only
                                                // the requested set and app version.
                                                updated = status == GrantStatus.TRUSTED && isTrustedFor
                                                        ? GrantRecord.copy(grantRecord, lowerCase, null,
                                                        SetsKt.plus(grantRecord.scopes, (Iterable) SetsKt.minus(requested, (Iterable) grantRecord.declined)), requested, appVersion,
                                                        0L, 0L, 0L, null, false, 1989)
                                                        : GrantRecord.copy(grantRecord, null, null, null, requested, appVersion, 0L, 0L, 0L, null, false,
                                                        1999);
                                            }
                                        }
                                        // Saves a further copy that carries the shared timestamp
                                        // and the trust flag, replacing the record found earlier
                                        // (null when there was none). The reply snapshot below is
                                        // built from updated, not from this stored copy.
                                        grantStore.replaceRecord(client2, GrantRecord.copy(updated, null, null, null, null, null, 0L, longValue, 0L, null, isTrustedFor,
                                                895));
                                        // Runs expiry against the same timestamp, passing the
                                        // current client id.
                                        grantStore.expireStale(longValue, client.id);
                                        // The snapshot pairs the chosen record with the clamped
                                        // version, giving the code, status and scopes sent back.
                                        snapshot = GrantStore.toSnapshot(updated, min);
                                        // The list is copied before it is cleared so the notifiers
                                        // can run outside the lock without racing with new
                                        // additions.
                                        notifiers = CollectionsKt.toList(grantStore.pendingNotifiers);
                                        grantStore.pendingNotifiers.clear();
                                    }
                                    for (Function0 notifier : (Iterable<Function0>) notifiers) {
                                        notifier.invoke();
                                    }
                                    RecordingSessionHost recordingSessionHost2 = (RecordingSessionHost) this.target;
                                    String str5 = client.id;
                                    int resultCode = snapshot.code;
                                    GrantStatus status = snapshot.status;
                                    Set scopes = snapshot.scopes;
                                    PendingIntent pendingIntent = null;
                                    // As in deliverResult, a PendingIntent is included only for
                                    // PENDING status and is looked up by client id.
                                    if (status == GrantStatus.PENDING) {
                                        pendingIntent = (PendingIntent) recordingSessionHost2.permissions.get(str5);
                                    }
                                    obj = new PermissionResult(resultCode, status, scopes, pendingIntent);
                                }
                                // Reply layout: no-exception marker, then the PermissionResult
                                // written through CapacityUtils.writeParcelable.
                                parcel2.writeNoException();
                                CapacityUtils.writeParcelable(parcel2, obj);
                                break;
                            }
                        case 2:
                            {
                                // Code 2 sets or clears the listener. A null binder becomes a null
                                // listener, which deliverResult treats as clearing the caller's
                                // registration.
                                IBinder readStrongBinder = parcel.readStrongBinder();
                                OpenLinkListenerProxy listener = null;
                                if (readStrongBinder != null) {
                                    // In the same process the existing proxy object is reused. For
                                    // a remote binder a new proxy is built around it.
                                    IInterface local = readStrongBinder.queryLocalInterface("tech.obdelix.openlink.IOpenLinkListener");
                                    if (local != null && local instanceof OpenLinkListenerProxy) {
                                        listener = (OpenLinkListenerProxy) local;
                                    } else {
                                        listener = new OpenLinkListenerProxy();
                                        listener.remote = readStrongBinder;
                                    }
                                }
                                deliverResult(listener);
                                parcel2.writeNoException();
                                break;
                            }
                        case 3:
                            {
                                // Code 3 stores a profile. It needs the "profile" scope, and a
                                // null profile is ignored. In every case the case ends without
                                // writing anything into the reply.
                                OpenLinkProfile profile = (OpenLinkProfile) CapacityUtils.readParcelable(parcel, OpenLinkProfile.CREATOR);
                                RecordingSessionHost recordingSessionHost3 = (RecordingSessionHost) this.target;
                                ClientInfo client3 = recordingSessionHost3.resolveCallerSession();
                                if (client3 == null || !recordingSessionHost3.sessionStore.isAllowed(client3, "profile")) {
                                    break;
                                }
                                // The work runs under this process's identity rather than the
                                // caller's. The finally block restores the caller identity even
                                // when saving throws.
                                long clearCallingIdentity = Binder.clearCallingIdentity();
                                try {
                                    OpenLinkSessionService requestHandler = recordingSessionHost3.recorder;
                                    if (profile != null) {
                                        requestHandler.saveProfile(client3, profile);
                                        // Listeners are told of the update only after saveProfile
                                        // returns normally and only for a non-null profile.
                                        recordingSessionHost3.sessionStore.onProfileUpdated(client3.id);
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity);
                                }
                                break;
                            }
                        case 4:
                            {
                                RecordingSessionHost recordingSessionHost4 = (RecordingSessionHost) this.target;
                                // Callers without the "profile" scope receive
                                // OpenLinkProfile.EMPTY instead of an error.
                                OpenLinkProfile profile = OpenLinkProfile.EMPTY;
                                ClientInfo client5 = recordingSessionHost4.resolveCallerSession();
                                if (client5 != null && recordingSessionHost4.sessionStore.isAllowed(client5, "profile")) {
                                    long clearCallingIdentity2 = Binder.clearCallingIdentity();
                                    try {
                                        OpenLinkTrustStore profileStore = recordingSessionHost4.recorder.store;
                                        // Builds the reply from the source's body profile and the
                                        // stored "updated_at" value, which is 0 when it has never
                                        // been written.
                                        profile = SharedUtils.profileOf(profileStore.source.getBodyProfile(), profileStore.state.getLong("updated_at", 0L));
                                    } finally {
                                        Binder.restoreCallingIdentity(clearCallingIdentity2);
                                    }
                                }
                                parcel2.writeNoException();
                                CapacityUtils.writeParcelable(parcel2, profile);
                                break;
                            }
                        case 5:
                            {
                                RecordingSessionHost recordingSessionHost5 = (RecordingSessionHost) this.target;
                                List devices = EmptyList.INSTANCE;
                                ClientInfo client6 = recordingSessionHost5.resolveCallerSession();
                                if (client6 != null && recordingSessionHost5.sessionStore.isAllowed(client6, "devices")) {
                                    long clearCallingIdentity3 = Binder.clearCallingIdentity();
                                    try {
                                        // Returns the registry's current device list as it stands
                                        // at this moment.
                                        devices = (List) recordingSessionHost5.recorder.deviceSource.registry.devices.getValue();
                                    } finally {
                                        Binder.restoreCallingIdentity(clearCallingIdentity3);
                                    }
                                }
                                parcel2.writeNoException();
                                // Array encoding: -1 marks a null list, otherwise a count is
                                // followed by that many parcelables, so an empty or denied result
                                // writes 0.
                                if (devices == null) {
                                    parcel2.writeInt(-1);
                                    break;
                                }
                                int size = devices.size();
                                parcel2.writeInt(size);
                                for (int index = 0; index < size; index++) {
                                    CapacityUtils.writeParcelable(parcel2, (Parcelable) devices.get(index));
                                }
                                break;
                            }
                        case 6:
                            {
                                // Code 6 forgets one device by its id. It needs the "devices"
                                // scope, a null id is ignored and no reply body is written.
                                String readString = parcel.readString();
                                RecordingSessionHost recordingSessionHost6 = (RecordingSessionHost) this.target;
                                ClientInfo client7 = recordingSessionHost6.resolveCallerSession();
                                if (client7 == null || !recordingSessionHost6.sessionStore.isAllowed(client7, "devices")) {
                                    break;
                                }
                                long clearCallingIdentity4 = Binder.clearCallingIdentity();
                                try {
                                    OpenLinkSessionService requestHandler2 = recordingSessionHost6.recorder;
                                    if (readString != null) {
                                        requestHandler2.forgetDevice(client7, readString);
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity4);
                                }
                                break;
                            }
                        case 7:
                            {
                                // Code 7 starts a session. The outcome is decided under the
                                // session lock, the recorder is started outside it, and a start
                                // failure or a lost ownership is then resolved.
                                OpenLinkRecordingRequest openLinkRecordingRequest = (OpenLinkRecordingRequest) CapacityUtils.readParcelable(parcel, OpenLinkRecordingRequest.CREATOR);
                                RecordingSessionHost recordingSessionHost7 = (RecordingSessionHost) this.target;
                                ClientInfo client8 = recordingSessionHost7.resolveCallerSession();
                                if (client8 == null || !recordingSessionHost7.sessionStore.isAllowed(client8, "recording")) {
                                    break;
                                }
                                long clearCallingIdentity5 = Binder.clearCallingIdentity();
                                try {
                                    if (openLinkRecordingRequest != null) {
                                        // prepareRecording runs only for RECORD mode and before
                                        // the lock is taken.
                                        if (openLinkRecordingRequest.mode == SessionMode.RECORD) {
                                            recordingSessionHost7.prepareRecording();
                                        }
                                        StartOutcome outcome;
                                        StartAccepted accepted;
                                        synchronized (recordingSessionHost7.lock) {
                                            // startSession classifies the request. Accepted and
                                            // busy outcomes publish nothing here. ActiveSession
                                            // publishes its state when one is present,
                                            // ExistingSession publishes its state, and
                                            // StartFailure publishes a FAILED state with the
                                            // failure's reason.
                                            outcome = recordingSessionHost7.sessionState.startSession(openLinkRecordingRequest, client8.id);
                                            accepted = StartAccepted.INSTANCE;
                                            if (!outcome.equals(accepted) && !outcome.equals(BusyOutcome.INSTANCE)) {
                                                if (outcome instanceof ActiveSession) {
                                                    OpenLinkRecordingState openLinkRecordingState = ((ActiveSession) outcome).state;
                                                    if (openLinkRecordingState != null) {
                                                        recordingSessionHost7.applyRecordingState(openLinkRecordingState, client8.id, false);
                                                    }
                                                } else if (outcome instanceof ExistingSession) {
                                                    String clientId = client8.id;
                                                    recordingSessionHost7.applyRecordingState(((ExistingSession) outcome).state, clientId, false);
                                                } else {
                                                    if (!(outcome instanceof StartFailure)) {
                                                        throw new NoWhenBranchMatchedException();
                                                    }
                                                    String clientId = client8.id;
                                                    String reason = ((StartFailure) outcome).reason;
                                                    String sessionId = openLinkRecordingRequest.sessionId;
                                                    String deviceId = openLinkRecordingRequest.deviceId;
                                                    // A missing device id is published as an empty
                                                    // string so the state always carries a device value.
                                                    String device = deviceId == null ? "" : deviceId;
                                                    SessionStatus failed = SessionStatus.FAILED;
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    recordingSessionHost7.applyRecordingState(new OpenLinkRecordingState(sessionId, device, failed, reason, currentTimeMillis, null), clientId, false);
                                                }
                                            }
                                        }
                                        // Only an accepted start reaches the recorder. Busy,
                                        // existing and failed outcomes end here.
                                        if (outcome.equals(accepted)) {
                                            Object startResult;
                                            // The start call's outcome is captured as a Result
                                            // value instead of propagating, so the cleanup below
                                            // can run under the lock.
                                            try {
                                                recordingSessionHost7.recorder.start(client8, openLinkRecordingRequest);
                                                startResult = Unit.INSTANCE;
                                            } catch (Throwable th) {
                                                startResult = ResultKt.createFailure(th);
                                            }
                                            synchronized (recordingSessionHost7.lock) {
                                                Throwable error = ResultFacade.exceptionOrNull(startResult);
                                                // A failed start undoes the session claim with
                                                // stopRecording and publishes FAILED with reason
                                                // "not_connected". The exception itself is only
                                                // logged.
                                                if (error != null) {
                                                    Log.w("OpenLinkHost", "the host app did not take a start", error);
                                                    recordingSessionHost7.sessionState.stopRecording(openLinkRecordingRequest.sessionId, client8.id);
                                                    String clientId = client8.id;
                                                    String sessionId = openLinkRecordingRequest.sessionId;
                                                    String deviceId = openLinkRecordingRequest.deviceId;
                                                    String device = deviceId == null ? "" : deviceId;
                                                    SessionStatus failed = SessionStatus.FAILED;
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    recordingSessionHost7.applyRecordingState(new OpenLinkRecordingState(sessionId, device, failed, "not_connected", currentTimeMillis, null), clientId,
                                                            false);
                                                }
                                            }
                                            // After a successful start, if getOwner reports no
                                            // recording owner for this session id, the recorder is
                                            // stopped again. A failure of that stop is logged and
                                            // not rethrown.
                                            if (!ResultFacade.isFailure(startResult) && recordingSessionHost7.sessionState.getOwner("recording", openLinkRecordingRequest.sessionId) == null) {
                                                Object stopResult;
                                                try {
                                                    recordingSessionHost7.recorder.stop(client8, openLinkRecordingRequest.sessionId);
                                                    stopResult = Unit.INSTANCE;
                                                } catch (Throwable th) {
                                                    stopResult = ResultKt.createFailure(th);
                                                }
                                                Throwable error = ResultFacade.exceptionOrNull(stopResult);
                                                if (error != null) {
                                                    Log.w("OpenLinkHost", "ending a session failed", error);
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity5);
                                }
                                break;
                            }
                        case 8:
                            {
                                // Code 8 stops a session. When finishRecording succeeds for this
                                // client, an idle check is scheduled and the recorder is stopped.
                                // Otherwise any stored result for the session is republished under
                                // the lock.
                                String readString2 = parcel.readString();
                                RecordingSessionHost recordingSessionHost8 = (RecordingSessionHost) this.target;
                                ClientInfo client9 = recordingSessionHost8.resolveCallerSession();
                                if (client9 == null || !recordingSessionHost8.sessionStore.isAllowed(client9, "recording")) {
                                    break;
                                }
                                long clearCallingIdentity6 = Binder.clearCallingIdentity();
                                try {
                                    if (readString2 != null) {
                                        if (recordingSessionHost8.sessionState.finishRecording(readString2, client9.id)) {
                                            recordingSessionHost8.scheduleIdleCheck();
                                            recordingSessionHost8.recorder.stop(client9, readString2);
                                        } else {
                                            synchronized (recordingSessionHost8.lock) {
                                                OpenLinkRecordingState remove = recordingSessionHost8.sessionState.getSessionResult(readString2, client9.id);
                                                if (remove != null) {
                                                    recordingSessionHost8.applyRecordingState(remove, client9.id, false);
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity6);
                                }
                                break;
                            }
                        case 9:
                            {
                                // Code 9 starts a live subscription. A missing subscription or a
                                // blank session id is ignored, and the recorder subscribes only
                                // when claimLive grants the session to this client.
                                OpenLinkLiveSubscription openLinkLiveSubscription = (OpenLinkLiveSubscription) CapacityUtils.readParcelable(parcel, OpenLinkLiveSubscription.CREATOR);
                                RecordingSessionHost recordingSessionHost9 = (RecordingSessionHost) this.target;
                                ClientInfo client10 = recordingSessionHost9.resolveCallerSession();
                                if (client10 == null || !recordingSessionHost9.sessionStore.isAllowed(client10, "live")) {
                                    break;
                                }
                                long clearCallingIdentity7 = Binder.clearCallingIdentity();
                                try {
                                    if (openLinkLiveSubscription != null) {
                                        String str8 = openLinkLiveSubscription.sessionId;
                                        String sessionId = null;
                                        if (!StringsKt.isBlank(str8)) {
                                            sessionId = str8;
                                        }
                                        if (sessionId != null && recordingSessionHost9.sessionState.claimLive(sessionId, client10.id)) {
                                            recordingSessionHost9.recorder.subscribe(client10, openLinkLiveSubscription);
                                        }
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity7);
                                }
                                break;
                            }
                        case 10:
                            {
                                // Code 10 ends a live subscription. The recorder unsubscribes only
                                // when releaseLive reports that this client held the session.
                                String readString3 = parcel.readString();
                                RecordingSessionHost recordingSessionHost10 = (RecordingSessionHost) this.target;
                                ClientInfo client11 = recordingSessionHost10.resolveCallerSession();
                                if (client11 == null || !recordingSessionHost10.sessionStore.isAllowed(client11, "live")) {
                                    break;
                                }
                                long clearCallingIdentity8 = Binder.clearCallingIdentity();
                                try {
                                    if (readString3 != null) {
                                        if (recordingSessionHost10.sessionState.releaseLive(readString3, client11.id)) {
                                            recordingSessionHost10.recorder.unsubscribe(client11, readString3);
                                        }
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity8);
                                }
                                break;
                            }
                        case 11:
                            {
                                // Codes 11 and 12 read a string and then a long in that order.
                                // They differ only in the boolean passed to updateSessionState
                                // (true here, false for 12), and both require the "recording"
                                // scope.
                                String readString4 = parcel.readString();
                                long readLong = parcel.readLong();
                                RecordingSessionHost recordingSessionHost11 = (RecordingSessionHost) this.target;
                                ClientInfo client12 = recordingSessionHost11.resolveCallerSession();
                                if (client12 == null || !recordingSessionHost11.sessionStore.isAllowed(client12, "recording")) {
                                    break;
                                }
                                long clearCallingIdentity9 = Binder.clearCallingIdentity();
                                try {
                                    if (readString4 != null) {
                                        recordingSessionHost11.updateSessionState(client12, readString4, true, readLong);
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity9);
                                }
                                break;
                            }
                        case 12:
                            {
                                String readString5 = parcel.readString();
                                long readLong2 = parcel.readLong();
                                RecordingSessionHost recordingSessionHost12 = (RecordingSessionHost) this.target;
                                ClientInfo client13 = recordingSessionHost12.resolveCallerSession();
                                if (client13 == null || !recordingSessionHost12.sessionStore.isAllowed(client13, "recording")) {
                                    break;
                                }
                                long clearCallingIdentity10 = Binder.clearCallingIdentity();
                                try {
                                    if (readString5 != null) {
                                        recordingSessionHost12.updateSessionState(client13, readString5, false, readLong2);
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity10);
                                }
                                break;
                            }
                        case 13:
                            {
                                // Code 13 updates settings. A missing payload is treated as
                                // SettingsData.DEFAULT. isDue receives the current time, a key
                                // function and a saver that writes through saveSettings. Only when
                                // it returns true is a settings notice broadcast.
                                SettingsData settingsData = (SettingsData) CapacityUtils.readParcelable(parcel, SettingsData.CREATOR);
                                RecordingSessionHost recordingSessionHost13 = (RecordingSessionHost) this.target;
                                ClientInfo client14 = recordingSessionHost13.resolveCallerSession();
                                if (client14 == null || !recordingSessionHost13.sessionStore.isAllowed(client14, "settings")) {
                                    break;
                                }
                                long clearCallingIdentity11 = Binder.clearCallingIdentity();
                                try {
                                    if (SettingsPolicy.isDue(settingsData == null ? SettingsData.DEFAULT : settingsData, System.currentTimeMillis(), key -> ((String) key).getClass(),
                                            data -> {
                                                recordingSessionHost13.saveSettings((SettingsData) data);
                                                return Unit.INSTANCE;
                                            })) {
                                        String clientId = client14.id;
                                        // Listener code 7: the settings notice, stamped now.
                                        Function2 callbackDispatcher = (listener, c) -> {
                                            try {
                                                ((OpenLinkListenerProxy) listener).sendSettingsNotice(System.currentTimeMillis());
                                            } catch (RemoteException e) {
                                                // The dispatcher is a Function2 and cannot throw the
                                                // checked RemoteException, so it is rethrown wrapped
                                                // in a RuntimeException.
                                                throw new RuntimeException(e);
                                            }
                                            return Unit.INSTANCE;
                                        };
                                        // The broadcast is built with the caller's id and the
                                        // "settings" tag, so what reaches listeners is decided by
                                        // TimeRangeLambda and broadcastToCallbacks.
                                        recordingSessionHost13.broadcastToCallbacks(new TimeRangeLambda(clientId, "settings", recordingSessionHost13, callbackDispatcher, (byte) 11));
                                    }
                                } finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity11);
                                }
                                break;
                            }
                        case 14:
                            {
                                RecordingSessionHost recordingSessionHost14 = (RecordingSessionHost) this.target;
                                // Callers that are not allowed get the default settings. Allowed
                                // callers get the stored settings as they stand now.
                                SettingsData settingsData3 = SettingsData.DEFAULT;
                                // The scope check matches code 13, so a caller that may write
                                // settings may also read them.
                                ClientInfo client15 = recordingSessionHost14.resolveCallerSession();
                                if (client15 != null && recordingSessionHost14.sessionStore.isAllowed(client15, "settings")) {
                                    long clearCallingIdentity12 = Binder.clearCallingIdentity();
                                    try {
                                        // Reads the settings as of the current time, with the
                                        // calling identity cleared like every other host call.
                                        settingsData3 = recordingSessionHost14.settings.atTime(System.currentTimeMillis());
                                    } finally {
                                        Binder.restoreCallingIdentity(clearCallingIdentity12);
                                    }
                                }
                                parcel2.writeNoException();
                                // Reply layout: no-exception marker, then the settings parcelable,
                                // which is DEFAULT when the caller is denied.
                                CapacityUtils.writeParcelable(parcel2, settingsData3);
                                break;
                            }
                        default:
                            // Codes outside 1 to 14 are passed to Binder.onTransact, which handles
                            // the system transactions it knows and otherwise returns false.
                            handled = super.onTransact(code, parcel, parcel2, i);
                            break;
                    }
                }
                return handled;
        }
    }
}
