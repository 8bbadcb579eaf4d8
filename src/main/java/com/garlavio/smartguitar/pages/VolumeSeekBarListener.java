/*
 * Drives one seek bar on SmartGuitarControlActivity. While the thumb moves, the bar's count label
 * shows progress minus offset. The value is sent to the device only when the touch ends, through
 * the command chosen by controlType. Every release is also reported to the analytics tracker.
 */
package com.garlavio.smartguitar.pages;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.PlaybackProgressBinding;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackProgressBinding binding;
    public final int controlType;
    public final int offset;
    public final SmartGuitarControlActivity activity;

    public VolumeSeekBarListener(PlaybackProgressBinding playbackProgressBinding, int offset, int controlType, SmartGuitarControlActivity smartGuitarControlActivity) {
        this.binding = playbackProgressBinding;
        this.offset = offset;
        this.controlType = controlType;
        this.activity = smartGuitarControlActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = this.binding.progressCountView;
        // For example, offset 10 and progress 15 show 5; the label also changes on programmatic
        // updates, because fromUser is ignored.
        textView.setText(String.valueOf(progress - this.offset));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A null seekBar skips the device call but is still passed to the analytics tracker.
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            // 0 = volume, 1 = analog volume, otherwise analog tone
            if (this.controlType != 0) {
                SmartGuitarControlActivity smartGuitarControlActivity = this.activity;
                if (this.controlType != 1) {
                    // Only analog tone has offset subtracted before sending. With offset 10 and
                    // progress 15, tone 5 is sent, while volume and analog volume send the raw
                    // progress.
                    RanUtils.setAnalogTone(SmartGuitarControlActivity.access$getDeviceServer(smartGuitarControlActivity).getConnectionId(), progress - this.offset);
                } else {
                    RanUtils.setAnalogVolume(SmartGuitarControlActivity.access$getDeviceServer(smartGuitarControlActivity).getConnectionId(), progress);
                }
            } else {
                RanUtils.setVolume(SmartGuitarControlActivity.access$getDeviceServer(this.activity).getConnectionId(), progress);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
