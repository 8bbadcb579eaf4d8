/*
 * Shows a load-error page with a retry button. onCreateView must run before onViewCreated, because
 * the first creates the view binding that the second reads to wire the button. A retry click asks
 * the parent fragment to recover: it calls loadSample when the parent is a
 * SampleRecordMainFragment and resetSongState when the parent is a DemoRecordHostFragment. The
 * click is then reported to the analytics tracker.
 */
package com.garlavio.medo.studio.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlavio.medo.pages.DemoRecordHostFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SampleRecordLoadErrorBinding;

public final class SampleFragment extends InjectableSampleFragment {
    /**
     * Null until onCreateView runs; any read before then throws an uninitialized-property
     * exception.
     */
    public SampleRecordLoadErrorBinding binding;

    // Asks whichever parent fragment hosts this page to load again
    public static final void handleClick$lambda$0(SampleFragment sampleFragment, View view) {
        SampleRecordMainFragment sampleRecordMainFragment;
        Intrinsics.checkNotNullParameter(sampleFragment, "this$0");
        DemoRecordHostFragment demoRecordHostFragment = null;
        // If the parent is neither of the two handled types, a click does nothing except get
        // tracked.
        Fragment parentFragment = sampleFragment.getParentFragment();
        if (parentFragment instanceof SampleRecordMainFragment) {
            sampleRecordMainFragment = (SampleRecordMainFragment) parentFragment;
        } else {
            sampleRecordMainFragment = null;
        }
        if (sampleRecordMainFragment != null) {
            sampleRecordMainFragment.loadSample();
        }
        // The parent is looked up again, and each type check stands on its own, so a parent of
        // either type receives only its own call.
        Fragment parentFragment2 = sampleFragment.getParentFragment();
        if (parentFragment2 instanceof DemoRecordHostFragment) {
            demoRecordHostFragment = (DemoRecordHostFragment) parentFragment2;
        }
        if (demoRecordHostFragment != null) {
            demoRecordHostFragment.resetSongState();
        }
        // Tracking runs whether or not any parent handled the retry.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        SampleRecordLoadErrorBinding inflate = SampleRecordLoadErrorBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SampleRecordLoadErrorBinding sampleRecordLoadErrorBinding = this.binding;
        if (sampleRecordLoadErrorBinding != null) {
            SampleFragment sampleFragment = this;
            // The listener captures this fragment, so the parent is resolved at click time rather
            // than when the view is created.
            sampleRecordLoadErrorBinding.loadError.tryAgain.setOnClickListener(clicked -> handleClick$lambda$0(sampleFragment, clicked));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
