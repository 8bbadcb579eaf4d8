package chords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Chord2;
import com.garlavio.doriff.R;

import app.binding.ScoreItemBinding;
import app.config.ImageLoader;
import kotlin.jvm.functions.Function1;

/**
 * The chords of a chord list: cover, title, lock and the practice and challenge tags; a tap hands
 * the chord to the click callback.
 */
public final class ChordAdapter extends ListAdapter<Chord2, ChordAdapter.ChordViewHolder> {
    private final Function1 onItemClick;

    public ChordAdapter(Function1 onItemClick) {
        super(new DiffUtil.ItemCallback<Chord2>() {
            @Override
            public boolean areItemsTheSame(@NonNull Chord2 a, @NonNull Chord2 b) {
                return String.valueOf(a.getChordProcessId()).equals(b.getChordProcessId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Chord2 a, @NonNull Chord2 b) {
                return areItemsTheSame(a, b) && String.valueOf(a.getChordProcessTitle()).equals(b.getChordProcessTitle())
                        && a.isLocked() == b.isLocked();
            }
        });
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ChordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChordViewHolder(ScoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChordViewHolder holder, int position) {
        Chord2 chord = getItem(position);
        holder.binding.index.setText(String.valueOf(position + 1));
        holder.binding.name.setText(chord.getChordProcessTitle());
        holder.binding.linesCount.setVisibility(View.GONE);
        holder.binding.practiceTag.setVisibility("YES".equals(chord.getChordProcessPracticeSet()) ? View.VISIBLE : View.GONE);
        holder.binding.challengeTag.setVisibility("YES".equals(chord.getChordProcessChallengeSet()) ? View.VISIBLE : View.GONE);
        holder.binding.lockIcon.setVisibility(chord.isLocked() ? View.VISIBLE : View.GONE);
        ImageLoader.INSTANCE.with(holder.itemView.getContext()).load(chord.getChordProcessCoverImageUrl())
                .placeholder(R.drawable.ic_song_place_holder).into(holder.binding.filterView);
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(getItem(holder.getBindingAdapterPosition())));
    }

    public static final class ChordViewHolder extends RecyclerView.ViewHolder {
        public final ScoreItemBinding binding;

        public ChordViewHolder(ScoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
