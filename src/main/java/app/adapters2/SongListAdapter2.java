/*
 * Shows songs as cards with name, colored genre label, cover and a row of three stars rated by the
 * song's maxStar. On tablet layouts each card and its cover are sized from the parent width passed
 * to the constructor; otherwise the inflated sizes are kept. The adapter keeps the caller's list;
 * updateSongStars changes one song's maxStar in it and rebinds that row, and a tap passes the
 * tapped Song to the callback before the click is tracked.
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

import app.binding.LayoutDrumSongsItemBinding;
import app.common.StyleColors;
import app.config.DeviceUtils;
import app.config.ImageLoader;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SongListAdapter2 extends RecyclerView.Adapter<SongListAdapter2.SongViewHolder> {
    public int cardWidth;
    public final Context context;
    public final List<Song> list;
    public final Function1 onItemClick;
    public final int parentWidth;
    /**
     * Star side length and right gap, converted once from 16dp and 2dp.
     */
    public final int starSize;
    public final int starSpacing;

    public SongListAdapter2(Context context, int parentWidth, List<Song> list, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.context = context;
        this.parentWidth = parentWidth;
        this.list = list;
        this.onItemClick = whenItemClicked;
        this.starSpacing = DimensionUtilsKt.dpToPx(2);
        this.starSize = DimensionUtilsKt.dpToPx(16);
        // Width for three cards across: the parent width minus 16dp and three 13dp gaps, split in
        // three with integer division; e.g. at one pixel per dp, 1000 gives (1000 - 16 - 39) / 3 =
        // 315.
        this.cardWidth = ((parentWidth - DimensionUtilsKt.dpToPx(16)) - (DimensionUtilsKt.dpToPx(13) * 3)) / 3;
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only tablet layouts resize; the width is set on every bind and the cover is made a
        // square of the same side.
        if (DeviceUtils.isTabletLayout()) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = this.cardWidth;
            holder.itemView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams coverParams = holder.getBinding().cover.getLayoutParams();
            coverParams.height = coverParams.width = this.cardWidth;
            holder.getBinding().cover.setLayoutParams(coverParams);
        }
        Song song = this.list.get(position);
        LayoutDrumSongsItemBinding binding = holder.getBinding();
        binding.songName.setText(song.getName());
        binding.genre.setText(song.getGenresName());
        TextView genreView = binding.genre;
        StyleColors styleColors = StyleColors.INSTANCE;
        String genresCode = song.getGenresCode();
        // A missing genre code is looked up as the empty string, both here for the text color and
        // below for the background color.
        if (genresCode == null) {
            genresCode = "";
        }
        genreView.setTextColor(styleColors.getStyleColor(genresCode));
        TextView genreBackgroundView = binding.genre;
        // A fresh drawable with 4dp corners is made per bind, so the background color matches this
        // song's genre.
        GradientDrawable gradientDrawable = new GradientDrawable();
        String genresCode2 = song.getGenresCode();
        if (genresCode2 == null) {
            genresCode2 = "";
        }
        gradientDrawable.setColor(styleColors.getStyleBackgroundColor(genresCode2));
        gradientDrawable.setCornerRadius((float) DimensionUtilsKt.dpToPx(4));
        genreBackgroundView.setBackground(gradientDrawable);
        ImageLoader.INSTANCE.with(this.context).load(song.getImageUrl()).placeholder(R.drawable.ic_song_place_holder).into(binding.cover);
        // Stars are rebuilt on every bind; without clearing, a recycled holder would keep the
        // previous row's stars and add three more.
        binding.stars.removeAllViews();
        int index = 0;
        while (index < 3) {
            LinearLayout starsLayout = binding.stars;
            ImageView imageView = new ImageView(this.context);
            int nextIndex = index + 1;
            Integer maxStar = song.getMaxStar();
            // Star n (1 to 3) is lit when n is at most maxStar, and a null maxStar counts as 0,
            // leaving all three dim; e.g. maxStar 2 lights the first two.
            imageView.setImageResource(nextIndex <= (maxStar == null ? 0 : maxStar.intValue()) ? R.drawable.ic_song_star : R.drawable.ic_song_star_disable);
            LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(this.starSize, this.starSize);
            Integer maxStar2 = song.getMaxStar();
            // Every star gets the right gap except the one at index maxStar minus 1; e.g. maxStar
            // 3 leaves the last star without it, maxStar 2 the middle one, and maxStar 0 gives all
            // three the gap.
            if (index != (maxStar2 == null ? 0 : maxStar2.intValue()) - 1) {
                starParams.setMargins(0, 0, this.starSpacing, 0);
            }
            imageView.setLayoutParams(starParams);
            starsLayout.addView(imageView);
            index = nextIndex;
        }
        holder.itemView.setOnClickListener(view -> handleClick(holder, this, view));
    }

    public static final void handleClick(SongViewHolder holder, SongListAdapter2 adapter, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Position is read at click time; -1 for a detached holder fails the range check, so the
        // callback is skipped while the tracking call still runs.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
            adapter.onItemClick.invoke(adapter.list.get(adapterPosition));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutDrumSongsItemBinding inflate = LayoutDrumSongsItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SongViewHolder(inflate);
    }

    /**
     * Looks up the first song with the same id, copies only maxStar from the argument onto the
     * stored song, and rebinds that row; an unknown id changes nothing.
     */
    public final void updateSongStars(Song song) {
        int foundIndex;
        Intrinsics.checkNotNullParameter(song, "song");
        Iterator<Song> iterator = this.list.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                foundIndex = -1;
                break;
            }
            if (song.getSongId() == iterator.next().getSongId()) {
                foundIndex = index;
                break;
            }
            index++;
        }
        if (foundIndex >= 0) {
            this.list.get(foundIndex).setMaxStar(song.getMaxStar());
            notifyItemChanged(foundIndex);
        }
    }

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final LayoutDrumSongsItemBinding binding;

        public final LayoutDrumSongsItemBinding getBinding() {
            return this.binding;
        }

        public SongViewHolder(LayoutDrumSongsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
