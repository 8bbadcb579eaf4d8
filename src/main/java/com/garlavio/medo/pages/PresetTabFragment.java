/*
 * Shows four gesture settings pages in a ViewPager2 under a Material TabLayout whose tabs are
 * custom YYButton views. All setup happens in onViewCreated and only when the arguments carry a
 * non-empty "type" string; otherwise the layout is inflated but no listener, adapter or mediator
 * is set. With a type, a selection listener restyles tabs as they change, the pager adapter builds
 * one PresetSynthSettingsFragment2 per entry of tabs, and a TabLayoutMediator creates each tab's
 * button and draws the first as selected. The tabs list drives the page count, the button labels
 * and the per-page "type" argument together.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.PresetSynthSettingsViewModel;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import adapter.BasePageAdapter;
import app.binding.PresetSynthGestureBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;

public final class PresetTabFragment extends HiltFragmentBaseC {
    public PresetSynthGestureBinding binding;
    /**
     * Kotlin Lazy delegate: the PresetSynthSettingsViewModel is created from the store, extras and
     * factory providers on first access, not at construction.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PresetSynthSettingsViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Four entries give four pages; an entry's index is both its tab position and its page
     * position, and its text is the button label and the page's "type" argument.
     */
    public final List<String> tabs = CollectionsKt.listOf(new String[]{"PRESS", "RADIATE", "TILT", "MOVE"});

    /**
     * Lets the anonymous tab listener restyle a tab through the private updateTabCustomView.
     */
    public static final void access$refreshTab(PresetTabFragment presetTabFragment, TabLayout.Tab tab, boolean selected) {
        presetTabFragment.updateTabCustomView(tab, selected);
    }

    /**
     * Builds a wrap-content button with 10dp padding on every side and 13sp text labelled
     * tabs.get(position); position must lie in 0..3 or get throws. A null tab leaves the button
     * unused.
     */
    private final void createTabView(TabLayout.Tab tab, int position) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        YYButton button = new YYButton(requireContext);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setText(this.tabs.get(position));
        button.setPadding(DimensionUtilsKt.dpToPx(10), DimensionUtilsKt.dpToPx(10), DimensionUtilsKt.dpToPx(10), DimensionUtilsKt.dpToPx(10));
        button.setTextSize(13.0f);
        if (tab != null) {
            tab.setCustomView(button);
        }
    }

    /**
     * Mediator callback, run once per tab at attach time. Only position 0 is drawn selected,
     * matching the pager's default current item of 0.
     */
    public static final void onTabConfigured(PresetTabFragment presetTabFragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(presetTabFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        presetTabFragment.createTabView(tab, position);
        presetTabFragment.updateTabCustomView(tab, position == 0);
    }

    private final void updateTabCustomView(TabLayout.Tab tab, boolean selected) {
        // The cast expects the YYButton set by createTabView; a tab with no custom view is left
        // alone.
        YYButton button = tab == null ? null : (YYButton) tab.getCustomView();
        if (button != null) {
            // Both branches return when getContext is null (fragment detached), so no styling
            // happens then and the requireContext call below does not throw.
            Context context = getContext();
            if (selected) {
                if (context == null) {
                    return;
                }
            } else if (context == null) {
                return;
            }
            // Example: selected gives a button2 background, text_1 text and applyFontTo;
            // unselected gives a transparent background, text_4 text and refreshFontOf.
            button.setYYBackgroundNormalColor(context.getColor(selected ? R.color.button2 : R.color.transparent));
            button.setTextColor(requireContext().getColor(selected ? R.color.text_1 : R.color.text_4));
            if (selected) {
                ContextUtilsKt.applyFontTo(button);
            } else {
                ContextUtilsKt.refreshFontOf(button);
            }
        }
    }

    public final List<String> getTabs() {
        return this.tabs;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the root's layout params from XML are not resolved against
        // the container.
        PresetSynthGestureBinding inflate = PresetSynthGestureBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // TextUtils.isEmpty treats null as empty, so missing arguments, a missing "type" and an
        // empty "type" all skip the setup below.
        if (!TextUtils.isEmpty(arguments == null ? null : arguments.getString("type"))) {
            PresetSynthGestureBinding presetSynthGestureBinding = this.binding;
            if (presetSynthGestureBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            presetSynthGestureBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    PresetTabFragment.access$refreshTab(PresetTabFragment.this, tab, true);
                    // Reports the selected tab to the analytics helper after the restyle.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    PresetTabFragment.access$refreshTab(PresetTabFragment.this, tab, false);
                }
            });
            PresetSynthGestureBinding presetSynthGestureBinding2 = this.binding;
            if (presetSynthGestureBinding2 != null) {
                presetSynthGestureBinding2.pages.setAdapter(new BasePageAdapter(this) {

                    @Override
                    public int getItemCount() {
                        return PresetTabFragment.this.getTabs().size();
                    }

                    @Override
                    public Fragment createFragment(int position) {
                        // Example: position 2 gives "TILT", which the new page receives as its
                        // "type" argument.
                        String str = PresetTabFragment.this.getTabs().get(position);
                        PresetSynthSettingsFragment2 presetSynthSettingsFragment2 = new PresetSynthSettingsFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", str);
                        presetSynthSettingsFragment2.setArguments(bundle);
                        return presetSynthSettingsFragment2;
                    }
                });
                PresetSynthGestureBinding presetSynthGestureBinding3 = this.binding;
                if (presetSynthGestureBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout tabLayout = presetSynthGestureBinding3.tabs;
                PresetSynthGestureBinding presetSynthGestureBinding4 = this.binding;
                if (presetSynthGestureBinding4 != null) {
                    // Must come after setAdapter: TabLayoutMediator.attach throws
                    // IllegalStateException if the pager has no adapter yet.
                    new TabLayoutMediator(tabLayout, presetSynthGestureBinding4.pages, (tab, position) -> onTabConfigured(this, tab, position)).attach();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
