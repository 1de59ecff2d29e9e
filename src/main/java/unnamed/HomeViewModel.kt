/*
 * Holds the home page's data, shared by fragments through the activity. The repository comes from
 * Koin at construction. The most valuable stamps are fetched once from the API, and the stored
 * categories come from the local database. Both flows start eagerly in viewModelScope, so the work
 * begins at construction and stops when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevik.identifier.data.model.MostValuable
import com.lorbevik.identifier.data.model.StampCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The home page's data, made by the activity's default factory; the repository comes from Koin. */
class HomeViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    @JvmField
    val repository: StampRepository = get()

    @JvmField
    val selectedCategory = MutableStateFlow<StampCategory?>(null)

    /** The most valuable stamps from the API: loading, then their data or the error's text. */
    @JvmField
    val mostValuableFlow: StateFlow<Resource<MostValuable>> = flow {
        // The flow emits exactly one value, so a failed call stays Error for the life of this view
        // model; nothing retries.
        emit(
            try {
                Resource.Success(repository.remoteDataSource.api.getMostValuable())
            } catch (e: Exception) {
                Resource.Error(e.message)
            }
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Loading)

    /** The stored categories. */
    @JvmField
    val categoriesFlow: StateFlow<List<StampCategory>> = repository.localDataSource.localDatabase.stampDao()
        .getAllCategories().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
