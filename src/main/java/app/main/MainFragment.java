/*
 * Hosts the app's bottom-tab screen: a BottomBar with three menus drives a ViewPager2, and the
 * selected index lives in the index LiveData of an activity-scoped MainViewModel. Tab clicks, the
 * beginner banner event and restored state all write that LiveData, and one observer mirrors it
 * into the bar's selection. The index is saved as "tab_index" and read back in onViewCreated. The
 * fragment registers with DeviceManager and DrumEventDispatcher in onViewCreated and leaves both
 * in onDestroy. Most device callbacks forward to DrumServerListenerDefaults, while a connecting
 * smart drum closes the loading dialog and resets its link.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.guitar.control.HomeFragment;

import app.binding.MainTabsBinding;

import app.dialog7.TwoButtonDialog;

import app.device.DrumServerListener;

import app.drum2.DrumDeviceLink;

import app.drum3.DrumEventDispatcher;

import app.ext.FragmentUtilsKt;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import midi.PlayMidiInfo;

import app.config.AppPreferences.SharedPrefsHolder;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

/**
 * Implements both listener interfaces so one instance receives connection events from
 * DeviceManager and drum protocol events from DrumEventDispatcher.
 */
public class MainFragment extends BaseFragment implements DeviceListener, DrumServerListener {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;

    /**
     * MainViewModel is created on the first getValue(). Because store, extras and factory all come
     * from requireActivity(), the instance belongs to the activity, and first access must happen
     * while the fragment is attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    /**
     * Child fragment put into R.id.container in onViewCreated. It is created once per
     * MainFragment, so the same object is reused if the view is rebuilt.
     */
    public final HomeFragment pageAdapter = new HomeFragment();
    /**
     * Set in onCreateView and then read without null checks, so onViewCreated and every observer
     * depend on onCreateView having run first.
     */
    public MainTabsBinding binding;

    /**
     * Cancelled, if non-null, once a smart drum connects while this fragment is still alive.
     */
    public TwoButtonDialog loadingDialog;

