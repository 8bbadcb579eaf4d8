/*
 * Adapts a mutable list of G1Song entries to RecyclerView rows. Each row is inflated from
 * G1CreationItemBinding and shows a title, a formatted update time and a public, private or draft
 * tag. The songs list is held by reference, and setSongs, addSongs, updateSongStatus and
 * removeSongBySheetId edit it in place before sending the matching RecyclerView change notice.
 * Status edits carry the "public_state_changed" payload, which the three-argument onBindViewHolder
 * routes to updatePublicState instead of a full rebind. A click on a row or its more button looks
 * up the song at the holder's current position and hands it to one of the two callbacks.
 */
package renvevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.G1CreationItemBinding;
import app.config.DateFormatter;
import app.ext.ViewUtils;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

/**
 * Every row uses the same view type, so viewType is not read when holders are created.
 */
public final class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Stored as given, not copied, so every edit made by this adapter lands in the caller's list;
     * that list must therefore support clear, addAll and remove.
     */
    public final List<G1Song> songs;
    /**
     * Compared against "g1_my_creation" in updatePublicState to choose the new-song marker instead
     * of the status tag.
     */
    public final String originalPage;
    /**
     * Receives the clicked G1Song; row clicks skip the call when this is null.
     */
    public final Function1 onItemClicked;
    /**
     * Receives the G1Song whose more button was tapped.
     */
    public final Function1 onMoreClicked;

    public CreationAdapter(Context context, List<G1Song> list,
                           Function1 whenOnItemClicked,
                           Function1 whenOnMoreClicked,
                           String originalPage) {
        this.context = context;
        this.songs = list;
        this.onItemClicked = whenOnItemClicked;
        this.onMoreClicked = whenOnMoreClicked;
        this.originalPage = originalPage;
    }

    /**
     * Defaulting constructor: when bit 16 of i is set, the passed originalPage is dropped and an
     * empty string is used. For example, i = 16 gives an empty page and i = 0 keeps the argument.
     * The marker argument is never read.
     */
    public CreationAdapter(Context context, List songs, Function1 onItemClicked, Function1 onMoreClicked, String originalPage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, songs, onItemClicked, onMoreClicked, (i & 16) != 0 ? "" : originalPage);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing parent lets the inflated root get layout params that suit the RecyclerView, even
        // though it is not attached here.
        G1CreationItemBinding binding = G1CreationItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false  // attach to parent 会在父视图自己添加时处理
        );
        return new CreationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder creationViewHolder, int position) {
        Intrinsics.checkNotNullParameter(creationViewHolder, "holder");
        // Holders of any other type are skipped rather than cast, so they simply stay unbound.
        CreationViewHolder viewHolder = creationViewHolder instanceof CreationViewHolder ? (CreationViewHolder) creationViewHolder : null;
        if (viewHolder != null) {
            viewHolder.bind(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // When there are no payloads, super's three-argument version forwards to the two-argument
        // overload above, which gives a full bind through CreationViewHolder.bind.
        if (payloads.isEmpty()) {
            // 如果没有 payloads，执行完整绑定
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 处理局部更新
            if (payloads.contains("check_changed")) {
                // The two payload checks are independent, so one notice that carries both tokens
                // refreshes both parts. Payloads that name neither token leave the row exactly as
                // it was bound.
                if (holder instanceof CreationViewHolder) {
                    CreationViewHolder viewHolder = holder instanceof CreationViewHolder ? (CreationViewHolder) holder : null;
                    if (viewHolder != null) {
                        viewHolder.onCheckChanged(songs.get(position));
                    }
                }
            }
            // 处理公开状态变化
            if (payloads.contains("public_state_changed")) {
                // Sent by updateSongStatus; only the tag or new marker is redrawn, and the title
                // and time are left untouched.
                if (holder instanceof CreationViewHolder) {
                    CreationViewHolder viewHolder = holder instanceof CreationViewHolder ? (CreationViewHolder) holder : null;
                    if (viewHolder != null) {
                        viewHolder.updatePublicState(songs.get(position));
                    }
                }
            }
        }
    }

    /**
     * 更新列表中G1Song的状态
     */
    public final void updateSongStatus(G1Song status) {
        // A null argument does nothing. Matching is by sheetId only: the first song with an equal
        // id takes the new status, later duplicates are untouched, and with no match nothing
        // changes and no notice is sent.
        if (status != null) {

            Pair ss = null;
            Iterator iterator = songs.iterator();
            int index = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    ss = null;
                    break;
                }

                Object item = iterator.next();
                int i = index++;
                // The index is counted alongside the iterator; this check only fires if the
                // counter wraps past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Example: ids [7, 9, 9] with a status id of 9 stop at i = 1, which yields Pair(1,
                // song).
                if (((G1Song) item).getSheetId() == status.getSheetId()) {
                    ss = new Pair(i, item);
                    break;
                }
            }

            if (ss != null) {
                G1Song song = (G1Song) ss.getSecond();
                // Only the status string is copied over; the song object already in the list is
                // changed, not replaced.
                song.setStatus(status.getStatus());
                // The payload makes RecyclerView call the three-argument onBindViewHolder for just
                // this position.
                notifyItemChanged((Integer) ss.getFirst(), "public_state_changed");
            }


        }
    }

    public final void setSongs(List<G1Song> songs) {
        // Clearing happens before the null check, so setSongs(null) leaves an empty list. No
        // positions are computed, hence the full notifyDataSetChanged.
        this.songs.clear();
        if (songs != null) {
            this.songs.addAll(songs);
        }
        notifyDataSetChanged();
    }

    public final void addSongs(List<G1Song> songs) {
        List<G1Song> nonNullLeftSongs = songs;
        if ((songs != null)) {
            this.songs.addAll(nonNullLeftSongs);
            // The inserted range starts at the size before addAll: 5 existing plus 3 new gives a
            // start of 8 - 3 = 5 and a count of 3.
            notifyItemRangeInserted((this.songs.size() - nonNullLeftSongs.size()), nonNullLeftSongs.size());
            // Also rebinds the item that was last before the insert, index 4 in that example.
            notifyItemChanged((this.songs.size() - nonNullLeftSongs.size() - 1));
        }
    }

    public final Context getContext() {
        return context;
    }

    public final List<G1Song> getSongs() {
        return songs;
    }

    public final String getOriginalPage() {
        return originalPage;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final Function1 getOnMoreClicked() {
        return onMoreClicked;
    }

    /**
     * Finds the first song with this sheetId using the same indexed scan as updateSongStatus, then
     * removes it. If there is no match, the list and views are left alone.
     */
    public final void removeSongBySheetId(final int sheetId) {
        Pair ss = null;
        Iterator<G1Song> iterator = this.songs.iterator();
        int index = 0;

        while (true) {
            if (!iterator.hasNext()) {
                ss = null;
                break;
            }

            Object item = iterator.next();
            int i = index++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (((G1Song) item).getSheetId() == sheetId) {
                ss = new Pair(i, item);
                break;
            }
        }

        if (ss != null) {
            // intValue unboxes the index so that List.remove(int) removes by position rather than
            // through remove(Object).
            this.songs.remove(((Number) ss.getFirst()).intValue());
            notifyItemRemoved(((Number) ss.getFirst()).intValue());
            // Rebinds whichever row is now last; for example, removing index 2 from 5 songs
            // rebinds index 3.
            notifyItemChanged(this.songs.size() - 1);
        }
    }

    /**
     * Wraps one inflated row. Its listeners are set once, when the holder is created, and resolve
     * the song only at click time, so a recycled holder acts on the song it currently shows.
     */
    public final class CreationViewHolder extends RecyclerView.ViewHolder {
        public final G1CreationItemBinding binding;

        public CreationViewHolder(G1CreationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // 设置条目点击监听
            binding.getRoot().setOnClickListener(view -> onItemClick(this, CreationAdapter.this, view));

            // 设置更多按钮点击监听
            binding.more.setOnClickListener(view -> onMoreClick(this, CreationAdapter.this, view));
        }

        /**
         * getBindingAdapterPosition is read when the click happens. It is NO_POSITION (-1) while
         * the row is being removed or is not yet laid out, and the range check drops such clicks.
         * The analytics helper records the click either way.
         */
        public static final void onItemClick(CreationViewHolder holderr, CreationAdapter creationAdapter, View view) {
            Intrinsics.checkNotNullParameter(holderr, "this$0");
            Intrinsics.checkNotNullParameter(creationAdapter, "this$1");
            int position = holderr.getBindingAdapterPosition();
            if (position >= 0 && position < creationAdapter.getItemCount()) {
                Function1 onItemClicked = creationAdapter.getOnItemClicked();
                if (onItemClicked != null) {
                    onItemClicked.invoke(creationAdapter.getSongs().get(position));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Uses the same position rule as onItemClick but passes the song to onMoreClicked.
         */
        public static final void onMoreClick(CreationViewHolder holderr, CreationAdapter creationAdapter, View view) {
            Intrinsics.checkNotNullParameter(holderr, "this$0");
            Intrinsics.checkNotNullParameter(creationAdapter, "this$1");
            int position = holderr.getBindingAdapterPosition();
            if (position >= 0 && position < creationAdapter.getItemCount()) {
                Function1 onMoreClicked = creationAdapter.getOnMoreClicked();
                onMoreClicked.invoke(creationAdapter.getSongs().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 绑定数据
         * @param position 列表索引
         */
        public final void bind(int position) {
            // position is used directly as an index into songs, so it must lie in
            // 0..getItemCount()-1.
            G1Song songsData = songs.get(position);
            onCheckChanged(songsData);
            binding.title.setText(songsData.getSheetTitle());
            // The update time is passed unchanged to DateFormatter.formatDateChinese, which
            // decides the shown format.
            binding.postTime.setText(DateFormatter.INSTANCE.formatDateChinese(songsData.getUpdateTime()));
            // Running this on every full bind keeps the tag in step with the song's current
            // status, just as the payload path does.
            updatePublicState(songsData);
        }

        /**
         * 设置选择状态变化
         */
        public final void onCheckChanged(G1Song data) {
            Intrinsics.checkNotNullParameter(data, "data");
        }

        /**
         * @param song 歌曲
         */
        public final void updatePublicState(G1Song song) {
            Intrinsics.checkNotNullParameter(song, "song");
            // On the g1_my_creation page the tag group is hidden and only the new-song marker
            // remains: it is VISIBLE for new songs and GONE otherwise. The method returns before
            // postStateLayout or the status switch is reached.
            if (Intrinsics.areEqual(originalPage, "g1_my_creation")) {
                ViewUtils.hide(binding.publicIconGroup);
                binding.newSongView.setVisibility(song.getBeNew() ? View.VISIBLE : View.GONE);
                return;
            }
            ViewUtils.show(binding.postStateLayout);
            //公开状态
            String status = song.getStatus();
            // A null status becomes the empty string and falls to default, as does any value that
            // is not exactly one of the three case-sensitive names.
            switch (status != null ? status : "") {
                case "PUBLIC":
                    // Each named status shows the tag group and sets its own icon and label text.
                    Group group1 = binding.publicIconGroup;
                    Intrinsics.checkNotNullExpressionValue(group1, "publicIconGroup");
                    ViewUtils.show(group1);
                    binding.publicIcon.setImageResource(R.drawable.ic_public_tag);
                    binding.stateText.setText(context.getString(R.string.public1));
                    return;
                case "PRIVATE":
                    Group group2 = binding.publicIconGroup;
                    Intrinsics.checkNotNullExpressionValue(group2, "publicIconGroup");
                    ViewUtils.show(group2);
                    binding.publicIcon.setImageResource(R.drawable.ic_private_tag);
                    binding.stateText.setText(context.getString(R.string.private1));
                    return;
                case "DRAFT":
                    Group group3 = binding.publicIconGroup;
                    Intrinsics.checkNotNullExpressionValue(group3, "publicIconGroup");
                    ViewUtils.show(group3);
                    binding.publicIcon.setImageResource(R.drawable.ic_draft_tag);
                    binding.stateText.setText(context.getString(R.string.draft));
                    return;
                // An unknown or missing status hides both the tag group and the post-state layout;
                // postStateLayout is shown before the switch, so the named cases keep it visible.
                default:
                    Group group = binding.publicIconGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "publicIconGroup");
                    ViewUtils.hide(group);
                    YYLinearLayout yYLinearLayout = binding.postStateLayout;
                    Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "postStateLayout");
                    ViewUtils.hide(yYLinearLayout);
                    return;
            }
        }
    }
}
