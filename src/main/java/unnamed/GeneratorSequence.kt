/*
 * Lazily yields initialProducer's value, then nextFunction applied to each previous item, and
 * stops at the first null. Every iterator call starts over from initialProducer.
 */
package unnamed

import java.util.NoSuchElementException

internal class GeneratorSequence<T : Any>(private val initialProducer: () -> T?, private val nextFunction: (T) -> T?) : Sequence<T> {

  override fun iterator(): Iterator<T> = object : Iterator<T> {
    var nextItem: T? = null
    // -2 means not started, -1 means the current item was taken and the next is not yet computed,
    // 0 means finished and 1 means an item is ready.
    var nextState: Int = -2

    fun calcNext() {
      nextItem = when (nextState == -2) {
        true -> initialProducer()
        else -> nextFunction(nextItem!!)
      }
      nextState = when (nextItem == null) {
        true -> 0
        else -> 1
      }
    }

    override fun hasNext(): Boolean {
      when (nextState < 0) {
        true -> calcNext()
        else -> {}
      }
      return nextState == 1
    }

    override fun next(): T {
      when (nextState < 0) {
        true -> calcNext()
        else -> {}
      }

      when (nextState == 0) {
        true -> throw NoSuchElementException()
        else -> {}
      }
      val result = nextItem as T
      // Setting -1 defers computing the following item until hasNext or next is called again.
      nextState = -1
      return result
    }
  }
}
