package unnamed

import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R

internal class StampsDetailLoader(
    private val viewModel: DetailViewModel,
    private val stampId: Int,
) {
    /**
     * Requests run one after another. Any failure, including the price call, sets both values to
     * Error and overwrites a stamp Success already posted.
     */
    suspend fun load() {
        try {
            viewModel.stampLiveData.value = Resource.Success(
                data = viewModel.repository.remoteDataSource.api.getStamps(stampId)
            )
            viewModel.priceLiveData.value = Resource.Success(
                data = viewModel.repository.remoteDataSource.api.getStampPrice(stampId)
            )
        } catch (e: Exception) {
            // Text is the localized error prefix followed by the exception's string form.
            val errorMessage = "${BillingPref.getAppContext().getString(R.string.error_exception)} $e"
            viewModel.stampLiveData.value = Resource.Error(
                errorMessage
            )
            viewModel.priceLiveData.value = Resource.Error(
                errorMessage
            )
        }
    }
}
