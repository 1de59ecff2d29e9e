/*
 * Click handler that finishes the given activity on every click, whichever view was tapped.
 */
package unnamed

import android.app.Activity
import android.view.View

/** The category screen's toolbar icon: closes the screen. The index is the caller's tag. */
class BackClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
