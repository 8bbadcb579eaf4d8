/*
 * Shows the musician tools page and routes its tiles. The arena and pickup tiles open further
 * screens only while the device registered as ONE_MAN_BAND_GUITAR is connected. The ViewModel is
 * obtained lazily from this fragment's store, and fields are injected by the base class at attach
 * time, before the view and its click listeners exist.
 */
package app.fragments.hilt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.MusicianToolsBinding;
import app.ext.ToastUtils;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.effector.pages.EffectorMainActivity;
import com.garlavio.musician.pages.MusicianPickupsActivity;
import com.garlavio.musician.viewmodles.MusicianModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import logging.Logger;

public final class MusicianFragment2 extends BaseHiltFragmentAlt {
    public MusicianToolsBinding binding;

    // 以 Fragment 自身作为 ViewModelStoreOwner 懒加载 MusicianModel
    public final Lazy viewModel;



    /**
     * Nothing is created here: one owner lazy is shared by the store, extras and factory
     * providers, and MusicianModel is built on the first viewModel.getValue().
     * LazyThreadSafetyMode.NONE adds no locking, so that first read must happen on a single
     * thread.
     */
    public MusicianFragment2() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MusicianModel.class),
            new StoreProvider(ownerLazy),
            new ExtrasProvider(null, ownerLazy),
            new FactoryProvider(this, ownerLazy)
        );
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        binding = MusicianToolsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topView.setOnClickListener(v -> {
            ToastUtils.showToast(this, "TODO ", 0, 2, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.arenaBg.setOnClickListener(v -> {
            // A null lookup skips navigation silently, and only a device that is present but
            // disconnected is logged. Click tracking runs after every branch.
            DeviceMessageSender fs = DeviceManager.INSTANCE.getDevice("ONE_MAN_BAND_GUITAR");
            if (fs != null) {
                if (fs.isConnected()) {
                    EffectorMainActivity.Companion companion = EffectorMainActivity.Companion;
                    // Uses the overridden getContext(), which can be null after detach, so a late
                    // click starts nothing.
                    Context context = getContext();
                    if (context != null) {
                        companion.createIntentBuilder(context).start();
                    }
                } else {
                    Logger.INSTANCE.log("未连接");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.pickupBg.setOnClickListener(v -> {
            ToastUtils.showToast(this, "TODO ", 0, 2, null);

            DeviceMessageSender fs = DeviceManager.INSTANCE.getDevice("ONE_MAN_BAND_GUITAR");
            if (fs != null) {
                if (fs.isConnected()){

                    // Starts the pickups screen with a plain explicit intent, behind the same
                    // connection check as the arena tile.
                    Context context = getContext();
                    if (context != null) {
                        Intent itt = new Intent(context, MusicianPickupsActivity.class);
                        startActivity(itt);
                    }

                } else {
                    Logger.INSTANCE.log("未连接");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
