package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody as MultipartData
import unnamed.Resource.Error as ResourceError
import unnamed.Resource.Success as ResourceSuccess

class CropStampSuspend(
        private val viewModel: ResultViewModel,
        private val imagePart: MultipartData.Part
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope)  {
        // Failures reach observers through cropState instead of being thrown.
        try {

            val results = viewModel.cropState
            val repository = viewModel.repository
            val stampResult = repository.remoteDataSource.api.cropStamp(imagePart)
            results.value = ResourceSuccess(stampResult)
        } catch (e: Exception) {

            val msg = BillingPref.getContext().getString(R.string.error_exception)
            // The message is the localized error text followed by the exception's string form.
            viewModel.cropState.value = ResourceError("$msg $e")
        }
    }
}
