/*
 * Shows a placeholder view whose root is hidden while a device is connected and visible otherwise.
 * The view is inflated in onCreateView, and onViewCreated sets its first visibility from
 * DeviceServerRegistry. onViewCreated also registers the fragment with DeviceManager, so later
 * connect-state callbacks update the same root; onDestroy unregisters it. Both view models come
 * from the host activity's ViewModelStore. The connect button writes to MainViewModel's index
 * LiveData instead of handling the connection itself.
 */
package com.garlavio.medo.studio.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.midi.DeviceTypes;

import kotlin.jvm.functions.Function0;

import app.ext.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.FragmentSampleRecordUnconnectBinding;

import app.device2.DeviceServerRegistry;

import kotlin.Lazy;

import app.device.ble2.MedoDevice;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

public final class DeviceRecordFragment extends HiltBaseFragment2 implements DeviceListener {
    public FragmentSampleRecordUnconnectBinding binding;
    /**
     * Created lazily on first getValue from the activity's store, factory and creation extras, so
     * every fragment of the same activity that asks for this class gets the same instance.
     */
    public final Lazy<SampleRecordModel> sampleRecordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new Function0() {
        @Override public Object invoke() {
            ViewModelStore viewModelStore = DeviceRecordFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0() {
        @Override public Object invoke() {
            Function0 extrasProducer = null;
            CreationExtras creationExtras;
            if (extrasProducer != null && (creationExtras = (CreationExtras)extrasProducer.invoke()) != null) {
                return creationExtras;
            }
            // With no extras producer, the activity's default creation extras are used.
            CreationExtras defaultViewModelCreationExtras = DeviceRecordFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new Function0() {
        @Override public Object invoke() {
            return DeviceRecordFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Scoped to the activity like the model above, so the index written by the click handler
     * reaches whoever observes MainViewModel in that activity.
     */
    public final Lazy<MainViewModel> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new Function0() {
        @Override public Object invoke() {
            ViewModelStore viewModelStore = DeviceRecordFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0() {
        @Override public Object invoke() {
            Function0 extrasProducer = null;
            CreationExtras creationExtras;
            if (extrasProducer != null && (creationExtras = (CreationExtras)extrasProducer.invoke()) != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = DeviceRecordFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new Function0() {
        @Override public Object invoke() {
            return DeviceRecordFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Click handler for the connect button: it sets the shared index LiveData to 2 and then
     * reports the click to the analytics helper. setValue requires the main thread, which is where
     * click listeners run.
     */
    public static final void openTab$lambda$2(DeviceRecordFragment deviceRecordFragment, View view) {
        Intrinsics.checkNotNullParameter(deviceRecordFragment, "this$0");
        deviceRecordFragment.getMainViewModel().getIndexLiveData().setValue(Integer.valueOf(2));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final MainViewModel getMainViewModel() {
        return (MainViewModel)this.mainViewModel.getValue();
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment framework attaches the
     * returned root itself. The binding is kept in a field so the device callback and
     * onViewCreated can reach the same views.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSampleRecordUnconnectBinding fragmentSampleRecordUnconnectBinding = FragmentSampleRecordUnconnectBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentSampleRecordUnconnectBinding, "inflate(...)");
        this.binding = fragmentSampleRecordUnconnectBinding;
        if (fragmentSampleRecordUnconnectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSampleRecordUnconnectBinding = null;
        }
        return fragmentSampleRecordUnconnectBinding.getRoot();
    }

    /**
     * Passes the call to the interface's default implementation, so this fragment adds no
     * behaviour for a change of current device.
     */
    @Override public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged((DeviceListener)this, quarolioDevice);
    }

    /**
     * Stops DeviceManager from calling back into this fragment after it is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener((DeviceListener)this);
    }

    /**
     * The callback is dropped when the fragment is no longer alive or deviceInfo is null. Only
     * synthesizer devices change visibility. For example, a synthesizer reporting isConnect true
     * hides the root (GONE), and false shows it again (VISIBLE). Other device types leave the view
     * as it is.
     */
    @Override public void onQuarolioDeviceConnectStateResult(QuarolioDevice deviceInfo, boolean isConnect) {
        FragmentSampleRecordUnconnectBinding fragmentSampleRecordUnconnectBinding = null;
        if (!(FragmentUtilsKt.aliveFragmentOrNull(this) == null) && deviceInfo != null) {
            if (DeviceTypes.isSynthesizer(deviceInfo)) {
                FragmentSampleRecordUnconnectBinding fragmentSampleRecordUnconnectBinding2 = this.binding;
                if(fragmentSampleRecordUnconnectBinding2 != null) {
                    fragmentSampleRecordUnconnectBinding = fragmentSampleRecordUnconnectBinding2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                fragmentSampleRecordUnconnectBinding.getRoot().setVisibility(isConnect ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fragment registers before it reads the registry below. The view starts from the
        // current state, and changes after that arrive through onQuarolioDeviceConnectStateResult.
        DeviceManager.INSTANCE.registerListener((DeviceListener)this);

        FragmentSampleRecordUnconnectBinding fragmentSampleRecordUnconnectBinding = this.binding;
        if (fragmentSampleRecordUnconnectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSampleRecordUnconnectBinding = null;
        }
        // The listener captures this fragment so the static handler can reach its MainViewModel.
        fragmentSampleRecordUnconnectBinding.connect.setOnClickListener(clickedView -> openTab$lambda$2(this, clickedView));

        FragmentSampleRecordUnconnectBinding fragmentSampleRecordUnconnectBinding2 = this.binding;
        if(fragmentSampleRecordUnconnectBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Hidden while a device is already connected
        MedoDevice medoDevice = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        // When there is no active server (null), or it reports not connected, the placeholder
        // stays visible.
        fragmentSampleRecordUnconnectBinding2.getRoot()
            .setVisibility(medoDevice != null && medoDevice.isConnected() ? View.GONE : View.VISIBLE);
    }
}
