/*
 * Each emitted list replaces the fragment's categories wholesale, clearing first so entries from
 * earlier emissions never linger.
 */
package unnamed

import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.ui.home.HomeFragment

class HomeCategoriesCollector(
    private val fragment: HomeFragment
) : suspend (List<StampCategory>) -> Unit {

    override suspend fun invoke(event : List<StampCategory>) {
        fragment.categories.clear()
        fragment.categories.addAll(event)
    }
}
