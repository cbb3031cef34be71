package unnamed

/**
 * Suspend body that runs one of the two suspending tasks held by the observed view,
 * chosen by [variant].
 */
class ResumeInvokeCoroutine(
    /** Container whose view holds the tasks to run. */
    private val store: WrappedCompositionObserver,
    /** 0 runs the primary task, any other value the secondary one. */
    private val variant: Byte
) {


    /** Set once the body has started; later calls return without running it again. */
    private var started = false


    /**
     * Runs the chosen task at most once per instance, so a repeat call does nothing.
     */
    internal suspend fun invokeSuspend() {
        if (!started) {
            // The flag is set before the task runs, so a task that throws or suspends is still
            // never started a second time.
            started = true
            val view = store.view
            when (variant.toInt()) {
                0 -> {
                    view.primaryTask.execute()
                }

                else -> {
                    view.secondaryTask.perform()
                }

            }
        }
    }
}
