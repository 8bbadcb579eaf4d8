/*
 * Shows a dialog of six volume sliders over a shared G1Volume, indexed 0 to 5 as master, drum,
 * bass, A pick, B pick and accompany. The constructor hides rows according to layoutType, sets
 * labels and slider maxima, loads the current values with bindVolume and attaches one
 * VolumeSeekListener per row. While a slider is held, the listener starts a 50 ms handler loop
 * that calls commitVolume without force; on release it commits once more with force. commitVolume
 * converts the slider position, writes the matching G1Volume field and calls that track's
 * callback. The bass switch restyles its row and writes its flag into the connected device's
 * preset settings.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1Volume;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

import app.binding.G1VolumeDialogBinding;

import androidx.appcompat.content.res.AppCompatResources;

import app.device2.DeviceServerRegistry;

import logging.Logger;

import app.device.preset.PresetDevice;

public final class VolumeMixerDialog extends Dialog {

    /**
     * View binding for the six rows; getTrackRoot maps track indices onto its row bindings.
     */
    public final G1VolumeDialogBinding binding;
    /**
     * Mutated in place by commitVolume, so the object passed in already holds each committed value
     * when the callback runs.
     */
    public final G1Volume volume;

    /**
     * One callback per track, chosen in commitVolume; each receives the committed byte widened to
     * int.
     */
    public final Function1 onMasterChanged;
    public final Function1 onDrumChanged;
    public final Function1 onBassChanged;
    public final Function1 onAPickChanged;
    public final Function1 onBPickChanged;
    public final Function1 onAccompanyChanged;

    /**
     * Set true on touch start and false on touch stop by VolumeSeekListener; the handler loop
     * stops re-posting once it is false.
     */
    public boolean dragging;
    /**
     * Bound to the main looper, so every commit from the drag loop runs on the UI thread, where it
     * reads the seek bar progress.
     */
    public final Handler handler;
    /**
     * Selects which rows the constructor hides; types 2 and 3 hide the master, drum and bass rows.
     */
    public final int layoutType;

    // Default-argument constructor: bit 0x100 of the mask selects layout type 0.
    public VolumeMixerDialog(Context context, G1Volume volume,
                             Function1 whenOnMasterChanged,
                             Function1 whenOnDrumChanged,
                             Function1 whenOnBassChanged,
                             Function1 whenOnAPickChanged,
                             Function1 whenOnBPickChanged,
                             Function1 whenOnAccompanyChanged,
                             int layoutType, int mask, DefaultConstructorMarker marker) {
        this(context, volume, whenOnMasterChanged, whenOnDrumChanged, whenOnBassChanged,
                whenOnAPickChanged, whenOnBPickChanged, whenOnAccompanyChanged,
                (mask & 0x100) != 0 ? 0 : layoutType);
    }

    public VolumeMixerDialog(Context context, G1Volume g1Volume,
                             Function1 whenOnMasterChanged,
                             Function1 whenOnDrumChanged,
                             Function1 whenOnBassChanged,
                             Function1 whenOnAPickChanged,
                             Function1 whenOnBPickChanged,
                             Function1 whenOnAccompanyChanged,
                             int layoutType) {
        // Uses the app's dialog theme; window size and background are set later, in show.
        super(context, R.style.DonnerDialog);

        // Each check throws if its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(g1Volume, "g1Volume");
        Intrinsics.checkNotNullParameter(whenOnMasterChanged, "whenOnMasterChanged");
        Intrinsics.checkNotNullParameter(whenOnDrumChanged, "whenOnDrumChanged");
        Intrinsics.checkNotNullParameter(whenOnBassChanged, "whenOnBassChanged");
        Intrinsics.checkNotNullParameter(whenOnAPickChanged, "whenOnAPickChanged");
        Intrinsics.checkNotNullParameter(whenOnBPickChanged, "whenOnBPickChanged");
        Intrinsics.checkNotNullParameter(whenOnAccompanyChanged, "whenOnAccompanyChanged");

        this.volume = g1Volume;
        this.onMasterChanged = whenOnMasterChanged;
        this.onDrumChanged = whenOnDrumChanged;
        this.onBassChanged = whenOnBassChanged;
        this.onAPickChanged = whenOnAPickChanged;
        this.onBPickChanged = whenOnBPickChanged;
        this.onAccompanyChanged = whenOnAccompanyChanged;
        this.layoutType = layoutType;

        // While a seek bar is dragged, re-posts itself every 50 ms and pushes the current value.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                Intrinsics.checkNotNullParameter(message, "msg");
                super.handleMessage(message);
                // Only message code 222 is handled, and only while dragging and showing, so
                // lifting the finger or dismissing the dialog ends the loop.
                if (message.what == 222 && isDragging() && isShowing()) {
                    // Removing any queued 222 message first keeps at most one tick pending, even
                    // if a touch start has posted another.
                    removeMessages(222);
                    Message body = Message.obtain();
                    body.what = 222;
                    // arg1 carries the track index through every repost.
                    body.arg1 = message.arg1;
                    sendMessageDelayed(body, 50L);
                    // Mask 2 turns force off, so ticks with an unchanged slider position fire no
                    // callback; holding the thumb still for a second commits nothing.
                    commitVolumeWithDefaults(VolumeMixerDialog.this, message.arg1, false, 2, null);
                }
            }
        };

        // Inflated without a parent and then set as the content view; the inflater comes from the
        // passed context.
        G1VolumeDialogBinding inflate = G1VolumeDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        // Both a back press and a touch outside the dialog cancel it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClicked(VolumeMixerDialog.this, view);
            }

        });

        // Layout type 3 hides the master, drum and bass rows plus v1, and type 2 also hides the
        // accompany row; any other value hides nothing in this block.
        if (layoutType == 3) {
            View masterLayoutRoot = binding.masterLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(masterLayoutRoot, "getRoot(...)");
            ViewUtils.hide(masterLayoutRoot);

            View drumLayoutRoot = binding.drumLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(drumLayoutRoot, "getRoot(...)");
            ViewUtils.hide(drumLayoutRoot);

            View bassLayoutRoot = binding.bassLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(bassLayoutRoot, "getRoot(...)");
            ViewUtils.hide(bassLayoutRoot);

            View volumeView1 = binding.v1;
            Intrinsics.checkNotNullExpressionValue(volumeView1, "v1");
            ViewUtils.hide(volumeView1);
        } else if (layoutType == 2) {
            View masterLayoutRoot = binding.masterLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(masterLayoutRoot, "getRoot(...)");
            ViewUtils.hide(masterLayoutRoot);

            View drumLayoutRoot = binding.drumLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(drumLayoutRoot, "getRoot(...)");
            ViewUtils.hide(drumLayoutRoot);

            View bassLayoutRoot = binding.bassLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(bassLayoutRoot, "getRoot(...)");
            ViewUtils.hide(bassLayoutRoot);

            View volumeView1 = binding.v1;
            Intrinsics.checkNotNullExpressionValue(volumeView1, "v1");
            ViewUtils.hide(volumeView1);

            View accompanyLayoutRoot = binding.accompanyLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(accompanyLayoutRoot, "getRoot(...)");
            ViewUtils.hide(accompanyLayoutRoot);
        }

        // Runs for every layoutType, so the accompany row always ends hidden, and types 2 and 3
        // end with the same visible rows, A pick and B pick.
        View accompanyLayoutRoot = binding.accompanyLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(accompanyLayoutRoot, "getRoot(...)");
        ViewUtils.hide(accompanyLayoutRoot);
        // The rows are labelled in the same 0 to 5 order that the track indices use everywhere
        // else.
        binding.masterLayout.seekBarName.setText(context.getString(R.string.master_volume));
        binding.drumLayout.seekBarName.setText(context.getString(R.string.drum_2));
        binding.bassLayout.seekBarName.setText(context.getString(R.string.bass));
        binding.aPickLayout.seekBarName.setText(context.getString(R.string.a_pick));
        binding.bPickLayout.seekBarName.setText(context.getString(R.string.b_pick));
        binding.accompanyLayout.seekBarName.setText(context.getString(R.string.backing));

        // Each slider maximum comes from getBeatCount with that row's track index, the same number
        // getBitIndex later gives selectSecond in commitVolume.
        binding.bassLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(2));
        binding.masterLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(0));
        binding.drumLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(1));
        binding.aPickLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(3));
        binding.bPickLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(4));
        binding.accompanyLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(5));

        // Values are loaded before bindSeekBar attaches the listeners, so these setProgress calls
        // reach no VolumeSeekListener and commit nothing.
        bindVolume(g1Volume);
        // Binds all six rows, including the ones hidden above.
        for (int i = 0; i < 6; ++i) {
            bindSeekBar(i);
        }

        // Bass starts disabled unless a connected device has preset info whose general settings
        // hold exactly 1 for bassEnableWithDrum; a missing device, info or settings object gives
        // false.
        boolean enable = false;
        PresetDevice presetDevice = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        if (presetDevice != null) {
            G1PresetInfo presetInfo = presetDevice.getPresetInfo();
            if (presetInfo != null) {
                G1PresetGeneralSettings presetGeneralSettings = presetInfo.getGeneralSettings();
                enable = presetGeneralSettings != null && presetGeneralSettings.getBassEnableWithDrum() == 1;
            }
        }
        // Called before any checked-change listener exists, so setting the initial switch state
        // sends nothing to the device and shows no toast.
        updateBassState(enable);
    }

    /**
     * cancel() runs the dialog's cancel path before the click is reported to analytics.
     */
    public static final void onCloseClicked(VolumeMixerDialog volumeMixerDialog, View view) {
        Intrinsics.checkNotNullParameter(volumeMixerDialog, "this$0");
        volumeMixerDialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Default-argument helper: bit 2 of the mask resets force to false. The last argument is
     * ignored.
     */
    public static void commitVolumeWithDefaults(VolumeMixerDialog volumeMixerDialog, int trackIndex, boolean force, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            force = false;
        }
        volumeMixerDialog.commitVolume(trackIndex, force);
    }

    /**
     * Runs when the bass switch changes state. It restyles the row first. Only if a connected
     * device with preset info and drum style settings exists does it store the flag and call
     * setDrumStyle with 0 and those settings.
     */
    public static final void onBassSwitchChanged(VolumeMixerDialog volumeMixerDialog, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(volumeMixerDialog, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
        volumeMixerDialog.updateBassState(isChecked);

        PresetDevice presetDevice = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        PresetDevice g1 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        if (g1 != null) {
            G1PresetInfo presetInfo = g1.getPresetInfo();
            if (presetInfo != null) {
                G1DrumStyleSettings g1DrumStyleSettings = presetInfo.getDrumStyleSettings();
                if (g1DrumStyleSettings != null) {
                    G1PresetInfo generalInfo;
                    G1PresetGeneralSettings g1PresetGeneralSettings;
                    if (presetDevice != null && (generalInfo = presetDevice.getPresetInfo()) != null) {
                        g1PresetGeneralSettings = generalInfo.getGeneralSettings();
                    } else {
                        g1PresetGeneralSettings = null;
                    }
                    if (g1PresetGeneralSettings != null) {
                        // Stored as byte 1 or 0, the encoding the constructor compares against 1
                        // when choosing the initial state.
                        g1PresetGeneralSettings.setBassEnableWithDrum((byte) (isChecked ? 1 : 0));
                    }
                    if (presetDevice != null) {
                        // The general settings object was changed in place before this call, so
                        // later reads of that preset info see the new flag.
                        presetDevice.setDrumStyle(0, g1DrumStyleSettings);
                    }
                }
            }
        }

        Context context = volumeMixerDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AppCompatActivity findAppCompatActivity = ContextUtilsKt.findAppCompatActivity(context);
        // The toast appears only when the activity found from the dialog's context is of this
        // type; otherwise only analytics records the change.
        if (findAppCompatActivity instanceof DonnerActivity) {
            DonnerActivity donnerActivity = (DonnerActivity) findAppCompatActivity;
            if (donnerActivity != null) {
                if (isChecked) {
                    // The title and tip strings are joined by a newline, so turning bass on shows
                    // the bass-on title above its tip line.
                    String format = String.format("%s\n%s", Arrays.copyOf(new Object[]{volumeMixerDialog.getContext().getString(R.string.bass_on_2), volumeMixerDialog.getContext().getString(R.string.bass_on_tips)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    ToastUtils.showToast(donnerActivity, format, 0, 2, null);
                } else {
                    String format2 = String.format("%s\n%s", Arrays.copyOf(new Object[]{volumeMixerDialog.getContext().getString(R.string.bass_off_2), volumeMixerDialog.getContext().getString(R.string.bass_off_tips)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    ToastUtils.showToast(donnerActivity, format2, 0, 2, null);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    public final G1Volume getVolume() {
        return this.volume;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Maps track indices 0 to 5 to their row roots; any other index, such as -1 or 6, falls back
     * to the master row, as 0 does.
     */
    public final ViewGroup getTrackRoot(int trackIndex) {
        if (trackIndex != 0) {
            if (trackIndex != 1) {
                if (trackIndex != 2) {
                    if (trackIndex != 3) {
                        if (trackIndex != 4) {
                            if (trackIndex != 5) {
                                ConstraintLayout root = this.binding.masterLayout.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                            ConstraintLayout root2 = this.binding.accompanyLayout.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                            return root2;
                        }
                        ConstraintLayout root3 = this.binding.bPickLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                        return root3;
                    }
                    ConstraintLayout root4 = this.binding.aPickLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
                    return root4;
                }
                ConstraintLayout root5 = this.binding.bassLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(root5, "getRoot(...)");
                return root5;
            }
            ConstraintLayout root6 = this.binding.drumLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root6, "getRoot(...)");
            return root6;
        }
        ConstraintLayout root7 = this.binding.masterLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root7, "getRoot(...)");
        return root7;
    }

    /**
     * Returns the index itself for 0 to 4 and 5 for anything else, so 7 and -1 both give 5; the
     * result selects the conversion in NoteIndexHelper.
     */
    public final int getBitIndex(int trackIndex) {
        if (trackIndex != 0) {
            if (trackIndex != 1) {
                if (trackIndex != 2) {
                    if (trackIndex != 3) {
                        if (trackIndex != 4) {
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public final boolean isDragging() {
        return this.dragging;
    }

    /**
     * Converts the slider position to a byte through selectSecond and stores it in the track's
     * G1Volume field. The callback fires only when the value changed or force is set. For example,
     * progress that maps to 40 while the stored drum volume is already 40 does nothing unless force
     * is true.
     */
    public final void commitVolume(int trackIndex, boolean force) {
        // The slider is looked up by id inside the row, so each row layout must contain a seek_bar
        // view.
        SeekBar seekBar = (SeekBar) getTrackRoot(trackIndex).findViewById(R.id.seek_bar);
        Intrinsics.checkNotNullExpressionValue(seekBar, "findViewById(...)");
        // Narrowing to byte keeps only the low 8 bits, so a converted value above 127 is stored as
        // a negative byte.
        byte selectSecond = (byte) NoteIndexHelper.INSTANCE.selectSecond(
                VolumeMixerDialog.this.getBitIndex(trackIndex), seekBar.getProgress());

        // Indices 0 to 5 pick master, drum, bass, A pick, B pick and accompany; any other index
        // reaches the bass branch.
        if (trackIndex != 0) {
            if (trackIndex != 1) {
                if (trackIndex != 2) {
                    if (trackIndex != 3) {
                        if (trackIndex != 4) {
                            if (trackIndex != 5) {
                                // Both sides of the comparison are bytes, so the change test uses
                                // the same narrowed number that is stored.
                                if (force || (VolumeMixerDialog.this.getVolume().getBassVolume() != selectSecond)) {
                                    VolumeMixerDialog.this.getVolume().setBassVolume(selectSecond);
                                    // invoke receives the byte widened to int, so a negative byte
                                    // arrives as a negative int.
                                    VolumeMixerDialog.this.onBassChanged.invoke((int) selectSecond);
                                    return;
                                }
                                return;
                            } else if (force || (VolumeMixerDialog.this.getVolume().getAccompanyVolume() != selectSecond)) {
                                VolumeMixerDialog.this.getVolume().setAccompanyVolume(selectSecond);
                                VolumeMixerDialog.this.onAccompanyChanged.invoke((int) selectSecond);
                                return;
                            }
                            return;
                        } else if (force || (VolumeMixerDialog.this.getVolume().getBPickVolume() != selectSecond)) {
                            VolumeMixerDialog.this.getVolume().setBPickVolume(selectSecond);
                            VolumeMixerDialog.this.onBPickChanged.invoke((int) selectSecond);
                            return;
                        }
                        return;
                    } else if (force || (VolumeMixerDialog.this.getVolume().getAPickVolume() != selectSecond)) {
                        VolumeMixerDialog.this.getVolume().setAPickVolume(selectSecond);
                        VolumeMixerDialog.this.onAPickChanged.invoke((int) selectSecond);
                        return;
                    }
                    return;
                } else if (force || (VolumeMixerDialog.this.getVolume().getBassVolume() != selectSecond)) {
                    VolumeMixerDialog.this.getVolume().setBassVolume(selectSecond);
                    VolumeMixerDialog.this.onBassChanged.invoke((int) selectSecond);
                    return;
                }
                return;
            } else if (force || (VolumeMixerDialog.this.getVolume().getDrumVolume() != selectSecond)) {
                VolumeMixerDialog.this.getVolume().setDrumVolume(selectSecond);
                VolumeMixerDialog.this.onDrumChanged.invoke((int) selectSecond);
                return;
            }
            return;
        } else if (force || (VolumeMixerDialog.this.getVolume().getMasterVolume() != selectSecond)) {
            VolumeMixerDialog.this.getVolume().setMasterVolume(selectSecond);
            VolumeMixerDialog.this.onMasterChanged.invoke((int) selectSecond);
            return;
        }
        return;
    }

    /**
     * Clears the switch's click listener, sets its checked state, enables or disables the bass
     * slider and swaps the track drawable and thumb tint. The checked-change listener is attached
     * last.
     */
    public final void updateBassState(boolean enable) {
        VolumeMixerDialog.this.binding.bassLayout.switchView.setOnClickListener(null);

        // When called from the switch's own listener the value already matches, and CompoundButton
        // dispatches only on a real change, so this does not recurse.
        VolumeMixerDialog.this.binding.bassLayout.switchView.setChecked(enable);

        // A disabled slider ignores touches, so VolumeSeekListener never starts the commit loop
        // for bass while it is off.
        VolumeMixerDialog.this.binding.bassLayout.seekBar.setEnabled(enable);

        VolumeMixerDialog.this.binding.bassLayout.seekBar.setProgressDrawable(

                AppCompatResources.getDrawable(VolumeMixerDialog.this.getContext(),
                        enable ? R.drawable.seekbar_style : R.drawable.seekbar_style_disable));

        // A thumb drawable is loaded on each call and tinted text_1 when enabled or text_4 when
        // disabled.
        Drawable drawable = AppCompatResources.getDrawable(VolumeMixerDialog.this.getContext(), R.drawable.ic_seek_circle);

        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), enable ? R.color.text_1 : R.color.text_4));

        VolumeMixerDialog.this.binding.bassLayout.seekBar.setThumb(drawable);

        // Each call replaces the previous checked-change listener, so only one is attached at a
        // time.
        VolumeMixerDialog.this.binding.bassLayout.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
                onBassSwitchChanged(VolumeMixerDialog.this, v, isChecked);
            }
        });
    }

    /**
     * Wires one row: the listener gets the row's progress text view and the track index it will
     * commit.
     */
    public final void bindSeekBar(int i) {
        ViewGroup trackRoot = getTrackRoot(i);

        View seekBarView = trackRoot.findViewById(R.id.seek_bar);
        Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(...)");
        SeekBar seekBar = (SeekBar) seekBarView;

        View valueTextView = trackRoot.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(valueTextView, "findViewById(...)");
        TextView valueText = (TextView) valueTextView;

        // Logs the index and both views each time a row is bound.
        Logger.INSTANCE.log("setSeekBarChangeListener:"+i+"----"+seekBar+"----"+valueText);
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(valueText, VolumeMixerDialog.this, i));
    }

    /**
     * Master, drum and bass values go straight in as progress. A pick, B pick and accompany are
     * converted to a slider position with selectSecondAlt and labelled with formatBeatLabel, the
     * formatter the seek listener also uses while dragging.
     */
    public final void bindVolume(G1Volume g1Volume) {
        Intrinsics.checkNotNullParameter(g1Volume, "g1Volume");

        this.binding.masterLayout.seekBar.setProgress(g1Volume.getMasterVolume());
        this.binding.drumLayout.seekBar.setProgress(g1Volume.getDrumVolume());
        this.binding.bassLayout.seekBar.setProgress(g1Volume.getBassVolume());

        // Bass text goes to the progress view, the one VolumeSeekListener writes during drags;
        // master and drum text go to progressText.
        this.binding.bassLayout.progress.setText((String.valueOf(g1Volume.getBassVolume())));

        this.binding.masterLayout.progressText.setText((String.valueOf(g1Volume.getMasterVolume())));
        this.binding.drumLayout.progressText.setText((String.valueOf(g1Volume.getDrumVolume())));

        this.binding.aPickLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(3, g1Volume.getAPickVolume()));
        this.binding.aPickLayout.progressText.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(3, NoteIndexHelper.INSTANCE.selectSecondAlt(3, g1Volume.getAPickVolume())));

        this.binding.bPickLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(4, g1Volume.getBPickVolume()));
        this.binding.bPickLayout.progressText.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(4, NoteIndexHelper.INSTANCE.selectSecondAlt(4, g1Volume.getBPickVolume())));

        this.binding.accompanyLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(5, g1Volume.getAccompanyVolume()));
        this.binding.accompanyLayout.progressText.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(5, NoteIndexHelper.INSTANCE.selectSecondAlt(5, g1Volume.getAccompanyVolume())));
    }

    public final void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    @Override
    public void show() {
        // The window size is set after super.show(), so it overrides any size the dialog theme
        // gave for this showing.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;

        if (layoutParams != null) {
            // Width is fixed at 288 dp converted to pixels; height wraps the content.
            layoutParams.width = DimensionUtilsKt.dpToPx(288);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setAttributes(layoutParams);
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // A transparent window background leaves only the content view's own drawing visible.
            window3.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
