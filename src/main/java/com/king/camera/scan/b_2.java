package com.king.camera.scan;

import android.view.View;

import com.king.camera.scan.analyze.Analyzer;

public abstract class b_2 implements ICamera, ICameraControl {

    /**
     * 扫描结果保存Key
     */
    public static String b = "SCAN_RESULT";

    /**
     * Defaults to true; e() reports it, and nothing in this class ever clears it.
     */
    public boolean a = true;

    public boolean e() {
        return a;
    }

    /**
     * Each setter returns this abstract type so calls can be chained.
     */
    public abstract b_2 d(View previewView);

    public abstract b_2 f(boolean flag);

    public abstract b_2 g(Analyzer callback);

    public abstract b_2 h(a_2 listener);

    public interface a_2 {
        default void t() {
        }

        /**
         * Called with the decoded result; t() is optional and does nothing by default.
         */
        void u(AnalyzeResult result);

    }

}
