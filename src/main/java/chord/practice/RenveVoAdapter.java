/*
 * Shows chord cells in a RecyclerView, one per RenveVoItem, with blank items padding both ends of
 * the list. setData surrounds the chords with blank header items, counted by getHeaderCount, and
 * one trailing blank item. onCreateViewHolder turns view type -1 and view type 1 into spacer
 * holders and inflates a chord cell for any other type. Playback progress arrives through
 * updatePlayStateByTime, which marks the item whose time window holds the playing time and sends a
 * PlayStateChange payload. The payload-aware onBindViewHolder passes that payload to the cell so
 * it only recolors. The original and target keys are shared state, read at bind time to format
 * chord names and pick colors.
 */
package chord.practice;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.RenveVoItem;
import com.garlavio.doriff.R;

import app.adapter3.SpacedAdapter;
import app.chord.ChordDisplaySettings;
import app.config.SmartDeviceState;
import app.ext.ContextUtilsKt;
import app.ext.ScaleUtils;
import app.ext.ViewUtils;
import app.binding.ChordLineNoChordBeatItemBinding;
import app.binding.LayoutChordLinePlayChordItemBinding;

import chord.theory.ChordTheory;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import logging.Logger;

import ui.ItemModel;

public final class RenveVoAdapter extends SpacedAdapter {
	private final DonnerActivity activity;

	/**
	 * Both keys feed chordFormatter.formatChord and ChordTheory.chordColor. setData and updateKeys
	 * replace both keys, and setTargetKey replaces only the target.
	 */
	private String originalKey;
	private String targetKey;
	private final boolean showChordName;
	private final boolean showBeats;
	private final boolean drumEnabled;
	private final ChordDisplaySettings chordFormatter; // 和弦名称格式化器

	/**
	 * Holds the leading blanks, then the chords, then one trailing blank, so list indices equal
	 * adapter positions. getChordItems hands out this same list.
	 */
	private final List<RenveVoItem> items;
	/**
	 * Starts at -1, and bindItem clears it back to -1 whenever the selected position is bound.
	 */
	private int selectedIndex = -1;
	/**
	 * Last time passed to updatePlayStateByTime; bindTime compares each item's start and end times
	 * against it.
	 */
	private long playingTime;

	/**
	 * Payload for notifyItemChanged. Only the play state is read back, by bindPlayState.
	 */
	public static final class PlayStateChange {
		private final int index;
		private final int playState;

		public PlayStateChange(int index, int playState) {
			this.index = index;
			this.playState = playState;
		}

		public int getPlayState() {
			return playState;
		}
	}

	public RenveVoAdapter(@NonNull DonnerActivity activity, String originalKey,
							String targetKey, boolean showChordName, boolean showBeats, boolean drumEnabled) {
		super(activity, 0);
		this.activity = activity;
		this.originalKey = originalKey;
		this.targetKey = targetKey;
		this.showChordName = showChordName;
		this.showBeats = showBeats;
		this.drumEnabled = drumEnabled;
		// 初始化格式化器
		this.chordFormatter = ChordDisplaySettings.Companion.getInstance();
		items = new ArrayList<>();
	}

