package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

 class OnStartFlow<T>(private val starter: suspend FlowCollector<T>.() -> Unit, private val upstream: Flow<T>) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    // The start action emits through a checked collector that is released afterwards
    flow<T> { starter() }.collect(collector)
    // Upstream starts only after the start action has returned.
    this.upstream.collect(collector)
  }
}
