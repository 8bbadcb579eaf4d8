/*
 * Hosts the main tab screen. A bottom bar with songs, connections and profile entries drives a
 * ViewPager2 whose pages come from the factory singletons, while the selected tab index lives in a
 * MainViewModel shared with the host activity. Each tab click writes a mode index into the view
 * model, an observer mirrors that index back onto the bar, and the index is saved to and restored
 * from instance state under "tab_index". A HomeFragment is also placed in the child container, and
 * each connection event from the event bus calls refreshState.
 */
package app.devicepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainTabsBinding;
import app.guitar.control.HomeFragment;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.main.views.BottomBar.MenuItem;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public class MainTabFragment extends HiltBasePageFragmentC {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Assigned in onCreateView, so it is null until the view exists.
     */
    public MainTabsBinding binding;
    /**
     * Scoped to the activity's view-model store, so every fragment in the same activity that
     * resolves MainViewModel this way gets one shared instance, created on the first getValue.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this));
    /**
     * Cleared by the first logNavigation call.
     */
    public boolean isFirstLaunch = true;
    /**
     * One instance per MainTabFragment, put into R.id.container in onViewCreated.
     */
    public final HomeFragment homeFragment = new HomeFragment();

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = MainTabsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The LiveData value can be null if nothing was ever set; 0, the first tab, is saved in
        // that case.
        Integer tabIndex = (Integer) this.getViewModel().getIndexLiveData().getValue();
        outState.putInt("tab_index", tabIndex != null ? tabIndex : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 24 makes the menu item use the default values of its fourth and fifth arguments
        this.binding.bottomBar.setMenus(new MenuItem(R.drawable.ic_songs, R.string.songs, SongsPageFactory.INSTANCE, false, null, new Function1<MenuItem, Unit>() {
            @Override
            public Unit invoke(MenuItem it) {
                // Tabs write a mode index from FkTabModes, not a literal position; the index
                // observer then passes that number to the bar's setSelected.
                getViewModel().getIndexLiveData().setValue(FkTabModes.instance.getFirstMode());
                logNavigation("songs");
                return Unit.INSTANCE;
            }
        }), new MenuItem(R.drawable.ic_connections2, R.string.connections, ConnectionPageFactory.INSTANCE, false, null, new Function1<MenuItem, Unit>() {
            @Override
            public Unit invoke(MenuItem it) {
                getViewModel().getIndexLiveData().setValue(FkTabModes.instance.getPrimaryMode());
                logNavigation("connection");
                return Unit.INSTANCE;
            }
        }), new MenuItem(R.drawable.ic_profile2, R.string.profile, ProfilePageFactory.INSTANCE, false, null, new Function1<MenuItem, Unit>() {
            @Override
            public Unit invoke(MenuItem it) {
                getViewModel().getIndexLiveData().setValue(FkTabModes.instance.getSecondaryMode());
                FragmentActivity activity = getActivity();
                // Only a DonnerActivity host gets its status bar color set to 0, which is fully
                // transparent in ARGB; other hosts are left untouched.
                DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
                Activity hostActivity = donnerActivity;
                Window window = hostActivity != null ? hostActivity.getWindow() : null;
                if (window != null) {
                    window.setStatusBarColor(0);
                }

                logNavigation("profile");
                return Unit.INSTANCE;
            }
        }));

        BottomBar bottomBar = this.binding.bottomBar;
        ViewPager2 pages = this.binding.pages;
        bottomBar.setViewPager(pages);
        // Swiping is turned off, so pages change only through the bottom bar.
        this.binding.pages.setUserInputEnabled(false);
        LiveData indexLiveData = this.getViewModel().getIndexLiveData();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Bound to the view lifecycle, so it stops with the view and is registered again with the
        // new binding when the view is recreated.
        indexLiveData.observe(viewLifecycleOwner, new FunctionObserver(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer it) {
                BottomBar selectedBar = binding.bottomBar;
                selectedBar.setSelected(it.intValue());
                return Unit.INSTANCE;
            }
        }));
        // Defaults to 0; a restored state brings back the last tab, so a saved 2 clicks the third
        // menu entry.
        int tabIndex = 0;
        if (savedInstanceState != null) {
            int it = savedInstanceState.getInt("tab_index", 0);
            tabIndex = it;
        }

        Logger.INSTANCE.log("onCreate: tabIndex is " + tabIndex);
        // The observer registered above selects this index on the bar once the view lifecycle
        // becomes active.
        this.getViewModel().getIndexLiveData().setValue(tabIndex);

        List<View> menus = this.binding.bottomBar.getMenus();
        if (menus != null) {
            // Bounds check: an out-of-range saved index, such as 5 with three menus, skips the
            // click instead of throwing.
            if (menus.size() > tabIndex) {
                menus.get(tabIndex).performClick();
            }
        }

        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // risk of the change being lost on restore.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, this.homeFragment).commitAllowingStateLoss();

        // 监听连接状态变化
        LiveEventBus.get("has_connected_fk").observe(this.getViewLifecycleOwner(), new Observer() {
            public void onHasConnected(boolean isConnected) {
                refreshState();
            }

            @Override
            public void onChanged(Object o) {
                // The event value is cast to Boolean and passed on; refreshState runs for each
                // event whatever its value.
                onHasConnected((Boolean) o);
            }
        });
        // One direct call so the state is refreshed before any event arrives.
        this.refreshState();
    }

    public final void refreshState() {
    }

    private final void logNavigation(String screenName) {
        if (this.isFirstLaunch) {
            this.isFirstLaunch = false;
        }

    }

    /**
     * Has no members; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
