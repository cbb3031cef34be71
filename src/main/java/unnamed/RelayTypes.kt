package unnamed

/*
 * The hooks GarminCompanionManager.connect hands the notification relay, which carries them in
 * its LinkConfig to the link it opens. Each is the function type of the object connect passes;
 * what each answers is read from that object's body and from its place among the session hooks
 * (GarminSessionHooks: weather, location, AGPS, calendar, find-phone, ...).
 */

/** Called with the ring duration when the watch asks to find the phone (ManagerCallback kind 1). */
typealias StateListener = FindPhoneCallback

/** The calendar hook, bound to one watch's address (BoundLambda kind 25): a suspending call of one argument. */
typealias MessageSource = Function2<Any?, Any?, Any?>

/** Takes each live reading the watch streams (TaggedFunction kind 23). */
typealias MessageFilter = ValueCallback

/** Reads or clears the watch's pending setup-wizard flag (PendingSetupCheck kinds 2 and 3). */
typealias MessageHandler = Function0<Any?>

/** The music service whose player the watch is shown and controls. */
typealias RelaySettings = GarminMusicService

/** Looks up an app's label by package name, null when it has none (DispatchLambda kind 21). */
typealias StatusSink = ValueCallback

/** Opens the watch link of a [LinkConfig] (GarminCompanionManager's link opener, LinkOpenTask). */
fun interface LinkFactory {
    suspend fun open(config: LinkConfig): WatchLink
}

/** The relay's default request timeout; the code reads it nowhere and gives it no value. */
enum class TimeoutSpec { DEFAULT }
