/*
 * Feeds an upstream flow into a shared flow under a SharingStarted policy. Eagerly and Lazily,
 * matched by identity, take direct paths. Any other policy is driven by the commands it derives
 * from the shared flow's subscriber count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SharingLauncherSuspend(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val shared: MutableSharedFlow<Any?>,
    private val initialValue: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {

        when {

            started === SharingStarted.Eagerly -> {
                upstream.collect(shared)
                return
            }

            started === SharingStarted.Lazily -> {
                // Suspends until the first subscriber appears; after that the upstream is
                // collected without ever stopping.
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                return
            }

            else -> {
                // A StateFlow already suppresses repeated values, so only other command flows get
                // deduplicated.
                val startCommand = started.command(shared.subscriptionCount).run {
                    this as? StateFlow<SharingCommand> ?: distinctUntilChanged() // only changes of the command matter
                }
                // collectLatest cancels a running upstream collection when a new command arrives,
                // so STOP ends an active START.
                startCommand.collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(shared)
                        SharingCommand.STOP -> {}
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // Without an initial value the replay cache is emptied; otherwise the
                            // initial value is emitted again.
                            if (initialValue === NO_VALUE) shared.resetReplayCache() else shared.tryEmit(initialValue)
                        }
                    }
                }
            }
        }
    }
}
