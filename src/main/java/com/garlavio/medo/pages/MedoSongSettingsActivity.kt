/*
 * An Android screen that edits a SongParam passed in through its launching Intent and sends each
 * change to the active Medo server at once, not on exit. The key buttons, tempo switch, BPM
 * buttons and scale rows each change songParam in place and then call saveSongParam. The activity
 * registers as a DeviceListener in onCreate, unregisters in finish, and closes itself when a
 * synthesizer-type device disconnects. On finish it returns the edited SongParam with RESULT_OK,
 * so callers should start it through Builder.launch with an ActivityResultLauncher.
 */
package com.garlavio.medo.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.garlavio.data.SongParam
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.medo.studio.viewmodels.MedoSongSettingsViewModel
import com.garlavio.ui.views.YYButton
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MedoSongSettingsBinding
import app.midi.DeviceTypes
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import app.music.theory.KeySignatures
import app.preset.ButtonTabSelector
import app.device2.DeviceServerRegistry

@AndroidEntryPoint
class MedoSongSettingsActivity : Hilt_MedoSongSettingsActivity(), DeviceListener {

    companion object {
        private const val KEY_SONG_PARAM = "song_param"
        private const val KEY_ENTRANCE_NAME = "entrance_name"
        private const val KEY_MELODY_ID = "melody_id"

        fun create(context: Context) = Builder(context)

        /**
         * Collects the launch extras; entranceName has no setter and can only be assigned
         * directly, and fields left null are still put on the Intent, so onCreate must cope with a
         * missing SongParam.
         */
        class Builder(private val context: Context) {
            var songParam: SongParam? = null
            var melodyId: String? = null
            var entranceName: String? = null

            fun setSongParam(songParam: SongParam): Builder {
                this.songParam = songParam
                return this
            }

            fun setMelodyId(melodyId: String?): Builder {
                this.melodyId = melodyId
                return this
            }

            fun buildIntent() = Intent(context, MedoSongSettingsActivity::class.java).apply {
                putExtra(KEY_ENTRANCE_NAME, entranceName)
                putExtra(KEY_SONG_PARAM, songParam)
                putExtra(KEY_MELODY_ID, melodyId)
            }

            fun launch(launcher: ActivityResultLauncher<Intent>) = launcher.launch(buildIntent())
        }
    }

    private val viewModel: MedoSongSettingsViewModel by viewModels()
    private lateinit var binding: MedoSongSettingsBinding
    private lateinit var songParam: SongParam
    /**
     * Stays empty when the launching Intent carries no melody id.
     */
    private var melodyId: String = ""
    private val keyPicker = ButtonTabSelector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDark()

        binding = MedoSongSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sp = intent.getParcelableExtraCompat(KEY_SONG_PARAM, SongParam::class.java)
        // With no SongParam there is nothing to edit; returning here leaves songParam
        // uninitialized, which finish checks before building a result.
        if (sp == null) {
            finish()
            return
        }
        songParam = sp
        melodyId = intent.getStringExtra(KEY_MELODY_ID) ?: ""
        binding.titleBar.titleText.setText(R.string.song_settings)

        binding.titleBar.backIcon.setImageResource(R.drawable.ic_close3)
        binding.titleBar.backIcon.setOnClickListener { onBackPressed() }

