package app.ui.dialog

import android.app.Dialog
import android.content.Context
import app.binding.SongPresetUpdatingBinding
import com.garlavio.doriff.R

/**
 * Shown while a song's configuration is sent to the device: the title text and the progress in
 * percent. With cancelable set, the back key hands the dialog to onCancel, which stops the update
 * and closes it; otherwise only the caller closes it.
 */
class ConfigUpdatingDialog(
    context: Context,
    title: String,
    private val cancelable: Boolean,
    private val onCancel: (ConfigUpdatingDialog) -> Unit
) : Dialog(context, R.style.DonnerDialog) {

    private val binding = SongPresetUpdatingBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        binding.title.text = title
        binding.lessonProgressBar.max = 100
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** progress in percent, 0 to 100. */
    fun setProgress(progress: Float) {
        val percent = progress.toInt().coerceIn(0, 100)
        binding.lessonProgressBar.progress = percent
        binding.progressText.text = "$percent%"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (cancelable) {
            onCancel(this)
        }
    }
}
