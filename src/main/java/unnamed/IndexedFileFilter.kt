/*
 * Only index 2 accepts anything: regular files whose names start with IMG_ and end with .jpg,
 * matched case-sensitively.
 */
package unnamed

import java.io.File
import java.io.FileFilter

/** The index picks the files accepted: 2, the photos the camera wrote (FileUtils.createImageFile). */
class IndexedFileFilter(private val index: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (index) {
        2 -> file.isFile && file.name.startsWith("IMG_") && file.name.endsWith(".jpg")
        else -> false
    }
}
