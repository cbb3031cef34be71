/*
 * Six coroutine bodies live in one class: create makes a fresh instance with the same caseId and
 * owner, and invoke creates one and runs invokeSuspend on it. Bodies 0 and 2 search the device
 * registry for an account that passes isUnlimited and is set to stay connected, then hold the
 * relay link (0) or observe presence and start monitoring (2). Body 1 disconnects, and body 3
 * clears stored notifications and disconnects when the notifications preference is off. Body 4
 * drains NotificationStore.recent under the NotificationStore.shared lock and turns each record
 * into a dismiss action or a WatchNotification send task. The default body launches an action
 * coroutine on the current session.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One class holds several coroutine bodies; caseId selects which one runs.
public final class GarminNotificationCoroutine extends AbstractKindedNode implements Function2<Object, Object, Object> {
    /**
     * Chooses the body that invokeSuspend runs. Values 0 to 4 have their own bodies, and any other
     * value runs the default body.
     */
    public final byte caseId;
    /**
     * The manager whose session, scope, preferences, registry and listeners the bodies read and
     * act on.
     */
    public final GarminCompanionManager owner;

    public GarminNotificationCoroutine(final GarminCompanionManager owner, final Continuation continuation, final byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // p1 is the continuation and p0 the value. Cases 2 and 3 return whatever invokeSuspend
        // returns. The other cases discard that result and return Unit.
        final Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
                return unit;
            case 1:
                ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
            case 3:
                return ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
            case 4:
                ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
                return unit;
            default:
                ((GarminNotificationCoroutine) create((Continuation) p1, p0)).invokeSuspend(unit);
                return unit;
        }
    }
    
    @Override
    public final Continuation create(final Continuation continuation, final Object value) {
        // The value argument is ignored. Each caseId maps to a new instance with the same id, and
        // any id outside 0 to 4 becomes 5, which runs the default body as before.
        switch (caseId) {
            default:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 5);
            case 4:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 4);
            case 3:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 3);
            case 2:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 2);
            case 1:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 1);
            case 0:
                return new GarminNotificationCoroutine(owner, continuation, (byte) 0);
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object p0) {
        switch (caseId) {
            default: {
                // Each body calls Utils.throwIfFailure on the incoming value before it touches any
                // manager state.
                Utils.throwIfFailure(p0);
                final NotificationRelay session = owner.session;
                // Without a session the default body does nothing. Otherwise the action coroutine
                // runs in that session's own scope.
                if (session != null) {
                    Coroutines.launch(session.scope, null, null, new NotificationActionCoroutine((byte) 0, 2147483649L, null, session), 3);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Utils.throwIfFailure(p0);
                final GarminCompanionManager manager = owner;
                final Set supportedMetrics = GarminCompanionManager.SUPPORTED_METRICS;
                List pending;
                // pending is taken from recent and recent is cleared inside one lock on
                // NotificationStore.shared, so each record is drained by only one pass. A record
                // added after this point waits for the next drain.
                synchronized (NotificationStore.shared) {
                    pending = oz.W0(NotificationStore.recent);
                    NotificationStore.recent.clear();
                }
                if (!pending.isEmpty()) {
                    // If connect returns null, the drained records are not put back into recent,
                    // so they are not sent.
                    final NotificationRelay connect = manager.connect(manager.getConnectedDeviceId(), false);
                    if (connect == null) {
                        final int visible = LogTags.VISIBLE;
                        final int visible2 = LogTags.VISIBLE;
                    }
                    else {
                        final int visible = LogTags.VISIBLE;
                        MessageText.build(pending.size(), "[GARMIN-NOTIFY] draining ", " notification(s)");
                        final int visible2 = LogTags.VISIBLE;
                        for (final NotificationRecord record : (List<NotificationRecord>) pending) {
                            final boolean isCall = record.dismissed;
                            final long recordId = record.id;
                            // A dismissed record (removed, or a call no longer ringing) goes through
                            // an action coroutine keyed by record id and is not sent as a new watch
                            // notification.
                            if (isCall) {
                                Coroutines.launch(connect.scope, null, null, new NotificationActionCoroutine((byte) 0, recordId, null, connect), 3);
                                continue;
                            }
                            final String title = record.title;
                            final String text = record.body;
                            final String bigText = record.body;
                            // text and bigText both come from record.body, so body equals
                            // record.body, or title when body is null. For example, body null and
                            // title "Hi" gives body "Hi" and text null.
                            final String body = bigText == null ? (text == null ? title : text) : bigText;
                            final String rawSubText = record.subText;
                            final String subText = rawSubText == null ? "" : rawSubText;
                            final String rawSummary = record.packageName;
                            // The summary comes from the package name. A null subText or package
                            // name becomes "".
                            final String summary = rawSummary == null ? "" : rawSummary;
                            final int categoryIndex = record.categoryCode;
                            final List entries = TimeBase.ENTRIES;
                            // An out-of-range code falls back to OTHER. For example, a code of -1,
                            // or one equal to the entry count, gives TimeBase.OTHER.
                            final TimeBase category = (TimeBase) (categoryIndex >= 0 && categoryIndex < entries.size()
                                    ? entries.get(categoryIndex) : TimeBase.OTHER);
                            // postedAt is read as epoch milliseconds and shown in the device's
                            // default time zone.
                            final LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(record.postedAt), ZoneId.systemDefault());
                            final ArrayList<ActionEntry> actions = new ArrayList<>();
                            if (record.clearable) {
                                // When the record is clearable, Dismiss goes first in the list
                                // with id -1.
                                actions.add(new ActionEntry(ActionType.DISMISS, "Dismiss", -1, false));
                            }
                            int replyAdded = 0;
                            int customCount = 0;
                            for (final NotificationAction notificationAction : (List<NotificationAction>) record.actions) {
                                final boolean enabled = notificationAction.enabled;
                                final int id = notificationAction.id;
                                final String label = notificationAction.label;
                                // A disabled action is skipped and uses up no reply or custom
                                // slot.
                                if (!enabled) {
                                    continue;
                                }
                                // Kind ordinal 1 accepts a call, 2 rejects it, 0 is an ordinary action.
                                final int ordinal = notificationAction.kind.ordinal();
                                ActionType actionType;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            ThrowHelpers.unreachable();
                                            return null;
                                        }
                                        actionType = ActionType.REJECT_CALL;
                                    }
                                    else {
                                        actionType = ActionType.ACCEPT_CALL;
                                    }
                                }
                                else {
                                    actionType = null;
                                }
                                // Accept and reject actions are always added and do not count
                                // toward the five custom slots.
                                if (actionType != null) {
                                    actions.add(new ActionEntry(actionType, notificationAction.label, notificationAction.id, false));
                                    continue;
                                }
                                // Only the first enabled ordinary action that allows reply becomes
                                // REPLY, with the flag set to true. Any later ones that allow
                                // reply fall through to custom slots.
                                if (notificationAction.allowsReply && replyAdded == 0) {
                                    actions.add(new ActionEntry(ActionType.REPLY, label, id, true));
                                    replyAdded = 1;
                                    continue;
                                }
                                // Only five custom action slots are available.
                                if (customCount >= 5) {
                                    continue;
                                }
                                // Slots are filled in CUSTOM_SLOTS order. For example, seven
                                // ordinary actions, one of them reply-capable, give one REPLY and
                                // five custom entries, and the last action is dropped.
                                final ActionType slot = (ActionType) ActionType.CUSTOM_SLOTS.get(customCount);
                                actions.add(new ActionEntry(slot, label, id, false));
                                customCount++;
                            }
                            // recordId is the same id the dismissed branch passes to its action
                            // coroutine.
                            final WatchNotification notification = new WatchNotification(recordId, title, text, body, subText, summary, category, time, actions);
                            // Each notification is sent by its own task, launched in the relay
                            // scope.
                            Coroutines.launch(connect.scope, null, null, new ActionTask(connect, notification, null, (byte) 22), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Utils.throwIfFailure(p0);
                // When the preference is off, the stored records are discarded even if no session
                // exists, so a later drain does not send them.
                if (!this.owner.scope.preferences.getBoolean("garmin_notifications_enabled", false)) {
                    synchronized (NotificationStore.shared) {
                        NotificationStore.recent.clear();
                    }
                }
                final GarminCompanionManager manager = this.owner;
                final Unit result;
                // Without a session there is nothing to disconnect, so the body only returns Unit.
                if (manager.session == null) {
                    result = Unit.INSTANCE;
                }
                else {
                    // Disconnects when the preference is off, or when ot1.p is false for the
                    // owner's deviceId and the connected device id.
                    if (!manager.scope.preferences.getBoolean("garmin_notifications_enabled", false)
                            || !ot1.p(this.owner.deviceId, this.owner.getConnectedDeviceId())) {
                        final int visible = LogTags.VISIBLE;
                        final int visible2 = LogTags.VISIBLE;
                        this.owner.disconnect();
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                final Unit unit = Unit.INSTANCE;
                Utils.throwIfFailure(p0);
                final GarminCompanionManager manager = owner;
                // Finds the first registry account that passes isUnlimited and whose id
                // is set to stay connected. If none matches, nothing happens.
                final Iterator iterator = manager.deviceRegistry.getDevices().iterator();
                Object found;
                while (true) {
                    if (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (!Utils.isUnlimited((AccountItem) next) || !manager.bluetoothListener.isStayConnected(((AccountItem) next).id)) {
                            continue;
                        }
                        found = next;
                        break;
                    }
                    found = null;
                    break;
                }
                final AccountItem accountItem = (AccountItem) found;
                if (accountItem != null) {
                    // Presence observation is started for the account address before
                    // startMonitoring is called.
                    manager.observePresence(accountItem.address);
                    manager.startMonitoring();
                }
                return unit;
            }
            case 1: {
                Utils.throwIfFailure(p0);
                final GarminCompanionManager manager = owner;
                final Set supportedMetrics = GarminCompanionManager.SUPPORTED_METRICS;
                manager.disconnect();
                return Unit.INSTANCE;
            }
            case 0: {
                final Unit unit = Unit.INSTANCE;
                Utils.throwIfFailure(p0);
                final GarminCompanionManager manager = owner;
                // The same search as in case 2: the first account that passes isUnlimited and is
                // set to stay connected, or none at all.
                final Iterator iterator = manager.deviceRegistry.getDevices().iterator();
                Object found;
                while (true) {
                    if (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (!Utils.isUnlimited((AccountItem) next) || !manager.bluetoothListener.isStayConnected(((AccountItem) next).id)) {
                            continue;
                        }
                        found = next;
                        break;
                    }
                    found = null;
                    break;
                }
                final AccountItem accountItem = (AccountItem) found;
                if (accountItem != null) {
                    final int visible = LogTags.VISIBLE;
                    final String name = accountItem.name;
                    new StringBuilder("[GARMIN-COMPANION] holding the link to ").append(name);
                    final int visible2 = LogTags.VISIBLE;
                    // Passes true to connect, while the drain body passes false. The hold task
                    // only starts when a relay comes back.
                    final NotificationRelay connect = manager.connect(accountItem.address, true);
                    if (connect != null) {
                        Coroutines.launch(connect.scope, null, null, new RelayHoldTask(connect, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
