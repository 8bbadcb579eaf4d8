package com.garlavio.effector.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentPedalMainBinding;
import app.effector.ui.HiltPedalFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The effector page's pedal destination: shows fragment_pedal_main.
 */
public final class PedalMainFragment extends HiltPedalFragment {
    public FragmentPedalMainBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentPedalMainBinding inflate = FragmentPedalMainBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        return inflate.getRoot();
    }
}
