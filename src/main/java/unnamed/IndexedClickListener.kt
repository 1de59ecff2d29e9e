package unnamed

import android.app.Activity
import android.view.View
import com.lorbevik.identifier.ui.main.CameraPermissionAction
import com.lorbevik.identifier.ui.main.MainActivity

/** One click listener whose index picks the action. */
class IndexedClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // The main screen's floating button: the camera, after its permission.
            3 -> CameraPermissionAction(activity as MainActivity).invoke()
        }
    }
}
