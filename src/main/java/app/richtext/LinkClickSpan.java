package app.richtext;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ex.l_2;

import fx.t_2;

/**
 * Clickable span that forwards the tapped view to the given callback.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final l_2 onClick;

    public LinkClickSpan(l_2 function1) {
        this.onClick = function1;
    }

    @Override
    public void onClick(View widget) {
        t_2.g(widget, "widget");
        // The callback runs before analytics tracking, so an exception in the callback skips the
        // tracking.
        this.onClick.invoke(widget);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
