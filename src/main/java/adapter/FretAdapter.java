package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.smartguitar.data.FretboardAux;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.ItemMemorySetBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the fret (memory) list of FretSelectDialog: the fret's name, with the check mark on the
 * fret whose id is the current mode. A tap hands the fret to whenClicked.
 */
public final class FretAdapter extends RecyclerView.Adapter<FretAdapter.ViewHolder> {
    public final Context context;
    public int mode;
    public List<FretboardAux> fretList;
    public final Function1<FretboardAux, Unit> whenClicked;

    public FretAdapter(Context context, int mode, List<FretboardAux> fretList, Function1<FretboardAux, Unit> whenClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fretList, "fretList");
        Intrinsics.checkNotNullParameter(whenClicked, "whenClicked");
        this.context = context;
        this.mode = mode;
        this.fretList = fretList;
        this.whenClicked = whenClicked;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setFretList(List<FretboardAux> fretList) {
        Intrinsics.checkNotNullParameter(fretList, "fretList");
        this.fretList = fretList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMemorySetBinding binding = ItemMemorySetBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FretboardAux fret = this.fretList.get(position);
        holder.binding.name.setText(fret.getName());
        holder.binding.checkView.setVisibility(fret.getId() == this.mode ? 0 : 4);
        holder.binding.getRoot().setOnClickListener(view -> {
            this.whenClicked.invoke(fret);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return this.fretList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMemorySetBinding binding;

        public ViewHolder(ItemMemorySetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
