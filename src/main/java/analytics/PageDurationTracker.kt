package analytics

import android.app.Activity
import android.os.Bundle

/** Reports how long a page was visible, as the "page_duration" event of [AnalyticsTracker]. */
object PageDurationTracker {
    @JvmStatic
    fun track(durationMs: Long, activity: Activity) {
        val param = Bundle()
        param.putString("page", activity.javaClass.simpleName)
        param.putLong("duration_ms", durationMs)
        AnalyticsTracker.logEvent("page_duration", param)
    }
}
