/*
 * Starts the camera and the gallery picker for a result, and asks for one runtime permission at a
 * time. The request codes let the activity tell the results apart.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

/** Starts the camera (request 102) and the gallery picker (request 104), and asks for their permissions. */
class MediaPicker {
    companion object {
        /** The camera writes into a new file of the pictures folder, which MainActivity reads on 102. */
        @JvmStatic
        fun openCamera(activity: Activity) {
            val file = FileUtils.createImageFile(activity)
            // FileProvider looks up the authority packageName.fileprovider; without a provider
            // declared under that name, getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, 102)
        }

        @JvmStatic
        fun openGallery(activity: Activity) {
            val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.startActivityForResult(intent, 104)
        }

        @JvmStatic
        fun requestPermission(activity: Activity, permission: String, code: Int) {
            // code comes back in the activity's permission result callback, which uses it to tell
            // requests apart.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
        }
    }
}
