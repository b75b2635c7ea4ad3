/*
 * Creates an asynchronous Handler on the main looper, whose messages are not held back by
 * synchronization barriers, and wraps it in a HandlerDispatcher. On API 28 and above it calls
 * Handler.createAsync through reflection. Below that it uses the hidden async constructor, or a
 * plain Handler if that constructor is not found.
 */
@file:JvmName("MainHandler")

package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Null if creating the handler or the dispatcher throws.
 */
private val main = runCatching {
    HandlerDispatcher(
        createMainHandler(Looper.getMainLooper()),
    )
}.getOrNull()

fun createMainHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        method.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // No (Looper, Callback, boolean) constructor: fall back to Handler(looper).
            Handler(looper)
        }
    }
}

@Volatile
private var choreographer: Choreographer? = null
