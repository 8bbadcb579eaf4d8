/*
 * Runs a chord play-along screen that keeps a vertical lyric list (ChordLyricAdapter) and a
 * horizontal chord strip (RenveVoAdapter) in step with a song clock while a connected preset
 * device reports each strum. The clock is two shared fields: playingTime, the song position in
 * milliseconds, and sysPlayStartTime, the wall-clock moment that position was taken. handleMsg
 * advances the clock every 33 ms, pins it at each chord's start time and holds it there until a
 * correct strum in onPlayInfo restarts the tick. Snap callbacks of both lists move the clock and
 * snap the other list. setupListView must run before setData.
 */
package com.garlavio.g1.songs.pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chord.practice.ChordLyricAdapter;
import chord.practice.RenveVoAdapter;

import dialog.BpmPickerDialog;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.RenveVoItem;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1StepPlaySettings;
import com.garlavio.views.recycler.SnapRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.DeviceUtils;
import app.config.FileUtils2;

import app.midi.DeviceTypes;

import app.ui.dialog.ConfigUpdatingDialog;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import device.g1.PlayedInfo;
import device.g1.RunningState;

import app.g1vm.G1SongHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.Logger;

import app.chord2.LyricChordDataUtils;

import midi.MidiFileWrapper;

import app.practice.ChordHintView;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.device.preset.PresetSettingsBuilder;

import app.device2.DeviceServerRegistry;

import ui.SnapScrollController;
import snap.SnapType;

import chord.theory.ChordTheory;

import midi.TickConverter;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

/**
 * Abstract base for the play screens; subclasses supply the song, header view, loading UI and
 * preset hooks. It implements DeviceListener so that DeviceManager, registered in onCreate,
 * reports device connects and disconnects.
 */
