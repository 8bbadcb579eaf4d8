/*
 * Shows a list of songs as rows with a lock icon, name, label, cover image and a row of three
 * stars, and reports taps to a callback. The label depends on the connected device type read from
 * SmartDeviceState: for the drum types it is the genre name with genre colors, otherwise a
 * challenge or practice word. The songs list is shared storage changed in place by appendSongs,
 * clearSongs, updateSong and setSongs, each of which sends the matching RecyclerView notification
 * so only the affected rows are redrawn.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Song;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SongsItemBinding;
import app.common.StyleColors;
import app.config.ImageLoader;
import app.config.SmartDeviceState;
import app.ext.DimensionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class SongListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List songs;
    public final Function1 onItemClick;
    /**
     * Right margin in pixels between stars, worked out once from 2dp.
     */
    public final int itemSpacing;
    /**
     * Width and height in pixels of each star image, worked out once from 16dp.
     */
    public final int starSize;

    /**
     * A null argument throws before any field is set.
     */
    public SongListAdapter(Context context, List list, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(function1, "whenItemClicked");
        this.context = context;
        this.songs = list;
        this.onItemClick = function1;
        this.itemSpacing = DimensionUtilsKt.dpToPx(2);
        this.starSize = DimensionUtilsKt.dpToPx(16);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached, since RecyclerView attaches the row itself.
        SongsItemBinding songsItemBindingInflate = SongsItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(songsItemBindingInflate, "inflate(...)");
        return new SongViewHolder(songsItemBindingInflate);
    }

    /**
     * Holders are reused, so each view is set again here and the star row is rebuilt from scratch.
     */
    public void bind(SongViewHolder songViewHolder, int position) {
        String string;
        Intrinsics.checkNotNullParameter(songViewHolder, "holder");
        Song song = (Song) this.songs.get(position);
        SongsItemBinding binding = songViewHolder.getBinding();
        View view = binding.lockIcon;
        String lockStatus = song.getLockStatus();
        String strToUpperCase = null;
        if (lockStatus != null) {
            // Upper-casing with Locale.ROOT makes the match ignore case without locale-specific
            // rules, so "lock" and "Lock" both show the icon; a null status stays null and hides
            // it.
            String upperCase = lockStatus.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            strToUpperCase = upperCase;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no space in the row.
        view.setVisibility(Intrinsics.areEqual(strToUpperCase, "LOCK") ? 0 : 8);
        binding.songsName.setText(song.getName());
        SmartDeviceState smartDeviceState = SmartDeviceState.INSTANCE;
        // Five device types get the genre label; any other type, including null, takes the else
        // branch.
        if (Intrinsics.areEqual(smartDeviceState.getDeviceType(), "SMART_DRUM") || Intrinsics.areEqual(smartDeviceState.getDeviceType(), "WIRE_DRUM") || Intrinsics.areEqual(smartDeviceState.getDeviceType(), "WIRE_DRUM_2") || Intrinsics.areEqual(smartDeviceState.getDeviceType(), "SMART_DRUM_2") || Intrinsics.areEqual(smartDeviceState.getDeviceType(), "SMART_DRUM_3")) {
            binding.practiceType.setText(song.getGenresName());
            TextView textView = binding.practiceType;
            StyleColors styleColors = StyleColors.INSTANCE;
            String genresCode = song.getGenresCode();
            // A null genre code becomes "" before the StyleColors lookup, which happens for both
            // text color and background.
            if (genresCode == null) {
                genresCode = "";
            }
            textView.setTextColor(styleColors.getStyleColor(genresCode));
            View view2 = binding.practiceType;
            // A new rounded background is made on each bind and filled with the genre's background
            // color, with corners of 4dp.
            GradientDrawable gradientDrawable = new GradientDrawable();
            String backgroundGenresCode = song.getGenresCode();
            if (backgroundGenresCode == null) {
                backgroundGenresCode = "";
            }
            gradientDrawable.setColor(styleColors.getStyleBackgroundColor(backgroundGenresCode));
            gradientDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(4));
            view2.setBackground(gradientDrawable);
        } else {
            TextView textView2 = binding.practiceType;
            String type = song.getType();
            // A null type becomes "" and so gets the practice label; only "All_CHALLENGE" and
            // "CHALLENGE", matched exactly with that casing, give the challenge label.
            if (type == null) {
                type = "";
            }
            if (Intrinsics.areEqual(type, "All_CHALLENGE") || Intrinsics.areEqual(type, "CHALLENGE")) {
                string = this.context.getString(R.string.challenge);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            } else {
                string = this.context.getString(R.string.practice);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            textView2.setText(string);
        }
        ((com.bumptech.glide.RequestBuilder) ImageLoader.INSTANCE.withContext(this.context).load(song.getImageUrl()).placeholder(R.drawable.ic_song_place_holder)).into(binding.image);
        // Removes the stars added by the holder's previous bind; without this each rebind would
        // add three more.
        binding.startLayout.removeAllViews();
        // Always draws three stars, and star n is filled when n is no more than maxStar; with
        // maxStar 2, stars 1 and 2 are filled and star 3 is disabled, and a null maxStar counts as
        // 0, so all three are disabled.
        for (int starIndex = 0; starIndex < 3; starIndex++) {
            int starNumber = starIndex + 1;
            ImageView imageView = new ImageView(this.context);
            Integer maxStar = song.getMaxStar();
            imageView.setImageResource(starNumber <= (maxStar != null ? maxStar.intValue() : 0) ? R.drawable.ic_song_star : R.drawable.ic_song_star_disable);
            int size = this.starSize;
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            Integer lastStar = song.getMaxStar();
            if (starIndex != (lastStar != null ? lastStar.intValue() : 0) - 1) {
                layoutParams.setMargins(0, 0, this.itemSpacing, 0);
            }
            imageView.setLayoutParams(layoutParams);
            binding.startLayout.addView(imageView);
        }
        // Position is resolved at tap time in handleItemClick, not captured here.
        songViewHolder.itemView.setOnClickListener(clickedView -> handleItemClick(songViewHolder, this, clickedView));
    }

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final SongsItemBinding binding;

        public SongViewHolder(SongsItemBinding songsItemBinding) {
            super(songsItemBinding.getRoot());
            this.binding = songsItemBinding;
        }

        public final SongsItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * getBindingAdapterPosition gives -1 for a holder being removed, and the range check then
     * skips the callback; the click is reported to the analytics tracker either way.
     */
    public static final void handleItemClick(SongViewHolder songViewHolder, SongListAdapter songListAdapter, View view) {
        Intrinsics.checkNotNullParameter(songViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(songListAdapter, "this$0");
        if (songViewHolder.getBindingAdapterPosition() >= 0 && songViewHolder.getBindingAdapterPosition() < songListAdapter.getItemCount()) {
            songListAdapter.onItemClick.invoke(songListAdapter.songs.get(songViewHolder.getBindingAdapterPosition()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the same exact type match as bind: only "All_CHALLENGE" and "CHALLENGE" give the
     * challenge word, and any other value, including null, gives practice.
     */
    public final String getSongTypeName(String str) {
        String string = this.context.getString((Intrinsics.areEqual(str, "All_CHALLENGE") || Intrinsics.areEqual(str, "CHALLENGE")) ? R.string.challenge : R.string.practice);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * A null or empty list returns with no notification. Otherwise the inserted range starts at
     * the old size: with 10 songs and 5 appended, size becomes 15, so rows 10 to 14 are announced.
     */
    public final void appendSongs(List list) {
        if (list == null || ((Collection) list).isEmpty()) {
            return;
        }
        this.songs.addAll(list);
        notifyItemRangeInserted(this.songs.size() - list.size(), list.size());
    }

    public final void clearSongs() {
        // The count is taken before clearing, because after clear the size is 0 and the removal
        // notice would cover no rows.
        int size = this.songs.size();
        this.songs.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Puts a changed song (its stars, say) in place of the shown song of the same id and redraws
     * that row; a song not shown changes nothing.
     */
    public final void updateSong(Song song) {
        // Only the first song whose getSongId() matches by == is replaced, and the loop stops
        // there.
        for (int i = 0; i < this.songs.size(); i++) {
            if (((Song) this.songs.get(i)).getSongId() == song.getSongId()) {
                this.songs.set(i, song);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Sends two notices, first removing every old row and then inserting the new ones; a null or
     * empty list leaves the adapter empty.
     */
    public final void setSongs(List list) {
        clearSongs();
        appendSongs(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder.
        bind((SongViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.songs.size();
    }

}
