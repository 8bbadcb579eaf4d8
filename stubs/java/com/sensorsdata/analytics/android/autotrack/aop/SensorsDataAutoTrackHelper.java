// Stand-in for the SensorsData auto-track module's SensorsDataAutoTrackHelper (the SDK's
// bytecode-instrumentation hook; the autoTrack module is not served by any registry here).
// Plain stand-in: the click, dialog and tab events it would report are dropped.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }
}
