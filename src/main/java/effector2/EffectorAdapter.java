/*
 * Shows a list of Effector entries as RecyclerView rows and sends three row actions (row tap,
 * upload button, delete button) to callbacks the caller supplies. Each callback gets the Effector
 * found at the row's position at the moment of the click, taken from the same list the adapter
 * counts and binds from. The adapter keeps the caller's list as given, without copying it. Any
 * change to that list must therefore be followed by the usual RecyclerView notify calls, or rows
 * and positions fall out of step.
 */
package effector2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EffectorSelectingItemBinding;

import com.garlavio.data.Effector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectorAdapter extends RecyclerView.Adapter<EffectorAdapter.EffectorViewHolder> {

    /**
     * The caller's own list: its size is the item count and its order sets the positions.
     */
    public final List<Effector> dataList;

    public final Function1 onDeleteClicked;

    public final Function1 onItemClicked;

    public final Function1 onUploadClicked;

    /**
     * whenItemClicked backs row taps, whenUploadClicked the upload button, and whenDeleteClicked
     * the delete button; they are stored under the matching on* fields.
     */
    public EffectorAdapter(List<Effector> dataList, Function1 whenItemClicked, Function1 whenUploadClicked, Function1 whenDeleteClicked) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        Intrinsics.checkNotNullParameter(whenUploadClicked, "whenUploadClicked");
        Intrinsics.checkNotNullParameter(whenDeleteClicked, "whenDeleteClicked");
        this.dataList = dataList;
        this.onItemClicked = whenItemClicked;
        this.onUploadClicked = whenUploadClicked;
        this.onDeleteClicked = whenDeleteClicked;
    }

    @Override
    public EffectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        EffectorSelectingItemBinding effectorSelectingItemBindingInflate = EffectorSelectingItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(effectorSelectingItemBindingInflate, "inflate(...)");
        return new EffectorViewHolder(effectorSelectingItemBindingInflate);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Listeners are set again on every bind, replacing those left on a recycled holder by the item
     * it showed before.
     */
    public void bindItem(final EffectorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Effector effector = this.dataList.get(position);
        holder.getBinding().name.setText(effector.getTitle());
        holder.getBinding().upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 function1;
                List list;
                function1 = EffectorAdapter.this.onUploadClicked;
                list = EffectorAdapter.this.dataList;
                // The position is read at click time rather than captured at bind, so after
                // insertions or removals the callback still gets the item now shown. NO_POSITION,
                // for example on a row being removed, skips the callback, but the click is still
                // tracked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function1.invoke(list.get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.getBinding().delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 function1;
                List list;
                function1 = EffectorAdapter.this.onDeleteClicked;
                list = EffectorAdapter.this.dataList;
                // Uses the same click-time position lookup as the upload button, and the row tap
                // below does the same.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function1.invoke(list.get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 function1;
                List list;
                function1 = EffectorAdapter.this.onItemClicked;
                list = EffectorAdapter.this.dataList;
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function1.invoke(list.get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onBindViewHolder(EffectorViewHolder effectorViewHolder, int position) {
        bindItem(effectorViewHolder, position);
    }

    /**
     * Keeps the inflated binding so bindItem can reach the name, upload and delete views directly.
     */
    public static final class EffectorViewHolder extends RecyclerView.ViewHolder {
        public EffectorViewHolder(EffectorSelectingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final EffectorSelectingItemBinding binding;

        public final EffectorSelectingItemBinding getBinding() {
            return this.binding;
        }
    }
}
