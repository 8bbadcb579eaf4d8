/*
 * Shows a two-column grid of practice types passed in the fragment arguments, and opens the
 * practice list activity for a tapped type. onCreateView inflates and stores the binding.
 * onViewCreated, which runs after it, reads that binding to set the grid layout, the spacing
 * decoration and the adapter. Missing arguments or a null list yield an empty grid rather than an
 * error.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DrumPracticeTypesBinding;
import app.course.HiltBaseFragment;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import com.garlavio.data.PracticeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.PracticeTypeAdapter;

import java.util.ArrayList;

public final class PracticeTypeFragment extends HiltBaseFragment {
    public DrumPracticeTypesBinding binding;

    public PracticeTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false; the fragment framework attaches the returned root to the
        // container.
        DrumPracticeTypesBinding inflated = DrumPracticeTypesBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;

        DrumPracticeTypesBinding nonNull = binding;
        if (nonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNull = null;
        }
        return nonNull.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        DrumPracticeTypesBinding nonNull = binding;
        if (nonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNull = null;
        }
        // The span count of 2 must match the 2 hard-coded in GridSpacingDecoration, which picks
        // the column by position parity.
        nonNull.recyclerList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        nonNull = binding;
        if (nonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNull = null;
        }
        nonNull.recyclerList.addItemDecoration(new GridSpacingDecoration());

        ArrayList<PracticeType> list = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A null result here, like missing arguments, falls back to an empty list when the
            // adapter is built.
            list = ContextUtilsKt.getParcelableArrayListCompat(arguments, "type_list", PracticeType.class);
        }

        nonNull = binding;
        if (nonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNull = null;
        }
        PracticeTypeAdapter adapter = new PracticeTypeAdapter(list == null ? new ArrayList<>() : list, new TypeClickAction());
        nonNull.recyclerList.setAdapter(adapter);
    }

    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Both gaps are converted to pixels once, when the decoration is created.
         */
        public final int horizontalSpacing = DimensionUtilsKt.dpToPx(16);
        public final int verticalSpacing = DimensionUtilsKt.dpToPx(12);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(outRect, view, parent, state);

            outRect.bottom = verticalSpacing;
            int index = parent.getChildAdapterPosition(view);
            // The first row gets extra top space; each column takes the full gap outside and half inside.
            if (index < 2) {
                outRect.top = DimensionUtilsKt.dpToPx(28);
            }
            // Example: position 0 gets top 28dp, left 16dp and right 8dp; position 3 gets left 8dp
            // and right 16dp, so the two inner halves add up to a 16dp gutter equal to the outer
            // edges. A view with no adapter position (-1) gets the first-row top gap and falls
            // into the right-column branch, since -1 % 2 is -1.
            if (index % 2 == 0) {
                outRect.left = horizontalSpacing;
                outRect.right = outRect.left / 2;
            } else {
                outRect.right = horizontalSpacing;
                outRect.left = outRect.right / 2;
            }
        }
    }

    /**
     * Passed to PracticeTypeAdapter as a one-argument Kotlin function; invoke forwards the tapped
     * type to onTypeClick.
     */
    private final class TypeClickAction extends Lambda<Unit> implements Function1<PracticeType, Unit> {
        public TypeClickAction() {
            super(1);
        }

        public void onTypeClick(PracticeType type) {
            Intrinsics.checkNotNullParameter(type, "it");
            DrumBasicPracticeListActivity.Companion companion = DrumBasicPracticeListActivity.Companion;
            Context context = getContext();
            // When getContext returns null the tap is dropped instead of launching the activity.
            if (context == null) {
                return;
            }
            companion.from(context).withPracticeType(type).start();
        }

        @Override
        public Unit invoke(PracticeType practiceType) {
            onTypeClick(practiceType);
            return Unit.INSTANCE;
        }
    }
}
