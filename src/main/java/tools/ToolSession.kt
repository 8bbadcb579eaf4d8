package tools

import android.os.SystemClock

/**
 * The practice tool in use. Closing it ends the session; the time it was closed is kept.
 */
object ToolSession {
    @Volatile
    var open: Boolean = true
        private set
    var closedAt: Long = 0L
        private set

    fun close() {
        open = false
        closedAt = SystemClock.elapsedRealtime()
    }
}
