/*
 * Immutable state for sending a point to a watch. equals checks the ten fields in a fixed order
 * and returns at the first difference. hashCode combines the same ten fields, counting a null
 * field as 0, so equal states hash equally. toString prints every field by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WatchSendPointUiState {
   public final List watches;
   public final String selectedDeviceId;
   public final String name;
   public final String coordinates;
   public final sg1 parsed;
   public final boolean sharedUnreadable;
   public final SendStage sendingStage;
   public final boolean isSending;
   public final SendStatus result;
   public final boolean radioBusy;

   public WatchSendPointUiState(List watches, String selectedDeviceId, String name, String coordinates, sg1 parsed, boolean sharedUnreadable, SendStage sendingStage, boolean isSending, SendStatus result, boolean radioBusy) {
      // The getClass calls make a null watches, name or coordinates throw NullPointerException
      // here. The other reference fields may be null.
      watches.getClass();
      name.getClass();
      coordinates.getClass();
      this.watches = watches;
      this.selectedDeviceId = selectedDeviceId;
      this.name = name;
      this.coordinates = coordinates;
      this.parsed = parsed;
      this.sharedUnreadable = sharedUnreadable;
      this.sendingStage = sendingStage;
      this.isSending = isSending;
      this.result = result;
      this.radioBusy = radioBusy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WatchSendPointUiState)) {
         return false;
      } else {
         WatchSendPointUiState state = (WatchSendPointUiState)other;
         if (!Intrinsics.areEqual(this.watches, state.watches)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedDeviceId, state.selectedDeviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, state.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coordinates, state.coordinates)) {
            return false;
         } else if (!Intrinsics.areEqual(this.parsed, state.parsed)) {
            return false;
         } else if (this.sharedUnreadable != state.sharedUnreadable) {
            return false;
         } else if (this.sendingStage != state.sendingStage) {
            return false;
         } else if (this.isSending != state.isSending) {
            return false;
         } else if (!Intrinsics.areEqual(this.result, state.result)) {
            return false;
         } else {
            return this.radioBusy == state.radioBusy;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running hash by 31 and then adds the next field's hash. For
      // example, starting from watches' hash h gives (31h + id) * 31 + name, and so on.
      int hash = this.watches.hashCode() * 31;
      String selectedDeviceId = this.selectedDeviceId;
      int withText = HashHelpers.hashString(
         HashHelpers.hashString((hash + (selectedDeviceId == null ? 0 : selectedDeviceId.hashCode())) * 31, 31, this.name), 31, this.coordinates
      );
      sg1 parsed = this.parsed;
      int withShared = FloatMath.hashBoolean((withText + (parsed == null ? 0 : parsed.hashCode())) * 31, 31, this.sharedUnreadable);
      SendStage sendingStage = this.sendingStage;
      int withSending = FloatMath.hashBoolean((withShared + (sendingStage == null ? 0 : sendingStage.hashCode())) * 31, 31, this.isSending);
      SendStatus result = this.result;
      int withResult = (withSending + (result != null ? result.hashCode() : 0)) * 31;
      // radioBusy is added last, without a further multiplication by 31.
      return Boolean.hashCode(this.radioBusy) + withResult;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("WatchSendPointUiState(watches=");
      builder.append(this.watches);
      builder.append(", selectedDeviceId=");
      builder.append(this.selectedDeviceId);
      builder.append(", name=");
      // Writes name, then the ", coordinates=" separator and coordinates, then the ", parsed="
      // label that the next append completes.
      FloatMath.appendPair(builder, this.name, ", coordinates=", this.coordinates, ", parsed=");
      builder.append(this.parsed);
      builder.append(", sharedUnreadable=");
      builder.append(this.sharedUnreadable);
      builder.append(", sendingStage=");
      builder.append(this.sendingStage);
      builder.append(", isSending=");
      builder.append(this.isSending);
      builder.append(", result=");
      builder.append(this.result);
      builder.append(", radioBusy=");
      builder.append(this.radioBusy);
      builder.append(")");
      return builder.toString();
   }
}
