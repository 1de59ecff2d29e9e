/*
 * Holds the result screen's two answers as state flows, the crop answer and the detection answer,
 * next to the repository. Both start at Loading, so a collector first sees the loading state until
 * a value is set.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.lorbevik.identifier.data.model.CropStamp
import com.lorbevik.identifier.data.model.DetectStamp
import kotlinx.coroutines.flow.MutableStateFlow

/** The result screen's state: the crop answer, then the detection answer. */
class ResultViewModel(@JvmField val repository: StampRepository) : ViewModel() {
    @JvmField
    val cropState = MutableStateFlow<Resource<CropStamp>>(Resource.Loading)

    @JvmField
    val stampState = MutableStateFlow<Resource<DetectStamp>>(Resource.Loading)
}
