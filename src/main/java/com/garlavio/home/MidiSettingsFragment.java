/*
 * Displays and edits a drum device's MIDI settings: a channel stepper row, one code stepper row
 * per pad in the selected group, a drum on/off switch and a reset button. Settings arrive through
 * settingsListener, which the singleton DeviceEventHub calls; each arrival replaces the settings
 * field and calls rebuildPads, which recreates every row. Stepper clicks and the switch change
 * that shared settings object in place, and pushSettings then sends the whole object through the
 * presenter unless readOnly is set. onCreateView must run before anything that touches binding,
 * and onViewCreated must install cyneLixHelper before rebuildPads, since both accessors throw
 * while unset.
 */
package com.garlavio.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;

import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.ded260.viewmodels.JaltaRexViewModel;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import drum.pad.config.EditorType;
import drum.pad.config.PadLayout;

import app.binding.Ded260MidiBinding;
import app.binding.CyneLixItemBinding;
import app.binding.LayoutChangeCountItemBinding;

import app.device2.DeviceServerRegistry;

import app.jaltarex.ChasePadController;

import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import app.transport.DeviceMessageSender;

public final class MidiSettingsFragment extends HiltFragmentBase {

    /**
     * Callback handed to ChasePadController in onViewCreated; it receives the chosen index and
     * uses it as the helper's CyneLix index.
     */
    public final class PadHitListener extends Lambda implements Function1 {
        public PadHitListener() {
            super(1);
        }

        /**
         * Order matters: the helper index is set before rebuildPads because rebuildPads reads
         * getCyneLixIndex to pick which pads get rows. The device is then sent the current CyneLix
         * and hit pose from the presenter's simple info. That step is skipped when read-only, when
         * no presenter was found or when the info is null.
         */
        public final void onPadSelected(int padIndex) {
            getCyneLixHelper().setCyneLixIndex(padIndex);
            getCyneLixHelper().refreshCyneLixName();
            rebuildPads();
            if (isReadOnly(MidiSettingsFragment.this)) {
                return;
            }
            DrumController controller = getPresenter(MidiSettingsFragment.this);
            if (controller != null) {
                DED260SimpleInfo info = controller.getSimpleInfo();
                if (info != null) {
                    controller.setPadLevel(info.getCurrentCyneLix(), info.getCurrentHitPose());
                }
            }
        }

