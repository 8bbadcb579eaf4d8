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
}
