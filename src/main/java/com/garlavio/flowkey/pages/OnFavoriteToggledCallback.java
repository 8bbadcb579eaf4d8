/*
 * Forwards a favourite toggle from the tone list to the list view model: true calls favorRes and
 * false calls unfavorRes, each with the timbre's resource id. The adapter is not touched here;
 * PickChordStyleFragment updates it only when the matching favor or unfavor result reports
 * success.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1TimbreRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnFavoriteToggledCallback extends Lambda implements Function2 {

    public final PickChordStyleFragment fragment;

    public OnFavoriteToggledCallback(PickChordStyleFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object favorite) {
        this.invoke(((G1TimbreRes)object), ((boolean)(((Boolean)favorite))));
        return Unit.INSTANCE;
    }

    public final void invoke(G1TimbreRes timbre, boolean favorite) {
        Intrinsics.checkNotNullParameter(timbre, "res");
        if(favorite) {
            PickChordStyleFragment.access$getChordStyleViewModel(this.fragment).favorRes(timbre.getResId());
            return;
        }
        PickChordStyleFragment.access$getChordStyleViewModel(this.fragment).unfavorRes(timbre.getResId());
    }
}
