// Stand-in for camera-scan's AnalyzeResult (library not served): the decoded result of one frame.
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final byte[] imageData;
    private final int imageFormat;
    private final FrameMetadata frameMetadata;
    private final T result;

    public AnalyzeResult(byte[] imageData, int imageFormat, FrameMetadata frameMetadata, T result) {
        this.imageData = imageData;
        this.imageFormat = imageFormat;
        this.frameMetadata = frameMetadata;
        this.result = result;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public FrameMetadata getFrameMetadata() {
        return frameMetadata;
    }

    public T getResult() {
        return result;
    }
}
