/*
 * Shows the OTG connection guide screen. Callers start it through
 * companion.createBuilder(context).launch(), optionally setting an entrance name carried as an
 * intent extra. onCreate inflates the view binding, keeps it in the binding field and sets it as
 * the content view. It then blanks the title subtitle and connects the back button.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.OtgConnectGuideBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OTGConnectGuideActivity extends Hilt_OTGConnectGuideActivity {
    /**
     * Filled in onCreate; later steps there read the views back through it.
     */
    public OtgConnectGuideBinding binding;
    // Compose stability flag.
    public static final int $stable = 8;
    /**
     * No static createBuilder shortcut exists on this class, so Java callers go through this
     * field.
     */
    public static final Companion companion = new Companion();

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
             * Optional; written to the intent under entrance_name whether or not it was set.
             */
            public String entranceName;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, OTGConnectGuideActivity.class);
                intent.putExtra("entrance_name", entranceName);
                return intent;
            }

            /**
             * Same as buildIntent followed by startActivity on the builder's context; no flags are
             * added.
             */
            public final void launch() {
                this.context.startActivity(buildIntent());
            }
        }
    }

    /**
     * Back navigation runs before the click is reported to the Sensors Data auto-track helper.
     */
    public static final void onBackClick(OTGConnectGuideActivity activity, View view) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        // getLayoutInflater uses this activity's inflater, so the activity's theme applies to the
        // layout.
        OtgConnectGuideBinding otgConnectGuideBindingInflate = OtgConnectGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(otgConnectGuideBindingInflate, "inflate(...)");
        this.binding = otgConnectGuideBindingInflate;
        OtgConnectGuideBinding otgConnectGuideBinding = null;
        if (otgConnectGuideBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            otgConnectGuideBindingInflate = null;
        }
        setContentView(otgConnectGuideBindingInflate.getRoot());
        OtgConnectGuideBinding otgConnectGuideBinding2 = this.binding;
        if (otgConnectGuideBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            otgConnectGuideBinding2 = null;
        }
        // Sets the subtitle to an empty string, so the title bar shows no subtitle text on this
        // screen.
        otgConnectGuideBinding2.titleLayout.subtitle.setText("");
        OtgConnectGuideBinding otgConnectGuideBinding3 = this.binding;
        if (otgConnectGuideBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            otgConnectGuideBinding = otgConnectGuideBinding3;
        }
        // The lambda captures this activity and forwards to the static handler.
        otgConnectGuideBinding.titleLayout.back.setOnClickListener(view -> onBackClick(this, view));
    }
}
