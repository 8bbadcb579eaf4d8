// Stand-in for camera-scan's Analyzer (library not served): the type zxing-lite's analyzers
// implement. Without a camera no frame is handed to it.
package com.king.camera.scan.analyze;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {

    interface OnAnalyzeListener<T> {
        void onSuccess(AnalyzeResult<T> result);

        void onFailure(Exception e);
    }
}
