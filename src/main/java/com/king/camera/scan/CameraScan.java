package com.king.camera.scan;

import android.view.View;

import com.king.camera.scan.analyze.Analyzer;

public abstract class CameraScan implements ICamera, ICameraControl {

    /**
     * 扫描结果保存Key
     */
    public static String SCAN_RESULT = "SCAN_RESULT";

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
    public abstract CameraScan bindFlashlightView(View flashlightView);

    public abstract CameraScan setAnalyzeImage(boolean analyze);

    public abstract CameraScan setAnalyzer(Analyzer analyzer);

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);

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