	/**
	 * Example: 3 chords with a header count of 2 give 6 items, with blanks at 0 and 1, chords at 2
	 * to 4, and a blank at 5. Null chords leave only the blank items. Each header blank is
	 * inserted at index 0, after the chords are added.
	 */
	public void setData(List<RenveVoItem> chords, String originalKey, String targetKey) {
		items.clear();
		if (chords != null) {
			items.addAll(chords);
		}
		this.originalKey = originalKey;
		this.targetKey = targetKey;
		int headerCount = getHeaderCount();
		for (int i = 0; i < headerCount; i++) {
			RenveVoItem renveVoItem = new RenveVoItem();
			items.add(0, renveVoItem);
		}
		RenveVoItem renveVoItem = new RenveVoItem();
		items.add(renveVoItem);
		notifyDataSetChanged();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getFullWidth() {
		// Screen width minus the chord list's start margin, truncated to an int.
		return (int) (ContextUtilsKt.getScreenWidth() - getContext().getResources().getDimension(R.dimen.chord_list_start_margin));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public ItemModel getItemModel(int position) {
		RenveVoItem renveVoItem = this.items.get(position);
		// More than three beats gives ROUND; for example, a beat of 4 gives ROUND and a beat of 3
		// gives FLOOR.
		if (renveVoItem.getBeat() > 3) {
			return ItemModel.ROUND;
		}
		return ItemModel.FLOOR;
	}

	@Override
	public void updateOffset(int offset) {
		super.updateOffset(offset);
		// The superclass is updated even for a negative offset. Only a non-negative offset clears
		// the play state of the item at the current offset, and no notify is sent for it.
		if (offset < 0) return;
		RenveVoItem renveVoItem = this.items.get(getCurrentOffset());
		renveVoItem.setPlayState(0);
	}

	public void updatePlayStateByTime(long playingTime, int playState) {
		this.playingTime = playingTime;
		int indexFromTime = -1;
		int index = 0;
		for (RenveVoItem renveVo : items) {
			// An item matches when startTime + 10 <= playingTime < endTime. With start 1000 and
			// end 2000, time 1005 is skipped, 1010 matches and 2000 is skipped. The first match
			// wins, and with no match nothing changes.
			if (playingTime >= renveVo.getEndTime() || (renveVo.getStartTime() + 10) > playingTime) {
				index++;
				continue;
			}
			indexFromTime = index;
			break;
		}
		if (indexFromTime >= 0) {
			RenveVoItem renveVoItem = items.get(indexFromTime);
			Logger.Companion.log("updatePlayStateByTime playingTime=" + playingTime + ", index=" + indexFromTime + ", item=" + renveVoItem);
			// Notifies only when the state actually differs, so repeated ticks inside one item
			// cause no rebinds. Items played earlier keep their state here; resetPlayStates clears
			// them.
			if (renveVoItem.getPlayState() != playState) {
				renveVoItem.setPlayState(playState);
				Logger.Companion.log("updatePlayStateByTime index=" + indexFromTime + ", state=" + playState);
				notifyItemChanged(indexFromTime, new PlayStateChange(indexFromTime, playState));
			}
		}
	}

	/**
	 * 重置所有条目的播放状态，并通知已变化的条目
	 */
	public void resetPlayStates() {
		// Counts positions alongside the for-each loop so each notify targets the right item. Only
		// items whose play state is above zero are reset and notified.
		int index = 0;
		for (RenveVoItem item : items) {
			if (item.getPlayState() > 0) {
				item.setPlayState(0);
				notifyItemChanged(index, new PlayStateChange(index, 0));
			}
			index++;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ChordViewHolder) {
			ChordViewHolder chordViewHolder = (ChordViewHolder) holder;
			chordViewHolder.bindItem(position);
		} else if (holder instanceof HeaderSpacerHolder) {
			HeaderSpacerHolder paddingHolder = (HeaderSpacerHolder) holder;
			paddingHolder.bind(position);
		} else if (holder instanceof FullWidthSpacerHolder) {
			FullWidthSpacerHolder fullWidthHolder = (FullWidthSpacerHolder) holder;
			fullWidthHolder.bind(position);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
		// With no payload, the superclass does the bind.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads);
			return;
		}

		// Payloads are handled in order. "select_changed" rebinds the whole cell, "time_update"
		// rederives the state from playingTime, and PlayStateChange applies the given state.
		// Spacer holders ignore all three.
		for (Object payload : payloads) {
			if (Objects.equals(payload, "select_changed")) {
				if (holder instanceof ChordViewHolder) {
					((ChordViewHolder) holder).bindItem(position);
				}
			} else if (Objects.equals(payload, "time_update")) {
				if (holder instanceof ChordViewHolder) {
					((ChordViewHolder) holder).bindPosition(position);
				}
			} else if (payload instanceof PlayStateChange) {
				if (holder instanceof ChordViewHolder) {
					ChordViewHolder chordViewHolder = (ChordViewHolder) holder;
					chordViewHolder.bindPlayState(position, (PlayStateChange) payload);
				}
			}
		}
	}

	public void setTargetKey(String targetKey) {
		// A null or empty target leaves the current key and the list untouched.
		if (TextUtils.isEmpty(targetKey)) return;
		this.targetKey = targetKey;
		notifyDataSetChanged();
	}

	/**
	 * Unlike setTargetKey, this replaces both keys with no emptiness check and always redraws
	 * everything.
	 */
	public void updateKeys(@NonNull String original, @NonNull String targetKey) {
		this.targetKey = targetKey;
		this.originalKey = original;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Both spacer holders wrap a bare View. Every other view type gets an inflated chord cell.
		if (viewType == -1) {
			View fakeView = new View(getContext());
			return new HeaderSpacerHolder(fakeView);
		} else if (viewType == 1) {
			View fakeView = new View(getContext());
			return new FullWidthSpacerHolder(fakeView);
		}
		LayoutChordLinePlayChordItemBinding chordItemBinding = LayoutChordLinePlayChordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ChordViewHolder(chordItemBinding);
	}

	@NonNull
	public List<RenveVoItem> getChordItems() {
		// Returns the live list, blanks included, so edits made through it bypass any notify.
		return items;
	}

	public ChordDisplaySettings getChordFormatter() {
		return chordFormatter;
	}

	public String getOriginalKey() {
		return originalKey;
	}

	public String getTargetKey() {
		return targetKey;
	}

	public boolean isChordNameShown() {
		return showChordName;
	}

	public boolean isDrumEnabled() {
		return drumEnabled;
	}

	public final class ChordViewHolder extends RecyclerView.ViewHolder {
		@NonNull
		private final LayoutChordLinePlayChordItemBinding binding;

		public ChordViewHolder(@NonNull LayoutChordLinePlayChordItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

			// On flow-key devices the pick text is hidden once, at creation, and bindItem never
			// sets it for them.
			if (SmartDeviceState.INSTANCE.isFlowKey()) {
				TextView pickTypeText = binding.pickTypeText;
				ViewUtils.gone(pickTypeText);
			}
		}

		/**
		 * Full bind: besides the drum, pick, beat and name views, this also resets the item's play
		 * state to 0 and stores the item in the root view's tag.
		 */
		public void bindItem(int index) {
			int fSize = 14;

			RenveVoItem item = items.get(index);
			if (index == selectedIndex) selectedIndex = -1;

			item.setPlayState(0);

			// 将条目存入根视图的 tag
			this.binding.getRoot().setTag(item);

			// 处理打击乐（鼓）标记
			if (item.getDrumMarker() >= 0) {
				ViewUtils.show(binding.drumOnLayout);
				switch (item.getDrumMarker()) {
					case 1: // A 鼓
						if (RenveVoAdapter.this.isDrumEnabled()) {
							binding.drumOnIcon.setImageResource(R.drawable.ic_midi_drum_on);
							binding.drumOnText.setText(getContext().getString(R.string.drum_on));
						} else {
							binding.drumOnIcon.setImageResource(R.drawable.ic_midi_drum_a_on);
							binding.drumOnText.setText(getContext().getString(R.string.a_drum_on));
						}
						break;
					case 2: // B 鼓
						if (RenveVoAdapter.this.isDrumEnabled()) {
							binding.drumOnIcon.setImageResource(R.drawable.ic_midi_drum_on);
							binding.drumOnText.setText(getContext().getString(R.string.drum_on));
						} else {
							binding.drumOnIcon.setImageResource(R.drawable.ic_midi_drum_b_on);
							binding.drumOnText.setText(getContext().getString(R.string.b_drum_on));
						}
						break;
					default: // 0 或其他值
						binding.drumOnIcon.setImageResource(R.drawable.ic_midi_drum_off);
						binding.drumOnText.setText(getContext().getString(R.string.drum_off));
						break;
				}
			} else {
				ViewUtils.invisible(binding.drumOnLayout);
			}

			// 处理拨片键标记
			if (item.getPickMarker() >= 0) {
				ViewUtils.show(binding.pickTypeLayout);
				ViewUtils.show(binding.pickTypeIcon);
				if (SmartDeviceState.INSTANCE.isFlowKey()) {
					if (item.getPickMarker() == 1) {
						binding.pickTypeIcon.setImageResource(R.drawable.ic_piano_pick_b);
					} else {
						binding.pickTypeIcon.setImageResource(R.drawable.ic_piano_pick_a);
					}
				} else {
					if (item.getPickMarker() == 1) {
						binding.pickTypeIcon.setImageResource(R.drawable.ic_pick_b_s);
						binding.pickTypeText.setText(getContext().getString(R.string.use_b_pick));
					} else {
						binding.pickTypeIcon.setImageResource(R.drawable.ic_pick_a_s);
						binding.pickTypeText.setText(getContext().getString(R.string.use_a_pick));
					}
				}
			} else {
				// shouldUseBeat 为 true 且和弦没有音符时，显示无和弦提示
				if (item.getShouldUseBeat() && ((item.getChord() == null || TextUtils.isEmpty(item.getChord().getNote())))) {
					ViewUtils.show(binding.pickTypeLayout);
					ViewUtils.gone(binding.pickTypeIcon);
					binding.pickTypeText.setText(getContext().getString(R.string.no_chord));
				} else {
					ViewUtils.invisible(binding.pickTypeLayout);
					ViewUtils.gone(binding.pickTypeIcon);
				}
			}

			// Beat views are only ever added, never removed. Example: with 2 children and a beat
			// of 4, two more are inflated; if the holder is later bound to a beat of 1, children 1
			// to 3 become GONE.
			if (item.getBeat() > binding.chordLayout.getChildCount()) {
				int moreCount = item.getBeat() - binding.chordLayout.getChildCount();
				for (int i = 0; i < moreCount; i++) {
					ChordLineNoChordBeatItemBinding childNotesBinging = ChordLineNoChordBeatItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
					binding.chordLayout.addView(
							childNotesBinging.getRoot(),
							new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.chord_beat_width), LinearLayout.LayoutParams.MATCH_PARENT)
					);
				}
			}

			int childCount = binding.chordLayout.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View childAt = binding.chordLayout.getChildAt(i);
				childAt.setVisibility(item.getBeat() > i ? View.VISIBLE : View.GONE);
			}

			// 如果和弦名为空，使用灰色；否则使用和弦颜色。
			int color;
			if (TextUtils.isEmpty((item.getChord() == null ? null : item.getChord().getChordName()))) {
				color = getContext().getColor(R.color.text_3);
			} else {
				color = ChordTheory.INSTANCE.chordColor(item.getChord(), getOriginalKey());
			}
			// The chord name sits only in the first beat view. If that view has no chord_text, the
			// background is still tinted below.
			TextView chordText = binding.chordLayout.getChildAt(0).findViewById(R.id.chord_text);
			if (chordText != null) {
				String displayText = null;
				// 根据设置格式化和弦名
				if (RenveVoAdapter.this.isChordNameShown()) {
					// 使用格式化器处理和弦名称
					displayText = chordFormatter.formatChord(item.getChord() == null ? null : item.getChord().getChordName(), originalKey, targetKey);
				} else {
					displayText = item.getChord() == null ? null : item.getChord().getChordName();
				}
				StringBuffer sm = new StringBuffer();
				// A ♯ or ♭ makes the root two characters long instead of one.
				boolean isContainsPitch = displayText != null && StringsKt.contains(displayText, "♯", false) || displayText != null && StringsKt.contains(displayText, "♭", false);
				// A cell under two beats with a name of three or more characters is split onto two
				// lines, and the suffix after the newline drops to 14sp. For example, "F♯m7"
				// becomes "F♯" over "m7", and "Cm7" becomes "C" over "m7".
				if (item.getBeat() < 2 && (displayText == null ? 0 : displayText.length()) >= 3) {
					if (isContainsPitch) {
						sm.append(StringsKt.take(displayText, 2));
						sm.append("\n");
						sm.append(displayText.substring(2));
					} else {
						sm.append(displayText.charAt(0));
						sm.append("\n");
						sm.append(displayText.substring(1));
					}
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sm);
					spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScaleUtils.spToPxAppContext(fSize)), sm.indexOf("\n"), sm.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					chordText.setText(spannableStringBuilder);
				} else {
					if (TextUtils.isEmpty(displayText)) {
						chordText.setText(displayText);
					} else {
						// On one line the span begins after the root, so for "Am" only "m" is set
						// to 14sp, and for "B♭7" only "7" is.
						int spanTextIndex = 1;
						if (isContainsPitch) {
							sm.append(StringsKt.take(displayText, 2));
							sm.append(displayText.substring(2));
							spanTextIndex = 2;
						} else {
							sm.append(displayText.charAt(0));
							sm.append(displayText.substring(1));
						}
						SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sm);
						spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScaleUtils.spToPxAppContext(fSize)), spanTextIndex, sm.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						chordText.setText(spannableStringBuilder);
					}
				}
				chordText.setMovementMethod(LinkMovementMethod.getInstance());
				chordText.setTextColor(color);
			}

			// The background takes the chord's color, or text_3 for an empty name, at 0.15 alpha.
			// bindTime and bindPlayState raise it to full alpha while the item plays.
			ViewStyler.applyColor(binding.bgView, color);
			binding.bgView.setAlpha(0.15f);
		}

		public void bindTime(RenveVoItem chordBar) {
			// Playing only when strictly between start and end. With start 1000 and end 2000, time
			// 1000 is idle and 1001 is playing. This differs from the +10 margin in
			// updatePlayStateByTime.
			int playStatus = playingTime > chordBar.getStartTime() && playingTime < chordBar.getEndTime() ? 1 : 0;
			boolean chordEmpty = TextUtils.isEmpty((chordBar.getChord() == null ? null : chordBar.getChord().getChordName()));
			TextView chordText = binding.chordLayout.getChildAt(0).findViewById(R.id.chord_text);
			if (chordText != null) {
				// 根据设置格式化和弦名
				if (RenveVoAdapter.this.isChordNameShown()) {
					chordText.setText(chordFormatter.formatChord(chordBar.getChord() == null ? null : chordBar.getChord().getChordName(), originalKey, targetKey));
				} else {
					chordText.setText(chordBar.getChord() == null ? null : chordBar.getChord().getChordName());
				}
				// A playing item uses text_16. An idle item with an empty name keeps whatever text
				// color it already had.
				if (playStatus == 1) {
					chordText.setTextColor(getContext().getColor(R.color.text_16));
				} else if (!chordEmpty) {
					// 使用 ChordTheory 计算颜色
					chordText.setTextColor(ChordTheory.INSTANCE.chordColor(chordBar.getChord(), getOriginalKey()));
				}
			}
			// 背景透明度根据播放状态与和弦是否为空决定
			if (playStatus == 1 && !chordEmpty) {
				binding.bgView.setAlpha(1f);
			} else {
				binding.bgView.setAlpha(0.15f);
			}
		}

		/**
		 * Writes the payload's state back into the item before restyling, so later reads of the
		 * item match what is shown.
		 */
		public void bindPlayState(int index, PlayStateChange renveVo) {
			RenveVoItem renveVoItem = items.get(index);
			renveVoItem.setPlayState(renveVo.getPlayState());
			boolean chordEmpty = TextUtils.isEmpty((renveVoItem.getChord() == null ? null : renveVoItem.getChord().getChordName()));
			// 播放中且和弦非空时背景不透明
			if (renveVo.getPlayState() == 1 && !chordEmpty) {
				binding.bgView.setAlpha(1f);
			} else {
				binding.bgView.setAlpha(0.15f);
			}
			TextView chordText = binding.chordLayout.getChildAt(0).findViewById(R.id.chord_text);
			if (chordText != null) {
				if (renveVo.getPlayState() == 1) {
					chordText.setTextColor(getContext().getColor(R.color.text_16));
				} else {
					// 非空时恢复和弦颜色
					if (!chordEmpty) {
						// 使用 ChordTheory 计算颜色
						chordText.setTextColor(ChordTheory.INSTANCE.chordColor(renveVoItem.getChord(), getOriginalKey()));
					}
				}
			}
		}

		/**
		 * Used for the "time_update" payload. It rederives the playing state from playingTime
		 * rather than from the item's stored state.
		 */
		public void bindPosition(int position) {
			RenveVoItem item = items.get(position);
			bindTime(item);
		}
	}
}
