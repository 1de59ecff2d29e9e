/*
 * One listener class serves four views. The index given at construction picks the action, and any
 * index outside 0 to 3 makes the click do nothing.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.base.billing.SubscriptionActivity
import com.lorbevik.identifier.ui.detail.DetailActivity

/** The detail screen's clicks: 0 toolbar icon closes, 1 button and 2 icon add/remove, 3 unlock text. */
class DetailClickListener(private val activity: DetailActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> activity.finish()
            1, 2 -> activity.saveToCollection()
            3 -> activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
        }
    }
}
