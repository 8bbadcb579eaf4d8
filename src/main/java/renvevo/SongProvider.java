/*
 * Drives a RecyclerView chord editor in which each row is one lyric line and the row's charLayout
 * holds one inflated item view per char of that line. Full rebinds go through bindLine and
 * bindAllChars. Small edits instead post a LyricToken payload that bindPayloads routes to a
 * LineViewHolder method, and that method patches only the affected char views. Those methods read
 * the line and char back from the shared lines list by position and offset, so the list must
 * already hold the edit when a mark method is called. Row highlight follows selectedIndex
 * normally, and the inclusive rangeStart..rangeEnd span while selectionMode is on.
 */
package renvevo;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.ChordTheory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import app.lyrics.edit.LyricToken;

import styling.ViewStyler;

import java.util.List;

import app.binding.ChordEditLineBinding;
import app.binding.ChordLyricLineItemBinding;

import app.chord2.LyricChordDataUtils;

import kotlin.text.StringsKt;

import kotlin.Pair;

/**
 * Adapter that shows chord lyric lines, one child view per lyric character.
 */
public final class SongProvider extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * When true, bindLine highlights the inclusive rangeStart..rangeEnd span instead of the
     * selectedIndex row; the flag is also passed on to both click callbacks.
     */
    public boolean selectionMode;
    /**
     * Only the value 2 is tested: bindChar then drives the drum marker, beat count and no-chord
     * mark, and any other value applies verticalMargin to the char text instead.
     */
    public int mode;

    /**
     * Invoked on a single tap anywhere on a row, with that row's line and the current
     * selectionMode.
     */
    public final Function2 onItemClicked;
    /**
     * Invoked when a char view is clicked, with the line, the char, its index in the line and the
     * current selectionMode.
     */
    public final Function4 onCharClicked;
    /**
     * Sizes are converted from dp once in the constructor; minCharWidth is the minimum width of a
     * blank char, and verticalMargin is the top and bottom margin of char text outside mode 2.
     */
    public final int minCharWidth;
    public final int smallPadding;
    public final int verticalMargin;

    /**
     * Passed to ChordTheory.chordColor when tinting a char's chord dot.
     */
    public String key;
    public String scale;

    /**
     * -1 means no line is selected; bindLine, applyCharColor and applyLineColor compare it with
     * row positions.
     */
    public int selectedIndex;
    /**
     * Inclusive bounds of the selection-mode highlight, -1 until setSelectionMode or
     * setRangeSelection sets them.
     */
    public int rangeStart;
    public int rangeEnd;

    /**
     * Stored as passed rather than copied; removeLine mutates it, and every holder method reads
     * lines back from it by position, so it must match what the RecyclerView has been notified of.
     */
    public List lines;

    public SongProvider(Activity activity, int mode, List list, String key, String scale, Function2 whenOnItemClicked, Function4 whenOnCharClicked) {
        this.activity = activity;
        this.mode = mode;
        this.lines = list;
        this.key = key;
        this.scale = scale;
        this.onItemClicked = whenOnItemClicked;
        this.onCharClicked = whenOnCharClicked;
        this.minCharWidth = DimensionUtilsKt.dpToPx(14);
        this.smallPadding = DimensionUtilsKt.dpToPx(10);
        this.verticalMargin = DimensionUtilsKt.dpToPx(8);
        this.selectedIndex = -1;
        this.rangeStart = -1;
        this.rangeEnd = -1;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getVerticalMargin() {
        return this.verticalMargin;
    }

    public final int getMinCharWidth() {
        return this.minCharWidth;
    }

    public final int getMode() {
        return this.mode;
    }

    public final List getLines() {
        return this.lines;
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Boxes the current inclusive bounds, giving (-1, -1) before any selection has been made.
     */
    public final Pair getRangeSelection() {
        return new Pair(this.rangeStart, this.rangeEnd);
    }

    public final Function4 getOnCharClicked() {
        return this.onCharClicked;
    }

    public final Function2 getOnItemClicked() {
        return this.onItemClicked;
    }

    /**
     * Refreshes the union of the old and new spans so rows leaving and rows entering the highlight
     * are both rebound. Example: old 2..4 and new 3..7 give min 2 and max 7, so 6 rows starting at
     * row 2 are notified.
     */
    public final void setRangeSelection(Pair pair) {
        int min = ((Number) pair.getFirst()).intValue() <= this.rangeStart ? ((Number) pair.getFirst()).intValue() : this.rangeStart;
        int max = ((Number) pair.getSecond()).intValue() > this.rangeEnd ? ((Number) pair.getSecond()).intValue() : this.rangeEnd;
        this.rangeStart = ((Number) pair.getFirst()).intValue();
        this.rangeEnd = ((Number) pair.getSecond()).intValue();
        notifyItemRangeChanged(min, max - min + 1);
    }

    public final void setSelectionMode(boolean enabled, int index) {
        this.selectionMode = enabled;
        // On leaving selection mode, the old range and the single selected line are both
        // refreshed, so the highlight returns to selectedIndex. In both cases the range collapses
        // to the one index.
        if (!enabled) {
            notifyItemRangeChanged(this.rangeStart, this.rangeEnd - this.rangeStart + 1);
            int selected = this.selectedIndex;
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
        }
        this.rangeStart = index;
        this.rangeEnd = index;
    }

    /**
     * Selects the line without force, so a char tap inside the already selected line only rebinds
     * its edit char through the payload path in setSelectedIndex.
     */
    public final void onCharSelected(final int lineIndex, final ChordLyricChar chordLyricChar, final int charIndex) {
        setSelectedIndex(lineIndex, false);
    }

    /**
     * When force is false and the index is unchanged, a char_index_changed token with the line's
     * editCharIndex makes bindPayloads rebind that single char view. Otherwise the old and new
     * rows are both fully rebound, skipping -1. Example: selectedIndex 2 and a call with 5 notify
     * row 2 and then row 5.
     */
    public final void setSelectedIndex(int selectedIndex, boolean force) {
        if (!force && this.selectedIndex == selectedIndex) {
            final List<ChordLyricLine> lines = this.lines;
            final String s = "char_index_changed";
            final int selectedIndex2 = this.selectedIndex;
            notifyItemChanged(selectedIndex2, new LyricToken(selectedIndex, lines.get(selectedIndex).getEditCharIndex(), s));
        }
        else {
            final int selectedIndex3 = this.selectedIndex;
            this.selectedIndex = selectedIndex;
            logging.Logger.log("setSelectedIndex lastSelectedIndex:" + selectedIndex3 + "------selectedIndex:" + selectedIndex);
            if (selectedIndex3 >= 0) {
                notifyItemChanged(selectedIndex3);
            }
            if (this.selectedIndex >= 0) {
                notifyItemChanged(this.selectedIndex);
            }
        }
    }

    /**
     * Each mark method posts one LyricToken payload for a single row; the line's char list must
     * already contain the edit, because the holder reads the char back at the offset.
     */
    public final void markCharInsertRight(int lineIndex, int offset) {
        notifyItemChanged(lineIndex, new LyricToken(lineIndex, offset, "char_insert_right"));
    }

    public final void markCharInsertLeft(int lineIndex, int offset) {
        notifyItemChanged(lineIndex, new LyricToken(lineIndex, offset, "char_insert_left"));
    }

    public final void markChordChanged(int lineIndex, int offset) {
        notifyItemChanged(lineIndex, new LyricToken(lineIndex, offset, "chord_changed"));
    }

    public final void markCharDeleted(int lineIndex, int offset) {
        notifyItemChanged(lineIndex, new LyricToken(lineIndex, offset, "char_deleted"));
    }

    public final void refreshRange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public final void notifyRemovedAfter(int position) {
        notifyItemInserted(position + 1);
    }

    /**
     * Counts below 1 return without notifying anything.
     */
    public final void insertRange(int positionStart, int itemCount) {
        if (itemCount < 1) {
            return;
        }
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void removeRange(int positionStart, int itemCount) {
        if (itemCount < 1) {
            return;
        }
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * The line is removed from the list before notifyItemRemoved, so getItemCount already agrees
     * with the change being reported.
     */
    public final void removeLine(ChordLyricLine chordLyricLine) {
        int index = this.lines.indexOf(chordLyricLine);
        this.lines.remove(index);
        notifyItemRemoved(index);
    }

    public final void onLineDeleted(int position) {
        this.selectedIndex = position + 1;
        notifyItemInserted(position);
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * Full rebind path, reached directly or from bindPayloads when no payload was posted.
     */
    public void bindLine(LineViewHolder lineViewHolder, int position) {
        lineViewHolder.bindLine(position);
    }

    /**
     * An empty payload list falls back to RecyclerView's default, which calls the two-argument
     * onBindViewHolder and so bindLine. Otherwise each LyricToken is dispatched on its type in
     * list order, which matters when RecyclerView merges several updates for one row. Other
     * payload objects and unknown types are skipped.
     */
    public void bindPayloads(LineViewHolder lineViewHolder, int pos, List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(lineViewHolder, pos, payloads);
        }
        else {
            for (Object o : payloads) {
                if (!(o instanceof LyricToken)) {
                    continue;
                }
                final LyricToken lyricToken = (LyricToken)o;
                if ("char_deleted".equals(lyricToken.getType())) {
                    lineViewHolder.onCharDeleted(pos, lyricToken.getOffset());
                }
                else if (!"char_insert_right".equals(lyricToken.getType())) {
                    if ("char_insert_left".equals(lyricToken.getType())) {
                        lineViewHolder.onCharInsertLeft(pos, lyricToken.getOffset());
                    }
                    else if (!"chord_changed".equals(lyricToken.getType()) && !"char_index_changed".equals(lyricToken.getType())) {
                        continue;
                    }
                    else {
                        // chord_changed and char_index_changed both rebind only the char view at
                        // the token's offset, from the char currently at that offset in the line.
                        final ChordLyricLine chordLyricLine = (ChordLyricLine)this.lines.get(pos);
                        final ChordLyricChar chordLyricChar = chordLyricLine.getList().get(lyricToken.getOffset());
                        final View child = lineViewHolder.getBinding().charLayout.getChildAt(lyricToken.getOffset());
                        lineViewHolder.bindChar(chordLyricChar, child, lyricToken.getOffset(), chordLyricLine);
                    }
                }
                else {
                    lineViewHolder.onCharInsertRight(pos, lyricToken.getOffset());
                }
            }
        }
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout and view type; char views are added later, on demand, by
        // bindAllChars and the insert handlers.
        final ChordEditLineBinding inflate = ChordEditLineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LineViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindLine((LineViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        this.bindPayloads((LineViewHolder) viewHolder, position, payloads);
    }

    /**
     * Keeps a row's char views aligned by index with its line's char list; views left over from
     * longer lines are kept but hidden after the live ones.
     */
    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public final ChordEditLineBinding binding;

        public LineViewHolder(ChordEditLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Turns single taps on the row's scroll view into line clicks, because that view sits
            // over the row and receives its touches.
            final GestureDetector detector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // A negative adapter position means the holder is not bound to a current row,
                    // for example during removal, so such taps are ignored.
                    final int m = LineViewHolder.this.getAdapterPosition();
                    if (m >= 0) {
                        getOnItemClicked().invoke(getLines().get(m), selectionMode);
                    }
                    return false;
                }
            });

            // Taps on the scrolling char row still select the whole line
            binding.scrollView.setOnTouchListener((view, motionEvent) -> {
                // Returning false leaves every event to the scroll view, so horizontal scrolling
                // keeps working while taps are still detected.
                detector.onTouchEvent(motionEvent);
                return false;
            });
        }

        /**
         * The clicked view's index in charLayout is used as the char index; this holds because
         * hidden spare views only ever sit after the live ones. The position check skips clicks on
         * detached or out-of-range rows, and the click is tracked in every case.
         */
        public static void onCharViewClick(LineViewHolder lineViewHolder, SongProvider songProvider, View view) {
            final int m = lineViewHolder.getBindingAdapterPosition();
            if (m >= 0 && m < songProvider.getLines().size()) {
                final ChordLyricLine chordLyricLine = (ChordLyricLine) songProvider.getLines().get(m);
                final int indexOfChild = lineViewHolder.binding.charLayout.indexOfChild(view);
                songProvider.getOnCharClicked().invoke(chordLyricLine, chordLyricLine.getList().get(indexOfChild), indexOfChild, songProvider.selectionMode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * A negative position appends the view, and any other value inserts it at that index and
         * shifts later children right by one. Each new char view gets its own click listener.
         */
        public final ChordLyricLineItemBinding addCharView(int position) {
            final ChordLyricLineItemBinding inflate = ChordLyricLineItemBinding.inflate(LayoutInflater.from(activity), null, false);
            if (position >= 0) {
                binding.charLayout.addView(inflate.getRoot(), position);
            }
            else {
                binding.charLayout.addView(inflate.getRoot());
            }
            inflate.getRoot().setOnClickListener(view -> LineViewHolder.onCharViewClick(LineViewHolder.this, SongProvider.this, view));
            return inflate;
        }

        /**
         * Only grows charLayout. Example: a line with 5 chars and 3 existing views gets 2
         * appended, while a line with 5 chars and 8 views gets none removed and bindAllChars hides
         * the extra 3.
         */
        public final void ensureCharViews(ChordLyricLine item) {
            final int missingCount = item.getList().size() - binding.charLayout.getChildCount();
            if (missingCount > 0) {
                for (int i = 0; i < missingCount; ++i) {
                    this.addCharView(-1);
                }
            }
        }

        /**
         * The deleted char's view is moved to the end and hidden rather than removed, so later
         * children shift down one, stay aligned with the list and the view is kept for reuse.
         * Example: views a,b,c with b deleted become a,c,b with b gone. When countCharWidth of the
         * updated list is exactly 60, the whole line is rebound instead, so every char's colour,
         * which applyCharColor ties to that count exceeding 60, is recomputed.
         */
        public final void onCharDeleted(int lineIndex, int position) {
            final ChordLyricLine chordLyricLine = (ChordLyricLine) getLines().get(lineIndex);
            final List<ChordLyricChar> list = chordLyricLine.getList();
            if (LyricChordDataUtils.instance.countCharWidth(list) == 60) {
                this.bindAllChars(chordLyricLine);
            }
            else {
                View child = binding.charLayout.getChildAt(position);
                binding.charLayout.removeView(child);
                binding.charLayout.addView(child);
                ViewUtils.gone(child);
            }
            this.applyLineColor(lineIndex);
        }

        /**
         * A count of exactly 61 takes the full rebind path for the same colour reason; otherwise a
         * new view is inserted at offset for the new char.
         */
        public final void onCharInsertLeft(int lineIndex, int offset) {
            final ChordLyricLine chordLyricLine = (ChordLyricLine) getLines().get(lineIndex);
            // The edit cursor moves right by one so it stays on the char that was at offset and
            // now sits at offset + 1.
            chordLyricLine.setEditCharIndex(offset + 1);
            final List<ChordLyricChar> list = chordLyricLine.getList();
            if (LyricChordDataUtils.instance.countCharWidth(list) == 61) {
                this.bindAllChars(chordLyricLine);
            }
            else {
                this.addCharView(offset);
                final ChordLyricChar chordLyricChar = chordLyricLine.getList().get(offset);
                View child = binding.charLayout.getChildAt(offset);
                this.bindChar(chordLyricChar, child, offset, chordLyricLine);
                // The char pushed from offset to offset + 1 is rebound too, because bindChar's left
                // padding depends on the index (0 only at index 0) and its view is now in a new
                // slot.
                final ChordLyricChar chordLyricChar2 = chordLyricLine.getList().get(offset + 1);
                child = binding.charLayout.getChildAt(offset + 1);
                this.bindChar(chordLyricChar2, child, offset + 1, chordLyricLine);
            }
            this.applyLineColor(lineIndex);
        }

        /**
         * The new char sits at offset + 1 and only its new view is bound; chars further right
         * shift one slot, but their padding stays the same because none of them can be at index 0.
         */
        public final void onCharInsertRight(int lineIndex, int offset) {
            final ChordLyricLine chordLyricLine = (ChordLyricLine) getLines().get(lineIndex);
            final List<ChordLyricChar> list = chordLyricLine.getList();
            if (LyricChordDataUtils.instance.countCharWidth(list) == 61) {
                this.bindAllChars(chordLyricLine);
            }
            else {
                final int insertedIndex = offset + 1;
                this.addCharView(insertedIndex);
                final ChordLyricChar chordLyricChar = chordLyricLine.getList().get(insertedIndex);
                View child = binding.charLayout.getChildAt(insertedIndex);
                this.bindChar(chordLyricChar, child, insertedIndex, chordLyricLine);
            }
            this.applyLineColor(lineIndex);
        }

        public final ChordEditLineBinding getBinding() {
            return this.binding;
        }

        /**
         * Most properties are set on both branches of each test, so a reused view does not keep
         * the look of the char it showed before.
         */
        public final void bindChar(final ChordLyricChar chordLyricChar, final View view, final int charIndex, final ChordLyricLine chordLyricLine) {
            final ChordLyricLineItemBinding bind = ChordLyricLineItemBinding.bind(view);
            // Reused views may have been hidden by a deletion or by bindAllChars, so each bound
            // char is made visible again.
            if (bind.getRoot().getVisibility() != View.VISIBLE) {
                final ConstraintLayout root = bind.getRoot();
                ViewUtils.show(root);
            }
            final Character character = chordLyricChar.getChar();
            bind.charText.setText((CharSequence)(character != null ? character.toString() : null));
            this.applyCharColor(charIndex, chordLyricLine, bind);
            final Character char1 = chordLyricChar.getChar();
            // Blank chars, meaning null or only whitespace after trimming, get a filled
            // background, the minimum width and 2 dp side padding, with no left padding at index 0
            // so the row starts flush. Visible chars get no padding and no minimum width.
            CharSequence c = (char1 != null) ? StringsKt.trim(char1.toString()).toString() : null;
            if (TextUtils.isEmpty(c)) {
                bind.charText.setYYBackgroundNormalColor(activity.getColor(R.color.button5));
                bind.charText.setMinWidth(minCharWidth);
                bind.getRoot().setPadding((charIndex == 0) ? 0 : DimensionUtilsKt.dpToPx(2), 0, DimensionUtilsKt.dpToPx(2), 0);
            }
            else {
                bind.charText.setYYBackgroundNormalColor(activity.getColor(R.color.transparent));
                bind.getRoot().setPadding(0, 0, 0, 0);
                bind.charText.setMinWidth(0);
            }
            final ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
            // The chord dot is shown only when the char has a chord with a non-empty note, and it
            // is tinted by ChordTheory from that chord and the current key.
            c = ((chord != null) ? chord.getNote() : null);
            if (TextUtils.isEmpty(c)) {
                final View selectedPitch = bind.selectedPitch;
                ViewUtils.gone(selectedPitch);
            }
            else {
                bind.selectedPitch.setBackgroundTintList(ColorStateList.valueOf(ChordTheory.INSTANCE.chordColor(chordLyricChar.getChord(), key)));
                final View selectedPitch = bind.selectedPitch;
                ViewUtils.show(selectedPitch);
            }

            // In mode 2 the drum marker follows the char's flag, and the beat count shows getBeat;
            // a beat on a char without a chord note also shows the no-chord mark.
            if (mode == 2) {
                if (chordLyricChar.isEnableDrumMarker()) {
                    final CircleDotView drumMakerMark = bind.drumMakerMark;
                    ViewUtils.show(drumMakerMark);
                }
                else {
                    final CircleDotView drumMakerMark2 = bind.drumMakerMark;
                    ViewUtils.gone(drumMakerMark2);
                }
                if (chordLyricChar.isEnableBeatCount()) {
                    final TextView beatCount = bind.beatCount;
                    ViewUtils.show(beatCount);
                    bind.beatCount.setText(String.valueOf(chordLyricChar.getBeat()));
                    final ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
                    if (TextUtils.isEmpty((chord2 != null) ? chord2.getNote() : null)) {
                        final View noChordMark = bind.noChordMark;
                        ViewUtils.show(noChordMark);
                    }
                    else {
                        final View noChordMark2 = bind.noChordMark;
                        ViewUtils.gone(noChordMark2);
                    }
                }
                else {
                    final TextView beatCount2 = bind.beatCount;
                    ViewUtils.gone(beatCount2);
                    final View noChordMark3 = bind.noChordMark;
                    ViewUtils.gone(noChordMark3);
                }
            }
            else {
                // Outside mode 2 the char text gets verticalMargin above and below; the layout
                // params are reassigned only when the top margin differs, so a normal bind does
                // not request a new layout.
                final ViewGroup.LayoutParams layoutParams = bind.charText.getLayoutParams();
                final ConstraintLayout.LayoutParams constraintParams = (layoutParams instanceof ConstraintLayout.LayoutParams) ? ((ConstraintLayout.LayoutParams)layoutParams) : null;
                if (constraintParams != null) {
                    if (constraintParams.topMargin != verticalMargin) {
                        constraintParams.topMargin = verticalMargin;
                        constraintParams.bottomMargin = verticalMargin;
                        bind.charText.setLayoutParams((ViewGroup.LayoutParams)constraintParams);
                    }
                }
            }
        }

        /**
         * In selection mode a row is highlighted when it lies inside the inclusive range, so range
         * 2..4 highlights rows 2, 3 and 4. Outside selection mode only the selectedIndex row is
         * highlighted.
         */
        public final void bindLine(int position) {
            final ChordLyricLine chordLyricLine = (ChordLyricLine) getLines().get(position);
            if (selectionMode) {
                final int rangeStart = SongProvider.this.rangeStart;
                if (position <= rangeEnd && rangeStart <= position) {
                    final YYFrameLayout bgView = binding.bgView;
                    ViewStyler.setBackgroundColor(bgView, activity.getColor(R.color.button4));
                }
                else {
                    final YYFrameLayout bgView2 = binding.bgView;
                    ViewStyler.setBackgroundColor(bgView2, activity.getColor(R.color.transparent));
                }
            }
            else if (position == selectedIndex) {
                final YYFrameLayout bgView3 = binding.bgView;
                ViewStyler.setBackgroundColor(bgView3, activity.getColor(R.color.button4));
            }
            else {
                final YYFrameLayout bgView4 = binding.bgView;
                ViewStyler.setBackgroundColor(bgView4, activity.getColor(R.color.transparent));
            }

            this.applyLineColor(position);
            this.bindAllChars(chordLyricLine);
            // The connector above the first row and the one below the last row are made invisible
            // rather than gone, so each row keeps their space and the same layout.
            if (position == 0) {
                final View lineTop = binding.lineTop;
                ViewUtils.invisible(lineTop);
            }
            else {
                final View lineTop2 = binding.lineTop;
                ViewUtils.show(lineTop2);
            }
            if (position == getLines().size() - 1) {
                final View lineBottom = binding.lineBottom;
                ViewUtils.invisible(lineBottom);
            }
            else {
                final View lineBottom2 = binding.lineBottom;
                ViewUtils.show(lineBottom2);
            }
        }

        /**
         * Checks are applied in order: a line whose width count exceeds 60 shows theme-coloured
         * text at half alpha whatever the selection, the selected row shows full alpha, and every
         * other row shows half alpha.
         */
        public final void applyCharColor(final int charIndex, final ChordLyricLine chordLyricLine, final ChordLyricLineItemBinding chordLyricLineItemBinding) {
            if (LyricChordDataUtils.instance.countCharWidth(chordLyricLine.getList()) > 60) {
                chordLyricLineItemBinding.charText.setTextColor(activity.getColor(R.color.theme1));
                chordLyricLineItemBinding.charText.setAlpha(0.5f);
            }
            else if (this.getAdapterPosition() == selectedIndex) {
                chordLyricLineItemBinding.charText.setTextColor(activity.getColor(R.color.text_1));
                chordLyricLineItemBinding.charText.setAlpha(1.0f);
            }
            else {
                chordLyricLineItemBinding.charText.setTextColor(activity.getColor(R.color.text_1));
                chordLyricLineItemBinding.charText.setAlpha(0.5f);
            }
        }

        /**
         * Uses the same order for the row's dot: the error colour when the width count exceeds 60,
         * full alpha for the selected row, and half alpha otherwise.
         */
        public final void applyLineColor(final int position) {
            final ChordLyricLine chordLyricLine = (ChordLyricLine) getLines().get(position);
            if (LyricChordDataUtils.instance.countCharWidth(chordLyricLine.getList()) > 60) {
                binding.dotView.setColor(activity.getColor(R.color.error));
                binding.dotView.setAlpha(0.5f);
            }
            else if (position == selectedIndex) {
                binding.dotView.setColor(activity.getColor(R.color.text_1));
                binding.dotView.setAlpha(1.0f);
            }
            else {
                binding.dotView.setColor(activity.getColor(R.color.text_1));
                binding.dotView.setAlpha(0.5f);
            }
        }

        /**
         * Shows the first size children and hides the rest, then binds each char to the child at
         * the same index. Example: 4 chars in 6 views show children 0 to 3 and hide 4 and 5.
         */
        public final void bindAllChars(ChordLyricLine chordLyricLine) {
            this.ensureCharViews(chordLyricLine);
            final int childCount = binding.charLayout.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                if (chordLyricLine.getList().size() > i) {
                    View child = binding.charLayout.getChildAt(i);
                    ViewUtils.show(child);
                }
                else {
                    final View child2 = binding.charLayout.getChildAt(i);
                    ViewUtils.gone(child2);
                }
            }
            final int size = chordLyricLine.getList().size();
            for (int j = 0; j < size; ++j) {
                final ChordLyricChar clc = chordLyricLine.getList().get(j);
                final View child3 = binding.charLayout.getChildAt(j);
                this.bindChar(clc, child3, j, chordLyricLine);
            }
        }
    }
}
