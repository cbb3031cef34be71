/*
 * Works out pass results for an account. It picks a pass id, builds a task and runs it through a
 * SharedStateHolder's execute, whose Boolean decides between returning the result and returning
 * null. The three fields are typed Any? and hold different objects depending on the constructor,
 * so each method casts them. Both methods need ticker to be a RecordNames. resolvePass needs
 * nameProvider to be a NameStore, and resolvePassState needs a ClientDataReader. The tasks write
 * into Ref holders and a set, which are read after execute returns.
 */
package unnamed

import kotlin.jvm.internal.Ref

import java.time.Instant

class TrackPassResolver {

    @JvmField val sessionStore: Any?
    @JvmField val nameProvider: Any?
    @JvmField val ticker: Any?

    constructor(sessionStore: BoolRef, nameProvider: DataReader, ticker: RecordNames) {
        this.sessionStore = sessionStore
        this.nameProvider = nameProvider
        this.ticker = ticker
    }

    constructor(name: String, sessionStore: PassFactory, nameProvider: String, ticker: (Any?, Any?, Any?) -> Any?) {
        this.sessionStore = sessionStore
        this.nameProvider = nameProvider
        this.ticker = ticker
    }

    constructor(sessionStore: BoolRef, nameProvider: NameStore, ticker: RecordNames) {
        this.sessionStore = sessionStore
        this.nameProvider = nameProvider
        this.ticker = ticker
    }

    suspend fun resolvePass(
        account: AccountItem,
        holder: WearDataHolder,
        state: SharedStateHolder,
        runner: SharedStateHolder
    ): PassResult? {
        // The holder's pass must itself be a TrackPassResolver, and a null one throws; its
        // nameProvider is then read as a String name.
        val pass = holder.pass as TrackPassResolver?
            ?: throw IllegalStateException("$holder has a pass of its own")
        var passId = (ticker as RecordNames).lookup(account.id, holder.key as String)
        // With no stored id, one is made from the state clock: an Instant at 1700 ms gives
        // "t1700", and times before the epoch clamp to "t0".
        if (passId == null) {
            val toEpochMilli = (state.clock.invoke() as Instant).toEpochMilli()
            passId = "t" + (if (toEpochMilli < 0L) 0L else toEpochMilli)
        }
        val names = (nameProvider as NameStore).loadNames() as Set<*>
        val contains = names.contains(pass.nameProvider as String)
        val count = Ref.IntRef()
        val flag = Ref.BooleanRef()
        val task = PassCheckTask(contains, flag, pass, count, this, holder, state, account, null)
        val completed = runner.execute(account, holder, passId, task) as Boolean
        // Built from whatever the task left in the refs, but returned only when execute reports
        // completion.
        val result = PassResult(count.element, flag.element)
        if (completed) {
            return result
        }
        return null
    }

    suspend fun resolvePassState(
        account: AccountItem,
        runner: SharedStateHolder,
        request: PassStateRequest
    ): PassStateResult? {
        val holder = PassHolders.DEFAULT
        var passId = (ticker as RecordNames).lookup(account.id, holder.key as String)
        // The fixed "t0" is the same id resolvePass produces for a pre-epoch clock.
        if (passId == null) {
            passId = "t0"
        }
        val reader = nameProvider as ClientDataReader
        val names = reader.readNames() as Set<*>
        var supported = true
        if (reader.availability() == Availability.AVAILABLE) {
            // Any failure while querying the client counts as unsupported
            val status = runCatching { (reader.client.get() as ServiceClient).settings().getInt(5) }.getOrNull() as Int?
            if (status == null || status != 2) {
                supported = false
            }
        } else {
            supported = false
        }
        val first = Ref.IntRef()
        val second = Ref.IntRef()
        // Sorted, so the names the task collects come out in natural string order.
        val collected = sortedSetOf<String>()
        val task = PassStateTask(request, second, names, collected, first, this, account, holder, supported, null)
        val completed = runner.execute(account, holder, passId, task) as Boolean
        val result = PassStateResult(collected)
        return if (completed) result else null
    }
}
