package unnamed;

import java.util.Objects;

/**
 * The Wear OS device screen's state (RespiratoryViewModel.uiState). The field order is the one
 * every caller's copy mask agrees on: 0 the watch app's status, 1 a status check running, 3 the
 * watch not associated with the phone's companion bonds, 4 a sync running, 6 a permission check
 * running, 8 the runtime permission the screen must ask for. Fields 2, 5, 7 and 9 are read by no
 * code in the tree; each holds the outcome of the job whose flag stands before it.
 */
public final class RespiratoryUiState {
   public final RespiratoryOverview record;
   public final boolean refreshing;
   public final Object statusResult;
   public final boolean notAssociated;
   public final boolean syncing;
   public final Object syncResult;
   public final boolean checkingPermission;
   public final Object permissionResult;
   public final RuntimePermissionRequest permissionRequest;
   public final Object requestResult;

   public RespiratoryUiState(RespiratoryOverview record, boolean refreshing, Object statusResult, boolean notAssociated, boolean syncing, Object syncResult, boolean checkingPermission, Object permissionResult, RuntimePermissionRequest permissionRequest, Object requestResult) {
      this.record = record;
      this.refreshing = refreshing;
      this.statusResult = statusResult;
      this.notAssociated = notAssociated;
      this.syncing = syncing;
      this.syncResult = syncResult;
      this.checkingPermission = checkingPermission;
      this.permissionResult = permissionResult;
      this.permissionRequest = permissionRequest;
      this.requestResult = requestResult;
   }

   /**
    * A copy of state: a field whose bit (in declaration order, record = bit 0) is set in mask keeps
    * state's value, the others take the given one.
    */
   public static RespiratoryUiState copy(RespiratoryUiState state, RespiratoryOverview record, boolean refreshing, Object statusResult, boolean notAssociated, boolean syncing, Object syncResult, boolean checkingPermission, Object permissionResult, RuntimePermissionRequest permissionRequest, Object requestResult, int mask) {
      return new RespiratoryUiState(
            (mask & 1) != 0 ? state.record : record,
            (mask & 2) != 0 ? state.refreshing : refreshing,
            (mask & 4) != 0 ? state.statusResult : statusResult,
            (mask & 8) != 0 ? state.notAssociated : notAssociated,
            (mask & 16) != 0 ? state.syncing : syncing,
            (mask & 32) != 0 ? state.syncResult : syncResult,
            (mask & 64) != 0 ? state.checkingPermission : checkingPermission,
            (mask & 128) != 0 ? state.permissionResult : permissionResult,
            (mask & 256) != 0 ? state.permissionRequest : permissionRequest,
            (mask & 512) != 0 ? state.requestResult : requestResult);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RespiratoryUiState)) {
         return false;
      }
      RespiratoryUiState that = (RespiratoryUiState)other;
      return Objects.equals(this.record, that.record) && this.refreshing == that.refreshing && Objects.equals(this.statusResult, that.statusResult)
            && this.notAssociated == that.notAssociated && this.syncing == that.syncing && Objects.equals(this.syncResult, that.syncResult)
            && this.checkingPermission == that.checkingPermission && Objects.equals(this.permissionResult, that.permissionResult)
            && Objects.equals(this.permissionRequest, that.permissionRequest) && Objects.equals(this.requestResult, that.requestResult);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.record, this.refreshing, this.statusResult, this.notAssociated, this.syncing, this.syncResult,
            this.checkingPermission, this.permissionResult, this.permissionRequest, this.requestResult);
   }
}
