package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import unnamed.Resource.ResourceError
import unnamed.Resource.ResourceSuccess

class CropStampSuspend(
        private val viewModel: ResultViewModel,
        private val imagePart: MultipartData.Part
) {

    suspend operator fun invoke()  {
        // Failures reach observers through cropState instead of being thrown.
        try {

            val results = viewModel.cropState
            val repository = viewModel.repository
            val stampResult = repository.dataSource.api.cropStamp(imagePart)
            results.value = ResourceSuccess(stampResult)
        } catch (e: Exception) {

            val msg = BillingPref.getLocalizedApp().getString(R.string.error_exception)
            // The message is the localized error text followed by the exception's string form.
            viewModel.cropState.value = ResourceError("$msg $e")
        }
    }
}
