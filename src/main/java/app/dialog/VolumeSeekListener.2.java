package app.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

import app.binding.SeekBarItemBinding;

/**
 * Per-row slider listener. Its label updates live and the dialog handler's 222 loop handles values
 * during a drag.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SeekBarItemBinding row;

    public final int index;

    public final VolumeDialog dialog;

    public VolumeSeekListener(SeekBarItemBinding pickerRowBinding, int i, VolumeDialog volumeDialog) {
        this.row = pickerRowBinding;
        this.index = i;
        this.dialog = volumeDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the label here; programmatic progress sets their own label in
            // updateVolumeViews.
            this.row.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(this.index, progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.dialog.setTracking(true);
        Handler handler = this.dialog.getHandler();
        Message message = Message.obtain();
        message.what = 222;
        message.arg1 = this.index;
        // Starts the dialog's repeating tick carrying this track id; the dialog re-posts it while
        // tracking stays true.
        handler.sendMessageDelayed(message, 50L);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Tracking is cleared and pending ticks removed before the last apply, so the final value
        // is sent once and the loop stops.
        this.dialog.setTracking(false);
        this.dialog.getHandler().removeMessages(222);
        this.dialog.applyTrackVolume(this.index);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
