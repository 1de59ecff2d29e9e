/*
 * Returns a stamp's first or second image URL; a list too short for the chosen entry throws
 * IndexOutOfBoundsException.
 */
package unnamed

/** A stamp's two images: the first or the second URL of its list. */
object ImageUrlHelper {
    fun getImageUrl(images: List<String>, first: Boolean): String = if (first) images[0] else images[1]
}
