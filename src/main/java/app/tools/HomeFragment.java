/*
 * Hosts the main bottom-bar navigation: three menu items (classroom, tools, profile) each build
 * their page through a page factory, shown in a ViewPager2 with swiping turned off. The selected
 * tab index lives in MainViewModel's index LiveData, taken from the activity's ViewModel store so
 * the activity and its other fragments share it. Menu clicks write 0, 1 or 2 to it, and an
 * observer passes each value back to the bottom bar. The index is saved under "tab_index",
 * restored in onViewCreated, and its menu is then clicked. A "banner_beginner_clicked" event picks
 * the first stored Beginner instrument and switches to tab 1.
 */
package app.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.List;

import app.binding.MainTabsBinding;

import app.config.AppPreferences;

import kotlin.Lazy;
import kotlin.Unit;

import logging.Logger;

public class HomeFragment extends HiltFragmentBaseB {
    public static final Companion companion = new Companion(null);
    public static final int MAX_TABS = 8;
    public MainTabsBinding binding;
    /**
     * Starts true; logNavigation's first call sets it false and later calls leave it false.
     */
    public boolean firstNavigation = true;
    /**
     * Created once per HomeFragment instance and placed into R.id.container by each onViewCreated.
     */
    public final app.guitar.control.HomeFragment contentFragment;
    /**
     * Resolved on the first getValue; all three providers call requireActivity, so the first
     * getViewModel call must happen while the fragment is attached or it throws
     * IllegalStateException.
     */
    public final Lazy viewModel$delegate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public HomeFragment() {
        // Activity-scoped: the providers pass the host activity's ViewModel store, its default
        // extras (the null producer adds none of its own) and its default factory, so this yields
        // the same MainViewModel instance the activity and its other fragments get.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
        this.contentFragment = new app.guitar.control.HomeFragment();
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MainTabsBinding inflate = MainTabsBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // An unset index (null) is saved as 0, the first tab.
        Integer num = (Integer) getViewModel().getIndexLiveData().getValue();
        outState.putInt("tab_index", num == null ? 0 : num.intValue());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MainTabsBinding fragmentDeviceMainBinding = this.binding;
        if (fragmentDeviceMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding = null;
        }
        // Menu order matters: the index each callback writes (0, 1, 2) is its position in this
        // list, and onViewCreated uses the same index to pick the menu view to click on restore.
        fragmentDeviceMainBinding.bottomBar.setMenus(new BottomBar.MenuItem(R.drawable.ic_tab_classroom, R.string.classroom, ClassroomPageFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
            @Override
            public final Unit invoke(BottomBar.MenuItem it2) {
                DonnerActivity activity;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Writing the index reaches the observer below, which passes it to
                // bottomBar.setSelected.
                HomeFragment.this.getViewModel().getIndexLiveData().setValue(0);
                FragmentActivity activity2 = HomeFragment.this.getActivity();
                // Status bar changes apply only when the host activity is of that base activity
                // type; any other host skips them.
                if (activity2 instanceof DonnerActivity) {
                    activity = (DonnerActivity) activity2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.setStatusBarDark();
                }
                HomeFragment.this.logNavigation("classroom");
                return Unit.INSTANCE;
            }
        }), new BottomBar.MenuItem(R.drawable.ic_guitar_tools, R.string.tools, ToolsPageFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
            @Override
            public final Unit invoke(BottomBar.MenuItem it2) {
                DonnerActivity activity;
                Intrinsics.checkNotNullParameter(it2, "it");
                HomeFragment.this.getViewModel().getIndexLiveData().setValue(1);
                FragmentActivity activity2 = HomeFragment.this.getActivity();
                if (activity2 instanceof DonnerActivity) {
                    activity = (DonnerActivity) activity2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.setStatusBarDark();
                }
                HomeFragment.this.logNavigation("tools");
                return Unit.INSTANCE;
            }
        }), new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfilePageFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
            @Override
            public final Unit invoke(BottomBar.MenuItem it2) {
                DonnerActivity activity;
                Window window;
                Intrinsics.checkNotNullParameter(it2, "it");
                HomeFragment.this.getViewModel().getIndexLiveData().setValue(2);
                FragmentActivity activity2 = HomeFragment.this.getActivity();
                if (activity2 instanceof DonnerActivity) {
                    activity = (DonnerActivity) activity2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.setStatusBarDark();
                }
                FragmentActivity activity3 = HomeFragment.this.getActivity();
                DonnerActivity donnerActivity = activity3 instanceof DonnerActivity ? (DonnerActivity) activity3 : null;
                // Profile also sets the status bar color to 0, which in ARGB is fully transparent.
                if (donnerActivity != null && (window = donnerActivity.getWindow()) != null) {
                    window.setStatusBarColor(0);
                }
                HomeFragment.this.logNavigation("profile");
                return Unit.INSTANCE;
            }
        }));
        MainTabsBinding fragmentDeviceMainBinding2 = this.binding;
        if (fragmentDeviceMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding2 = null;
        }
        BottomBar bottomBar = fragmentDeviceMainBinding2.bottomBar;
        MainTabsBinding fragmentDeviceMainBinding3 = this.binding;
        if (fragmentDeviceMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding3 = null;
        }
        ViewPager2 pages = fragmentDeviceMainBinding3.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "pages");
        bottomBar.setViewPager(pages);
        MainTabsBinding fragmentDeviceMainBinding4 = this.binding;
        if (fragmentDeviceMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding4 = null;
        }
        // With swiping off, pages change only through the bottom bar or code that sets the index.
        fragmentDeviceMainBinding4.pages.setUserInputEnabled(false);
        // Uses this fragment, not its view, as lifecycle owner; the event value is cast to a
        // banner, but the stored instrument list alone decides the result.
        LiveEventBus.get("banner_beginner_clicked").observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                HomeFragment.selectBeginnerInstrument(HomeFragment.this, (Banners.Banner) obj);
            }
        });
        // Bound to the view lifecycle owner, so this observer is removed when the view is
        // destroyed and a new one is added by the next onViewCreated.
        LiveData indexLiveData = getViewModel().getIndexLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        FunctionObserver observer = new FunctionObserver(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                onIndexChanged(num);
                return Unit.INSTANCE;
            }

            public final void onIndexChanged(Integer selectedIndex) {
                MainTabsBinding fragmentDeviceMainBinding5 = HomeFragment.this.binding;
                if (fragmentDeviceMainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentDeviceMainBinding5 = null;
                }
                BottomBar bottomBar2 = fragmentDeviceMainBinding5.bottomBar;
                // Throws NullPointerException if null is ever set as the index.
                Intrinsics.checkNotNull(selectedIndex);
                bottomBar2.setSelected(selectedIndex.intValue());
            }
        });
        indexLiveData.observe(lifecycleOwner, observer);
        // A fresh start gives the first tab; after recreation this is the index saved in
        // onSaveInstanceState, e.g. 2 if the user was on profile.
        int i = 0;
        if (bundle != null) {
            i = bundle.getInt("tab_index", 0);
        }
        Logger.Logger.log("onCreate: tabIndex is " + i);
        getViewModel().getIndexLiveData().setValue(Integer.valueOf(i));
        MainTabsBinding fragmentDeviceMainBinding5 = this.binding;
        if (fragmentDeviceMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding5 = null;
        }
        List<View> menus = fragmentDeviceMainBinding5.bottomBar.getMenus();
        // Guards against a saved index past the menu count: a saved 5 with three menus clicks
        // nothing and leaves only the index set above. Otherwise performClick fires that menu
        // view's click listener as a user tap would.
        if (menus != null && menus.size() > i) {
            menus.get(i).performClick();
        }
        // replace swaps out any fragment already in the container; commitAllowingStateLoss lets
        // the transaction run even after state has been saved, at the risk of the change not being
        // restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, this.contentFragment).commitAllowingStateLoss();
    }

    /**
     * Reads the "instruments" JSON from the MMKV store, parses it with Gson and takes the first
     * instrument whose lesson types include "Beginner": for [A with [Advanced], B with [Beginner]]
     * it picks B. That id is stored under "instrument_id_selected", the instrument is set on the
     * device-mode LiveData, and the index moves to 1, the tools tab. A missing string, a null
     * parse or no match changes nothing; malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static final void selectBeginnerInstrument(HomeFragment this$0, Banners.Banner banner) {
        Instrument instrument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MMKV mmkv = AppPreferences.SharedPrefsHolder.get();
        String string = mmkv.getString("instruments", null);
        if (string == null) {
            return;
        }
        // InstrumentListType keeps the element type at runtime, so Gson builds Instrument objects
        // rather than generic maps.
        Iterable<Instrument> iterable = (List) new Gson().fromJson(string, new InstrumentListType().getType());
        if (iterable != null) {
            Iterator<Instrument> it2 = iterable.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    instrument = null;
                    break;
                }
                instrument = it2.next();
                // An instrument with no lesson-type list is skipped and the search goes on.
                List<String> lessonTypeList = instrument.getLessonTypeList();
                if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                    break;
                }
            }
            if (instrument != null) {
                Logger.Logger.log("Beginner:" + instrument.getInstrumentId());
                AppPreferences.SharedPrefsHolder.get().putString("instrument_id_selected", instrument.getInstrumentId());
                this$0.getViewModel().getDeviceModeLiveData().setValue(instrument);
                this$0.getViewModel().getIndexLiveData().setValue(1);
            }
        }
    }

    /**
     * Clears firstNavigation on its first call; every later call leaves the field as it is.
     */
    private final void logNavigation(String str) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
        }
    }
}
