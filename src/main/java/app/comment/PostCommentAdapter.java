/*
 * Shows a one-row comment summary for a single Post: its comment count in brackets, a singular or
 * plural label, and the signed-in user's avatar. A tap on the comment area runs the supplied
 * callback. The adapter owns its list, and setPost replaces the contents with zero or one post
 * before a full refresh. Count and avatar are both read at bind time, so calling refresh is enough
 * to show changes to either.
 */
package app.comment;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostUserToCommentItemBinding;
import app.config.ImageLoader;
import app.config.UserSession;

import com.bumptech.glide.RequestManager;
import com.garlavio.data.Post;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.PostCommentHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCommentClick;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.garlavio.data.Post> comments;
    public boolean visible = false;
    
    public PostCommentAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> whenCommentClicked) {
        super();
        this.context = context;
        this.onCommentClick = whenCommentClicked;
        // Created here and filled only by setPost, so it never holds more than one post.
        this.comments = new ArrayList<>();
    }
    
    public final void setPost(@org.jetbrains.annotations.Nullable()
    com.garlavio.data.Post post) {
        // Clearing first keeps at most one row; a null post leaves the list empty and the row
        // disappears.
        comments.clear();
        if (post != null) {
            comments.add(post);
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
        return comments.size();
    }
    
    /**
     * 创建 view holder
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public PostCommentAdapter.PostCommentHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        PostUserToCommentItemBinding binding = PostUserToCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PostCommentHolder(binding);
    }
    
    /**
     * 绑定帖子评论数与当前用户头像
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    PostCommentAdapter.PostCommentHolder holder, int position) {
        Post post = comments.get(position);
        // A count of 3 shows "(3)".
        holder.getBinding().commentCount.setText("(" + post.getCommentCount() + ")");
        // Only counts above 1 choose the plural string; 0 and 1 both use the singular one.
        holder.getBinding().comment.setText(context.getString(post.getCommentCount() > 1 ? R.string.comments : R.string.comment));
        // Set on each bind, replacing the listener left from the holder's earlier row.
        holder.getBinding().commentLayout.setOnClickListener(view -> {
            onCommentClick.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The image request is tied to the row's view through ImageLoader, whereas
        // SongTrackAdapter uses the adapter context.
        RequestManager requestManager = ImageLoader.INSTANCE.fromView(holder.itemView);
        // The avatar is the current session user's, not the post author's. With no user info, the
        // request gets null instead of reading a field from a null object.
        User.UserInfo info = UserSession.INSTANCE.getUserInfo();
        requestManager.load(info != null ? info.getAvatarUrl() : null).placeholder(R.drawable.ic_profile_avatar).into(holder.getBinding().userImage);
    }
    
    public final class PostCommentHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PostUserToCommentItemBinding binding;
        
        public PostCommentHolder(@org.jetbrains.annotations.NotNull()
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
