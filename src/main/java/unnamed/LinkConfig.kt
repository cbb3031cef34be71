package unnamed

/**
 * What the relay opens a link with (NotificationRelay.openLink builds it, the link factory
 * [WatchLinkFactory] opens it): the watch's address, the phone identity (SessionInfo a/b/c), and
 * the session hooks GarminCompanionManager.connect gathered. The hook types are the relay's
 * (RelayTypes.kt); where each goes in the session is read in [WatchLinkFactory.openSession].
 * (Drafted by h40/h50.)
 */
class LinkConfig(
    @JvmField val deviceId: String,
    @JvmField val clientId: String,
    @JvmField val appName: String,
    @JvmField val endpoint: String,
    @JvmField val onAction: suspend (GarminNotificationActionRequest) -> Any?,
    @JvmField val appLabel: StatusSink,
    @JvmField val onFindPhone: StateListener,
    @JvmField val onFindPhoneCancel: () -> Any?,
    @JvmField val weather: () -> Any?,
    @JvmField val agps: Function0<Any?>,
    @JvmField val calendar: MessageSource,
    /** The relay's EventSender (the link does not read it). */
    @JvmField val sync: EventSender?,
    @JvmField val onLinkOpened: () -> Any?,
    @JvmField val onLinkClosed: () -> Any?,
    @JvmField val liveMetrics: Set<LiveFeature>,
    @JvmField val liveSink: MessageFilter,
    @JvmField val setupWizardPending: MessageHandler,
    @JvmField val onSetupWizardCompleted: MessageHandler,
    @JvmField val music: RelaySettings,
)
