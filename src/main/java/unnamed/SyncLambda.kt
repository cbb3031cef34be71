/*
 * A suspend function object whose kindTag chooses which flow of the owner to collect. Tag 0 sends
 * the store flow through a ConverterFunction wrapping a RecordBlock. Tag 1 collects the scope flow
 * straight into a RecordBlock. Any other tag combines two repository flows, passes them through
 * FlowOps.distinct and collects into a RepositoryCollector. Each branch suspends while its
 * collection runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncLambda(
    private val owner: RecordSync,
    private val kindTag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kindTag.toInt()) {
            0 -> {
                val stateFlow = owner.store.flow
                val collector = RecordBlock(owner, 0)
                val same = Counter()
                stateFlow.collect(ConverterFunction(same, collector, 2))
            }

            1 -> {
                val sharedFlow = owner.scope.flow
                val collector = RecordBlock(owner, 1)
                sharedFlow.collect(collector)
            }

            else -> {
                val pair = owner.repository
                val sliding = pair.left.values
                val record = pair.right.items
                val marker = EmptyMarker
                FlowOps.distinct(CombinedFlow(sliding, record, marker, 0))
                    .collect(RepositoryCollector(pair, 1))
            }
        }
    }
}
