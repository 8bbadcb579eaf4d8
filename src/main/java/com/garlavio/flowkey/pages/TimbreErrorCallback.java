/*
 * Two-argument error callback that DrumStylesFragment passes to its ToneListAdapter. Each call
 * unboxes the timbre and the boolean and shows a short toast on the fragment.
 */
package com.garlavio.flowkey.pages;

import app.ext.ToastUtils;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimbreErrorCallback extends Lambda implements Function2 {
    public final DrumStylesFragment fragment;

    public TimbreErrorCallback(DrumStylesFragment drumStylesFragment) {
        super(2);
        this.fragment = drumStylesFragment;
    }

    /**
     * The timbre is only checked for null; neither it nor checked changes what is shown.
     */
    public final void showError(G1TimbreRes g1TimbreRes, boolean checked) {
        Intrinsics.checkNotNullParameter(g1TimbreRes, "data");
        ToastUtils.showToast(this.fragment, "TODO ", 0, 2, null);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the adapter passes a null Boolean.
        showError((G1TimbreRes) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }
}
