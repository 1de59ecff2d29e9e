package unnamed

import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.ui.category.CategoryActivity

class CategoryListLoader(
    private val activity: CategoryActivity,
) {
    suspend fun load(newList: List<StampCategory>){
        // Clearing first replaces the list instead of appending; an empty newList leaves it empty.
        activity.categories.clear()
        activity.categories.addAll(newList)
    }
}
