/*
 * Shows a web page for the current video's tabs inside this fragment's scrolling layout. Like the
 * chords page, it resolves VideoViewModel from the host activity's store, so both read the same
 * video detail. onCreateView only inflates the binding; onViewCreated observes the video detail
 * for the view's lifetime and, for each detail with a non-empty tabs id, moves the web view's root
 * into the binding's container and loads the URL that WebUrls builds from that id.
 */
package app.video.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.FragmentVideoTabTabsBinding;
import app.common.WebUrls;

import com.garlavio.data.VideoDetail;
import com.garlavio.video.pages.HiltWebViewFragment;
import com.garlavio.video.viewmodels.VideoViewModel;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VideoWebFragment extends HiltWebViewFragment {
    /**
     * Set in onCreateView; the observer reads it and throws an uninitialized-property error if it
     * is unset.
     */
    public FragmentVideoTabTabsBinding binding;

    /**
     * Resolved lazily from the activity's store through the three providers below, so it must
     * first be read while the fragment is attached.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new FactoryProvider(this));

    /**
     * Points the view model at the activity's ViewModelStore instead of this fragment's.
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
     * Falls back to the activity's default creation extras whenever the producer is null or yields
     * null; the null producer passed here means the fallback is always taken.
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
     * Creates VideoViewModel with the activity's default factory.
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
     * Lets the anonymous Observer forward each value to the Kotlin function object.
     */
    private static final void onViewCreated$lambda$0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Public, so other code can reach the same activity-scoped instance through this fragment.
     */
    public final VideoViewModel getViewModel() {
        return (VideoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only inflates; the web view is added later, when a detail with a tabs id arrives.
        FragmentVideoTabTabsBinding inflate = FragmentVideoTabTabsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        NestedScrollView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner so the observer stops when the view is destroyed;
        // getWebView and getWebViewRoot come from HiltWebViewFragment.
        LiveData<VideoDetail> videoDetail = getViewModel().getVideoDetail();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Loads the tabs page of the current video into the web view
        final class TabsPageLoader extends Lambda implements Function1 {
            TabsPageLoader() {
                super(1);
            }

            @Override
            public Unit invoke(Object videoDetail2) {
                invoke2((VideoDetail) videoDetail2);
                return Unit.INSTANCE;
            }

            public final void invoke2(VideoDetail videoDetail2) {
                FragmentVideoTabTabsBinding fragmentVideoTabTabsBinding;
                // A null detail and a null or empty tabs id both return early, so no page is
                // loaded until an id exists.
                if (TextUtils.isEmpty(videoDetail2 != null ? videoDetail2.getTabsId() : null)) {
                    return;
                }
                DonnerWebView webView = VideoWebFragment.this.getWebView();
                // Without a web view nothing is attached or loaded for this detail.
                if (webView != null) {
                    fragmentVideoTabTabsBinding = VideoWebFragment.this.binding;
                    if (fragmentVideoTabTabsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentVideoTabTabsBinding = null;
                    }
                    View webViewRoot = VideoWebFragment.this.getWebViewRoot();
                    // A View can have only one parent and addView fails on a child that already
                    // has one, so the root is first removed from wherever it sits, including this
                    // same container after an earlier update.
                    if (webViewRoot.getParent() instanceof ViewGroup) {
                        ((ViewGroup) webViewRoot.getParent()).removeView(webViewRoot);
                    }
                    fragmentVideoTabTabsBinding.webViewContainer.addView(webViewRoot);
                    WebUrls webUrls = WebUrls.INSTANCE;
                    // Cannot fail: the empty check above already returned for a null detail.
                    Intrinsics.checkNotNull(videoDetail2);
                    String tabsId = videoDetail2.getTabsId();
                    // The empty-string fallback only satisfies the nullable type, since the tabs
                    // id was already checked to be non-empty.
                    String url = webUrls.getTabsUrl(tabsId != null ? tabsId : "");
                    // Each new detail with a tabs id reloads the page, even when the id has not
                    // changed.
                    webView.loadUrl(url);
                    JSHookAop.loadUrl(webView, url);
                }
            }
        }
        final Function1 function1 = new TabsPageLoader();
        videoDetail.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                VideoWebFragment.onViewCreated$lambda$0(function1, obj);
            }
        });
    }
}
