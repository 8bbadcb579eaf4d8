/*
 * Dialog that shows six notes as icons in a three-column grid, reusing the beat dialog's layout
 * binding. NoteAdapter highlights the note whose id matches the one stored in MetronomePrefs. A
 * tap stores the new id, moves the highlight, tells the NoteSelectListener and reports the click
 * to analytics. show fixes the window width and makes the window background transparent.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogSelectBeatBinding;
import app.binding.SelectNoteDialogItemBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import app.metronome2.MetronomePrefs;
import app.note.Note;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * 音符选择对话框
 */
public final class NoteSelectDialog extends Dialog {

    /**
     * Inflated from the beat dialog layout; only its list RecyclerView is used here.
     */
    public final DialogSelectBeatBinding binding;

    public static final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
        public final List<Note> notes;
        public final NoteSelectListener listener;
        /**
         * Index of the highlighted note. It is 0 unless a stored id matches a later entry.
         */
        public int selectedIndex = 0;

        public static final class NoteViewHolder extends RecyclerView.ViewHolder {
            public final SelectNoteDialogItemBinding binding;
            public final ImageView icon;

            public NoteViewHolder(@NonNull SelectNoteDialogItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.icon = binding.icon;
            }

            public final SelectNoteDialogItemBinding getBinding() {
                return binding;
            }

            public final ImageView getIcon() {
                return icon;
            }
        }

        public NoteAdapter(List<Note> notes, NoteSelectListener listener) {
            this.notes = notes;
            this.listener = listener;
            
            // 设置默认选中项
            Pair<Integer, Note> selected = null;
            // Objects.equals compares ids null-safely, so a null stored id matches only a note
            // whose id is also null. Example: a stored id equal to the third note's id gives
            // selectedIndex 2.
            int index = 0;
            for (Note note : notes) {
                if (Objects.equals(note.getId(), MetronomePrefs.INSTANCE.getNoteId())) {
                    selected = new Pair<>(index, note);
                    break;
                }
                index++;
            }
            if (selected != null) {
                selectedIndex = selected.getFirst();
            }
        }

        @NonNull
        @Override
        public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NoteViewHolder(SelectNoteDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindItem(NoteViewHolder holder, int position) {
            // Looks the note up by the holder's current adapter position and shows its icon
            // resource.
            Note note = notes.get(holder.getAdapterPosition());
            holder.getIcon().setImageResource(note.getIcon());
            
            // Selected and unselected items differ in tint and background. Resetting both in the
            // else branch keeps a recycled holder from showing an earlier highlight.
            if (holder.getAdapterPosition() == selectedIndex) {
                ViewUtils.setImageTintRes(holder.getIcon(), R.color.tool_meter_check);
                holder.getIcon().setBackgroundResource(R.drawable.bg_select_beat_dialog_item_selected);
            } else {
                ViewUtils.setImageTintRes(holder.getIcon(), R.color.theme3);
                holder.getIcon().setBackgroundResource(0);
            }
            
            // The id is stored before the listener runs, so MetronomePrefs already holds the new
            // note during onNoteSelected. notifyDataSetChanged redraws all six items.
            holder.getBinding().getRoot().setOnClickListener(v -> {
                MetronomePrefs.INSTANCE.setNoteId(note.getId());
                selectedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                // The listener is optional; without it, the choice is only stored and highlighted.
                if (listener != null) {
                    listener.onNoteSelected(note);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }
    }

    /**
     * Three columns over six notes gives two rows. The adapter reads the stored note id once, at
     * construction.
     */
    public NoteSelectDialog(@NonNull Context context, NoteSelectListener listener) {
        super(context, R.style.DonnerDialog);
        binding = DialogSelectBeatBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        binding.list.setLayoutManager(new GridLayoutManager(context, 3));
        // The double-brace initializer creates an anonymous ArrayList subclass filled in its
        // instance initializer. Each entry comes from MetronomePrefs.getNoteInfo with a fixed key,
        // and the keys are added in order.
        binding.list.setAdapter(new NoteAdapter(new ArrayList<Note>() {{
            add(MetronomePrefs.INSTANCE.getNoteInfo("note1"));
            add(MetronomePrefs.INSTANCE.getNoteInfo("note2"));
            add(MetronomePrefs.INSTANCE.getNoteInfo("note3"));
            add(MetronomePrefs.INSTANCE.getNoteInfo("note4"));
            add(MetronomePrefs.INSTANCE.getNoteInfo("note5"));
            add(MetronomePrefs.INSTANCE.getNoteInfo("note6"));
        }}, listener));
    }

    /**
     * Same window setup as the beat dialog, applied after the base show: 288 dp wide, height
     * wrapping the grid, and a transparent background.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp != null) {
                wlp.width = DimensionUtilsKt.dpToPx(288);
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setAttributes(wlp);
                }
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    /**
     * 音符选择监听接口
     */
    public interface NoteSelectListener {
        void onNoteSelected(Note note);
    }
}
