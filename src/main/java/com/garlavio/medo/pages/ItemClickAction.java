/*
 * Click callback for ParameterAdapter. For each reported ParameterItem it calls the fragment view
 * model's applyIncomingData with the captured preset type string and the list the adapter was
 * built from.
 */
package com.garlavio.medo.pages;

import app.comment.ParameterAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final PresetSynthSettingsFragment this$0;
    public final String $bundleString;
    public final List $items;

    public ItemClickAction(PresetSynthSettingsFragment presetSynthSettingsFragment, String str, List list) {
        super(1);
        this.this$0 = presetSynthSettingsFragment;
        this.$bundleString = str;
        this.$items = list;
    }

    public final void onItem(ParameterAdapter.ParameterItem parameterItem) {
        Intrinsics.checkNotNullParameter(parameterItem, "it");
        PresetSynthSettingsFragment.getViewModelOf(this.this$0).applyIncomingData(this.$bundleString, this.$items, parameterItem);
    }

    /**
     * Function1 entry point that narrows the argument to ParameterItem by cast, so a different
     * type throws ClassCastException, runs onItem and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        onItem((ParameterAdapter.ParameterItem) o);
        return Unit.INSTANCE;
    }
}
