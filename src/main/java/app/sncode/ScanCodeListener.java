package app.sncode;

import com.garlavio.scancode.ScanCodeActivity;

/**
 * Injection entry point for the code scan activity.
 */
public interface ScanCodeListener {
    void onScanCode(ScanCodeActivity activity);
}
