package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * material3 calls in the form the app's Java code makes them (their JVM names are mangled): the
 * values, the slot as the remembered composable lambda, the composer, the changed bits and the
 * default mask.
 */
object h9 {
    /**
     * Surface: the setup card's container. The callers leave shape, colours, elevations and border
     * at their defaults (mask 126), so the Surface takes material3's defaults; [content] is the
     * composable `() -> Unit` lambda.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun g(
        modifier: Modifier?, color: Long, shape: Any?, contentColor: Long, border: Any?, elevation: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val body = content as ComposableLambda
        invokeComposable({ Surface(modifier ?: Modifier) { body.invoke(currentComposer, 0) } }, composer)
    }

    /**
     * Button: [onClick], [modifier] and [enabled]; shape, colours, elevation, border and padding
     * take material3's defaults (the callers' mask 248). [content] is the button's
     * `RowScope.() -> Unit` composable lambda.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun f(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val body = content as ComposableLambda
        invokeComposable({
            Button(onClick, modifier ?: Modifier, enabled) { body.invoke(this as RowScope, currentComposer, 6) }
        }, composer)
    }

    /**
     * kotlinx.coroutines' combine core (combineInternal), run by the tree's own copy of it
     * (ArrayFlowCombiner): once every one of [flows] has emitted, each new set of latest values goes
     * to [transform] with [collector]; [arrayFactory] gives the array handed on (null: the
     * latest-values array itself).
     */
    @JvmStatic
    suspend fun u(
        collector: FlowCollector<Any?>, arrayFactory: () -> Array<Any?>?,
        transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit, flows: Array<Flow<Any?>>,
    ) = coroutineScope { ArrayFlowCombiner(collector, arrayFactory, transform, flows).invokeSuspend(this) }

    /**
     * [u] as SuspendStepRunner calls it: the array factory is the Java FlowSource ArrayFactory and
     * the transform a suspend-lambda frame of arity 3 (MergeCoroutine), invoked with the caller's
     * continuation.
     */
    @JvmStatic
    suspend fun u(
        collector: FlowCollector<Any?>, arrayFactory: FlowSource<*>,
        transform: Function3<*, *, *, *>, flows: Array<Flow<Any?>>,
    ) {
        @Suppress("UNCHECKED_CAST")
        val step = transform as Function3<Any?, Any?, Continuation<Unit>, Any?>
        u(collector, { arrayFactory.invoke() as Array<Any?>? }, { c, a ->
            suspendCoroutineUninterceptedOrReturn<Unit> { cont -> step.invoke(c, a, cont) }
        }, flows)
    }
}
