/*
 * Clickable span that passes the tapped view to a stored callback, then reports the click to the
 * analytics auto-track helper.
 */
package app.richtext;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickSpan extends ClickableSpan {
    public final Function1 onClick;

    public LinkClickSpan(Function1 function1) {
        this.onClick = function1;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The callback runs first; if it throws, the click is not tracked.
        this.onClick.invoke(widget);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
