/*
 * Hosts a three-page sample flow in one container. It inflates and binds the layout, reads a track
 * id, an audio path and a track from the intent, and replaces the container's fragment whenever
 * the view model's current page changes. System back presses and the title bar's back button go
 * through one callback. When the view model reports unsaved changes, that callback asks for
 * confirmation with the discard dialog listeners. On a fresh start, the intent extras pick the
 * first page.
 */
package com.garlavio.medo.studio.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.LayoutBinding;

import com.garlavio.data.SongTrack;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;

import ui2.ConfirmDialog;

import kotlin.Unit;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ext.ContextUtilsKt;

import app.binding.TitleBarBinding3;

public final class SampleRecordActivity extends Hilt_SampleRecordActivity {
    public static final Companion companion = new Companion();
    public LayoutBinding binding;
    /**
     * The model is built lazily on the first getValue, using the store, factory and creation
     * extras taken from this activity through the three providers.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));

    /**
     * Each call returns the same cached instance held by the lazy.
     */
    public final SampleRecordModel getViewModel() {
        return (SampleRecordModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(com.garlavio.doriff.R.layout.activity_sample_record, null, false);
        // Holds the id of the view being looked up, so the exception at the end names whichever
        // required child was not found.
        int missingId = com.garlavio.doriff.R.id.container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garlavio.doriff.R.id.container);
        if (frameLayout != null) {
            missingId = com.garlavio.doriff.R.id.title;
            View titleView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garlavio.doriff.R.id.title);
            if (titleView != null) {
                TitleBarBinding3 titleBinding = TitleBarBinding3.bind(titleView);
                // The inflated root is the ConstraintLayout. The binding keeps it together with
                // the container and the bound title bar.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new LayoutBinding(constraintLayout, frameLayout, titleBinding);
                setContentView(this.binding.getRoot());
                LayoutBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((TitleBarBinding3) currentBinding.title).titleText).setText(getString(com.garlavio.doriff.R.string.sample));
                // The track id is 0 when the extra is absent, which the page choice below treats
                // as no track.
                final long longExtra = getIntent().getLongExtra("track_id", 0L);
                final String stringExtra = getIntent().getStringExtra("audio_path");
                Intent intent = getIntent();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "intent");
                // May be null when no track was passed. It is forwarded to the fragments as is.
                final SongTrack songTrack = (SongTrack) ContextUtilsKt.getParcelableExtraCompat(intent, "track", SongTrack.class);
                // Created enabled, so it takes over the system back press from the default
                // behaviour of finishing the activity.
                OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Ask before discarding an unsaved creation
                        if (SampleRecordActivity.this.getViewModel().getModified()) {
                            ConfirmDialog dialog = new ConfirmDialog(SampleRecordActivity.this);
                            dialog.setMessage(com.garlavio.doriff.R.string.discard_creation_tips);
                            dialog.setCancelButton(com.garlavio.doriff.R.string.cancel, true);
                            dialog.setConfirmButton(com.garlavio.doriff.R.string.confirm, false);
                            dialog.setCancelListener(new DiscardCancelListener());
                            dialog.setConfirmListener(new DiscardConfirmListener(SampleRecordActivity.this));
                            dialog.show();
                            return;
                        }
                        SampleRecordActivity.this.finish();
                    }
                };
                // Registered with this activity as the dispatcher's callback, so back presses
                // reach it.
                getOnBackPressedDispatcher().addCallback(backCallback);
                LayoutBinding currentBinding2 = this.binding;
                if (currentBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) ((TitleBarBinding3) currentBinding2.title).backButton).setOnClickListener(v -> backCallback.handleOnBackPressed());
                // Each new page value triggers the switcher below.
                LiveData<Integer> liveData = getViewModel().getCurrentPage();
                // Replaces the container's fragment whenever the page changes
                final class FragmentSwitcher extends Lambda implements kotlin.jvm.functions.Function1 {
                    FragmentSwitcher() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        Integer page = (Integer) obj;
                        FragmentManager fragmentManager = SampleRecordActivity.this.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment fragment;
                        // Page 0 shows the start (recording from the device), page 1 the capture,
                        // and any other value, including null, the edit of the sample.
                        if (page == null || page.intValue() != 0) {
                            // For example, page 1 creates the capture fragment, and page 2 falls
                            // through to the edit fragment.
                            if (page == null || page.intValue() != 1) {
                                fragment = new SampleFragment();
                            } else {
                                fragment = new SampleRecordFragment();
                            }
                        } else {
                            fragment = new DeviceRecordFragment();
                        }
                        // Every page, whichever it is, receives the same three intent values in a
                        // fresh Bundle. A missing audio path or track is stored as null.
                        long trackId = longExtra;
                        String audioPath = stringExtra;
                        SongTrack track = songTrack;
                        Bundle arguments = new Bundle();
                        arguments.putLong("track_id", trackId);
                        arguments.putString("audio_path", audioPath);
                        arguments.putParcelable("track", track);
                        fragment.setArguments(arguments);
                        // Replacing removes the previous page's fragment, so the container holds
                        // only one page at a time.
                        transaction.replace(com.garlavio.doriff.R.id.container, fragment, null);
                        transaction.commit();
                        return Unit.INSTANCE;
                    }
                }
                // Bound to this activity's lifecycle, so page changes switch fragments only while
                // it is active, and observation ends when it is destroyed.
                liveData.observe(this, new FunctionObserver(new FragmentSwitcher()));
                // Only a fresh start sets the initial page. On recreation, the page already held
                // by the view model is kept.
                if (bundle == null) {
                    // Any sign of existing material opens the edit page. For example, track_id 5
                    // with no path gives page 2, while no extras at all give page 0.
                    getViewModel().getCurrentPage().setValue((longExtra > 0 || (TextUtils.isEmpty(stringExtra) ^ true) || songTrack != null) ? 2 : 0);
                }
                return;
            }
        }
        // For example, if the container exists but the title does not, missingId is the title id
        // and its resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class Companion {
    }
}
