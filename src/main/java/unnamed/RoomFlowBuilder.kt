/*
 * Re-runs a Room query whenever the named tables are invalidated, and emits each result. An
 * invalidation observer signals a conflated channel. A coroutine on the database's query or
 * transaction executor runs the callable once per signal and passes each result to the collector
 * through a rendezvous channel.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class RoomFlowBuilder(
    private val inTransaction: Boolean,
    private val db: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        // Conflated, so invalidations that arrive while a query runs collapse into one pending
        // re-run.
        val observerChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                observerChannel.trySend(Unit)
            }
        }
        // Queues one signal up front so the query runs once before any invalidation arrives.
        observerChannel.trySend(Unit)
        // Dispatchers are created once per database and cached in its backing field map.
        val dispatcher = if (inTransaction) {
            db.backingFieldMap.getOrPut("TransactionDispatcher") {
                db.transactionExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        } else {
            db.backingFieldMap.getOrPut("QueryDispatcher") {
                db.queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }
        // Rendezvous, so the next query result waits until the collector has taken the previous
        // one.
        val resultChannel = Channel<Any?>(Channel.RENDEZVOUS)
        launch(dispatcher) {
            db.invalidationTracker.addObserver(observer)
            try {
                // Re-run the query each time the observed tables are invalidated.
                for (ignored in observerChannel) {
                    val value = callable.call()
                    resultChannel.send(value)
                }
            } finally {
                // Reached only on cancellation, because the signal channel is never closed; this
                // unregisters the observer.
                db.invalidationTracker.removeObserver(observer)
            }
        }
        collector.emitAll(resultChannel)
    }
}
