/*
 * Declares static native methods, all implemented outside Java; ptInit takes a maximum frequency
 * and a sample rate and returns a long handle, which every other method here takes back as its
 * thiz argument along with sample buffers, lengths or threshold values.
 */
package com.garlavio.me.tuner;

public abstract class JNIPitchTrack {

    public static native long ptInit(int maxFreq, int sampleRate);

    public static native void ptProcess(long thiz, short[] data, int length);

    public static native double ptGetFreq(long thiz);

    public static native int ptGetNoteIndex(long thiz);

    public static native double ptGetAmp(long thiz);

    public static native int ptGetCents(long thiz);

    public static native void ptSetAmpThreshold(long thiz, double th);

    public static native void ptSetCentsThreshold(long thiz, int th);

    public static native void ptOpenCentsThresholdFlag(long thiz, int flag);

    public static native void ptRelease(long thiz);
}
