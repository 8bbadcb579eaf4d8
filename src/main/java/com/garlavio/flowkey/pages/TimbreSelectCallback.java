/*
 * One-argument select callback given to ToneListAdapter. It relays the chosen timbre to
 * DrumStylesFragment's OnTimbreSelectedListener.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimbreSelectCallback extends Lambda implements Function1 {
    public final DrumStylesFragment fragment;

    public TimbreSelectCallback(DrumStylesFragment drumStylesFragment) {
        super(1);
        this.fragment = drumStylesFragment;
    }

    public final void handleSelect(G1TimbreRes it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The field is read at each call, so a listener set after the adapter was built is still
        // reached; with none set, the selection is dropped.
        DrumStylesFragment.OnTimbreSelectedListener listener = this.fragment.listener;
        if (listener != null) {
            listener.onTimbreSelected(it);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // G1TimbreRes.
        handleSelect((G1TimbreRes) obj);
        return Unit.INSTANCE;
    }
}
