package unnamed;

import java.util.Set;

/**
 * The watch device screen's state (ScalesViewModel): the stored device, the integration that
 * serves it and what it offers there, the device's last sync error and whether a sync runs, its
 * auto-sync interval (the screen's background-access effect is keyed on it), and the Health
 * Connect background access with the permission request waiting to be launched. The blank state
 * (no device loaded yet) starts the screen.
 */
public final class ScalesUiState {
   public final AccountItem watch;
   public final DeviceSupplier driver;
   public final Set capabilities;
   public final SyncError error;
   public final boolean syncing;
   public final boolean loaded;
   public final SyncInterval effectKey;
   public final boolean backgroundAccess;
   public final boolean healthConnectAvailable;
   public final HealthConnectPermissions permissionRequest;
   /** Whether removing the watch offers to delete its history: when an integration serves the watch. */
   public final boolean canDeleteHistory;

   public ScalesUiState(AccountItem watch, DeviceSupplier driver, Set capabilities, SyncError error, boolean syncing, boolean loaded,
         SyncInterval effectKey, boolean backgroundAccess, boolean healthConnectAvailable, HealthConnectPermissions permissionRequest) {
      this.watch = watch;
      this.driver = driver;
      this.capabilities = capabilities;
      this.error = error;
      this.syncing = syncing;
      this.loaded = loaded;
      this.effectKey = effectKey;
      this.backgroundAccess = backgroundAccess;
      this.healthConnectAvailable = healthConnectAvailable;
      this.permissionRequest = permissionRequest;
      this.canDeleteHistory = driver != null;
   }

   public ScalesUiState() {
      this(null, null, null, null, false, false, null, false, false, null);
   }

   /** A copy where each set bit of mask (bit i for argument i) keeps state's own value. */
   public static ScalesUiState copy(ScalesUiState state, AccountItem watch, DeviceSupplier driver, Set capabilities, SyncError error,
         boolean syncing, boolean loaded, SyncInterval effectKey, boolean backgroundAccess, boolean healthConnectAvailable,
         HealthConnectPermissions permissionRequest, int mask) {
      return new ScalesUiState((mask & 1) != 0 ? state.watch : watch, (mask & 2) != 0 ? state.driver : driver,
         (mask & 4) != 0 ? state.capabilities : capabilities, (mask & 8) != 0 ? state.error : error,
         (mask & 0x10) != 0 ? state.syncing : syncing, (mask & 0x20) != 0 ? state.loaded : loaded,
         (mask & 0x40) != 0 ? state.effectKey : effectKey, (mask & 0x80) != 0 ? state.backgroundAccess : backgroundAccess,
         (mask & 0x100) != 0 ? state.healthConnectAvailable : healthConnectAvailable,
         (mask & 0x200) != 0 ? state.permissionRequest : permissionRequest);
   }
}
