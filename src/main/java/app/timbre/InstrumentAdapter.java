package app.timbre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1TimbreRes;

import java.util.ArrayList;
import java.util.List;

import app.binding.ToneItemBinding;
import app.config.ImageLoader;
import app.ext.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List of the tones (chord styles) of one instrument; a tap reports the tone, the checked tone
 * shows its check background.
 */
public final class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.ToneViewHolder> {
    public final Context context;
    public final Function1<? super G1TimbreRes, Unit> onItemClick;
    public final List<G1TimbreRes> tones = new ArrayList<>();

    public InstrumentAdapter(Context context, Function1<? super G1TimbreRes, Unit> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public final void setTones(List<G1TimbreRes> list) {
        tones.clear();
        if (list != null) {
            tones.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Unchecks every other tone and copies the tone's checked flag onto its own entry (by resId). */
    public final void selectTone(G1TimbreRes tone) {
        for (int i = 0; i < tones.size(); i++) {
            G1TimbreRes res = tones.get(i);
            if (res.getResId() == tone.getResId()) {
                res.setChecked(tone.isChecked());
                notifyItemChanged(i);
            } else if (res.isChecked()) {
                res.setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToneViewHolder(ToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ToneViewHolder holder, int position) {
        holder.bind(tones.get(position));
    }

    @Override
    public int getItemCount() {
        return tones.size();
    }

    public final class ToneViewHolder extends RecyclerView.ViewHolder {
        public final ToneItemBinding binding;

        public ToneViewHolder(ToneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position >= 0 && position < tones.size()) {
                    onItemClick.invoke(tones.get(position));
                }
            });
        }

        public final void bind(G1TimbreRes item) {
            binding.nameText.setText(item.getFileNameOnUI());
            binding.bpmText.setText(String.valueOf(item.getBpm()));
            binding.signatureText.setText(item.getTimeSignature() != null ? item.getTimeSignature() : "");
            ImageLoader.with(context).load(item.getImageUrl()).into(binding.midiImageView);
            if (item.isChecked()) {
                ViewUtils.show(binding.checkBgView);
            } else {
                ViewUtils.hide(binding.checkBgView);
            }
        }
    }
}
