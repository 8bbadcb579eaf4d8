package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.MedoSong;
import com.garlavio.data.SongParam;
import com.garlavio.data.SongTrack;
import com.garlavio.data.TrackParam;
import com.garlavio.data.User;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.content.action.DisconnectDialogHelper;
import config.EnvironmentConfig;
import connection.GuitarConnectGate;
import app.binding.MainMedoBinding;
import app.transfer.DeviceManager;
import device.QuarolioDeviceListener;
import ui2.ConfirmDialog;
import app.device.bridge.DeviceEventDispatcher;
import events.DeviceListener;
import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.guitar.control.HomeFragment;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import logging.Logger;
import medo.MedoDeviceSettings;
import medo.MedoRunningState;
import medo.TrackColor;
import app.midi.DeviceTypes;
import app.midi.MidiDeviceConnection;
import app.dialog7.TwoButtonDialog;
import recording.ExitSampleDialogHelper;
import app.device2.DeviceConnector;
import app.device2.DeviceServerRegistry;
import server.MedoServer;
import app.device.ble2.QuarolioBleController;
import app.cylarix.SampleTrackHelper;
import app.transport.DeviceMessageSender;
import app.config.ImageLoader;
import app.config.UserSession;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Main screen fragment for the device, hosting a nested HomeFragment and sharing view models with
 * its activity. It listens to both QuarolioDeviceListener and DeviceListener, so device events can
 * arrive through either interface.
 */
public final class MedoMainFragment extends BasePageFragment implements QuarolioDeviceListener, DeviceListener {
    /**
     * Bundle key for the selected tab, so the tab index survives recreation of the fragment.
     */
    public static final String SAVE_KEY_TAB_INDEX = "tab_index";
    public static final Companion Companion = new Companion();
    /**
     * Bound to the inflated view, so it is only usable while the view exists.
     */
    private MainMedoBinding binding;
    private TwoButtonDialog connectPromptsCheckDialog;
    /**
     * Records that the user asked to connect, so later connection callbacks can tell a
     * user-initiated connect from an automatic one.
     */
    boolean isClickedConnect;
    /**
     * Created lazily on first access. Store and factory come from the activity, so this
     * MainViewModel instance is the one the activity and its other fragments also see.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentStoreProvider2(this), new FragmentCreationExtrasProvider3(null, this), new ActivityViewModelFactory(this));
    /**
     * Also activity-scoped, so sample recording state outlives this fragment's view.
     */
    private final Lazy sampleRecordVmDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    /**
     * Activity-scoped like the other two, so demo recording state is shared the same way.
     */
    private final Lazy demoRecordVmDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DemoRecordModel.class), new FragmentStoreProvider(this), new FragmentCreationExtrasProvider2(null, this), new ActivityViewModelFactoryGetter(this));
    /**
     * Starts true and marks that the current selection is the default one rather than a user
     * choice.
     */
    private boolean isDefaultSelect = true;
    /**
     * Built once when the fragment is constructed and kept for this fragment's whole lifetime.
     */
    private final HomeFragment fragment = new HomeFragment();
    private final ActivityLauncherHolder unusedHolderPlaceholder = null;
}
