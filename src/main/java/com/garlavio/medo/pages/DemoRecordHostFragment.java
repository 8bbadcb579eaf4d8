/*
 * Hosts one of three child fragments in a plain FrameLayout. The choice depends on device
 * connection and on the song state of a DemoRecordModel. That model comes from the activity's
 * store, so other fragments of the same activity share it. Device connection events, song-state
 * changes and resume each call showStateFragment. That method does nothing until onCreateView has
 * created the container. The fragment registers with DeviceManager in onViewCreated and
 * unregisters in onDestroy.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.medo.studio.pages.DemoRecordFragment;
import com.garlavio.medo.studio.pages.DeviceRecordFragment;
import com.garlavio.medo.studio.pages.SampleFragment;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.device2.DeviceServerRegistry;

import kotlin.Lazy;

import logging.Logger;

import app.inject.LiveDataObserver;

import app.device.ble2.MedoDevice;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

public final class DemoRecordHostFragment extends HiltPageFragment implements DeviceListener {
    /**
     * Null until onCreateView; showStateFragment uses it as a guard.
     */
    public FrameLayout container;
    /**
     * Resolved against the activity's store, factory and extras, not this fragment's.
     */
    public final Lazy viewModelDelegate;

    public DemoRecordHostFragment() {
        DemoRecordViewModelStoreSupplier storeSupplier = new DemoRecordViewModelStoreSupplier(this);

        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DemoRecordModel.class),
            storeSupplier, new DemoRecordCreationExtrasSupplier(null, this),
            new DemoRecordViewModelFactorySupplier(this));
    }

    /**
     * Static entry used by the song-state observer.
     */
    public static final void refreshContent(DemoRecordHostFragment fragment) {
        fragment.showStateFragment();
    }

    public final DemoRecordModel getViewModel() {
        return (DemoRecordModel) viewModelDelegate.getValue();
    }

    /**
     * Setting 0 notifies the observer, which selects DemoRecordFragment while a device is
     * connected.
     */
    public final void resetSongState() {
        getViewModel().getSongState().setValue(0);
    }

    /**
     * With no connected device the tag is "SampleRecordUnConnectFragment" (DeviceRecordFragment).
     * When connected, state 0 gives "DemoRecordFragment". Any other state, null included, gives
     * "SampleRecordLoadErrorFragment" (SampleFragment). For example, connected with state 2 shows
     * SampleFragment.
     */
    public final void showStateFragment() {
        if (container == null) return;

        MedoDevice device = DeviceServerRegistry.INSTANCE.findMedoServer();
        boolean isConnected = device != null && device.isConnected();
        String stateFragmentTag;
        if (!isConnected) {
            stateFragmentTag = "SampleRecordUnConnectFragment";
        } else {
            Integer value = (Integer) getViewModel().getSongState().getValue();

            if (value != null && value.intValue() == 0) {
                stateFragmentTag = "DemoRecordFragment";
            } else {
                stateFragmentTag = "SampleRecordLoadErrorFragment";
            }
        }

        // An existing child with the same tag is reused rather than recreated.
        Fragment existingFragment = getChildFragmentManager().findFragmentByTag(stateFragmentTag);

        Fragment targetFragment = existingFragment;
        if (existingFragment == null) {
            if (Intrinsics.areEqual(stateFragmentTag, "DemoRecordFragment")) {
                targetFragment = new DemoRecordFragment();
            } else if (Intrinsics.areEqual(stateFragmentTag, "SampleRecordLoadErrorFragment")) {
                targetFragment = new SampleFragment();
            } else {
                targetFragment = new DeviceRecordFragment();
            }
        }

        // R.id.container is the id given to the FrameLayout in onCreateView. The commit runs
        // synchronously and is allowed even after state has been saved, at the cost of possibly
        // losing it.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.container, targetFragment, stateFragmentTag)
            .commitNowAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout containerView = new FrameLayout(requireContext());
        this.container = containerView;
        // replace finds the container by this id, so it must match R.id.container.
        containerView.setId(R.id.container);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(layoutParams);
        return containerView;
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface's default behaviour.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Re-evaluates the child on every connect or disconnect, whatever the device or result.
        showStateFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        Integer songState = (Integer)getViewModel().getSongState().getValue();

        // State 0 returns early; a null or non-zero state redraws.
        if (songState != null && songState == 0) return;
        showStateFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // From here on, connection results reach onQuarolioDeviceConnectStateResult.
        DeviceManager.INSTANCE.register(this);

        // Bound to the view lifecycle, so updates stop when the view is destroyed. An already
        // stored song state is delivered once the view lifecycle starts, which draws the first
        // child.
        getViewModel().getSongState().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Object>() {
            public void onStateChanged(int state) {
                Logger.INSTANCE.log("songState change");
                refreshContent(DemoRecordHostFragment.this);
            }

            @Override
            public void onChanged(Object value) {
                // The integer is only passed along; onStateChanged logs and redraws regardless of
                // its value. A null value would throw here.
                onStateChanged(((Number)value).intValue());
            }
        });
    }
}
