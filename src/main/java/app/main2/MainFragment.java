/*
 * Builds the main screen: a three-tab bottom bar tied to a ViewPager2, a HomeFragment placed in
 * the container view, and registration as a device listener. The index LiveData of the
 * activity-scoped MainViewModel is the shared tab state. Tab clicks and the profile event write
 * it, TabIndexChanged reads it to select the bar item, and onSaveInstanceState stores it under
 * "tab_index" for onViewCreated to restore. A logged-out user is sent to sign-in before any of
 * this setup runs. For logged-in users, a loading dialog stays up while guided courses and then
 * course info are fetched in sequence.
 */
package app.main2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.GuidedResult;
import com.garlavio.data.LearnGoalInfoResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.FragmentMainBinding;
import app.config.UserSession;
import loading.LoadingDialogs;
import config.EnvironmentConfig;
import app.ext.FragmentUtilsKt;
import app.guitar.control.HomeFragment;
import logging.Logger;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class MainFragment extends BasePageFragment implements DeviceListener {
    public static final Companion Companion = new Companion(null);
    public static final int MENU_COUNT = 8;
    /**
     * Assigned in onCreateView and read later by onViewCreated and TabIndexChanged; it stays null
     * until the view is inflated.
     */
    public FragmentMainBinding binding;
    /**
     * Resolves MainViewModel through the host activity's ViewModelStore, so the instance is shared
     * with the activity and outlives this fragment; nothing is created until the first getValue.
     */
    public final Lazy viewModel$delegate;
    /**
     * True until the first logNavigation call.
     */
    public boolean firstNavigation;
    /**
     * Created once per MainFragment and put into R.id.container each time onViewCreated runs for a
     * logged-in user.
     */
    public final HomeFragment contentFragment;

    /**
     * Supplies the activity's ViewModelStore; requireActivity throws IllegalStateException when
     * the fragment is not attached, so the view model must only be read while attached.
     */
    public static final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {

        public final Fragment $this_activityViewModels;

        public ViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStor = this.$this_activityViewModels.requireActivity().getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStor, "requireActivity().viewModelStore");
            return viewModelStor;
        }

    }

    /**
     * Returns the given producer's extras when it yields a non-null value, and the activity's
     * defaults otherwise; the constructor passes null, so this fragment always gets the defaults.
     */
    public static final class CreationExtrasProducer extends kotlin.jvm.internal.Lambda<CreationExtras> implements kotlin.jvm.functions.Function0<CreationExtras> {

        public final kotlin.jvm.functions.Function0<CreationExtras> $extrasProducer;

        public final Fragment $this_activityViewModels;

        public CreationExtrasProducer(kotlin.jvm.functions.Function0<CreationExtras> extrasProducer, Fragment fragment) {
            super(0);
            this.$extrasProducer = extrasProducer;
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            kotlin.jvm.functions.Function0<CreationExtras> function0 = this.$extrasProducer;
            if (function0 == null || (creationExtras = function0.invoke()) == null) {
                creationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            }
            return creationExtras;
        }

    }

    /**
     * Hands the activity's default factory to the lazy, which uses it when the view model is first
     * created.
     */
    public static final class FactoryProducer extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {

        public final Fragment $this_activityViewModels;

        public FactoryProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

    }

    /**
     * Observer body for the index LiveData that moves the bottom bar selection to each new index;
     * for example, a value of 2 selects the third item, the profile tab.
     */
    public static final class TabIndexChanged extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Integer, Unit> {

        final MainFragment this$0;

        public TabIndexChanged(MainFragment mainFragment) {
            super(1);
            this.this$0 = mainFragment;
        }

        @Override
        public Unit invoke(Integer index) {
            onIndexChanged(index);
            return Unit.INSTANCE;
        }

        public void onIndexChanged(Integer index) {
            FragmentMainBinding binding = MainFragment.getBinding(this.this$0);
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached and a missing binding fails at once.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            BottomBar bottomBar = binding.bottomBar;
            // A null value in the LiveData makes this throw NullPointerException before
            // setSelected runs.
            kotlin.jvm.internal.Intrinsics.checkNotNull(index);
            bottomBar.setSelected(index.intValue());
        }

    }

    /**
     * Callback for fetchGuidedCourses: whatever the result holds, it starts the second request,
     * fetchCourseInfo, with LearnGoalHandler as its callback.
     */
    public static final class GuidedHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<GuidedResult, Unit> {

        /**
         * Last step of the chain begun in checkGuided: closes the loading dialog, then looks up
         * the message sender for the currently selected device and reads its ready state.
         */
        public static final class LearnGoalHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<LearnGoalInfoResult, Unit> {

            final MainFragment this$0;

            public LearnGoalHandler(MainFragment mainFragment) {
                super(1);
                this.this$0 = mainFragment;
            }

            @Override
            public Unit invoke(LearnGoalInfoResult learnGoalInfoResult) {
                onLearnGoalInfo(learnGoalInfoResult);
                return Unit.INSTANCE;
            }

            public void onLearnGoalInfo(LearnGoalInfoResult learnGoalInfoResult) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(learnGoalInfoResult, "it");
                // The dialog opened in checkGuided is closed only on this path, after both
                // requests have reported back.
                LoadingDialogs.dismiss(this.this$0);
                DeviceManager deviceManager = DeviceManager.INSTANCE;
                // There may be no sender for the current key, so each lookup step below is
                // null-checked.
                DeviceMessageSender senderFor = deviceManager.getSenderFor(deviceManager.getCurrentDeviceKey());

                if (senderFor != null) {
                    LiveData data = senderFor.getReadyLiveData();

                    if (data != null) {
                        // The ready state is compared but the result is not used
                        kotlin.jvm.internal.Intrinsics.areEqual(data.getValue(), Boolean.TRUE);
                    }
                }
            }

        }

        final MainFragment this$0;

        public GuidedHandler(MainFragment mainFragment) {
            super(1);
            this.this$0 = mainFragment;
        }

        @Override
        public Unit invoke(GuidedResult guidedResult) {
            onGuidedResult(guidedResult);
            return Unit.INSTANCE;
        }

        public void onGuidedResult(GuidedResult guidedResult) {
            // Throws NullPointerException for a null result, in which case fetchCourseInfo is not
            // called.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guidedResult, "guideResult");
            this.this$0.getViewModel().fetchCourseInfo(new LearnGoalHandler(this.this$0));
        }

    }

    /**
     * Only the lazy is built here; the view model itself is resolved on the first getViewModel
     * call, which needs an attached activity.
     */
    public MainFragment() {
        final ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProducer, new CreationExtrasProducer(null, this), new FactoryProducer(this));
        this.firstNavigation = true;
        this.contentFragment = new HomeFragment();
    }

    /**
     * These static accessors let the nested callbacks reach private state; getBinding returns the
     * raw field, which may still be null.
     */
    public static final FragmentMainBinding getBinding(MainFragment mainFragment) {
        return mainFragment.binding;
    }

    public static final MainViewModel getViewModel(MainFragment mainFragment) {
        return mainFragment.getViewModel();
    }

    public static final void logNavigation(MainFragment mainFragment, String tab) {
        mainFragment.logNavigation(tab);
    }

    /**
     * The first call sets firstNavigation to false; later calls leave it unchanged.
     */
    private final void logNavigation(String tab) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
        }
    }

    /**
     * Handler for the "go_to_main_profile" bus event: it ignores the payload and writes index 2,
     * the profile tab, which TabIndexChanged then shows on the bottom bar.
     */
    public static final void onGoToMainProfile(MainFragment mainFragment, Object e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.getViewModel().getIndexLiveData().setValue(2);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Falls back to the interface's default behaviour for device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
    }

    /**
     * Shows the loading dialog before the request, so it covers the whole GuidedHandler then
     * LearnGoalHandler chain; onViewCreated calls this each time a logged-in user's view is
     * created.
     */
    public final void checkGuided() {
        LoadingDialogs.show(this);
        MainViewModel mainViewModel2 = this.getViewModel();
        GuidedHandler guidedHandler = new GuidedHandler(this);
        mainViewModel2.fetchGuidedCourses(guidedHandler);
    }

    /**
     * The first call creates the view model through the three producers above; later calls return
     * the same instance.
     */
    private MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentMainBinding binding = FragmentMainBinding.inflate(inflater, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Integer n = (Integer) this.getViewModel().getIndexLiveData().getValue();
        int n2 = n != null ? n : 0;
        outState.putInt("tab_index", n2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        UserSession instance = UserSession.INSTANCE;
        // For a logged-out user, the host activity is finished and a sign-in screen is started,
        // SignInCNActivity when isChina is true; the return skips all tab, observer and listener
        // setup.
        if (!instance.isLoggedIn()) {
            FragmentUtilsKt.finishHostActivity(this);
            FragmentActivity parentFragment = getActivity();
            // getActivity returns null once the fragment is detached, and then no sign-in screen
            // is started.
            if (parentFragment != null) {
                EnvironmentConfig environment = EnvironmentConfig.INSTANCE;
                startActivity(new Intent(parentFragment, environment.isChina() ? SignInCNActivity.class : SignInActivity.class));
            }
            return;
        }
            FragmentMainBinding mainFragment = this.binding;

            if (mainFragment == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainFragment = null;
            }
            BottomBar bottomBar2 = mainFragment.bottomBar;

            // Array order fixes the tab indices (0 tools, 1 connections, 2 profile), and each
            // click handler writes its matching index.
            BottomBar.MenuItem[] array10 = new BottomBar.MenuItem[3];
            ToolsPageFactory instance4 = ToolsPageFactory.instance;
            array10[0] = new BottomBar.MenuItem(R.drawable.ic_tools, R.string.tools, instance4, false, null, new ToolsTabClick(this));
            LibraryPageFactory instance5 = LibraryPageFactory.instance;
            array10[1] = new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, instance5, false, null, new LibraryTabClick(this));
            ProfilePageFactory instance6 = ProfilePageFactory.instance;
            array10[2] = new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, instance6, false, null, new ProfileTabClick(this));
            bottomBar2.setMenus(array10);
            BottomBar bottomBar3 = this.binding.bottomBar;
                ViewPager2 pages = this.binding.pages;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pages, "pages");
                bottomBar3.setViewPager(pages);
                // Swiping is turned off, so pages change only through the bottom bar.
                this.binding.pages.setUserInputEnabled(false);

        // Observed with the fragment as lifecycle owner, so the subscription lasts until the
        // fragment is destroyed rather than its view.
        LiveEventBus.get("go_to_main_profile").observe(this, obj -> onGoToMainProfile(this, obj));
        this.checkGuided();
        LiveData liveData = this.getViewModel().getIndexLiveData();
        // Bound to the view lifecycle, so the observer is removed together with the view and its
        // binding.
        liveData.observe(getViewLifecycleOwner(), new FunctionObserver(new TabIndexChanged(this)));
        int i = 0;
        // Without saved state the first tab, index 0, is used; otherwise the saved "tab_index" is
        // used, defaulting to 0 if absent.
        if (savedInstanceState != null) {
            i = savedInstanceState.getInt("tab_index", 0);
        }
        Logger.INSTANCE.log("onCreate: tabIndex is " + i);
        // The observer receives this value once the view lifecycle becomes active, and it selects
        // the matching bar item.
        this.getViewModel().getIndexLiveData().setValue(Integer.valueOf(i));
        List<View> menus = this.binding.bottomBar.getMenus();
        if (menus != null) {
            int intValue = i;
            // Clicks the restored tab only if it exists: with three menus a saved 2 clicks profile
            // and a 5 is skipped. The click runs the tab handler, which writes the index again and
            // adjusts the status bar.
            if (menus.size() > intValue) {
                menus.get(intValue).performClick();
            }
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the change not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, this.contentFragment).commitAllowingStateLoss();
        // Registered last and only for logged-in users; onDestroy removes it.
        DeviceManager.INSTANCE.addListener(this);
    }

    /**
     * Tools tab handler: writes index 0, calls setStatusBarDark when the host activity has the
     * expected base page type, and records the navigation.
     */
    public final class ToolsTabClick extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<BottomBar.MenuItem, Unit> {

        final MainFragment this$0;

        public ToolsTabClick(MainFragment mainFragment) {
            super(1);
            this.this$0 = mainFragment;
        }

        @Override
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public void onClick(BottomBar.MenuItem it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            this.this$0.getViewModel().getIndexLiveData().setValue(0);
            FragmentActivity lifecycleActivity = this.this$0.getActivity();
            // Any other host type gives null, and the status bar is left alone.
            DonnerActivity donnerActivity = lifecycleActivity instanceof DonnerActivity ? (DonnerActivity) lifecycleActivity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            this.this$0.logNavigation("tools");
        }

    }
    /**
     * Profile tab handler: writes index 2 and sets the host window's status bar color to 0, which
     * is fully transparent ARGB.
     */
    public final class ProfileTabClick extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<BottomBar.MenuItem, Unit> {

        final MainFragment this$0;

        public ProfileTabClick(MainFragment mainFragment) {
            super(1);
            this.this$0 = mainFragment;
        }

        @Override
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public void onClick(BottomBar.MenuItem it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            this.this$0.getViewModel().getIndexLiveData().setValue(2);
            FragmentActivity lifecycleActivity2 = this.this$0.getActivity();
            Window window = null;
            Activity donnerActivity;
            if (lifecycleActivity2 instanceof DonnerActivity) {
                donnerActivity = (DonnerActivity) lifecycleActivity2;
            } else {
                donnerActivity = null;
            }
            if (donnerActivity != null) {
                window = donnerActivity.getWindow();
            }
            if (window != null) {
                window.setStatusBarColor(0);
            }
            this.this$0.logNavigation("profile");
        }

    }

    /**
     * Connections tab handler: writes index 1, matching the second menu item, then calls
     * setStatusBarDark as the tools tab does.
     */
    public final class LibraryTabClick extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<BottomBar.MenuItem, Unit> {

        final MainFragment this$0;

        public LibraryTabClick(MainFragment mainFragment) {
            super(1);
            this.this$0 = mainFragment;
        }

        @Override
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public void onClick(BottomBar.MenuItem it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            this.this$0.getViewModel().getIndexLiveData().setValue(1);
            FragmentActivity lifecycleActivity = this.this$0.getActivity();
            DonnerActivity donnerActivity = lifecycleActivity instanceof DonnerActivity ? (DonnerActivity) lifecycleActivity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            this.this$0.logNavigation("library");
        }

    }

    /**
     * Holds no members and is reached only through the static Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
