/*
 * Handles a tap on a timbre in the tone list. Unless the timbre is already checked, it asks the
 * edit view model to select it for the list view model's current slot position and shows a loading
 * dialog. PickChordStyleFragment hides that dialog when the edit result arrives.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

public final class OnItemSelectedCallback extends Lambda implements Function1 {

    public final PickChordStyleFragment fragment;

    public OnItemSelectedCallback(PickChordStyleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object object) {
        this.invoke(((G1TimbreRes)object));
        return Unit.INSTANCE;
    }

    public final void invoke(G1TimbreRes timbre) {
        Intrinsics.checkNotNullParameter(timbre, "it");
        // Tapping the timbre that is already checked starts neither a request nor a loading
        // dialog.
        if(timbre.isChecked()) {
            return;
        }
        PickChordStyleFragment.access$getEditChordStyleViewModel(this.fragment).selectTimbre(PickChordStyleFragment.access$getChordStyleViewModel(this.fragment).getPosition(), timbre);
        LoadingDialogs.showLoading(this.fragment);
    }
}
