/*
 * Dialog that lists eight Beat values in a four-column grid and lets the user pick one.
 * BeatAdapter highlights the entry matching the beat type stored in MetronomePrefs. A tap writes
 * the new choice back to MetronomePrefs, moves the highlight, notifies the BeatSelectListener and
 * reports the click to analytics. show fixes the window width and clears the window background
 * after the base show.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogSelectBeatBinding;
import app.binding.SelectBeatDialogItemBinding;
import app.ext.DimensionUtilsKt;
import app.metronome2.MetronomePrefs;
import app.note.Beat;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * 节拍选择对话框
 */
public final class BeatSelectDialog extends Dialog {

    /**
     * View binding for the dialog layout; its list is the RecyclerView that BeatAdapter fills.
     */
    public final DialogSelectBeatBinding binding;

    public static final class BeatAdapter extends RecyclerView.Adapter<BeatAdapter.BeatViewHolder> {
        public final List<Beat> beats;
        public final BeatSelectListener listener;
        /**
         * Position of the highlighted item. It stays 0, the first entry, when no stored beat type
         * matches.
         */
        public int selectedIndex = 0;

        public static final class BeatViewHolder extends RecyclerView.ViewHolder {
            public final SelectBeatDialogItemBinding binding;
            public final TextView text;

            public BeatViewHolder(@NonNull SelectBeatDialogItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.text = binding.text;
            }

            public final SelectBeatDialogItemBinding getBinding() {
                return binding;
            }

            public final TextView getText() {
                return text;
            }
        }

        public BeatAdapter(List<Beat> beats, BeatSelectListener listener) {
            this.beats = beats;
            this.listener = listener;
            
            // 设置默认选中项
            Pair<Integer, Beat> selected = null;
            // Linear search for the first Beat whose toString equals the stored beat type. For
            // example, a match on Beat(6, 8), the sixth entry, yields selectedIndex 5.
            int index = 0;
            for (Beat beat : beats) {
                if (beat.toString().equals(MetronomePrefs.INSTANCE.getBeatType())) {
                    selected = new Pair<>(index, beat);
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
        public BeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BeatViewHolder(SelectBeatDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindItem(BeatViewHolder holder, int position) {
            // Looks the beat up by the holder's current adapter position; the same position is
            // then compared with selectedIndex.
            Beat beat = beats.get(holder.getAdapterPosition());
            holder.getText().setText(beat.toString());
            
            // Text color is the same in both branches, so only the background marks the selection.
            // Passing 0 clears a highlight left on a recycled holder.
            if (holder.getAdapterPosition() == selectedIndex) {
                holder.getText().setTextColor(holder.getText().getContext().getResources().getColor(R.color.text_1));
                holder.getText().setBackgroundResource(R.drawable.bg_select_beat_dialog_item_selected);
            } else {
                holder.getText().setTextColor(holder.getText().getContext().getResources().getColor(R.color.text_1));
                holder.getText().setBackgroundResource(0);
            }
            
            // The click handler captures this bind's beat, and each rebind replaces it on recycled
            // views.
            holder.getBinding().getRoot().setOnClickListener(v -> {
                MetronomePrefs.INSTANCE.setBeatType(beat.toString());
                // The preference is written before the listener is called, so MetronomePrefs
                // already holds the new beat type. notifyDataSetChanged then rebinds every item,
                // clearing the old highlight and drawing the new one.
                selectedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onBeatSelected(beat);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull BeatViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return beats.size();
        }
    }

    /**
     * The list is built once, as eight entries in four columns, which gives two rows. The adapter
     * reads the stored selection at this point, so only taps inside this dialog move the highlight
     * afterwards.
     */
    public BeatSelectDialog(@NonNull Context context, BeatSelectListener listener) {
        super(context, R.style.DonnerDialog);
        binding = DialogSelectBeatBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        
        binding.list.setLayoutManager(new GridLayoutManager(context, 4));
        binding.list.setAdapter(new BeatAdapter(Arrays.asList(
                new Beat(1, 4),
                new Beat(2, 4),
                new Beat(3, 4),
                new Beat(4, 4),
                new Beat(3, 8),
                new Beat(6, 8),
                new Beat(9, 8),
                new Beat(12, 8)
        ), listener));
    }

    /**
     * The width is fixed at 288 dp, converted to pixels, and the height wraps the grid. The
     * transparent window background leaves only the content layout visible.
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
     * 节拍选择监听接口
     */
    public interface BeatSelectListener {
        void onBeatSelected(Beat beat);
    }
}