    /**
     * Starts true and is cleared by the first logNavigation call, which comes from a tab menu
     * callback.
     */
    public boolean isFirstNavigation = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here too would add the view twice.
        binding = MainTabsBinding.inflate(inflater, container, false);
        MainTabsBinding binding = this.binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onViewCreated, so the singletons stop holding and
        // calling this fragment.
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
        DrumEventDispatcher.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainTabsBinding binding = this.binding;
        // Menu order fixes the index each callback writes: 0 classroom, 1 connection, 2 profile.
        // These positions must match the pager pages and the saved "tab_index". Each item's
        // factory lambda builds its page.
        binding.bottomBar.setMenus(
                new BottomBar.MenuItem(R.drawable.ic_tab_classroom, R.string.classroom, ClassroomTabFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
                    public final Unit invoke(BottomBar.MenuItem it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Writing the index fires the observer set up below, which moves the
                        // bottom bar selection to 0.
                        getViewModel().getIndexLiveData().setValue(0);
                        FragmentActivity activity = getActivity();
                        DonnerActivity donnerActivity = null;
                        // Status bar styling applies only when the host is a DonnerActivity. Any
                        // other host, or a null activity after detaching, simply skips it.
                        if (activity instanceof DonnerActivity) {
                            donnerActivity = (DonnerActivity) activity;
                        }
                        if (donnerActivity != null) {
                            donnerActivity.setStatusBarDark();
                        }
                        logNavigation("classroom");
                        return Unit.INSTANCE;
                    }
                }),
                new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, ConnectionTabFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
                    public final Unit invoke(BottomBar.MenuItem it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Index 1 is the same value the beginner banner handler writes when it
                        // switches to this tab.
                        getViewModel().getIndexLiveData().setValue(1);
                        FragmentActivity activity = getActivity();
                        DonnerActivity donnerActivity = null;
                        if (activity instanceof DonnerActivity) {
                            donnerActivity = (DonnerActivity) activity;
                        }
                        if (donnerActivity != null) {
                            donnerActivity.setStatusBarDark();
                        }
                        logNavigation("connection");
                        return Unit.INSTANCE;
                    }
                }),
                new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfileTabFactory.INSTANCE, false, null, new Function1<BottomBar.MenuItem, Unit>() {
                    public final Unit invoke(BottomBar.MenuItem it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        getViewModel().getIndexLiveData().setValue(2);
                        DonnerActivity donnerActivity = null;
                        FragmentActivity activity = getActivity();
                        if (activity instanceof DonnerActivity) {
                            donnerActivity = (DonnerActivity) activity;
                        }
                        if (donnerActivity != null) {
                            donnerActivity.setStatusBarDark();
                        }

                        // After the dark-style call, the profile tab also sets the window's status
                        // bar color to 0, a fully transparent ARGB value. getActivity() is read
                        // again, so a null or other host skips this step.
                        FragmentActivity activity2 = getActivity();
                        DonnerActivity donnerActivity2 = null;

                        if (activity2 instanceof DonnerActivity) {
                            donnerActivity2 = (DonnerActivity) activity2;
                        }
                        Window window = donnerActivity2 != null ? donnerActivity2.getWindow() : null;
                        if (window != null) {
                            window.setStatusBarColor(0);
                        }
                        logNavigation("profile");
                        return Unit.INSTANCE;
                    }
                })
        );

        BottomBar bottomBar = this.binding.bottomBar;
        ViewPager2 pages = this.binding.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "pages");
        // Handing the pager to the bar keeps menu selection and the visible page in step.
        bottomBar.setViewPager(pages);

        // Swiping is off, so pages change only through the bottom bar and the index LiveData.
        this.binding.pages.setUserInputEnabled(false);
        
        // The bus observer is tied to the fragment's own lifecycle rather than the view's, so it
        // lives until the fragment is destroyed. Each event value is cast to Banners.Banner before
        // handing off.
        LiveEventBus.get("banner_beginner_clicked")
            .observe(this, (banner -> onBeginnerBannerClicked(MainFragment.this, (Banners.Banner) banner)));

        // Bound to the view lifecycle, so the observer detaches when the view is destroyed. It
        // mirrors every index change into the bar's selection, and a null index fails
        // checkNotNull.
        getViewModel().getIndexLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<Integer, Unit>() {
            public final Unit invoke(Integer index) {
                BottomBar bottomBar2 = MainFragment.this.binding.bottomBar;
                Intrinsics.checkNotNull(index);
                bottomBar2.setSelected(index.intValue());
                return Unit.INSTANCE;
            }
        }));

        // The restored index is the stored "tab_index", or 0 on a first launch or when the key is
        // absent. For example, a saved 2 reopens the profile tab.
        Logger.Logger.log("onCreate: tabIndex is " + (savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0));

        // The index is set before the click below, so the bar is selected even when the click is
        // skipped.
        getViewModel().getIndexLiveData().setValue(savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0);

        List<View> menus = this.binding.bottomBar.getMenus();
        // The bounds check skips the click when menus is null or the index is out of range, such
        // as 3 with three menus. Otherwise a tap on that menu view is replayed.
        if (menus != null && menus.size() > (savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0)) {
            menus.get((savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0)).performClick();
        }

        // replace drops whatever already sits in R.id.container. commitAllowingStateLoss lets the
        // commit run even after state was saved, at the cost of that change being lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.container, pageAdapter).commitAllowingStateLoss();

        // Registered here but removed only in onDestroy, so callbacks can arrive after the view is
        // gone. This is why the connect handler checks that the fragment is alive before touching
        // the dialog.
        DeviceManager.INSTANCE.registerListener(this);
        DrumEventDispatcher.Companion.getInstance().addListener(this);
    }

    /**
     * The first call creates or fetches the activity-scoped view model, so it must not run before
     * the fragment is attached.
     */
    private MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    // Selects the first stored instrument that offers beginner lessons and switches to the connection tab.
    public static final void onBeginnerBannerClicked(MainFragment this$0, Banners.Banner banner) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Instruments are cached as a JSON string under "instruments". A missing key gives null,
        // and nothing happens.
        String string = SharedPrefsHolder.INSTANCE.getMmkv().getString("instruments", null);
        if (string != null) {
            // InstrumentListType supplies the full generic type, so Gson builds Instrument objects
            // rather than generic maps.
            List list = (List) new Gson().fromJson(string, new InstrumentListType().getType());
            if (list != null) {
                Instrument instrument = null;
                Iterator iterator = list.iterator();
                    // The scan keeps list order and stops at the first match. For [A without
                    // lessons, B with "Beginner", C with "Beginner"], B is chosen.
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Instrument it = (Instrument) next;
                        List<String> lessonTypeList = it.getLessonTypeList();
                        // The match is exact and case-sensitive, and instruments with a null
                        // lesson list are skipped.
                        if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                            instrument = it;
                            break;
                        }
                    }

                    // With no match, no preference or LiveData is written and the current tab
                    // stays.
                    if (instrument != null) {
                        Logger.Logger.log("Beginner:" + instrument.getInstrumentId());
                        // The id is stored before the LiveData writes, so observers that run
                        // synchronously on setValue already find it under
                        // "instrument_id_selected".
                        SharedPrefsHolder.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                        this$0.getViewModel().getDeviceModeLiveData().setValue(instrument);
                        // Index 1 is the connection tab, and the index observer moves the bottom
                        // bar there.
                        this$0.getViewModel().getIndexLiveData().setValue(1);

                    }

                return;
            }
        }
    }

    private void logNavigation(String tab) {

        // Only the first call changes state, by clearing the flag; later calls leave everything as
        // it is.
        if (this.isFirstNavigation) {
            this.isFirstNavigation = false;

        }

    }

    /**
     * These DrumServerListener callbacks each pass the event, with this as the listener, to a
     * static in DrumServerListenerDefaults, so their behaviour lives there.
     */
    @Override
    public void onDeviceMode(DeviceMessageSender sender, byte mode) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceMode(this, sender, mode);
    }

    @Override
    public void onDeviceRunningState(DeviceMessageSender sender, DrumRunningState deviceRunningState) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceRunningState(this, sender, deviceRunningState);
    }

    @Override
    public void onDeviceSettings(DeviceMessageSender sender, DrumDeviceSettings settings) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceSettings(this, sender, settings);
    }

    @Override
    public void onLightEnable(DeviceMessageSender sender, byte enable) {
        DrumServerListener.DrumServerListenerDefaults.onLightEnableDefault(this, sender, enable);
    }

    @Override
    public void onSpeakerVolume(DeviceMessageSender sender, byte volume) {
        DrumServerListener.DrumServerListenerDefaults.onSpeakerVolumeDefault(this, sender, volume);
    }

    @Override
    public void onEnterLightColorPage(DeviceMessageSender sender, byte enter) {
        DrumServerListener.DrumServerListenerDefaults.onEnterLightColorPageDefault(this, sender, enter);
    }

    @Override
    public void onSysMode(DeviceMessageSender sender, byte mode) {
        DrumServerListener.DrumServerListenerDefaults.onSysModeDefault(this, sender, mode);
    }

    @Override
    public void onLightEffects(DeviceMessageSender sender, byte effect) {
        DrumServerListener.DrumServerListenerDefaults.onLightEffectsDefault(this, sender, effect);
    }

    @Override
    public void onVersion(DeviceMessageSender sender, String mainVersion) {
        // The reported main version string goes to the defaults' onDeviceVersion.
        DrumServerListener.DrumServerListenerDefaults.onDeviceVersion(this, sender, mainVersion);
    }

    @Override
    public void onDrumColors(DeviceMessageSender sender, List rgbColors) {
        DrumServerListener.DrumServerListenerDefaults.onDrumColors(this, sender, rgbColors);
    }

    @Override
    public void onMidiChannelAndCode(DeviceMessageSender sender, List items) {
        DrumServerListener.DrumServerListenerDefaults.onMidiChannelAndCodeDefault(this, sender, items);
    }

    @Override
    public void onConnectionStatus(DeviceMessageSender sender, int status) {
        // The status code is handed to the defaults' onAckTimeout handler.
        DrumServerListener.DrumServerListenerDefaults.onAckTimeout(this, sender, status);
    }

    @Override
    public void onFactoryVersionInfo(DeviceMessageSender sender, DrumFactoryVersionInfo factoryInfo) {
        DrumServerListener.DrumServerListenerDefaults.onFactoryVersionInfo(this, sender, factoryInfo);
    }

    @Override
    public void onPlayMidiInfo(DeviceMessageSender sender, PlayMidiInfo playMidiInfo) {
        DrumServerListener.DrumServerListenerDefaults.onPlayMidiInfoDefault(this, sender, playMidiInfo);
    }

    @Override
    public void onAckResult(DeviceMessageSender sender, int protoId, byte result) {
        DrumServerListener.DrumServerListenerDefaults.onAckResult(this, sender, protoId, result);
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender sender, int messageId, File file) {
        // Returns the int the defaults compute for the completed transfer, unchanged.
        return DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveCompleted(this, sender, messageId, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender sender) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveFailed(this, sender);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender sender, int messageId, File file, long receivedSize, long totalSize) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceivedSize(this, sender, messageId, file, receivedSize, totalSize);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender sender, QuarolioDeviceInfo deviceInfo) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceInfo(this, sender, deviceInfo);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender sender, int messageId, String filePath) {
        DrumServerListener.DrumServerListenerDefaults.onFileSentComplete(this, sender, messageId, filePath);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender sender, int messageId, String filePath, int errorCode) {
        DrumServerListener.DrumServerListenerDefaults.onFileSentFailed(this, sender, messageId, filePath, errorCode);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender sender, int messageId, String filePath, long sentSize, long totalSize) {
        DrumServerListener.DrumServerListenerDefaults.onFileSentSize(this, sender, messageId, filePath, sentSize, totalSize);
    }

    // Once a smart drum connects, close the pending dialog and reset the drum link.
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Disconnects are ignored, and so is any device whose type is not "SMART_DRUM". A null
        // device yields a null type, which also fails the comparison.
        if (isConnected) {
            if (Intrinsics.areEqual(device != null ? device.getType() : null, "SMART_DRUM")) {
                // The dialog is touched only while aliveFragmentOrNull returns non-null, since
                // device events can arrive after the view has gone.
                if (FragmentUtilsKt.aliveFragmentOrNull(this) != null) {
                    Dialog dialog = loadingDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }

                // The link is reset even if the fragment is no longer alive. A sender that is null
                // or not a DrumDeviceLink is left alone.
                DeviceMessageSender sender = DeviceManager.INSTANCE.getSender(device);
                DrumDeviceLink drumLink = sender instanceof DrumDeviceLink ? (DrumDeviceLink) sender : null;
                if (drumLink != null) {
                    drumLink.reset();
                }
            }
        }
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Current-device changes go to DeviceListener's default implementation.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }



    @Override
    public void onReceiveFailed(DeviceMessageSender sender, int messageId, File file, String errorMessage) {
        // Receive failures also go to the defaults, together with the message id, file and error
        // text.
        DrumServerListener.DrumServerListenerDefaults.onReceiveFailedDefault(this, sender, messageId, file, errorMessage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Integer tabIndex = getViewModel().getIndexLiveData().getValue();
        // A null index, such as one never set, is saved as 0, matching the default that
        // onViewCreated reads back.
        outState.putInt("tab_index", tabIndex == null ? 0 : tabIndex.intValue());
    }

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker-taking constructor only delegates to the no-argument one.
            this();
        }

        public Companion() {
        }

    }
}
