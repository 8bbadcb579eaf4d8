/*
 * Deferred function object that, when invoked, writes the pair (filePath, -1) into
 * PublishedXmlViewModel's upload state to mark that local file's upload as failed; invoke returns
 * Unit as Kotlin's Function0 requires.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class FailureUpdate extends Lambda implements Function0 {

    public final PublishedXmlViewModel model;
    public final String filePath;

    public FailureUpdate(final PublishedXmlViewModel model, final String filePath) {
        super(0);
        this.model = model;
        this.filePath = filePath;
    }

    public final void postError() {
        model.getUploadState().setValue(new Pair<>(filePath, -1));
    }

    @Override
    public Object invoke() {
        postError();
        return Unit.INSTANCE;
    }

}
