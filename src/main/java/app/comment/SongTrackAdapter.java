/*
 * Lists song tracks; each row shows the track title and its cover image, and a tap is reported as
 * the track's position plus the track itself. The adapter works on the caller's list directly.
 * addTracks appends and announces only the new range, while replaceTracks swaps the whole contents
 * and redraws everything. Binds that carry payloads change nothing, so only full binds touch a
 * row.
 */
package app.comment;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MedoSongsItemBinding;
import app.config.ImageLoader;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SongTrackAdapter extends RecyclerView.Adapter<SongTrackAdapter.SongTrackHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    /**
     * The caller's list, changed in place by addTracks and replaceTracks, so it must be mutable,
     * and the caller sees every change.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.garlavio.data.SongTrack> tracks;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function2<java.lang.Integer, com.garlavio.data.SongTrack, kotlin.Unit> onItemClick;
    
    public SongTrackAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<com.garlavio.data.SongTrack> list, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function2<java.lang.Integer, com.garlavio.data.SongTrack, kotlin.Unit> whenItemClicked) {
        super();
        this.context = context;
        this.tracks = list;
        this.onItemClick = whenItemClicked;
    }
    
    public final void addTracks(@org.jetbrains.annotations.NotNull()
    java.util.List<com.garlavio.data.SongTrack> list) {
        // An empty batch returns early, so no zero-length insert is announced.
        if (list.isEmpty()) {
            return;
        }
        // The old size is the index of the first new row: 10 rows plus 5 new ones announce 5
        // inserts starting at 10, which covers indexes 10 to 14.
        int size = tracks.size();
        tracks.addAll(list);
        // 通知从 size 起新增的条目
        notifyItemRangeInserted(size, list.size());
    }
    
    public final void replaceTracks(@org.jetbrains.annotations.NotNull()
    java.util.List<com.garlavio.data.SongTrack> list) {
        // Because clearing comes first, the argument must not be this adapter's own tracks list,
        // or it would be emptied before being copied back.
        tracks.clear();
        tracks.addAll(list);
        // A full refresh is used because the old and new contents are not compared.
        notifyDataSetChanged();
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return tracks.size();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context getContext() {
        return context;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.garlavio.data.SongTrack> getTracks() {
        return tracks;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function2<java.lang.Integer, com.garlavio.data.SongTrack, kotlin.Unit> getOnItemClick() {
        return onItemClick;
    }
    
    /**
     * 创建 view holder
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public SongTrackAdapter.SongTrackHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        MedoSongsItemBinding binding = MedoSongsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SongTrackHolder(binding);
    }
    
    /**
     * 绑定数据到视图
     * 默认实现调用 bind 方法
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    SongTrackAdapter.SongTrackHolder holder, int position) {
        holder.bind(tracks.get(position));
    }
    
    /**
     * 分发数据绑定
     * 当 payloads 非空时不处理
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    SongTrackAdapter.SongTrackHolder holder, int position, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Object> payloads) {
        // Non-empty payloads are ignored entirely, so a partial update leaves the row as it was;
        // empty payloads fall through to the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    
    public final class SongTrackHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.MedoSongsItemBinding binding;
        
        public SongTrackHolder(@org.jetbrains.annotations.NotNull()
        app.binding.MedoSongsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // 当前条目在适配器中的位置
                int position = getBindingAdapterPosition();
                // Both bounds are checked: the position is -1 when the holder no longer maps to an
                // item, and an index past the end is never read.
                if (position >= 0 && position < SongTrackAdapter.this.getTracks().size()) {
                    // The position handed over is the one at tap time, which may differ from the
                    // one the row was bound with.
                    SongTrackAdapter.this.getOnItemClick().invoke(position, SongTrackAdapter.this.getTracks().get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        
        /**
         * 绑定音轨数据到 UI
         */
        public final void bind(@org.jetbrains.annotations.NotNull()
        com.garlavio.data.SongTrack track) {
            binding.name.setText(track.getTitle());
            // The cover loads through a request manager taken from the adapter context, with a
            // placeholder shown until the image arrives.
            ImageLoader.INSTANCE.fromContext(SongTrackAdapter.this.getContext()).load(track.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(binding.songCover);
        }
    }
}
