/*
 * Sends named analytics events with Bundle properties to the Sensors Data SDK, but only after the
 * consent check passes, and also writes each logEvent call to the verbose log. Every logging alias
 * and default-argument bridge ends in logEvent, which stamps platform fields into the caller's
 * Bundle, copies it into a JSONObject and calls track. trackTimerStart and trackTimerEnd wrap the
 * SDK's timer pair, which measures the time between a start and an end for the same event name.
 * getConnectionType reports how the current Medo server is attached, and sessionId keeps whatever
 * setSessionId last stored.
 */
package analytics

import android.os.Bundle
import android.text.TextUtils
import app.config.SmartDeviceState
import app.config.TimeUtils
import app.device.ble2.QuarolioBleController
import app.device2.DeviceServerRegistry
import app.ext.ContextUtilsKt
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import config.EnvironmentConfig
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import privacy.policy.PrivacyPolicyStore

object AnalyticsTracker {

    @JvmField
    var sessionId: Long = 0

    /** The same object under the names Java callers use. */
    @JvmField
    val instance: AnalyticsTracker = this

    @JvmField
    val Companion: AnalyticsTracker = this

    /**
     * 获取连接方式
     * @return 连接方式（USB、bluetooth、unconnected）
     */
    fun getConnectionType(): String {
        // A QuarolioBleController counts as bluetooth, any other non-null server as USB, and no
        // server at all as unconnected.
        val medoController = DeviceServerRegistry.findMedoServer()
        val connectWay:String
        if (medoController != null) {
            connectWay = if(medoController is QuarolioBleController){
                "bluetooth"
            }else{
                "USB"
            }
        }else{
            connectWay = "unconnected"
        }
        return  connectWay;
    }

    /**
     * 打点
     *
     * @param event
     * @param param
     */
    fun logEvent(event: String, param: Bundle, gpOnly: Boolean) {
        // When consent is required and the policy is not yet agreed, the event is dropped rather
        // than queued, and nothing is sent or logged.
        if (EnvironmentConfig.isConsentRequired() && !PrivacyPolicyStore.isCnPolicyAgreed()) {
            return
        }
        // This changes the caller's Bundle, so the added platform_type and product_type also show
        // up in the log line built below.
        addPlatformInfo(param)
        try {
            val json = JSONObject()
            val keys = param.keySet()
            for (k in keys) {
                // JSONObject.put throws JSONException for a non-finite number such as NaN; the
                // catch then skips the SDK call for this event, but the log line below is still
                // written.
                json.put(k, param[k])
            }
            SensorsDataAPI.sharedInstance().track(event, json)
            // 增加神策打点
        } catch (e: JSONException) {
            Logger.error(e, "sensor logEvent error")
        }

        // 打印外网打点日志
        val keySet = param.keySet()
        val jsonItemBuffer = StringBuffer()
        for (key in keySet) {
            val keyStr = key
            jsonItemBuffer.append(keyStr).append(":")
            // Only String, Int and Float list elements are printed: for a=x and list=[1, "b", 2.0]
            // the text is "a:x    list:1,b,    " (platform fields aside), because the Double 2.0
            // matches none of the checks.
            if (param[key] is ArrayList<*>) {
                val array = param[key] as ArrayList<*>
                for (obj in array) {
                    if (obj is String || obj is Int || obj is Float) {
                        jsonItemBuffer.append(obj.toString()).append(",")
                    }
                }
            } else {
                jsonItemBuffer.append(param[key])
            }
            jsonItemBuffer.append("    ")
        }
        Logger.logV("logEvent key:$event----param:${jsonItemBuffer}")
    }

    fun logEvent(event: String, param: Bundle) = logEvent(event, param, true)

    /**
     * The event-only form sends a fresh empty Bundle, so the event carries just the platform
     * fields.
     */
    fun logEvent(event: String) = logEvent(event, Bundle(), true)

    // The names other callers use for logEvent; gpOnly is true unless given.
    fun log(event: String, param: Bundle) = logEvent(event, param, true)

    fun logEventWithParams(event: String, param: Bundle) = logEvent(event, param, true)

    fun track(event: String, param: Bundle, gpOnly: Boolean) = logEvent(event, param, gpOnly)

    fun track(event: String, param: Bundle) = logEvent(event, param, true)

    fun trackEvent(event: String, param: Bundle) = logEvent(event, param, true)

