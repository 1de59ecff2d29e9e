package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow wrapper that intercepts emitted values and runs a suspend action
 * on each of them before forwarding them to the downstream collector.
 *
 * @param T The type of the values in the flow.
 * @param transform Suspend action run on each value before it is emitted.
 * @param flow The underlying flow to wrap.
 */
class OnEachFlow<T>(
    private val transform: suspend (value: T) -> Unit,
    private val flow: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call collects the wrapped flow again, wrapping only this collector.
        flow.collect(
            OnEachCollector(
                collector = collector,
                transform = transform
            )
        )
    }

    /**
     * Collector that runs the transform on each value before forwarding it.
     */
    class OnEachCollector<T>(
        private val collector: FlowCollector<T>,
        private val transform: suspend (value: T) -> Unit
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The action runs first, so if it throws, this value is never forwarded and the
            // exception reaches whoever collects this flow.
            transform(value)
            collector.emit(value)
        }
    }
}
