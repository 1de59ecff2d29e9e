/*
 * categoryFlow joins the DAO's category stream with selectedCategory and sorts again when either
 * one changes. sortedByDescending on a Boolean puts the match first and, being stable, keeps the
 * others in DAO order. For example, selecting Flag in [Airmail, Postage Due, Presidential, Flag]
 * gives [Flag, Airmail, Postage Due, Presidential]. Matching is by name, so a null selection moves
 * nothing.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevik.identifier.data.model.StampCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The category screen's state: the stored categories, the selected one first. */
class CategoryViewModel(@JvmField val repository: StampRepository) : ViewModel() {
    @JvmField
    val selectedCategory = MutableStateFlow<StampCategory?>(null)

    @JvmField
    val categoryFlow: StateFlow<List<StampCategory>> =
        repository.localDataSource.localDatabase.stampDao().getAllCategories()
            .combine(selectedCategory) { list, selected -> list.sortedByDescending { it.name == selected?.name } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
}
