/*
 * Saves and restores per-thread state for the ThreadContextElement entries of a coroutine context.
 * updateThreadContext returns a token that must be passed unchanged to restoreThreadContext with
 * the same context. The token is NO_THREAD_ELEMENTS, an element's own old value, or a ThreadState
 * holding every element and its old value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Folds to 0 when there are no elements, to the element itself when there is one, else to their count
private val ELEMENT_COUNTER = { countOrElement: Any, element: CoroutineContext.Element ->
    when (element) {
        is ThreadContextElement<*> -> {
            val declaredType = (countOrElement as? Int) ?: 1
            if (declaredType != 0) declaredType + 1 else element
        }
        else -> countOrElement
    }
}

internal fun prepareThreadState(context: CoroutineContext): Any =
    context.fold(0, ELEMENT_COUNTER)

private val ELEMENT_FINDER = { last: ThreadContextElement<Any?>?,
                               element: CoroutineContext.Element ->
    last ?: (element as? ThreadContextElement<Any?>)
}

private val ELEMENT_UPDATER = { state: ThreadState, element: CoroutineContext.Element ->
    when (element) {
        is ThreadContextElement<*> -> {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = element as ThreadContextElement<Any?>
            state.index++

            state
        }
        else -> state
    }
}

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val mayOldState = oldState ?: prepareThreadState(context)
    // A count of zero means the context has no ThreadContextElement, so there is nothing to update
    // or restore.
    if (mayOldState == 0) return NO_THREAD_ELEMENTS
    return when (mayOldState) {
        is Int -> {
            val threadState = ThreadState(context, mayOldState)
            // For elements A and B, the count is 2; A's old value goes to index 0, then B's to
            // index 1.
            context.fold(threadState, ELEMENT_UPDATER)
        }
        else -> with(mayOldState as ThreadContextElement<*>) { updateThreadContext(context) }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restoring runs in reverse, so B is undone before A.
        for (idx in oldState.elements.indices.reversed()) {
            oldState.elements[idx]!!.restoreThreadContext(oldState.values[idx])
        }
    } else {
        // The finder keeps the first ThreadContextElement met in the fold, which is the single
        // element counted earlier.
        val lastElement = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
        lastElement.restoreThreadContext(oldState)
    }
}
