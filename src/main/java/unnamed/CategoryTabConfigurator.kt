/*
 * Labels each tab with the name of the category at the same position in the activity's categories
 * list, so that list must line up with the pager's pages.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorbevik.identifier.ui.category.CategoryActivity

/** A category tab's text is its category's name. The index is the caller's tag. */
class CategoryTabConfigurator(private val activity: CategoryActivity, private val index: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.categories[position].name
    }
}
