/*
 * Both flows start as Loading, so a collector first sees Loading until the loader writes Success
 * or Error. The value inside the resource may itself be null.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.lorbevik.identifier.data.model.TemplatePrice
import com.lorbevik.identifier.data.model.TemplateStamp
import kotlinx.coroutines.flow.MutableStateFlow

/** The detail screen's state: StampsDetailLoader fills both flows, DetailActivity collects them. */
class DetailViewModel(@JvmField val repository: StampRepository) : ViewModel() {
    @JvmField
    val detailState = MutableStateFlow<Resource<TemplateStamp?>>(Resource.Loading)

    @JvmField
    val priceState = MutableStateFlow<Resource<TemplatePrice?>>(Resource.Loading)
}
