package unnamed

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/** The direct executor: runs each task on the thread that hands it over (Guava's). */
object pg0 {
    @JvmField
    val INSTANCE: Executor = MoreExecutors.directExecutor()
}
