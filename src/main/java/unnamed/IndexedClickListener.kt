/*
 * Runs the action picked by the listener's index when its view is clicked. Index 2 marks the
 * introduction as done and hands routing to the splash screen. Index 3 starts the camera
 * permission flow, and any other index does nothing.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import com.lorbevik.identifier.ui.main.CameraPermissionAction
import com.lorbevik.identifier.ui.main.MainActivity
import com.lorbevik.identifier.ui.splash.SplashActivity
import com.lorbevik.identifier.utils.Pref

/** One click listener whose index picks the action. */
class IndexedClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // The introduction's start button: the introduction is done, then on as the splash routes.
            2 -> {
                Pref.isFirstRun = true
                // This cast throws unless the activity is a ComponentActivity; index 3 likewise
                // needs a MainActivity.
                SplashActivity.routeNext(activity as ComponentActivity)
            }
            // The main screen's floating button: the camera, after its permission.
            3 -> CameraPermissionAction(activity as MainActivity).invoke()
        }
    }
}
