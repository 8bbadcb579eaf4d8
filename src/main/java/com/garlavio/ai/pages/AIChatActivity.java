/*
 * Shows an AI coaching chat as a web page inside this activity. onCreate inflates AiChatBinding,
 * wires the title bar's back and menu buttons, and hosts a WebFragment loaded with WebUrls' chat
 * address in the content container. The menu button opens AIChatManageActivity through that
 * class's Companion launcher. The nested Launcher lets other code start this screen the same way,
 * with an optional entrance name extra.
 */
package com.garlavio.ai.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.WebUrls;

import com.garlavio.base.page.WebFragment;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.binding.AiChatBinding;

public final class AIChatActivity extends Hilt_AIChatActivity {
    public static final int DEFAULT_SPACING = 8;

    public static final Companion companion = new Companion(null);

    public AiChatBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.titleText.setText(getString(R.string.ai_coaching));
        // Each click handler does its own work first and then passes the view to SensorsData for
        // click tracking.
        binding.titleBar.titleBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.titleBar.menu.setOnClickListener(view -> {
            // No entrance name is set on this launcher, so the started intent carries a null
            // entrance_name extra.
            AIChatManageActivity.companion.newLauncher(this).launch();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        var webFragment = new WebFragment();
        var args = new Bundle();
        // The chat address reaches the fragment only through its arguments Bundle, under the "url"
        // key.
        args.putString("url", WebUrls.INSTANCE.getAiChatUrl());
        webFragment.setArguments(args);
        // The fragment is added only on the first onCreate, not on recreation with a saved state,
        // and goes into binding.content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.content.getId(), webFragment)
                    .commit();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh Launcher on each call; set entranceName on it before launch() to pass
         * one along.
         */
        public final Launcher newLauncher(Context context) {
            return new Launcher(context);
        }

        public static final class Launcher {
            public final Context context;
            public String entranceName;

            public Launcher(Context context) {
                this.context = context;
            }

            public final Intent buildIntent() {
                var intent = new Intent(context, AIChatActivity.class);
                intent.putExtra("entrance_name", entranceName);
                return intent;
            }

            public final void launch() {
                // The Context should be an Activity, because buildIntent adds no
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
                // other contexts.
                context.startActivity(buildIntent());
            }
        }
    }
}
