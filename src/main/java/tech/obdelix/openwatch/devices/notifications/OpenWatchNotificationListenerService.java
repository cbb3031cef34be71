/*
 * Mirrors phone notifications to a connected Garmin device. Every post or removal passes through
 * handleNotification, which reads filter preferences, builds a NotificationFields snapshot, and
 * lets ContentClassifier decide whether to keep it. A kept notification updates the shared
 * NotificationStore (an active map plus a 20-entry recent deque) and then triggers a delivery
 * coroutine on the sink's scope. The sink and settings are injected in onCreate, so a callback
 * that runs before that only logs a warning. The static instance points at the service only while
 * its listener is connected.
 */
package tech.obdelix.openwatch.devices.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ActionMetadata;
import unnamed.AppComponent;
import unnamed.ApplicationComponentBuilder;
import unnamed.CallAction;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CollectionChecks;
import unnamed.ComponentOwner;
import unnamed.ContentClassifier;
import unnamed.Coroutines;
import kotlin.collections.EmptyList;
import unnamed.FilterSettings;
import unnamed.GarminCompanionManager;
import unnamed.GarminDeliverySink;
import unnamed.GarminNotificationCoroutine;
import unnamed.GeneratedComponentHolder;
import unnamed.Lists;
import unnamed.NoteContent;
import unnamed.NotificationAction;
import unnamed.NotificationActionSource;
import unnamed.NotificationActions;
import unnamed.NotificationCategory;
import unnamed.NotificationFields;
import unnamed.NotificationRecord;
import unnamed.NotificationStore;
import unnamed.RecordDeque;
import unnamed.SettingsReader;
import unnamed.Strings;
import unnamed.ValueProvider;