        // Buttons from both rows go into one list in layout order, so the index the picker reports
        // maps straight into this list; children that are not YYButton are skipped.
        val keys = mutableListOf<YYButton>()
        for (i in 0 until binding.keyNumbers.childCount) {
            val button = binding.keyNumbers.getChildAt(i)
            if (button is YYButton) keys.add(button)
        }
        for (i in 0 until binding.keyNumbers2.childCount) {
            val button = binding.keyNumbers2.getChildAt(i)
            if (button is YYButton) keys.add(button)
        }
        // The current key is found by matching button labels against the note name for keyMode; if
        // no label matches, indexOfFirst yields -1.
        val currentKeySelection = keys.indexOfFirst { it.text == KeySignatures.INSTANCE.indexToNoteName(songParam.keyMode.toInt()) }
        keyPicker.bind(keys, currentKeySelection) {
            // The tapped button's label is turned back into a key index, so button labels must
            // match the names KeySignatures produces exactly.
            songParam.keyMode = KeySignatures.INSTANCE.noteNameToIndex((keys[it]).text.toString()).toByte()
            saveSongParam()
        }
        // tempoSwitch is stored as a byte, and any value other than 1 counts as off and hides the
        // BPM area.
        binding.tempoSwitch.isChecked = songParam.tempoSwitch.toInt() == 1
        binding.bpmChangeArea.visibility = if (songParam.tempoSwitch.toInt() == 1) View.VISIBLE else View.GONE
        binding.tempoSwitch.setOnCheckedChangeListener { _, isChecked ->
            songParam.tempoSwitch = if (isChecked) 1 else 0
            binding.bpmChangeArea.visibility = if (isChecked) View.VISIBLE else View.GONE
            saveSongParam()
        }
        binding.bpmText.text = songParam.bpm.toString()
        // Tempo buttons only apply a change that keeps the BPM within 40..240
        binding.minus1Button.setOnClickListener {
            if (songParam.bpm - 1 in 40 until 241) {
                songParam.bpm = (songParam.bpm - 1).toShort()
                binding.bpmText.text = songParam.bpm.toString()
                saveSongParam()
            }
        }
        binding.minus10Button.setOnClickListener {
            // Out-of-range steps are ignored, not clamped: at 45 BPM, 45 - 10 = 35 is rejected,
            // and only the -1 button can reach 40.
            if (songParam.bpm - 10 in 40 until 241) {
                songParam.bpm = (songParam.bpm - 10).toShort()
                binding.bpmText.text = songParam.bpm.toString()
                saveSongParam()
            }
        }
        binding.add1Button.setOnClickListener {
            if (songParam.bpm + 1 in 40 until 241) {
                songParam.bpm = (songParam.bpm + 1).toShort()
                binding.bpmText.text = songParam.bpm.toString()
                saveSongParam()
            }
        }
        binding.add10Button.setOnClickListener {
            // At 235 BPM, 235 + 10 = 245 is rejected, and the +1 button must be used to reach 240.
            if (songParam.bpm + 10 in 40 until 241) {
                songParam.bpm = (songParam.bpm + 10).toShort()
                binding.bpmText.text = songParam.bpm.toString()
                saveSongParam()
            }
        }
        setupExtras()
        populateToneModes()
        // Must run after populateToneModes, because it reads the rows that call adds to
        // modesLayout.
        updateToneSelection()

        DeviceManager.registerListener(this)
    }

    private fun setupExtras() {

    }

    private fun saveSongParam() {
        // When no Medo server is active, the change is kept only in songParam and reaches the
        // caller through the result set in finish.
        DeviceServerRegistry.findActiveMedoServer()?.setSongParam(songParam)
    }

    private fun populateToneModes() {
        // Each scale name becomes one row, and before every row except the first a 1dp divider
        // inset by 12dp is added, so modesLayout alternates rows and dividers.
        KeySignatures.INSTANCE.scaleNames().withIndex().forEach { (index, scaleName) ->
            if (index > 0) {
                val lineView = View(this)
                lineView.setBackgroundColor(getColor(R.color.divider_line_in_card))
                val lineLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.dpToPx()
                ).apply {
                    marginStart = 12.dpToPx()
                    marginEnd = 12.dpToPx()
                }
                binding.modesLayout.addView(lineView, lineLayoutParams)
            }

            val view = layoutInflater.inflate(R.layout.layout_checked_item, null, false)
            // The scale name is stored as the tag so that updateToneSelection can map the row back
            // to a group index.
            view.tag = scaleName
            val textView = view.findViewById<TextView>(R.id.checked_item_text)
            textView.text = scaleName
            val iconView = view.findViewById<View>(R.id.checked_item_icon)
            iconView.setOnClickListener {
                // Tapping the scale that is already selected does nothing, so the selection can be
                // changed but never cleared.
                if (KeySignatures.INSTANCE.scaleNameAt(songParam.tone.toInt()) == scaleName) return@setOnClickListener
                iconView.isSelected = !iconView.isSelected
                songParam.tone = KeySignatures.INSTANCE.scaleGroupIndex(scaleName).toByte()
                saveSongParam()
                // Recomputes every row's icon from songParam.tone, which overrides the toggle
                // above and also deselects the row that was selected before.
                updateToneSelection()
            }
            binding.modesLayout.addView(view)
        }
    }

    private fun updateToneSelection() {
        for (i in 0 until binding.modesLayout.childCount) {
            val child = binding.modesLayout.getChildAt(i)
            // Divider lines are plain Views, so the safe cast fails and they are skipped.
            val check = (child as? ViewGroup)?.findViewById<View>(R.id.checked_item_icon) ?: continue
            check.isSelected = songParam.tone == KeySignatures.INSTANCE.scaleGroupIndex(child.tag as String).toByte()
        }
    }

    override fun finish() {
        // Unregistering here covers every exit that goes through finish, including the back icon
        // and the disconnect callback.
        DeviceManager.unregisterListener(this)
        // Guards the early exit from onCreate, where songParam was never assigned and no result is
        // set.
        if (::songParam.isInitialized) {
            val parcelable = Intent().
                    putExtra(KEY_SONG_PARAM, songParam)
            // The caller receives the edited SongParam under the same key it passed in.
            setResult(Activity.RESULT_OK, parcelable)
        }
        super.finish()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        // Only a disconnect of a non-null synthesizer-type device closes the screen; connections
        // and other device types are ignored.
        if (!isConnected && device != null && DeviceTypes.isSynthesizer(device)) {
            finish()
        }
    }
}
