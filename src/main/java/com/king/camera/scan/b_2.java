package com.king.camera.scan;

import android.view.View;

import com.king.camera.scan.analyze.Analyzer;

public abstract class b_2 implements ICamera, ICameraControl {

    /**
     * 扫描结果保存Key
     */
    public static String b = "SCAN_RESULT";

    /**
     * Defaults to true; isNeedTouchZoom() reports it, and nothing in this class ever clears it.
     */
    public boolean isNeedTouchZoom = true;

    public boolean isNeedTouchZoom() {
        return isNeedTouchZoom;
    }

    /**
     * Each setter returns this abstract type so calls can be chained.
     */
    public abstract b_2 bindFlashlightView(View flashlightView);

    public abstract b_2 setAnalyzeImage(boolean analyze);

    public abstract b_2 setAnalyzer(Analyzer analyzer);

    public abstract b_2 setOnScanResultCallback(OnScanResultCallback callback);

    public interface OnScanResultCallback {
        default void onScanResultFailure() {
        }

        /**
         * Called with the decoded result; onScanResultFailure() is optional and does nothing by
         * default.
         */
        void onScanResultCallback(AnalyzeResult result);

    }

}
