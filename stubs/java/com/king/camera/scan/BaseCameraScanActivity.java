// Stand-in for camera-scan's BaseCameraScanActivity (com.github.jenly1314:camera-scan, served by no
// registry here), the base of zxing-lite's BarcodeCameraScanActivity: a page that shows its layout
// and has no camera behind it, so no frame is ever analyzed. A result reaches the page only through
// onScanResultCallback. Only the members zxing-lite and the app use are kept.
package com.king.camera.scan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            setContentView(getLayoutId());
        }
        initUI();
    }

    /** Binds the views of the layout; the camera part of the library is not here. */
    public void initUI() {
    }

    public boolean isContentView() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract Analyzer<T> createAnalyzer();

    /** Called with a decoded frame. */
    public abstract void onScanResultCallback(AnalyzeResult<T> result);

    public void onScanResultFailure(AnalyzeResult<T> result) {
    }
}
