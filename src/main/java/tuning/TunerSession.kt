package tuning

/**
 * Whether a tuner screen is driving a connected smart guitar's tuning mode: started when the
 * tuner puts the device into tuning, stopped when the tuner closes.
 */
object TunerSession {
    @Volatile
    var active: Boolean = false
        private set

    fun start() {
        active = true
    }

    fun stop() {
        active = false
    }
}
