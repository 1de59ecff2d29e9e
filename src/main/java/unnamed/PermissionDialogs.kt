/*
 * Shows an alert saying a permission was refused, with a single OK button.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.lanvazo.stampsnap.R

class PermissionDialogs {
    companion object {
        /** Tells that the permission was refused. */
        @JvmStatic
        fun showDeniedDialog(activity: Activity) {
            // With a null listener, tapping OK only dismisses the dialog.
            AlertDialog.Builder(activity).setMessage(R.string.permission_denied).setPositiveButton(R.string.ok, null).show()
        }
    }
}
