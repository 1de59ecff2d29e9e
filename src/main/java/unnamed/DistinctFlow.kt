/*
 * Drops each upstream value that equals the one emitted just before it, so collectors see only
 * changes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Marks that no value has been collected yet.
private val UNINITIALIZED = Any()

class DistinctFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    private val keySelector: (T) -> Any? = { it }
    private val comparator: (Any?, Any?) -> Boolean = { a, b -> a == b }

    override suspend fun collect(collector: FlowCollector<T>) {
        var lastValue: Any? = UNINITIALIZED
        upstream.collect { value ->
            val key = keySelector(value)
            // The sentinel check lets the first value through even when it is null; e.g. 1,1,2,1
            // emits 1,2,1.
            if (lastValue === UNINITIALIZED || !comparator(lastValue, key)) {
                lastValue = key
                collector.emit(value)
            }
        }
    }
}
