/*
 * Holds the local state of a scale device as an immutable value with field-wise equality and
 * hashing. The static copy builds a changed instance from a bit mask that chooses, per field,
 * between the old value and a passed one. toString lists every field by name.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleDeviceLocalState {
   public final ScreenError screenError;
   public final boolean wokenBySystem;
   public final Set missingProfileInputs;
   public final boolean removed;
   public final boolean systemWakeFailed;
   public final Set missingWritePermissions;
   public final boolean keyInputInvalid;
   public final boolean keyDialogOpen;

   /**
    * The sets are stored as given, without copying. A caller that later mutates a passed Set
    * changes this state's equality and hash.
    */
   public ScaleDeviceLocalState(boolean wokenBySystem, boolean systemWakeFailed, Set missingWritePermissions, Set missingProfileInputs, ScreenError screenError, boolean keyDialogOpen, boolean keyInputInvalid, boolean removed) {
      this.wokenBySystem = wokenBySystem;
      this.systemWakeFailed = systemWakeFailed;
      this.missingWritePermissions = missingWritePermissions;
      this.missingProfileInputs = missingProfileInputs;
      this.screenError = screenError;
      this.keyDialogOpen = keyDialogOpen;
      this.keyInputInvalid = keyInputInvalid;
      this.removed = removed;
   }

   // A set bit in mask keeps the value of state; an unset bit takes the argument. removed becomes true unless its bit is set.
   public static ScaleDeviceLocalState copy(final ScaleDeviceLocalState state, final boolean wokenBySystem, final boolean systemWakeFailed, final Set missingWritePermissions, final Set missingProfileInputs, final ScreenError screenError, final boolean keyDialogOpen, final boolean keyInputInvalid, final int mask) {
      // Mask bits in order: 1 wokenBySystem, 2 systemWakeFailed, 4 missingWritePermissions, 8
      // missingProfileInputs, 0x10 screenError, 0x20 keyDialogOpen, 0x40 keyInputInvalid, 0x80
      // removed.
      boolean newWokenBySystem = (mask & 1) != 0 ? state.wokenBySystem : wokenBySystem;
      boolean newSystemWakeFailed = (mask & 2) != 0 ? state.systemWakeFailed : systemWakeFailed;
      Set newMissingWritePermissions = (mask & 4) != 0 ? state.missingWritePermissions : missingWritePermissions;
      Set newMissingProfileInputs = (mask & 8) != 0 ? state.missingProfileInputs : missingProfileInputs;
      ScreenError newScreenError = (mask & 0x10) != 0 ? state.screenError : screenError;
      boolean newKeyDialogOpen = (mask & 0x20) != 0 ? state.keyDialogOpen : keyDialogOpen;
      boolean newKeyInputInvalid = (mask & 0x40) != 0 ? state.keyInputInvalid : keyInputInvalid;
      // Mask 0xFF keeps every field. Mask 0x7F keeps the first seven fields and sets removed to
      // true. Mask 0x80 takes all seven arguments and keeps removed.
      boolean newRemoved = (mask & 0x80) != 0 ? state.removed : true;
      return new ScaleDeviceLocalState(newWokenBySystem, newSystemWakeFailed, newMissingWritePermissions, newMissingProfileInputs, newScreenError, newKeyDialogOpen, newKeyInputInvalid, newRemoved);
   }

   @Override
   public final String toString() {
      return "ScaleDeviceLocalState(wokenBySystem=" + this.wokenBySystem + ", systemWakeFailed=" + this.systemWakeFailed + ", missingWritePermissions=" + this.missingWritePermissions + ", missingProfileInputs=" + this.missingProfileInputs + ", screenError=" + this.screenError + ", keyDialogOpen=" + this.keyDialogOpen + ", keyInputInvalid=" + this.keyInputInvalid + ", removed=" + this.removed + ")";
   }

   @Override
   public final int hashCode() {
      // Fields are mixed in constructor order with the multiplier 31, so the hash changes if that
      // order changes.
      int result = HashUtil.combine(Boolean.hashCode(this.wokenBySystem) * 31, 31, this.systemWakeFailed);
      result = HashUtil.mixCollection(this.missingWritePermissions, result, 31);
      result = HashUtil.mixCollection(this.missingProfileInputs, result, 31);
      ScreenError screenError = this.screenError;
      // A null screenError adds 0, so it hashes the same as an error whose hashCode is 0.
      result = HashUtil.combine(HashUtil.combine((result + (screenError == null ? 0 : screenError.hashCode())) * 31, 31, this.keyDialogOpen), 31, this.keyInputInvalid);
      // removed is added last, without a further multiplier.
      return Boolean.hashCode(this.removed) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ScaleDeviceLocalState)) {
         return false;
      } else {
         ScaleDeviceLocalState state = (ScaleDeviceLocalState)other;
         // Sets and screenError go through Intrinsics.areEqual, which handles null and otherwise
         // uses equals. Two states whose sets are distinct objects with equal contents are
         // therefore equal.
         if (this.wokenBySystem == state.wokenBySystem && this.systemWakeFailed == state.systemWakeFailed && Intrinsics.areEqual(this.missingWritePermissions, state.missingWritePermissions) && Intrinsics.areEqual(this.missingProfileInputs, state.missingProfileInputs) && Intrinsics.areEqual(this.screenError, state.screenError) && this.keyDialogOpen == state.keyDialogOpen && this.keyInputInvalid == state.keyInputInvalid && this.removed == state.removed) {
            return true;
         } else {
            return false;
         }
      }
   }
}
