/*
 * Binds a mutable list of G1Song sheets to RecyclerView rows built from MyCreationItemBinding.
 * Each row shows a title, a formatted update time and a public, private or draft tag, plus a
 * tinted level badge when the difficulty level is positive. The list is taken by reference and
 * edited in place by setSongs, addSongs, updateSongStatus and removeSongBySheetId, each followed
 * by its matching change notice. The "public_state_changed" payload sent by updateSongStatus makes
 * the three-argument onBindViewHolder refresh only the tag. Clicks on a row or its more button
 * pass the song at the holder's current position to the matching callback.
 */
package renvevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MyCreationItemBinding;
import app.config.ColorUtils;
import app.config.DateFormatter;
import app.ext.ViewUtils;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import config.songs.SongListConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

/**
 * Every row shares one view type; viewType is not read in onCreateViewHolder.
 */
public final class SheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * This is the caller's own list, not a copy, so it must allow clear, addAll and remove.
     */
    public final List<G1Song> songs;


    public final Function1 onItemClicked;
    public final Function1 onMoreClicked;
    /**
     * Checked in updatePublicState; "g1_my_creation" switches the row to the new-song marker.
     */
    public final String originalPage;

    public SheetListAdapter(Context context, List<G1Song> list,
                          Function1 whenOnItemClicked,
                          Function1 whenOnMoreClicked,
                          String originalPage) {
        // All five arguments are rejected when null, so callbacks and originalPage are present
        // from construction onward.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        Intrinsics.checkNotNullParameter(whenOnMoreClicked, "whenOnMoreClicked");
        Intrinsics.checkNotNullParameter(originalPage, "originalPage");
        this.context = context;
        this.songs = list;
        this.onItemClicked = whenOnItemClicked;
        this.onMoreClicked = whenOnMoreClicked;
        this.originalPage = originalPage;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // parent is supplied so the root gets RecyclerView layout params; RecyclerView attaches
        // the row itself.
        MyCreationItemBinding binding = MyCreationItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false  // attach to parent 会在父视图自己添加时处理
        );
        return new SheetListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sheetViewHolder, int position) {
        Intrinsics.checkNotNullParameter(sheetViewHolder, "holder");
        // Only SheetListViewHolder instances are bound; any other holder is left as it is.
        SheetListViewHolder viewHolder = sheetViewHolder instanceof SheetListViewHolder ? (SheetListViewHolder) sheetViewHolder : null;
        if (viewHolder != null) {
            viewHolder.bind(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // An empty payload list means a full rebind, because super forwards to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            // 如果没有 payloads，执行完整绑定
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 处理局部更新
            // 处理公开状态变化
            if (payloads.contains("public_state_changed")) {
                // Only the "public_state_changed" token is acted on here, so a notice without it
                // leaves the row as it was bound.
                if (holder instanceof SheetListViewHolder) {
                    SheetListViewHolder viewHolder = holder instanceof SheetListViewHolder ? (SheetListViewHolder) holder : null;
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
        // Null is ignored. The first song whose sheetId equals the argument's takes its status
        // string; with no match, nothing changes and no notice is sent.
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
                // The counter is kept in step with the iterator and trips this check only if it
                // wraps past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Example: ids [3, 8] with a status id of 8 break out at i = 1.
                if (((G1Song) item).getSheetId() == status.getSheetId()) {
                    ss = new Pair(i, item);
                    break;
                }
            }

            if (ss != null) {
                G1Song song = (G1Song) ss.getSecond();
                // The list's own song object is updated in place; nothing else is copied from the
                // argument.
                song.setStatus(status.getStatus());
                // The payload limits the rebind to updatePublicState, so the title, time and level
                // badge are not redrawn.
                notifyItemChanged((Integer) ss.getFirst(), "public_state_changed");
            }


        }
    }

    public final void setSongs(List<G1Song> songs) {
        // Because clearing comes first, a null argument leaves the list empty.
        // notifyDataSetChanged redraws every row, since no positions are worked out.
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
            // The range starts at the size before addAll: 2 old plus 4 new gives a start of 6 - 4
            // = 2 and a count of 4.
            notifyItemRangeInserted((this.songs.size() - nonNullLeftSongs.size()), nonNullLeftSongs.size());
            // Then rebinds the row that was last before the insert, which is index 1 in that
            // example.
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
     * Removes only the first song with a matching sheetId; when none matches, the list and views
     * stay as they are.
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
            // The boxed index is unwrapped so that List.remove(int) removes by position, not by
            // equality.
            this.songs.remove(((Number) ss.getFirst()).intValue());
            notifyItemRemoved(((Number) ss.getFirst()).intValue());
            // Rebinds the row that is now last; for example, removing index 0 from 3 songs rebinds
            // index 1.
            notifyItemChanged(this.songs.size() - 1);
        }
    }

    /**
     * Listeners are attached once per holder and look up the song from the adapter position when
     * clicked, so they stay right after recycling.
     */
    public final class SheetListViewHolder extends RecyclerView.ViewHolder {
        public final MyCreationItemBinding binding;

        public SheetListViewHolder(MyCreationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // 设置条目点击监听
            binding.getRoot().setOnClickListener(view -> onItemClick(this, SheetListAdapter.this, view));

            // 设置更多按钮点击监听
            binding.more.setOnClickListener(view -> onMoreClick(this, SheetListAdapter.this, view));
        }

        /**
         * A position of NO_POSITION (-1), seen while the row is being removed or before layout,
         * skips the callback, and so does any index at or past the item count. The analytics
         * helper records the click in every case.
         */
        public static final void onItemClick(SheetListViewHolder holderr, SheetListAdapter creationAdapter, View view) {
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
         * Follows the same position rule as onItemClick but hands the song to onMoreClicked.
         */
        public static final void onMoreClick(SheetListViewHolder holderr, SheetListAdapter creationAdapter, View view) {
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
            // position is used directly as a list index and must lie in 0..getItemCount()-1.
            G1Song songsData = songs.get(position);
            binding.title.setText(songsData.getSheetTitle());
            // The update time goes unchanged to DateFormatter.formatDateChinese, which sets the
            // displayed format.
            binding.postTime.setText(DateFormatter.INSTANCE.formatDateChinese(songsData.getUpdateTime()));
            // Sets the tag or new-song marker for the current status on each full bind.
            updatePublicState(songsData);
            // The original marker is hidden on every bind, whatever the song holds.
            ViewUtils.hide(binding.original);
            // Rows whose level is zero or below hide the badge; the explicit hide matters because
            // a recycled holder can still show a badge from an earlier row.
            if (songsData.getDifficultyLevel() > 0) {
                ViewUtils.show(binding.level);
                // For "HQ_TRACK" sheets, the level on the song object itself is set to 3 before
                // the label lookup, so the list keeps that value afterwards.
                if (Intrinsics.areEqual(songsData.getSheetType(), "HQ_TRACK")) {
                    songsData.setDifficultyLevel(3);
                }
                binding.level.setText(SongListConfig.INSTANCE.getModeName(context, songsData.getDifficultyLevel()));
                // The same tinted key_b colour is then set as both the normal and the pressed
                // background, so a tap does not change the badge colour.
                int alphaColor = ColorUtils.withAlpha(context.getColor(R.color.key_b), 26);

                binding.level.setYYBackgroundNormalColor(alphaColor);
                YYButton.setPressedBackground$default(binding.level, alphaColor, null, 2, null);
            } else {
                ViewUtils.hide(binding.level);
            }
        }

        /**
         * @param song 歌曲
         */
        public final void updatePublicState(G1Song song) {
            Intrinsics.checkNotNullParameter(song, "song");
            // On the g1_my_creation page the tag group is hidden, and the new-song marker is
            // either shown or made INVISIBLE, which keeps its space in the layout. The method
            // returns before the status switch.
            if (Intrinsics.areEqual(originalPage, "g1_my_creation")) {
                ViewUtils.hide(binding.publicIconGroup);
                binding.newSongView.setVisibility(song.getBeNew() ? View.VISIBLE: View.INVISIBLE);
                return;
            }
            //公开状态
            String status = song.getStatus();
            // null becomes the empty string and, like any unmatched or differently cased value,
            // reaches default.
            switch (status != null ? status : "") {
                // PUBLIC, PRIVATE and DRAFT each show the tag group with their own icon and label.
                case "PUBLIC":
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
                // An unknown or missing status hides both the tag group and postStateLayout.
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
