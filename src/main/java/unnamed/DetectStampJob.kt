package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import okhttp3.MultipartBody

class DetectStampJob(
    private val viewModel: ResultViewModel,
    private val imagePart: MultipartBody.Part
) {

    suspend fun detect() {
        try {
            viewModel.repository.api.service.detectStamp(
                url = "https://api.stampservice.example/api/v2/detectStamp",
                file = imagePart
            ).also {
                // On success, the response is stored as it is.
                viewModel.result.setValue(Resource.ResourceSuccess(it))
            }
        } catch (e: Exception) {
            // Any exception from the request becomes an error result: the localized message, a
            // space, then the exception's string form.
            viewModel.result.setValue(Resource.ResourceError(
                text = BillingPref.context().getString(R.string.error_exception) + " "  + e
            ))
        }
    }
}
