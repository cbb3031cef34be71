package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.time.Duration;
import java.time.Instant;

/**
 * Start-up task "phone activity" (ServiceProvider case 88, run by WatchActionTask 26, which is
 * start() inlined). On unlock (USER_PRESENT, SystemEventReceiver's default branch), at most once
 * per threshold, each active default-pair (Wear OS) watch of source is handed to PresenceSyncTask
 * kind 21, which tells the watch the phone is in use (PHONE_ACTIVE).
 */
public final class PhoneActivityTracker {
   public static final Companion Companion = new Companion();

   public final Context context;
   public final BleDeviceRepository source;
   public final WatchLinkManager linkManager;
   public final AppScope scope;
   public final AppDispatchers dispatchers;
   /** The shortest gap between two presence syncs; the code gives no value, the graph passes it. */
   public final Duration threshold;
   /** SystemEventReceiver's default branch (its kinds 0..2 are other receivers). */
   public final BroadcastReceiver callback;
   /** When the last unlock was acted on; EPOCH lets the first unlock through. */
   public Instant lastSeen = Instant.EPOCH;

   public PhoneActivityTracker(Context context, BleDeviceRepository source, WatchLinkManager linkManager, AppScope scope, AppDispatchers dispatchers, Duration threshold) {
      this.context = context;
      this.source = source;
      this.linkManager = linkManager;
      this.scope = scope;
      this.dispatchers = dispatchers;
      this.threshold = threshold;
      this.callback = new SystemEventReceiver(this, (byte) 3);
   }

   /** The start-up task: listen for USER_PRESENT. */
   public void start() {
      this.context.registerReceiver(this.callback, new IntentFilter("android.intent.action.USER_PRESENT"));
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
