package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A connected app's row action (ConnectedAppsList): hands the row's record to the page's allow
 * (kind 0), block (kind 1) or reset (kind 2) callback.
 */
public final class DeviceAction implements Function0 {
   public final ValueCallback callback;
   public final GrantRecord record;
   public final byte kind;

   public DeviceAction(ValueCallback callback, GrantRecord record, byte kind) {
      this.callback = callback;
      this.record = record;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return this.callback.invoke(this.record);
   }
}
