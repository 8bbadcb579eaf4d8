/*
 * Deferred function object that, when invoked, writes (filePath, progress) into
 * PublishedXmlViewModel's upload state, so each upload progress callback can capture its values
 * now and apply them later; invoke returns Unit as Kotlin's Function0 requires.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class ProgressUpdate extends Lambda implements Function0 {

    public final PublishedXmlViewModel model;
    public final String filePath;
    public final int progress;

    public ProgressUpdate(final PublishedXmlViewModel model, final String filePath, final int progress) {
        super(0);
        this.model = model;
        this.filePath = filePath;
        this.progress = progress;
    }

    public final void postProgress() {
        model.getUploadState().setValue(new Pair<>(filePath, progress));
    }

    @Override
    public Object invoke() {
        postProgress();
        return Unit.INSTANCE;
    }

}
