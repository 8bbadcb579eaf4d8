/*
 * Deferred function object run after a successful upload: it stores the remote path on
 * PublishedXmlViewModel and then writes (local path, 101) into upload state; 101 is the value only
 * this class posts.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class SuccessUpdate extends Lambda implements Function0 {

    public final PublishedXmlViewModel model;
    public final String remotePath;
    public final String filePath;

    public SuccessUpdate(final PublishedXmlViewModel model, final String remotePath, final String filePath) {
        super(0);
        this.model = model;
        this.remotePath = remotePath;
        this.filePath = filePath;
    }

    public final void postSuccess() {
        // Set before the state change, so an observer reacting to 101 can already read the remote
        // path from the model.
        model.setFilePath(remotePath);
        model.getUploadState().setValue(new Pair<>(filePath, 101));
    }

    @Override
    public Object invoke() {
        postSuccess();
        return Unit.INSTANCE;
    }

}
