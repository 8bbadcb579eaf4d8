/*
 * Turns a favorite toggle in the timbre list into a request on the fragment's drum/bass view
 * model, keyed by the timbre's resource id.
 */
package com.garlavio.g1.preset.pages;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrumBassFavoriteHandler extends Lambda<Unit> implements Function2<G1TimbreRes, Boolean, Unit> {
    public final DrumStyleListFragment $fragment;

    public DrumBassFavoriteHandler(DrumStyleListFragment drumStyleListFragment) {
        super(2);
        this.$fragment = drumStyleListFragment;
    }

    @Override
    public Unit invoke(G1TimbreRes g1TimbreRes, Boolean bool) {
        invoke(g1TimbreRes, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(G1TimbreRes g1TimbreRes, boolean favorite) {
        Intrinsics.checkNotNullParameter(g1TimbreRes, "data");
        // A true toggle calls fetchDetail and a false one calls fetchBatch; the fragment observes
        // their results and marks the row as favorite or not.
        if (favorite) {
            DrumStyleListFragment.drumBassModelOf(this.$fragment).fetchDetail(g1TimbreRes.getResId());
        } else {
            DrumStyleListFragment.drumBassModelOf(this.$fragment).fetchBatch(g1TimbreRes.getResId());
        }
    }
}
