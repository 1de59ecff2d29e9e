package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

/** Dispatcher on the main looper, or null when it cannot be created. */
private val mainDispatcher: HandlerDispatcher? =
    runCatching { HandlerContext(asyncHandler(Looper.getMainLooper())) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/** Creates an asynchronous handler for the given looper, falling back to a plain one when unavailable. */
fun asyncHandler(looper: Looper): Handler {
    // On API 28 and up, Handler.createAsync builds the handler directly.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    val asyncConstructor: Constructor<Handler>
    try {
        // Below API 28, the (Looper, Callback, boolean) constructor is looked up instead; without
        // it, a plain handler is returned.
        asyncConstructor =
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
    } catch (_: NoSuchMethodException) {
        return Handler(looper)
    }
    // The callback is null, and true marks the handler's messages as asynchronous.
    return asyncConstructor.newInstance(looper, null, true)
}
