/*
 * Error and Loading extend Resource<Nothing>; because T is out, one instance of either fits any
 * Resource<T>.
 */
package unnamed

/**
 * The state of one request: its data, its error text, or still loading.
 */
sealed class Resource<out T> {
  class Success<out T>(val data: T) : Resource<T>()

  class Error(val message: String?) : Resource<Nothing>()

  object Loading : Resource<Nothing>()
}
