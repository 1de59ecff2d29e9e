/*
 * Applies the wrapped two-argument suspend transform to the first two array entries and emits its
 * single result to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCombineTransform(
    private val transform: suspend (Any?, Any?) -> Any?
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        values: Array<Any?>
    ) {
        flowCollector.emit(
            transform(
                values[0],
                values[1]
            )
        )
    }
}
