/*
 * Lists the practices of one course and shows the course introduction, with a retry panel for
 * failed loads. onCreate needs a non-empty course_id extra. It builds the binding, a vertical list
 * with an initially empty PracticeAdapter and a retry button, then shows a loading dialog and
 * calls loadCourseVideos. That method asks the lazily created CourseViewModel for the course. Its
 * callback dismisses the dialog, then either shows the network-error panel or fills the intro,
 * toggles the title menu icon and hides the panel. The binding field is shared by all of these and
 * is valid only after onCreate sets it.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PracticeAdapter;
import app.binding.MusicSheetSeriesBinding;
import app.ext.ToastUtils;

import com.garlavio.data.BasicPractice;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.doriff.R;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

@AndroidEntryPoint
public final class MusicSheetSeriesActivity extends Hilt_MusicSheetSeriesActivity {

    public static final Companion Companion = new Companion();

    public static final int DEFAULT_SPAN = 2 * 4;

    /**
     * Resolved on the first getViewModel call through the nested providers, using this activity's
     * store, default factory and default creation extras.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CourseViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this),
            new ViewModelExtrasProvider(null, this));
    public MusicSheetSeriesBinding binding;
    public PracticeAdapter adapter;
    /**
     * Set from the intent in onCreate. Later code relies on it being non-empty.
     */
    public String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.courseId = getIntent().getStringExtra("course_id");
        // TextUtils.isEmpty is true for both null and an empty string, so a missing extra also
        // closes the screen. The return stops the rest of onCreate, since finish alone does not.
        if (TextUtils.isEmpty(courseId)) {
            finish();
            return;
        }

        MusicSheetSeriesBinding inflate = MusicSheetSeriesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        // Stays null here and is reused near the end of onCreate to hold the checked binding.
        MusicSheetSeriesBinding musicSheetSeriesBinding = null;
        // inflate was null-checked just above, so this branch cannot run.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());

        MusicSheetSeriesBinding musicSheetSeriesBinding2 = this.binding;
        if (musicSheetSeriesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetSeriesBinding2 = null;
        }
        musicSheetSeriesBinding2.titleLayout.titleText.setText(getString(R.string.music_sheet));

        // Lays the practice list out as a single vertical column.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);

        MusicSheetSeriesBinding musicSheetSeriesBinding3 = this.binding;
        if (musicSheetSeriesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetSeriesBinding3 = null;
        }
        musicSheetSeriesBinding3.list.setLayoutManager(linearLayoutManager);

        // 设置 Adapter
        final class PracticeClickListener extends Lambda implements Function1 {
            /**
             * Declares arity 1 to the Kotlin lambda base class, matching invoke's single argument.
             */
            public PracticeClickListener() {
                super(1);
            }

            /**
             * Runs with the tapped practice item and shows a toast on this activity. The item
             * itself is only null-checked.
             */
            public final void onClick(BasicPractice data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ToastUtils.showToast(MusicSheetSeriesActivity.this, "todo 跳转到曲谱", 0, 2, null);
            }

            @Override
            public Object invoke(Object obj) {
                onClick((BasicPractice) obj);
                return Unit.INSTANCE;
            }
        }
        // The adapter starts with an empty list and the click listener above.
        this.adapter = new PracticeAdapter(new ArrayList<>(), new PracticeClickListener());
        MusicSheetSeriesBinding musicSheetSeriesBinding4 = this.binding;
        if (musicSheetSeriesBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetSeriesBinding4 = null;
        }
        RecyclerView recyclerView = musicSheetSeriesBinding4.list;
        PracticeAdapter practiceAdapter = this.adapter;
        // adapter was assigned just above, so the throw branch is never taken.
        if (practiceAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            practiceAdapter = null;
        }
        recyclerView.setAdapter(practiceAdapter);

        MusicSheetSeriesBinding musicSheetSeriesBinding5 = this.binding;
        if (musicSheetSeriesBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            musicSheetSeriesBinding = musicSheetSeriesBinding5;
        }
        // Retry calls loadCourseVideos again but does not show the loading dialog a second time.
        musicSheetSeriesBinding.netWorkError.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MusicSheetSeriesActivity.onCreate$lambda$0(MusicSheetSeriesActivity.this, view);
            }
        });

        // The loading dialog is shown before the request starts; the result dismisses it.
        LoadingDialogs.show(this);
        loadCourseVideos();
    }

    /**
     * Retry handler: repeats the request, then reports the click to the analytics helper.
     */
    public static final void onCreate$lambda$0(MusicSheetSeriesActivity musicSheetSeriesActivity, View view) {
        musicSheetSeriesActivity.loadCourseVideos();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private final void loadCourseVideos() {
        CourseViewModel viewModel = getViewModel();
        String str = this.courseId;
        // Non-null is guaranteed, because onCreate already finished early on a null or empty id.
        Intrinsics.checkNotNull(str);
        // Callback handed to the view model. It captures this activity and updates the screen from
        // the request result.
        final class CourseResultCallback extends Lambda implements Function1 {
            public CourseResultCallback() {
                super(1);
            }

            public final void onResult(CourseVideosResult it) {
                CourseVideosResult courseVideosResult = it;

                Intrinsics.checkNotNullParameter(courseVideosResult, "it");
                // Dismissed before the result is checked, so the dialog closes on both success and
                // failure.
                LoadingDialogs.dismiss(MusicSheetSeriesActivity.this);
                // On failure, setLoading(true) reveals the network-error panel with its retry
                // button, and nothing else on screen changes.
                if (!courseVideosResult.isSucceed()) {
                    MusicSheetSeriesActivity.access$setLoading(MusicSheetSeriesActivity.this, true);
                    return;
                }
                MusicSheetSeriesActivity musicSheetSeriesActivity = MusicSheetSeriesActivity.this;
                CourseDetail data = courseVideosResult.getData();
                // A successful result must carry data. A null value throws here instead of later
                // in showCourseIntro.
                Intrinsics.checkNotNull(data);
                MusicSheetSeriesActivity.access$showCourseIntro(musicSheetSeriesActivity, data);
                MusicSheetSeriesBinding musicSheetSeriesBinding = null;
                // Comparing with Boolean.TRUE treats a null hasTuner the same as false, so the
                // menu icon is hidden in that case.
                if (Intrinsics.areEqual(courseVideosResult.getData().hasTuner(), Boolean.TRUE)) {
                    MusicSheetSeriesBinding binding = MusicSheetSeriesActivity.getBinding(MusicSheetSeriesActivity.this);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        musicSheetSeriesBinding = binding;
                    }
                    musicSheetSeriesBinding.titleLayout.menuIcon.setVisibility(View.VISIBLE);
                    courseVideosResult.getData().getInstrumentCode();
                } else {
                    MusicSheetSeriesBinding binding2 = MusicSheetSeriesActivity.getBinding(MusicSheetSeriesActivity.this);
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        musicSheetSeriesBinding = binding2;
                    }
                    musicSheetSeriesBinding.titleLayout.menuIcon.setVisibility(View.GONE);
                }
                // Hides the network-error panel, which may still be visible from an earlier failed
                // attempt.
                MusicSheetSeriesActivity.access$setLoading(MusicSheetSeriesActivity.this, false);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((CourseVideosResult) obj);
                return Unit.INSTANCE;
            }
        }
        // Each call, retries included, registers a new callback instance.
        viewModel.loadCourseById(str, new CourseResultCallback());
    }
    /**
     * The first call creates or fetches the view model through viewModel$delegate. Later calls
     * return the same instance.
     */
    public final CourseViewModel getViewModel() {
        return (CourseViewModel) this.viewModel$delegate.getValue();
    }

    public final void showCourseIntro(CourseDetail courseDetail) {
        // Guards against a result that arrives after the activity was destroyed; views are not
        // touched then.
        if (isDestroyed()) {
            return;
        }

        MusicSheetSeriesBinding musicSheetSeriesBinding = this.binding;
        MusicSheetSeriesBinding musicSheetSeriesBinding2 = null;
        if (musicSheetSeriesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            musicSheetSeriesBinding = null;
        }
        // 8 and 0 are View.GONE and View.VISIBLE: a null or empty intro hides the description, and
        // any other intro shows it.
        musicSheetSeriesBinding.desc.setVisibility(TextUtils.isEmpty(courseDetail.getCourseIntro()) ? 8 : 0);

        MusicSheetSeriesBinding musicSheetSeriesBinding3 = this.binding;
        if (musicSheetSeriesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            musicSheetSeriesBinding2 = musicSheetSeriesBinding3;
        }
        musicSheetSeriesBinding2.desc.setText(courseDetail.getCourseIntro());
    }

    /**
     * Static accessor the nested callback uses to read the binding. It returns null if onCreate
     * has not assigned it yet.
     */
    public static final MusicSheetSeriesBinding getBinding(MusicSheetSeriesActivity activity) {
        return activity.binding;
    }

    /**
     * Static bridge so the nested callback can call showCourseIntro.
     */
    public static final void access$showCourseIntro(MusicSheetSeriesActivity activity, CourseDetail detail) {
        activity.showCourseIntro(detail);
    }

    /**
     * Static bridge so the nested callback can call setLoading.
     */
    public static final void access$setLoading(MusicSheetSeriesActivity activity, boolean z) {
        activity.setLoading(z);
    }
    /**
     * true shows the network-error panel and false hides it. No other view is touched.
     */
    public final void setLoading(boolean z) {
        MusicSheetSeriesBinding musicSheetSeriesBinding = null;
        if (z) {
            MusicSheetSeriesBinding musicSheetSeriesBinding2 = this.binding;
            if (musicSheetSeriesBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                musicSheetSeriesBinding = musicSheetSeriesBinding2;
            }
            musicSheetSeriesBinding.netWorkError.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        MusicSheetSeriesBinding musicSheetSeriesBinding3 = this.binding;
        if (musicSheetSeriesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            musicSheetSeriesBinding = musicSheetSeriesBinding3;
        }
        musicSheetSeriesBinding.netWorkError.getRoot().setVisibility(View.GONE);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Supplies this activity's default ViewModel factory to viewModel$delegate.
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
     * Supplies this activity's ViewModelStore, which scopes the CourseViewModel to it.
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
            // A non-null producer result wins. Otherwise the activity's default creation extras
            // are used.
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
