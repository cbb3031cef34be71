/*
 * Runs a load on the coordinator config's context, wrapped in ContextTask with 9. Kind zero casts
 * the argument to String and the handler to LoadTarget for a StringLoadTask. Any other kind casts
 * them to LoadItem and ValueCallback for an ItemLoadTask.
 */
package unnamed

import kotlinx.coroutines.withContext

class LoadDataLambda(
    private val owner: GarminSyncCoordinator,
    private val argument: Any?,
    private val value: Long,
    private val handler: Any?,
    private val kind: Byte,
) : ValueCallback {

    override suspend fun invoke(): Any? {
        val config = owner.config
        return if (kind == 0.toByte()) {
            withContext(
                config.context,
                ContextTask(StringLoadTask(config, argument as String, value, handler as LoadTarget), 9)
            )
        } else {
            withContext(
                config.context,
                ContextTask(ItemLoadTask(config, argument as LoadItem, value, handler as ValueCallback), 9)
            )
        }
    }
}
