/*
 * Creating an instance is its whole effect: the callback is added to the owner's lifecycle at
 * once.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers the callback on the owner's lifecycle as soon as it is made.
 */
class ActivityObserver(owner: LifecycleOwner, callback: LifecycleObserver) {
  init {
    owner.lifecycle.addObserver(callback)
  }
}
