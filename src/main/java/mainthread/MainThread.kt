/*
 * Builds Handlers for a Looper, optionally asynchronous, and wraps them in sessions. mainSession
 * is created once, for the main looper with an async Handler, and is null if that creation throws.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThread {
    @Volatile
    private var choreographer: Choreographer? = null

    val mainSession: MainSession? = try {
        HandlerSession(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    fun createSession(handler: Handler?, name: String?): MainSession {
        return HandlerSession(handler, name)
    }

    /**
     * From API 28 this calls the static createAsync through reflection. Below that it looks up the
     * Handler constructor that takes an async flag, and falls back to a plain Handler when that
     * constructor is absent.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // 当异步构造函数不可用时，使用普通方式
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
