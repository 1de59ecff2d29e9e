/*
 * Merges several flows into one channel-backed flow by collecting each upstream flow in its own
 * coroutine, all running at once. Every coroutine emits through one shared ChannelCollector built
 * from the producer scope, so values arrive interleaved in whatever order the sources emit them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
internal class ChannelLimitedFlowMerge<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * This returns once the coroutines are launched. The produce coroutine waits for its child
     * coroutines to finish, so the channel stays open until every upstream flow completes.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = ChannelCollector(scope)
        for (flow in flows)
            scope.launch {
                flow.collect(collector)
            }
    }

    /**
     * Fused operators such as buffer or flowOn call this to rebuild the merge with new channel
     * settings over the same flows.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ChannelLimitedFlowMerge(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = { collectTo(this) })
}
