/*
 * Maps the bottom menu's selected item to a main-screen page through MainActivity.showPage.
 */
package unnamed

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.ui.main.MainActivity

/** The bottom menu: shows the page of the selected item. The index is the caller's tag. */
class IndexedItemSelectedListener(private val activity: MainActivity, private val index: Int) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.showPage(
            when (item.itemId) {
                R.id.search -> 1
                R.id.collections -> 2
                R.id.settings -> 3
                else -> 0
            }
        )
        // Returning true lets the menu show the item as selected.
        return true
    }
}
