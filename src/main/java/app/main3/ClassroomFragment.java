/*
 * Builds the classroom tab page: it inflates its binding, puts the classroom title and a metronome
 * shortcut in the title bar, and embeds a CourseRecommendFragment as a child. onCreateView sets
 * the binding that onViewCreated reads, so that lifecycle order is required.
 */
package app.main3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.MusicProductionClassroomBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.medo.pages.CourseRecommendFragment;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ClassroomFragment extends HiltFragment {
    /**
     * Set in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    public MusicProductionClassroomBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MusicProductionClassroomBinding binding = MusicProductionClassroomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MusicProductionClassroomBinding it = binding;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        it.title.titleText.setText(getString(R.string.classroom));
        MusicProductionClassroomBinding it2 = binding;
        if (it2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it2 = null;
        }
        ViewGroup container = it2.title.titleMenuLayout;
        // Metronome shortcut in the title bar
        ImageView icon = new ImageView(requireContext());
        // Only right padding, 12 dp converted to pixels for the screen density.
        icon.setPadding(0, 0, DimensionUtilsKt.dpToPx(12), 0);
        icon.setImageResource(R.drawable.ic_songs_metronome);
        // Each tap starts MetronomeActivity, then reports the click to the Sensors analytics
        // helper.
        icon.setOnClickListener(view2 -> {
            startActivity(new Intent(getActivity(), MetronomeActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
        });
        container.addView(icon);

        // replace clears whatever R.id.container already holds, so a repeated onViewCreated swaps
        // in a new list instead of stacking copies.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = new CourseRecommendFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_need_padding_top", true);
        fragment.setArguments(args);
        Unit unit = Unit.INSTANCE;
        // commitAllowingStateLoss does not throw after state is saved, but the change may then be
        // lost on restore.
        transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