    /**
     * Unlike the other aliases, this one goes through logEventWithFlag and so always sends an
     * empty Bundle.
     */
    fun trackEvent(event: String, gpOnly: Boolean) = logEventWithFlag(event, gpOnly)

    /*
     * Kotlin's default-argument forms, as compiled callers call them: bit 4 of mask (the third
     * argument) means "gpOnly not given", bit 2 (the second) the same for logEventWithFlag.
     */
    @JvmStatic
    fun `logEvent$default`(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        tracker.logEvent(event, param, if (mask and 4 != 0) true else gpOnly)

    /**
     * These Java-facing variants all forward unchanged to logEvent$default, so they share its mask
     * handling.
     */
    @JvmStatic
    fun logEvent(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    @JvmStatic
    fun logEventDefault(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    @JvmStatic
    fun `logEventDefaults$default`(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    @JvmStatic
    fun `track$default`(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    @JvmStatic
    fun track(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    @JvmStatic
    fun `trackEvent$default`(tracker: AnalyticsTracker, event: String, param: Bundle, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEvent$default`(tracker, event, param, gpOnly, mask, marker)

    /**
     * Here an unset gpOnly becomes false, matching logEventWithFlag(event), whereas
     * logEvent$default falls back to true.
     */
    @JvmStatic
    fun `logEventWithFlag$default`(tracker: AnalyticsTracker, event: String, gpOnly: Boolean, mask: Int, marker: Any?) =
        tracker.logEventWithFlag(event, if (mask and 2 != 0) false else gpOnly)

    @JvmStatic
    fun `logEventByName$default`(tracker: AnalyticsTracker, event: String, gpOnly: Boolean, mask: Int, marker: Any?) =
        `logEventWithFlag$default`(tracker, event, gpOnly, mask, marker)

    fun logEventWithFlag(event: String) = logEventWithFlag(event, false)

    fun logEventWithFlag(event: String, gpOnly: Boolean) {
        logEvent(event, Bundle(), gpOnly)
    }

    fun addPlatformInfo(param: Bundle) {
        // platform_type is always overwritten; product_type is filled from SmartDeviceState only
        // when the caller left it missing or empty, and is left out when no device type is known.
        ContextUtilsKt.putStringSafe(param, "platform_type", "Android")
        SmartDeviceState.getDeviceType()?.let { deviceModel ->
            if (TextUtils.isEmpty(param.getString("product_type"))) {
                ContextUtilsKt.putStringSafe(param, "product_type", deviceModel)
            }
        }
    }

    /**
     * 格式化时间，结果为空时返回空字符串
     */
    fun getProductName(time: Long): String {
        return  TimeUtils.formatDateTime(time) ?: "";
    }

    /**
     * Alias of getProductName, with the same empty-string fallback.
     */
    fun formatDate(time: Long): String = getProductName(time)

    fun getConnectType(): String = getConnectionType()


    fun setSessionId(sessionId: Long) {
        this.sessionId = sessionId;
    }

    /**
     * 打点 结束某个自定义介入神策的埋点
     * @param event event
     * @param param param
     */
    fun trackTimerEnd2(event: String, param: Bundle) {
        // Same consent gate as logEvent: without consent no end is sent for this event.
        if (EnvironmentConfig.isConsentRequired() && !PrivacyPolicyStore.isCnPolicyAgreed()) {
            return
        }
        addPlatformInfo(param)
        try {
            val json = JSONObject()
            val keys = param.keySet()
            for (k in keys) {
                json.put(k, param[k])
            }
            // trackTimerEnd reports the event with the time elapsed since trackTimerStart for the
            // same name; unlike logEvent, this path writes no verbose log line.
            SensorsDataAPI.sharedInstance().trackTimerEnd(event, json)
        } catch (e: JSONException) {
            Logger.error(e, "sensor trackTimerEnd error")
        }
    }

    /**
     * 打点 对某个自定义埋点启动计时器
     * @param event event
     */
    fun trackTimerStart(event: String) = trackTimerStart2(event)

    /**
     * Both timer aliases route to the methods ending in 2, so start and end must use the same
     * event string to pair up.
     */
    fun trackTimerEnd(event: String, param: Bundle) = trackTimerEnd2(event, param)

    fun trackTimerStart2(event: String) {
        if (EnvironmentConfig.isConsentRequired() && !PrivacyPolicyStore.isCnPolicyAgreed()) {
            return
        }
        SensorsDataAPI.sharedInstance().trackTimerStart(event)
    }
}
