/*
 * Produces a command flow that emits START once, when the subscriber count first goes above zero.
 * It never emits STOP, so sharing continues after subscribers leave.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

public class StartedLazily : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // The flag lives inside the flow block, so each collection tracks its own start; counts 0,
        // 1, 0, 2 yield a single START.
        var started = false
        subscriptionCount.collect { count ->
            if (count > 0 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }
    override fun toString(): String = "SharingStarted.Lazily"
}
