/*
 * Exposes the stored collection as a StateFlow. A start signal and each Success or Error event on
 * queryChannel open a fresh subscription to the collection DAO and drop the previous one. shareIn
 * starts collecting eagerly in viewModelScope, and stateIn gives readers an empty list until the
 * first rows arrive.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class CollectionViewModel(application: Application, private val repository: CountryRepository) : AndroidViewModel(application) {
  /**
   * No replay, so a late subscriber misses past events; up to 64 unconsumed events are buffered,
   * and beyond that emit suspends.
   */
  private val queryChannel: MutableSharedFlow<QueryResult> = MutableSharedFlow(
      replay = 0,
      extraBufferCapacity = 64,
      onBufferOverflow = BufferOverflow.SUSPEND
  )

  // The collection loads from the local store at once, and every query event reloads it
  @OptIn(ExperimentalCoroutinesApi::class)
  val collectionState = merge(
      flowOf(Unit),
      queryChannel.filterIsInstance<QueryResult.Success>(),
      queryChannel.filterIsInstance<QueryResult.Error>()
  ).flatMapLatest {
    // flatMapLatest cancels the running DAO query on each new trigger, and flowOn moves that
    // query's upstream work onto IO; query event types other than Success and Error never reach
    // this point.
    repository.localDataSource.database.collectionDao().getAll().flowOn(Dispatchers.IO)
  }.shareIn(viewModelScope, SharingStarted.Eagerly, 0)
      .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