public abstract class G1SongPlay4BasicActivity2 extends Hilt_G1SongPlay4BasicActivity2 implements DeviceListener {
    public static final Companion Companion = new Companion();
    /**
     * Handled in handleMsg by startPlayLoop. sendTickMessage and onPlayInfo remove any pending
     * copy before sending, so at most one waits in the queue.
     */
    private static final int MSG_PLAY_LOOP = 7;
    /**
     * Only ever removed, when updatePlayState leaves the playing state.
     */
    private static final int MSG_START_ANIM_SCROLL = 111;
    /**
     * Clock tick. Each handling reposts itself 33 ms later and adds the elapsed wall time to
     * playingTime, so the clock runs only while this message keeps being reposted.
     */
    private static final int MSG_MOVE_NEXT_DELAY = 222;
    /**
     * Fires at a chord's start time. obj carries the ChordLyricChar and arg1 its line index;
     * handling it pins playingTime to that char's start and selects it.
     */
    private static final int MSG_CLC_STATE_PREPARE_ANIMATE = 555;
    /**
     * Sent when no further playable char exists, delayed until the last char's end time; handling
     * it calls stopAndRestart.
     */
    private static final int MSG_PLAYING_COMPLETE = 777;
    /**
     * Handling it stops the clock tick and sets playingTime to the char's start plus 1 ms;
     * switching to or from playing removes any pending copy.
     */
    private static final int MSG_SIMULATION_CHORD = 888;
    /**
     * While this dialog is showing, showChordDialog skips the device emphasis light;
     * showUpdatingDialog replaces it.
     */
    public ConfigUpdatingDialog loadingDialog;
    public ChordLyricAdapter adapter;
    public RenveVoAdapter chordAdapter;
    public RecyclerView listView;
    public SnapRecyclerView chordListView;
    /**
     * Preset device that receives step-play settings, emphasis lights and beat settings. It is
     * null when no G1 server is connected, and those calls are then skipped.
     */
    public PresetDevice connectedServer;
    public SnapScrollController snapHelper;
    public boolean deviceConnected;
    /**
     * Pixel width of one beat in the chord strip, read from R.dimen.chord_beat_width in onCreate;
     * updateChordPlayingTime uses it to turn elapsed chord time into a scroll offset.
     */
    public float beatWidth;
    public String filePath;
    /**
     * Cached result of TickConverter.msPerTick. A value of 0 means it has not been computed yet;
     * see ensureTicksPerBeat.
     */
    public float ticksPerBeat;
    public ChordLyricChar currentChar;
    /**
     * Set true only in startPlayback(true), after step-play settings were built and sent. Until
     * then the device's BPM, running-state and key-flag callbacks are ignored.
     */
    public boolean isPlayStarted;
    public BpmPickerDialog bpmDialog;
    /**
     * 1 means playing (see isPlaying). updatePlayState writes it, and pausePlay and disconnects
     * write 0.
     */
    public int playState;
    /**
     * Set while onChordViewSnap redirects a drag that landed on a beat item without a chord. The
     * next call skips the redirection and clears the flag, so the redirected snap is not
     * redirected again.
     */
    public boolean isDragBeatPending;
    public boolean isSnapEnabled = true;
    /**
     * Song position in milliseconds, comparable with the start and end times of chars and chord
     * items. -1 marks no position, which onDeviceBpmChanged treats as nothing to rescale.
     */
    public long playingTime = -1L;
    /**
     * System.currentTimeMillis() at the moment playingTime was last set, or -1 when not anchored.
     * The live position is playingTime + (now - sysPlayStartTime).
     */
    public long sysPlayStartTime = -1L;
    /**
     * Chord hint view, built on the first getLazyHelper() call.
     */
    public final Lazy lazyHelper = LazyKt.lazy(() -> new ChordHintView(this));
    /**
     * Launches the preset editor; onPresetEditResult handles its result.
     */
    public final ActivityResultLauncher<Intent> presetLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPresetEditResult(this, result));
    /**
     * Added to G1SessionBroadcaster in onCreate and removed in onDestroy. Each override calls
     * super first and then forwards to a hook of this activity.
     */
    public final G1ParseListenerAdapter connectionCallback = new G1ParseListenerAdapter() {

        @Override
        public void onSwitch(PresetDevice server, int bpm, boolean keyMode, byte device) {
            super.onSwitch(server, bpm, keyMode, device);
            // BPM switches from the device are dropped until startPlayback(true) has sent the
            // step-play settings.
            if (!checkPlayStarted(G1SongPlay4BasicActivity2.this)) return;
            G1SongPlay4BasicActivity2.this.onDeviceBpmChanged(bpm);
        }

        @Override
        public void onPlayedInfo(DeviceMessageSender server, PlayedInfo info) {
            super.onPlayedInfo(server, info);
            G1SongPlay4BasicActivity2 activity = G1SongPlay4BasicActivity2.this;
            // Played info can arrive before setupListView has created the adapter, and is dropped
            // in that case.
            if (activity.adapter == null) return;
            activity.onPlayInfo(info);
        }

        @Override
        public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
            super.onPresetChanged(server, preset);
            // Before the subclass handles the new preset, the device is set to beat 4 through
            // setChordViewHidden(true).
            G1SongPlay4BasicActivity2.this.setChordViewHidden(true);
            G1SongPlay4BasicActivity2.this.onPresetLoaded(preset);
        }

        @Override
        public void onLevelChanged(PresetDevice server, int bar, int beat, int tick) {
            super.onLevelChanged(server, bar, beat, tick);
            G1SongPlay4BasicActivity2.this.onDeviceTickChanged(bar, beat, tick);
        }

        @Override
        public void onFileSentComplete(DeviceMessageSender server, int fileType, String filePath) {
            super.onFileSentComplete(server, fileType, filePath);
            // Reacts only when the finished transfer is this activity's file (a null-safe
            // comparison) and is of type 9.
            if (Intrinsics.areEqual(G1SongPlay4BasicActivity2.this.getFilePath(), filePath) && fileType == 9) {
                Handler weakHandler = G1SongPlay4BasicActivity2.this.getWeakHandler();
                if (weakHandler != null) {
                    // Half a second after the transfer completes, the device is told to use the
                    // file by its name. A path with no file name sends an empty string.
                    weakHandler.postDelayed(() -> {
                        PresetDevice presetDevice = server instanceof PresetDevice ? (PresetDevice) server : null;
                        if (presetDevice != null) {
                            String fileName = FileUtils2.INSTANCE.getFileName(filePath);
                            presetDevice.setDeviceFile(9, fileName == null ? "" : fileName);
                        }
                    }, 500L);
                }
            }
        }

        @Override
        public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
            super.onDeviceStateChanged(server, state);
            // Running-state updates, like BPM switches, apply only after playback settings were
            // sent.
            if (!checkPlayStarted(G1SongPlay4BasicActivity2.this)) return;
            G1SongPlay4BasicActivity2.this.onDeviceStateChanged(state);
        }

        @Override
        public void onFlagChanged(PresetDevice server, byte keyStatus, boolean accompanimentStatus, byte state) {
            super.onFlagChanged(server, keyStatus, accompanimentStatus, state);
            // Key changes carried in the device flags also wait for isPlayStarted.
            if (!checkPlayStarted(G1SongPlay4BasicActivity2.this)) return;
            G1SongPlay4BasicActivity2.this.onKeyChanged(keyStatus);
        }
    };

    /**
     * Posted from onSnapPosition when a drag ends on the line that is already current. It re-snaps
     * the chord strip to its current offset. chordIndex is an adapter position, so the header
     * count is subtracted.
     */
    public static final void snapToChordIndex(G1SongPlay4BasicActivity2 this$0, int chordIndex) {
        this$0.getChordListView().setForceDragging(false);
        this$0.getChordListView().snapToPosition(chordIndex - this$0.getChordAdapter().getHeaderCount());
    }

    /**
     * Posted from onSnapPosition after a drag to a new line. It snaps the chord strip to the item
     * whose start time equals the line's first chord, moves the clock to that time and redraws the
     * strip. snap2Index includes headers, so they are subtracted before snapping.
     */
    public static final void updatePlayingTimeAndScroll(G1SongPlay4BasicActivity2 this$0, int snap2Index, long currentTime) {
        this$0.getChordListView().snapToPosition(snap2Index - this$0.getChordAdapter().getHeaderCount());
        this$0.playingTime = currentTime;
        RecyclerView.Adapter adapter = this$0.getChordAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Posted after a lyric-list snap during playback to refresh the selected char. A char judged
     * wrong (-1) is redrawn at once; one judged right (1) is redrawn 120 ms later together with
     * the chord hint; an unjudged char (0) that is not yet playing becomes the edit char. The line
     * index is reread from the adapter when the post runs.
     */
    public static final void snapToLineChar(Ref.IntRef $lineIndex, G1SongPlay4BasicActivity2 this$0) {
        $lineIndex.element = this$0.getAdapter().getCurrentIndex();
        Logger.INSTANCE.debug("onSnap2Position 2:" + this$0.getAdapter().getSelectedChar() + "-----" + $lineIndex.element);
        ChordLyricChar newClc = this$0.getAdapter().getSelectedChar();
        if (newClc != null) {
            if (newClc.getPlayResult() != 0) {
                if (newClc.getPlayResult() == -1) this$0.getAdapter().onCharPlayResult($lineIndex.element, newClc);
                if (newClc.getPlayResult() == 1) {
                    Handler weakHandler = this$0.getWeakHandler();
                    if (weakHandler != null) weakHandler.postDelayed(() -> playCharAfterSnap(this$0, $lineIndex, newClc), 120L);
                }
            } else if (newClc.getPlayState() == 0) {
                this$0.getAdapter().onEditCharChanged($lineIndex.element, newClc);
            }
            this$0.getAdapter().notifyRenveVo(this$0.playingTime);
        }
    }

    /**
     * Redraws a correctly played char and shows the chord hint for its chord's color index in the
     * adapter's target key.
     */
    public static final void playCharAfterSnap(G1SongPlay4BasicActivity2 this$0, Ref.IntRef $lineIndex, ChordLyricChar $clc) {
        Logger.INSTANCE.debug("onSnap2Position 3:" + this$0.getAdapter().getSelectedChar());
        this$0.getAdapter().onCharPlayResult($lineIndex.element, $clc);
        this$0.highlightChord(ChordTheory.INSTANCE.chordColorIndex($clc.getChord(),
                this$0.getAdapter().getTargetKey()), $clc);
    }

    /**
     * Only a playing state is moved to 0; calling this while stopped does nothing.
     */
    private final void pausePlay() {
        Logger.INSTANCE.debug("pausePlay");
        if (isPlaying()) updatePlayState(0);
    }

    /**
     * First snaps the lyric list to index, minus headers. It then compares chord-strip items from
     * the header count up to size - 2 with the char's start time, so the last item is never
     * compared. Example: header count 1 and 5 items check indexes 1 to 3. On a match the strip
     * snaps there, the clock moves to that start time and the strip redraws. With no match, or
     * when the header count exceeds size - 2, only the lyric snap happens.
     */
    public static final void snapToChordStartTime(ChordLyricChar currentChar, G1SongPlay4BasicActivity2 this$0, int index) {
        long startTime = currentChar.getStartTime();
        this$0.getSnapHelper().snapToPosition(index - this$0.getAdapter().getHeaderCount());
        int chordIndex = this$0.getChordAdapter().getHeaderCount();
        int maxSearchLimit = this$0.getChordAdapter().getChordItems().size() - 2;
        if (chordIndex <= maxSearchLimit) {
            // The loop stops on a start-time match; otherwise it returns once the upper bound has
            // been checked without a match.
            for (; startTime != ((RenveVoItem) this$0.getChordAdapter().getChordItems().get(chordIndex)).getStartTime(); chordIndex++) {
                if (chordIndex == maxSearchLimit) return;
            }
            this$0.getChordListView().setForceDragging(false);
            Logger.INSTANCE.debug("onSnap2Position chordIndex:" + chordIndex);
            this$0.getChordListView().snapToPosition(chordIndex - this$0.getChordAdapter().getHeaderCount());
            this$0.playingTime = startTime;
            RecyclerView.Adapter adapter = this$0.getChordAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    public static final boolean checkPlayStarted(G1SongPlay4BasicActivity2 activity) {
        return activity.isPlayStarted;
    }

    /**
     * Removing any pending MSG_PLAY_LOOP before sending keeps a single loop start queued, however
     * often this is posted.
     */
    public static final void sendTickMessage(G1SongPlay4BasicActivity2 this$0) {
        Handler weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_PLAY_LOOP);
        weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) weakHandler.sendEmptyMessage(MSG_PLAY_LOOP);
    }

    /**
     * Records a correct strum on note. It selects the note, marks playResult 1 and, unless
     * isBeatPlay is true, redraws the char and shows the chord hint. It then restarts the 33 ms
     * tick, sets the clock 12 ms past the note's start and anchors it to now, calls onNoteChanged
     * and schedules the next playable char. onPlayInfo passes isBeatPlay true when the next chord
     * is on a later line, and in that case posts a lyric-list snap itself.
     */
    private final void renveVoSuccess(int lineIndex, ChordLyricChar note, int deviceChordPlayed, boolean isBeatPlay) {
        Handler weakHandler;
        if (!Intrinsics.areEqual(getAdapter().getSelectedChar(), note)) getAdapter().setSelectedChar(note);
        Logger.INSTANCE.debug("renveVoSuccess lineIndex:" + lineIndex + "----note:" + note);
        note.setPlayResult(1);
        if (!isBeatPlay) getAdapter().onCharPlayResult(lineIndex, note);
        if (!isBeatPlay) highlightChord(deviceChordPlayed, note);
        weakHandler = getWeakHandler();
        // A pending simulated-chord message would remove the tick, so it is cancelled before the
        // tick is restarted.
        if (weakHandler != null) weakHandler.removeMessages(MSG_SIMULATION_CHORD);
        weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.sendEmptyMessageDelayed(MSG_MOVE_NEXT_DELAY, 33L);
        // Example: a note starting at 8000 ms sets playingTime to 8012, so the clock sits past the
        // note's start rather than exactly on it.
        playingTime = note.getStartTime() + 12;
        sysPlayStartTime = System.currentTimeMillis();
        onNoteChanged(note);
        // This runs after the anchor was reset, so prepareChordLightDelay sees almost no elapsed
        // time and schedules relative to the new playingTime.
        prepareChordLightDelay(note, lineIndex);
    }

    /**
     * Default-argument bridge for renveVoSuccess. When bit 8 of flags is set, isBeatPlay is
     * replaced with false; a non-null rtm throws UnsupportedOperationException. onPlayInfo always
     * passes flags 8, so its calls through here always use false.
     */
    public static void renveVoSuccessDefault(G1SongPlay4BasicActivity2 thisRef, int lineIndex, ChordLyricChar note,
                                               int deviceChordPlayed, boolean isBeatPlay, int flags, Object rtm) {
        if (rtm != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renveVoSuccess");
        thisRef.renveVoSuccess(lineIndex, note, deviceChordPlayed, (flags & 8) != 0 ? false : isBeatPlay);
    }

    /**
     * Snaps the lyric list to the line index held in the pair's first element, minus headers.
     */
    public static final void snapToNextPair(G1SongPlay4BasicActivity2 this$0, Pair nextPair) {
        this$0.getSnapHelper().snapToPosition(((Number) nextPair.getFirst()).intValue() - this$0.getAdapter().getHeaderCount());
    }

    /**
     * Handles the preset editor's result. It always clears the shared G1SongHolder song and
     * flushes the device first. A result other than RESULT_OK, changed parameters, or a missing
     * preset extra each end in onPresetSelected(null). Otherwise the returned preset is selected.
     * With is_edit_save it then replaces the wrapper with the same id in the song's specific list.
     * On G1SongPlay4Activity2 with save-to-song set, it is instead appended to that list.
     */
    public static final void onPresetEditResult(G1SongPlay4BasicActivity2 this$0, ActivityResult it) {
        G1SongHolder.INSTANCE.setSong(null);
        PresetDevice server = this$0.connectedServer;
        if (server != null) server.flush();
        if (it.getResultCode() == Activity.RESULT_OK) {
            Intent data = it.getData();
            int index = 0;
            // With no result data the default preset ends up unchecked.
            boolean isDefaultPreset = data != null ? data.getBooleanExtra("is_default_preset", false) : false;
            G1Song song = this$0.getSong();
            G1PresetWrapper defaultPreset = song != null ? song.getDefaultPreset() : null;
            if (defaultPreset != null) defaultPreset.setChecked(isDefaultPreset);
            data = it.getData();
            // Changed parameters mean the song's preset no longer matches any saved one. Its name
            // is blanked, its id set to 0 and the device preset name blanked before nothing is
            // selected.
            if (data != null && data.getBooleanExtra("is_params_changed", false)) {
                G1Song song1 = this$0.getSong();
                G1PresetWrapper preset = song1 != null ? song1.getPreset() : null;
                if (preset != null) preset.setPresetName("");
                G1Song song2 = this$0.getSong();
                G1PresetWrapper preset1 = song2 != null ? song2.getPreset() : null;
                if (preset1 != null) preset1.setPresetId(0);
                PresetDevice server1 = this$0.connectedServer;
                G1PresetInfo info = server1 != null ? server1.getPresetInfo() : null;
                if (info != null) info.setPresetName("");
                this$0.onPresetSelected(null);
                return;
            }
            data = it.getData();
            // The preset extra is read here only to test that it is present, and read again below
            // to use it.
            if ((data != null ? (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class) : null) == null) {
                this$0.onPresetSelected(null);
                return;
            }
            data = it.getData();
            if (data != null) {
                G1PresetWrapper selectedPreset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class);
                if (selectedPreset != null) {
                    this$0.onPresetSelected(selectedPreset);
                    data = it.getData();
                    if (data != null && data.getBooleanExtra("is_edit_save", false)) {
                        G1Song song1 = this$0.getSong();
                        if (song1 != null) {
                            List<G1PresetWrapper> presetList = song1.getSpecificPresetList();
                            if (presetList != null) {
                                Pair foundPair = null;
                                // index counts positions up to the first wrapper with the same
                                // preset id; only that first match is used. Example: ids [3, 7, 9]
                                // and a selected id of 7 give index 1.
                                for (G1PresetWrapper wrapper : presetList) {
                                    if (wrapper.getPresetId() == selectedPreset.getPresetId()) {
                                        foundPair = new Pair(index, wrapper);
                                        break;
                                    }
                                    index++;
                                }
                                if (foundPair != null) {
                                    G1Song song2 = this$0.getSong();
                                    List<G1PresetWrapper> presetList1 = song2 != null ? song2.getSpecificPresetList() : null;
                                    if (presetList1 != null) {
                                        // Removing and then inserting at the same index replaces
                                        // the old wrapper in place and keeps the list order. When
                                        // no id matches, nothing is changed.
                                        presetList1.remove(((Number) foundPair.getFirst()).intValue());
                                    }
                                    G1Song song3 = this$0.getSong();
                                    List<G1PresetWrapper> presetList2 = song3 != null ? song3.getSpecificPresetList() : null;
                                    if (presetList2 != null) {
                                        presetList2.add(((Number) foundPair.getFirst()).intValue(), selectedPreset);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                    } else if (selectedPreset.isSave2Song() && this$0 instanceof G1SongPlay4Activity2) {
                        G1Song song1 = this$0.getSong();
                        if ((song1 != null ? song1.getSpecificPresetList() : null) == null) {
                            G1Song emptySong = this$0.getSong();
                            // A song without a specific list gets an empty one so that the new
                            // preset can be appended.
                            if (emptySong != null) emptySong.setSpecificPresetList(new ArrayList<>());
                        }
                        G1Song song2 = this$0.getSong();
                        List<G1PresetWrapper> presetList = song2 != null ? song2.getSpecificPresetList() : null;
                        if (presetList != null) presetList.add(selectedPreset);
                        selectedPreset.setSave2Song(false);
                        G1SongPlay4Activity2 activity = (G1SongPlay4Activity2) this$0;
                        G1Song song3 = activity.getViewModel().getCurrentSong();
                        if (song3 != null) {
                            List<G1PresetWrapper> presetList1 = song3.getSpecificPresetList();
                            if (presetList1 != null) {
                                // Every other preset of the view model's current song is
                                // unchecked, and all of them, the new one included, get play state
                                // 0.
                                for (G1PresetWrapper wrapper : presetList1) {
                                    if (!Intrinsics.areEqual(wrapper, selectedPreset)) wrapper.setChecked(false);
                                    wrapper.setPlayState(0);
                                }
                            }
                        }
                        // When the editor did not mark the default preset, it is also unchecked
                        // and its play state reset.
                        if (!isDefaultPreset) {
                            G1Song song4 = activity.getViewModel().getCurrentSong();
                            G1PresetWrapper defaultPreset1 = song4 != null ? song4.getDefaultPreset() : null;
                            if (defaultPreset1 != null) defaultPreset1.setChecked(false);
                            G1Song song5 = activity.getViewModel().getCurrentSong();
                            G1PresetWrapper defaultPreset2 = song5 != null ? song5.getDefaultPreset() : null;
                            if (defaultPreset2 != null) defaultPreset2.setPlayState(0);
                        }
                    }
                }
            }
            return;
        }
        // Any non-OK result leaves no preset selected.
        this$0.onPresetSelected(null);
    }

    /**
     * Target of a redirected drag in onChordViewSnap. It snaps the strip to the first later item
     * that has a chord, sets playingTime to that item's start time and redraws the strip.
     */
    public static final void snapToChordItemForward(G1SongPlay4BasicActivity2 this$0, int nextIndex, List renveVoItems) {
        this$0.getChordListView().setForceDragging(false);
        this$0.getChordListView().snapToPosition(nextIndex - this$0.getChordAdapter().getHeaderCount());
        this$0.playingTime = ((RenveVoItem) renveVoItems.get(nextIndex)).getStartTime();
        RecyclerView.Adapter adapter = this$0.getChordAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Runs 200 ms after restartPlayback has moved both lists to the top. It redraws both lists and
     * calls startPlayback(false), which keeps the device settings already sent.
     */
    public static final void resetAfterRestart(G1SongPlay4BasicActivity2 this$0) {
        this$0.getAdapter().notifyDataSetChanged();
        this$0.getChordAdapter().notifyDataSetChanged();
        this$0.startPlayback(false);
    }

    /**
     * Counterpart of snapToChordItemForward for the nearest earlier item that has a chord.
     */
    public static final void snapToChordItemBackward(G1SongPlay4BasicActivity2 this$0, int prevIndex, List renveVoItems) {
        this$0.getChordListView().setForceDragging(false);
        this$0.getChordListView().snapToPosition(prevIndex - this$0.getChordAdapter().getHeaderCount());
        this$0.playingTime = ((RenveVoItem) renveVoItems.get(prevIndex)).getStartTime();
        RecyclerView.Adapter adapter = this$0.getChordAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Replaces any pending chord-start message with one for chord on line lineIndex, delayed by
     * delayTime ms. Android's Handler treats a negative delay as 0, so a chord whose start is
     * already behind playingTime fires at once.
     */
    private final void sendAnimMessageDelayed(ChordLyricChar chord, int lineIndex, long delayTime) {
        Logger.INSTANCE.debug("sendAnimMsgDelay delay:" + delayTime);
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_CLC_STATE_PREPARE_ANIMATE);
        weakHandler = getWeakHandler();
        if (weakHandler != null) {
            Message message = Message.obtain();
            message.obj = chord;
            message.arg1 = lineIndex;
            message.what = MSG_CLC_STATE_PREPARE_ANIMATE;
            weakHandler.sendMessageDelayed(message, delayTime);
        }
    }

    /**
     * Used when a dragged beat item has no chord item on either side: the strip returns to
     * position 0.
     */
    public static final void snapToStart(G1SongPlay4BasicActivity2 this$0) {
        this$0.getChordListView().setForceDragging(false);
        this$0.getChordListView().snapToPosition(0);
    }

    /**
     * Posted 100 ms after a dragged chord-strip snap, so playback restarts from the clock time
     * that the snap set.
     */
    public static final void playAfterSnap(G1SongPlay4BasicActivity2 this$0) {
        this$0.startPlayback(false);
    }

    /**
     * Posted from onChordViewSnap. It calls prepareSnap(true) before snapping the lyric list to
     * the line found for the strip's selected item.
     */
    public static final void snapToLine(G1SongPlay4BasicActivity2 this$0, Ref.IntRef snap2Index) {
        this$0.getSnapHelper().prepareSnap(true);
        this$0.getSnapHelper().snapToPosition(snap2Index.element - this$0.getAdapter().getHeaderCount());
    }

    /**
     * Turns on the device's emphasis light for currentChar. It is skipped while the loading dialog
     * is showing or when no device is connected.
     */
    private final void showChordDialog(ChordLyricChar currentChar) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) return;
        PresetDevice deviceServer = connectedServer;
        if (deviceServer != null)
            deviceServer.setEmphasisLight(currentChar, true, null);
    }

    /**
     * Default-argument bridge for findFirstPlayableChar. Bit 2 of flags replaces startIndex with
     * 0, and every call in this class passes flags 2, so lines are always searched from their
     * first char.
     */
    public static ChordLyricChar getLineChordDefault(G1SongPlay4BasicActivity2 thisRef, ChordLyricLine line,
                                                     int startIndex, int flags, Object rtm) {
        if (rtm != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLineChord");
        return thisRef.findFirstPlayableChar(line, (flags & 2) != 0 ? 0 : startIndex);
    }

    /**
     * Makes sure ticksPerBeat is computed, then divides the current line's start time by it.
     * Example: a start of 3000 and ticksPerBeat of 5.0 give 600. startPlayLoop calls it for its
     * side effect of filling ticksPerBeat.
     */
    private final int getLineStartTicks() {
        ensureTicksPerBeat();
        int startTicks = (int) (getLineStartTime() / ticksPerBeat);
        Logger.INSTANCE.debug("getLineStartTicks: " + startTicks);
        return startTicks;
    }

    /**
     * Reads the line at the adapter's current index, which must be within the items list.
     */
    private final long getLineStartTime() {
        return ((ChordLyricLine) getAdapter().getItems().get(getAdapter().getCurrentIndex())).getStartTime();
    }

    /**
     * Shows the chord hint view for the chord color index given in index.
     */
    private final void highlightChord(int index, ChordLyricChar currentChar) {
        getLazyHelper().show(index, null);
    }

    /**
     * Posted from updatePlayingTime when the clock moves back to an earlier line; position
     * includes headers, so they are subtracted.
     */
    public static final void snapToPositionDelayed(G1SongPlay4BasicActivity2 this$0, int position) {
        this$0.getSnapHelper().snapToPosition(position - this$0.getAdapter().getHeaderCount());
    }

    /**
     * Posted from updatePlayingTime when the clock moves forward to a later line.
     */
    public static final void snapToPositionLater(G1SongPlay4BasicActivity2 this$0, int index) {
        this$0.getSnapHelper().snapToPosition(index - this$0.getAdapter().getHeaderCount());
    }

    /**
     * Observer of the preset_name_edit event. It copies the new name onto the first wrapper in the
     * song's specific list with the same preset id; without a song, list or match nothing happens.
     */
    public static final void onPresetNameEdited(G1SongPlay4BasicActivity2 this$0, G1PresetWrapper data) {
        G1Song song = this$0.getSong();
        if (song != null) {
            List<G1PresetWrapper> presetList = song.getSpecificPresetList();
            if (presetList != null) {
                G1PresetWrapper found = null;
                for (G1PresetWrapper wrapper : presetList) {
                    if (wrapper.getPresetId() == data.getPresetId()) {
                        found = wrapper;
                        break;
                    }
                }
                if (found != null) {
                    found.setPresetName(data.getPresetName());
                }
            }
        }
    }

    /**
     * Observer of the preset_delete event. It removes the first wrapper whose id equals presetId;
     * a null id matches nothing.
     */
    public static final void onPresetDeleted(G1SongPlay4BasicActivity2 this$0, Integer presetId) {
        G1Song song = this$0.getSong();
        if (song != null) {
            List<G1PresetWrapper> presetList = song.getSpecificPresetList();
            if (presetList != null) {
                G1PresetWrapper found = null;
                for (G1PresetWrapper wrapper : presetList) {
                    if (presetId != null && wrapper.getPresetId() == presetId.intValue()) {
                        found = wrapper;
                        break;
                    }
                }
                if (found != null) {
                    G1Song song2 = this$0.getSong();
                    List<G1PresetWrapper> presetList2 = song2 != null ? song2.getSpecificPresetList() : null;
                    if (presetList2 != null) {
                        presetList2.remove(found);
                    }
                }
            }
        }
    }

    /**
     * Applies a key index from the device. The song's target key name is set from ChordTheory's
     * root name and passed to both adapters and, if open, the BPM dialog, which gets C when the
     * name is null. The key label is updated even when no song is loaded.
     */
    public void onKeyChanged(byte keyType) {
        G1Song song = getSong();
        if (song != null) {
            song.setTargetKeyName(ChordTheory.INSTANCE.getRootNameByIndex(keyType));
            getAdapter().changeTargetKey(song.getTargetKeyName());
            getChordAdapter().setTargetKey(song.getTargetKeyName());
            Dialog dialog = bpmDialog;
            if (dialog != null && dialog.isShowing()) {
                BpmPickerDialog pickerDialog = bpmDialog;
                if (pickerDialog != null) {
                    String targetKeyName = song.getTargetKeyName();
                    pickerDialog.setRootIndex(targetKeyName == null ? "C" : targetKeyName);
                }
            }
        }
        updateKeyType(keyType);
    }

    /**
     * Hook for subclasses; it does nothing here. onPresetEditResult passes null when the editor
     * returned no usable preset or reported changed parameters.
     */
    public void onPresetSelected(G1PresetWrapper preset) {}

    /**
     * Called by the lyric list's SnapScrollController after it snaps. position excludes headers,
     * so the adapter line is headerCount + position. A real drag (isFromDrag and not isFakeDrag)
     * chooses a clock position for the new line and restarts playback from it. During playback,
     * any snap also redraws the selected char if it is still on the current line.
     */
    public void onSnapPosition(int position, boolean isFromDrag, boolean isFakeDrag) {
        Logger.LogWriter logger = Logger.INSTANCE;
        // A snap onto the line that is already current changes nothing except, after a real drag
        // with a device connected, re-aligning the chord strip.
        if (getAdapter().getCurrentIndex() == getAdapter().getHeaderCount() + position) {
            if (connectedServer != null && isFromDrag && !isFakeDrag) {
                int chordIndex = getChordAdapter().getCurrentOffset();
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.post(() -> snapToChordIndex(this, chordIndex));
                }
            }
            return;
        }
        logger.debug("onSnap2Position position:" + position + " isFromDrag:" + isFromDrag + " isFakeDrag:" + isFakeDrag);
        int lineIndex = getAdapter().getHeaderCount() + position;
        getAdapter().setEditCharIndex(-1, false);
        // While stopped, pending chord-start and tick messages are dropped and the anchor is
        // cleared, so the clock does not move while the user browses.
        if (!isPlaying()) {
            sysPlayStartTime = -1L;
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_CLC_STATE_PREPARE_ANIMATE);
            weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_MOVE_NEXT_DELAY);
        }
        // A drag, or any snap while stopped, clears the selection; prepareFirstChord picks a new
        // one later.
        if (isFromDrag || !isPlaying()) getAdapter().setSelectedChar(null);
        if (isFromDrag && !isFakeDrag) {
            List chordLyricLines = getAdapter().getItems();
            ChordLyricLine lineValue = (ChordLyricLine) CollectionsKt.getOrNull(chordLyricLines, lineIndex);
            if (lineValue != null) {
                ChordLyricChar firstPlayChar = getLineChordDefault(this, lineValue, 0, 2, null);
                if (firstPlayChar != null) {
                    long currentTime = firstPlayChar.getStartTime();
                    // Chord-strip items from the header count up to size - 2 are compared by start
                    // time with the line's first chord, and the first equal one becomes the scroll
                    // target. Example: the line's first chord starts at 6000 ms and strip item 4
                    // also starts at 6000, so the strip snaps to item 4 and playingTime becomes
                    // 6000.
                    int targetChordIndex = getChordAdapter().getHeaderCount();
                    int maxSearchLimit = getChordAdapter().getChordItems().size() - 2;
                    if (targetChordIndex <= maxSearchLimit) {
                        while (true) {
                            if (currentTime == ((RenveVoItem) getChordAdapter().getChordItems()
                                    .get(targetChordIndex)).getStartTime()) {
                                logger.debug("onSnap2Position chordIndex:" + targetChordIndex);
                                Handler weakHandler = getWeakHandler();
                                if (weakHandler != null) {
                                    int chordIndex = targetChordIndex;
                                    weakHandler.post(() -> updatePlayingTimeAndScroll(this, chordIndex, currentTime));
                                }
                                break;
                            }
                            if (targetChordIndex == maxSearchLimit) break;
                            targetChordIndex++;
                        }
                    }
                } else {
                    // For a line with no chord, the previous line is scanned from its end for a
                    // char that counts beats. If none counts beats, the scan ends on that line's
                    // first char. The char found is used only when it carries a chord note.
                    if (lineIndex > 0) {
                        int prevLineIndex = lineIndex - 1;
                        ChordLyricLine prevLineValue = (ChordLyricLine) chordLyricLines.get(prevLineIndex);
                        ChordLyricChar closestPrevChar = null;
                        for (int charIndex = prevLineValue.getList().size() - 1; -1 < charIndex; charIndex--) {
                            closestPrevChar = (ChordLyricChar) prevLineValue.getList().get(charIndex);
                            if (closestPrevChar.isEnableBeatCount()) break;
                        }
                        if (closestPrevChar != null) {
                            ChordLyricChar.SheetChord chord = closestPrevChar.getChord();
                            if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                                snapToChar(closestPrevChar, prevLineIndex);
                                return;
                            }
                        }
                    }
                    // Fallbacks, in order: the first chord in a later line, then in an earlier
                    // line, then the first char anywhere that uses beats or has a chord. Each
                    // target that is found returns early, so startPlayback is not reached on these
                    // paths.
                    logger.debug("onSnap2Position 没有和弦");
                    int lineCount = chordLyricLines.size();
                    for (int nextIndex = lineIndex + 1; nextIndex < lineCount; nextIndex++) {
                        ChordLyricChar nextChar = getLineChordDefault(this, (ChordLyricLine) chordLyricLines.get(nextIndex), 0, 2, null);
                        if (nextChar != null) {
                            snapToChar(nextChar, nextIndex);
                            return;
                        }
                    }
                    for (int prevIndex = lineIndex - 1; -1 < prevIndex; prevIndex--) {
                        ChordLyricChar prevChar = getLineChordDefault(this, (ChordLyricLine) chordLyricLines.get(prevIndex), 0, 2, null);
                        if (prevChar != null) {
                            snapToChar(prevChar, prevIndex);
                            return;
                        }
                    }
                    // The last fallback accepts a beat-only char even without a chord note.
                    int allLineCount = chordLyricLines.size();
                    for (int localIdx = 0; localIdx < allLineCount; localIdx++) {
                        ChordLyricLine localLine = (ChordLyricLine) chordLyricLines.get(localIdx);
                        int charCountInLine = localLine.getList().size();
                        int charIdxInLine = 0;
                        while (charIdxInLine < charCountInLine) {
                            ChordLyricChar playableChar = (ChordLyricChar) localLine.getList().get(charIdxInLine);
                            if (!playableChar.getShouldUseBeat()) {
                                ChordLyricChar.SheetChord chord = playableChar.getChord();
                                if (TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                                    charIdxInLine++;
                                    continue;
                                }
                            }
                            snapToChar(playableChar, localIdx);
                            return;
                        }
                    }
                    logger.error("异常情况，不应该进入");
                }
            }
            // Restarts playback from the playingTime chosen above, without resending device
            // settings.
            startPlayback(false);
        }
        getAdapter().updateSelectionAt(position);
        if (isPlaying()) {
            logger.debug("onSnap2Position 1:" + getAdapter().getSelectedChar());
            Ref.IntRef currentLineIndex = new Ref.IntRef();
            currentLineIndex.element = getAdapter().getCurrentIndex();
            ChordLyricChar clc = getAdapter().getSelectedChar();
            // isInSameLine becomes true when the selected char is one of the current line's chars;
            // otherwise the deferred redraw is skipped.
            boolean isInSameLine = false;
            if (clc != null) {
                for (ChordLyricChar lineChar : ((ChordLyricLine) getAdapter().getItems()
                        .get(currentLineIndex.element)).getList()) {
                    if (Intrinsics.areEqual(clc, lineChar)) {
                        isInSameLine = true;
                    }
                }
            }
            if (!isInSameLine) {
                logger.debug("不在同一行，补充动画不需要播放");
                return;
            }
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                // snapToLineChar overwrites the Ref with the adapter's index at the time the post
                // runs.
                weakHandler.post(() -> snapToLineChar(currentLineIndex, this));
            }
        }
    }

    /**
     * Posts snapToChordStartTime, so both snaps run in a later handler turn rather than inside the
     * current callback. Nothing happens when there is no handler.
     */
    public final void snapToChar(ChordLyricChar firstPlayChar, int lineIndex) {
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.post(() -> snapToChordStartTime(firstPlayChar, this, lineIndex));
        }
    }

    /**
     * Starts or resumes play from playingTime. With shouldSendSettings it first builds step-play
     * settings from the device and song and sends them. It returns early, leaving isPlayStarted
     * false, when the device, the song or the settings are missing. Then every char that starts
     * after playingTime has its play result and state cleared, while chars already passed keep
     * their marks.
     */
    public void startPlayback(boolean shouldSendSettings) {
        if (shouldSendSettings) {
            PresetSettingsBuilder builder = PresetSettingsBuilder.instance;
            PresetDevice device = connectedServer;
            if (device == null) return;
            G1Song song = getSong();
            if (song == null) return;
            G1StepPlaySettings settings = builder.createStepPlaySettings(device, song);
            if (settings == null) return;
            isPlayStarted = true;
            PresetDevice server = connectedServer;
            if (server != null) server.setStepPlaySettings(settings);
        }
        Iterator iterator = getAdapter().getItems().iterator();
        while (iterator.hasNext()) {
            for (ChordLyricChar chr : ((ChordLyricLine) iterator.next()).getList()) {
                if (chr.getStartTime() > playingTime) {
                    chr.setPlayResult(0);
                    chr.setPlayState(0);
                }
            }
        }
        // If the chord strip's current item uses beats, playback waits. The clock is set to that
        // item's start, edit mode is turned on and both lists redraw for that time. onPlayInfo
        // starts the play loop when a strum arrives while stopped.
        int currentChordIndex = getChordAdapter().getCurrentOffset();
        RenveVoItem playingChordItem = (RenveVoItem) getChordAdapter().getChordItems().get(currentChordIndex);
        if (playingChordItem.getShouldUseBeat()) {
            Logger.INSTANCE.debug("prepareConfigsAndPlay: 清唱开头，等待拨片弹奏后开始播放");
            playingTime = playingChordItem.getStartTime();
            getAdapter().setEditMode(true);
            getAdapter().notifyRenveVo(playingTime);
            getChordAdapter().updatePlayStateByTime(playingTime, 1);
            return;
        }
        // Otherwise the play loop starts 360 ms later through MSG_PLAY_LOOP.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.postDelayed(() -> sendTickMessage(this), 360L);
    }

    /**
     * Finds where the clock starts, from the current line onward, and schedules the first chord.
     * Every scanned line gets edit index 0 and every scanned char is reset until the method
     * returns. beatDuration is milliseconds per beat at the song's target BPM, or 120 BPM without
     * a song; 100 BPM gives 600 ms, and a target BPM of 0 throws ArithmeticException. A char
     * covers playingTime when start <= playingTime < start + beat * beatDuration. With playingTime
     * at 0 or -1, the first candidate is taken.
     */
    public final void prepareFirstChord() {
        Logger.INSTANCE.debug("prepareFirstChord:" + getAdapter().getSelectedChar() + "--playingTime:" + playingTime);
        getChordAdapter().resetPlayStates();
        int lineIndex = getAdapter().getCurrentIndex();
        G1Song song = getSong();
        long beatDuration = 60000L / (song != null ? song.getTargetBpm() : 120);
        int lineCount = getAdapter().getItems().size();
        boolean isSimulation = false;
        for (; lineIndex < lineCount; lineIndex++) {
            ChordLyricLine line = (ChordLyricLine) getAdapter().getItems().get(lineIndex);
            line.setEditCharIndex(0);
            for (ChordLyricChar chr : line.getList()) {
                chr.setPlayResult(0);
                chr.setPlayState(0);
                // a leading beat-only char starts the simulated clock when it covers the playing time
                beatCheck:
                {
                    // A beat-only char without a chord that covers playingTime starts a simulated
                    // clock. It anchors now, starts the 33 ms tick and sets isSimulation, and the
                    // loop continues to the next real chord instead of pinning the clock. A
                    // beat-only char that does not cover the time breaks out of this block; having
                    // no chord note, it is then skipped below.
                    if (!isSimulation) {
                        ChordLyricChar.SheetChord chord = chr.getChord();
                        if (TextUtils.isEmpty(chord != null ? chord.getNote() : null) && chr.getShouldUseBeat()) {
                            if (playingTime > 0L) {
                                long startTime = chr.getStartTime();
                                long endTime = chr.getStartTime() + chr.getBeat() * beatDuration;
                                if (startTime > playingTime || playingTime >= endTime) {
                                    break beatCheck;
                                }
                            }
                            sysPlayStartTime = System.currentTimeMillis();
                            Handler weakHandler = getWeakHandler();
                            if (weakHandler != null) weakHandler.sendEmptyMessageDelayed(MSG_MOVE_NEXT_DELAY, 33L);
                            isSimulation = true;
                            continue;
                        }
                    }
                }
                ChordLyricChar.SheetChord chord = chr.getChord();
                if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                    // While simulating, the next chord is lit and its chord-start message is
                    // delayed by its distance from playingTime. Example: a clock at 2000 ms and a
                    // chord at 3500 ms give 1500 ms.
                    if (isSimulation) {
                        if (getAdapter().getSelectedChar() == null) getAdapter().setSelectedChar(chr);
                        showChordDialog(chr);
                        sendAnimMessageDelayed(chr, lineIndex, chr.getStartTime() - playingTime);
                        return;
                    }
                    if (playingTime > 0L) {
                        long startTime = chr.getStartTime();
                        long endTime = chr.getStartTime() + chr.getBeat() * beatDuration;
                        if (startTime > playingTime || playingTime >= endTime) {
                            continue;
                        }
                    }
                    if (getAdapter().getSelectedChar() == null) getAdapter().setSelectedChar(chr);
                    showChordDialog(chr);
                    // The clock snaps back to the chord's start. Example: at 120 BPM a 2-beat
                    // chord at 8000 ms covers 8000 to 9000 ms, so a playingTime of 8500 becomes
                    // 8000, and its chord-start message is sent with no delay.
                    playingTime = chr.getStartTime();
                    sysPlayStartTime = System.currentTimeMillis();
                    currentChar = chr;
                    updatePlayingTime();
                    sendAnimMessageDelayed(chr, lineIndex, 0L);
                    return;
                }
            }
        }
    }

    /**
     * Schedules what follows a correct strum. currentTime is the live position taken from the
     * clock fields. With a next playable char, the char is lit on the device and its chord-start
     * message is timed for its start minus currentTime. With none left, MSG_PLAYING_COMPLETE is
     * timed for the end of the last char of the last non-empty line; if every line is empty,
     * nothing is sent.
     */
    public final void prepareChordLightDelay(ChordLyricChar lastNote, int lastLineIndex) {
        long currentTime = playingTime + System.currentTimeMillis() - sysPlayStartTime;
        Pair nextChar = findNextPlayableChar(lastNote, lastLineIndex);
        Logger.INSTANCE.debug("prepareChordLightDelay currentTime:" + currentTime + " ------next:"
                + String.valueOf(nextChar != null ? (ChordLyricChar) nextChar.getSecond() : null));
        if (nextChar == null) {
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_CLC_STATE_PREPARE_ANIMATE);
            List chordLyricLines = getAdapter().getItems();
            int lineIndex = chordLyricLines.size() - 1;
            while (-1 < lineIndex) {
                ChordLyricLine line = (ChordLyricLine) chordLyricLines.get(lineIndex);
                if (line.getList().isEmpty()) {
                    lineIndex--;
                    continue;
                }
                ChordLyricChar clc = (ChordLyricChar) line.getList().get(line.getList().size() - 1);
                Handler weakHandler2 = getWeakHandler();
                if (weakHandler2 != null) {
                    Message message = Message.obtain();
                    message.what = MSG_PLAYING_COMPLETE;
                    message.obj = clc;
                    message.arg1 = chordLyricLines.size() - 1;
                    // Example: the last char ends at 120000 ms and currentTime is 118500, so
                    // completion fires 1500 ms later. arg1 is the last line's index even when that
                    // line was empty and an earlier line supplied the char.
                    weakHandler2.sendMessageDelayed(message, clc.getEndTime() - currentTime);
                    return;
                }
                break;
            }
            return;
        }
        showChordDialog((ChordLyricChar) nextChar.getSecond());
        prepareNotePlayStateAnim((ChordLyricChar) nextChar.getSecond(), ((Number) nextChar.getFirst()).intValue(), currentTime);
    }

    /**
     * Judges a strum reported by the device. Strums are ignored while paused, when the finger key
     * status is negative, when both pick velocities are 0, or when the lyric list is missing or
     * empty. While stopped, such a strum starts the play loop. While playing, the played level
     * (levelFromIndex of the finger key index) is compared with chord color indexes in the
     * adapter's target key.
     */
    public void onPlayInfo(PlayedInfo playedInfo) {
        if (!isPause() && playedInfo.getFingerKeySta() >= 0
                && (playedInfo.getAPickVelocity() != 0 || playedInfo.getBPickVelocity() != 0)
                && adapter != null && !getAdapter().getItems().isEmpty()) {
            if (!isPlaying()) {
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) weakHandler.removeMessages(MSG_PLAY_LOOP);
                weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.sendEmptyMessage(MSG_PLAY_LOOP);
                }
                return;
            }
            ChordLyricChar currentChar = getAdapter().getSelectedChar();
            if (currentChar == null) return;
            int currentLineIndex = getAdapter().getCurrentIndex();
            ChordTheory instance = ChordTheory.INSTANCE;
            int expectedChord = instance.chordColorIndex(currentChar.getChord(), getAdapter().getTargetKey());
            ChordLyricChar adapterChar = getAdapter().getSelectedChar();
            // When the selected char was already played correctly, the strum is checked against
            // the next playable char. If that char is on the same line it is accepted normally; if
            // it is on a later line it is accepted with isBeatPlay true and the lyric list is
            // snapped to that line. A strum that does not match changes nothing here.
            if (adapterChar != null && adapterChar.getPlayResult() == 1) {
                Pair nextPair = findNextPlayableChar(currentChar, currentLineIndex);
                if (nextPair != null && instance.chordColorIndex(((ChordLyricChar) nextPair.getSecond()).getChord(),
                        getAdapter().getTargetKey()) == instance.levelFromIndex(playedInfo.getFingerKeyIdx())) {
                    if (((Number) nextPair.getFirst()).intValue() == currentLineIndex) {
                        renveVoSuccessDefault(this, ((Number) nextPair.getFirst()).intValue(), (ChordLyricChar) nextPair.getSecond(),
                                instance.levelFromIndex(playedInfo.getFingerKeyIdx()), false, 8, null);
                        return;
                    }
                    renveVoSuccess(((Number) nextPair.getFirst()).intValue(), (ChordLyricChar) nextPair.getSecond(),
                            instance.levelFromIndex(playedInfo.getFingerKeyIdx()), true);
                    Handler weakHandler = getWeakHandler();
                    if (weakHandler != null) {
                        weakHandler.post(() -> snapToNextPair(this, nextPair));
                    }
                }
            } else if (expectedChord == instance.levelFromIndex(playedInfo.getFingerKeyIdx())) {
                ChordLyricLine lineValue = (ChordLyricLine) CollectionsKt.getOrNull(getAdapter().getItems(), currentLineIndex);
                if (lineValue != null) {
                    for (ChordLyricChar lineChar : lineValue.getList()) {
                        if (Intrinsics.areEqual(currentChar, lineChar)) {
                            renveVoSuccessDefault(this, currentLineIndex, currentChar, expectedChord, false, 8, null);
                            return;
                        }
                    }
                    // When the selected char is not among the current line's chars, the success is
                    // recorded with the following line's index.
                    Logger.INSTANCE.debug("renveVoSuccess 不在同一行，在下一行");
                    renveVoSuccessDefault(this, currentLineIndex + 1, currentChar, expectedChord, false, 8, null);
                }
            } else {
                // A mismatch marks the selected char -1 and redraws it. The char stays selected,
                // so the next strum is judged against it again.
                currentChar.setPlayResult(-1);
                getAdapter().onCharPlayResult(currentLineIndex, currentChar);
            }
        }
    }

    /**
     * Replaces any pending chord-start message with one for note, after first resetting its play
     * result to 0. The delay is the note's start minus currentTime, so a start that has already
     * passed fires at once.
     */
    public final void prepareNotePlayStateAnim(ChordLyricChar note, int noteIndex, long currentTime) {
        Logger.LogWriter logger = Logger.INSTANCE;
        logger.debug("prepareNotePlayStateAnim note:" + note);
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_CLC_STATE_PREPARE_ANIMATE);
        weakHandler = getWeakHandler();
        if (weakHandler != null) {
            Message message = Message.obtain();
            message.what = MSG_CLC_STATE_PREPARE_ANIMATE;
            message.obj = note;
            note.setPlayResult(0);
            message.arg1 = noteIndex;
            long delay = note.getStartTime() - currentTime;
            logger.debug("delay :555:" + delay);
            weakHandler.sendMessageDelayed(message, delay);
        }
    }

    /**
     * Called when the chord strip snaps; position is an adapter position, so the item is read at
     * position - headerCount. A real drag onto a beat item without a chord is redirected, first to
     * the nearest later item with a chord, then to the nearest earlier one, and otherwise to the
     * strip's start. In other cases the clock moves to the item's start, a drag restarts playback
     * 100 ms later, and the lyric list snaps to the line whose time range holds the strip's
     * selected item.
     */
    public void onChordViewSnap(int position, boolean isFromDrag, boolean isPageSelected, boolean shouldScroll) {
        Logger.LogWriter logger = Logger.INSTANCE;
        logger.debug("chordViewSnap position:" + position + " isFromDrag:" + isFromDrag);
        List renveVoItems = getChordAdapter().getChordItems();
        RenveVoItem renveVoItem = (RenveVoItem) CollectionsKt.getOrNull(renveVoItems, position - getChordAdapter().getHeaderCount());
        if (!isDragBeatPending && isFromDrag && renveVoItem != null && renveVoItem.isEnableBeatCount()) {
            ChordLyricChar.SheetChord chord = renveVoItem.getChord();
            if (TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                isDragBeatPending = true;
                int nextItemIndex = position + 1 - getChordAdapter().getHeaderCount();
                int size = renveVoItems.size();
                while (true) {
                    if (nextItemIndex >= size) {
                        int prevIndex = position - 1 - getChordAdapter().getHeaderCount();
                        while (true) {
                            if (-1 >= prevIndex) {
                                Handler weakHandler = getWeakHandler();
                                if (weakHandler != null) {
                                    weakHandler.post(() -> snapToStart(this));
                                }
                                return;
                            }
                            ChordLyricChar.SheetChord prevChord = ((RenveVoItem) renveVoItems.get(prevIndex)).getChord();
                            if (!TextUtils.isEmpty(prevChord != null ? prevChord.getNote() : null)) {
                                Handler weakHandler = getWeakHandler();
                                if (weakHandler != null) {
                                    int targetIndex = prevIndex;
                                    weakHandler.post(() -> snapToChordItemBackward(this, targetIndex, renveVoItems));
                                }
                                return;
                            }
                            prevIndex--;
                        }
                    }
                    ChordLyricChar.SheetChord nextChord = ((RenveVoItem) renveVoItems.get(nextItemIndex)).getChord();
                    if (!TextUtils.isEmpty(nextChord != null ? nextChord.getNote() : null)) {
                        Handler weakHandler = getWeakHandler();
                        if (weakHandler != null) {
                            int targetIndex = nextItemIndex;
                            weakHandler.post(() -> snapToChordItemForward(this, targetIndex, renveVoItems));
                        }
                        return;
                    }
                    nextItemIndex++;
                }
            }
        }
        isDragBeatPending = false;
        // A snap caused by page selection leaves the strip's offset unchanged.
        if (!isPageSelected) getChordAdapter().updateOffset(position);
        if (renveVoItem != null) {
            playingTime = renveVoItem.getStartTime();
            if (isFromDrag) {
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.postDelayed(() -> playAfterSnap(this), 100L);
                }
            }
        }
        if (isFromDrag) {
            RenveVoItem selectedItem = (RenveVoItem) renveVoItems.get(getChordAdapter().getCurrentOffset());
            int selectedIndex = getChordAdapter().getCurrentOffset();
            logger.debug("chordViewSnap position:" + position + "---:" + selectedItem + "----" + selectedIndex);
            ChordLyricLine currentLine = (ChordLyricLine) getAdapter().getItems().get(getAdapter().getCurrentIndex());
            // A line holds a time t when it has chars, starts at or before t, and its last char
            // ends after t. Example: a line from 1000 to 5000 ms holds an item at 3000 ms, so no
            // line change is needed.
            if (!currentLine.getList().isEmpty() && currentLine.getStartTime() <= selectedItem.getStartTime() &&
                    ((ChordLyricChar) currentLine.getList().get(currentLine.getList().size() - 1))
                            .getEndTime() > selectedItem.getStartTime()) {
                logger.debug("无需换行");
                // When the snap helper is already heading to this line, only the row is redrawn;
                // otherwise the search below also runs.
                if (getSnapHelper().getTargetPosition() == getAdapter().getCurrentIndex() + getAdapter().getHeaderCount()) {
                    getAdapter().notifyItemChanged(getAdapter().getCurrentIndex());
                    return;
                }
                getAdapter().notifyItemChanged(getAdapter().getCurrentIndex());
            }
            Ref.IntRef newIndex = new Ref.IntRef();
            newIndex.element = -1;
            List chordLyricLines = getAdapter().getItems();
            int firstVisibleIndex = getAdapter().getHeaderCount();
            // Lines from the header count up to size - 2 are searched, so the last line is never a
            // target. With no match, only the current row is redrawn.
            int lastVisibleIndex = chordLyricLines.size() - 2;
            if (firstVisibleIndex <= lastVisibleIndex) {
                while (true) {
                    if (!((ChordLyricLine) chordLyricLines.get(firstVisibleIndex)).getList().isEmpty()
                            && ((ChordLyricLine) chordLyricLines.get(firstVisibleIndex)).getStartTime() <= selectedItem.getStartTime()
                            && ((ChordLyricChar) ((ChordLyricLine) chordLyricLines.get(firstVisibleIndex)).getList()
                            .get(((ChordLyricLine) chordLyricLines.get(firstVisibleIndex)).getList().size() - 1)).getEndTime()
                            > selectedItem.getStartTime()) {
                        logger.debug("snap2Index:" + newIndex.element);
                        newIndex.element = firstVisibleIndex;
                        break;
                    }
                    if (firstVisibleIndex == lastVisibleIndex) break;
                    firstVisibleIndex++;
                }
            }
            if (newIndex.element >= 0) {
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.post(() -> snapToLine(this, newIndex));
                }
            } else {
                getAdapter().notifyItemChanged(getAdapter().getCurrentIndex());
            }
        }
    }

    /**
     * Moves both lists and the clock to the start: time 0, anchor cleared, both lists scrolled to
     * position 0 and a snap to the first line after prepareSnap(false). Playback resumes 200 ms
     * later through resetAfterRestart.
     */
    public void restartPlayback() {
        Logger.INSTANCE.debug("restart");
        playingTime = 0L;
        sysPlayStartTime = -1L;
        getListView().scrollToPosition(0);
        getChordListView().scrollToPosition(0);
        getSnapHelper().prepareSnap(false);
        getSnapHelper().snapToPosition(0);
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.postDelayed(() -> resetAfterRestart(this), 200L);
    }

    public final void setAdapter(ChordLyricAdapter lyricAdapter) {
        adapter = lyricAdapter;
    }

    public final void setBpmDialog(BpmPickerDialog dialog) {
        bpmDialog = dialog;
    }

    public final void setChordAdapter(RenveVoAdapter recordListener) {
        chordAdapter = recordListener;
    }

    /**
     * Unchecks the default preset and every specific preset of the song; onDeviceBpmChanged calls
     * it after applying a new BPM.
     */
    public final void resetCheckedPresets() {
        G1Song song = getSong();
        if (song != null) {
            G1PresetWrapper defaultPreset = song.getDefaultPreset();
            if (defaultPreset != null) defaultPreset.setChecked(false);
            List<G1PresetWrapper> specificPresets = song.getSpecificPresetList();
            if (specificPresets != null) {
                for (G1PresetWrapper preset : specificPresets) {
                    preset.setChecked(false);
                }
            }
        }
    }

    /**
     * Sends beat 4 to the device when hidden is true and beat 0 otherwise; does nothing without a
     * device.
     */
    public final void setChordViewHidden(boolean hidden) {
        if (hidden) {
            PresetDevice server = connectedServer;
            if (server != null) server.setBeat(4);
            return;
        }
        PresetDevice server2 = connectedServer;
        if (server2 != null) server2.setBeat(0);
    }

    public final void setChordListView(SnapRecyclerView chordListView) {
        this.chordListView = chordListView;
    }

    /**
     * Returns (line index, char) for the next char with a chord note after lastNote. On the line
     * at searchStartIndex the char must differ from lastNote and start later than it; on later
     * lines the first char with a chord is taken. Returns null when none remains. Example: chords
     * at 1000 and 2000 ms on the start line and lastNote at 1000 give the 2000 ms char. lastNote
     * must be non-null once a chord on the start line is examined.
     */
    public final Pair findNextPlayableChar(ChordLyricChar lastNote, int searchStartIndex) {
        List chordLyricLines = getAdapter().getItems();
        int size = chordLyricLines.size();
        for (int index = searchStartIndex; index < size; index++) {
            ChordLyricLine line = (ChordLyricLine) chordLyricLines.get(index);
            Logger.INSTANCE.debug("find lineIndex:" + index);
            int charCount = line.getList().size();
            for (int charIdx = 0; charIdx < charCount; charIdx++) {
                ChordLyricChar chordLyricChar = (ChordLyricChar) line.getList().get(charIdx);
                ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                    if (searchStartIndex == index && !Intrinsics.areEqual(lastNote, chordLyricChar)
                            && chordLyricChar.getStartTime() > lastNote.getStartTime()) {
                        return new Pair(index, chordLyricChar);
                    }
                    if (searchStartIndex != index) {
                        return new Pair(index, chordLyricChar);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the adapter set in setupListView, and null before that, so no caller may run before
     * setup.
     */
    public final ChordLyricAdapter getAdapter() {
        ChordLyricAdapter adapter = this.adapter;
        if (adapter != null) return adapter;
        return null;
    }

    /**
     * Loads a song into both lists, using its original key as both the source and the target key,
     * and stores the lyric list's height after layout. startPlayback(true) runs even for a null
     * song; it then returns at its device or song check without sending settings.
     */
    public void setData(G1Song song) {
        Logger.INSTANCE.debug("setData");
        if (song != null) {
            getListView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the height is stored only on the first
                    // layout pass.
                    getListView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getAdapter().setViewHeight(getListView().getHeight());
                }
            });
            ChordLyricAdapter adapter = getAdapter();
            G1LineContentData freeContentData = song.getFreeContentData();
            adapter.setLines(freeContentData != null ? freeContentData.getList() : null, song.getOriginalKey(),
                    song.getOriginalKey());
            getChordAdapter().setData(song.getChordList(), song.getOriginalKey(), song.getOriginalKey());
        }
        startPlayback(true);
    }

    public final BpmPickerDialog getBpmDialog() {
        return bpmDialog;
    }

    /**
     * Shows the root name for keyType in the key label, colored by ChordTheory; skipped when the
     * layout has no such view.
     */
    public final void updateKeyType(byte keyType) {
        ChordTheory instance = ChordTheory.INSTANCE;
        String keyName = instance.getRootNameByIndex(keyType);
        TextView tvKeyType = (TextView) findViewById(R.id.key_type);
        if (tvKeyType != null) {
            tvKeyType.setText(keyName);
            tvKeyType.setTextColor(instance.chordColorByName(keyName, null));
        }
    }

    public final RenveVoAdapter getChordAdapter() {
        RenveVoAdapter chordAdapter = this.chordAdapter;
        if (chordAdapter != null) return chordAdapter;
        return null;
    }

    public final void setListView(RecyclerView recyclerView) {
        listView = recyclerView;
    }

    public final SnapRecyclerView getChordListView() {
        SnapRecyclerView chordListView = this.chordListView;
        if (chordListView != null) return chordListView;
        return null;
    }

    public final void setSnapEnabled(boolean enabled) {
        isSnapEnabled = enabled;
    }

    /**
     * The hint view is built on the first call and reused afterwards.
     */
    public final ChordHintView getLazyHelper() {
        return (ChordHintView) lazyHelper.getValue();
    }

    /**
     * Returns the first char at or after startIndex whose chord has a non-empty note, otherwise
     * null; a startIndex past the end returns null.
     */
    public final ChordLyricChar findFirstPlayableChar(ChordLyricLine line, int startIndex) {
        int lastIndex = line.getList().size();
        for (int firstIndex = startIndex; firstIndex < lastIndex; firstIndex++) {
            ChordLyricChar playableChar = (ChordLyricChar) line.getList().get(firstIndex);
            String chordNote = null;
            ChordLyricChar.SheetChord sheetChord = playableChar.getChord();
            if (sheetChord != null) chordNote = sheetChord.getNote();
            if (!TextUtils.isEmpty(chordNote)) return playableChar;
        }
        return null;
    }

    public final void setSnapHelper(SnapScrollController controller) {
        snapHelper = controller;
    }

    public final void setLoadingDialog(ConfigUpdatingDialog dialog) {
        loadingDialog = dialog;
    }

    /**
     * Reached when MSG_PLAYING_COMPLETE fires. It stops playback first, so that restartPlayback
     * starts from a stopped state.
     */
    public void stopAndRestart() {
        pausePlay();
        restartPlayback();
    }

    /**
     * Dispatches the clock messages after super has handled msg. Unknown codes do nothing here.
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        int what = msg.what;
        if (what != MSG_PLAY_LOOP) {
            if (what != MSG_MOVE_NEXT_DELAY) {
                ChordLyricChar clc = null;
                if (what != MSG_CLC_STATE_PREPARE_ANIMATE) {
                    // Song finished: any duplicate completion message is dropped and playback
                    // stops and restarts from the top.
                    if (what == MSG_PLAYING_COMPLETE) {
                        Handler weakHandler = getWeakHandler();
                        if (weakHandler != null) weakHandler.removeMessages(MSG_PLAYING_COMPLETE);
                        stopAndRestart();
                        return;
                    }
                    // Stops the 33 ms tick and freezes the clock 1 ms past the char's start, then
                    // redraws once. A message without a char only stops the tick.
                    if (what == MSG_SIMULATION_CHORD) {
                        Handler weakHandler = getWeakHandler();
                        if (weakHandler != null) weakHandler.removeMessages(MSG_SIMULATION_CHORD);
                        weakHandler = getWeakHandler();
                        if (weakHandler != null) weakHandler.removeMessages(MSG_MOVE_NEXT_DELAY);
                        Object obj = msg.obj;
                        if (obj instanceof ChordLyricChar) clc = (ChordLyricChar) obj;
                        if (clc != null) {
                            Logger.INSTANCE.debug("handleMsg: 888, playingTime:" + playingTime + ", startSysPlayTime:"
                                    + sysPlayStartTime + " ---note:" + clc);
                            playingTime = clc.getStartTime() + 1L;
                            sysPlayStartTime = System.currentTimeMillis();
                            updatePlayingTime();
                            return;
                        }
                    }
                } else {
                    Object obj = msg.obj;
                    if (obj instanceof ChordLyricChar) clc = (ChordLyricChar) obj;
                    if (clc != null) {
                        Logger.INSTANCE.debug("handleMsg: 555, playingTime:" + playingTime + ", startSysPlayTime:"
                                + sysPlayStartTime + " ---note:" + clc);
                        // Chord-start messages change nothing while stopped. While playing, the
                        // tick is removed and the clock pinned to the char's start, where it stays
                        // until renveVoSuccess restarts the tick on a correct strum.
                        if (isPlaying()) {
                            Handler weakHandler = getWeakHandler();
                            if (weakHandler != null) weakHandler.removeMessages(MSG_MOVE_NEXT_DELAY);
                            playingTime = clc.getStartTime();
                            sysPlayStartTime = System.currentTimeMillis();
                            getAdapter().setSelectedChar(clc);
                            getAdapter().onEditCharChanged(msg.arg1, clc);
                            updatePlayingTime();
                        }
                    }
                }
                return;
            }
            // The tick reposts itself first and then adds the wall time since the last anchor.
            // Example: playingTime 5000 with 34 ms since the anchor gives 5034, and the anchor
            // moves to now.
            Logger.INSTANCE.debug("handleMsg: 222, playingTime:" + playingTime + ", startSysPlayTime:" + sysPlayStartTime);
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_MOVE_NEXT_DELAY);
            weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.sendEmptyMessageDelayed(MSG_MOVE_NEXT_DELAY, 33L);
            long currentTimeMillis = System.currentTimeMillis();
            playingTime += currentTimeMillis - sysPlayStartTime;
            sysPlayStartTime = currentTimeMillis;
            updatePlayingTime();
            return;
        }
        // MSG_PLAY_LOOP starts the loop from the current clock position.
        startPlayLoop();
    }

    /**
     * Pauses playback as soon as a list starts being dragged. A state of 1 equals
     * RecyclerView.SCROLL_STATE_DRAGGING, and other states are ignored.
     */
    public void onSnapChanged(int newState, RecyclerView recyclerView) {
        if (newState != 1) return;
        pausePlay();
    }

    public final RecyclerView getListView() {
        RecyclerView listView = this.listView;
        if (listView != null) return listView;
        return null;
    }

    public final int getPlayState() {
        return playState;
    }

    /**
     * Cancels a loading dialog that is showing and shows a new one; cancelling the new one calls
     * onUpdateCancelled before closing it. The dialog is stored before showLoading is called.
     */
    public void showUpdatingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = loadingDialog;
            if (shownDialog != null) shownDialog.cancel();
        }
        String pleaseWaitingText = getString(R.string.new_config_updating);
        ConfigUpdatingDialog updatingDialog = new ConfigUpdatingDialog(this, pleaseWaitingText, true, it -> {
            onUpdateCancelled();
            ((DialogInterface) it).cancel();
            return Unit.INSTANCE;
        });
        updatingDialog.show();
        loadingDialog = updatingDialog;
        showLoading();
    }

    public final long getPlayingTime() {
        return playingTime;
    }

    /**
     * Needs a song. It fills ticksPerBeat through getLineStartTicks, switches to playing (which
     * drops any pending completion and simulated-chord messages), and then schedules the first
     * chord.
     */
    public final void startPlayLoop() {
        if (getSong() == null) return;
        getLineStartTicks();
        updatePlayState(1);
        prepareFirstChord();
    }

    /**
     * Scrolls the chord strip to show playingTime. If the strip's current item does not hold
     * playingTime, it searches forward for an item that does, or backward down to index 1 for the
     * first that starts at or before it. With no match the current item is kept. The pixel offset
     * is the elapsed fraction of the item times beatWidth times the item's beats.
     */
    public final void updateChordPlayingTime() {
        int currentIndex = getChordAdapter().getCurrentOffset();
        List renveVoItems = getChordAdapter().getChordItems();
        RenveVoItem currentChord = (RenveVoItem) renveVoItems.get(currentIndex);
        long chordStartTime = currentChord.getStartTime();
        long chordEndTime = currentChord.getEndTime();
        long currentTime = playingTime;
        if (chordStartTime > currentTime || currentTime >= chordEndTime) {
            if (currentTime >= currentChord.getStartTime()) {
                int itemCount = renveVoItems.size();
                for (int nextIndex = currentIndex + 1; nextIndex < itemCount; nextIndex++) {
                    RenveVoItem nextChord = (RenveVoItem) renveVoItems.get(nextIndex);
                    if (playingTime >= nextChord.getStartTime() && playingTime < nextChord.getEndTime()) {
                        currentChord = (RenveVoItem) getChordAdapter().getChordItems().get(nextIndex);
                        currentIndex = nextIndex;
                        break;
                    }
                }
            } else {
                for (int index = currentIndex - 1; index > 0; index--) {
                    RenveVoItem previousChord = (RenveVoItem) renveVoItems.get(index);
                    if (playingTime >= previousChord.getStartTime()) {
                        currentChord = (RenveVoItem) getChordAdapter().getChordItems().get(index);
                        currentIndex = index;
                        break;
                    }
                }
            }
        }
        // The cast applies to the numerator, so the division is in float. Example: an item from
        // 2000 to 4000 ms with 2 beats, beatWidth 40 and playingTime 3000 gives 0.5 * 40 * 2 = 40
        // px.
        float offsetPosition = (float) (playingTime - currentChord.getStartTime())
                / (currentChord.getEndTime() - currentChord.getStartTime()) * beatWidth * currentChord.getBeat();
        Logger.INSTANCE.debug("updateChordPlayingTime: selectedIndex:" + currentIndex + ", itemOffset:" + offsetPosition);
        getChordAdapter().updatePlayStateByTime(playingTime, 1);
        // The offset is negated so the item's start is shifted left by the elapsed width.
        getChordListView().scrollToPositionWithOffset(currentIndex, -(int) offsetPosition);
    }

    public final ActivityResultLauncher<Intent> getPresetLauncher() {
        return presetLauncher;
    }

    public final void bindCover(View coverView, View coverView2) {
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * Sets up device listeners, the current G1 server and the beat width, and subscribes to preset
     * events. setupListView is not called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both registrations are undone in onDestroy.
        G1SessionBroadcaster.Companion.getInstance().addListener(connectionCallback);
        DeviceManager.INSTANCE.register(this);
        // Uses a G1 server that is already connected; later connects and disconnects arrive in
        // onQuarolioDeviceConnectStateResult.
        connectedServer = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        setChordViewHidden(true);
        beatWidth = getResources().getDimension(R.dimen.chord_beat_width);
        // Both observers use this activity as their lifecycle owner.
        LiveEventBus.get("preset_delete").observe(this, presetId -> onPresetDeleted(this, (Integer) presetId));
        LiveEventBus.get("preset_name_edit").observe(this, newPreset -> onPresetNameEdited(this, (G1PresetWrapper) newPreset));
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice currentDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, currentDevice);
    }

    /**
     * Unregisters the listeners added in onCreate and clears the lyric adapter if setupListView
     * created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        G1SessionBroadcaster.Companion.getInstance().removeListener(connectionCallback);
        DeviceManager.INSTANCE.unregister(this);
        if (adapter != null) getAdapter().clear2();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Tracks the device server for free-guitar devices only, and not once the activity is
     * destroyed. On connect, the server is taken from DeviceManager, or set to null when it is not
     * a PresetDevice. On disconnect, another connected G1 server is used if there is one;
     * otherwise playback stops and both clock fields are set to -1.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        if (device != null && DeviceTypes.isFreeGuitar(device) && !isDestroyed()) {
            if (isConnected) {
                DeviceMessageSender server = DeviceManager.INSTANCE.getServer(device);
                connectedServer = server instanceof PresetDevice ? (PresetDevice) server : null;
                deviceConnected = true;
                return;
            }
            PresetDevice connectedServer2 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            if (connectedServer2 == null) {
                connectedServer = null;
                if (isPlaying()) {
                    updatePlayState(0);
                    playingTime = -1L;
                    sysPlayStartTime = -1L;
                }
            } else {
                connectedServer = connectedServer2;
            }
        }
    }

    /**
     * startPlayLoop runs before super.onResume, and only when getFirstResumeDone() returns true.
     */
    @Override
    public void onResume() {
        if (getFirstResumeDone()) startPlayLoop();
        super.onResume();
    }

    public final PresetDevice getConnectedServer() {
        return connectedServer;
    }

    /**
     * Repeating the current state does nothing. Entering playing cancels pending completion and
     * simulated-chord messages and turns on edit mode. Leaving playing cancels the anim-scroll,
     * tick, chord-start and simulated-chord messages but neither completion nor play-loop
     * messages; it then turns off edit mode and redraws for the current time.
     */
    public void updatePlayState(int newState) {
        Logger.INSTANCE.debug("updatePlayState: " + newState);
        if (playState == newState) return;
        playState = newState;
        if (isPlaying()) {
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_PLAYING_COMPLETE);
            weakHandler = getWeakHandler();
            if (weakHandler != null) weakHandler.removeMessages(MSG_SIMULATION_CHORD);
            getAdapter().setEditMode(true);
            return;
        }
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_START_ANIM_SCROLL);
        weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_MOVE_NEXT_DELAY);
        weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_CLC_STATE_PREPARE_ANIMATE);
        weakHandler = getWeakHandler();
        if (weakHandler != null) weakHandler.removeMessages(MSG_SIMULATION_CHORD);
        getAdapter().setEditMode(false);
        getAdapter().notifyRenveVo(playingTime);
    }

    public final SnapScrollController getSnapHelper() {
        SnapScrollController snapHelper = this.snapHelper;
        if (snapHelper != null) return snapHelper;
        return null;
    }

    /**
     * Keeps the lyric list on the line that holds playingTime and then updates the chord strip.
     * The current line's range runs from its start to its last char's end, so that line needs at
     * least one char. Going back, lines from the previous one down to index 1 are checked for the
     * first that starts at or before playingTime; that line is snapped to and its chars reset.
     * Going forward, the first later non-empty line that has started and not yet ended is snapped
     * to. When neither search finds a line, or playingTime is in range, the lyric list is only
     * redrawn.
     */
    public final void updatePlayingTime() {
        int lineIndex = getAdapter().getCurrentIndex();
        List chordLyricLines = getAdapter().getItems();
        ChordLyricLine currentLine = (ChordLyricLine) chordLyricLines.get(lineIndex);
        long lineStartTime = currentLine.getStartTime();
        long lineEndTime = ((ChordLyricChar) currentLine.getList().get(currentLine.getList().size() - 1)).getEndTime();
        long currentTime = playingTime;
        if (lineStartTime > currentTime || currentTime >= lineEndTime) {
            if (currentTime < currentLine.getStartTime()) {
                for (int index = lineIndex - 1; index > 0; index--) {
                    ChordLyricLine previousLine = (ChordLyricLine) chordLyricLines.get(index);
                    if (playingTime >= previousLine.getStartTime()) {
                        Logger.INSTANCE.debug("updatePlayingTime: snap to position " + index);
                        Handler weakHandler = getWeakHandler();
                        if (weakHandler != null) {
                            int snapIndex = index;
                            weakHandler.post(() -> snapToPositionDelayed(this, snapIndex));
                        }
                        previousLine.setEditCharIndex(-1);
                        List<ChordLyricChar> list = previousLine.getList();
                        if (list != null) {
                            for (ChordLyricChar ch : list) {
                                ch.setPlayState(0);
                                ch.setPlayResult(0);
                            }
                        }
                        updateChordPlayingTime();
                        return;
                    }
                }
            } else {
                int endIndex = chordLyricLines.size();
                for (int nextIndex = lineIndex + 1; nextIndex < endIndex; nextIndex++) {
                    ChordLyricLine nextLine = (ChordLyricLine) chordLyricLines.get(nextIndex);
                    if (!nextLine.getList().isEmpty() && playingTime >= nextLine.getStartTime()) {
                        long lastCharEndTime = playingTime;
                        List<ChordLyricChar> list = nextLine.getList();
                        long charEndTime;
                        if (list != null) {
                            List<ChordLyricChar> list2 = nextLine.getList();
                            int lastIndex = (list2 != null ? list2.size() : 0) - 1;
                            ChordLyricChar lastChar = list.get(lastIndex);
                            charEndTime = lastChar != null ? lastChar.getEndTime() : 0L;
                        } else {
                            charEndTime = 0L;
                        }
                        // lastCharEndTime is playingTime itself, so the line is taken when
                        // playingTime is at or before its last char's end.
                        if (lastCharEndTime <= charEndTime) {
                            Logger.INSTANCE.debug("updatePlayingTime: snap to next position " + nextIndex);
                            nextLine.setEditCharIndex(-1);
                            Handler weakHandler = getWeakHandler();
                            if (weakHandler != null) {
                                int snapIndex = nextIndex;
                                weakHandler.post(() -> snapToPositionLater(this, snapIndex));
                            }
                            updateChordPlayingTime();
                            return;
                        }
                    }
                }
            }
        }
        getAdapter().notifyRenveVo(playingTime);
        updateChordPlayingTime();
    }

    public final ConfigUpdatingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Builds the lyric list, its snap controller and the chord strip, and wires their snap
     * callbacks to onSnapPosition, onChordViewSnap and onSnapChanged. Both adapters exist before
     * setupViews runs at the end. isPlayActivity is set while the lyric adapter is built and is
     * reused for the chord adapter.
     */
    public void setupListView(RecyclerView rv) {
        setListView(rv);
        rv.setLayoutManager(new LinearLayoutManager(this) {});
        boolean isPlayActivity;
        // The adapter is set before the snap controller is attached, because the controller's
        // callbacks go through getAdapter().
        setAdapter(new ChordLyricAdapter(this, null, null, "", !DeviceUtils.isTablet(this) ? 1 : 0,
                isPlayActivity = this instanceof G1SongPlay4Activity2, DeviceUtils.isTablet(this),
                line -> Unit.INSTANCE));
        rv.setAdapter(getAdapter());
        SnapScrollController snapScroll = new SnapScrollController(null,
                (position, isFromDrag, isFakeDrag) -> {
                    onSnapPosition(((Number) position).intValue(), (Boolean) isFromDrag, (Boolean) isFakeDrag);
                    return Unit.INSTANCE;
                },
                (view, position) -> {
                    // The controller's second value is passed on as the scroll state that
                    // onSnapChanged checks.
                    onSnapChanged(((Number) position).intValue(), rv);
                    return Unit.INSTANCE;
                }, 1, 1, null);
        snapScroll.attachToRecyclerView(rv);
        setSnapHelper(snapScroll);
        getHeaderView();
        float itemHeight = getResources().getDimension(R.dimen.step_play_height);
        ViewGroup.LayoutParams layoutParams = getHeaderView().getLayoutParams();
        ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams
                ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (params != null) {
            // Places the header view just below the header rows. Example: header count 2, row
            // height 60 px and top padding 10 px give 130 px minus 2 dp. Only ConstraintLayout
            // params are adjusted.
            params.topMargin = (int) (getAdapter().getHeaderCount() * itemHeight) + rv.getPaddingTop() - DimensionUtilsKt.dpToPx(2);
        }
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            SnapRecyclerView chordList = (SnapRecyclerView) contentView.findViewById(R.id.chord_list);
            if (chordList != null) {
                setChordListView(chordList);
                chordList.setOnSnapListener(new SnapRecyclerView.OnSnapListener() {
                    @Override
                    public void onScrollStateChanged(int newState) {
                        G1SongPlay4BasicActivity2.this.onSnapChanged(newState, chordList);
                    }

                    @Override
                    public void onSnapped(int position, boolean isFromDrag, boolean isPageSelected, boolean shouldScroll) {
                        G1SongPlay4BasicActivity2.this.onChordViewSnap(position, isFromDrag, shouldScroll, isPageSelected);
                    }
                });
                chordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                setChordAdapter(new RenveVoAdapter(this, null, null, isPlayActivity, DeviceUtils.isTablet(this), false));
                chordList.setSnapMarginEndSize(1);
                // The chord strip snaps with SnapType.FLOOR and a snap end margin of 1.
                chordList.setSnapType(SnapType.FLOOR);
                chordList.setAdapter(getChordAdapter());
            }
        }
        setupViews();
    }

    /**
     * Computes the value only once. It passes 60000000 / BPM (120 BPM gives 500000, and 120 is
     * used without a song) and 96 to TickConverter.msPerTick. Later BPM changes keep the cached
     * value.
     */
    public final void ensureTicksPerBeat() {
        if (ticksPerBeat == 0.0f) {
            G1Song song = getSong();
            ticksPerBeat = TickConverter.msPerTick((int) (60000000L / (song != null ? song.getTargetBpm() : 120)), 96);
        }
    }

    public final boolean isPlaying() {
        return playState == 1;
    }

    public void onNoteChanged(ChordLyricChar note) {}

    /**
     * Applies a BPM from the device while keeping the playing position on the same beat. The live
     * position is converted to ticks at the song's old BPM (60 without a song). Preset, song and
     * MIDI BPM are then updated and play times recomputed, and the ticks are converted back to a
     * time at the new BPM and re-anchored to now. A playingTime below 0 skips the rescale, and a
     * currentBPM of 0 in that step throws ArithmeticException.
     */
    public void onDeviceBpmChanged(int currentBPM) {
        long currentPlayingTime;
        double currentTicks;
        if (playingTime >= 0L) {
            currentPlayingTime = playingTime + (isPlaying() && sysPlayStartTime >= 0L
                    ? System.currentTimeMillis() - sysPlayStartTime : 0L);
            G1Song song = getSong();
            currentTicks = TickConverter.timeToTicks(currentPlayingTime, song != null ? song.getTargetBpm() : 60, 96);
            Logger.INSTANCE.debug("onDeviceBPMChanged currentPlayingTime：" + currentPlayingTime + "  currentTicks:"
                    + currentTicks + "---bpm:" + currentBPM);
        } else {
            currentPlayingTime = -1L;
            currentTicks = -1.0;
        }
        ensureTicksPerBeat();
        G1Song song = getSong();
        G1PresetWrapper preset;
        G1PresetContent presetContent;
        if (song != null && (preset = song.getPreset()) != null) {
            presetContent = preset.getPresetContent();
        } else {
            presetContent = null;
        }
        if (presetContent != null) presetContent.setBpm(currentBPM);
        G1Song song1 = getSong();
        if (song1 != null) song1.setTargetBpm(currentBPM);
        G1Song song2 = getSong();
        if (song2 != null) {
            MidiFileWrapper midi = song2.getMidiFileWrapper();
            if (midi != null) midi.setBpm(currentBPM);
        }
        // Char and chord times must be recomputed before the new playingTime is used, so that both
        // are on the new tempo.
        LyricChordDataUtils.instance.computePlayTimes(getSong());
        if (playingTime >= 0L) {
            playingTime = (long) TickConverter.ticksToTime((long) currentTicks, 60000000 / currentBPM, 96);
            sysPlayStartTime = System.currentTimeMillis();
            Logger.INSTANCE.debug("onDeviceBPMChanged currentPlayingTime：" + currentPlayingTime);
        }
        TextView textView = (TextView) findViewById(R.id.song_bpm);
        if (textView != null) textView.setText(currentBPM + " Bpm");
        // Unchecks every preset, then shows the new BPM in the open picker.
        resetCheckedPresets();
        Dialog dialog = bpmDialog;
        if (dialog != null && dialog.isShowing()) {
            BpmPickerDialog pickerDialog = bpmDialog;
            if (pickerDialog != null) pickerDialog.setBpmIndex(currentBPM);
        }
    }

    /**
     * Reconciles the device's running state. Its BPM is applied when it differs from the song's
     * target or no song is loaded, and its key when the root name differs from the song's target
     * key.
     */
    public void onDeviceStateChanged(RunningState deviceState) {
        G1Song song = getSong();
        if (song == null || deviceState.getBpm() != song.getTargetBpm()) {
            onDeviceBpmChanged(deviceState.getBpm());
        }
        String rootNameByIndex = ChordTheory.INSTANCE.getRootNameByIndex(deviceState.getTemperament());
        G1Song song2 = getSong();
        if (!Intrinsics.areEqual(rootNameByIndex, song2 != null ? song2.getTargetKeyName() : null)) {
            onKeyChanged(deviceState.getTemperament());
        }
    }

    /**
     * Called after a device preset change, once the beat has been set through
     * setChordViewHidden(true).
     */
    public abstract void onPresetLoaded(G1PresetInfo presetInfo);

    public abstract void onUpdateCancelled();

    public abstract void setupViews();

    public abstract void showLoading();

    public abstract View getHeaderView();

    /**
     * Receives the bar, beat and tick reported through connectionCallback.onLevelChanged.
     */
    public abstract void onDeviceTickChanged(int bar, int beat, int tick);

    /**
     * Song shown on this screen. When it is null, many paths return early or fall back to 120 BPM.
     */
    public abstract G1Song getSong();

    public static final class Companion {
        public Companion() {}
    }
}
