// Stand-in for the SensorsData SDK's JSHookAop (the instrumentation hook called after each
// WebView URL load; the callers load the URL themselves). Plain stand-in: nothing is tracked.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }
}
