package unnamed

/** The find-phone hook: called with the ring duration the watch asked for. */
interface FindPhoneCallback : ValueCallback

/** A hook that answers with a value when the session asks (location, find-phone cancel). */
interface ProviderRef : Function0<Any?>

/** The hook run once the watch's setup wizard is done. */
interface SetupCompletionRef : Function0<Any?>
