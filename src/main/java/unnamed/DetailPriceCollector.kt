package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.TemplatePrice
import com.lorbevik.identifier.ui.detail.DetailActivity
import kotlinx.coroutines.flow.FlowCollector

class DetailPriceCollector(private val activity: DetailActivity) : FlowCollector<Resource<TemplatePrice?>> {

  override suspend fun emit(price: Resource<TemplatePrice?>) {
    // On error the price list keeps its last visibility and contents.
    when (price) {
      is Resource.Error -> {
        activity.showToast(price.message)
        activity.binding.progressPrice.visibility = View.GONE
      }
      is Resource.Loading -> {
        activity.binding.progressPrice.visibility = View.VISIBLE
        activity.binding.rvPrices.visibility = View.GONE
      }
      is Resource.Success -> {
        activity.binding.progressPrice.visibility = View.GONE
        activity.binding.rvPrices.visibility = View.VISIBLE
        // The old prices are replaced as a whole, never merged. A null payload keeps the existing
        // list.
        price.data?.let { priceResponse ->
          this.activity.prices.clear()
          this.activity.prices.addAll(priceResponse.data)
          this.activity.adapter.notifyDataSetChanged()
        }
      }
    }
  }
}
