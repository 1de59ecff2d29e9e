package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.di.baseUrl
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class DetectStampJob(
    private val viewModel: ResultViewModel,
    private val imagePart: MultipartBody.Part
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.repository.remoteDataSource.api.detectStamp(
                baseUrl() + "detectStamp",
                imagePart
            ).also {
                // On success, the response is stored as it is.
                viewModel.stampState.value = Resource.Success(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure of the request other than cancellation becomes an error result: the
            // localized message, a space, then the exception's string form.
            viewModel.stampState.value = Resource.Error(
                BillingPref.getContext().getString(R.string.error_exception) + " "  + e
            )
        }
    }
}
