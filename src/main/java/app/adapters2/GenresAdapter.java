/*
 * Shows music genres as cards in a RecyclerView: each card gets the genre name tinted by the
 * genre's color string, a formatted song count, a background image and a foreground image.
 * onCreateViewHolder inflates one row layout, onBindViewHolder hands the holder to bind, and bind
 * fills every view and sets a click listener. A tap goes through handleItemClick, which looks up
 * the holder's current position in the shared items list and passes that genre object to the
 * callback given at construction.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.GenresListResult;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SongGenresItemBinding;
import app.config.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;

public final class GenresAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference and never copied or edited here, so any change the caller makes to this
     * list shows only once the adapter is told of it.
     */
    public final List items;
    /**
     * Receives the tapped genre object; handleItemClick calls it only while the holder's position
     * is inside the list.
     */
    public final Function1 onItemClick;

    /**
     * Each argument is checked first, and a null one throws before any field is set.
     */
    public GenresAdapter(Context context, List list, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(function1, "whenItemClicked");
        this.context = context;
        this.items = list;
        this.onItemClick = function1;
    }

    /**
     * The row is inflated without attaching to the parent because RecyclerView attaches it itself;
     * viewType is ignored since every row uses the same layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public GenresViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SongGenresItemBinding songGenresItemBindingInflate = SongGenresItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(songGenresItemBindingInflate, "inflate(...)");
        return new GenresViewHolder(songGenresItemBindingInflate);
    }

    /**
     * Holders are reused, so every view is set again on each call; the text color is the one
     * exception, keeping its old value when the color string fails to parse.
     */
    public void bind(GenresViewHolder genresViewHolder, int position) {
        Intrinsics.checkNotNullParameter(genresViewHolder, "holder");
        GenresListResult.Genres genres = (GenresListResult.Genres) this.items.get(position);
        SongGenresItemBinding binding = genresViewHolder.getBinding();
        binding.type.setText(genres.getGenresName());
        TextView textView = binding.count;
        String string = this.context.getString(R.string.songs_count);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The songs_count resource is a format string that takes the song count as its single
        // argument.
        String str = String.format(string, Arrays.copyOf(new Object[]{genres.getSongCount()}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        textView.setText(str);
        // Color.parseColor throws on a string it cannot read; the error is logged and the row
        // still gets its images and click listener below.
        try {
            TextView textView2 = binding.type;
            // An empty or null color gives white; one without "#" gets "#" added to the trimmed
            // value ("FF0000" becomes "#FF0000"); one with "#" is only trimmed (" #00FF00 "
            // becomes "#00FF00").
            String styleNameColor = TextUtils.isEmpty(genres.getStyleNameColor()) ? "#FFFFFF" : !StringsKt.contains(genres.getStyleNameColor(), "#", false) ? "#" + StringsKt.trim(genres.getStyleNameColor()).toString() : StringsKt.trim(genres.getStyleNameColor()).toString();
            textView2.setTextColor(Color.parseColor(styleNameColor));
        } catch (Exception e) {
            logging.Logger.error(e);
        }
        // The two loads use the same gray placeholder: the image URL goes into bg and the up-image
        // URL into foregroundImage.
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        YYConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ((com.bumptech.glide.RequestBuilder) imageLoader.withView(root).load(genres.getImageUrl()).placeholder(R.drawable.ic_gray_placeholder)).into(binding.bg);
        YYConstraintLayout upImageRoot = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(upImageRoot, "getRoot(...)");
        ((com.bumptech.glide.RequestBuilder) imageLoader.withView(upImageRoot).load(genres.getUpImageUrl()).placeholder(R.drawable.ic_gray_placeholder)).into(binding.foregroundImage);
        // The listener reads the position at tap time rather than capturing the bound position, so
        // a row that moved after binding still maps to its current genre.
        genresViewHolder.itemView.setOnClickListener(view -> handleItemClick(genresViewHolder, this, view));
    }

    public final class GenresViewHolder extends RecyclerView.ViewHolder {
        public final SongGenresItemBinding binding;

        public GenresViewHolder(SongGenresItemBinding songGenresItemBinding) {
            super(songGenresItemBinding.getRoot());
            this.binding = songGenresItemBinding;
        }

        public final SongGenresItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * getBindingAdapterPosition returns -1 for a holder that is being removed or is not yet laid
     * out, and the range check skips the callback then; the click is still reported to the
     * analytics tracker.
     */
    public static final void handleItemClick(GenresViewHolder genresViewHolder, GenresAdapter genresAdapter, View view) {
        Intrinsics.checkNotNullParameter(genresViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(genresAdapter, "this$0");
        if (genresViewHolder.getBindingAdapterPosition() >= 0 && genresViewHolder.getBindingAdapterPosition() < genresAdapter.getItemCount()) {
            genresAdapter.onItemClick.invoke(genresAdapter.items.get(genresViewHolder.getBindingAdapterPosition()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates GenresViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((GenresViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

}
