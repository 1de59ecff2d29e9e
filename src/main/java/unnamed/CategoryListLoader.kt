package unnamed

import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.ui.category.CategoryActivity

class CategoryListLoader(
    private val activity: CategoryActivity,
) : suspend (List<StampCategory>) -> Unit {
    override suspend fun invoke(newList: List<StampCategory>) {
        // Clearing first replaces the list instead of appending; an empty newList leaves it empty.
        activity.categories.clear()
        activity.categories.addAll(newList)
        // The pager and its tabs show the new list once the adapter hears of it.
        activity.binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
