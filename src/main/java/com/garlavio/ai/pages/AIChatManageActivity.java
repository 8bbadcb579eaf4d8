/*
 * Hosts the saved question-and-answer web page and lets the title bar's menu text switch a manage
 * mode on that page. onCreate wires the back and menu buttons. It then either reuses a WebFragment
 * restored in the container or adds a new one for WebUrls' manage address, and keeps it in
 * fragment. Each menu click sets the label, sends an onManageClick message to the page through
 * that fragment, and only then flips manageMode, so all three steps read the same old flag value.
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

import app.binding.AiChatManageBinding;

import org.json.JSONException;
import org.json.JSONObject;

public final class AIChatManageActivity extends Hilt_AIChatManageActivity {
    public static final int DEFAULT_SPACING = 8;
    public static final Companion companion = new Companion(null);

    public AiChatManageBinding binding;

    /**
     * False until the first menu click. It records whether the page is in manage mode and decides
     * both the next label and the value sent to the page.
     */
    public boolean manageMode;
    public WebFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AiChatManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.titleText.setText(getString(R.string.ai_saved_q_a));
        binding.titleLayout.backButton.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Example from a fresh start: manageMode is false, so the label becomes done, the page
        // receives {rc:1, data:{value:"manage"}} and manageMode turns true. The next click sets
        // the label back to manage, sends value "done" and clears the flag.
        binding.titleLayout.menuText.setOnClickListener(view -> {
            try {
                if (manageMode) {
                    binding.titleLayout.menuText.setText(R.string.manage);
                } else {
                    binding.titleLayout.menuText.setText(R.string.done);
                }

                // notify the web page
                var msg = new JSONObject();
                msg.put("rc", 1);

                var data = new JSONObject();
                data.put("value", manageMode ? "done" : "manage");
                msg.put("data", data);

                // Both onCreate paths below assign fragment, so this check skips the call only
                // while it is still null.
                if (fragment != null) {
                    fragment.callJsMethod("onManageClick", msg);
                }

                manageMode = !manageMode;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } catch (JSONException exception) {
                // JSONException is checked and this lambda cannot declare it, so rethrow passes it
                // on without wrapping it.
                throw rethrow(exception);
            }
        });

        // After recreation the fragment manager has already put the old fragment back in the
        // container, so it is looked up by the container's id.
        var restored = getSupportFragmentManager().findFragmentById(binding.container.getId());
        if (restored instanceof WebFragment) {
            // Reuse the page restored with the activity instead of stacking a new one.
            fragment = (WebFragment) restored;
            return;
        }
        var webFragment = new WebFragment();
        var args = new Bundle();
        args.putString("url", WebUrls.INSTANCE.getAiChatManageUrl());
        webFragment.setArguments(args);
        fragment = webFragment;
        getSupportFragmentManager().beginTransaction()
                .add(binding.container.getId(), webFragment)
                .commit();
    }

    // Rethrows a checked exception unwrapped.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that branch as ending.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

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
                // Same shape as AIChatActivity's launcher: the entrance_name extra is whatever
                // entranceName holds, null if it was never set.
                var intent = new Intent(context, AIChatManageActivity.class);
                intent.putExtra("entrance_name", entranceName);
                return intent;
            }

            public final void launch() {
                context.startActivity(buildIntent());
            }
        }
    }
}
