@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.activity.ComponentActivity

/**
 * MainActivity's content effect (WatchSuspendTask's kind 17, moved here): the system bars go
 * edge-to-edge with icon styles that follow [isNight], the night mode of the activity's
 * configuration. MainActivityContent launches it keyed on that flag, so it runs again on a theme
 * switch. It never suspends.
 */
class SystemBarsEffect(
    val activity: ComponentActivity,
    val isNight: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as SystemBarsEffect).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SystemBarsEffect(activity, isNight, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        apply(activity, isNight)
        return Unit
    }

    companion object {
        @JvmStatic
        fun apply(activity: ComponentActivity, flag: Boolean) {
            // Each of the two styles gets its own FlagLambda built from the same flag.
            val firstCheck = FlagLambda(3, flag)
            val statusBarStyle = hr3(0, 0, firstCheck)
            val secondCheck = FlagLambda(3, flag)
            fl0.a(activity, statusBarStyle, hr3(0, 0, secondCheck))
        }
    }
}
