/*
 * Collects price resources for DetailActivity. Loading shows the shimmer and hides the price list.
 * Error hides the shimmer and toasts the message. Success shows the list, replaces activity.prices
 * with the response data and redraws the whole adapter.
 */
package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.TemplatePrice
import com.lorbevik.identifier.ui.detail.DetailActivity

class DetailPriceCollector(private val activity: DetailActivity) : suspend (Resource<TemplatePrice?>) -> Unit {

  override suspend fun invoke(price: Resource<TemplatePrice?>) {
    when (price) {
      is Resource.Error -> {
        activity.showToast(price.message)
        activity.binding.shimmerBannerLoad.visibility = View.GONE
      }
      is Resource.Loading -> {
        activity.binding.shimmerBannerLoad.visibility = View.VISIBLE
        activity.binding.rvStampPrice.visibility = View.GONE
      }
      is Resource.Success -> {
        activity.binding.shimmerBannerLoad.visibility = View.GONE
        activity.binding.rvStampPrice.visibility = View.VISIBLE
        // A Success with null data leaves the previous prices and adapter contents unchanged.
        price.data?.let { priceResponse ->
          this.activity.prices.clear()
          this.activity.prices.addAll(priceResponse.data)
          this.activity.adapter.value.notifyDataSetChanged()
        }
      }
    }
  }
}
