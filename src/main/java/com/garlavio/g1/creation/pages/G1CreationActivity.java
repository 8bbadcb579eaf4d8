/*
 * Creations screen that inflates its binding, titles itself, fills the view_pager container with a
 * SortTypeFragment for difficulty level 2, and wires a create button. A click logs a
 * SongCreationStart event and opens a basic-info editor for the same level.
 * SmartDeviceState.isFlowKey decides which editor is opened. onCreate must assign the binding
 * before setupViews runs, because every binding read passes through a check that throws while the
 * field is null.
 */
package com.garlavio.g1.creation.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.G1CreationBinding;
import app.binding.IconTextBinding;
import app.config.SmartDeviceState;
import app.creation.hilt.SortTypeFragment;

import analytics.AnalyticsTracker;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.songs.pages.FKCreationBasicInfoEditActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class G1CreationActivity extends Hilt_G1CreationActivity {
    /**
     * Two title string ids, beginner then free play, in that order.
     */
    public final List<Integer> titleIds;
    public G1CreationBinding binding;

    public G1CreationActivity() {
        List<Integer> list = CollectionsKt.listOf(new Integer[]{Integer.valueOf((int) R.string.beginner), Integer.valueOf((int) R.string.free_play)});
        this.titleIds = list;
    }

    private final void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new SortTypeFragment();
        Bundle bundle = new Bundle();
        // This is the same key and value the create button sends to both editor activities, so the
        // fragment and the editor work on level 2.
        bundle.putInt("difficulty_level", 2);
        fragment.setArguments(bundle);
        Unit unit = Unit.INSTANCE;
        // replace removes any fragment already in the view_pager container, so a repeated call
        // does not stack copies. commit is asynchronous and is applied after this method returns.
        transaction.replace(R.id.view_pager, fragment).commit();
    }

    private final void setupViews() {
        G1CreationBinding binding1 = this.binding;
        G1CreationBinding binding = null;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        binding1.create.icon.setImageResource(R.drawable.ic_add4);
        showFragment();
        G1CreationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding2;
        }
        IconTextBinding iconTextBinding = binding.create;
        iconTextBinding.text.setText(getString(R.string.start_to_create));
        // The listener goes on the icon-text item's root, so a tap anywhere on the item starts
        // creation, not just a tap on its text.
        iconTextBinding.getRoot().setOnClickListener(view -> onStartCreateClick(this, view));
    }

    /**
     * Called from the click lambda with the activity passed explicitly. It logs the event first,
     * then launches an editor, and reports the click to the auto-track helper last.
     */
    public static final void onStartCreateClick(G1CreationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "start_create");
        Unit unit = Unit.INSTANCE;
        // Bit 4 of the mask selects the default for the boolean argument, so the false written
        // here is not the value used.
        AnalyticsTracker.logEvent$default(tracker, "SongCreationStart", bundle, false, 4, null);
        // Both branches send difficulty_level 2; only the target activity differs.
        if (SmartDeviceState.INSTANCE.isFlowKey()) {
            this$0.startActivity(new Intent(this$0, FKCreationBasicInfoEditActivity.class).putExtra("difficulty_level", 2));
        } else {
            this$0.startActivity(new Intent(this$0, G1CreationBasicInfoEditActivity.class).putExtra("difficulty_level", 2));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G1CreationBinding inflate = G1CreationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        G1CreationBinding binding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        G1CreationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding2;
        }
        binding.title.titleText.setText(getString(R.string.creations));
        // setupViews reads this.binding again, so it has to run after the assignment above.
        setupViews();
    }
}
