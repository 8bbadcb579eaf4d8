/*
 * Displays instrument options as rows, each with an image loaded from the option's URL, its title
 * and a check mark. The checked state comes from each InstrumentOption itself, so the adapter
 * holds no selection. Showing a different check mark requires changing the options and rebinding
 * rows. A click on a row passes the InstrumentOption at the holder's current position to
 * onItemClick.
 */
package app.selection.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ImageLoader;
import app.binding.InstrumentTypeItemBinding;

import com.garlavio.data.InstrumentOption;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InstrumentAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Indexed by position for both binding and clicks. getItemCount reports its size.
     */
    public final List<InstrumentOption> list;
    public final Function1 onItemClick;

    public final class InstrumentViewHolder extends RecyclerView.ViewHolder {
        public final InstrumentTypeItemBinding binding;

        // Only forwards the click while the holder still points at an existing item
        public static void handleClick(InstrumentViewHolder instrumentViewHolder, InstrumentAdapter instrumentAdapter, View view) {
            Intrinsics.checkNotNullParameter(instrumentViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(instrumentAdapter, "this$1");
            // Looked up when the click happens, so the option reported matches the row's current
            // place in the list.
            int m = instrumentViewHolder.getBindingAdapterPosition();
            if (m >= 0 && m < instrumentAdapter.getList().size()) {
                instrumentAdapter.getOnItemClick().invoke(instrumentAdapter.getList().get(m));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public InstrumentViewHolder(InstrumentTypeItemBinding instrumentTypeItemBinding) {
            super(instrumentTypeItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(instrumentTypeItemBinding, "binding");
            this.binding = instrumentTypeItemBinding;
            // Attached once per holder. Because the handler looks up the position on each click,
            // recycling the holder for another row needs no new listener.
            instrumentTypeItemBinding.getRoot().setOnClickListener(view -> handleClick(this, InstrumentAdapter.this, view));
        }

        public final void bind(InstrumentOption instrumentOption) {
            Intrinsics.checkNotNullParameter(instrumentOption, "option");
            // The placeholder shows in bgView until the image from getImageUrl is loaded into it.
            ImageLoader.INSTANCE.with(InstrumentAdapter.this.getContext()).load(instrumentOption.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(this.binding.bgView);
            this.binding.name.setText(instrumentOption.getTitle());
            // 0 and 8 are View.VISIBLE and View.GONE, so an unchecked option's mark takes no space
            // in the layout.
            this.binding.checkView.setVisibility(instrumentOption.isChecked() ? 0 : 8);
        }
    }

    public InstrumentAdapter(Context context, List<InstrumentOption> list, Function1 whenOnItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        this.context = context;
        this.list = list;
        this.onItemClick = whenOnItemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the adapter's context rather than the parent's.
        InstrumentTypeItemBinding inflate = InstrumentTypeItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new InstrumentViewHolder(inflate);
    }

    /**
     * Accessors the inner holder uses for loading images and dispatching clicks.
     */
    public final Context getContext() {
        return this.context;
    }

    public final List<InstrumentOption> getList() {
        return this.list;
    }

    public final Function1 getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InstrumentViewHolder instrumentViewHolder;
        // A holder of any other type is skipped without binding. onCreateViewHolder only produces
        // InstrumentViewHolder.
        if (holder instanceof InstrumentViewHolder) {
            instrumentViewHolder = (InstrumentViewHolder) holder;
        } else {
            instrumentViewHolder = null;
        }
        if (instrumentViewHolder != null) {
            instrumentViewHolder.bind(this.list.get(position));
        }
    }
}
