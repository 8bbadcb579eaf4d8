/*
 * Shows one lyric line as a horizontal row of characters, and is hosted inside each row of
 * LineAdapter. setData swaps in the line's chars, the line's selection state, the key and the
 * title, then redraws everything. The insert and remove hooks, driven by LineAdapter payloads,
 * send item-level notifications. They fall back to a full refresh when the line's total width
 * crosses the limit that updateTextColor checks. Each bind draws the char and its chord dot, then
 * either the drum and beat markers (mode 2) or the text margins.
 */
package renvevo;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChordLyricLineItemBinding;
import app.chord2.LyricChordDataUtils;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import logging.Logger;
import chord.theory.ChordTheory;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.List;

public final class CharAdapter extends RecyclerView.Adapter<CharAdapter.CharViewHolder> {
    public final Activity activity;
    /**
     * Null until setData is first called; while null, getItemCount returns 0 and the insert and
     * remove hooks return without notifying.
     */
    public List<ChordLyricChar> chars;
    /**
     * Starts as "C" and is replaced by setData; bind passes it to ChordTheory.chordColor so the
     * chord dot's tint depends on the current key.
     */
    public String keyName;

    public final Function2<? super ChordLyricChar, ? super Integer, Unit> onItemClick; // 点击回调

    public final Function2<? super ChordLyricChar, ? super Integer, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    /**
     * Mode 2 shows the drum marker, beat count and no-chord views in bind; every other mode skips
     * them and sets the text's top and bottom margins instead.
     */
    public int mode;
    /**
     * Set by setData from the parent; updateTextColor uses it to decide whether the whole row is
     * drawn at full or half opacity.
     */
    public boolean lineSelected;
    /**
     * -1 until setData supplies the line's edit index; onInsertLeft moves it one step right.
     */
    public int selectedIndex = -1;

    /**
     * Pixel sizes are converted from dp once here, so each bind reuses the same values.
     */
    public final int charMinWidth;

    public final int spacing;
    public final int charMargin;

    public final int getCharMargin() {
        return this.charMargin;
    }

    public final int getCharMinWidth() {
        return this.charMinWidth;
    }

    public String sheetTitle;

    public CharAdapter(Activity activity, int mode, Function2<? super ChordLyricChar, ? super Integer, Unit> whenOnItemClicked) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.onItemClick = whenOnItemClicked;
        this.charMinWidth = DimensionUtilsKt.dpToPx(14);
        this.spacing = DimensionUtilsKt.dpToPx(10);
        this.charMargin = DimensionUtilsKt.dpToPx(8);
        this.keyName = "C";
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getMode() {
        return this.mode;
    }

    public final List<ChordLyricChar> getChars() {
        return this.chars;
    }

    public final String getKeyName() {
        return this.keyName;
    }

    /**
     * Every field here can change how every char looks, so a full notifyDataSetChanged follows
     * instead of item updates.
     */
    public final void setData(List<ChordLyricChar> chars, boolean isLineSelected, int selectedIndex, String keyName, String title) {
        this.chars = chars;
        this.lineSelected = isLineSelected;
        Logger.INSTANCE.log("isLineSelected:" + isLineSelected);
        this.selectedIndex = selectedIndex;
        this.keyName = keyName;
        this.sheetTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<ChordLyricChar> list = this.chars;
        return list != null ? list.size() : 0;
    }

    @Override
    public CharViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CharViewHolder(ChordLyricLineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CharViewHolder holder, int position) {
        holder.bind(position);
    }

    public void bindPayloads(CharViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(CharViewHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    /**
     * Rebinds one char, for example after its chord changed, without touching its neighbours.
     */
    public final void onCharChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * 从尾部插入字符，如果 lyric 达到最大字符数
     */
    public final void onInsertRight(int insertIndex) {
        List<ChordLyricChar> list = this.chars;
        if (list == null) {
            return;
        }
        // updateTextColor dims every char once the line width is above 60, so reaching exactly 61
        // after an insert means the line just crossed that limit and every item needs a redraw;
        // below it only the new item is inserted.
        if (LyricChordDataUtils.instance.countCharWidth(list) == 61) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(insertIndex + 1);
        }
    }

    /**
     * 从头部插入字符，如果 lyric 达到最大字符数
     */
    public final void onInsertLeft(int insertIndex) {
        // A char added at the head pushes the selected char one place right, so the index moves
        // before the null check and before any notification.
        this.selectedIndex++;
        List<ChordLyricChar> list = this.chars;
        if (list == null) {
            return;
        }
        if (LyricChordDataUtils.instance.countCharWidth(list) == 61) {
            notifyDataSetChanged();
        } else {
            // The selected char is redrawn at its shifted position, and then the insertion is
            // reported at insertIndex.
            notifyItemChanged(this.selectedIndex);
            notifyItemInserted(insertIndex);
        }
    }

    public final void onCharRemoved(int removeIndex) {
        List<ChordLyricChar> list = this.chars;
        if (list == null) {
            return;
        }
        // A width of exactly 60 after a removal means the line just dropped back under the limit,
        // so all items lose their dimmed color and need a full refresh.
        if (LyricChordDataUtils.instance.countCharWidth(list) == 60) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(removeIndex);
        }
    }

    public final class CharViewHolder extends RecyclerView.ViewHolder {
        public final ChordLyricLineItemBinding binding;

