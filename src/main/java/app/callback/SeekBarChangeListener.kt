/*
 * Links one seekbar row to its fragment. User drags update the row's value text, touch start sets
 * the fragment's dragging flag and posts message 222, and touch stop clears both and applies the
 * final progress.
 */
package app.callback

import android.os.Message
import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.SeekbarItemBinding
import app.audiofx.CompressorDisplay


class SeekBarChangeListener(
    private val binding: SeekbarItemBinding,
    private val pair: Pair<Int, Triple<Int, Int, Int>>,
    private val fragment: CompressorFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code leaves the label unchanged.
        if (fromUser) {
            binding.seekValueText.text = CompressorDisplay.INSTANCE.formatCompressorValue(
                pair.first,
                pair.second,
                progress,
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.dragging = true
        // Nothing is posted when the fragment has no handler, but dragging is still set.
        fragment.weakHandler?.run {
            // 拖动期间发送的延迟消息，停止拖动时移除
            val message = Message.obtain()
            message.what = 222
            message.arg1 = pair.first
            message.obj = seekBar
            // The message carries the row key in arg1 and the seekbar in obj, so the handler knows
            // which control is moving.
            sendMessageDelayed(message, 10)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.dragging = false
        fragment.weakHandler?.removeMessages(222)
        // The value is applied once per drag, on release; the non-null assertion throws if seekBar
        // is null.
        fragment.applySeekValue(pair.first, seekBar!!.progress)
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
