/*
 * Gives the view-model lazy the activity's default ViewModelProvider.Factory. The factory is read
 * from the activity each time invoke runs rather than captured up front, so it is whatever the
 * activity reports when the view model is first accessed.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordInputPhoneActivity$DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ResetPasswordInputPhoneActivity$DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
