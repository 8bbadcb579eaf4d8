/*
 * Shows the chord images of the video held by the activity-scoped VideoViewModel in a three-column
 * grid. The view model is resolved lazily through three provider objects that all point at the
 * host activity, so this fragment shares one VideoViewModel instance with the activity and with
 * any other fragment resolving it the same way. onCreateView inflates the binding and sets up the
 * list and adapter; onViewCreated then observes the video detail LiveData for the view's lifetime
 * and hands each new chord URL list to the adapter.
 */
package app.video.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.VideoTabChordsBinding;
import app.gallery.ImageListAdapter;
import app.decoration.GridSpacingDecoration;

import com.garlavio.data.VideoDetail;
import com.garlavio.video.viewmodels.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VideoChordsFragment extends InjectableFragment {
    /**
     * Set in onCreateView; every later read checks it and throws an uninitialized-property error
     * if it is still null.
     */
    public VideoTabChordsBinding binding;
    /**
     * Created by initListView; the observer skips updates while it is null.
     */
    public ImageListAdapter adapter;

    /**
     * Not resolved until getViewModel first reads it, which must happen while the fragment is
     * attached because each provider calls requireActivity.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new FactoryProvider(this));

    /**
     * Forwards each LiveData value to the Kotlin function object, so the anonymous Observer only
     * needs to hold function1.
     */
    private static final void onViewCreated$lambda$1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Supplies the host activity's ViewModelStore, which makes the view model's scope the activity
     * rather than this fragment.
     */
    public static final class ActivityStoreProvider extends Lambda implements Function0 {
        public final Fragment $this_activityViewModels;

        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Uses extras from the given producer when it exists and returns non-null, and the activity's
     * default creation extras otherwise; this fragment passes a null producer, so the activity
     * defaults are always used.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Function0 $extrasProducer;
        public final Fragment $this_activityViewModels;

        public CreationExtrasProvider(Function0 function0, Fragment fragment) {
            super(0);
            this.$extrasProducer = function0;
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 function0 = this.$extrasProducer;
            if (function0 != null) {
                CreationExtras extras = (CreationExtras) function0.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default factory, so VideoViewModel is created the way the activity
     * itself would create it.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        public final Fragment $this_activityViewModels;

        public FactoryProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity()
                    .getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * The first call creates or fetches the VideoViewModel from the activity store; later calls
     * return the cached instance.
     */
    private final VideoViewModel getViewModel() {
        return (VideoViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Needs binding to be set, so it runs from onCreateView after inflation; the layout manager
     * and the spacing decoration are both given 3, matching the column count.
     */
    private final void initListView() {
        VideoTabChordsBinding videoTabChordsBinding = this.binding;
        VideoTabChordsBinding videoTabChordsBinding2 = null;
        if (videoTabChordsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoTabChordsBinding = null;
        }
        videoTabChordsBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        VideoTabChordsBinding videoTabChordsBinding3 = this.binding;
        if (videoTabChordsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoTabChordsBinding3 = null;
        }
        videoTabChordsBinding3.list.addItemDecoration(new GridSpacingDecoration(3));
        ImageListAdapter imageListAdapter = new ImageListAdapter(this, null, 2, null);
        this.adapter = imageListAdapter;
        VideoTabChordsBinding videoTabChordsBinding4 = this.binding;
        if (videoTabChordsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            videoTabChordsBinding2 = videoTabChordsBinding4;
        }
        videoTabChordsBinding2.list.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        VideoTabChordsBinding inflate = VideoTabChordsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // Runs before the root is returned, so the adapter exists before onViewCreated starts
        // observing.
        initListView();
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle owner rather than the fragment, so the observer is
        // removed when the view is destroyed and a recreated view registers a fresh one without
        // duplicates.
        LiveData<VideoDetail> videoDetail = getViewModel().getVideoDetail();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Shows the chord images of the current video in the list
        final class ChordUrlsUpdater extends Lambda implements Function1 {
            ChordUrlsUpdater() {
                super(1);
            }

            @Override
            public Unit invoke(Object videoDetail2) {
                invoke2((VideoDetail) videoDetail2);
                return Unit.INSTANCE;
            }

            public final void invoke2(VideoDetail videoDetail2) {
                ImageListAdapter imageListAdapter;
                // A null detail, or a list not yet set up, leaves the grid unchanged.
                if (videoDetail2 == null || (imageListAdapter = VideoChordsFragment.this.adapter) == null) {
                    return;
                }
                List<String> chordUrls = videoDetail2.getChordUrls();
                // A null chord list becomes an empty list, so replaceItems always receives a
                // non-null list.
                if (chordUrls == null) {
                    chordUrls = new ArrayList<>();
                }
                imageListAdapter.replaceItems(chordUrls);
            }
        }
        final Function1 function1 = new ChordUrlsUpdater();
        // LiveData delivers its current value when the observer becomes active, so an already
        // loaded detail fills the grid as soon as the view starts.
        videoDetail.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                VideoChordsFragment.onViewCreated$lambda$1(function1, obj);
            }
        });
    }
}
