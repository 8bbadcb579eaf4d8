/*
 * Handles a tap on a drum or bass timbre in DrumStyleListFragment's list by logging an analytics
 * event and then handing the timbre to the fragment's selection listener.
 */
package com.garlavio.g1.preset.pages;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrumBassClickHandler extends Lambda<Unit> implements Function1<G1TimbreRes, Unit> {
    public final DrumStyleListFragment $fragment;

    public DrumBassClickHandler(DrumStyleListFragment drumStyleListFragment) {
        super(1);
        this.$fragment = drumStyleListFragment;
    }

    @Override
    public Unit invoke(G1TimbreRes g1TimbreRes) {
        handleClick(g1TimbreRes);
        return Unit.INSTANCE;
    }

    /**
     * Logs "DrumBassClick" with the timbre's id, name and style code, then passes the timbre on
     * through listenerOf; when setListener has not been called, the tap is only logged.
     */
    public final void handleClick(G1TimbreRes g1TimbreRes) {
        Intrinsics.checkNotNullParameter(g1TimbreRes, "it");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putInt("drum_bass_id", g1TimbreRes.getResId());
        bundle.putString("drum_bass_name", g1TimbreRes.getResName());
        bundle.putString("drum_bass_tone", g1TimbreRes.getStyleCode());
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent(analyticsTracker, "DrumBassClick", bundle, false, 4, null);
        DrumStyleListFragment.OnTimbreSelectedListener listenerOf = DrumStyleListFragment.listenerOf(this.$fragment);
        if (listenerOf != null) {
            listenerOf.onTimbreSelected(g1TimbreRes);
        }
    }
}
