/*
 * Drives one volume slider for either a PlaybackSettingsDialog or a VolumeDialog, depending on
 * which constructor built it. The other reference is null, and every callback branches on
 * volumeDialog. A drag sets the owner's tracking flag and posts the first message 222, and the
 * owner's handler repeats it. Release clears the flag, drops any pending tick and applies the
 * final value once.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

import app.binding.SeekBarItemBinding;

// Shows the label while dragging, applies the volume every 50 ms during a drag and once more on release
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarItemBinding itemBinding;
    public final PlaybackSettingsDialog dialog;
    public final int trackIndex;

    public VolumeSeekListener(SeekBarItemBinding itemBinding, PlaybackSettingsDialog dialog, int trackIndex) {
        this.itemBinding = itemBinding;
        this.dialog = dialog;
        this.trackIndex = trackIndex;
        this.volumeDialog = null;
    }

    /**
     * Set only by the volume dialog's constructor; its rows label by the plain index and its
     * handler's 222 loop runs while tracking is true.
     */
    public final VolumeDialog volumeDialog;

    public VolumeSeekListener(SeekBarItemBinding pickerRowBinding, int i, VolumeDialog volumeDialog) {
        this.itemBinding = pickerRowBinding;
        this.trackIndex = i;
        this.dialog = null;
        this.volumeDialog = volumeDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags relabel the row; progress set from code, as in showVolume, leaves the
        // label alone.
        if (fromUser && volumeDialog != null) {
            this.itemBinding.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(this.trackIndex, progress));
            return;
        }
        if (fromUser) {
            // The playback dialog labels by its mapped track index, the same index
            // applyTrackVolume uses.
            itemBinding.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(dialog.toTrackIndex(trackIndex), progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (volumeDialog != null) {
            this.volumeDialog.setTracking(true);
            Handler handler = this.volumeDialog.getHandler();
            Message message = Message.obtain();
            message.what = 222;
            message.arg1 = this.trackIndex;
            handler.sendMessageDelayed(message, 50L);
            return;
        }
        // The flag is set before posting, because the handler drops message 222 while seeking is
        // false.
        dialog.setSeeking(true);
        Handler handler = dialog.getHandler();
        Message message = Message.obtain();
        message.what = 222;
        message.arg1 = trackIndex;
        handler.sendMessageDelayed(message, 50L);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (volumeDialog != null) {
            this.volumeDialog.setTracking(false);
            this.volumeDialog.getHandler().removeMessages(222);
            this.volumeDialog.applyTrackVolume(this.trackIndex);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            return;
        }
        // The flag is cleared first, so applyTrackVolume runs with seeking false and reports the
        // final value even if it did not change.
        dialog.setSeeking(false);
        dialog.getHandler().removeMessages(222);
        dialog.applyTrackVolume(trackIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
