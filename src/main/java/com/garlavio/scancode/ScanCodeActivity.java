package com.garlavio.scancode;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.garlavio.doriff.R;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;

/**
 * Camera scan of a serial or anti-counterfeiting code: the decoded text goes back to the caller
 * under the library's result key, and the page closes.
 */
public final class ScanCodeActivity extends Hilt_ScanCodeActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Opens the scanner through the caller's launcher, which receives the code. The flag and
         * the number are the caller's scan options; the scan has no option to set from them.
         */
        public final void start(Activity activity, ActivityResultLauncher<Intent> launcher, boolean flag, int options) {
            launcher.launch(new Intent(activity, ScanCodeActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        setResult(RESULT_OK, new Intent().putExtra(com.king.camera.scan.CameraScan.SCAN_RESULT, result.getResult().getText()));
        finish();
    }
}
