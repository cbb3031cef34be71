/*
 * Loads a profile and returns it unchanged when kind7 is zero; otherwise it casts it to
 * BodyProfile and returns its data.
 */
package unnamed

class SuspendLambdaWrapper(
    val action: ProfileStore,
    val kind7: Byte
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val result = action.load()
        return if (kind7.toInt() == 0) result else (result as BodyProfile).data
    }
}
