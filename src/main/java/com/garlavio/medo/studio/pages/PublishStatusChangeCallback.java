/*
 * Handles a publish-status change chosen from a track's menu by passing it to
 * CollectionSampleViewModel.updatePublishStatus. The track bound at construction supplies the id,
 * and the track the menu passes in is only checked for null. PublishStatusResultCallback receives
 * the server result along with the same track, status and fragment.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.SongTrack;
import com.garlavio.medo.studio.viewmodels.CollectionSampleViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PublishStatusChangeCallback extends Lambda implements Function2 {
    public final CollectionSampleFragment fragment;
    public final SongTrack track;

    // Bind the track and host fragment that handled the change.
    public PublishStatusChangeCallback(CollectionSampleFragment fragment, SongTrack track) {
        super(2);
        this.fragment = fragment;
        this.track = track;
    }

    // Send the publish visibility change through the ViewModel.
    public final void handle(SongTrack anonymousParameter0, String status) {
        Intrinsics.checkNotNullParameter(anonymousParameter0, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(status, "status");
        CollectionSampleViewModel getCollectionViewModel = fragment.getCollectionViewModel();
        PublishStatusResultCallback publishStatusResultCallback = new PublishStatusResultCallback(track, status, fragment);
        // The status string is sent as given; it is upper-cased only after a successful reply.
        getCollectionViewModel.updatePublishStatus(track.getTrackId(), status, publishStatusResultCallback);
    }

    @Override
    public Object invoke(Object track, Object status) {
        handle((SongTrack) track, (String) status);
        return Unit.INSTANCE;
    }
}
