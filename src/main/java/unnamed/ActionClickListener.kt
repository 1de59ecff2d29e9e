/*
 * Click handler that finishes the given activity on any click, even when the view passed in is
 * null.
 */
package unnamed

import android.app.Activity
import android.view.View

/** The toolbar icon of the result and tutorial screens: closes the screen. The index is the caller's tag. */
class ActionClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
