/*
 * Creates Handlers whose messages are marked asynchronous on a given Looper, and wraps one such
 * Handler on the main looper in a coroutine HandlerContext. createAsyncHandler picks the first
 * available route: the public factory on API 28+, otherwise the three-argument constructor,
 * otherwise an ordinary Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext

object MainHandlers {
    /**
     * Built once when the object is first initialized, and null if any step throws.
     */
    private val mainHandler = getMainPoster()

    @Volatile
    private var appChoreographer: Choreographer? = null

    private fun getMainPoster(): HandlerContext? {
        // runCatching turns a reflection or HandlerContext failure into null instead of failing
        // the object's initialization.
        return runCatching {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Uses Handler.createAsync on API 28+, otherwise the hidden async constructor,
    // and falls back to a plain Handler when that constructor is missing.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class
                .java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes a null callback and true as the async flag, matching the (Looper, Callback,
        // boolean) signature looked up above.
        return constructor.newInstance(looper, null, true)
    }
}
