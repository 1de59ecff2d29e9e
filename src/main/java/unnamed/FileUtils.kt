/*
 * Names a photo file after the current time in milliseconds, inside the app's external pictures
 * folder. The !! throws when that storage is unavailable, because getExternalFilesDir then returns
 * null.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {
    /** A new, not yet written photo file in the app's pictures folder; IndexedFileFilter(2) accepts its name. */
    fun createImageFile(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }
}
