/*
 * Sorts files by modification time in descending order; files with equal times compare as 0.
 */
package unnamed

import java.io.File

/** Newest file first. */
class FileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
