/*
 * Fetches a stamp's details and then its price from the remote API, publishing each as Success in
 * the view model's states. Any failure puts the same Error into both states.
 */
package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class StampsDetailLoader(
    private val viewModel: DetailViewModel,
    private val stampId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.detailState.value = Resource.Success(
                data = viewModel.repository.remoteDataSource.api.getStamps(stampId)
            )
            // This call runs only after the details succeed. If it fails, the catch overwrites the
            // detail Success with an Error as well.
            viewModel.priceState.value = Resource.Success(
                data = viewModel.repository.remoteDataSource.api.getStampPrice(stampId)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a load error.
            throw e
        } catch (e: Exception) {
            // The message is the localized error text followed by the exception's toString().
            val errorMessage = "${BillingPref.getContext().getString(R.string.error_exception)} $e"
            viewModel.detailState.value = Resource.Error(
                errorMessage
            )
            viewModel.priceState.value = Resource.Error(
                errorMessage
            )
        }
    }
}
