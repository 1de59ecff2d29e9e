/*
 * Turns a tap on the home page into the action picked by the listener's index. 0 moves to the
 * second page, 1 and 2 open the subscription screen, 3 to 6 open a category, and 7 and 8 start the
 * storage and camera permission flows. Any other index does nothing.
 */
package unnamed

import android.view.View
import com.lorbevik.identifier.ui.home.HomeFragment
import com.lorbevik.identifier.ui.home.SelectSecondPageAction
import com.lorbevik.identifier.ui.main.CameraPermissionAction
import com.lorbevik.identifier.ui.main.MainActivity
import com.lorbevik.identifier.ui.main.StoragePermissionAction

/** The home page's clicks; the index picks the action. */
class HomeClickListener(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> SelectSecondPageAction(fragment).invoke()
            1, 2 -> fragment.openSubscription()
            // Index 5, for example, opens the category named by the first component of
            // CATEGORIES[2].
            3, 4, 5, 6 -> fragment.openCategory(CategoryImportJob.CATEGORIES[index - 3].first)
            // requireActivity throws when the fragment is detached, and the cast throws unless the
            // host is MainActivity.
            7 -> StoragePermissionAction(fragment.requireActivity() as MainActivity).invoke()
            8 -> CameraPermissionAction(fragment.requireActivity() as MainActivity).invoke()
        }
    }
}
