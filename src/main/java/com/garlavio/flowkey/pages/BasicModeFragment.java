/*
 * Shows and edits a connected device's basic sound and metronome settings: master and microphone
 * volume, key, tone, microphone effects, and tempo and time signature. Device callbacks arrive
 * through settingsListener and are drawn onto the views by the refresh methods. User input writes
 * into the same settings objects that getCurrentState exposes, then sends each change to the
 * device. Views are inflated in onCreateView, wired in setupViews from onViewCreated, and reloaded
 * on every onResume. While a seek bar is dragged, messages 222 and 333 loop through handleMsg to
 * send the volume every 120 ms.
 */
package com.garlavio.flowkey.pages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ToneAdapter;
import app.devicepage.InjectedFragment;
import app.binding.FkBasicModeSettingsBinding;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;
import dialog.PickerDialog;
import app.settings.BasicSoundSettings;
import app.settings.MetronomeSettings;
import app.settings.RunningState;
import app.dialog5.BpmSignatureDialog;
import chord.theory.ChordTheory;
import app.flowkey.control.CommonToneStore;
import app.transport.DeviceMessageSender;
import ui.TabHelper;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;
import com.garlavio.flowkey.viewmodels.BasicModeViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BasicModeFragment extends InjectedFragment {
    /**
     * Set in onCreateView and used by nearly every method, so UI methods must not run before the
     * view is created; most refresh methods check aliveFragmentOrNull first.
     */
    public FkBasicModeSettingsBinding binding;
    /**
     * The last tempo dialog shown. refreshMetronome updates it while it is showing, so device
     * changes reach an open dialog.
     */
    public BpmSignatureDialog tempoDialog;
    /**
     * Resolved through getSoundBankAdapter. The factory calls requireContext, so the first access
     * must happen while the fragment is attached.
     */
    public final Lazy soundBankAdapter;
    /**
     * Created lazily with a kotlin-class reference to BasicModeViewModel and read through
     * getViewModel. The owner lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized and
     * is meant for main-thread access.
     */
    public final Lazy viewModel;
    /**
     * Built in setupViews; it stays null until then, which is why refreshMicTab checks it.
     */
    public TabHelper micTabHelper;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch of either seek bar. Both bars
     * share it, and handleMsg re-posts its messages only while it is set.
     */
    public boolean tracking;
    /**
     * Handed to the base class through getListener. Each callback runs the superclass handling
     * first, then forwards the new settings to the matching refresh method.
     */
    public final DeviceEventAdapter settingsListener;

    public BasicModeFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BasicModeViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));

        // Builds the sound bank adapter on first use.
        final class AdapterFactory extends Lambda implements Function0 {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final ToneAdapter invoke() {
                Context context = requireContext();
                return new ToneAdapter(context, new ArrayList(), new ToneSelectHandler(BasicModeFragment.this));
            }
        }
        soundBankAdapter = LazyKt.lazy(new AdapterFactory());

        settingsListener = new DeviceEventAdapter() {
            @Override
            public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
                super.onDeviceSettings(server, settings);
                BasicModeFragment.this.refreshSettings(settings);
            }

            @Override
            public void onFlagSettings(ConnectedDevice server, MetronomeSettings settings) {
                super.onFlagSettings(server, settings);
                BasicModeFragment.this.refreshMetronome(settings);
            }

            @Override
            public void onBatteryState(DeviceMessageSender server, RunningState state) {
                super.onBatteryState(server, state);
                // handleStateUpdate only checks that the fragment is alive, so running-state
                // updates change nothing visible.
                BasicModeFragment.this.handleStateUpdate(state);
            }
        };
    }

    /**
     * Static bridges that forward to the instance member of the same role. They let nested and
     * outside helper classes, such as the tone select and picker listeners, reach private state
     * and methods.
     */
    public static final FkBasicModeSettingsBinding access$getBinding$p(BasicModeFragment fragment) {
        return fragment.binding;
    }

    public static final void access$setSoundBankIndex(BasicModeFragment fragment, int index) {
        fragment.setSoundBankIndex(index);
    }

    public static final void access$saveMicVolume(BasicModeFragment fragment) {
        fragment.saveMicVolume();
    }

    public static final void access$handleStateUpdate(BasicModeFragment fragment, RunningState state) {
        fragment.handleStateUpdate(state);
    }

    public static final void access$onToneSelected(BasicModeFragment fragment, FKTone tone) {
        fragment.onToneSelected(tone);
    }

    public static final void access$savePlaybackVolume(BasicModeFragment fragment) {
        fragment.savePlaybackVolume();
    }

    public static final void access$refreshSettings(BasicModeFragment fragment, BasicSoundSettings settings) {
        fragment.refreshSettings(settings);
    }

    public static final void access$refreshMetronome(BasicModeFragment fragment, MetronomeSettings settings) {
        fragment.refreshMetronome(settings);
    }

    @Override
    public DeviceEventAdapter getListener() {
        return this.settingsListener;
    }

    public final ToneAdapter getSoundBankAdapter() {
        return (ToneAdapter) this.soundBankAdapter.getValue();
    }

    public final BasicModeViewModel getViewModel() {
        return (BasicModeViewModel) this.viewModel.getValue();
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 222 && this.tracking) {
            weakHandler().removeMessages(222);
            weakHandler().sendEmptyMessageDelayed(222, 120);
            savePlaybackVolume();
        }
        if (msg.what == 333 && this.tracking) {
            weakHandler().removeMessages(333);
            weakHandler().sendEmptyMessageDelayed(333, 120);
            saveMicVolume();
        }
    }

    /**
     * Moves the key by steps and wraps around the note list. With 12 names, key 11 plus 1 gives
     * (12 + 12) % 12 = 0, and key 0 minus 1 gives (-1 + 12) % 12 = 11. The added size only covers
     * steps no lower than minus the size.
     */
    public final void shiftTone(int steps) {
        BasicSoundSettings basicSoundSettings;
        // Needs both a device and its basic settings; otherwise the click is dropped without
        // changing the key.
        ConnectedDevice currentState = getCurrentState();
        if (currentState == null || (basicSoundSettings = currentState.getBasicSoundSettings()) == null) {
            return;
        }
        List<String> noteNames = ChordTheory.INSTANCE.getNoteNames();
        // The raw sum is stored first so the wrap below works from the moved key. A result below
        // zero is then clamped to 0, and the top clamp leaves the highest index unchanged.
        basicSoundSettings.setKey(basicSoundSettings.getKey() + steps);
        basicSoundSettings.setKey((basicSoundSettings.getKey() + noteNames.size()) % noteNames.size());
        if (basicSoundSettings.getKey() < 0) {
            basicSoundSettings.setKey(0);
        } else if (basicSoundSettings.getKey() >= noteNames.size() - 1) {
            basicSoundSettings.setKey(noteNames.size() - 1);
        }
        // Sends the wrapped key through the common path that also updates the key label.
        setSoundBankIndex(basicSoundSettings.getKey());
    }

    /**
     * Stores the key, shows its note name and sends it to the device. keyIndex must be a valid
     * position in the note list, or the get below throws IndexOutOfBoundsException after the key
     * has already been stored.
     */
    public final void setSoundBankIndex(int keyIndex) {
        BasicSoundSettings basicSoundSettings;
        ConnectedDevice currentState = getCurrentState();
        if (currentState == null || (basicSoundSettings = currentState.getBasicSoundSettings()) == null) {
            return;
        }
        List<String> noteNames = ChordTheory.INSTANCE.getNoteNames();
        basicSoundSettings.setKey(keyIndex);
        binding.keyText.setText(noteNames.get(keyIndex));
        currentState = getCurrentState();
        // The device is looked up again rather than reusing the earlier reference, and the send is
        // skipped if it has gone.
        if (currentState != null) {
            currentState.sendBasicSoundIndex(basicSoundSettings.getKey());
        }
    }

    /**
     * Sends the mic bar's position, which runs from 0 to 16 because setupViews sets that max. The
     * local copy is updated only when settings exist, but the send is attempted whenever a device
     * exists.
     */
    public final void saveMicVolume() {
        int progress = binding.micLayout.seekBar.getProgress();
        ConnectedDevice currentState = getCurrentState();
        BasicSoundSettings basicSoundSettings = currentState != null ? currentState.getBasicSoundSettings() : null;
        if (basicSoundSettings != null) {
            basicSoundSettings.setMicVolume(progress);
        }
        currentState = getCurrentState();
        if (currentState != null) {
            currentState.sendMicVolume(progress);
        }
    }

    public final void handleStateUpdate(RunningState runningState) {
        // The running state is not shown on this page.
        FragmentUtilsKt.aliveFragmentOrNull(this);
    }

    /**
     * Looks up the tone by its index field in the view model's sound bank and stores its list
     * position, not its index field. For tones with indices 5, 7, 9 and a selected index of 7, the
     * loop stops at i = 1, so 1 is stored and sent. When no tone matches, i becomes -1 and nothing
     * is stored or sent.
     */
    public final void onToneSelected(FKTone tone) {
        BasicSoundSettings basicSoundSettings;
        ConnectedDevice currentState = getCurrentState();
        if (currentState == null || (basicSoundSettings = currentState.getBasicSoundSettings()) == null) {
            return;
        }
        Iterator<FKTone> iterator = getViewModel().getSoundBank().getTones().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (iterator.next().getIndex() == tone.getIndex()) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            basicSoundSettings.setBasicSoundIndex(i);
            currentState = getCurrentState();
            if (currentState != null) {
                currentState.sendToneIndex(i);
            }
            // Redraws the label and adapter selection from the value just stored.
            refreshCurrentTone();
        }
    }

    /**
     * Must run after onCreateView has set binding. onViewCreated calls it once per view.
     */
    private final void setupViews() {
        List listOf;
        binding.volumeLayout.seekBar.setProgressDrawable(requireContext().getDrawable(R.drawable.seekbar_style_on_bg));
        binding.micLayout.seekBar.setProgressDrawable(requireContext().getDrawable(R.drawable.seekbar_style_on_bg));
        binding.volumeLayout.seekBarName.setTypeface(Typeface.DEFAULT_BOLD);
        binding.micLayout.seekBarName.setTypeface(Typeface.DEFAULT_BOLD);
        binding.volumeLayout.seekBarName.setTextSize(14.0f);
        binding.micLayout.seekBarName.setTextSize(14.0f);
        // The three effect labels, in the order the tab helper shows them.
        listOf = CollectionsKt.listOf(new String[]{requireContext().getString(R.string.warm), requireContext().getString(R.string.karaoke), requireContext().getString(R.string.bright)});
        LinearLayout linearLayout = binding.micEffectLayout;

        // Gets the int the tab helper passes on a tab choice, stores it as the mic effect and
        // sends it. The send happens only when basic settings exist.
        final class MicEffectSelected extends Lambda implements Function1 {
            MicEffectSelected() {
                super(1);
            }

            @Override
            public Object invoke(Object effectCode) {
                invoke(((Number) effectCode).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int effectCode) {
                BasicSoundSettings basicSoundSettings;
                ConnectedDevice currentState = BasicModeFragment.this.getCurrentState();
                if (currentState == null || (basicSoundSettings = currentState.getBasicSoundSettings()) == null) {
                    return;
                }
                basicSoundSettings.setMicEffects(effectCode);
                currentState = BasicModeFragment.this.getCurrentState();
                if (currentState != null) {
                    currentState.sendMicEffects(effectCode);
                }
            }
        }
        this.micTabHelper = new TabHelper(linearLayout, listOf, new MicEffectSelected());
        binding.volumeLayout.seekBarName.setText(getString(R.string.main_volume));
        // Volume bar handling: a drag starts the 222 loop and a release sends the final value
        // once.
        binding.volumeLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label. refreshSettings sets the progress from code,
                // so it writes the label itself.
                if (fromUser) {
                    BasicModeFragment.this.binding.volumeLayout.progressText.setText(String.valueOf(progress));
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                BasicModeFragment.this.setSeekBarTracking(true);
                BasicModeFragment.this.weakHandler().removeMessages(222);
                // The first send goes out 10 ms after touch; handleMsg then repeats it every 120
                // ms.
                BasicModeFragment.this.weakHandler().sendEmptyMessageDelayed(222, 10);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                BasicModeFragment.this.setSeekBarTracking(false);
                // Cancels the pending repeat so that, after release, only the send in the next
                // line carries the final position.
                BasicModeFragment.this.weakHandler().removeMessages(222);
                BasicModeFragment.this.savePlaybackVolume();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        binding.micLayout.seekBarName.setAllCaps(true);
        binding.micLayout.seekBarName.setText(getString(R.string.microphone_volume));
        // Limits the mic range to 0 to 16. The volume bar keeps the max from its layout.
        binding.micLayout.seekBar.setMax(16);
        // Same drag pattern as the volume bar, using message 333 and saveMicVolume.
        binding.micLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    BasicModeFragment.this.binding.micLayout.progressText.setText(String.valueOf(progress));
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                BasicModeFragment.this.setSeekBarTracking(true);
                BasicModeFragment.this.weakHandler().removeMessages(333);
                BasicModeFragment.this.weakHandler().sendEmptyMessageDelayed(333, 10);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                BasicModeFragment.this.setSeekBarTracking(false);
                BasicModeFragment.this.weakHandler().removeMessages(333);
                BasicModeFragment.this.saveMicVolume();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // The minus and plus buttons move the key by one step with wrap-around. Tapping the key
        // text opens a note picker instead.
        binding.keyMinus.setOnClickListener(view -> setupViews$lambda$5(this, view));
        binding.keyPlus.setOnClickListener(view -> setupViews$lambda$6(this, view));
        binding.keyText.setOnClickListener(view -> setupViews$lambda$7(this, view));
        binding.moreSoundToneView.setOnClickListener(view -> setupViews$lambda$8(this, view));
        binding.moreLayout.setOnClickListener(view -> setupViews$lambda$9(this, view));
        // BPM and signature labels both open the same combined tempo dialog.
        binding.metronomeBpm.setOnClickListener(view -> setupViews$lambda$10(this, view));
        binding.metronomeSignature.setOnClickListener(view -> setupViews$lambda$11(this, view));
        // Attaches the adapter early. refreshSoundBankList reattaches it only if it is missing.
        binding.soundBankList.setAdapter(getSoundBankAdapter());
    }

    /**
     * Each click handler reports the click to the analytics helper on every path, including early
     * returns.
     */
    public static final void setupViews$lambda$5(BasicModeFragment this$0, View it) {
        this$0.shiftTone(-1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$6(BasicModeFragment this$0, View it) {
        this$0.shiftTone(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$7(BasicModeFragment this$0, View it) {
        this$0.showTonePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$8(BasicModeFragment this$0, View it) {
        // Without an attached context no activity is started, but the click is still tracked.
        Context context = this$0.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        this$0.startActivity(new Intent(context, FKSoundBankActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$9(BasicModeFragment this$0, View it) {
        Context context = this$0.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        this$0.startActivity(new Intent(context, FKSettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$10(BasicModeFragment this$0, View it) {
        this$0.showTempoDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void setupViews$lambda$11(BasicModeFragment this$0, View it) {
        this$0.showTempoDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Opens a note picker preselected with the current key. The key must be a valid note-list
     * position, or get throws. RootPickerListener receives the same note list to turn the choice
     * back into a key.
     */
    public final void showTonePicker() {
        BasicSoundSettings basicSoundSettings;
        ConnectedDevice currentState = getCurrentState();
        if (currentState == null || (basicSoundSettings = currentState.getBasicSoundSettings()) == null) {
            return;
        }
        List<String> noteNames = ChordTheory.INSTANCE.getNoteNames();
        Context context = getContext();
        if (context == null) {
            return;
        }
        String currentNote = noteNames.get(basicSoundSettings.getKey());
        RootPickerListener listener = new RootPickerListener(noteNames, this);
        new PickerDialog(context, currentNote, listener).show();
    }

    /**
     * Seeds the dialog from the device's metronome settings, falling back to 120 BPM and 4/4 when
     * no settings exist. For bpm 96, 3 beats per measure and beat unit 4, it opens with "96" and
     * "3/4".
     */
    public final void showTempoDialog() {
        MetronomeSettings metronomeSettings;
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConnectedDevice currentState = getCurrentState();
        String bpmText = (currentState == null || (metronomeSettings = currentState.getMetronomeSettings()) == null) ? null : Integer.valueOf(metronomeSettings.getBpm()).toString();
        if (bpmText == null) {
            bpmText = "120";
        }
        currentState = getCurrentState();
        Integer beatsPerMeasure = (currentState != null && (metronomeSettings = currentState.getMetronomeSettings()) != null) ? metronomeSettings.getBeatsPerMeasure() : null;
        String signatureText;
        // A non-null beats value means the settings exist, so the signature is rebuilt from the
        // same object in beats/unit order.
        if (beatsPerMeasure != null) {
            currentState = getCurrentState();
            Integer beats = (currentState != null && (metronomeSettings = currentState.getMetronomeSettings()) != null) ? metronomeSettings.getBeatsPerMeasure() : null;
            Integer beatUnit = null;
            currentState = getCurrentState();
            if (currentState != null) {
                metronomeSettings = currentState.getMetronomeSettings();
                if (metronomeSettings != null) {
                    beatUnit = metronomeSettings.getBeatUnit();
                }
            }
            signatureText = beats + "/" + beatUnit;
        } else {
            signatureText = "4/4";
        }

        final class BpmCallback extends Lambda implements Function2 {
            BpmCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((BpmSignatureDialog) obj, (String) obj2);
                return Unit.INSTANCE;
            }

            /**
             * Parses the dialog's BPM text with Integer.parseInt, so non-numeric text throws
             * NumberFormatException before anything is stored. The label shows the stored value,
             * and the device gets the parsed number.
             */
            public final void invoke(BpmSignatureDialog dialog, String bpm) {
                MetronomeSettings settings;
                ConnectedDevice device = BasicModeFragment.this.getCurrentState();
                if (device == null || (settings = device.getMetronomeSettings()) == null) {
                    return;
                }
                BasicModeFragment basicModeFragment = BasicModeFragment.this;
                settings.setBpm(Integer.parseInt(bpm));
                basicModeFragment.binding.metronomeBpm.setText(String.valueOf(settings.getBpm()));
                device = basicModeFragment.getCurrentState();
                if (device != null) {
                    device.sendBpm(Integer.parseInt(bpm));
                }
            }
        }

        final class SignatureCallback extends Lambda implements Function2 {
            SignatureCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((BpmSignatureDialog) obj, (String) obj2);
                return Unit.INSTANCE;
            }

            public final void invoke(BpmSignatureDialog dialog, String string) {
                MetronomeSettings settings;
                ConnectedDevice device = BasicModeFragment.this.getCurrentState();
                if (device == null || (settings = device.getMetronomeSettings()) == null) {
                    return;
                }
                BasicModeFragment basicModeFragment = BasicModeFragment.this;
                // The incoming string is parsed with the first part as beats per measure and the
                // second as the beat unit, the beats/unit order used when the text is built. The
                // string is sent to the device unchanged.
                List<String> parts = StringsKt.split(string, new String[]{"/"}, false, 0);
                settings.setBeatsPerMeasure(Integer.parseInt(parts.get(0)));
                settings.setBeatUnit(Integer.parseInt(parts.get(1)));
                basicModeFragment.binding.metronomeSignature.setText(string);
                device = basicModeFragment.getCurrentState();
                if (device != null) {
                    device.sendBeatSignature(string);
                }
            }
        }

        // The dialog is built with the two callbacks above, one for BPM and one for the signature.
        BpmSignatureDialog bpmSignatureDialog = new BpmSignatureDialog(context, bpmText, signatureText, false, new BpmCallback(), new SignatureCallback(), 0, 0, 200, null);
        bpmSignatureDialog.show();
        // Stored after show so that refreshMetronome can find the open dialog through isShowing.
        this.tempoDialog = bpmSignatureDialog;
    }

    /**
     * Rebuilds the tone strip layout on each resume. Five or fewer tones use a single horizontal
     * row with edge spacing. More use a two-row horizontal grid, so 8 tones give 2 rows of 4.
     */
    public final void refreshSoundBankList() {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        RecyclerView soundBankList = binding.soundBankList;
        // Old decorations are cleared first; without this, each resume would add another spacing
        // decoration.
        ViewUtils.clearItemDecorations(soundBankList);
        RecyclerView layoutTarget = binding.soundBankList;
        CommonToneStore commonToneStore = CommonToneStore.instance;
        LinearLayoutManager manager;
        if (commonToneStore.getTones().size() <= 5) {
            binding.soundBankList.addItemDecoration(new EdgeSpacingDecoration());
            manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        } else {
            binding.soundBankList.addItemDecoration(new GridSpacingDecoration());
            manager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        }
        layoutTarget.setLayoutManager(manager);
        if (binding.soundBankList.getAdapter() == null) {
            binding.soundBankList.setAdapter(getSoundBankAdapter());
        }
        // The adapter content comes from the shared CommonToneStore, while the selection below is
        // matched against the view model's sound bank.
        getSoundBankAdapter().updateTones(commonToneStore.getTones());
        ConnectedDevice currentState = getCurrentState();
        BasicSoundSettings basicSoundSettings = currentState != null ? currentState.getBasicSoundSettings() : null;
        if (basicSoundSettings == null) {
            return;
        }
        FKTone selected = null;
        for (FKTone tone : getViewModel().getSoundBank().getTones()) {
            // Matches a tone's index field against the stored sound index; if none matches, no
            // selection is made.
            if (tone.getIndex() == basicSoundSettings.getBasicSoundIndex()) {
                selected = tone;
                break;
            }
        }
        if (selected == null) {
            return;
        }
        getSoundBankAdapter().selectTone(selected);
    }

    /**
     * Shows the current tone as "index. name" and highlights it in the list. With stored index 3
     * and a matching tone, the label reads "3. " followed by that tone's type name.
     */
    public final void refreshCurrentTone() {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        ToneAdapter toneAdapter = null;
        ConnectedDevice currentState = getCurrentState();
        BasicSoundSettings basicSoundSettings = currentState != null ? currentState.getBasicSoundSettings() : null;
        if (basicSoundSettings == null) {
            return;
        }
        FKTone currentTone = null;
        for (FKTone tone : getViewModel().getSoundBank().getTones()) {
            // Compares each tone's index field with the stored value. A stored value with no match
            // returns before the label changes.
            if (tone.getIndex() == basicSoundSettings.getBasicSoundIndex()) {
                currentTone = tone;
                break;
            }
        }
        if (currentTone == null) {
            return;
        }
        TextView textView = binding.currentSoundBank;
        int basicSoundIndex = basicSoundSettings.getBasicSoundIndex();
        Context context = getContext();
        textView.setText(basicSoundIndex + ". " + (context != null ? context.getString(currentTone.getTypeNameRes()) : null));
        // Uses whatever adapter the list holds and skips the highlight unless it is a ToneAdapter.
        RecyclerView.Adapter adapter = binding.soundBankList.getAdapter();
        if (adapter instanceof ToneAdapter) {
            toneAdapter = (ToneAdapter) adapter;
        }
        if (toneAdapter == null) {
            return;
        }
        toneAdapter.selectTone(currentTone);
    }

    /**
     * Draws metronome settings pushed by the device.
     */
    public final void refreshMetronome(MetronomeSettings metronomeSettings) {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        // The listener is detached before setChecked, so these programmatic changes do not send a
        // switch command back to the device.
        binding.metronomeSwitch.setOnCheckedChangeListener(null);
        binding.metronomeSwitch.setChecked(true);
        binding.metronomeBpm.setText(String.valueOf(metronomeSettings.getBpm()));
        binding.metronomeSignature.setText(metronomeSettings.getBeatsPerMeasure() + "/" + metronomeSettings.getBeatUnit());
        // Sets the real on or off state and reattaches the user listener.
        setMetronomeEnabled(metronomeSettings.isOn());
        // Refreshes an open dialog in place. A closed or never-created dialog is left alone.
        Dialog dialog = this.tempoDialog;
        if (!(dialog != null && dialog.isShowing())) {
            return;
        }
        BpmSignatureDialog bpmSignatureDialog = this.tempoDialog;
        if (bpmSignatureDialog == null) {
            return;
        }
        MetronomeSettings current;
        // The dialog values are read from the current device state rather than from the settings
        // argument, with the same 120 and 4/4 fallbacks as showTempoDialog.
        ConnectedDevice currentState = getCurrentState();
        String bpmText = (currentState == null || (current = currentState.getMetronomeSettings()) == null) ? null : Integer.valueOf(current.getBpm()).toString();
        if (bpmText == null) {
            bpmText = "120";
        }
        currentState = getCurrentState();
        Integer beatsPerMeasure = (currentState != null && (current = currentState.getMetronomeSettings()) != null) ? current.getBeatsPerMeasure() : null;
        String signatureText;
        if (beatsPerMeasure != null) {
            currentState = getCurrentState();
            Integer beats = (currentState != null && (current = currentState.getMetronomeSettings()) != null) ? current.getBeatsPerMeasure() : null;
            Integer beatUnit = null;
            currentState = getCurrentState();
            if (currentState != null) {
                current = currentState.getMetronomeSettings();
                if (current != null) {
                    beatUnit = current.getBeatUnit();
                }
            }
            signatureText = beats + "/" + beatUnit;
        } else {
            signatureText = "4/4";
        }
        bpmSignatureDialog.updateValues(bpmText, signatureText);
    }

    /**
     * Detach, set, then reattach, so only user taps reach onMetronomeChecked and send to the
     * device.
     */
    public final void setMetronomeEnabled(boolean enabled) {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        binding.metronomeSwitch.setOnCheckedChangeListener(null);
        binding.metronomeSwitch.setChecked(enabled);
        binding.metronomeSwitch.setOnCheckedChangeListener((button, checked) -> onMetronomeChecked(this, button, checked));
    }

    /**
     * Stores the switch state when settings exist, and sends it whenever a device exists.
     */
    public static final void onMetronomeChecked(BasicModeFragment this$0, CompoundButton button, boolean checked) {
        ConnectedDevice currentState = this$0.getCurrentState();
        MetronomeSettings metronomeSettings = currentState != null ? currentState.getMetronomeSettings() : null;
        if (metronomeSettings != null) {
            metronomeSettings.setOn(checked);
        }
        currentState = this$0.getCurrentState();
        if (currentState != null) {
            currentState.sendMetronomeSwitch(checked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    /**
     * Draws the basic sound settings pushed by the device. Both labels show the raw values even
     * where the seek bar clamps its progress to its range.
     */
    private final void refreshSettings(BasicSoundSettings basicSoundSettings) {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        binding.volumeLayout.seekBar.setProgress(basicSoundSettings.getMasterVolume());
        binding.volumeLayout.progressText.setText(String.valueOf(basicSoundSettings.getMasterVolume()));
        binding.micLayout.seekBar.setProgress(basicSoundSettings.getMicVolume());
        binding.micLayout.progressText.setText(String.valueOf(basicSoundSettings.getMicVolume()));
        // A key outside the note list throws here; the catch keeps the previous label and lets the
        // tone and mic refresh still run.
        try {
            binding.keyText.setText(ChordTheory.INSTANCE.getNoteNames().get(basicSoundSettings.getKey()));
        } catch (Exception unused) {
        }
        refreshCurrentTone();
        refreshMicTab(basicSoundSettings);
    }

    /**
     * Shows whether mic effects are on, where 1 means on, and selects the current effect tab.
     */
    public final void refreshMicTab(BasicSoundSettings basicSoundSettings) {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        // Detached first so setChecked does not send a command back to the device.
        binding.micEffectSwitch.setOnCheckedChangeListener(null);
        binding.micEffectSwitch.setChecked(basicSoundSettings.getMicEffectsOn() == 1);
        TabHelper tabHelper = this.micTabHelper;
        if (tabHelper != null) {
            tabHelper.select(basicSoundSettings.getMicEffects());
        }
        // The new listener captures this settings object, so user toggles write into the object
        // from the latest refresh.
        binding.micEffectSwitch.setOnCheckedChangeListener((button, checked) -> onMicEffectChecked(basicSoundSettings, this, button, checked));
    }

    public static final void onMicEffectChecked(BasicSoundSettings settings, BasicModeFragment this$0, CompoundButton button, boolean checked) {
        // Stored as 1 or 0, the same encoding refreshMicTab reads.
        settings.setMicEffectsOn(checked ? 1 : 0);
        ConnectedDevice currentState = this$0.getCurrentState();
        if (currentState != null) {
            currentState.sendMicEffectsOn(settings.getMicEffectsOn());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    /**
     * Called by both seek bars' touch handlers. handleMsg stops its resend loop once this is
     * false.
     */
    public final void setSeekBarTracking(boolean tracking) {
        this.tracking = tracking;
    }

    /**
     * Sends the volume bar's position to the device, updating the local copy first when settings
     * exist.
     */
    private final void savePlaybackVolume() {
        int progress = binding.volumeLayout.seekBar.getProgress();
        ConnectedDevice currentState = getCurrentState();
        BasicSoundSettings basicSoundSettings = currentState != null ? currentState.getBasicSoundSettings() : null;
        if (basicSoundSettings != null) {
            basicSoundSettings.setMasterVolume(progress);
        }
        currentState = getCurrentState();
        if (currentState != null) {
            currentState.sendMasterVolume(progress);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the framework adds the returned root. binding is set
        // here, before onViewCreated runs setupViews.
        FkBasicModeSettingsBinding inflate = FkBasicModeSettingsBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        super.onQuarolioDeviceConnectStateResult(quarolioDevice, connected);
    }

    /**
     * Rebuilds the tone list, then asks the device for its settings and running state. Device
     * settings reach the views through the settingsListener callbacks.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        refreshSoundBankList();
        ConnectedDevice currentState = getCurrentState();
        if (currentState != null) {
            currentState.requestSettings();
        }
        currentState = getCurrentState();
        if (currentState != null) {
            currentState.requestRunningState();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the views only once they exist.
        setupViews();
    }
}
