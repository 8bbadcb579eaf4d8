/*
 * Applies the server's answer to a publish-status change. On failure it shows the result's UI
 * message and leaves the track unchanged. On success it stores the upper-cased status on the bound
 * track and shows a toast whose text depends on whether the new status is private.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import kotlin.Unit;

public final class PublishStatusResultCallback extends Lambda implements Function1 {
    public final SongTrack track;
    public final String status;
    public final CollectionSampleFragment fragment;

    // Bind the changed track, its requested status and the host fragment.
    public PublishStatusResultCallback(SongTrack track, String status, CollectionSampleFragment fragment) {
        super(1);
        this.track = track;
        this.status = status;
        this.fragment = fragment;
    }

    // Apply the server-confirmed publish visibility change locally.
    public final void handle(BaseResult it) {
        int messageRes;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSucceed()) {
            ToastUtils.showToast(fragment, it.msgForUi(), 0, 2, null);
            return;
        }
        SongTrack songTrack = track;
        // Locale.ROOT keeps upper-casing independent of the device language, so "private" always
        // becomes "PRIVATE".
        Locale locale = Locale.ROOT;
        String updatedStatus = status.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(updatedStatus, "toUpperCase(...)");
        songTrack.setPublishStatus(updatedStatus);
        CollectionSampleFragment collectionSampleFragment = fragment;
        String upperCase = status.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Upper-casing first makes the check case-insensitive: "Private" gives the canceled
        // message, and "Public" gives the set-successfully one.
        if (Intrinsics.areEqual(upperCase, "PRIVATE")) {
            messageRes = R.string.status_canceled_successfully;
        } else {
            messageRes = R.string.set_successfully;
        }
        ToastUtils.showToastRes$default(collectionSampleFragment, messageRes, 0, 2, null);
    }

    @Override
    public Object invoke(Object result) {
        handle((BaseResult) result);
        return Unit.INSTANCE;
    }
}