        public CharViewHolder(ChordLyricLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View root = binding.getRoot();
            root.setOnClickListener(view -> {
                // The position can be -1 or stale while a layout is pending, so the index is
                // checked against the list before the click callback gets the char and index.
                int index = getAdapterPosition();
                if (index >= 0 && index < CharAdapter.this.getChars().size()) {
                    CharAdapter.this.getOnItemClick().invoke(CharAdapter.this.getChars().get(index), Integer.valueOf(index));
                }
                // The analytics hook runs on every tap, including taps that the bounds check
                // ignored.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public final void bind(int index) {
            String trimmed;
            List<ChordLyricChar> chars = CharAdapter.this.getChars();
            ChordLyricChar clc = chars.get(index);
            TextView textView = this.binding.charText;
            Character c2 = clc.getChar();
            textView.setText(c2 != null ? c2.toString() : null);
            // Color and opacity depend on the whole line's width and selection state, not on this
            // char alone.
            updateTextColor(index);
            Character ch = clc.getChar();
            String content = ch != null ? ch.toString() : null;
            if (content != null) {
                trimmed = StringsKt.trim(content).toString();
            } else {
                trimmed = null;
            }
            // A null or whitespace-only char is a blank slot, so it gets a visible background and
            // a minimum width so that it can still be seen and tapped.
            if (TextUtils.isEmpty(trimmed)) {
                this.binding.charText.setYYBackgroundNormalColor(CharAdapter.this.getActivity().getColor(R.color.button5));
                this.binding.charText.setMinWidth(CharAdapter.this.getCharMinWidth());
                ConstraintLayout root = this.binding.getRoot();
                // The first slot has no left padding, so a blank at index 0 gets padding (0, 0,
                // 2dp, 0) and a blank at index 3 gets (2dp, 0, 2dp, 0).
                root.setPadding(index == 0 ? 0 : DimensionUtilsKt.dpToPx(2), 0, DimensionUtilsKt.dpToPx(2), 0);
            } else {
                this.binding.charText.setYYBackgroundNormalColor(CharAdapter.this.getActivity().getColor(R.color.transparent));
                ConstraintLayout root2 = this.binding.getRoot();
                // Padding and min width are reset because holders are recycled and may still carry
                // the blank-slot values.
                root2.setPadding(0, 0, 0, 0);
                this.binding.charText.setMinWidth(0);
            }
            ChordLyricChar.SheetChord chord = clc.getChord();
            // The chord dot shows only when the char's chord has a non-empty note, and its tint
            // comes from that chord in the current key.
            if (TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                View view = this.binding.selectedPitch;
                ViewUtils.gone(view);
            } else {
                this.binding.selectedPitch.setBackgroundTintList(ColorStateList.valueOf(ChordTheory.INSTANCE.chordColor(clc.getChord(), CharAdapter.this.getKeyName())));
                View view2 = this.binding.selectedPitch;
                ViewUtils.show(view2);
            }
            if (CharAdapter.this.getMode() == 2) {
                // The drum marker follows the char's own flag and is hidden otherwise, so recycled
                // holders don't keep an old marker.
                if (clc.isEnableDrumMarker()) {
                    CircleDotView circleDotView = this.binding.drumMakerMark;
                    ViewUtils.show(circleDotView);
                } else {
                    CircleDotView circleDotView2 = this.binding.drumMakerMark;
                    ViewUtils.gone(circleDotView2);
                }
                if (clc.isEnableBeatCount()) {
                    TextView textView2 = this.binding.beatCount;
                    ViewUtils.show(textView2);
                    this.binding.beatCount.setText(String.valueOf(clc.getBeat()));
                    ChordLyricChar.SheetChord chord2 = clc.getChord();
                    // With beat counting on, the no-chord mark shows only when this char has no
                    // chord note; the early returns skip the margin code used outside mode 2.
                    if (TextUtils.isEmpty(chord2 != null ? chord2.getNote() : null)) {
                        View view3 = this.binding.noChordMark;
                        ViewUtils.show(view3);
                        return;
                    }
                    View view4 = this.binding.noChordMark;
                    ViewUtils.gone(view4);
                    return;
                }
                // Beat counting off hides both the count and the no-chord mark.
                TextView textView3 = this.binding.beatCount;
                ViewUtils.gone(textView3);
                View view5 = this.binding.noChordMark;
                ViewUtils.gone(view5);
                return;
            }
            ViewGroup.LayoutParams lp = this.binding.charText.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams = lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
            if (layoutParams != null) {
                CharAdapter charAdapter = CharAdapter.this;
                // The layout params are written back only when the margin differs, so repeated
                // binds don't request a new layout.
                if (layoutParams.topMargin != charAdapter.getCharMargin()) {
                    layoutParams.topMargin = charAdapter.getCharMargin();
                    layoutParams.bottomMargin = charAdapter.getCharMargin();
                    this.binding.charText.setLayoutParams(layoutParams);
                }
            }
        }

        public final void updateTextColor(int index) {
            // There are three looks: over the width limit the text gets the theme color at half
            // alpha; a selected line is fully opaque; any other line has its whole row at half
            // alpha.
            if (LyricChordDataUtils.instance.countCharWidth(CharAdapter.this.getChars()) > 60) {
                this.binding.charText.setTextColor(CharAdapter.this.getActivity().getColor(R.color.theme1));
                this.binding.charText.setAlpha(0.5f);
                this.binding.getRoot().setAlpha(1.0f);
            } else if (CharAdapter.this.lineSelected) {
                this.binding.charText.setTextColor(CharAdapter.this.getActivity().getColor(R.color.text_1));
                this.binding.charText.setAlpha(1.0f);
                this.binding.getRoot().setAlpha(1.0f);
            } else {
                this.binding.charText.setTextColor(CharAdapter.this.getActivity().getColor(R.color.text_1));
                this.binding.charText.setAlpha(1.0f);
                this.binding.getRoot().setAlpha(0.5f);
            }
        }
    }
}
