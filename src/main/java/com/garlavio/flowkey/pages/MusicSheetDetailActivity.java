/*
 * Screen that shows a music sheet detail layout with a button that switches screen orientation.
 * onCreate inflates the view binding, sets it as content, reads two integer extras and then calls
 * initViews, which needs the binding already set. MusicSheetViewModel is obtained lazily through
 * three nested provider classes that supply this activity's store, factory and creation extras.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.MusicSheetDetailBinding;
import app.config.DeviceUtils;

import com.garlavio.flowkey.viewmodels.MusicSheetViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class MusicSheetDetailActivity extends Hilt_MusicSheetDetailActivity {

    public static final Companion Companion = new Companion();

    /**
     * Equals 8, that is 2 * 4.
     */
    public static final int DEFAULT_SPAN = 2 * 4;

    /**
     * Created on the first getValue call, not at construction. The providers read the activity's
     * store and defaults at that moment, and the null producer means the default creation extras
     * are used.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MusicSheetViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this),
            new ViewModelExtrasProvider(null, this));



    public MusicSheetDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MusicSheetDetailBinding inflate = MusicSheetDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Must be assigned before setContentView and initViews, which both read this field.
        this.binding = inflate;

        MusicSheetDetailBinding musicSheetDetailBinding = this.binding;
        // Cannot be null right after assignment. throwUninitializedPropertyAccessException always
        // throws, so the null assignment below is never reached.
        if (musicSheetDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetDetailBinding = null;
        }
        setContentView(musicSheetDetailBinding.getRoot());

        // Both extras fall back to 0 when the intent lacks them.
        int intExtra = getIntent().getIntExtra("sheet_id", 0);
        int intExtra2 = getIntent().getIntExtra("videoId", 0);



        // Called last so the button already exists in the content view when its listener is
        // attached.
        initViews();
    }

    private final void initViews() {

        MusicSheetDetailBinding musicSheetDetailBinding = this.binding;
        if (musicSheetDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetDetailBinding = null;
        }
        musicSheetDetailBinding.changeOrientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MusicSheetDetailActivity.initViews$lambda$0(MusicSheetDetailActivity.this, view);
            }
        });
    }

    public static final void initViews$lambda$0(MusicSheetDetailActivity musicSheetDetailActivity, View view) {
        // Tablets get 1 (portrait) and other devices 0 (landscape), per the ActivityInfo
        // screen-orientation constants. The click is then reported to the analytics helper.
        musicSheetDetailActivity.setRequestedOrientation(DeviceUtils.isTablet(musicSheetDetailActivity) ? 1 : 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Supplies the activity's default ViewModel factory when the lazy view model is first
     * resolved.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity owner;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.owner = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.owner.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model is scoped to this activity and
     * kept across configuration changes such as the orientation switch.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity owner;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.owner = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            return this.owner.getViewModelStore();
        }
    }

    public static final class ViewModelExtrasProvider extends Lambda implements Function0 {
        public final Function0 producer;
        public final ComponentActivity owner;

        public ViewModelExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
            super(0);
            this.producer = function0;
            this.owner = componentActivity;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.producer;
            // A non-null producer result takes priority. With no producer, or one returning null,
            // the activity's default creation extras are used.
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
