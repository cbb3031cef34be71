package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The devices OpenLink clients see (code 5) and may record with (code 7). The device layers
 * publish each device under its id with whether it is connected now; devices is the published
 * list in publishing order.
 */
public final class OpenLinkRegistry {
   // What binding 84 hands in: the devices table, their running syncs, the integrations by key and
   // the app scope. Nothing here reads them yet: building the listed OpenLinkDevice from them waits
   // for OpenLinkDevice to come into the build.
   public final BleDeviceRepository repository;
   public final RequestGate requestGate;
   public final DeviceMetadataIndex metadataIndex;
   public final AppScope scope;
   private final Map<String, Parcelable> byId = new LinkedHashMap<>();
   private final Map<String, Boolean> connected = new LinkedHashMap<>();
   private final MutableStateFlow<List<Parcelable>> mutableDevices = StateFlowKt.MutableStateFlow(Collections.emptyList());
   public final StateFlow<List<Parcelable>> devices = this.mutableDevices;

   public OpenLinkRegistry(BleDeviceRepository repository, RequestGate requestGate, DeviceMetadataIndex metadataIndex, AppScope scope) {
      this.repository = repository;
      this.requestGate = requestGate;
      this.metadataIndex = metadataIndex;
      this.scope = scope;
   }

   public synchronized void publish(String id, Parcelable device, boolean isConnected) {
      this.byId.put(id, device);
      this.connected.put(id, isConnected);
      this.mutableDevices.setValue(new ArrayList<>(this.byId.values()));
   }

   /** Drops a device from what clients see (code 6). Returns whether it was listed. */
   public synchronized boolean forget(String id) {
      this.connected.remove(id);
      boolean removed = this.byId.remove(id) != null;
      if (removed) {
         this.mutableDevices.setValue(new ArrayList<>(this.byId.values()));
      }
      return removed;
   }

   public synchronized boolean isConnected(String id) {
      return Boolean.TRUE.equals(this.connected.get(id));
   }
}
