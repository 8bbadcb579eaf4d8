/*
 * RecyclerView adapter that shows songs as rows with a title, creator, new badge, difficulty tag
 * and like icon, and passes row taps and like taps to two caller-supplied callbacks. The list
 * lives in the base class and is read through getList(). Like changes are sent as a like_changed
 * payload, which redraws only the icon instead of the whole row, while full binds go through
 * SongViewHolder.bind. A compact flag narrows each row relative to the screen width.
 */
package song.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.SongItemBinding;

import app.config.ColorUtils;

import config.songs.SongListConfig;

import app.adapter.ListUpdater;

/**
 * RecyclerView adapter for displaying songs with like functionality.
 * Handles item click and like click events.
 */
public final class SongListAdapter extends ListUpdater {

    public final Context context;
    /**
     * Receives the tapped G1Song; it is invoked only for a position inside the list.
     */
    public final Function1 onItemClicked;
    public final Function1 onLikeClicked;
    /**
     * When true, each bound row is sized to the screen width minus 140 dp.
     */
    public final boolean compact;

    public SongListAdapter(Context context,
                           List list,
                           Function1 whenOnItemClicked,
                           Function1 whenOnLikeClicked,
                           boolean compact,
                           int mask,
                           DefaultConstructorMarker marker) {
        // Mask bit 0x10 forces compact to false; the other arguments always pass through.
        this(context, list, whenOnItemClicked, whenOnLikeClicked, (mask & 0x10) != 0 ? false : compact);
    }

