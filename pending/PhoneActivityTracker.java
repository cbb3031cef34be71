package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.time.Duration;
import java.time.Instant;

/**
 * HELD OUTSIDE THE BUILD (h16): needs BleDeviceRepository and WatchLinkManager in the build, and
 * AppScope (a DI name). Move to src/main/java/unnamed once they compile.
 *
 * Start-up task "phone activity" (ServiceProvider case 1 / 88). The same object is named
 * UserPresenceWatcher in WatchActionTask 26 (the inlined start()) and UserPresenceTracker in
 * SystemEventReceiver's default branch (the USER_PRESENT rule); both now cast to this name.
 * On unlock, at most once per THRESHOLD, each active default-pair watch of source is handed to
 * PresenceSyncTask (kind 21), which tells the watch the phone is in use (PHONE_ACTIVE).
 */
public final class PhoneActivityTracker {
   public static final Companion Companion = new Companion();
   /** Not stated by the code: the shortest gap between two presence syncs. */
   public static final Duration THRESHOLD = Duration.ofMinutes(5);

   public final Context context;
   public final BleDeviceRepository source;
   public final WatchLinkManager linkManager;
   public final AppScope scope;
   public final AppDispatchers dispatchers;
   /** SystemEventReceiver's default branch (opcodes 0..2 are its other receivers). */
   public final BroadcastReceiver callback;
   /** When the last unlock was acted on; EPOCH lets the first unlock through. */
   public Instant lastSeen = Instant.EPOCH;

   public PhoneActivityTracker(Context context, BleDeviceRepository source, WatchLinkManager linkManager, AppScope scope, AppDispatchers dispatchers) {
      this.context = context;
      this.source = source;
      this.linkManager = linkManager;
      this.scope = scope;
      this.dispatchers = dispatchers;
      this.callback = new SystemEventReceiver(this, (byte)3);
   }

   /** The start-up task: listen for USER_PRESENT (WatchActionTask 26 is this method inlined). */
   public void start() {
      this.context.registerReceiver(this.callback, new IntentFilter("android.intent.action.USER_PRESENT"));
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