public final class OpenWatchNotificationListenerService extends NotificationListenerService
    implements ValueProvider {
  /**
   * Set when the listener connects and cleared on disconnect or destroy, but only by the same
   * service, so a stale service cannot null out a newer one.
   */
  public static volatile OpenWatchNotificationListenerService instance;
  public volatile GeneratedComponentHolder holder;
  public final Object componentManagerLock = new Object();
  public GarminDeliverySink sink;
  /**
   * Guards getCurrentInterruptionFilter, which is only queried between onListenerConnected and
   * onListenerDisconnected.
   */
  public boolean listenerConnected;
  public SettingsReader settings;
  public boolean daggerInjected = false;

  /**
   * Builds watch-side actions from the notification's flattened action list, skipping any action
   * with a null or blank label or no PendingIntent. Each kept action keeps its index in the
   * flattened list, so the indices can have gaps: dropping entry 1 of three yields indices 0 and
   * 2.
   */
  public static ArrayList extractActions(Notification notification) {
    int primaryCount = NotificationActions.getPrimaryActions(notification).size();
    List metadata = NotificationActions.getActionMetadata(notification);
    ArrayList flattened = NotificationActions.getAllActions(notification);
    ArrayList actions = new ArrayList();
    int index = 0;
    for (Object item : flattened) {
      // This check only fires if the counter overflows past Integer.MAX_VALUE.
      int i = index++;
      if (i < 0) {
        CollectionChecks.throwIndexOverflow();
        throw null;
      }
      NotificationActionSource action = (NotificationActionSource) item;
      NotificationAction capture = null;
      CharSequence label = action.label;
      String labelText = label != null ? label.toString() : null;
      if (labelText != null && !Strings.isBlank(labelText)) {
        PendingIntent intent = action.intent;
        if (intent != null) {
          RemoteInput[] remoteInputs;
          ActionMetadata meta;
          // Metadata covers only the actions after the primary ones: with 2 primary actions,
          // flattened index 3 reads metadata entry 1, and a primary action looks up a negative
          // index. A null lookup result falls back to CallAction.NONE. The fourth flag is true
          // below API 31, where PendingIntent.isActivity is unavailable, or when the intent does
          // not start an activity.
          capture =
              new NotificationAction(
                  i,
                  labelText,
                  !((remoteInputs = action.remoteInputs) == null || remoteInputs.length == 0),
                  Build.VERSION.SDK_INT < 31 || !intent.isActivity(),
                  (meta = (ActionMetadata) Lists.getOrNull(i - primaryCount, metadata)) != null
                      ? meta.action
                      : CallAction.NONE);
        }
      }
      if (capture != null) actions.add(capture);
    }
    return actions;
  }

  /**
   * Prefers the expanded android.bigText when it is non-blank, and otherwise returns android.text,
   * which may itself be null.
   */
  public static String extractText(Notification notification) {
    String bigText =
        notification.extras.getCharSequence("android.bigText") != null
            ? notification.extras.getCharSequence("android.bigText").toString()
            : null;
    if (bigText != null && !Strings.isBlank(bigText)) return bigText;
    return notification.extras.getCharSequence("android.text") != null
           ? notification.extras.getCharSequence("android.text").toString()
           : null;
  }

  public final SettingsReader requireSettings() {
    SettingsReader reader = settings;
    if (reader == null) {
      Intrinsics.throwUninitializedPropertyAccessException("settings");
      throw null;
    }
    return reader;
  }

  /**
   * Lazily creates the generated component holder with double-checked locking on the volatile
   * field, so concurrent first calls share one holder.
   */
  @Override
  public final Object provide() {
    if (holder == null) {
      synchronized (componentManagerLock) {
        if (holder == null) holder = new GeneratedComponentHolder(this);
      }
    }
    return holder.provide();
  }

  /**
   * All work is wrapped in a catch-all, so missing injection or any unexpected error only logs a
   * warning and the notification is dropped.
   */
  public final void handleNotification(StatusBarNotification sbn, boolean removed) {
    NotificationStore store = NotificationStore.shared;
    if (sbn == null) return;
    Notification notification = sbn.getNotification();
    if (notification == null) return;
    try {
      // The preference defaults are mirroring off, allow-list filtering off, and sensitive content
      // hidden.
      boolean enabled = requireSettings().prefs.getBoolean("garmin_notifications_enabled", false);
      Set blocked = requireSettings().blockedApps();
      GarminDeliverySink port = sink;
      if (port == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sink");
        throw null;
      }
      // The third argument records whether the sink currently has a connected device.
      FilterSettings filter =
          new FilterSettings(
              enabled,
              blocked,
              port.getConnectedDeviceId() != null,
              requireSettings().prefs.getBoolean("notifications_only_allowed", false),
              requireSettings().allowedChannels(),
              requireSettings().prefs.getBoolean("notifications_hide_sensitive_content", true));

      Ranking ranking;
      // The ranking is optional: if there is no ranking map, the key is unknown, or the lookup
      // throws, importance and the lockscreen override fall back to -1000.
      try {
        ranking = new Ranking();
        RankingMap map = getCurrentRanking();
        if (map == null || !map.getRanking(sbn.getKey(), ranking)) ranking = null;
      } catch (Throwable ignored) {
        ranking = null;
      }

      Notification publicVersion = notification.publicVersion;
      Bundle extras = notification.extras;
      boolean isCall = Intrinsics.areEqual(notification.category, "call");
      // A removed notification, or a call that is no longer ringing, is treated as dismissed.
      boolean dismissed;
      if (!removed) {
        if (isCall) {
          BaseBundle callExtras = notification.extras;
          boolean ringing;
          if (callExtras != null) {
            // Ringing rules: callType 0 rings unless a chronometer is shown, 1 always rings, and
            // any other value does not ring. Missing extras count as ringing.
            int callType = callExtras.getInt("android.callType", 0);
            if (callType == 0) {
              ringing = !callExtras.getBoolean("android.showChronometer", false);
            } else if (callType != 1) {
              ringing = false;
            } else {
              ringing = true;
            }
          } else {
            ringing = true;
          }
          dismissed = !ringing;
        } else {
          dismissed = false;
        }
      } else {
        dismissed = true;
      }

      String packageName = sbn.getPackageName();
      CharSequence titleChars = extras.getCharSequence("android.title");
      String title = titleChars != null ? titleChars.toString() : null;
      String text = extractText(notification);
      int flags = notification.flags;
      // FLAG_ONGOING_EVENT, FLAG_FOREGROUND_SERVICE, FLAG_GROUP_SUMMARY, FLAG_LOCAL_ONLY
      boolean ongoing = (flags & 2) != 0;
      boolean foregroundService = (flags & 0x40) != 0;
      boolean groupSummary = (flags & 0x200) != 0;
      boolean localOnly = (flags & 0x100) != 0;
      int importance = ranking != null ? ranking.getImportance() : -1000;
      String notificationCategory = notification.category;
      int visibility = notification.visibility;
      // getLockscreenVisibilityOverride exists only from API 31, so older releases also get the
      // -1000 fallback.
      int lockscreenOverride =
          ranking != null && Build.VERSION.SDK_INT >= 31 ? ranking.getLockscreenVisibilityOverride() : -1000;
      String publicTitle;
      Bundle publicExtras;
      CharSequence publicTitleChars;
      if (publicVersion != null && (publicExtras = publicVersion.extras) != null
          && (publicTitleChars = publicExtras.getCharSequence("android.title")) != null) {
        publicTitle = publicTitleChars.toString();
      } else {
        publicTitle = null;
      }
      String publicText = publicVersion != null ? extractText(publicVersion) : null;
      NotificationFields fields =
          new NotificationFields(
              packageName,
              title,
              text,
              ongoing,
              foregroundService,
              groupSummary,
              localOnly,
              importance,
              notificationCategory,
              visibility,
              lockscreenOverride,
              publicTitle,
              publicText);
      // A dismissed notification is classified from a stripped copy, while the note built later
      // uses the full fields.
      NotificationFields evaluated = dismissed ? NotificationFields.stripped(fields) : fields;

      String ownPackageName = getPackageName();
      boolean listenerConnected = this.listenerConnected;
      // Stays 0 when the listener is disconnected or the query throws.
      int interruptionFilter = 0;
      if (listenerConnected) {
        try {
          interruptionFilter = getCurrentInterruptionFilter();
        } catch (Throwable ignored) {
        }
      }

      NotificationCategory category =
          ContentClassifier.evaluate(evaluated, filter, ownPackageName, interruptionFilter);
      // Anything the classifier does not mark KEEP leaves both the store and the watch untouched.
      if (category != NotificationCategory.KEEP) {
        category.toString();
        return;
      }

      // The key's hash is masked to a non-negative id: a hash of -1 sign-extends to -1L and masks
      // to 2147483647. Distinct keys with equal hashes share an id.
      long id = 0x7fffffffL & sbn.getKey().hashCode();
      // A dismissal removes the id from the active map under the store's lock, and a post stores
      // the StatusBarNotification under that id.
      if (dismissed) {
        synchronized (NotificationStore.shared) {
          NotificationStore.activeNotifications.remove(Long.valueOf(id));
        }
      } else {
        NotificationStore.shared.put(id, sbn);
      }

      String fieldsTitle = fields.title;
      NoteContent note;
      // With sensitive content hidden and lockscreenVisibility 0, the note takes the public title
      // (or the private title if there is none) and the public text, and is flagged as redacted.
      if (filter.hideSensitiveContent && fields.lockscreenVisibility == 0) {
        String redactedTitle = fields.publicTitle;
        note = new NoteContent(redactedTitle != null ? redactedTitle : fieldsTitle, fields.publicText, true);
      } else {
        note = new NoteContent(fieldsTitle, fields.text, false);
      }

      String recordPackageName = sbn.getPackageName();
      String appName = null;
      // A missing package or any lookup error leaves appName null.
      try {
        PackageManager pm = getPackageManager();
        appName = pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 0)).toString();
      } catch (Throwable ignored) {
      }

      String subText = null;
      if (!note.redacted && extras.getCharSequence("android.subText") != null) {
        subText = extras.getCharSequence("android.subText").toString();
      }

      long when = notification.when;
      // A when of 0 falls back to the time the notification was posted.
      long postedAt = when == 0L ? sbn.getPostTime() : when;
      int categoryCode = ContentClassifier.categoryCode(notification.category);
      // Dismissed or redacted records carry no actions, and redacted records also carry no
      // subtext.
      List actions = !dismissed && !note.redacted ? extractActions(notification) : EmptyList.INSTANCE;
      NotificationRecord record =
          new NotificationRecord(
              id,
              recordPackageName,
              appName,
              note.title,
              subText,
              note.body,
              postedAt,
              categoryCode,
              dismissed,
              actions,
              sbn.isClearable());

      // Keep only the most recent 20 records.
      synchronized (store) {
        RecordDeque recent;
        while (true) {
          recent = NotificationStore.recent;
          // Trims from the oldest end until the size is below 20, then appends: a full deque of 20
          // drops one entry to reach 19 and returns to 20.
          if (recent.size < 20) break;
          recent.removeFirst();
        }
        recent.addLast(record);
      }

      // The record is already in the recent deque before the delivery coroutine is launched on the
      // sink's scope with its manager.
      GarminDeliverySink deliverySink = sink;
      if (deliverySink == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sink");
        throw null;
      }
      Coroutines.launch(
          deliverySink.scope, null, null, new GarminNotificationCoroutine((GarminCompanionManager) deliverySink.manager, null, (byte) 4), 3);
    } catch (Throwable t) {
      Log.w("OVNotifyListener", "failed to handle a notification", t);
    }
  }

  @Override
  public final void onCreate() {
    // Injection uses this service's own provide(), which creates the component holder on first
    // use.
    if (!daggerInjected) {
      daggerInjected = true;
      AppComponent component = ((ApplicationComponentBuilder) (ComponentOwner) provide()).appComponent;
      sink = (GarminDeliverySink) component.notificationSinkProvider.get();
      settings = (SettingsReader) component.settingsProvider.get();
    }
    super.onCreate();
  }

  @Override
  public final void onDestroy() {
    if (instance == this) instance = null;
    super.onDestroy();
  }

  @Override
  public final void onListenerConnected() {
    super.onListenerConnected();
    listenerConnected = true;
    instance = this;
  }

  @Override
  public final void onListenerDisconnected() {
    listenerConnected = false;
    if (instance == this) instance = null;
    super.onListenerDisconnected();
  }

  @Override
  public final void onNotificationPosted(StatusBarNotification sbn) {
    handleNotification(sbn, false);
  }

  @Override
  public final void onNotificationRemoved(StatusBarNotification sbn) {
    handleNotification(sbn, true);
  }
}
