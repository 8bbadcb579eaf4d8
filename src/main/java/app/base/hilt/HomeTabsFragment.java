/*
 * Hosts the home screen: a two-tab bottom bar (connection and profile) over a pager, plus a fixed
 * content fragment placed in a separate container. The selected tab lives in the activity-scoped
 * MainViewModel's index LiveData. Menu clicks write it, an observer pushes it back to the bar, and
 * it is saved to and restored from instance state. From view creation until destruction the
 * fragment also listens to DeviceManager. When a looper reports its connection state, it clears
 * the audio session on disconnect and hides the samples management view if no looper server is
 * registered.
 */
package app.base.hilt;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.AudioSessionHolder;
import app.binding.DeviceMainBinding;
import app.device2.DeviceServerRegistry;
import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;
import app.guitar.control.HomeFragment;
import logging.Logger;
import app.midi.DeviceTypes;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import util.DialogUtils;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTMainViewModel;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.RoundBottomBar;
import com.garlavio.ui.views.YYLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public class HomeTabsFragment extends BaseHiltFragment implements DeviceListener {
    public static final Companion Companion = new Companion(null);
    public static final int BOTTOM_MARGIN_DP = 8;
    public DeviceMainBinding binding;
    /**
     * Activity-scoped MainViewModel, created lazily on the first getMainViewModel call through the
     * activity store, extras and factory providers.
     */
    public final Lazy mainViewModel$delegate;
    /**
     * LTMainViewModel whose store owner comes from the lazy owner built in the constructor.
     */
    public final Lazy ltViewModel$delegate;
    public boolean firstNavigation = true;
    /**
     * Created once per fragment instance and placed into the container on each view creation.
     */
    public final HomeFragment contentFragment;
    
    public HomeTabsFragment() {
        // Passing null as the extras producer makes the activity's default creation extras the
        // only source.
        mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is resolved once, on first use. NONE skips locking, so that first access has
        // to come from a single thread, such as the main thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Store, extras and factory all read the same lazy value, so all three use one resolved
        // owner.
        ltViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTMainViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), new ViewModelFactoryProvider(this, lazy));
        contentFragment = new HomeFragment();
    }
    
    public static final void onFileTreeUriChanged(Uri uri) {
    }
    
    private final void logNavigation(String page) {
        if (firstNavigation) {
            firstNavigation = false;
        }
    }
    
    public final MainViewModel getMainViewModel() {
        // The first call creates or fetches the ViewModel from the activity store. Later calls
        // return the cached instance.
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceMainBinding deviceMainBinding = DeviceMainBinding.inflate(inflater, container, false);
        binding = deviceMainBinding;
        return deviceMainBinding.getRoot();
    }
    
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener at the end of onViewCreated, so the manager stops calling back
        // into this fragment.
        DeviceManager.INSTANCE.removeListener(this);
    }
    
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Null devices and devices that are not loopers are ignored.
        if (quarolioDevice == null) {
        } else if (!DeviceTypes.isLooper(quarolioDevice)) {
        } else {
            if (!connected) {
                // Any looper disconnect clears the shared audio session, whether or not a server
                // remains registered.
                AudioSessionHolder.instance.clearSession();
            }
            // The samples view is hidden only when no looper server is registered any more.
            if (DeviceServerRegistry.INSTANCE.findLooperServer() == null) {
                HomeTabsFragment safeFragment = (HomeTabsFragment) FragmentUtilsKt.aliveFragmentOrNull(this);
                // If this check yields null, the method returns before touching the activity's
                // views.
                if (safeFragment == null) {
                    return;
                }
                Activity activity = getActivity();
                View samplesManageView = null;
                if (activity != null) {
                    View view = activity.findViewById(android.R.id.content);
                    if (view != null) {
                        // The tag is searched under the whole activity content root, not just this
                        // fragment's view. If no view matches, nothing is hidden.
                        samplesManageView = view.findViewWithTag("samples_manage_view");
                    }
                }
                if (samplesManageView != null) {
                    ViewUtils.hide(samplesManageView);
                }
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Integer n = ((Integer) getMainViewModel().getIndexLiveData().getValue());
        // An unset index is saved as 0, the first tab.
        outState.putInt("tab_index", n != null ? n : 0);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bottomBar.setTint(true);
        ConstraintLayout root = binding.getRoot();
        int n = BOTTOM_MARGIN_DP;
        DialogUtils.applyBottomMargin(this, root, DimensionUtilsKt.dpToPx(n));
        // The menu order fixes the indexes: the connection item writes 0 and the profile item
        // writes 1. These match the positions used when the index is restored below.
        binding.bottomBar.setMenus(new RoundBottomBar.MenuItem(R.drawable.ic_connections2, 0, ConnectionPageFactory.INSTANCE, false, null, new Function1<RoundBottomBar.MenuItem, Unit>() {
                @Override
                public Unit invoke(RoundBottomBar.MenuItem it) {
                    getMainViewModel().getIndexLiveData().setValue(0);
                    logNavigation("connection");
                    return Unit.INSTANCE;
                }
            }, 24, (DefaultConstructorMarker) null), new RoundBottomBar.MenuItem(R.drawable.ic_profile2, 0, ProfilePageFactory.INSTANCE, false, null, new Function1<RoundBottomBar.MenuItem, Unit>() {
                @Override
                public Unit invoke(RoundBottomBar.MenuItem it) {
                    getMainViewModel().getIndexLiveData().setValue(1);
                    FragmentActivity currentActivity = getActivity();
                    Activity activity = currentActivity instanceof DonnerActivity ? (DonnerActivity) currentActivity : null;
                    Window window = activity != null ? activity.getWindow() : null;
                    if (window != null) {
                        // A fully transparent status bar; it is only applied when the host is
                        // a DonnerActivity.
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                    logNavigation("profile");
                    return Unit.INSTANCE;
                }
            }, 24, (DefaultConstructorMarker) null));
        RoundBottomBar roundBottomBar = binding.bottomBar;
        ViewPager2 pages = binding.pages;
        roundBottomBar.setViewPager(pages);
        // Swiping is turned off on the pager, so page changes go through the bar bound just above.
        binding.pages.setUserInputEnabled(false);
        LiveData indexLiveData = getMainViewModel().getIndexLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. While the view is active, the bar follows every index change.
        indexLiveData.observe(lifecycleOwner, new FunctionObserver(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer it) {
                    binding.bottomBar.setSelected(it.intValue());
                    return Unit.INSTANCE;
                }
            }));
        // Example: with a saved tab_index of 1, the index becomes 1 and the second menu item is
        // clicked. Without saved state the index is 0.
        int n2 = savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0;
        Logger.INSTANCE.info("onCreate: tabIndex is " + n2);
        getMainViewModel().getIndexLiveData().setValue(n2);
        List menus = binding.bottomBar.getMenus();
        // The size check skips the click when the restored index has no menu item. The click runs
        // that item's handler, which writes the same index again.
        if (menus != null && menus.size() > n2) {
            ((YYLinearLayout) menus.get(n2)).performClick();
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may not be restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, contentFragment).commitAllowingStateLoss();
        // The observer uses the fragment itself as owner, so it lasts for the fragment's lifecycle
        // rather than the view's.
        LiveEventBus.get("lt_file_tree_uri_changed").observe(this, uri -> onFileTreeUriChanged((Uri) uri));
        DeviceManager.INSTANCE.addListener(this);
    }
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
