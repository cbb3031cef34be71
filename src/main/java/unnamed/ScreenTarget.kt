package unnamed

/** A route object of the app's graph whose page is not in the tree; CallbackAction's mode 1 passes it on. */
object ScreenTarget
