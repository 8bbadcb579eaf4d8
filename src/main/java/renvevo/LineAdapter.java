/*
 * Shows the lyric sheet as a vertical list of lines, where each row holds a horizontal
 * RecyclerView driven by its own CharAdapter. Selection has two states: a single selectedIndex
 * line, or, while isSelecting is true, an inclusive rangeStart..rangeEnd span, and bind highlights
 * rows from whichever state is active. Char edits arrive through the notify* methods as partial
 * updates carrying a LyricToken. bindLinePayloads sends each token to the row's CharAdapter so
 * only the affected chars change. Taps reach the caller in two ways: a tap on a row's char list
 * reports the line and the selecting flag, and a tap on a char reports the line, char and index
 * through CharCallback.
 */
package renvevo;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChordLineBinding;
import app.callback.CharCallback;
import app.chord2.LyricChordDataUtils;
import app.ext.ViewUtils;
import logging.Logger;
import app.lyrics.edit.LyricToken;
import styling.ViewStyler;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineViewHolder> {
    public final Activity activity;
    public int mode;
    /**
     * The adapter reads and removes from this list directly; removeLine changes it, while other
     * changes are made by the caller and then reported through the notify methods.
     */
    public List<ChordLyricLine> lines;
    public String keyName;
    /**
     * Inclusive line range for multi-line selection, with -1 meaning no range yet; it only drives
     * highlighting while isSelecting is true.
     */
    public int rangeStart;
    public int rangeEnd;
    public String sheetTitle;

    public final CharCallback onCharClick;

    public final Function2<? super ChordLyricLine, ? super Boolean, Unit> onItemClick;

    /**
     * Index of the single selected line, or -1; updateDot and the row background both compare
     * against it.
     */
    public int selectedIndex;
    public boolean isSelecting;

    public LineAdapter(Activity activity, int mode, List<ChordLyricLine> list, String keyName, String sheetTitle, Function2<? super ChordLyricLine, ? super Boolean, Unit> whenOnItemClicked, CharCallback whenOnCharClicked) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.lines = list;
        this.keyName = keyName;
        this.sheetTitle = sheetTitle;
        this.onItemClick = whenOnItemClicked;
        this.onCharClick = whenOnCharClicked;
        this.selectedIndex = -1;
        this.rangeStart = -1;
        this.rangeEnd = -1;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getMode() {
        return this.mode;
    }

    public final List<ChordLyricLine> getLines() {
        return this.lines;
    }

    public final String getKeyName() {
        return this.keyName;
    }

    public final Pair<Integer, Integer> getRange() {
        return new Pair<>(Integer.valueOf(this.rangeStart), Integer.valueOf(this.rangeEnd));
    }

    public final String getSheetTitle() {
        return this.sheetTitle;
    }

    public final CharCallback getOnCharClick() {
        return this.onCharClick;
    }

    public final Function2<? super ChordLyricLine, ? super Boolean, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(ChordLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bindLine(LineViewHolder holder, int position) {
        holder.bind(position);
    }

    public void bindLinePayloads(LineViewHolder holder, int position, List<Object> payloads) {
        // With no payload the default RecyclerView path runs, which ends in the two-argument
        // onBindViewHolder and so a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Each LyricToken type is sent to a CharAdapter hook; other payload objects and unknown
        // types are skipped.
        for (Object payload : payloads) {
            if (payload instanceof LyricToken) {
                LyricToken token = (LyricToken) payload;
                CharAdapter charAdapter = null;
                switch (token.getType()) {
                    // Deletions and insertions can move the line across the width limit, so the
                    // line's dot is recolored after the char list is told.
                    case "char_deleted": {
                        RecyclerView.Adapter adapter = holder.getBinding().charList.getAdapter();
                        if (adapter instanceof CharAdapter) {
                            charAdapter = (CharAdapter) adapter;
                        }
                        if (charAdapter != null) {
                            charAdapter.onCharRemoved(token.getOffset());
                        }
                        holder.updateDot(position);
                        continue;
                    }
                    // char_index_changed and chord_changed break out of the switch to the shared
                    // onCharChanged call below; the structural types continue instead.
                    case "char_index_changed":
                        break;
                    case "char_insert_right": {
                        RecyclerView.Adapter adapter2 = holder.getBinding().charList.getAdapter();
                        if (adapter2 instanceof CharAdapter) {
                            charAdapter = (CharAdapter) adapter2;
                        }
                        if (charAdapter != null) {
                            charAdapter.onInsertRight(token.getOffset());
                        }
                        holder.updateDot(position);
                        continue;
                    }
                    case "chord_changed":
                        break;
                    case "char_insert_left": {
                        RecyclerView.Adapter adapter3 = holder.getBinding().charList.getAdapter();
                        if (adapter3 instanceof CharAdapter) {
                            charAdapter = (CharAdapter) adapter3;
                        }
                        if (charAdapter != null) {
                            charAdapter.onInsertLeft(token.getOffset());
                        }
                        holder.updateDot(position);
                        continue;
                    }
                    default:
                        continue;
                }
                // This single-item refresh uses the token's offset as the position in the char
                // list.
                RecyclerView.Adapter adapter4 = holder.getBinding().charList.getAdapter();
                if (adapter4 instanceof CharAdapter) {
                    charAdapter = (CharAdapter) adapter4;
                }
                if (charAdapter != null) {
                    charAdapter.onCharChanged(token.getOffset());
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position, List<Object> payloads) {
        bindLinePayloads(holder, position, payloads);
    }

    public final boolean isSelecting() {
        return this.isSelecting;
    }

    public final void setRange(Pair<Integer, Integer> pair) {
        // The refresh span is the union of the old and new ranges, so rows leaving the range lose
        // their highlight too: old 3..5 and new 2..4 give first 2, last 5, and refresh 4 rows
        // starting at 2.
        int int_first_to_refresh = this.rangeStart;
        if (pair.getFirst().intValue() <= this.rangeStart) {
            int_first_to_refresh = pair.getFirst().intValue();
        }
        int int_last_to_refresh = this.rangeEnd;
        if (pair.getSecond().intValue() > this.rangeEnd) {
            int_last_to_refresh = pair.getSecond().intValue();
        }
        this.rangeStart = pair.getFirst().intValue();
        this.rangeEnd = pair.getSecond().intValue();
        notifyItemRangeChanged(int_first_to_refresh, (int_last_to_refresh - int_first_to_refresh) + 1);
    }

    public final void selectLine(ChordLyricLine line) {
        // Lines that are not in the list are ignored.
        if (this.lines.indexOf(line) >= 0) {
            setSelectedIndex(this.lines.indexOf(line), false);
        }
    }

    public final void removeLine(ChordLyricLine line) {
        // Expects the line to be present; the index is taken before removal so that the removal
        // notice names the row the line held.
        int index = this.lines.indexOf(line);
        this.lines.remove(index);
        notifyItemRemoved(index);
    }

    public final void notifyLineInserted(int currentIndex) {
        notifyItemInserted(currentIndex + 1);
    }

    /**
     * The selection moves to the line after fromIndex, and the insert notice plus the change
     * notice let the new selection redraw.
     */
    public final void selectNextLine(int fromIndex) {
        this.selectedIndex = fromIndex + 1;
        notifyItemInserted(fromIndex);
        notifyItemChanged(this.selectedIndex);
    }

    public final void selectChar(int lineIndex, ChordLyricChar lyricChar, int charIndex) {
        // Selecting a char selects its line; when that line is already selected, setSelectedIndex
        // sends a char_index_changed payload and does not rebind the row.
        setSelectedIndex(lineIndex, false);
    }

    public final void setSelectedIndex(int selectedIndex, boolean setRefresh) {
        // When the same line is selected again without forcing, only a payload carrying the line's
        // editCharIndex goes out, so the nested char list refreshes one char and keeps its state.
        if (!setRefresh && this.selectedIndex == selectedIndex) {
            notifyItemChanged(this.selectedIndex, new LyricToken(selectedIndex, this.lines.get(selectedIndex).getEditCharIndex(), "char_index_changed"));
            return;
        }
        // Otherwise both rows are redrawn: going from 2 to 5 rebinds rows 2 and 5 so the highlight
        // and dot move, and a -1 on either side is skipped.
        int lastSelectIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        Logger.INSTANCE.log("setSelectedIndex lastSelectedIndex:" + lastSelectIndex + "------selectedIndex:" + selectedIndex);
        if (lastSelectIndex >= 0) {
            notifyItemChanged(lastSelectIndex);
        }
        if (this.selectedIndex >= 0) {
            notifyItemChanged(this.selectedIndex);
        }
    }

    /**
     * The notify* helpers below wrap an edit in a LyricToken payload so that bindLinePayloads can
     * update the line's chars in place.
     */
    public final void notifyChordChanged(int offset, int charIndex) {
        notifyItemChanged(offset, new LyricToken(offset, charIndex, "chord_changed"));
    }

    public final void notifyCharInsertLeft(int offset, int charIndex) {
        notifyItemChanged(offset, new LyricToken(offset, charIndex, "char_insert_left"));
    }

    public final void notifyCharInsertRight(int offset, int charIndex) {
        notifyItemChanged(offset, new LyricToken(offset, charIndex, "char_insert_right"));
    }

    public final void notifyCharDeleted(int offset, int charIndex) {
        notifyItemChanged(offset, new LyricToken(offset, charIndex, "char_deleted"));
    }

    public final void setSelectingRange(boolean selecting, int offset) {
        this.isSelecting = selecting;
        // On leaving range mode, the old range is redrawn, and the selected line is redrawn as
        // well so that bind goes back to single-line highlighting.
        if (!selecting) {
            notifyItemRangeChanged(this.rangeStart, (this.rangeEnd - this.rangeStart) + 1);
            int selected = this.selectedIndex;
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
        }
        // In either case the range collapses to the single line at offset, which becomes the start
        // of a new span.
        this.rangeStart = offset;
        this.rangeEnd = offset;
    }

    public final void refreshItem(int offset) {
        notifyItemChanged(offset);
    }

    public final void notifyRangeRemoved(int removeBegin, int removeCount) {
        // Counts below 1 send no notification.
        if (removeCount >= 1) {
            notifyItemRangeRemoved(removeBegin, removeCount);
        }
    }

    public final void notifyRangeInserted(int insertBegin, int insertCount) {
        if (insertCount >= 1) {
            notifyItemRangeInserted(insertBegin, insertCount);
        }
    }

    public final void notifyRangeChanged(int start, int end) {
        // The second argument is passed on as notifyItemRangeChanged's item count.
        notifyItemRangeChanged(start, end);
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        bindLine(holder, position);
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public final ChordLineBinding binding;

        public LineViewHolder(ChordLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A single tap on the row's char list reports the line at the holder's current
            // position together with whether range selection is active; returning false leaves the
            // touch for the char views.
            GestureDetector detector = new GestureDetector(LineAdapter.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int position = LineViewHolder.this.getAdapterPosition();
                    if (position >= 0) {
                        LineAdapter.this.getOnItemClick().invoke(LineAdapter.this.getLines().get(position), LineAdapter.this.isSelecting);
                    }
                    return false;
                }
            });
            // The listener only watches touches, so the nested list still scrolls and its char
            // clicks still fire.
            binding.charList.setOnTouchListener(new LineTouchListener(detector));
        }

        public final ChordLineBinding getBinding() {
            return this.binding;
        }

        public final void bind(int index) {
            LineViewHolder bind = this;
            ChordLyricLine line = LineAdapter.this.getLines().get(index);
            // In range mode, rows between rangeStart and rangeEnd inclusive are highlighted and
            // selectedIndex is ignored; outside range mode only the selected row is highlighted.
            if (LineAdapter.this.isSelecting()) {
                int rangeBegin = LineAdapter.this.rangeStart;
                if (index > LineAdapter.this.rangeEnd || rangeBegin > index) {
                    YYFrameLayout yYFrameLayout = bind.binding.bgView;
                    ViewStyler.setBackgroundColor(yYFrameLayout, LineAdapter.this.getActivity().getColor(R.color.transparent));
                } else {
                    YYFrameLayout yYFrameLayout2 = bind.binding.bgView;
                    ViewStyler.setBackgroundColor(yYFrameLayout2, LineAdapter.this.getActivity().getColor(R.color.button4));
                }
            } else if (index == LineAdapter.this.selectedIndex) {
                YYFrameLayout yYFrameLayout3 = bind.binding.bgView;
                ViewStyler.setBackgroundColor(yYFrameLayout3, LineAdapter.this.getActivity().getColor(R.color.button4));
            } else {
                YYFrameLayout yYFrameLayout4 = bind.binding.bgView;
                ViewStyler.setBackgroundColor(yYFrameLayout4, LineAdapter.this.getActivity().getColor(R.color.transparent));
            }
            updateDot(index);
            // The layout manager and CharAdapter are created once per holder and reused when the
            // holder is recycled; later binds only call setData.
            if (bind.binding.charList.getLayoutManager() == null) {
                bind.binding.charList.setLayoutManager(new LinearLayoutManager(LineAdapter.this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            }
            if (!(bind.binding.charList.getAdapter() instanceof CharAdapter)) {
                RecyclerView recyclerView = bind.binding.charList;
                Activity activity = LineAdapter.this.getActivity();
                int mode = LineAdapter.this.getMode();
                LineAdapter lineAdapter = LineAdapter.this;
                recyclerView.setAdapter(new CharAdapter(activity, mode, (lyricChar, charIndex) -> {
                    // Forward the char click together with the line currently bound to this holder
                    int position = bind.getAdapterPosition();
                    if (position >= 0 && position < lineAdapter.getLines().size()) {
                        ChordLyricLine clickedLine = lineAdapter.getLines().get(position);
                        lineAdapter.getOnCharClick().onCharClicked(clickedLine, lyricChar, charIndex, lineAdapter.isSelecting);
                    }
                    return Unit.INSTANCE;
                }));
            }
            RecyclerView.Adapter adapter = bind.binding.charList.getAdapter();
            CharAdapter charAdapter = adapter instanceof CharAdapter ? (CharAdapter) adapter : null;
            if (charAdapter != null) {
                // The nested list is told whether this row is the selected line, which sets its
                // char opacity, and gets the line's edit char index.
                charAdapter.setData(line.getList(), index == LineAdapter.this.selectedIndex, line.getEditCharIndex(), LineAdapter.this.getKeyName(), LineAdapter.this.getSheetTitle());
            }
            // The connector above the first row and the one below the last row are hidden, so the
            // chain of dots has open ends.
            if (index == 0) {
                View view = bind.binding.lineTop;
                ViewUtils.invisible(view);
            } else {
                View view2 = bind.binding.lineTop;
                ViewUtils.show(view2);
            }
            if (index == LineAdapter.this.getLines().size() - 1) {
                View view3 = bind.binding.lineBottom;
                ViewUtils.invisible(view3);
                return;
            }
            View view4 = bind.binding.lineBottom;
            ViewUtils.show(view4);
        }

        public final void updateDot(int index) {
            ChordLyricLine line = LineAdapter.this.getLines().get(index);
            // The dot uses the same order as the char colors: over the width limit it is the error
            // color at half alpha, the selected line is full opacity, and other lines are at half
            // alpha.
            if (LyricChordDataUtils.instance.countCharWidth(line.getList()) > 60) {
                this.binding.dotView.setColor(LineAdapter.this.getActivity().getColor(R.color.error));
                this.binding.dotView.setAlpha(0.5f);
            } else if (index == LineAdapter.this.selectedIndex) {
                this.binding.dotView.setColor(LineAdapter.this.getActivity().getColor(R.color.text_1));
                this.binding.dotView.setAlpha(1.0f);
            } else {
                this.binding.dotView.setColor(LineAdapter.this.getActivity().getColor(R.color.text_1));
                this.binding.dotView.setAlpha(0.5f);
            }
        }
    }
}
