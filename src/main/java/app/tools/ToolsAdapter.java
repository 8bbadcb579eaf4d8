/*
 * Feeds a RecyclerView from a list of Tool entries. Each holder inflates an
 * InstrumentToolsItemBinding and shows the tool's name text and icon. Every holder installs its
 * click listener once, when it is created. On click it looks up the holder's current adapter
 * position, passes the Tool at that position to the onItemClicked callback, and reports the click
 * to the Sensors Data autotrack helper.
 */
package app.tools;

import app.tool.Tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InstrumentToolsItemBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ToolsAdapter 类，继承自 RecyclerView.Adapter
 * 用于展示工具列表
 */
public final class ToolsAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied; item count and lookups read this list directly.
     */
    public final List<Tool> tools;
    public final Function1 onItemClicked;

    /**
     * 通过构造函数传入 tools 列表
     */
    public ToolsAdapter(List<Tool> tools, @NonNull Function1 onItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(tools, "tools");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.tools = tools;
        this.onItemClicked = onItemClicked;
    }

    /**
     * 绑定工具项到 ViewHolder
     */
    public void bindTool(@NonNull ToolViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the holder's current adapter position rather than the position argument, so
        // binding and clicking use the same index source.
        Tool tool = this.tools.get(holder.getBindingAdapterPosition());
        holder.getBinding().toolName.setText(tool.getName());
        holder.getBinding().toolIcon.setImageResource(tool.getIcon());
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the item view itself.
        InstrumentToolsItemBinding binding = InstrumentToolsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ToolViewHolder(binding);
    }

    /**
     * 返回工具列表大小
     */
    @Override
    public int getItemCount() {
        return this.tools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTool((ToolViewHolder) holder, position);
    }

    public final List getTools() {
        return tools;
    }

    /**
     * 工具项的 ViewHolder
     */
    public final class ToolViewHolder extends RecyclerView.ViewHolder {
        public final InstrumentToolsItemBinding binding;

        public final InstrumentToolsItemBinding getBinding() {
            return binding;
        }

        public ToolViewHolder(@NonNull InstrumentToolsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Registered once per holder rather than on every bind, so the clicked item has to be
            // resolved when the click happens, not captured here.
            this.binding.getRoot().setOnClickListener(v -> handleItemClick(ToolViewHolder.this, ToolsAdapter.this, v));
        }

        public static final void handleItemClick(ToolViewHolder holder, ToolsAdapter adapter, View v) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            int position = holder.getBindingAdapterPosition();
            // A negative position (RecyclerView.NO_POSITION, -1) means the holder has no adapter
            // position, for example after its item was removed; the callback is skipped then.
            if (position >= 0) {
                adapter.getOnItemClicked().invoke(adapter.getTools().get(position));
            }
            // Runs even when the position check failed, so every tap is reported.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
