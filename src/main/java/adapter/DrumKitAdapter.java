package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.JaltaRexListItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the drum kit list: the kit's name, with preview, download and delete icons. A tap on an
 * icon hands the row's kit to the matching callback.
 */
public final class DrumKitAdapter extends RecyclerView.Adapter<DrumKitAdapter.ViewHolder> {
    public final List<DED260JaltaRexInfo> drumKits;
    public final Function1<DED260JaltaRexInfo, Unit> whenPreview;
    public final Function1<DED260JaltaRexInfo, Unit> whenDownload;
    public final Function1<DED260JaltaRexInfo, Unit> whenDelete;

    public DrumKitAdapter(List<DED260JaltaRexInfo> drumKits, Function1<DED260JaltaRexInfo, Unit> whenPreview, Function1<DED260JaltaRexInfo, Unit> whenDownload, Function1<DED260JaltaRexInfo, Unit> whenDelete) {
        Intrinsics.checkNotNullParameter(drumKits, "drumKits");
        Intrinsics.checkNotNullParameter(whenPreview, "whenPreview");
        Intrinsics.checkNotNullParameter(whenDownload, "whenDownload");
        Intrinsics.checkNotNullParameter(whenDelete, "whenDelete");
        this.drumKits = drumKits;
        this.whenPreview = whenPreview;
        this.whenDownload = whenDownload;
        this.whenDelete = whenDelete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JaltaRexListItemBinding binding = JaltaRexListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DED260JaltaRexInfo drumKit = this.drumKits.get(position);
        holder.binding.title.setText(drumKit.getJaltaRexName());
        holder.binding.previewIcon.setOnClickListener(view -> {
            this.whenPreview.invoke(drumKit);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.binding.downloadIcon.setOnClickListener(view -> {
            this.whenDownload.invoke(drumKit);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.binding.deleteIcon.setOnClickListener(view -> {
            this.whenDelete.invoke(drumKit);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return this.drumKits.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final JaltaRexListItemBinding binding;

        public ViewHolder(JaltaRexListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