    public SongListAdapter(Context context,
                           List list,
                           Function1 whenOnItemClicked,
                           Function1 whenOnLikeClicked,
                           boolean compact) {
        super(list);
        // Context, list and both callbacks must be non-null; compact has no check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        Intrinsics.checkNotNullParameter(whenOnLikeClicked, "whenOnLikeClicked");
        this.context = context;
        this.onItemClicked = whenOnItemClicked;
        this.onLikeClicked = whenOnLikeClicked;
        this.compact = compact;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, which is handed to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only like_changed is acted on; any other non-empty payload leaves the row as it was.
        if (payloads.contains("like_changed")) {
            SongViewHolder songHolder = (holder instanceof SongViewHolder) ? (SongViewHolder) holder : null;
            if (songHolder != null) {
                songHolder.updateLikeIcon((G1Song) getList().get(position));
            }
        }
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SongViewHolder songHolder = (holder instanceof SongViewHolder) ? (SongViewHolder) holder : null;
        if (songHolder != null) {
            songHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to parent, leaving RecyclerView to add the row view itself.
        SongItemBinding binding = SongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SongViewHolder(binding);
    }

    public final Context getContext() {
        return context;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final Function1 getOnLikeClicked() {
        return onLikeClicked;
    }

    public final boolean isCompact() {
        return compact;
    }

    /**
     * Removes only the first song with this sheet id and does nothing when no song matches.
     */
    public final void removeBySheetId(int sheetId) {
        for (Object item : getList()) {
            G1Song song = (G1Song) item;
            if (song.getSheetId() == sheetId) {
                int index = getList().indexOf(song);
                // The index is taken before removal, while the song is still in the list.
                notifyItemRemoved(index);
                getList().remove(song);
                // Returning right after the removal keeps the for-each iterator from advancing
                // over a changed list, which would throw ConcurrentModificationException.
                return;
            }
        }
    }

    public final void setLiked(int sheetId, boolean isLiked) {
        for (Object item : getList()) {
            G1Song song = (G1Song) item;
            if (song.getSheetId() == sheetId) {
                // Changes the flag on the song object itself, then sends the like_changed payload
                // so only its icon redraws.
                song.setBeFavor(isLiked);
                notifyItemChanged(getList().indexOf(song), "like_changed");
                return;
            }
        }
    }

    /**
     * For a song whose flag was changed elsewhere; indexOf returns -1 for a song not in the list,
     * so nothing is notified in that case.
     */
    public final void refreshLike(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        if (getList().indexOf(song) >= 0) {
            notifyItemChanged(getList().indexOf(song), "like_changed");
        }
    }

    /**
     * Holds one row's bindings. The click listeners are set once here and look up the row's
     * current position at tap time, so a recycled holder reports the song it now shows.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final SongItemBinding binding;

        public SongViewHolder(SongItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> onItemClick(this, SongListAdapter.this, view));
            binding.collectIcon.setOnClickListener(view -> onLikeClick(this, SongListAdapter.this, view));
        }

        /**
         * Handles item click events and calls the click handler with the clicked song.
         */
        public static final void onItemClick(SongViewHolder holder, SongListAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            // The position is read at click time; it is -1 while the row has no adapter position,
            // and the range check also guards against a list that has shrunk.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnItemClicked().invoke(adapter.getList().get(position));
            }
            // Click tracking runs whether or not the callback fired.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Handles like button click events and calls the like click handler with the clicked song.
         */
        public static final void onLikeClick(SongViewHolder holder, SongListAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            // Uses the same click-time position and range checks as a row tap.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnLikeClicked().invoke(adapter.getList().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Binds song data to the ViewHolder views including title, author, level tag and like status.
         */
        public final void bind(int position) {
            G1Song data = (G1Song) getList().get(position);
            // The icon is set first through the same method the payload path uses, so both paths
            // show the flag the same way.
            updateLikeIcon(data);

            if (isCompact()) {
                View root = binding.getRoot();
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                // Example: on a 1080 px screen where dpToPx(140) gives 420 px, rows are 660 px
                // wide.
                layoutParams.width = ContextUtilsKt.getScreenWidth() - DimensionUtilsKt.dpToPx(140);
                root.setLayoutParams(layoutParams);
            }

            binding.title.setText(data.getSheetTitle());
            binding.postUserName.setText(data.getCreatorName());

            binding.newSongView.setVisibility(data.getBeNew() ? View.VISIBLE : View.GONE);

            YYButton original = binding.original;
            Intrinsics.checkNotNullExpressionValue(original, "original");
            // The original tag is hidden on every bind.
            ViewUtils.hide(original);


            // A level of 0 or less hides the tag entirely.
            if (data.getDifficultyLevel() > 0) {
                YYButton levelButton = binding.level;
                Intrinsics.checkNotNullExpressionValue(levelButton, "level");
                ViewUtils.show(levelButton);

                if (Intrinsics.areEqual(data.getSheetType(), "HQ_TRACK")) {
                    // Overwrites the song's stored level with 3 before the name lookup, so an
                    // HQ_TRACK sheet with any positive level shows mode 3 and keeps 3 afterwards.
                    data.setDifficultyLevel(3);
                }

                binding.level.setText(SongListConfig.INSTANCE.getModeName(getContext(), data.getDifficultyLevel()));
                // Level 2 uses the key_d color; every other positive level, including the forced
                // 3, uses color_tag_original.
                if (data.getDifficultyLevel() == 2) {
                    // The tag background is computed from the text color and 0x1a through
                    // ColorUtils.withAlpha, then both stored as the normal color and applied at
                    // once.
                    int levelTagBg = ColorUtils.withAlpha(getContext().getColor(R.color.key_d), 0x1a);
                    binding.level.setTextColor(getContext().getColor(R.color.key_d));
                    binding.level.setYYBackgroundNormalColor(levelTagBg);
                    YYButton colorButton = binding.level;
                    Intrinsics.checkNotNullExpressionValue(colorButton, "level");
                    YYButton.applyNormalBackground(colorButton, levelTagBg, null, 2, null);
                } else {
                    int levelTagBg = ColorUtils.withAlpha(getContext().getColor(R.color.color_tag_original), 0x1a);
                    binding.level.setTextColor(getContext().getColor(R.color.color_tag_original));
                    binding.level.setYYBackgroundNormalColor(levelTagBg);
                    YYButton colorButton = binding.level;
                    Intrinsics.checkNotNullExpressionValue(colorButton, "level");
                    YYButton.applyNormalBackground(colorButton, levelTagBg, null, 2, null);
                }
            } else {
                YYButton levelButton = binding.level;
                Intrinsics.checkNotNullExpressionValue(levelButton, "level");
                ViewUtils.hide(levelButton);
            }
        }

        /**
         * Updates like button icon based on the data's favorite status.
         */
        public final void updateLikeIcon(G1Song data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Chooses the selected or normal like drawable from beFavor; both full binds and
            // payload binds call it.
            binding.collectIcon.setImageResource(data.getBeFavor() ? R.drawable.ic_like_selected : R.drawable.ic_like_normal);
        }
    }
}
