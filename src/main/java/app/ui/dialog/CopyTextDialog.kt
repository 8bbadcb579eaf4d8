/*
 * Shows an upgrade link on a button; the copy button closes the dialog, puts that same text on the
 * clipboard as plain text and reports the click to the analytics helper.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.StyleRes
import app.binding.UpgradeToneFirmwareDialogBinding
import app.common.WebUrls
import app.ext.dpToPx
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Dialog that shows the upgrade link and copies it to the clipboard.
 */
class CopyTextDialog constructor(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DonnerDialog
) : Dialog(activity, themeResId) {
    val binding = UpgradeToneFirmwareDialogBinding.inflate(LayoutInflater.from(activity), null, false)

    init {
        setContentView(binding.root)
        binding.copyButton.setOnClickListener {
            onCopyClicked(activity, it)
        }
        binding.linkButton.text = WebUrls.VivaUpgradeUrls.getUpgradeUrl()
    }

    fun onCopyClicked(activity: Activity, view: View) {

        // The dialog is cancelled first, but the binding stays readable, so the copied text is the
        // link set in init.
        cancel()
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, binding.linkButton.text)
        clipboardManager.setPrimaryClip(clipData)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun show() {
        super.show()
        // Runs after super.show() so the window is set up; the edited attributes must be assigned
        // back to the window to take effect, giving a 288 dp wide dialog whose height fits its
        // content.
        window?.attributes?.apply {
            width = dpToPx(288)
            height = WRAP_CONTENT
            window?.attributes = this
        }
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
