package app.ui.dialog

import android.app.Dialog
import android.content.Context
import app.binding.SongPresetUpdatingBinding
import com.garlavio.doriff.R

/**
 * Progress dialog with a title, a note under it and the progress in percent. It cannot be
 * cancelled by the user; the caller closes it when the work is done.
 */
class DownloadProgressDialog(
    context: Context,
    title: String,
    note: String,
) : Dialog(context, R.style.DonnerDialog) {

    private val binding = SongPresetUpdatingBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        binding.title.text = title
        binding.tips.text = note
        binding.lessonProgressBar.max = 100
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** progress in percent, 0 to 100. */
    fun updateProgress(progress: Int) {
        binding.lessonProgressBar.progress = progress
        binding.progressText.text = "$progress%"
    }
}
