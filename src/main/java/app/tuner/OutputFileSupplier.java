/*
 * Zero-argument function that builds the File myaud.pcm inside the cache directory FileUtils2
 * gives for the application context. AudioRecorder passes this shared instance to LazyKt.lazy, so
 * each recorder computes the path once.
 */
package app.tuner;

import com.garlavio.DonnerApplication;

import app.config.FileUtils2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class OutputFileSupplier extends Lambda implements Function0 {
    public static final OutputFileSupplier instance;

    @Override
    public final File invoke() {
        return new File(FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext()), "myaud.pcm");
    }

    static {
        instance = new OutputFileSupplier();
    }

    public OutputFileSupplier() {
        super(0);
    }
}
