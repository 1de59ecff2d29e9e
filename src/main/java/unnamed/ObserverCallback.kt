package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The activities' lifecycle hook; it reacts to no event.
 */
class ObserverCallback : DefaultLifecycleObserver
