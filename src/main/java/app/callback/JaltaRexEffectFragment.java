/*
 * Hosts two effect pages, reverb and compressor, as child fragments and switches between them
 * through two tab buttons. When the view is created, the selected DED260 effect comes from the
 * activity-scoped drum kit view model; later it comes from device events. showEffectPage passes
 * that effect to the page being shown and restyles the tabs. The view model's isSelected flag
 * marks preview mode: it is copied into each new page's arguments, and while it is set, device
 * events are ignored and onResume selects no pad. The device listener is registered in
 * onViewCreated and removed in onDestroy.
 */
package app.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.Ded260EffectBinding;
import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;
import app.device2.DeviceServerRegistry;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import styling.ViewStyler;
import app.transport.DeviceMessageSender;

import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.ded260.effect.viewmodels.EffectViewModel;
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class JaltaRexEffectFragment extends HiltInjectedFragment {

    public Ded260EffectBinding binding;

    /**
     * Resolved on first getValue; its owner is this fragment itself, reached through
     * ParentFragmentProvider and OwnerProvider.
     */
    public final Lazy effectViewModel;
    public final Lazy jaltaRexViewModel;

    /**
     * The tab that is shown first. Showing a tab updates this value, so onViewCreated and device
     * events reopen the tab the user chose last.
     */
    public String currentTabName = "reverb";
    public Fragment lastPage;

    /**
     * The DED260 server found in onViewCreated; it may be null, in which case onResume selects no
     * pad.
     */
    public DrumController device;
    public final DeviceEventAdapter effectListener;

    /**
     * The effect handed to each page shown; it is set from the kit group in onViewCreated and
     * replaced by device events outside preview mode.
     */
    public DED260Effect selectedEffect;

    public JaltaRexEffectFragment() {
        ParentFragmentProvider effectFragmentProvider = new ParentFragmentProvider(this);
        // NONE skips synchronization, so the owner lazies must be read on one thread; the
        // lifecycle callbacks that read them run on the main thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // The store, extras and factory providers share this Lazy, so all three see one owner.
        Lazy effectOwner = LazyKt.lazy(mode, new OwnerProvider(effectFragmentProvider));
        effectViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EffectViewModel.class), new StoreProvider(effectOwner), new ExtrasProvider(null, effectOwner), new FactoryProvider(this, effectOwner));
        // requireActivity runs only when this lazy is first resolved, and it throws if the
        // fragment is not attached to an activity by then.
        Lazy jaltaRexOwner = LazyKt.lazy(mode, new ChildOwnerProvider((Function0<FragmentActivity>) this::requireActivity));
        // The drum kit view model is the host activity's, which holds the kit group and the
        // preview flag that its pages share.
        jaltaRexViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JaltaRexSettingsViewModel.class), new ChildStoreProvider(jaltaRexOwner), new ChildExtrasProvider(null, jaltaRexOwner), new DefaultFactoryProvider(this, jaltaRexOwner));
        // Device events arrive here; while preview mode is set the event is dropped and the
        // current page keeps its effect.
        effectListener = new DeviceEventAdapter() {
            @Override
            public void onEffect(DeviceMessageSender server, DED260Effect effect) {
                super.onEffect(server, effect);
                // Refresh the visible page with the effect reported by the device
                if (!JaltaRexEffectFragment.this.getJaltaRexViewModel().isSelected()) {
                    selectedEffect = effect;
                    showEffectPage(getCurrentTabName());
                }
            }
        };
    }

    private JaltaRexSettingsViewModel getJaltaRexViewModel() {
        return (JaltaRexSettingsViewModel) this.jaltaRexViewModel.getValue();
    }

    /**
     * Each text label forwards to its tab layout through performClick, so tapping a label runs the
     * layout's handler and records two analytics clicks, one for each view.
     */
    private void bindClickListeners() {
        this.binding.compressorLayout.setOnClickListener(view -> onCompressorClick(this, view));
        this.binding.compressorText.setOnClickListener(view -> onCompressorIconClick(this, view));
        this.binding.reverbLayout.setOnClickListener(view -> onReverbClick(this, view));
        this.binding.reverbText.setOnClickListener(view -> onReverbIconClick(this, view));
    }

    public static void onCompressorClick(JaltaRexEffectFragment fragment, View view) {
        fragment.showEffectPage("compressor");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onCompressorIconClick(JaltaRexEffectFragment fragment, View view) {
        fragment.binding.compressorLayout.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onReverbClick(JaltaRexEffectFragment fragment, View view) {
        fragment.showEffectPage("reverb");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onReverbIconClick(JaltaRexEffectFragment fragment, View view) {
        fragment.binding.reverbLayout.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showEffectPage(String tabName) {
        // One transaction hides the previous page and then shows or adds the new one, so the swap
        // is applied together.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment previousPage = lastPage;
        if (previousPage != null && previousPage.isAdded()) {
            transaction.hide(previousPage);
        }
        // Pages are added with their tab name as the tag, so a page built earlier is found here
        // and reused with the arguments it got when it was first created.
        Fragment page = getChildFragmentManager().findFragmentByTag(tabName);
        if (page == null) {
            // Any name other than reverb yields a CompressorFragment; for example,
            // showEffectPage("compressor") with no tagged page creates a new CompressorFragment
            // that holds the current kit and preview flag.
            page = "reverb".equals(tabName) ? new ReverbEffectFragment() : new CompressorFragment();
            // The bundle is filled with the drum kit and the preview flag, and attached to the
            // page.
            Bundle bundle = new Bundle();
            DED260JaltaRexGroupDetail detail = getJaltaRexViewModel().getJaltaRexGroup();
            bundle.putParcelable("drum_kit", detail != null ? detail.getJaltaRex() : null);
            bundle.putBoolean("is_only_preview", getJaltaRexViewModel().isSelected());
            page.setArguments(bundle);
        }
        this.lastPage = page;
        this.currentTabName = tabName;
        if (page.isAdded()) {
            // commitAllowingStateLoss does not throw if it is called after the state is saved,
            // which a device event can do; a change made then can be lost when the state is
            // restored.
            transaction.show(page).commitAllowingStateLoss();
        } else {
            transaction.add(R.id.container, page, tabName).commitAllowingStateLoss();
        }
        // The effect is set on the page after the commit is queued, for reused and new pages
        // alike, so a reused page gets the latest selectedEffect.
        if (page instanceof ReverbEffectFragment) {
            ((ReverbEffectFragment) page).setEffect(this.selectedEffect);
        } else {
            if (page instanceof CompressorFragment) {
                ((CompressorFragment) page).setEffect(this.selectedEffect);
            }
        }
        // getContext may be null if the fragment is detached; the colors then fall back to 0,
        // which is transparent.
        Context context = getContext();
        // The chosen tab gets a 2 dp stroke, the text_9 color and bold text; the other tab gets 1
        // dp, text_1 and the default typeface.
        if ("reverb".equals(tabName)) {
            YYFrameLayout reverbLayout = binding.reverbLayout;
            ViewStyler.setStrokeWidth(reverbLayout, DimensionUtilsKt.getDp(2));
            YYFrameLayout compressorLayout = binding.compressorLayout;
            ViewStyler.setStrokeWidth(compressorLayout, DimensionUtilsKt.getDp(1));
            ViewStyler.setStrokeColor(binding.reverbLayout, context != null ? context.getColor(R.color.text_9) : 0);
            ViewStyler.setStrokeColor(binding.compressorLayout, context != null ? context.getColor(R.color.text_1) : 0);
            ViewUtils.setTint(binding.reverbIcon, R.color.text_9);
            ViewUtils.setTint(binding.compressorIcon, R.color.text_1);
            binding.reverbText.setTextColor(context != null ? context.getColor(R.color.text_9) : 0);
            binding.compressorText.setTextColor(context != null ? context.getColor(R.color.text_1) : 0);
            binding.reverbText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.compressorText.setTypeface(Typeface.DEFAULT);
        } else {
            YYFrameLayout reverbLayout = binding.reverbLayout;
            ViewStyler.setStrokeWidth(reverbLayout, DimensionUtilsKt.getDp(1));
            YYFrameLayout compressorLayout = binding.compressorLayout;
            ViewStyler.setStrokeWidth(compressorLayout, DimensionUtilsKt.getDp(2));
            ViewStyler.setStrokeColor(binding.reverbLayout, context != null ? context.getColor(R.color.text_1) : 0);
            ViewStyler.setStrokeColor(binding.compressorLayout, context != null ? context.getColor(R.color.text_9) : 0);
            ViewUtils.setTint(binding.reverbIcon, R.color.text_1);
            ViewUtils.setTint(binding.compressorIcon, R.color.text_9);
            binding.reverbText.setTextColor(context != null ? context.getColor(R.color.text_1) : 0);
            binding.compressorText.setTextColor(context != null ? context.getColor(R.color.text_9) : 0);
            binding.reverbText.setTypeface(Typeface.DEFAULT);
            binding.compressorText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public String getCurrentTabName() {
        return this.currentTabName;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = Ded260EffectBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops device events from reaching this fragment after it is destroyed.
        DeviceEventHub.Companion.getInstance().removeListener(effectListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside preview mode, resuming reselects the device's current pad.
        if (!getJaltaRexViewModel().isSelected()) {
            DrumController controller = this.device;
            if (controller != null) {
                if (controller != null) {
                    DED260SimpleInfo simpleInfo = controller.getSimpleInfo();
                    int currentJaltaRexIndex;
                    // The index is taken from the simple info first, then from the drum kit info,
                    // then set to 0; for example, with neither known, the controller selects pad
                    // 0.
                    if (simpleInfo != null) {
                        currentJaltaRexIndex = simpleInfo.getCurrentJaltaRexIndex();
                    } else {
                        // Fall back to the drum kit info when no simple info is known yet
                        DED260JaltaRexInfo jaltaRexInfo = this.device != null ? this.device.getJaltaRexInfo() : null;
                        currentJaltaRexIndex = jaltaRexInfo != null ? jaltaRexInfo.getJaltaRexIndex() : 0;
                    }
                    controller.selectPad(currentJaltaRexIndex);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The device is looked up again on every view creation; a null result leaves onResume with
        // no pad to select.
        this.device = DeviceServerRegistry.INSTANCE.findDed260Server();
        DeviceEventHub.Companion.getInstance().addListener(effectListener);
        bindClickListeners();
        // Before the view model is ready no page is added here; the container stays empty until a
        // device event outside preview mode shows one.
        if (getJaltaRexViewModel().isReady()) {
            DED260JaltaRexGroupDetail group = getJaltaRexViewModel().getJaltaRexGroup();
            selectedEffect = group != null ? group.getEffect() : null;
            showEffectPage(currentTabName);
        }
    }
}
