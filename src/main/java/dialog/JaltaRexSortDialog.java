package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ded260.data.DED260SimpleInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.JaltaRexOrderingItemBinding;
import app.ded260.bridge.DrumController;
import app.device2.DeviceServerRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the kits of the connected DED260's set list in order (position and kit number per row).
 * A row's switch icon moves it up one place; when the dialog closes, the resulting order of kit
 * indices is handed to whenOnSorted.
 */
public final class JaltaRexSortDialog extends DialogFragment {
    public final Function1<? super List<Integer>, Unit> whenOnSorted;
    public final List<Integer> order = new ArrayList<>();

    public JaltaRexSortDialog(Function1<? super List<Integer>, Unit> whenOnSorted) {
        Intrinsics.checkNotNullParameter(whenOnSorted, "whenOnSorted");
        this.whenOnSorted = whenOnSorted;
    }

    public final void showDialog(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.order.clear();
        DrumController controller = DeviceServerRegistry.INSTANCE.findDed260Server();
        DED260SimpleInfo simpleInfo = controller != null ? controller.getSimpleInfo() : null;
        List<Integer> setList = simpleInfo != null ? simpleInfo.getCollectJaltaRexList() : null;
        if (setList != null) {
            this.order.addAll(setList);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new OrderAdapter());
        return list;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.whenOnSorted.invoke(new ArrayList<>(this.order));
    }

    public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(JaltaRexOrderingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.textNo.setText(String.valueOf(position + 1));
            holder.binding.title.setText(String.valueOf(order.get(position) + 1));
            holder.binding.switchIcon.setOnClickListener(view -> {
                int current = holder.getBindingAdapterPosition();
                if (current > 0) {
                    Collections.swap(order, current, current - 1);
                    notifyItemMoved(current, current - 1);
                    notifyItemRangeChanged(current - 1, 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int getItemCount() {
            return order.size();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final JaltaRexOrderingItemBinding binding;

            public ViewHolder(JaltaRexOrderingItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
