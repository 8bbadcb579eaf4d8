/*
 * Shows lyric lines with chords in a RecyclerView. The selected row and the row after it are drawn
 * as one chip per chord group, and the other rows as dimmed text. setData pads the list with blank
 * rows before the lines and one after them. getItemViewType then picks a holder from a row's
 * position relative to padding and selectedIndex. moveSelection, selectChar, notifyChordHit and
 * setShowResult trigger partial rebinds through payloads. ChordHolder runs scale, flash and fade
 * animations on the chips and keeps each chip's running animator in the shared animators map, so
 * later binds and hits can cancel or continue it.
 */
package renvevo

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChordLineStepItemBinding2
import app.binding.ChordLineStepTopItemBinding
import app.binding.ChordPlayingLineCharBinding3
import app.binding.LayoutChordLineStepRenveVoItemBinding
import app.binding.LayoutChordLineStepItemBinding
import app.chord.ChordDisplaySettings
import app.chord2.LyricGrouper
import app.config.ColorUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.hide
import app.ext.refreshFontOf
import app.ext.show
import logging.Logger
import chord.theory.ChordTheory
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.ChordLyricChar
import com.garlavio.data.ChordLyricLine
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import kotlin.math.roundToLong

class ChordLyricAdapter(
	val activity: DonnerActivity,
	key: String? = null,
	mode: String? = null,
	val padding: Int = 2,
	val showKeyInfo: Boolean = true,
	val largeText: Boolean
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The two SELECTED values fall into the else branch of onCreateViewHolder, so both the
	 * selected row and the row after it get a ChordHolder.
	 */
	companion object {
		const val ITEM_TYPE_PADDING = -1
		const val ITEM_TYPE_EMPTY = 0
		const val ITEM_TYPE_ITEM = 1
		const val ITEM_TYPE_SELECTED = 2
		const val ITEM_TYPE_SELECTED_AFTER = 3

		/**
		 * Payload that makes the refreshed rows run a full bindLine or bindText instead of an
		 * animation update.
		 */
		private const val PAYLOAD_SELECT_CHANGED = "select_changed"
	}

	/**
	 * Payload carrying a character index, routed to ChordHolder.onRenveVo, which animates the chip
	 * whose tag equals this index.
	 */
	class RenveVo(val index: Int)
	/**
	 * Payload carrying a character index, routed to ChordHolder.onChordHit, which plays the hit or
	 * error feedback on that chip.
	 */
	class ChordHit(val index: Int)

	var key: String? = key
		private set
	var mode: String? = mode
		private set

	/**
	 * Null or empty values are ignored. Otherwise only the selected row and the row after it are
	 * refreshed, because only the selected row shows key info formatted with mode.
	 */
	fun setModeValue(value: String?) {
		if (TextUtils.isEmpty(value)) return
		this.mode = value
		notifyItemRangeChanged(selectedIndex, 2)
	}

	val chordNamer = ChordDisplaySettings.getInstance()
	/**
	 * Set by the caller and used only to size the trailing spacer row.
	 */
	var containerHeight: Int = 0

	/**
	 * Padding rows get an EmptyHolder with no binding, plain rows a TextHolder, the trailing row a
	 * SpacerHolder, and the selected pair a ChordHolder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (viewType) {
			ITEM_TYPE_PADDING -> {
				val binding = ChordLineStepTopItemBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				return EmptyHolder(binding)
			}
			ITEM_TYPE_EMPTY -> {
				val binding = ChordLineStepItemBinding2.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				return TextHolder(binding)
			}
			ITEM_TYPE_ITEM -> {
				val binding = ChordLineStepTopItemBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				return SpacerHolder(binding)
			}
			else -> {
				val binding = LayoutChordLineStepItemBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				return ChordHolder(binding)
			}
		}
	}

	/**
	 * Holds an adapter position, not a lyric index. The initial 2 equals the default padding, so
	 * with padding 2 it points at the first real line. setData does not change it.
	 */
	var selectedIndex = 2
		private set

	/**
	 * Stores the index on the selected line so setShowResult can replay it later, then sends a
	 * RenveVo payload to animate that chip.
	 */
	fun selectChar(charIndex: Int) {
		lines[selectedIndex].editCharIndex = charIndex
		notifyCharChanged(charIndex)
	}

	/**
	 * Lyric indices are offset by the blank rows setData puts in front, so with padding 2,
	 * lineIndex 0 becomes position 2.
	 */
	fun selectLine(lineIndex: Int) {
		val position = padding + lineIndex
		moveSelection(position)
	}

	fun notifyCharChanged(charIndex: Int) {
		notifyItemChanged(selectedIndex, RenveVo(charIndex))
	}

	fun notifyChordHit(index: Int) {
		notifyItemChanged(selectedIndex, ChordHit(index))
	}

	inner class EmptyHolder(private val binding: ChordLineStepTopItemBinding) :
		RecyclerView.ViewHolder(binding.root)

	inner class TextHolder(private val binding: ChordLineStepItemBinding2) :
		RecyclerView.ViewHolder(binding.root) {
		fun bindText(position: Int) {
			val line = lines[position]
			// Rows without chars, including the blank padding rows, are hidden; any other row
			// shows the whole line string at half alpha.
			if (line.list.isNullOrEmpty()) {
				binding.defaultText.hide()
			} else {
				binding.defaultText.show()
				binding.defaultText.text = line.lineString
				binding.defaultText.alpha = 0.5f
			}
		}
	}

	inner class SpacerHolder(
		private val binding: ChordLineStepTopItemBinding
	) :
		RecyclerView.ViewHolder(binding.root) {
		fun bindSpacer(position: Int) {
			itemView.layoutParams?.let {
				// Makes the trailing row fill the container minus padding + 1 step rows. For
				// example, containerHeight 1000 px, step_play_height 100 px and padding 2 give
				// 1000 - 300 = 700 px.
				it.height = (containerHeight - activity.resources.getDimension(R.dimen.step_play_height) * (padding + 1)).toInt()
				itemView.layoutParams = it
			}
		}
	}

	inner class ChordHolder(private val binding: LayoutChordLineStepItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		private val smallSpace = dpToPx(2)
		private val horizontalPad = dpToPx(4)
		private var paddingTop = 0
		/**
		 * Only the selected row and the row after it are rebuilt as chord chips; other rows fall
		 * back to one dimmed text view. Views are recreated on every bind, so any animator stored
		 * for an old chip view is cancelled and dropped first.
		 */
		fun bindLine(position: Int) {
			// Cancels these before removeAllViews replaces the chips; otherwise the old views'
			// animators would keep running on removed views and stay in the map.
			binding.stepChordLayout.children.forEach { item ->
				item.findViewById<View?>(R.id.char_text)?.let { animators.remove(it)?.cancel() }
			}
			val line = lines[position]
			if (line.list.isNullOrEmpty()) {
				binding.defaultText.hide()
				binding.stepChordLayout.hide()
			} else {
				if (position == selectedIndex || position == selectedIndex + 1) {
					val list = LyricGrouper.instance.groupLineChords(line)
					binding.defaultText.hide()
					binding.stepChordLayout.show()
					binding.stepChordLayout.removeAllViews()
					// textIndex is the position in line.list of each group's first char and
					// becomes the chip's tag. Groups of sizes 3, 1 and 2 get tags 0, 3 and 4, so
					// onChordHit and animateKeyInfo can only find a chip by an index that starts a
					// group.
					var textIndex = 0
					list.forEach {
						val chord = it[0].chord
						// A group whose first char has no chord note is drawn as plain text;
						// otherwise it becomes a colored chord chip.
						if (TextUtils.isEmpty(chord?.note)) {
							val charBinding = ChordPlayingLineCharBinding3.inflate(
								LayoutInflater.from(
									itemView.context
								)
							)
							charBinding.preText.text = LyricGrouper.instance.joinChars(it)
							charBinding.preText.alpha = 1f
							charBinding.preText.setPadding(horizontalPad, paddingTop, horizontalPad, 0)
							charBinding.root.tag = textIndex
							binding.stepChordLayout.addView(charBinding.root)
							if (position == selectedIndex) {
								charBinding.preText.alpha = 1f
								charBinding.preText.applyFontTo()
								charBinding.preText.textSize = if (largeText) 21f else 16f
							} else {
								charBinding.preText.refreshFontOf()
								charBinding.preText.alpha = 0.5f
								charBinding.preText.textSize = 16f
							}
						} else {
							val charBinding: LayoutChordLineStepRenveVoItemBinding =
								LayoutChordLineStepRenveVoItemBinding.inflate(
									LayoutInflater.from(
										itemView.context
									)
								)
							charBinding.charText.text = LyricGrouper.instance.joinChars(it)
							charBinding.charText.alpha = 1f
							// The selected row gets the full chord color and larger text when
							// largeText is set. The following row gets 16sp text and the chord
							// color passed through ColorUtils.withAlpha with 76.
							if (position == selectedIndex) {
								charBinding.charText.textSize = if (largeText) 21f else 16f
								charBinding.charText.applyFontTo()
								//和弦才处理
								charBinding.charText.setYYBackgroundNormalColor(
									ChordTheory.chordColor(it[0].chord, key)
								)
							} else {
								charBinding.charText.textSize = 16f
								charBinding.charText.refreshFontOf()
								charBinding.charText.setYYBackgroundNormalColor(
									ColorUtils.withAlpha(
										ChordTheory.chordColor(it[0].chord, key),
										76
									)
								)
							}
							animators[charBinding.charText]?.cancel()
							// Only the selected row goes through bindChar with fromHit false. This
							// resets the chip to its played state: error chars only get their
							// color, and the others hide the correct mark and take text_10.
							if (position == selectedIndex) {
								val clc = it[0]
								bindChar(clc, charBinding.charText, charBinding.keyInfo, false)
							}
							if (position == selectedIndex) {
								charBinding.keyInfo.show()
								// Key info is either formatted by chordNamer with the current key
								// and mode, or the raw chord name when showKeyInfo is false.
								charBinding.keyInfo.text = if (showKeyInfo) {
									chordNamer.formatChord(it[0].chord?.chordName, key, mode)
								} else {
									it[0].chord?.chordName
								}
								(charBinding.keyInfo.tag as? ValueAnimator)?.cancel()
								charBinding.keyInfo.pivotY = charBinding.keyInfo.height.toFloat()
								charBinding.keyInfo.pivotX = charBinding.keyInfo.width / 2f
								charBinding.keyInfo.scaleX = 1f
								charBinding.keyInfo.scaleY = 1f
							} else {
								charBinding.keyInfo.hide()
							}
							charBinding.root.tag = textIndex
							binding.stepChordLayout.addView(charBinding.root)
						}
						textIndex += it.size
					}
				} else {
					// Rows outside the selected pair show the line with leading whitespace
					// trimmed, at half alpha.
					binding.defaultText.show()
					binding.stepChordLayout.hide()
					binding.defaultText.text = line.lineStringTrimStart
					binding.defaultText.alpha = 0.5f
				}
			}
		}

		fun bindChar(
			char: ChordLyricChar,
			charText: YYButton,
			keyView: TextView,
			fromHit: Boolean
		) {
			// fromHit false is the reset done at bind time; fromHit true is the live feedback
			// after a chord is played on this char.
			val bgColor = ChordTheory.chordColor(char.chord, key)
			charText.setYYBackgroundNormalColor(bgColor)

			// Pivot at bottom center, so key info scales around its lower edge.
			keyView.pivotY = keyView.height.toFloat()
			keyView.pivotX = keyView.width / 2f

			if (!fromHit) {
				//停止正在运行的动画
				(keyView.tag as? ValueAnimator)?.run {
					if (this.isRunning) {
						this.cancel()
					}
				}
				//重置keyInfo
				keyView.scaleX = 1f
				keyView.scaleY = 1f
				animators[charText]?.cancel()
			}

			// Error chars skip the correct mark and the text color. On a hit the background
			// blinks: transparent at 0 ms, chord color at 40, transparent at 80 and chord color at
			// 120. Each delayed step is skipped if the view has been detached or the char is no
			// longer an error.
			if (char.isPlayedError) {
				if (fromHit) {
					val flashColorDelay = 40L
					charText.setYYBackgroundNormalColor(activity.getColor(R.color.transparent))
					charText.postDelayed({
						if (charText.isAttachedToWindow && char.isPlayedError) {
							charText.setYYBackgroundNormalColor(ChordTheory.chordColor(char.chord, key))
						}
					}, flashColorDelay)
					charText.postDelayed({
						if (charText.isAttachedToWindow && char.isPlayedError) {
							charText.setYYBackgroundNormalColor(activity.getColor(R.color.transparent))
						}
					}, flashColorDelay * 2)
					charText.postDelayed({
						if (charText.isAttachedToWindow && char.isPlayedError) {
							charText.setYYBackgroundNormalColor(ChordTheory.chordColor(char.chord, key))
						}
					}, flashColorDelay * 3)
				}
				return
			}

			//处理叠加
			val correctContainer = (charText.parent as? ViewGroup)
			val correctView = correctContainer?.findViewById<ImageView>(R.id.correct_view)
			correctView?.let { correctImage ->
				correctImage.animation?.cancel()
				(correctImage.tag as? ValueAnimator)?.cancel()

				if (fromHit) {
					(keyView.tag as? ValueAnimator)?.cancel()
					// Scales key info from its current size back to 1; because fromActive is true,
					// its text turns text_1 once the value reaches 1.
					val scaleUp = createScaleAnimator(keyView, keyView.scaleX, fromActive = true)
					scaleUp.start()
					keyView.tag = scaleUp

					Logger.log("hit1")

					// Starts the shrink from the stored animator's last value when there is one,
					// such as a pulse from animateKeyInfo, so the chip does not jump; otherwise it
					// starts from the chip's scaleX.
					val currentScale =
						(animators[charText]?.animatedValue as? Float) ?: charText.scaleX
					animators[charText]?.cancel()

					animators[charText] =
						createScaleAnimator(charText, currentScale, fromActive = false)
							.apply { start() }

					// The mark image is chosen from getLevelDrawables by the same color index as
					// the chord. It is then faded 0.3 → 1 → 0 over animDuration and hidden at the
					// end.
					correctView.setImageResource(ChordTheory.getLevelDrawables()[ChordTheory.chordColorIndex(char.chord, key)])
					correctView.show()
					val phaseOutAnimator = ValueAnimator.ofFloat(0.3f, 1f, 0f).apply {
						duration = animDuration
						correctView.tag = this
						addUpdateListener {
							correctView.alpha = it.animatedValue as Float
						}
						addListener(object : Animator.AnimatorListener {
							override fun onAnimationStart(animation: Animator) {

							}

							override fun onAnimationEnd(animation: Animator) {
								// Removes whatever animator is stored for the chip when the fade
								// ends; the shrink started above has the same duration.
								animators.remove(charText)
							}

							override fun onAnimationCancel(animation: Animator) {

							}

							override fun onAnimationRepeat(animation: Animator) {

							}
						})
					}.also {
						it.addListener(object : Animator.AnimatorListener {
							override fun onAnimationStart(animation: Animator) {

							}

							override fun onAnimationEnd(animation: Animator) {
								correctView?.run {
									hide()
								}
							}

							override fun onAnimationCancel(animation: Animator) {

							}

							override fun onAnimationRepeat(animation: Animator) {
							}
						})
					}
					phaseOutAnimator.start()
				} else {
					correctView.hide()

					Logger.log("hit5")
				}
			}
			// Reached only for chars that are not errors, both on bind and on hit.
			charText.setTextColor(activity.getColor(R.color.text_10))
		}

		fun createScaleAnimator(
			view: View,
			startValue: Float,
			endValue: Float = 1f,
			fromActive: Boolean = true
		): ValueAnimator {
			// Animates scaleX and scaleY together over animDuration and leaves starting to the
			// caller. When fromActive is true and the view is a TextView, the text turns text_1
			// once the value equals 1f.
			return ValueAnimator.ofFloat(startValue, endValue).apply {
				duration = animDuration
				addUpdateListener {
					val value = it.animatedValue as Float
					view.scaleX = value
					view.scaleY = value
					if (fromActive && value == 1f) {
						(view as? TextView)?.setTextColor(activity.getColor(R.color.text_1))
					}
				}
			}
		}

		fun onChordHit(position: Int, result: ChordHit) {
			val line = lines[position]
			if (line.list.isNullOrEmpty()) return
			// The return inside forEach leaves the whole method, because forEach is inline. That
			// happens if the matching chip lacks either view.
			binding.stepChordLayout.children.forEach { item ->
				if (item.tag == result.index) {
					val charText = item.findViewById<YYButton>(R.id.char_text)
					val keyInfo = item.findViewById<TextView>(R.id.key_info)
					if (null == charText || null == keyInfo) return
					val clc = line.list[result.index]
					bindChar(clc, charText, keyInfo, true)
				}
			}
		}

		fun createPulseAnimator(): ValueAnimator {
			// Repeats 1 → 18/14 (about 1.29) → 1 with no end, so the caller must store it and
			// cancel it.
			return ValueAnimator.ofFloat(1f, minScale).apply {
				duration = animDuration
				repeatMode = ValueAnimator.REVERSE
				repeatCount = ValueAnimator.INFINITE
			}
		}

		fun animateKeyInfo(position: Int, index: Int) {
			val line = lines[position]
			if (line.list.isNullOrEmpty()) return
			binding.stepChordLayout.children.forEach { item ->
				if (item.tag == index) {
					val charText = item.findViewById<TextView?>(R.id.char_text)
					val keyInfo = item.findViewById<TextView?>(R.id.key_info)
					if (null == charText || null == keyInfo) return
					// Key info takes the chord color when showResult is true and text_1 otherwise.
					// Its scale is reset and the running animators are cancelled before any new
					// animation starts.
					keyInfo.setTextColor(
						if (showResult) {
							ChordTheory.chordColor(
								line.list[index].chord,
								key
							)
						} else {
							activity.getColor(R.color.text_1)
						}
					)
					keyInfo.pivotY = keyInfo.height.toFloat()
					keyInfo.pivotX = keyInfo.width / 2f
					keyInfo.scaleX = 1f
					keyInfo.scaleY = 1f
					(keyInfo.tag as? ValueAnimator)?.run {
						if (this.isRunning) {
							this.cancel()
						}
					}
					animators[charText]?.cancel()

					if (showResult) {
						keyInfo.pivotY = keyInfo.height.toFloat()
						keyInfo.pivotX = keyInfo.width / 2f
						//变大
						ValueAnimator.ofFloat(keyInfo.scaleX, maxScale).apply {
							addUpdateListener {
								// Writes scale only while this animator is still the one stored in
								// the tag, so an older grow animator cannot fight a newer one.
								if (it == keyInfo.tag) {
									val value = it.animatedValue as Float
									keyInfo.scaleX = value
									keyInfo.scaleY = value
								}
							}
							//保存
							keyInfo.tag = this
							//时长
							duration = ((maxScale - keyInfo.scaleX) / (maxScale - 1) * animDuration).roundToLong()
							start()
						}
						createPulseAnimator().apply {
							addUpdateListener {
								// Same guard: the pulse writes scale only while it is the chip's
								// entry in animators.
								if (it == animators[charText]) {
									val value = it.animatedValue as Float
									charText.scaleX = value
									charText.scaleY = value
								}
							}
							animators[charText] = this
							start()
						}
					}
				}
			}
		}

		fun onRenveVo(position: Int, renveVo: RenveVo) {
			val line = lines[position]
			if (line.list.isNullOrEmpty()) return

			animateKeyInfo(position, renveVo.index)
		}
	}

	/**
	 * Replays the selected line's stored editCharIndex so its chip is animated again under the new
	 * showResult.
	 */
	fun setShowResult(show: Boolean) {
		showResult = show
		notifyCharChanged(lines[selectedIndex].editCharIndex)
	}

	/**
	 * Read by animateKeyInfo to choose between colored, growing key info with a pulsing chip and
	 * plain text_1 key info.
	 */
	private var showResult = false
	/**
	 * Holds padding blank lines, then the real lines, then one blank line; adapter positions index
	 * it directly.
	 */
	val lines = mutableListOf<ChordLyricLine>()
	private val animDuration = 300L
	private val minScale = 18f / 14f
	private val maxScale = 1.4f
	/**
	 * Keyed by the chip's text view; holds the grow, shrink or pulse animator currently driving
	 * that view's scale.
	 */
	val animators = HashMap<View, ValueAnimator>()

	fun setData(
		newLines: MutableList<ChordLyricLine>?,
		newKey: String?,
		newMode: String?
	) {
		// For example, 5 lines with padding 2 give 8 items: positions 0 and 1 are padding, 2 to 6
		// are the lines and 7 is the spacer. Null newLines leaves only the blank rows.
		lines.clear()
		newLines?.let {
			lines.addAll(it)
		}
		key = newKey
		mode = newMode
		repeat(padding) {
			lines.add(0, ChordLyricLine(mutableListOf()))
		}
		lines.add(ChordLyricLine(mutableListOf()))
		notifyDataSetChanged()
	}

	fun moveSelection(newPosition: Int) {
		val oldSelection = selectedIndex
		val oldAfterPosition = oldSelection + 1          // 旧的被选中项后一个

		// Rows whose view type depends on the selection are refreshed. Moving from 5 to 6
		// refreshes 5, 6 and 7 as one range; a jump from 5 to 9 refreshes 5, 6 and then 9, 10.
		val isContinuousMove = (oldAfterPosition == newPosition)

		selectedIndex = newPosition

		if (isContinuousMove) {
			notifyItemRangeChanged(oldSelection, 3, PAYLOAD_SELECT_CHANGED)
		} else {
			notifyItemRangeChanged(oldSelection, 2, PAYLOAD_SELECT_CHANGED)
			notifyItemRangeChanged(newPosition, 2, PAYLOAD_SELECT_CHANGED)
		}
	}

	fun refreshSelected() {
		// Full rebind without a payload of the selected row and the row after it.
		notifyItemRangeChanged(selectedIndex, 2)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ChordHolder) {
			holder.bindLine(position)
		} else if (holder is SpacerHolder) {
			holder.bindSpacer(position)
		} else if (holder is TextHolder) {
			holder.bindText(position)
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any>
	) {
		if (payloads.isEmpty()) {
			// With no payload, super delegates to the two-argument onBindViewHolder for a full
			// bind.
			super.onBindViewHolder(holder, position, payloads)
			return
		}
		for (payload in payloads) {
			when (payload) {
				PAYLOAD_SELECT_CHANGED -> {
					if (holder is ChordHolder) {
						holder.bindLine(position)
					} else if (holder is TextHolder) {
						holder.bindText(position)
					}
				}
				is RenveVo -> {
					if (holder is ChordHolder) {
						holder.onRenveVo(position, payload)
					}
				}
				is ChordHit -> {
					if (holder is ChordHolder) {
						holder.onChordHit(position, payload)
					}
				}
			}
		}
	}

	override fun getItemCount(): Int {
		return lines.size
	}

	override fun getItemViewType(position: Int): Int {
		// The last position is tested first, so the trailing spacer wins even if selectedIndex
		// points at it. Next come the padding rows, then the selected pair, and everything else is
		// a plain text row.
		if (position == lines.size - 1) return ITEM_TYPE_ITEM
		if (position >= 0 && position < padding) return ITEM_TYPE_PADDING
		if (position == selectedIndex) return ITEM_TYPE_SELECTED
		if (position == selectedIndex + 1) return ITEM_TYPE_SELECTED_AFTER //只显示下一个可以编辑的
		return ITEM_TYPE_EMPTY
	}
}
