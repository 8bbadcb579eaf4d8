/*
 * Shows the song history screen: a title bar with a back button above a container that holds a
 * SongsHistoryFragment. Callers build the launch intent through the companion's IntentBuilder,
 * which carries an optional entrance name as an extra. onCreate inflates the view binding, stores
 * it in the binding field and sets it as the content view. It then wires the title and back button
 * through the binding, and adds the fragment only on a first create.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.binding.DrumSongsHistoryBinding;

import com.garlavio.doriff.R;
import com.garlavio.songs.pages.SongsHistoryFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DrumSongsHistoryActivity extends Hilt_DrumSongsHistoryActivity {
    /**
     * Assigned in onCreate from the inflated layout; every later view access in onCreate goes
     * through this field.
     */
    public DrumSongsHistoryBinding binding;
    // Compose stability flag.
    public static final int $stable = 8;
    public static final Companion companion = new Companion();

    /**
     * Static shortcut to the companion, so Java callers can write
     * DrumSongsHistoryActivity.createBuilder(context).
     */
    public static final Companion.IntentBuilder createBuilder(Context context) {
        return companion.createBuilder(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public final IntentBuilder createBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        public static final class IntentBuilder {
            public final Context context;
            /**
             * Optional; buildIntent writes it under the key entrance_name whether or not the
             * caller assigned it.
             */
            public String entranceName;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent buildIntent() {
                // Explicit intent naming this activity class, so no intent filter is needed to
                // resolve it.
                Intent intent = new Intent(this.context, DrumSongsHistoryActivity.class);
                intent.putExtra("entrance_name", entranceName);
                return intent;
            }

            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }
    }

    /**
     * Runs the normal back navigation first, then reports the click view to the Sensors Data
     * auto-track helper.
     */
    public static final void onBackClick(DrumSongsHistoryActivity drumSongsHistoryActivity, View view) {
        drumSongsHistoryActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        // The inflater comes from this activity, so the layout is inflated with the activity's
        // theme.
        DrumSongsHistoryBinding drumSongsHistoryBindingInflate = DrumSongsHistoryBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(drumSongsHistoryBindingInflate, "inflate(...)");
        this.binding = drumSongsHistoryBindingInflate;
        if (drumSongsHistoryBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumSongsHistoryBindingInflate = null;
        }
        setContentView(drumSongsHistoryBindingInflate.getRoot());
        DrumSongsHistoryBinding drumSongsHistoryBinding = this.binding;
        if (drumSongsHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumSongsHistoryBinding = null;
        }
        drumSongsHistoryBinding.title.getRoot().setTitleText(R.string.history);
        DrumSongsHistoryBinding drumSongsHistoryBinding2 = this.binding;
        if (drumSongsHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumSongsHistoryBinding2 = null;
        }
        drumSongsHistoryBinding2.title.back.setOnClickListener(view -> onBackClick(this, view));
        // The fragment is added only on a fresh create; after recreation with a saved bundle
        // the fragment manager restores the existing one.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The container id lives in the layout set by setContentView above, so the content
            // view must be in place before this transaction runs.
            transaction.add(R.id.songs_layout, new SongsHistoryFragment());
            transaction.commit();
        }
    }
}
