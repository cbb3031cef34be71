package unnamed

/**
 * The device sync executor: hands a device to the first interceptor that takes it (the Garmin
 * coordinator, then the Wear OS sync).
 */
class TaskRunner(private val interceptors: List<InputInterceptor>) : InputInterceptor {
    override fun accepts(item: AccountItem) = interceptors.any { it.accepts(item) }

    /** The name RequestGate asks by. */
    fun canStart(item: AccountItem) = accepts(item)

    override suspend fun handle(item: AccountItem, session: Session, func: Function1<Any?, Unit>): Any? {
        val interceptor = interceptors.firstOrNull { it.accepts(item) }
            ?: return SyncFailure(UnknownResult(IllegalStateException("No sync for device ${item.id}")))
        return interceptor.handle(item, session, func)
    }
}
