/*
 * Collects a flow until a predicate accepts a value, then stops collection by throwing an abort
 * exception tied to this collector. The caller reads the result from resultRef afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstMatchCollector<T : Any>(
    private val predicate: suspend (T) -> Boolean,
    private val resultRef: Ref.ObjectRef<T>,
) : FlowCollector<T> {
    /**
     * Values the predicate rejects are ignored. If none match, resultRef keeps its previous
     * element.
     */
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            resultRef.element = value
            // Stores the first matching value and aborts the upstream collection
            throw AbortFlowException(this)
        }
    }
}
