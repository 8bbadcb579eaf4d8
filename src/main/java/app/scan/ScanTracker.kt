package app.scan

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers, per device type, the Bluetooth address of the device last chosen for connecting.
 */
object ScanTracker {
    private val lastAddress = ConcurrentHashMap<String, String>()

    fun record(type: String?, address: String?) {
        if (type == null || address == null) return
        lastAddress[type] = address
    }

    /** The address recorded for the type, or null when none was chosen in this run. */
    fun addressOf(type: String?): String? = if (type == null) null else lastAddress[type]
}
