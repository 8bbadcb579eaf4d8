/*
 * Shows instrument categories as a row of buttons above a pager that cannot be swiped, with one
 * page per category. onCreateView inflates the binding; onViewCreated then calls setupTabs, which
 * tags each category button, sets click listeners and installs the pager adapter, and after that
 * calls selectCategory to highlight the current category. Buttons and pages are linked only
 * through the categories list: a button's tag is a category string, and the page index is that
 * string's position in the list. Every binding read throws while binding is null, so setupTabs and
 * selectCategory must run after onCreateView.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.MedoPresetBinding;
import app.ext.ContextUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstrumentTabsFragment extends BaseTabsFragment {
    public MedoPresetBinding binding;
    /**
     * Fixed order of the five categories: indices 0 to 4 match the five buttons and the pager
     * positions.
     */
    public final List categories = CollectionsKt.listOf(new String[]{"DRUM", "BASS", "CHORD", "LEAD", "SAMPLE"});
    /**
     * Starts as DRUM and follows every selection; onViewCreated reselects it when the view is
     * rebuilt.
     */
    public String currentCategory = (String) categories.get(0);

    // Accessor used by the pager adapter.
    public static final List getCategories(InstrumentTabsFragment fragment) {
        return fragment.categories;
    }

    /**
     * Click handler: the clicked view's tag, set in setupTabs, names the category to select; the
     * click is then reported to the auto-tracking helper.
     */
    public static final void setupTabs$lambda$3$lambda$1(InstrumentTabsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectCategory(it.getTag().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * The tags are assigned before the listeners are attached, because each listener reads its
     * button's tag on click.
     */
    public final void setupTabs() {
        MedoPresetBinding medoPresetBinding = binding;
        MedoPresetBinding medoPresetBinding2 = null;
        if (medoPresetBinding == null) {
            // Throws UninitializedPropertyAccessException, so the assignment after it never runs;
            // the same pattern guards every binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding = null;
        }
        medoPresetBinding.drumButton.setTag(categories.get(0));

        MedoPresetBinding medoPresetBinding3 = binding;
        if (medoPresetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding3 = null;
        }
        medoPresetBinding3.bassButton.setTag(categories.get(1));

        MedoPresetBinding medoPresetBinding4 = binding;
        if (medoPresetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding4 = null;
        }
        medoPresetBinding4.chordButton.setTag(categories.get(2));

        MedoPresetBinding medoPresetBinding5 = binding;
        if (medoPresetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding5 = null;
        }
        medoPresetBinding5.leadButton.setTag(categories.get(3));

        MedoPresetBinding medoPresetBinding6 = binding;
        if (medoPresetBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding6 = null;
        }
        medoPresetBinding6.sampleButton.setTag(categories.get(4));

        MedoPresetBinding medoPresetBinding7 = binding;
        if (medoPresetBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding7 = null;
        }
        ViewGroup categories2 = medoPresetBinding7.categories;
        Intrinsics.checkNotNullExpressionValue(categories2, "categories");
        int childCount = categories2.getChildCount();
        // Only YYButton children of the category row get listeners; other children are left alone.
        for (int index = 0; index < childCount; index++) {
            View child = categories2.getChildAt(index);
            if (child instanceof YYButton) {
                InstrumentTabsFragment fragment = this;
                child.setOnClickListener(view -> setupTabs$lambda$3$lambda$1(fragment, view));
            }
        }

        MedoPresetBinding medoPresetBinding8 = binding;
        if (medoPresetBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding8 = null;
        }

        // Swiping is off, so the page changes only through selectCategory.
        medoPresetBinding8.viewPager.setUserInputEnabled(false);

        MedoPresetBinding medoPresetBinding9 = binding;
        if (medoPresetBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            medoPresetBinding2 = medoPresetBinding9;
        }
        // FragmentStateAdapter creates pages on demand by position; the adapter is attached to
        // this fragment, so the pages are child fragments.
        medoPresetBinding2.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Each page gets a new MedoLibraryFragment2 with its category in the arguments
                // under key category; for example, position 2 gets CHORD.
                Fragment fragment = new MedoLibraryFragment2();
                InstrumentTabsFragment owner = InstrumentTabsFragment.this;
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(
                        bundle,
                        "category",
                        (String) InstrumentTabsFragment.getCategories(owner).get(position)
                );
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // The page count follows the list size, which is 5 here.
                return InstrumentTabsFragment.getCategories(InstrumentTabsFragment.this).size();
            }
        });
    }

    /**
     * Styles the button whose tag matches str as selected and the others as unselected, then moves
     * the pager to str's index. If getContext returns null while a button is being styled, the
     * method returns at once, leaving the later buttons as they were and the pager unmoved.
     */
    public final void selectCategory(String str) {
        this.currentCategory = str;
        MedoPresetBinding medoPresetBinding = this.binding;
        MedoPresetBinding medoPresetBinding2 = null;
        if (medoPresetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBinding = null;
        }
        ViewGroup categories = medoPresetBinding.categories;
        Intrinsics.checkNotNullExpressionValue(categories, "categories");
        int childCount = categories.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = categories.getChildAt(index);
            if (child instanceof YYButton) {
                YYButton button = (YYButton) child;
                // areEqual compares with equals, so a tag matches by string value.
                if (Intrinsics.areEqual(button.getTag(), str)) {
                    Context context = getContext();
                    if (context != null) {
                        // Selected look: theme4 background and text_1 text, then applyFontTo.
                        button.setYYBackgroundNormalColor(context.getColor(R.color.theme4));
                        Context context2 = getContext();
                        if (context2 != null) {
                            button.setTextColor(context2.getColor(R.color.text_1));
                            ContextUtilsKt.applyFontTo((TextView) child);
                            continue;
                        }
                    }
                } else {
                    // Unselected buttons get a background color value of 0, text_4 text and
                    // refreshFontOf.
                    button.setYYBackgroundNormalColor(0);
                    Context context3 = getContext();
                    if (context3 != null) {
                        button.setTextColor(context3.getColor(R.color.text_4));
                        ContextUtilsKt.refreshFontOf((TextView) child);
                        continue;
                    }
                }
                return;
            }
        }
        MedoPresetBinding medoPresetBinding3 = this.binding;
        if (medoPresetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            medoPresetBinding2 = medoPresetBinding3;
        }
        // BASS moves to page 1; a string not in the list gives indexOf -1.
        medoPresetBinding2.viewPager.setCurrentItem(this.categories.indexOf(str));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is inflated without attaching it to the container; the fragment manager adds
        // the returned view.
        MedoPresetBinding medoPresetBindingInflate = MedoPresetBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(medoPresetBindingInflate, "inflate(...)");
        this.binding = medoPresetBindingInflate;
        if (medoPresetBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            medoPresetBindingInflate = null;
        }
        return medoPresetBindingInflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The tags must exist before selectCategory matches buttons against them, so setupTabs
        // runs first.
        setupTabs();
        selectCategory(this.currentCategory);
    }
}
