/*
 * Builds a compressor editor screen and sends each change to the device controller that
 * DeviceServerRegistry returns. onViewCreated creates one label and one seekbar row for each
 * parameter range that CompressorDisplay provides. It then takes the effect from the shared
 * settings view model and calls refreshUi, which copies the compress fields into the rows.
 * Seekbar, switch, mode and reset actions write back into effect.compress and then call
 * setCompressor with currentJaltaRexIndex. A preview argument turns the screen read-only, and
 * handleMsg keeps re-sending the dragged seekbar value while dragging is true.
 */
package app.callback

import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.garlavio.ded260.data.DED260Compress
import com.garlavio.ded260.data.DED260Effect
import com.garlavio.ded260.effect.viewmodels.EffectViewModel
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel
import com.garlavio.doriff.R

import app.binding.ReverbBinding
import app.binding.SeekbarItemBinding
import app.device2.DeviceServerRegistry
import app.jaltarex.SeekbarLayoutHelper
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import drum.pad.config.EditorType

import app.ext.aliveFragmentOrNull
import app.ext.dpToPx
import app.ext.hide

import app.ui.picker.ListDialog
import app.audiofx.CompressorDisplay

class CompressorFragment : InjectableFragment() {
	private lateinit var binding: ReverbBinding
	private var presenter: DrumController? = null
	private var effect: DED260Effect? = null

	/**
	 * handleMsg only re-posts message 222 while this is true, so the seekbar's current value keeps
	 * being sent every 120 ms until it turns false.
	 */
	var dragging = false

	private val effectViewModel: EffectViewModel by viewModels()
	val jaltaRexSettingsViewModel: JaltaRexSettingsViewModel by activityViewModels()

	/**
	 * Read from the "is_only_preview" argument in onViewCreated; when true, applySeekValue ignores
	 * input, onResume skips setPage and the controls are disabled.
	 */
	private var preview = false

	/**
	 * Each entry pairs a parameter index with a triple whose first value is the minimum and third
	 * the maximum; seekbar progress is stored offset from that minimum.
	 */
	private val seekbarParams = CompressorDisplay.INSTANCE.getCompressorRanges()

	private val typeIds: List<Int> = CompressorDisplay.INSTANCE.getModes()

	/**
	 * Registered in onViewCreated and removed in onDestroy.
	 */
	private val eventListener: DeviceEventAdapter = EmptyHolder()


	/**
	 * Maps the picked label back to its position in names, which becomes the compress type; with
	 * duplicate labels, indexOf gives the first match.
	 */
	private class ModeSelectListener(
		private val fragment: CompressorFragment,
		private val names: List<String>
	) : Function2<String, DialogInterface, Unit> {
		override fun invoke(p1: String, p2: DialogInterface) {
			onItemSelected(p1, p2)
		}

		private fun onItemSelected(item: String, dialog: DialogInterface) {
			// The dialog is closed before the new type is applied and sent.
			dialog.cancel()
			fragment.applyType(names.indexOf(item))
		}
	}

