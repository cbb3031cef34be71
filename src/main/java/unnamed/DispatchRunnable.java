/*
 * Deferred action packed into a Runnable. The constructor stores a target, an argument and a kind
 * byte, and run casts both objects to the types that kind expects and performs one action. Kinds 1
 * and 11 both run a task and then advance a SerialRunner, with the task and runner in swapped
 * fields. Other kinds cancel work by id, re-post callbacks, push constraint results to channels,
 * remove a listener, send a stored token over a binder, notify execution listeners, deliver a
 * typeface or attach a node. The caller must pair each kind with matching object types, or run
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class DispatchRunnable implements Runnable {
   public final byte kind;
   public final Object target;
   public final Object argument;

   public DispatchRunnable(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   // The kind chosen at construction selects which deferred action runs.
   @Override
   public final void run() {
      // Values 0 to 11 pick a named case; any other value, including negatives, falls to the
      // node-attach default.
      switch (this.kind) {
         case 0:
            TranslationHelper.applyTranslation((TranslationHost) this.target, (LongSparseArray) this.argument);
            return;
         case 1: {
            SerialRunner runner = (SerialRunner) this.target;
            Runnable task = (Runnable) this.argument;
            try {
               // runNext sits in finally so the runner moves on even when the task throws; the
               // exception still propagates afterwards.
               task.run();
            } finally {
               runner.runNext();
            }
            return;
         }
         case 2: {
            WorkRuntime runtime = (WorkRuntime) this.target;
            String id = ((UUID) this.argument).toString();
            WorkCancellation.cancelById(runtime, id);
            return;
         }
         case 3: {
            CallbackRegistry registry = (CallbackRegistryImpl) this.target;
            CallbackRequest request = (CallbackRequest) this.argument;
            // The request is not handled here but re-posted as a new task on the registry's
            // dispatcher.
            registry.dispatcher.post(new CallbackTask(request, registry, (byte) 0));
            return;
         }
         case 4: {
            Iterable pairs = (List) this.target;
            ConstraintStateTracker tracker = (ConstraintStateTracker) this.argument;
            for (ConstraintPair pair : (Iterable<ConstraintPair>) pairs) {
               // Every pair's controller judges the same current tracker value; a constrained
               // value yields an unmet result with that controller's reason code, otherwise the
               // shared met instance.
               Object value = tracker.currentValue;
               ConstraintCheck check = pair.controller;
               ConstraintResult result = check.isConstrained(value) ? new UnmetConstraint(check.reasonCode()) : MetConstraint.INSTANCE;
               ResultChannel channel = pair.channel;
               channel.offer(result);
            }
            return;
         }
         case 5: {
            ListenerSet set = (ListenerSet) this.target;
            ListenerEntry entry = (ListenerEntry) this.argument;
            // Removal holds the listener set's monitor, serialising it with any other block
            // synchronised on that set.
            synchronized ((HashSet) set.listeners) {
               ((HashSet) set.listeners).remove(entry);
               return;
            }
         }
         case 6:
            ((EventSink) this.target).handle((SinkEvent) this.argument);
            return;
         case 7: {
            HealthTokenProvider provider = (HealthTokenProvider) this.target;
            TokenCallbackProxy callback = (TokenCallbackProxy) this.argument;
            try {
               String token = provider.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                     .getString("token", null);
               // A missing preference is sent as an empty string instead of null.
               if (token == null) {
                  token = "";
               }
               Parcel parcel = Parcel.obtain();
               try {
                  parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                  parcel.writeString(token);
                  // Transaction code 1 with flag 1, the Binder one-way flag, so the call does not
                  // wait for a reply and no reply parcel is given.
                  callback.remote.transact(1, parcel, null, 1);
               } finally {
                  // The parcel is recycled whether or not transact throws.
                  parcel.recycle();
               }
            } catch (RemoteException e) {
               // A RemoteException is only logged and does not escape run.
               Log.e("", "" + e.getMessage());
            }
            return;
         }
         case 8: {
            WorkExecutor executor = (WorkExecutor) this.target;
            WorkIdentity id = (WorkIdentity) this.argument;
            ArrayList list;
            synchronized (executor.lock) {
               // The listeners are copied under the executor lock and called outside it, so
               // callbacks run without the lock and changes to the list do not affect this pass.
               list = new ArrayList<>(executor.listeners);
            }
            int size = list.size();
            int index = 0;
            while (index < size) {
               Object listener = list.get(index);
               index++;
               ((ExecutedCallback) listener).onExecuted(id, false);
            }
            return;
         }
         case 9:
            ((TypefaceCallback) this.target).onTypefaceReady((Typeface) this.argument);
            return;
         case 10: {
            ItemBinder binder = (ItemBinder) this.target;
            SubmittedItem item = (SubmittedItem) this.argument;
            ((ItemSink) binder.target).submit(item, 3);
            return;
         }
         case 11: {
            Runnable task = (Runnable) this.target;
            SerialRunner runner = (SerialRunner) this.argument;
            try {
               task.run();
            } finally {
               runner.runNext();
            }
            return;
         }
         default: {
            AttachableNode node = (AttachableNode) this.target;
            NodeObserver observer = (NodeObserver) this.argument;
            // A node already detached is left alone, so the observer is neither stored nor
            // notified.
            if (!node.detached) {
               node.observer = observer;
               observer.onAttached(node);
            }
            return;
         }
      }
   }
}
