/*
 * Lists chosen files as rows that show the string half of each (path, Uri) pair, each row with a
 * delete button. The adapter keeps the caller's list itself, not a copy, so addPath appends to it
 * and a delete tap removes from it. The caller sees that same changed list, and getPaths returns
 * it too. Each change is paired with an item-level notify, so RecyclerView updates only the
 * affected row.
 */
package app.comment;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PresetChooseFileItemBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Pair;

public class FilePathAdapter extends RecyclerView.Adapter<FilePathAdapter.FilePathHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    /**
     * Must be a mutable list, since rows are added and removed in place; the Uri half is carried
     * along but never shown in a row.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<kotlin.Pair<java.lang.String, android.net.Uri>> paths;
    
    public FilePathAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<kotlin.Pair<java.lang.String, android.net.Uri>> list) {
        super();
        this.context = context;
        this.paths = list;
    }
    
    public final void addPath(@org.jetbrains.annotations.NotNull()
    java.lang.String path, @org.jetbrains.annotations.NotNull()
    android.net.Uri uri) {
        // Appending first makes the new row's index size minus one: two rows become three, and
        // index 2 is announced.
        paths.add(new Pair<>(path, uri));
        // 通知末尾新增的条目
        notifyItemInserted(paths.size() - 1);
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return paths.size();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<kotlin.Pair<java.lang.String, android.net.Uri>> getPaths() {
        return paths;
    }
    
    /**
     * 创建 view holder
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public FilePathAdapter.FilePathHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        PresetChooseFileItemBinding binding = PresetChooseFileItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FilePathHolder(binding);
    }
    
    /**
     * 绑定数据到视图
     * 默认实现调用 bind 方法
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    FilePathAdapter.FilePathHolder holder, int position) {
        // Only the display path is bound; the Uri plays no part in the row.
        holder.bind(paths.get(position).getFirst());
    }
    
    public final class FilePathHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PresetChooseFileItemBinding binding;
        
        public FilePathHolder(@org.jetbrains.annotations.NotNull()
        app.binding.PresetChooseFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.delete.setOnClickListener(view -> {
                // 当前条目在适配器中的位置
                int position = getBindingAdapterPosition();
                // The position is -1 (RecyclerView.NO_POSITION) when the holder no longer maps to
                // an item, for example just after its own removal, so a quick second tap cannot
                // remove some other entry.
                if (position >= 0) {
                    // Removing and then notifying at the same index keeps the list and
                    // RecyclerView's idea of it in step; later rows shift down by one.
                    FilePathAdapter.this.getPaths().remove(position);
                    FilePathAdapter.this.notifyItemRemoved(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        
        /**
         * 绑定文件路径到 UI
         */
        public final void bind(@org.jetbrains.annotations.NotNull()
        java.lang.String path) {
            binding.name.setText(path);
        }
    }
}