	/**
	 * Fills both layouts with alternating item and 1dp divider children, one pair per range; if
	 * context is null partway, the whole function returns and leaves only the rows added so far.
	 */
	private fun buildItemRows() {
		binding.modeLayout.setOnClickListener { onModeClicked(this, binding.modeLayout) }
		binding.reset.setOnClickListener { onResetClicked(this, binding.reset) }
		binding.reverbSwitch.name.hide()
		binding.reverbSwitch.switchView.layoutParams =
			(binding.reverbSwitch.switchView.layoutParams as LinearLayout.LayoutParams)
				.apply { marginStart = 0 }

		seekbarParams.forEach { item ->
			binding.itemNameLayout.addView(
				SeekbarLayoutHelper.createStyledTextView(context ?: return).apply {
					isAllCaps = true
					setPadding(dpToPx(14), paddingTop, dpToPx(14), paddingBottom)
					text = CompressorDisplay.INSTANCE.getCompressorParamLabel(context ?: return, item.first)
					setBackgroundColor(context.getColor(R.color.transparent))
				}, SeekbarLayoutHelper.createWeightLayoutParams()
			)
			binding.itemNameLayout.addView(
				View(context ?: return).apply {
					setBackgroundResource(R.color.bg_on_card3)
				}, LinearLayout.LayoutParams(
					dpToPx(1),
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)

			binding.itemSeekbarLayout.addView(
				SeekbarItemBinding.inflate(LayoutInflater.from(context ?: return)).apply {
					(this.seekValueText.layoutParams as? ConstraintLayout.LayoutParams)
						?.apply { topMargin = 0 }
						?.let { this.seekValueText.layoutParams = it }
					// The parameter index is kept as the row's tag, and refreshUi uses it to pick
					// which compress field the row shows.
					root.tag = item.first
					// For a range with first -40 and third 0, max is 40, and progress 10 maps back
					// to -30 in applySeekValue.
					seekbar.max = item.second.third - item.second.first
					seekbar.setOnSeekBarChangeListener(
						SeekBarChangeListener(this, item, this@CompressorFragment)
					)
				}.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
			)
			binding.itemSeekbarLayout.addView(
				View(context ?: return).apply {
					setBackgroundResource(R.color.bg_on_card3)
				}, LinearLayout.LayoutParams(
					dpToPx(1),
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
		}
	}

	/**
	 * Sets the type, shows its label, then sends the whole compress; nothing is sent if there is
	 * no effect or no context.
	 */
	fun applyType(index: Int) {
		val complex = effect?.compress ?: return
		complex.type = index
		binding.modeName.text = CompressorDisplay.INSTANCE.getModeLabel(context ?: return, complex.type)
		presenter?.setCompressor(currentJaltaRexIndex(), complex)
	}

	internal fun applySeekValue(index: Int, progress: Int) {
		if (preview) return
		val complex = effect?.compress ?: return
		val presenter = presenter ?: return

		// first throws if index has no matching range, so only indices from seekbarParams may
		// reach here.
		val seekbar = seekbarParams.first { it.first == index }.second
		// Indices 2 to 7 select a field; any other index writes outputGain.
		when(index) {
			2 -> complex.threshold = progress + seekbar.first
			3 -> complex.kness = progress + seekbar.first
			4 -> complex.inputGain = progress + seekbar.first
			5 -> complex.attackTime = progress + seekbar.first
			6 -> complex.releaseTime = progress + seekbar.first
			7 -> complex.outputGain = progress + seekbar.first
			else -> complex.outputGain = progress + seekbar.first
		}
		presenter.setCompressor(currentJaltaRexIndex(), complex)
	}

	/**
	 * Prefers simpleInfo's index, then jaltaRexInfo's, and falls back to 0 when neither is
	 * available.
	 */
	private fun currentJaltaRexIndex(): Int =
		presenter?.simpleInfo?.currentJaltaRexIndex
			?: presenter?.jaltaRexInfo?.jaltaRexIndex
			?: 0

	private fun refreshUi() {
		if (aliveFragmentOrNull() == null) return
		val compress = effect?.compress ?: return
		binding.modeName.text = CompressorDisplay.INSTANCE.getModeLabel(context ?: return, compress.type)
		setControlsEnabled(compress.onOff == 1)
		// Divider children are plain Views, so the ViewGroup cast skips them and only seekbar rows
		// are updated.
		for (i in 0 until binding.itemSeekbarLayout.childCount) {
			val child = binding.itemSeekbarLayout.getChildAt(i)
			(child as? ViewGroup)?.let {
				val index = child.tag as Int
				updateSeekRow(child, index, compress)
			}
		}
	}

	/**
	 * The inverse of applySeekValue: shows the formatted value and sets progress to the value
	 * minus the range minimum.
	 */
	fun updateSeekRow(group: ViewGroup, index: Int, compress: DED260Compress) {
		val seekbar = group.findViewById<TextView>(R.id.seek_value_text)
		val compressSeekBar = seekbarParams.first { it.first == index }.second
		val data = when (index) {
			2 -> compress.threshold
			3 -> compress.kness
			4 -> compress.inputGain
			5 -> compress.attackTime
			6 -> compress.releaseTime
			7 -> compress.outputGain
			else -> compress.outputGain
		}
		seekbar.text = CompressorDisplay.INSTANCE.formatCompressorValue(index, compressSeekBar, data)
		group
			.findViewById<SeekBar>(R.id.seekbar)
			.progress = data - compressSeekBar.first
	}

	/**
	 * The effect is stored even when the view is gone, and the UI is refreshed only while the
	 * fragment is alive.
	 */
	fun setEffect(effect: DED260Effect?) {
		this.effect = effect
		if (aliveFragmentOrNull() == null) return
		refreshUi()
	}

	/**
	 * Disabled controls are dimmed to half opacity instead of being hidden.
	 */
	fun setControlsEnabled(enabled: Boolean) {
		bindSwitch(enabled)
		binding.reset.alpha = if (enabled) 1f else 0.5f
		binding.reset.isEnabled = enabled
		for (i in 0 until binding.itemNameLayout.childCount) {
			(binding.itemNameLayout.getChildAt(i) as? TextView)?.alpha =
				if (enabled) 1f else 0.5f
		}
		for (i in 0 until binding.itemSeekbarLayout.childCount) {
			val child = binding.itemSeekbarLayout.getChildAt(i)
			if (child is ViewGroup) {
				child.findViewById<TextView>(R.id.seek_value_text)
					?.alpha = if (enabled) 1f else 0.5f
				child.findViewById<SeekBar>(R.id.seekbar)
					?.apply {
						alpha = if (enabled) 1f else 0.5f
						isEnabled = enabled
					}
			}
		}
		// Preview state is applied last so that enabling the controls cannot undo the read-only
		// preview look.
		updatePreviewState()
	}

	fun updatePreviewState() {
		if (!preview) return
		binding.reverbSwitch.switchView.isEnabled = false
		binding.reverbSwitch.root.alpha = 0.5f
		binding.modeLayout.isEnabled = false
		binding.modeMoreIcon.hide()
		binding.resetLine.hide()
		binding.reset.hide()
		SeekbarLayoutHelper.resetItemViews(
			context,
			binding.itemNameLayout,
			binding.itemSeekbarLayout
		)
	}

	fun bindSwitch(checked: Boolean) {
		if (preview) {
			binding.reverbSwitch.switchView.isEnabled = false
		}
		// The listener is detached while isChecked is set, so a refresh does not fire
		// onSwitchChanged and send a command.
		binding.reverbSwitch.switchView.setOnCheckedChangeListener(null)
		binding.reverbSwitch.switchView.isChecked = checked
		binding.reverbSwitch.switchView.setOnCheckedChangeListener { _, b ->
			onSwitchChanged(this, b)
		}
	}

	override fun handleMsg(msg: Message) {
		super.handleMsg(msg)
		if (msg.what == 222 && dragging) {
			// Re-post while dragging so the current value keeps being sent
			weakHandler?.let {
				// Pending copies are removed first so repeated messages cannot pile up.
				it.removeMessages(222)
				// A copy is posted because the delivered message is recycled after handling.
				it.sendMessageDelayed(Message.obtain(msg), 120)
			}
			val seekBar = msg.obj
			if (seekBar is SeekBar) {
				applySeekValue(msg.arg1, seekBar.progress)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ReverbBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		DeviceEventHub.instance.removeListener(eventListener)
	}

	override fun onResume() {
		super.onResume()
		if (!preview) {
			presenter?.setPage(EditorType.EFFECT_COMPRESSOR)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter = DeviceServerRegistry.findDed260Server()
		DeviceEventHub.instance.addListener(eventListener)
		// Defaults to false when there are no arguments.
		preview = arguments?.getBoolean("is_only_preview") ?: false
		// Rows must exist before refreshUi, which reads their tags.
		buildItemRows()
		val jaltaRex = jaltaRexSettingsViewModel.getJaltaRexGroup()
		// Keeps any effect passed earlier through setEffect when the view model has no group.
		effect = jaltaRex?.effect ?: effect
		refreshUi()
	}

	companion object {
		@JvmStatic
		fun onModeClicked(fragment: CompressorFragment, view: View) {
			// A null context returns from onModeClicked as a whole, so no dialog is shown.
			val modes = fragment.typeIds.map {
				CompressorDisplay.INSTANCE.getModeLabel(fragment.context ?: return, it)
			}.toList()
			ListDialog(
				fragment.context ?: return,
				fragment.getString(R.string.mode),
				false,
				modes.getOrNull(fragment.effect?.compress?.type ?: 0),
				modes,
				ModeSelectListener(fragment, modes)
			).show()
		}

		@JvmStatic
		fun onResetClicked(fragment: CompressorFragment, view: View) {
			fragment.effect?.compress?.apply {
				// After resetParam, the whole compress is sent and the UI is re-read from it.
				resetParam()
				fragment.presenter?.setCompressor(
					fragment.currentJaltaRexIndex(),
					this
				)
				fragment.refreshUi()
			}
		}

		@JvmStatic
		fun onSwitchChanged(fragment: CompressorFragment, isChecked: Boolean) {
			// The UI follows the switch even when there is no effect to update.
			fragment.setControlsEnabled(isChecked)
			fragment.effect?.compress?.let { complex ->
				complex.onOff = if (isChecked) 1 else 0
				fragment.presenter?.setCompressor(
					fragment.currentJaltaRexIndex(),
					complex
				)
			}
		}
	}
}
