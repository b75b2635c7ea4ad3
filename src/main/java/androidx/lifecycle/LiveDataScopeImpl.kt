/*
 * Emits values into a CoroutineLiveData on the main thread by running each emit in the caller's
 * context plus the immediate main dispatcher.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveDataScopeImpl<T>(
    val target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {

    override suspend fun emit(value: T) =
        withContext(coroutineContext) {
            target.clearSource()
            target.setValue(value)
        }



    /**
     * Adding Main.immediate replaces any dispatcher in context, so setValue runs on the main
     * thread without re-dispatching when already there.
     */
    val coroutineContext: CoroutineContext =
        context + Dispatchers.Main.immediate
}
