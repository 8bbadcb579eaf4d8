/*
 * Turns touches on one volume slider into commits on its VolumeMixerDialog. Touch start raises the
 * dialog's dragging flag and posts the first 50 ms tick to its handler. User moves update the
 * label, and touch stop cancels pending ticks and commits with force.
 */
package dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView valueText;
    public final VolumeMixerDialog dialog;
    public final int trackIndex;


    public VolumeSeekListener(TextView textView, VolumeMixerDialog volumeMixerDialog, int i) {
        this.valueText = textView;
        this.dialog = volumeMixerDialog;
        this.trackIndex = i;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress reports fromUser false, so it leaves the text from bindVolume
        // untouched.
        if (fromUser) {
            valueText.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(dialog.getBitIndex(trackIndex),progress));
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar v) {
        dialog.setDragging(true);
        Handler handler = dialog.getHandler();
        Message obtain = Message.obtain();
        int i = trackIndex;
        obtain.what = 222;
        obtain.arg1 = i;
        handler.sendMessageDelayed(obtain, 50L);
    }

    @Override
    public void onStopTrackingTouch(SeekBar v) {
        dialog.setDragging(false);
        dialog.getHandler().removeMessages(222);
        // Forced, so the final value is reported even if a tick has already committed it.
        dialog.commitVolume(trackIndex, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
