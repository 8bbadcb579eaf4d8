/*
 * Chord mapping screen for a connected G1 preset device, with a basic page and a custom page held
 * in a ViewPager2 and switched only by two tab buttons. onCreate finds the device, inflates the
 * binding, registers for connection changes and calls initViews. initViews selects the page stored
 * in the preset's general settings without sending anything. Tab clicks go through
 * selectChordPage, which redraws the tabs, reloads the 21 lordazo buttons and writes the choice
 * back to the device. The ParamChangeListener callbacks then colour, clear or press those buttons
 * by index, three buttons per chord.
 */
package com.garlavio.g1.preset.pages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChordMappingBinding;
import app.callback2.ParamChangeListener;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.device.preset.PresetSettingsBuilder;
import app.device2.DeviceServerRegistry;
import app.ext.ContextUtilsKt;
import app.midi.DeviceTypes;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import chord.theory.ChordTheory;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SoundSettings;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class G1ChordMappingActivity extends Hilt_G1ChordMappingActivity implements DeviceListener, ParamChangeListener {
    /**
     * Set in onCreate; read it through getBinding, which throws while it is still unset.
     */
    public ChordMappingBinding binding;
    /**
     * Current preset device. It is replaced on connection changes, and the activity finishes
     * whenever it becomes null there or in onCreate.
     */
    public PresetDevice g1Device;
    /**
     * Last page passed to selectChordPage: 0 for basic, 1 for custom.
     */
    public int selectedPage;

    public final ChordMappingListener chordListener = new ChordMappingListener();
    /**
     * Holds the 21 lordazo buttons in id order once loadLordazoButtons has run. It is empty before
     * that, which the listener callbacks check for.
     */
    public List<YYButton> lordazoButtons = new ArrayList<>();
    /**
     * Built on first access from the binding, so it must not be read before setBinding. List order
     * gives the page index: basic tab 0, custom tab 1.
     */
    public final Lazy chordButtons$delegate = LazyKt.lazy(new Function0<List<YYButton>>() {
        @Override
        public final List<YYButton> invoke() {
            G1ChordMappingActivity activity = G1ChordMappingActivity.this;
            return CollectionsKt.mutableListOf(new YYButton[]{activity.getBinding().basicText, activity.getBinding().customText});
        }
    });

    public final List<YYButton> getChordButtons() {
        return (List) this.chordButtons$delegate.getValue();
    }

    // Accessor used by the page adapter.
    public static final List getChordButtonsOf(G1ChordMappingActivity activity) {
        return activity.getChordButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a connected G1 server the activity closes at once, before the binding is
        // inflated or any listener is registered.
        PresetDevice g1DeviceInstance = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        this.g1Device = g1DeviceInstance;
        if (g1DeviceInstance == null) {
            finish();
            return;
        }

        ChordMappingBinding inflate = ChordMappingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Connection changes then arrive in onQuarolioDeviceConnectStateResult; onDestroy removes
        // this registration.
        DeviceManager.INSTANCE.addDeviceListener(this);
        G1SessionBroadcaster.Companion.getInstance().addListener(this.chordListener);
        // Runs last because it reads the binding and g1Device set above.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeDeviceListener(this);
    }

    private final void initViews() {
        getBinding().titleLayout.titleText.setText(getString(R.string.chord_settings));
        getBinding().basicText.setOnClickListener(view -> onBasicTabClick(this, view));
        getBinding().customText.setOnClickListener(view -> onCustomTabClick(this, view));
        getBinding().resetView.setOnClickListener(view -> onEditClick(this, view));
        // Swiping is turned off, so the tab buttons are the only way to change pages.
        getBinding().viewPager.setUserInputEnabled(false);
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the basic page; every other position gives the custom page.
                return position == 0 ? new G1BasicChordMappingFragment() : new G1CustomChordMappingFragment();
            }

            @Override
            public int getItemCount() {
                // The page count follows the number of tab buttons, which is two.
                return getChordButtonsOf(G1ChordMappingActivity.this).size();
            }
        });
        PresetDevice presetDevice = this.g1Device;
        int page = 0;
        if (presetDevice != null) {
            G1PresetInfo presetInfo = presetDevice.getPresetInfo();
            G1PresetGeneralSettings generalSettings = presetInfo != null ? presetInfo.getGeneralSettings() : null;
            if (generalSettings != null) {
                // The stored mapping type is used directly as the page index. With no device,
                // preset info or general settings, the screen opens on page 0.
                page = generalSettings.getChordMappingType();
            }
        }
        // Passing false keeps the start-up selection from being written back to the device.
        selectChordPage(page, false);
    }

    public final void setBinding(ChordMappingBinding chordMappingBinding) {
        Intrinsics.checkNotNullParameter(chordMappingBinding, "<set-?>");
        this.binding = chordMappingBinding;
    }

    /**
     * If binding is read before onCreate has set it, Intrinsics.throwUninitializedPropertyAccessException
     * throws instead of returning null.
     */
    public final ChordMappingBinding getBinding() {
        ChordMappingBinding chordMappingBinding = this.binding;
        if (chordMappingBinding != null) {
            return chordMappingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above throws; it only satisfies the return type.
        return null;
    }

    @Override // app.transfer.DeviceListener
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Keeps the interface's default behaviour for current-device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override // app.transfer.DeviceListener
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Events for null devices, or for devices that are not free guitars, are ignored.
        if (quarolioDevice == null || !DeviceTypes.isFreeGuitar(quarolioDevice)) {
            return;
        }
        PresetDevice presetDevice;
        if (connected) {
            // On connect, the device's message sender is used only if it is a PresetDevice.
            // Otherwise g1Device becomes null and the screen closes.
            DeviceMessageSender sender = DeviceManager.INSTANCE.getMessageSender(quarolioDevice);
            presetDevice = sender instanceof PresetDevice ? (PresetDevice) sender : null;
        } else {
            // On disconnect, another connected G1 server may take over; if none is found, the
            // screen closes.
            presetDevice = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        }
        this.g1Device = presetDevice;
        if (presetDevice == null) {
            finish();
        }
    }

    /**
     * Rebuilds the 21 lordazo buttons g1_lordazo_0 to g1_lordazo_20 and resets their
     * colours, labels and pressed state. Every one of those ids must exist in the layout, because
     * the found view is used without a null check.
     */
    public final void loadLordazoButtons() {
        // Cleared first because every selectChordPage call reloads the list; without this the
        // buttons would be added again.
        this.lordazoButtons.clear();
        int i = 0;
        // Three buttons per chord degree; the middle one of each group shows the degree label.
        while (i < 21) {
            // Ids are resolved by name through getIdentifier, so the list order follows the
            // numeric suffix.
            int identifier = getResources().getIdentifier("g1_lordazo_" + i, "id", getPackageName());
            YYButton yYButton = (YYButton) findViewById(identifier);
            yYButton.setTextColor(getColor(R.color.text_1));
            Intrinsics.checkNotNull(yYButton);
            // Each group of three buttons shares the key colour at index i / 3. For example,
            // buttons 6, 7 and 8 all take colour 2.
            YYButton.setBackgroundColors$default(yYButton, ((Number) ChordTheory.INSTANCE.getKeyColors().get(i / 3)).intValue(), null, 2, null);
            // A lordazo click only reports the tap to analytics.
            yYButton.setOnClickListener(view -> trackClick(view));
            yYButton.setPressed(false);
            // Button 3k + 1 is labelled toRoman(k + 1); for example, button 13 has k = 4 and gets
            // toRoman(5). The other buttons keep their layout text.
            switch (i) {
                case 1:
                    yYButton.setText(ContextUtilsKt.toRoman(1));
                    break;
                case 4:
                    yYButton.setText(ContextUtilsKt.toRoman(2));
                    break;
                case 7:
                    yYButton.setText(ContextUtilsKt.toRoman(3));
                    break;
                case 10:
                    yYButton.setText(ContextUtilsKt.toRoman(4));
                    break;
                case 13:
                    yYButton.setText(ContextUtilsKt.toRoman(5));
                    break;
                case 16:
                    yYButton.setText(ContextUtilsKt.toRoman(6));
                    break;
                case 19:
                    yYButton.setText(ContextUtilsKt.toRoman(7));
                    break;
            }
            this.lordazoButtons.add(yYButton);
            i++;
        }
    }

    /**
     * Selects the given page. The matching tab is shown bold on the button2 colour and the other
     * tab muted. When saveToDevice is true, the choice is also stored in the preset and the full
     * sound settings are sent to the device.
     */
    public final void selectChordPage(int page, boolean saveToDevice) {
        this.selectedPage = page;
        // Reloading resets every lordazo button's colour, label and pressed state, so chords
        // pressed on the previous page are not carried over.
        loadLordazoButtons();
        int size = getChordButtons().size();
        // The chordButtons index is compared with the page, so a page outside 0 and 1 leaves both
        // tabs muted.
        for (int i = 0; i < size; i++) {
            if (i == page) {
                getChordButtons().get(i).setYYBackgroundNormalColor(getColor(R.color.button2));
                getChordButtons().get(i).setTypeface(Typeface.DEFAULT_BOLD);
                getChordButtons().get(i).setTextColor(getColor(R.color.text_1));
            } else {
                getChordButtons().get(i).setYYBackgroundNormalColor(getColor(R.color.transparent));
                getChordButtons().get(i).setTypeface(Typeface.DEFAULT);
                getChordButtons().get(i).setTextColor(getColor(R.color.text_4));
            }
        }
        // Jumps to the page without a scroll animation.
        getBinding().viewPager.setCurrentItem(page, false);
        if (saveToDevice) {
            PresetDevice presetDevice = this.g1Device;
            if (presetDevice != null) {
                G1PresetInfo presetInfo = presetDevice.getPresetInfo();
                G1PresetGeneralSettings generalSettings = presetInfo != null ? presetInfo.getGeneralSettings() : null;
                if (generalSettings != null) {
                    // The stored type is updated first, then the sound settings are built from the
                    // device and sent. A null settings result skips only the send. A missing
                    // preset info or general settings skips only the stored update.
                    generalSettings.setChordMappingType(page);
                }
                G1SoundSettings soundSettings = PresetSettingsBuilder.instance.createSoundSettings(presetDevice);
                if (soundSettings != null) {
                    presetDevice.setSoundSettings(soundSettings);
                }
            }
        }
    }

    /**
     * Default-argument bridge. When bit 2 of the mask is set, saveToDevice becomes true. The tab
     * handlers pass mask 2 with false, so tab clicks do send to the device.
     */
    public static void selectChordPage$default(G1ChordMappingActivity g1ChordMappingActivity, int page, boolean saveToDevice, int mask, Object marker) {
        if ((mask & 2) != 0) {
            saveToDevice = true;
        }
        g1ChordMappingActivity.selectChordPage(page, saveToDevice);
    }

    public static final void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // app.callback2.ParamChangeListener
    public void onValueReset(int index) {
        // Indexes outside 0 to 20, and calls made before the buttons are loaded, are ignored.
        if (this.lordazoButtons.isEmpty() || index < 0 || index > 20) {
            return;
        }
        // Colour 0 is a fully transparent ARGB value, so this clears the key colour.
        this.lordazoButtons.get(index).setYYBackgroundNormalColor(0);
    }

    @Override // app.callback2.ParamChangeListener
    public void onSwitchChanged(int index) {
        if (this.lordazoButtons.isEmpty() || index < 0 || index > 20) {
            return;
        }
        // Restores the group's key colour, using the same index / 3 rule as
        // loadLordazoButtons.
        this.lordazoButtons.get(index).setYYBackgroundNormalColor(((Number) ChordTheory.INSTANCE.getKeyColors().get(index / 3)).intValue());
    }

    @Override // app.callback2.ParamChangeListener
    public void onNameChanged(int chordIndex, String chordName) {
        Intrinsics.checkNotNullParameter(chordName, "chordName");
        // The chord at chordIndex covers buttons chordIndex*3 to chordIndex*3+2. For example,
        // chord 2 releases buttons 6, 7 and 8.
        int firstButton = chordIndex * 3;
        int index = 0;
        for (Object item : this.lordazoButtons) {
            int nextIndex = index + 1;
            // index turns negative only if the count overflows int.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            YYButton yYButton = (YYButton) item;
            // A chordIndex whose buttons lie outside 0 to 20 matches nothing and changes no
            // button. For example, 7 gives 21 to 23.
            if (CollectionsKt.listOf(new Integer[]{Integer.valueOf(firstButton), Integer.valueOf(firstButton + 1), Integer.valueOf(firstButton + 2)}).contains(Integer.valueOf(index))) {
                yYButton.setPressed(false);
            }
            index = nextIndex;
        }
    }

    @Override // app.callback2.ParamChangeListener
    public void onTitleChanged(int chordIndex, String chordName) {
        Intrinsics.checkNotNullParameter(chordName, "chordName");
        // Presses the three buttons of the chord at chordIndex, the reverse of onNameChanged.
        int firstButton = chordIndex * 3;
        int index = 0;
        for (Object item : this.lordazoButtons) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            YYButton yYButton = (YYButton) item;
            // Same three-button match as in onNameChanged, with the same out-of-range behaviour.
            if (CollectionsKt.listOf(new Integer[]{Integer.valueOf(firstButton), Integer.valueOf(firstButton + 1), Integer.valueOf(firstButton + 2)}).contains(Integer.valueOf(index))) {
                yYButton.setPressed(true);
            }
            index = nextIndex;
        }
    }

    public static final void onBasicTabClick(G1ChordMappingActivity g1ChordMappingActivity, View view) {
        Intrinsics.checkNotNullParameter(g1ChordMappingActivity, "this$0");
        // Page 0 matches the basic fragment and the first tab button.
        selectChordPage$default(g1ChordMappingActivity, 0, false, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCustomTabClick(G1ChordMappingActivity g1ChordMappingActivity, View view) {
        Intrinsics.checkNotNullParameter(g1ChordMappingActivity, "this$0");
        // Page 1 matches the custom fragment and the second tab button.
        selectChordPage$default(g1ChordMappingActivity, 1, false, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onEditClick(G1ChordMappingActivity g1ChordMappingActivity, View view) {
        Intrinsics.checkNotNullParameter(g1ChordMappingActivity, "this$0");
        RecyclerView.Adapter adapter = g1ChordMappingActivity.getBinding().viewPager.getAdapter();
        // Without a FragmentStateAdapter there is nothing to reset, but the tap is still tracked.
        FragmentStateAdapter pageAdapter = adapter instanceof FragmentStateAdapter ? (FragmentStateAdapter) adapter : null;
        if (pageAdapter == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        long itemId = pageAdapter.getItemId(g1ChordMappingActivity.getBinding().viewPager.getCurrentItem());
        // FragmentStateAdapter tags each page fragment as "f" plus its item id, which by default
        // equals the position, so this finds the current page's fragment.
        Fragment fragment = g1ChordMappingActivity.getSupportFragmentManager().findFragmentByTag("f" + itemId);
        // Only the custom page resets to default chords. On the basic page, or when no fragment is
        // found, the button does nothing beyond tracking.
        if (!(fragment instanceof G1BasicChordMappingFragment) && fragment instanceof G1CustomChordMappingFragment) {
            ((G1CustomChordMappingFragment) fragment).resetToDefaultChords();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
