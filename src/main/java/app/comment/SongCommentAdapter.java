/*
 * Shows a one-row comment summary for a single MedoSong: its comment count in brackets, a singular
 * or plural label, and the signed-in user's avatar. Tapping the comment area runs the supplied
 * callback. The adapter keeps its own list, which setSong refills with zero or one song before a
 * full refresh. Because count and avatar are read during binding, calling refresh redraws the row
 * with current values.
 */
package app.comment;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostUserToCommentItemBinding;
import app.config.ImageLoader;
import app.config.UserSession;

import com.bumptech.glide.RequestManager;
import com.garlavio.data.MedoSong;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class SongCommentAdapter extends RecyclerView.Adapter<SongCommentAdapter.SongCommentHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCommentClick;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.garlavio.data.MedoSong> songs;
    public boolean visible = false;
    
    public SongCommentAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> whenCommentClicked) {
        super();
        this.context = context;
        this.onCommentClick = whenCommentClicked;
        // Owned by the adapter and filled only by setSong, so it holds at most one song.
        this.songs = new ArrayList<>();
    }
    
    public final void setSong(@org.jetbrains.annotations.Nullable()
    com.garlavio.data.MedoSong song) {
        // Clear-then-add replaces any earlier song; passing null empties the list and removes the
        // row.
        songs.clear();
        if (song != null) {
            songs.add(song);
        }
        notifyDataSetChanged();
    }
    
    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            notifyDataSetChanged();
        }
    }
    
    public final void refresh() {
        notifyDataSetChanged();
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return songs.size();
    }
    
    /**
     * 创建 view holder
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public SongCommentAdapter.SongCommentHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        PostUserToCommentItemBinding binding = PostUserToCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SongCommentHolder(binding);
    }
    
    /**
     * 绑定歌曲评论数与当前用户头像
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    SongCommentAdapter.SongCommentHolder holder, int position) {
        MedoSong song = songs.get(position);
        // The count is wrapped in brackets, so 12 shows "(12)".
        holder.getBinding().commentCount.setText("(" + song.getCommentCount() + ")");
        // Counts above 1 pick the plural resource; 0 and 1 both pick the singular one.
        holder.getBinding().comment.setText(context.getString(song.getCommentCount() > 1 ? R.string.comments : R.string.comment));
        // Each bind installs a fresh listener, overwriting any left from a previous row.
        holder.getBinding().commentLayout.setOnClickListener(view -> {
            onCommentClick.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The Glide request manager is obtained from the row's view through ImageLoader.
        RequestManager requestManager = ImageLoader.INSTANCE.fromView(holder.itemView);
        // The picture is the current session user's avatar, not anything from the song. Missing
        // user info becomes a null request rather than a field read on null.
        User.UserInfo info = UserSession.INSTANCE.getUserInfo();
        requestManager.load(info != null ? info.getAvatarUrl() : null).placeholder(R.drawable.ic_profile_avatar).into(holder.getBinding().userImage);
    }
    
    public final class SongCommentHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PostUserToCommentItemBinding binding;
        
        public SongCommentHolder(@org.jetbrains.annotations.NotNull()
        app.binding.PostUserToCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PostUserToCommentItemBinding getBinding() {
            return binding;
        }
    }
}
