/*
 * Supplies a single row that exists only while visible is true, and tapping it runs the supplied
 * callback. The row count is derived from the flag as 1 or 0, so setVisible is the only way to
 * show or hide the row. It triggers a full refresh only when the flag actually changes.
 */
package app.comment;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostDetailCommentEmptyBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoadMoreAdapter extends RecyclerView.Adapter<LoadMoreAdapter.LoadMoreHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClickListener;
    /**
     * Starts false, so a new adapter contributes no rows until setVisible(true) is called.
     */
    public boolean visible = false;
    
    public LoadMoreAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> onItemClickListener) {
        super();
        this.context = context;
        this.onClickListener = onItemClickListener;
    }
    
    public final void setVisible(boolean visible) {
        // Skips the notify when the value is unchanged, so repeated calls with the same flag cause
        // no rebinds.
        if (this.visible != visible) {
            this.visible = visible;
            notifyDataSetChanged();
        }
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return visible ? 1 : 0;
    }
    
    /**
     * 创建 view holder
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public LoadMoreAdapter.LoadMoreHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        PostDetailCommentEmptyBinding binding = PostDetailCommentEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LoadMoreHolder(binding);
    }
    
    /**
     * 绑定数据到视图
     * 为条目设置点击回调
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    LoadMoreAdapter.LoadMoreHolder holder, int position) {
        // The listener is set on every bind, replacing the previous one; no data is bound because
        // the row has no per-item content.
        holder.itemView.setOnClickListener(view -> {
            onClickListener.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
    
    public final class LoadMoreHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PostDetailCommentEmptyBinding binding;
        
        public LoadMoreHolder(@org.jetbrains.annotations.NotNull()
        app.binding.PostDetailCommentEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
