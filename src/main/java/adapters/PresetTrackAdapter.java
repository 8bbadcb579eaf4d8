/*
 * Lists SongTrack items for picking one, marking the selected track with a visible check view and
 * a button2 background on its inner layout. Each bind compares the row's track with selectedTrack,
 * first by music file uuid and then by the selected track's preset uuid. A tap passes the track at
 * the holder's position to the callback, unless that row is currently shown as selected.
 * appendTracks and replaceTracks edit the caller's list in place and notify the view.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.data.PresetInfo;
import com.garlavio.ui.views.YYConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;
import app.binding.TrackSelectItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public final class PresetTrackAdapter extends RecyclerView.Adapter<PresetTrackAdapter.PresetTrackViewHolder> {

    public final Context context;

    /**
     * May be null, in which case no row is marked. Rows read it only when bound, so assigning a
     * new value has no visible effect until the affected rows are rebound.
     */
    public SongTrack selectedTrack;

    /**
     * The caller's list, held by reference and mutated by appendTracks and replaceTracks.
     */
    public final List tracks;

    public final Function1 onItemClicked;

    @Override
    public PresetTrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TrackSelectItemBinding binding = TrackSelectItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PresetTrackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PresetTrackViewHolder
                                         presetTrackViewHolder, int i) {
        Intrinsics.checkNotNullParameter(presetTrackViewHolder, "holder");
        presetTrackViewHolder.bind((SongTrack) tracks.get(i));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List getTracks() {
        return tracks;
    }

    public final SongTrack getSelectedTrack() {
        return selectedTrack;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final class PresetTrackViewHolder extends RecyclerView.ViewHolder {
        public final TrackSelectItemBinding binding;

        public PresetTrackViewHolder(TrackSelectItemBinding trackSelectItemBinding) {
            super(trackSelectItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(trackSelectItemBinding, "binding");
            this.binding = trackSelectItemBinding;
            binding.getRoot().setOnClickListener(view -> _init_$lambda$0(this, PresetTrackAdapter.this, view));
        }

        public static final void _init_$lambda$0(PresetTrackViewHolder presetTrackViewHolder, PresetTrackAdapter presetTrackAdapter, View view) {
            Intrinsics.checkNotNullParameter(presetTrackViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(presetTrackAdapter, "this$1");
            int position = presetTrackViewHolder.getBindingAdapterPosition();
            // A row whose check view is visible was marked as selected at bind time, so tapping it
            // again does not fire the callback; the click is still tracked.
            if (position >= 0 && presetTrackViewHolder.binding.checkView.getVisibility() != View.VISIBLE) {
                presetTrackAdapter.getOnItemClicked().invoke(presetTrackAdapter.getTracks().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(SongTrack songTrack) {
            Intrinsics.checkNotNullParameter(songTrack, "track");
            binding.nameText.setText(songTrack.getTitle());
            loadCover(songTrack.getImageUrl());
            boolean isSelected = false;

            // Selected when the music file matches, otherwise when the uid matches the selected preset.
            SongTrack selected = PresetTrackAdapter.this.getSelectedTrack();
            // TextUtils.isEmpty is true for both null and "", so this rule applies only when the
            // selected track has a real music file uuid. A row whose own uuid is null then never
            // matches.
            if (!TextUtils.isEmpty(selected != null ? selected.getMusicFileUuid() : null)) {
                String musicFileUuid = songTrack.getMusicFileUuid();
                SongTrack current = PresetTrackAdapter.this.getSelectedTrack();
                if (Intrinsics.areEqual(musicFileUuid, current != null ? current.getMusicFileUuid() : null)) {
                    isSelected = true;
                }
            }
            // Fallback rule: the row's uid is compared with the uuid of the selected track's
            // preset, not with the row's own preset. If neither value is set on the selected
            // track, no row is marked. Several rows can be marked if they share the value.
            if (!isSelected) {
                SongTrack presetTrack = PresetTrackAdapter.this.getSelectedTrack();
                PresetInfo presetInfo;
                String presetUuid;
                if (presetTrack != null && (presetInfo = presetTrack.getPresetInfo()) != null) {
                    presetUuid = presetInfo.getUuid();
                } else {
                    presetUuid = null;
                }
                if (!TextUtils.isEmpty(presetUuid)) {
                    String uid = songTrack.getUid();
                    SongTrack current = PresetTrackAdapter.this.getSelectedTrack();
                    PresetInfo currentPreset;
                    String currentUuid;
                    if (current != null && (currentPreset = current.getPresetInfo()) != null) {
                        currentUuid = currentPreset.getUuid();
                    } else {
                        currentUuid = null;
                    }
                    if (Intrinsics.areEqual(uid, currentUuid)) {
                        isSelected = true;
                    }
                }
            }

            // GONE rather than INVISIBLE, so an unselected row leaves no space for the check. The
            // click handler also reads this visibility.
            binding.checkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // The background goes on the root's first child and only if that child is a
            // YYConstraintLayout; otherwise the row gets no highlight.
            View root = binding.getRoot().getChildAt(0);
            YYConstraintLayout yYConstraintLayout = null;
            if (root instanceof YYConstraintLayout) {
                yYConstraintLayout = (YYConstraintLayout) root;
            }

            if (yYConstraintLayout != null) {
                // Set in both cases, so a reused holder that was highlighted is reset to
                // transparent.
                ViewStyler.setConstraintLayoutBackground(yYConstraintLayout, PresetTrackAdapter.this.getContext().getColor(isSelected ? R.color.button2 : R.color.transparent));
            }
        }

        public final void loadCover(String str) {
            RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.INSTANCE.with(PresetTrackAdapter.this.getContext()).load(str).placeholder(R.drawable.ic_banner_placeholder);

            requestBuilder.into(binding.image);
        }
    }

    public final void appendTracks(List collections) {
        if (collections != null) {
            tracks.addAll(collections);

            // The start index is computed after addAll: 4 existing plus 2 new gives size 6, so
            // rows 4 and 5 are inserted.
            notifyItemRangeInserted(tracks.size() - collections.size(), collections.size());
        }
    }


    /**
     * Clears first, so null leaves the list empty. The full refresh also re-evaluates every row's
     * selected state.
     */
    public final void replaceTracks(List tracks) {
        this.tracks.clear();
        if (tracks != null) {
            this.tracks.addAll(tracks);
        }
        notifyDataSetChanged();
    }


    /**
     * songTrack is not checked and may be null; the other three arguments must be non-null.
     */
    public PresetTrackAdapter(Context context, SongTrack songTrack, List list, Function1 function1) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(list, "list");

        Intrinsics.checkNotNullParameter(function1, "whenOnItemClicked");

        this.context = context;

        this.selectedTrack = songTrack;

        this.tracks = list;

        this.onItemClicked = function1;
    }

    /**
     * Bitmask form of the constructor: when bit value 4 is set in i, the list argument is ignored
     * and a new empty ArrayList is used. For example, i = 4 gives an adapter with no tracks. Other
     * bits and the marker are not read.
     */
    public PresetTrackAdapter(Context context, SongTrack songTrack, List list, Function1 function1, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, songTrack, (i & 4) != 0 ? new ArrayList() : list, function1);
    }
}
