/*
 * Tests GarminSdkHandle, a per-device lock held under an owner name, and withRadio, which holds
 * that lock around a suspend block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class GarminSdkHandleTest {
   /** One owner per device; other devices are free; nested holds of one owner count. */
   @Test
   public void oneOwnerPerDeviceWithNestedHolds() {
      GarminSdkHandle radio = new GarminSdkHandle();
      assertTrue(radio.tryAcquire("A", "notifications"));
      assertFalse(radio.tryAcquire("A", "sync"));
      assertTrue(radio.tryAcquire("B", "sync"));
      // When the holding owner acquires again, the hold nests, and it needs one release per
      // acquire.
      assertTrue(radio.tryAcquire("A", "notifications"));
      // A release under a name that does not hold A leaves A's holder in place, so one
      // notifications release still leaves one of its two holds.
      radio.release("A", "sync");
      radio.release("A", "notifications");
      assertEquals("notifications", radio.holder("A"));
      radio.release("A", "notifications");
      assertNull(radio.holder("A"));
   }

   /** withRadio names the holder when busy and releases even when its block fails. */
   @Test
   public void withRadioReportsHolderAndAlwaysReleases() throws Exception {
      GarminSdkHandle radio = new GarminSdkHandle();
      radio.tryAcquire("A", "notifications");
      try {
         // While A is busy, withRadio throws RadioBusyException naming the current owner.
         BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
               (scope, cont) -> GarminSdkHandleKt.withRadio(radio, "A", "sync", c -> Unit.INSTANCE, cont));
         fail();
      } catch (Exception busy) {
         assertEquals("notifications", ((RadioBusyException) busy).owner);
      }
      radio.release("A", "notifications");
      try {
         // The block's own exception comes through unchanged, and the sync hold is released
         // anyway.
         BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
               (scope, cont) -> GarminSdkHandleKt.withRadio(radio, "A", "sync", c -> {
                  throw new IllegalStateException("link lost");
               }, cont));
         fail();
      } catch (IllegalStateException expected) {
         assertNull(radio.holder("A"));
      }
   }
}
