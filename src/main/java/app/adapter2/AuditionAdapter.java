/*
 * Shows a list of recorded audio items in a RecyclerView and highlights the one that is playing.
 * Each row is bound from the shared items list. Taps on a row or its more button look up the item
 * at the holder's current position and pass it to the matching constructor callback. The playing
 * item is held in playingItem. setPlayingItem and notifyPlayStateChanged find rows by id and post
 * a "play_state_change" payload, so only the highlight and animation are redrawn instead of the
 * whole row. The adapter keeps and changes the very list passed to it, so updateItem, removeItem
 * and setItems also change the caller's list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio2.AudioItem;
import app.binding.RecordListItemBinding;
import app.config.ColorUtils;
import app.config.DateFormatter;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import styling.ViewStyler;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class AuditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The same list object the constructor received. Every lookup by position or id reads it, and
     * updateItem, removeItem and setItems write to it in place.
     */
    public final List<AudioItem> items;
    /**
     * Receives the AudioItem of a tapped row. It is only invoked when the holder still maps to a
     * valid position.
     */
    public final Function1 onItemClicked;
    public final Function1 onMoreClicked;
    /**
     * The item whose row is drawn as playing; null means no row is highlighted.
     * updateAuditionState compares rows with it using equals, while setPlayingItem compares ids.
     */
    public AudioItem playingItem;

    public final class AuditionViewHolder extends RecyclerView.ViewHolder {
        public final RecordListItemBinding binding;

        public AuditionViewHolder(RecordListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Listeners are set once per holder, not on every bind. They therefore read the
            // position at click time rather than keeping the position the holder was first bound
            // to.
            binding.getRoot().setOnClickListener(view -> handleItemClick(this, AuditionAdapter.this, view));
            binding.more.setOnClickListener(view -> handleMoreClick(this, AuditionAdapter.this, view));
        }

        public static final void handleItemClick(AuditionViewHolder holder, AuditionAdapter adapter, View view) {
            // getBindingAdapterPosition returns -1 when the holder is not bound to a valid row,
            // for example while a removal is pending. The bounds check then skips the callback,
            // but the click is still reported to the tracking helper below.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnItemClicked().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void handleMoreClick(AuditionViewHolder holder, AuditionAdapter adapter, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnMoreClicked().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            AudioItem item = AuditionAdapter.this.getItems().get(position);
            // The displayed number is one-based: the row at position 0 shows 1.
            int i = position + 1;
            RecordListItemBinding recordListItemBinding = this.binding;
            recordListItemBinding.index.setText(String.valueOf(i));
            recordListItemBinding.title.setText(item.getTitle());
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            recordListItemBinding.createTime.setText(dateFormatter.formatDate(item.getCreateTime()));
            recordListItemBinding.audioDuringText.setText(dateFormatter.formatDuration(item.getDuration()));
            // Ends with the same styling that payload updates use, so a full bind and a play-state
            // rebind leave the row looking alike.
            updateAuditionState(position);
        }

        public final void updateAuditionState(int position) {
            AudioItem item = AuditionAdapter.this.getItems().get(position);

            // Intrinsics.areEqual is a null-safe equals. With no playing item, this is false for
            // every row.
            boolean areEqual = Intrinsics.areEqual(item, AuditionAdapter.getPlayingItem(AuditionAdapter.this));
            final RecordListItemBinding recordListItemBinding = this.binding;
            if (areEqual) {
                View auditionStateView = recordListItemBinding.auditionState;
                Intrinsics.checkNotNullExpressionValue(auditionStateView, "auditionState");
                // 0 is View.VISIBLE, so show is only called when the animation view is not already
                // visible.
                if (auditionStateView.getVisibility() != 0) {
                    LottieAnimationView auditionState = recordListItemBinding.auditionState;
                    Intrinsics.checkNotNullExpressionValue(auditionState, "auditionState");
                    ViewUtils.show(auditionState);
                }
                YYConstraintLayout root = recordListItemBinding.getRoot();
                Intrinsics.checkNotNull(root);
                ViewStyler.setCornerRadius(root, DimensionUtilsKt.dpToPx(8));
                ViewStyler.setBackgroundColor(root, AuditionAdapter.this.getContext().getColor(R.color.theme1_new_50));
                ViewStyler.setBorderWidth(root, DimensionUtilsKt.dpToPx(2));
                ViewStyler.setBorderColor(root, AuditionAdapter.this.getContext().getColor(R.color.theme1_new));

                recordListItemBinding.title.setTextColor(AuditionAdapter.this.getContext().getColor(R.color.text_1));
                // A status of 1 plays the animation. Any other status pauses it, which leaves the
                // indicator visible but still.
                if (item.getStatus() == 1) {
                    recordListItemBinding.auditionState.playAnimation();
                } else {
                    recordListItemBinding.auditionState.pauseAnimation();
                }

                TextView index = recordListItemBinding.index;
                Intrinsics.checkNotNullExpressionValue(index, "index");
                // In the playing row the animation takes the place of the number; the non-playing
                // path below reverses both.
                ViewUtils.hide(index);
                return;
            }
            YYConstraintLayout root = recordListItemBinding.getRoot();
            Intrinsics.checkNotNull(root);
            // Radius and border are reset because holders are reused and may still carry the
            // playing outline from an earlier bind.
            ViewStyler.setCornerRadius(root, 0.0f);
            ViewStyler.setBorderWidth(root, 0);

            // Alternate row background for items that are not playing
            if (items.indexOf(item) % 2 == 0) {
                // indexOf uses equals and returns the first match, so row 0 gets the tinted card
                // color and row 1 is transparent. An item that is not found gives -1, and -1 % 2
                // is -1, so that row is transparent.
                YYConstraintLayout itemRoot = recordListItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(itemRoot, "getRoot(...)");

                ViewStyler.setBackgroundColor(itemRoot,
                        ColorUtils.withAlpha(AuditionAdapter.this.getContext().getColor(R.color.bg_card), 76));
            } else {
                YYConstraintLayout itemRoot = recordListItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(itemRoot, "getRoot(...)");

                ViewStyler.setBackgroundColor(itemRoot, AuditionAdapter.this.getContext().getColor(R.color.transparent));
            }

            recordListItemBinding.title.setTextColor(AuditionAdapter.this.getContext().getColor(R.color.text_2));
            TextView index = recordListItemBinding.index;
            Intrinsics.checkNotNullExpressionValue(index, "index");
            ViewUtils.show(index);
            LottieAnimationView auditionState = recordListItemBinding.auditionState;
            Intrinsics.checkNotNullExpressionValue(auditionState, "auditionState");
            ViewUtils.gone(auditionState);
        }
    }

    /**
     * Stores the list reference itself, not a copy, so the caller and the adapter share one list.
     * Each argument is checked for null.
     */
    public AuditionAdapter(Context context, List<AudioItem> list, Function1 whenOnItemClicked, Function1 whenOnMoreClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        Intrinsics.checkNotNullParameter(whenOnMoreClicked, "whenOnMoreClicked");
        this.context = context;
        this.items = list;
        this.onItemClicked = whenOnItemClicked;
        this.onMoreClicked = whenOnMoreClicked;
    }

    public static final AudioItem getPlayingItem(AuditionAdapter auditionAdapter) {
        return auditionAdapter.playingItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payload, this falls through to a full bind through the two-argument overload.
        // Payloads from merged notifications arrive together, which is why contains is used. A
        // payload list without "play_state_change" leaves the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.contains("play_state_change")) {
            AuditionViewHolder auditionViewHolder = null;
            if (holder instanceof AuditionViewHolder) {
                auditionViewHolder = (AuditionViewHolder) holder;
            }
            if (auditionViewHolder != null) {
                auditionViewHolder.updateAuditionState(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecordListItemBinding inflate = RecordListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AuditionViewHolder(inflate);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<AudioItem> getItems() {
        return this.items;
    }

    public final Function1 getOnItemClicked() {
        return this.onItemClicked;
    }

    public final Function1 getOnMoreClicked() {
        return this.onMoreClicked;
    }

    /**
     * Replaces the first item with the same id by the new object and rebinds that row in full,
     * with no payload. An unknown id changes nothing. throwIndexOverflow guards the counter
     * against wrapping past Integer.MAX_VALUE.
     */
    public final void updateItem(AudioItem audioItem) {
        Intrinsics.checkNotNullParameter(audioItem, "data");
        Iterator<AudioItem> it = this.items.iterator();
        int index = 0;
        Pair pair;
        while (true) {
            if (!it.hasNext()) {
                pair = null;
                break;
            }
            AudioItem item = it.next();
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (item.getId() == audioItem.getId()) {
                pair = new Pair(index, item);
                break;
            }
            index = next;
        }
        if (pair != null) {
            this.items.set(((Number) pair.getFirst()).intValue(), audioItem);
            notifyItemChanged(((Number) pair.getFirst()).intValue());
        }
    }

    /**
     * Removes the first item with the given id; if nothing matches, nothing is notified. After
     * notifyItemRemoved, every row is also rebound, which refreshes the one-based numbers and
     * alternating backgrounds of the rows that moved up.
     */
    public final void removeItem(long audioId) {
        Pair pair;
        Iterator<AudioItem> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                pair = null;
                break;
            }
            AudioItem item = it.next();
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (item.getId() == audioId) {
                pair = new Pair(index, item);
                break;
            }
            index = next;
        }

        if (pair != null) {
            this.items.remove(((Number) pair.getFirst()).intValue());
            notifyItemRemoved(((Number) pair.getFirst()).intValue());
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the shared list, then refills it; a null argument leaves it empty. Every row is
     * rebound.
     */
    public final void setItems(List<AudioItem> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The field is set before any notification, so the rebinds see the new value. Because ids are
     * compared, passing another object with the same id replaces the field but redraws nothing.
     * Otherwise the old and new rows each get a "play_state_change" payload. For example, if id 5
     * at index 2 was playing and null is passed, only index 2 is notified.
     */
    public final void setPlayingItem(AudioItem audioItem) {
        AudioItem oldAudioItem = this.playingItem;
        this.playingItem = audioItem;
        Pair newPair = null;

        if (!Intrinsics.areEqual(oldAudioItem != null ? Long.valueOf(oldAudioItem.getId()) : null, audioItem != null ? Long.valueOf(audioItem.getId()) : null)) {
            Iterator<AudioItem> it = this.items.iterator();
            int newIndex = 0;
            int oldIndex = 0;
            Pair oldPair;
            while (true) {
                if (!it.hasNext()) {
                    oldPair = null;
                    break;
                }
                AudioItem item = it.next();
                int next = oldIndex + 1;
                if (oldIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (oldAudioItem != null && item.getId() == oldAudioItem.getId()) {
                    oldPair = new Pair(oldIndex, item);
                    break;
                }
                oldIndex = next;
            }
            if (oldPair != null) {
                notifyItemChanged(((Number) oldPair.getFirst()).intValue(), "play_state_change");
            }
            // This second pass finds the new item's row. It still runs when audioItem is null, but
            // then it matches nothing.
            for (AudioItem item : this.items) {
                int next = newIndex + 1;
                if (newIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (audioItem != null && item.getId() == audioItem.getId()) {
                    newPair = new Pair(newIndex, item);
                    break;
                }
                newIndex = next;
            }
            if (newPair != null) {
                notifyItemChanged(((Number) newPair.getFirst()).intValue(), "play_state_change");
            }
        }
    }

    /**
     * Redraws only the given item's row, for when its status changes while it remains the playing
     * item, so the animation switches between playing and paused. A null argument or an id that is
     * not in the list does nothing.
     */
    public final void notifyPlayStateChanged(AudioItem audioItem) {
        Pair pair;
        Iterator<AudioItem> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                pair = null;
                break;
            }
            AudioItem item = it.next();
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (audioItem != null && item.getId() == audioItem.getId()) {
                pair = new Pair(index, item);
                break;
            }
            index = next;
        }
        if (pair != null) {
            notifyItemChanged(((Number) pair.getFirst()).intValue(), "play_state_change");
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AuditionViewHolder auditionViewHolder = null;
        if (holder instanceof AuditionViewHolder) {
            auditionViewHolder = (AuditionViewHolder) holder;
        }
        if (auditionViewHolder != null) {
            auditionViewHolder.bind(position);
        }
    }
}
