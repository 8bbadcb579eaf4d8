/*
 * Supplies the ViewModel factory on demand through the activity's own override. For
 * TabDetailActivity that is Hilt's wrapping factory from Hilt_TabDetailActivity.
 */
package com.garlavio.tabs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryGetter(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
