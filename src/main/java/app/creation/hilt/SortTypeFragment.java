/*
 * Shows one toggle button per sort type above a ViewPager2 of CreationListFragment pages and keeps
 * the two in step. Once the view exists, setupSortButtons builds the buttons from sortTypes and
 * tags each with its index. It installs a pager adapter that gives each page its sort type plus
 * the difficulty level from this fragment's arguments, then selects index 0. A click goes through
 * onSortButtonClick to selectSortType, which restyles every button by comparing its tag with the
 * index and then moves the pager to that page.
 */
package app.creation.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.G1CreationPlayTypeBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.g1.creation.pages.CreationListFragment;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;

public final class SortTypeFragment extends HiltTrackedFragment {
    /**
     * Set in onCreateView. Any use before that throws through the uninitialized-property check.
     */
    public G1CreationPlayTypeBinding binding;
    /**
     * List order fixes page order: index 0 is TIME and index 1 is STATUS. That index is also each
     * button's tag and its pager position.
     */
    public final List<String> sortTypes = CollectionsKt.mutableListOf(new String[]{"TIME", "STATUS"});

    /**
     * Static accessor that the anonymous pager adapter uses to read this list for a given
     * position.
     */
    public static final List getSortTypes(SortTypeFragment fragment) {
        return fragment.sortTypes;
    }

    /**
     * Selection runs before click tracking, so a failure in selectSortType means the click is
     * never reported.
     */
    public static final void onSortButtonClick(SortTypeFragment owner, int index, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.selectSortType(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requires the binding from onCreateView, and index must be an existing pager position.
     */
    public final void selectSortType(int index) {
        G1CreationPlayTypeBinding g1CreationPlayTypeBinding = this.binding;
        if (g1CreationPlayTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1CreationPlayTypeBinding = null;
        }
        LinearLayout linearLayout = g1CreationPlayTypeBinding.sortTypeLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "sortTypeLayout");
        // Only YYButton children take part; other views in the layout are left untouched.
        Iterator it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            View next = (View) it.next();
            if (next instanceof YYButton) {
                YYButton button = (YYButton) next;
                // Tags are boxed Integers compared with equals, so index 1 matches the tag
                // Integer.valueOf(1) by value.
                if (Intrinsics.areEqual(button.getTag(), Integer.valueOf(index))) {
                    Context context = getContext();
                    // If the fragment loses its context mid-loop, this returns early. The
                    // remaining buttons keep their old look and the pager does not move.
                    if (context == null) {
                        return;
                    }
                    button.setYYBackgroundNormalColor(context.getColor(R.color.theme4));
                    button.setTextColor(requireContext().getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo((TextView) next);
                } else {
                    // Zero is a fully transparent color, so unselected buttons show no fill.
                    button.setYYBackgroundNormalColor(0);
                    button.setTextColor(requireContext().getColor(R.color.text_4));
                    ContextUtilsKt.refreshFontOf((TextView) next);
                }
            }
        }
        G1CreationPlayTypeBinding g1CreationPlayTypeBinding2 = this.binding;
        if (g1CreationPlayTypeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1CreationPlayTypeBinding2 = null;
        }
        // The page changes only here, because swiping is turned off in setupSortButtons.
        g1CreationPlayTypeBinding2.viewPager.setCurrentItem(index);
    }

    private final void setupSortButtons() {
        int difficultyLevel;
        int size = this.sortTypes.size();
        for (int i = 0; i < size; i++) {
            String str = this.sortTypes.get(i);
            Context context = getContext();
            // Without a context, no further buttons are added and the adapter is never set, which
            // leaves the pager empty.
            if (context == null) {
                return;
            }
            YYButton button = new YYButton(context);
            // selectSortType later matches this tag against the selected index.
            button.setTag(Integer.valueOf(i));
            // TIME maps to R.string.time and STATUS to R.string.type. Any other value falls back
            // to R.string.time.
            button.setText(getString(Intrinsics.areEqual(str, "TIME") ? R.string.time : Intrinsics.areEqual(str, "STATUS") ? R.string.type : R.string.time));
            button.setTextSize(16.0f);
            button.setPadding(DimensionUtilsKt.dpToPx(12), 0, DimensionUtilsKt.dpToPx(12), 0);
            button.setYYRadius(DimensionUtilsKt.dpToPx(14));
            int index = i;
            button.setOnClickListener(view -> onSortButtonClick(this, index, view));
            // 17 is Gravity.CENTER.
            button.setGravity(17);
            G1CreationPlayTypeBinding g1CreationPlayTypeBinding = this.binding;
            if (g1CreationPlayTypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1CreationPlayTypeBinding = null;
            }
            LinearLayout linearLayout = g1CreationPlayTypeBinding.sortTypeLayout;
            // -2 is a WRAP_CONTENT width; the height is fixed at 28dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, DimensionUtilsKt.dpToPx(28));
            // Every button after the first gets a 2dp start margin, so buttons are spaced apart
            // with no leading gap.
            if (i != 0) {
                layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(2));
            }
            linearLayout.addView(button, layoutParams);
        }
        Bundle arguments = getArguments();
        // With no arguments bundle the level defaults to 1. A bundle that lacks the key yields 0
        // from getInt.
        if (arguments != null) {
            difficultyLevel = arguments.getInt("difficulty_level");
        } else {
            difficultyLevel = 1;
        }
        G1CreationPlayTypeBinding g1CreationPlayTypeBinding2 = this.binding;
        if (g1CreationPlayTypeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1CreationPlayTypeBinding2 = null;
        }
        // Swiping is disabled so the visible page can change only through the buttons.
        g1CreationPlayTypeBinding2.viewPager.setUserInputEnabled(false);
        G1CreationPlayTypeBinding g1CreationPlayTypeBinding3 = this.binding;
        if (g1CreationPlayTypeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1CreationPlayTypeBinding3 = null;
        }
        // FragmentStateAdapter(this) ties the page fragments to this fragment's child fragment
        // manager and lifecycle.
        g1CreationPlayTypeBinding3.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Fragment creationListFragment = new CreationListFragment();
                Bundle bundle = new Bundle();
                // Position 0 gets sort_type TIME and position 1 gets STATUS.
                bundle.putString("sort_type", (String) SortTypeFragment.getSortTypes(SortTypeFragment.this).get(position));
                bundle.putInt("difficulty_level", difficultyLevel);
                creationListFragment.setArguments(bundle);
                return creationListFragment;
            }

            @Override
            public int getItemCount() {
                // Fixed at 2 to match sortTypes. A larger count would make the list lookup in
                // createFragment fail for positions past the end of the list.
                return 2;
            }
        });
        // Starts on TIME so the button styling and the shown page agree on first display.
        selectSortType(0);
    }

    private final void setupViews() {
        setupSortButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        G1CreationPlayTypeBinding inflate = G1CreationPlayTypeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // super runs first and triggers the base class's view-created tracking. The buttons and
        // pager are then built on the fresh binding.
        setupViews();
    }
}