        /**
         * Function1 entry point: the boxed argument is unboxed as a Number to int, and Unit is
         * returned to meet the Kotlin function contract.
         */
        @Override
        public Object invoke(Object value) {
            onPadSelected(((Number) value).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Second callback handed to ChasePadController; it receives the chase switch state as a boxed
     * Boolean.
     */
    public final class ChaseToggleListener extends Lambda implements Function1 {
        public ChaseToggleListener() {
            super(1);
        }

        /**
         * The helper is updated first and in every mode. Only the setEffectOn command to the
         * device is skipped, when read-only or when no presenter exists.
         */
        public final void onChaseChanged(boolean checked) {
            ChasePadController.setChaseOn$default(getCyneLixHelper(), checked, false, 2, null);
            if (isReadOnly(MidiSettingsFragment.this)) {
                return;
            }
            DrumController controller = getPresenter(MidiSettingsFragment.this);
            if (controller != null) {
                controller.setEffectOn(checked);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onChaseChanged(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Set in onCreateView; every read below checks for null and throws
     * UninitializedPropertyAccessException, so no method touching it may run before the view is
     * created.
     */
    public Ded260MidiBinding binding;
    /**
     * Set once in onViewCreated; getCyneLixHelper throws until then, which affects both listener
     * classes and rebuildPads.
     */
    public ChasePadController cyneLixHelper;
    /**
     * Every pad from PadLayout. Only the first element is read, as the starting value given to
     * ChasePadController, so an empty list makes onViewCreated throw.
     */
    public final List<Integer> defaultCodes;
    /**
     * Device controller looked up in onViewCreated, possibly null; every use checks for null and
     * then skips the command without notice.
     */
    public DrumController presenter;
    /**
     * Latest settings from the device, null until the first onMidiSettings event. Steppers and the
     * switch modify this object directly, so the screen and the next push share one copy.
     */
    public DED260MIDISettings settings;
    /**
     * When true, pushSettings and every direct controller command are skipped, the reset button is
     * hidden and the drum switch is disabled at half opacity.
     */
    public boolean readOnly;
    /**
     * JaltaRexViewModel, created on first access and kept in this fragment's own ViewModelStore
     * through the providers built in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Receives MIDI settings from DeviceEventHub between registration in onViewCreated and removal
     * in onDestroy.
     */
    public final DeviceEventAdapter settingsListener;

    public MidiSettingsFragment() {
        // The owner producer returns this fragment, so the view model is scoped to the fragment
        // and not to its activity.
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner must first be resolved on a single
        // thread; ViewModelStoreProvider performs that resolution when the view model is first
        // requested.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProducer));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JaltaRexViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryLambda(this, ownerLazy));
        this.defaultCodes = PadLayout.INSTANCE.getAllPads();
        this.settingsListener = new DeviceEventAdapter() {
            @Override
            public void onMidiSettings(DeviceMessageSender server, DED260MIDISettings settings) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(settings, "settings");
                // After the base adapter call, the incoming object replaces the stored one as a
                // whole and the rows are rebuilt from it.
                super.onMidiSettings(server, settings);
                MidiSettingsFragment.this.setSettings(settings);
                MidiSettingsFragment.this.rebuildPads();
            }
        };
    }

    /**
     * Static accessor the inner listener classes use to reach the presenter field.
     */
    public static final DrumController getPresenter(MidiSettingsFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Static accessor the inner listener classes use to check readOnly before sending commands.
     */
    public static final boolean isReadOnly(MidiSettingsFragment fragment) {
        return fragment.readOnly;
    }

    /**
     * Steps one pad's code down within 0..127. When the current code is above 0, the stored value
     * drops by one, the label updates, minus is disabled on reaching 0 and plus returns once the
     * value is below 127. Example: code 127 with plus disabled goes to 126, so plus is re-enabled;
     * code 1 goes to 0 and minus is disabled. At 0 nothing is stored or sent. The argument order
     * here puts the minus layout first, unlike increaseCode.
     */
    private final void decreaseCode(YYFrameLayout minorLayout, YYFrameLayout plusLayout, TextView valueView, int index) {
        DED260MIDISettings midiSettings = this.settings;
        List list = null;
        List<Integer> midiCodes = midiSettings != null ? midiSettings.getMidiCodes() : null;
        // Only a mutable list is edited in place, so a read-only list makes the click do nothing;
        // the ArrayList that resetMidiCodes installs passes this check.
        if (TypeIntrinsics.isMutableList(midiCodes)) {
            list = midiCodes;
        }
        if (list != null) {
            minorLayout.setEnabled(true);
            int code = ((Number) list.get(index)).intValue();
            int newCode = code - 1;
            if (code > 0) {
                list.set(index, newCode);
                valueView.setText(String.valueOf(newCode));
                setEnabledIfAbove(minorLayout, newCode, 0);
                if (!plusLayout.isEnabled()) {
                    setEnabledIfBelow(plusLayout, newCode, 127);
                }
                // The whole settings object is sent after every single step, not only the changed
                // code.
                pushSettings();
            }
        }
    }

    /**
     * Restores each code from the second value of PadLayout's sorted pairs, indexed in pair order.
     * The rebuild only redraws the list; pushSettings then sends the reset to the device.
     */
    public static final void resetMidiCodes(MidiSettingsFragment fragment, View view) {
        // A read-only screen ignores the click apart from the click-tracking call, which every
        // path makes before returning.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.readOnly) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DED260MIDISettings midiSettings = fragment.settings;
        if (midiSettings != null) {
            Iterable iterable = (Iterable) PadLayout.INSTANCE.getSortedPairs();
            // The capacity is the pair count when getSortedPairs returns a collection, and 10
            // otherwise.
            ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair : (Iterable<Pair>) iterable) {
                list.add(((Number) pair.getSecond()).intValue());
            }
            // The list is replaced, not edited, and the new ArrayList is mutable, so later stepper
            // clicks can change it in place.
            midiSettings.setMidiCodes(list);
            fragment.rebuildPads();
            fragment.pushSettings();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Steps one pad's code up, capped at 127. Minus is re-enabled first, since any increase leaves
     * the value above 0. A result above 127 is dropped without storing or sending. Example: 126
     * becomes 127, and setEnabledIfBelow(127, 127) disables plus; a click at 127 computes 128 and
     * stops.
     */
    private final void increaseCode(YYFrameLayout plusLayout, YYFrameLayout minorLayout, TextView valueView, int index) {
        DED260MIDISettings midiSettings = this.settings;
        List list = null;
        List<Integer> midiCodes = midiSettings != null ? midiSettings.getMidiCodes() : null;
        if (TypeIntrinsics.isMutableList(midiCodes)) {
            list = midiCodes;
        }
        if (list != null) {
            minorLayout.setEnabled(true);
            int newCode = ((Number) list.get(index)).intValue() + 1;
            if (newCode <= 127) {
                list.set(index, newCode);
                valueView.setText(String.valueOf(newCode));
                setEnabledIfBelow(plusLayout, newCode, 127);
                if (!minorLayout.isEnabled()) {
                    setEnabledIfAbove(minorLayout, newCode, 0);
                }
                pushSettings();
            }
        }
    }

    /**
     * Minus handler bound per pad row in rebuildPads. index is the pad index into midiCodes, not
     * the row's position in the list.
     */
    public static final void onDecreaseClick(MidiSettingsFragment fragment, LayoutChangeCountItemBinding item, int index, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        YYFrameLayout minorLayout = item.minorLayout;
        Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
        YYFrameLayout plusLayout = item.plusLayout;
        Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
        TextView value = item.value;
        Intrinsics.checkNotNullExpressionValue(value, "value");
        fragment.decreaseCode(minorLayout, plusLayout, value, index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Plus handler for a pad row; it passes plus before minus to increaseCode, matching that
     * method's parameter order.
     */
    public static final void onIncreaseClick(MidiSettingsFragment fragment, LayoutChangeCountItemBinding item, int index, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        YYFrameLayout plusLayout = item.plusLayout;
        Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
        YYFrameLayout minorLayout = item.minorLayout;
        Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
        TextView value = item.value;
        Intrinsics.checkNotNullExpressionValue(value, "value");
        fragment.increaseCode(plusLayout, minorLayout, value, index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Steps the MIDI channel down within 0..15. Plus is re-enabled first, because any step down
     * leaves room above. Example: channel 1 becomes 0, the label shows 0 and setEnabledIfAbove(0,
     * 0) disables minus; at 0 the computed -1 is rejected, and nothing is stored or sent.
     */
    public static final void onChannelDecrease(LayoutChangeCountItemBinding item, MidiSettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!item.plusLayout.isEnabled()) {
            item.plusLayout.setEnabled(true);
        }
        DED260MIDISettings midiSettings = fragment.settings;
        if (midiSettings != null) {
            int channel = midiSettings.getMidiChannel() - 1;
            if (channel < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            DED260MIDISettings midiSettings2 = fragment.settings;
            if (midiSettings2 != null) {
                midiSettings2.setMidiChannel(channel);
            }
            item.value.setText(String.valueOf(channel));
            YYFrameLayout minorLayout = item.minorLayout;
            Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
            fragment.setEnabledIfAbove(minorLayout, channel, 0);
            if (!item.plusLayout.isEnabled()) {
                YYFrameLayout plusLayout = item.plusLayout;
                Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
                fragment.setEnabledIfBelow(plusLayout, channel, 15);
            }
            // pushSettings itself returns without sending when read-only, so this handler needs no
            // readOnly check of its own.
            fragment.pushSettings();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Mirror of onChannelDecrease: minus is re-enabled first, and a step from 15 to 16 is
     * rejected. Example: 14 becomes 15, and setEnabledIfBelow(15, 15) disables plus.
     */
    public static final void onChannelIncrease(LayoutChangeCountItemBinding item, MidiSettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!item.minorLayout.isEnabled()) {
            item.minorLayout.setEnabled(true);
        }
        DED260MIDISettings midiSettings = fragment.settings;
        if (midiSettings != null) {
            int channel = midiSettings.getMidiChannel() + 1;
            if (channel > 15) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            DED260MIDISettings midiSettings2 = fragment.settings;
            if (midiSettings2 != null) {
                midiSettings2.setMidiChannel(channel);
            }
            item.value.setText(String.valueOf(channel));
            YYFrameLayout plusLayout = item.plusLayout;
            Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
            fragment.setEnabledIfBelow(plusLayout, channel, 15);
            if (!item.minorLayout.isEnabled()) {
                YYFrameLayout minorLayout = item.minorLayout;
                Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
                fragment.setEnabledIfAbove(minorLayout, channel, 0);
            }
            fragment.pushSettings();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets the drum switch without triggering its handler: the listener is removed, the state is
     * set, then the listener is reattached. Without the removal, setChecked would call
     * onDrumSwitchChanged and push settings for a state that came from the device.
     */
    private final void updateDrumSwitch(boolean checked) {
        Ded260MidiBinding ded260MidiBinding = this.binding;
        Ded260MidiBinding ded260MidiBinding2 = null;
        if (ded260MidiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding = null;
        }
        ded260MidiBinding.midiSwitchLayout.switchView.setOnCheckedChangeListener(null);
        Ded260MidiBinding ded260MidiBinding3 = this.binding;
        if (ded260MidiBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding3 = null;
        }
        ded260MidiBinding3.midiSwitchLayout.switchView.setChecked(checked);
        Ded260MidiBinding ded260MidiBinding4 = this.binding;
        if (ded260MidiBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            ded260MidiBinding2 = ded260MidiBinding4;
        }
        MidiSettingsFragment fragment = this;
        ded260MidiBinding2.midiSwitchLayout.switchView.setOnCheckedChangeListener((button, isChecked) -> onDrumSwitchChanged(fragment, button, isChecked));
    }

    /**
     * Handles a user toggle of the drum switch. The layout is updated first in every mode; only
     * the stored drumOnOff (1 on, 0 off) and the push are skipped when read-only. updateDrumMode
     * re-enters updateDrumSwitch, which detaches this listener before setChecked, so no loop
     * arises.
     */
    public static final void onDrumSwitchChanged(MidiSettingsFragment fragment, CompoundButton buttonView, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        fragment.updateDrumMode(checked);
        if (fragment.readOnly) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        DED260MIDISettings midiSettings = fragment.settings;
        if (midiSettings != null) {
            midiSettings.setDrumOnOff(checked ? 1 : 0);
        }
        DrumController p = fragment.presenter;
        if (p != null) {
            fragment.pushSettings();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Throws UninitializedPropertyAccessException until onViewCreated has installed the helper;
     * the return after the throw is never reached.
     */
    public final ChasePadController getCyneLixHelper() {
        ChasePadController helper = this.cyneLixHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cyneLixHelper");
        return null;
    }

    /**
     * Applies a drum on/off state to the screen: the switch is set without firing its handler,
     * greyed to half opacity when read-only, and then updateControls shows or hides the row
     * steppers.
     */
    public final void updateDrumMode(boolean checked) {
        updateDrumSwitch(checked);
        if (this.readOnly) {
            Ded260MidiBinding ded260MidiBinding = this.binding;
            Ded260MidiBinding ded260MidiBinding2 = null;
            if (ded260MidiBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding = null;
            }
            ded260MidiBinding.midiSwitchLayout.switchView.setEnabled(false);
            Ded260MidiBinding ded260MidiBinding3 = this.binding;
            if (ded260MidiBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                ded260MidiBinding2 = ded260MidiBinding3;
            }
            ded260MidiBinding2.midiSwitchLayout.switchView.setAlpha(0.5f);
        }
        updateControls(checked);
    }

    public final void setCyneLixHelper(ChasePadController helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this.cyneLixHelper = helper;
    }

    /**
     * Sends the full settings object to the device. It does nothing when read-only, when no
     * presenter was found or before any settings have arrived.
     */
    public final void pushSettings() {
        if (!this.readOnly) {
            DrumController p = this.presenter;
            if (p != null) {
                DED260MIDISettings midiSettings = this.settings;
                if (midiSettings != null) {
                    p.setMidiSettings(midiSettings);
                }
            }
        }
    }

    /**
     * Only stores the reference; callers must then call rebuildPads to redraw the rows.
     */
    public final void setSettings(DED260MIDISettings midiSettings) {
        this.settings = midiSettings;
    }

    /**
     * Rebuilds the whole list from settings. It clears the list, adds a 48dp channel row, a 2dp
     * divider and then a 60dp row for each pad of the current group. It ends with updateDrumMode
     * to apply the switch state and stepper visibility. Each call discards the old rows and their
     * click listeners.
     */
    public final void rebuildPads() {
        // Returns at once when aliveOrNull yields null or settings are still null. On a fresh
        // fragment nothing is drawn until onMidiSettings supplies settings.
        if (FragmentUtilsKt.aliveOrNull(this) != null && this.settings != null) {
            DrumController p = this.presenter;
            // Starts true but is reassigned from drumOnOff before use, after the pad rows are
            // added.
            boolean checked = true;
            if (p != null) {
                DED260SimpleInfo info = p.getSimpleInfo();
                if (info != null) {
                    // mask 2: the second flag keeps its default value
                    ChasePadController.setChaseOn$default(getCyneLixHelper(), info.getChaseOnOff() == 1, false, 2, null);
                }
            }
            // Refreshes the helper's label after syncing the chase state from the presenter's
            // simple info, where chaseOnOff 1 means on.
            getCyneLixHelper().refreshCyneLixName();
            Ded260MidiBinding ded260MidiBinding = this.binding;
            if (ded260MidiBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding = null;
            }
            ded260MidiBinding.listLayout.removeAllViews();
            LayoutChangeCountItemBinding minusItem = LayoutChangeCountItemBinding.inflate(getLayoutInflater());
            minusItem.getRoot().setBackgroundColor(getResources().getColor(R.color.bg_card3, null));
            minusItem.minorIcon.setImageResource(R.drawable.ic_previous2);
            minusItem.plusIcon.setImageResource(R.drawable.ic_next2);
            minusItem.title.setText(getString(R.string.midi_channel));
            TextView valueView = minusItem.value;
            DED260MIDISettings midiSettings = this.settings;
            // Shows the stored channel number as is, 0 to 15, or 0 when settings are null.
            valueView.setText(String.valueOf(midiSettings != null ? midiSettings.getMidiChannel() : 0));
            MidiSettingsFragment fragment = this;
            // Both channel steppers capture this row's binding, so their handlers can update its
            // label and enable states.
            minusItem.minorLayout.setOnClickListener(v -> onChannelDecrease(minusItem, fragment, v));
            minusItem.plusLayout.setOnClickListener(v -> onChannelIncrease(minusItem, fragment, v));
            Intrinsics.checkNotNullExpressionValue(minusItem, "apply(...)");
            Ded260MidiBinding ded260MidiBinding2 = this.binding;
            if (ded260MidiBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding2 = null;
            }
            ViewGroup listLayout = ded260MidiBinding2.listLayout;
            LinearLayout root = minusItem.getRoot();
            // Width -1 is MATCH_PARENT; gravity 16 is Gravity.CENTER_VERTICAL.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DimensionUtilsKt.dpToPx(Integer.valueOf(48)));
            params.gravity = 16;
            Unit unit = Unit.INSTANCE;
            listLayout.addView(root, params);
            Ded260MidiBinding ded260MidiBinding3 = this.binding;
            if (ded260MidiBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding3 = null;
            }
            ViewGroup listLayout2 = ded260MidiBinding3.listLayout;
            // The divider is a plain View, not a ViewGroup, so updateControls passes over it when
            // walking the rows.
            View divider = new View(requireContext());
            divider.setBackgroundColor(divider.getResources().getColor(R.color.bg_on_card3));
            listLayout2.addView(divider, new LinearLayout.LayoutParams(-1, DimensionUtilsKt.dpToPx(Integer.valueOf(2))));
            DED260MIDISettings midiSettings2 = this.settings;
            Intrinsics.checkNotNull(midiSettings2);
            List<Integer> midiCodes;
            List list = midiCodes = midiSettings2.getMidiCodes();
            Collection<Integer> collection = (Collection) midiCodes;
            // With a null or empty code list, only the channel row and divider are shown and
            // updateDrumMode is not called, so the switch and steppers keep their previous state.
            if (collection != null && !collection.isEmpty()) {
                // Pads come from the group of the helper's current CyneLix index. Their indices
                // address midiCodes directly, so the list needs an entry for every pad index the
                // group yields, or list.get throws.
                List groupPads = PadLayout.INSTANCE.getGroupPads(getCyneLixHelper().getCyneLixIndex());
                int size = groupPads.size();
                for (int i = 0; i < size; i++) {
                    int padIndex = ((Number) groupPads.get(i)).intValue();
                    LayoutChangeCountItemBinding item = LayoutChangeCountItemBinding.inflate(getLayoutInflater());
                    TextView title = item.title;
                    PadLayout padLayout = PadLayout.INSTANCE;
                    Context context = getContext();
                    // If the fragment has lost its context mid-loop, building stops with only part
                    // of the rows added and without the call to updateDrumMode.
                    if (context == null) {
                        return;
                    }
                    Intrinsics.checkNotNull(context);
                    title.setText(padLayout.getPadName(context, padIndex));
                    item.value.setText(String.valueOf(((Number) list.get(padIndex)).intValue()));
                    MidiSettingsFragment fragment1 = this;
                    // Each row's handlers capture that row's binding and its pad index, not the
                    // loop counter.
                    item.minorLayout.setOnClickListener(v -> onDecreaseClick(fragment1, item, padIndex, v));
                    item.plusLayout.setOnClickListener(v -> onIncreaseClick(fragment1, item, padIndex, v));
                    Intrinsics.checkNotNullExpressionValue(item, "apply(...)");
                    Ded260MidiBinding ded260MidiBinding4 = this.binding;
                    if (ded260MidiBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        ded260MidiBinding4 = null;
                    }
                    ViewGroup listLayout3 = ded260MidiBinding4.listLayout;
                    LinearLayout itemRoot = item.getRoot();
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, DimensionUtilsKt.dpToPx(Integer.valueOf(60)));
                    // Only the first pad row gets the 12dp top margin, separating the group from
                    // the divider above it.
                    if (i == 0) {
                        itemParams.topMargin = DimensionUtilsKt.dpToPx(12);
                    }
                    itemParams.gravity = 16;
                    Unit unit2 = Unit.INSTANCE;
                    listLayout3.addView(itemRoot, itemParams);
                }
                DED260MIDISettings midiSettings3 = this.settings;
                // Drum mode counts as on only when drumOnOff is exactly 1; null settings or any
                // other value count as off.
                if (midiSettings3 == null || midiSettings3.getDrumOnOff() != 1) {
                    checked = false;
                }
                // Runs after all rows exist, because updateControls walks the list's children to
                // set stepper visibility.
                updateDrumMode(checked);
                return;
            }
        }
    }

    /**
     * Sets the reset button and the drum switch for the current mode, then walks every row. When
     * not read-only, the reset button is shown and the switch is enabled at full opacity whatever
     * checked is; checked only decides the row steppers.
     */
    public final void updateControls(boolean checked) {
        Ded260MidiBinding ded260MidiBinding = this.binding;
        Ded260MidiBinding ded260MidiBinding2 = null;
        if (ded260MidiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding = null;
        }
        LinearLayout listLayout = ded260MidiBinding.listLayout;
        Intrinsics.checkNotNullExpressionValue(listLayout, "listLayout");
        if (this.readOnly) {
            Ded260MidiBinding ded260MidiBinding3 = this.binding;
            if (ded260MidiBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding3 = null;
            }
            YYButton resetButton = ded260MidiBinding3.reset;
            Intrinsics.checkNotNullExpressionValue(resetButton, "reset");
            ViewUtils.gone(resetButton);
            Ded260MidiBinding ded260MidiBinding4 = this.binding;
            if (ded260MidiBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ded260MidiBinding4 = null;
            }
            ded260MidiBinding4.midiSwitchLayout.switchView.setEnabled(false);
            Ded260MidiBinding ded260MidiBinding5 = this.binding;
            if (ded260MidiBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                ded260MidiBinding2 = ded260MidiBinding5;
            }
            ded260MidiBinding2.midiSwitchLayout.switchView.setAlpha(0.5f);
        } else {
            if (checked) {
                Ded260MidiBinding ded260MidiBinding3 = this.binding;
                if (ded260MidiBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ded260MidiBinding3 = null;
                }
                YYButton resetButton = ded260MidiBinding3.reset;
                Intrinsics.checkNotNullExpressionValue(resetButton, "reset");
                ViewUtils.visible(resetButton);
                Ded260MidiBinding ded260MidiBinding4 = this.binding;
                if (ded260MidiBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ded260MidiBinding4 = null;
                }
                ded260MidiBinding4.midiSwitchLayout.switchView.setEnabled(true);
                Ded260MidiBinding ded260MidiBinding5 = this.binding;
                if (ded260MidiBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    ded260MidiBinding2 = ded260MidiBinding5;
                }
                ded260MidiBinding2.midiSwitchLayout.switchView.setAlpha(1.0f);
            } else {
                Ded260MidiBinding ded260MidiBinding3 = this.binding;
                if (ded260MidiBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ded260MidiBinding3 = null;
                }
                YYButton resetButton = ded260MidiBinding3.reset;
                Intrinsics.checkNotNullExpressionValue(resetButton, "reset");
                ViewUtils.visible(resetButton);
                Ded260MidiBinding ded260MidiBinding4 = this.binding;
                if (ded260MidiBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ded260MidiBinding4 = null;
                }
                ded260MidiBinding4.midiSwitchLayout.switchView.setEnabled(true);
                Ded260MidiBinding ded260MidiBinding5 = this.binding;
                if (ded260MidiBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    ded260MidiBinding2 = ded260MidiBinding5;
                }
                ded260MidiBinding2.midiSwitchLayout.switchView.setAlpha(1.0f);
            }
        }
        // Every ViewGroup child is a stepper row, including the channel row; the divider is a
        // plain View and the instanceof check skips it.
        for (Iterator iterator = ViewGroupKt.getChildren(listLayout).iterator(); iterator.hasNext();) {
            View next = (View) iterator.next();
            if (next instanceof ViewGroup) {
                View minorLayout = next.findViewById(R.id.minor_layout);
                View plusLayout = next.findViewById(R.id.plus_layout);
                TextView valueView = (TextView) next.findViewById(R.id.value);
                // Steppers are shown and enabled only when the screen is editable and drum mode is
                // off. Both are enabled even at a bound, so a code of 127 gets an enabled plus;
                // the step methods then reject the out-of-range value.
                if (!this.readOnly && !checked) {
                    minorLayout.setEnabled(true);
                    plusLayout.setEnabled(true);
                    Intrinsics.checkNotNull(minorLayout);
                    ViewUtils.visible(minorLayout);
                    Intrinsics.checkNotNull(plusLayout);
                    ViewUtils.visible(plusLayout);
                    // Gravity 17 is Gravity.CENTER, and the 70dp minimum width keeps the number
                    // centred between the two steppers.
                    valueView.setGravity(17);
                    valueView.setMinWidth(DimensionUtilsKt.dpToPx(70));
                    continue;
                }
                minorLayout.setEnabled(false);
                plusLayout.setEnabled(false);
                Intrinsics.checkNotNull(minorLayout);
                ViewUtils.gone(minorLayout);
                Intrinsics.checkNotNull(plusLayout);
                ViewUtils.gone(plusLayout);
                // With the steppers gone, the value is aligned to the end and centred vertically
                // (Gravity.END | CENTER_VERTICAL), and its minimum width is released.
                valueView.setGravity(8388629);
                valueView.setMinWidth(0);
            }
        }
    }

    /**
     * Strict comparison: enabled only when value is greater than threshold, so value 0 with
     * threshold 0 disables the view.
     */
    public final void setEnabledIfAbove(View view, int value, int threshold) {
        view.setEnabled(value > threshold);
    }

    /**
     * Strict comparison: value 127 with threshold 127 disables the view, and 126 enables it.
     */
    public final void setEnabledIfBelow(View view, int value, int threshold) {
        view.setEnabled(value < threshold);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        Ded260MidiBinding inflated = Ded260MidiBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the singleton hub from calling into this fragment after it is destroyed.
        DeviceEventHub.Companion.getInstance().removeListener(this.settingsListener);
    }

    /**
     * On each resume, unless read-only, the device is told the MIDI editor page is active and
     * asked for fresh settings. The reply comes back through settingsListener, which stores it and
     * rebuilds the rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.readOnly) {
            DrumController controller = this.presenter;
            if (controller != null) {
                controller.setPage(EditorType.MIDI);
            }
            DrumController controller2 = this.presenter;
            if (controller2 != null) {
                DrumController.DrumCommands.requestMidiSettings(controller2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeviceEventHub.Companion hub = DeviceEventHub.Companion;
        hub.getInstance().addListener(this.settingsListener);
        // May be null when no matching server is registered; every later use checks for it.
        this.presenter = DeviceServerRegistry.INSTANCE.findDed260Server();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DrumController drumController = this.presenter;
        // The first pad in defaultCodes is the helper's starting value; this throws if PadLayout
        // lists no pads.
        int intValue = ((Number) this.defaultCodes.get(0)).intValue();
        boolean readOnly = this.readOnly;
        Ded260MidiBinding ded260MidiBinding = this.binding;
        Ded260MidiBinding resetBinding = null;
        if (ded260MidiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding = null;
        }
        CyneLixItemBinding cyneLixLayout = ded260MidiBinding.cyneLixLayout;
        Intrinsics.checkNotNullExpressionValue(cyneLixLayout, "cyneLixLayout");
        PadHitListener padListener = new PadHitListener();
        ChaseToggleListener chaseListener = new ChaseToggleListener();
        // Must come before rebuildPads below and before any settings event, since rebuildPads
        // reads getCyneLixHelper.
        setCyneLixHelper(new ChasePadController(context, drumController, intValue, readOnly, cyneLixLayout, padListener, chaseListener));
        hub.getInstance().addListener(this.settingsListener);
        Ded260MidiBinding ded260MidiBinding1 = this.binding;
        if (ded260MidiBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding1 = null;
        }
        ded260MidiBinding1.midiSwitchLayout.getRoot().setBackgroundColor(getResources().getColor(R.color.bg_card3, null));
        Ded260MidiBinding ded260MidiBinding2 = this.binding;
        if (ded260MidiBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding2 = null;
        }
        ded260MidiBinding2.midiSwitchLayout.name.setText(getResources().getString(R.string.midi_drum_off));
        Ded260MidiBinding ded260MidiBinding3 = this.binding;
        if (ded260MidiBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding3 = null;
        }
        ded260MidiBinding3.midiSwitchLayout.name.setAllCaps(true);
        Ded260MidiBinding ded260MidiBinding4 = this.binding;
        if (ded260MidiBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ded260MidiBinding4 = null;
        }
        SwitchCompat switchView = ded260MidiBinding4.cyneLixLayout.chaseSwitch.switchView;
        Intrinsics.checkNotNullExpressionValue(switchView, "switchView");
        ViewUtils.invisible(switchView);
        Ded260MidiBinding ded260MidiBinding5 = this.binding;
        if (ded260MidiBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetBinding = ded260MidiBinding5;
        }
        MidiSettingsFragment fragment = this;
        resetBinding.reset.setOnClickListener(v -> resetMidiCodes(fragment, v));
        // Draws at once only if settings were already set, as when the view is recreated for an
        // existing fragment; otherwise the rows appear when onMidiSettings fires.
        rebuildPads();
    }
}
