/*
 * Suspend function object that uploads one picture part to the crop endpoint and publishes the
 * outcome on the view model's cropState: Success carries the reply, and any other exception
 * becomes Error. It never sets Loading itself.
 */
package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class CropStampJob(
        private val viewModel: ResultViewModel,
        private val imagePart: MultipartBody.Part
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope)  {
        // Failures reach observers through cropState instead of being thrown.
        try {

            val results = viewModel.cropState
            val repository = viewModel.repository
            val stampResult = repository.remoteDataSource.api.cropStamp(imagePart)
            results.value = Resource.Success(stampResult)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine still stops it and is not reported as an
            // error.
            throw e
        } catch (e: Exception) {

            val msg = BillingPref.getContext().getString(R.string.error_exception)
            // The message is the localized error text followed by the exception's string form.
            viewModel.cropState.value = Resource.Error("$msg $e")
        }
    }
}
