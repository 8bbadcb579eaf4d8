/*
 * Item callback for ParameterAdapter, bound to one parameter list. When an item is reported, it
 * forwards that item to the fragment's view model updateItem, along with the preset type string
 * and the full list captured at construction.
 */
package com.garlavio.medo.pages;

import app.comment.ParameterAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemAction extends Lambda implements Function1 {
    public final PresetSynthSettingsFragment this$0;
    public final String $bundleString;
    public final List $items;

    public ItemAction(PresetSynthSettingsFragment presetSynthSettingsFragment, String str, List list) {
        super(1);
        this.this$0 = presetSynthSettingsFragment;
        this.$bundleString = str;
        this.$items = list;
    }

    public final void onItem(ParameterAdapter.ParameterItem parameterItem) {
        Intrinsics.checkNotNullParameter(parameterItem, "it");
        PresetSynthSettingsFragment.getViewModelOf(this.this$0).updateItem(this.$bundleString, this.$items, parameterItem);
    }

    /**
     * Kotlin Function1 entry point. It casts the raw argument to ParameterItem, so any other
     * argument type throws ClassCastException, and then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        onItem((ParameterAdapter.ParameterItem) o);
        return Unit.INSTANCE;
    }
}
