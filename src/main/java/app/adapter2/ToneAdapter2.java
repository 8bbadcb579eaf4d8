/*
 * Lists tones in a RecyclerView, each row with a like button, an add-or-remove button and a
 * highlight for the current tone. Taps on a row or either button look up the tone at the holder's
 * current position and pass it to the matching constructor callback; the adapter changes nothing
 * itself on a click. Callers report results back through setLiked, setCommonUse, setCurrentTone or
 * setCurrentToneById. These find the row by tone index and post one of three payload keys, so
 * onBindViewHolder redraws just that icon or highlight. The adapter keeps and changes the very
 * list passed to it.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SoundListItemBinding;
import app.config.ColorUtils;
import app.ext.DimensionUtilsKt;
import logging.Logger;
import styling.ViewStyler;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;
import com.garlavio.ui.views.YYConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class ToneAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The tone drawn as selected; null means no row is highlighted. updateSelectedState compares
     * rows with it using equals, while the setters locate its row by getIndex.
     */
    public FKTone currentTone;
    /**
     * The same list the constructor received. setItems refills it in place, and setCommonUse,
     * setLiked and clearCommonUse change flags on its elements.
     */
    public final List<FKTone> items;
    public final Function1 onAddOrRemoveClicked;
    public final Function1 onItemClicked;
    public final Function1 onLikeClicked;

    public final class ToneViewHolder extends RecyclerView.ViewHolder {
        public final SoundListItemBinding binding;

        public ToneViewHolder(SoundListItemBinding soundListItemBinding) {
            super(soundListItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(soundListItemBinding, "binding");
            this.binding = soundListItemBinding;
            // Listeners are set once per holder and read the position at click time, not at bind
            // time.
            soundListItemBinding.getRoot().setOnClickListener(view -> handleItemClick(this, ToneAdapter2.this, view));
            soundListItemBinding.likeIcon.setOnClickListener(view -> handleLikeClick(this, ToneAdapter2.this, view));
            soundListItemBinding.addOrMinus.setOnClickListener(view -> handleAddOrRemoveClick(this, ToneAdapter2.this, view));
        }

        public static final void handleItemClick(ToneViewHolder toneViewHolder, ToneAdapter2 toneAdapter2, View view) {
            // When getBindingAdapterPosition returns -1 or a position outside the list, the
            // callback is skipped. The click is still reported to the tracking helper.
            int position = toneViewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < toneAdapter2.getItemCount()) {
                toneAdapter2.getOnItemClicked().invoke(toneAdapter2.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void handleLikeClick(ToneViewHolder toneViewHolder, ToneAdapter2 toneAdapter2, View view) {
            int position = toneViewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < toneAdapter2.getItemCount()) {
                toneAdapter2.getOnLikeClicked().invoke(toneAdapter2.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void handleAddOrRemoveClick(ToneViewHolder toneViewHolder, ToneAdapter2 toneAdapter2, View view) {
            int position = toneViewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < toneAdapter2.getItemCount()) {
                toneAdapter2.getOnAddOrRemoveClicked().invoke(toneAdapter2.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int i) {
            Logger.LogWriter logger = Logger.INSTANCE;
            logger.log("setData:" + i);
            List<FKTone> items = ToneAdapter2.this.getItems();
            FKTone tone = items.get(i);

            SoundListItemBinding soundListItemBinding = this.binding;
            // The shown number is the tone's own index, not the row position, so the number stays
            // with the tone whatever order the list is in.
            soundListItemBinding.index.setText(String.valueOf(tone.getIndex()));
            // getTypeNameRes gives a string resource id, which is resolved through the adapter's
            // context.
            soundListItemBinding.title.setText(ToneAdapter2.this.getContext().getString(tone.getTypeNameRes()));

            // Each part is set through the same method its payload uses, so a full bind and a
            // partial update draw the row alike.
            setLikeIcon(tone.isLiked());
            setAddOrRemoveIcon(tone.isCommonUse());
            updateSelectedState(tone);
        }

        public final void setAddOrRemoveIcon(boolean z) {
            this.binding.addOrMinus.setImageResource(z ? R.drawable.ic_minor : R.drawable.ic_plus);
        }

        public final void setLikeIcon(boolean z) {
            this.binding.likeIcon.setImageResource(z ? R.drawable.ic_like_selected : R.drawable.ic_like_normal);
        }

        public final void updateSelectedState(FKTone tone) {
            Intrinsics.checkNotNullParameter(tone, "data");

            SoundListItemBinding soundListItemBinding = this.binding;
            // Intrinsics.areEqual is a null-safe equals. With no current tone, every row takes the
            // unselected path.
            if (Intrinsics.areEqual(tone, ToneAdapter2.currentToneOf(ToneAdapter2.this))) {
                YYConstraintLayout root = soundListItemBinding.getRoot();

                Intrinsics.checkNotNull(root);

                ViewStyler.setCornerRadius(root, DimensionUtilsKt.dpToPx(8));
                ViewStyler.setBackgroundColor(root, ToneAdapter2.this.getContext().getColor(R.color.theme1_new_50));
                ViewStyler.setBorderWidth(root, DimensionUtilsKt.dpToPx(2));
                ViewStyler.setBorderColor(root, ToneAdapter2.this.getContext().getColor(R.color.theme1_new));

                soundListItemBinding.title.setTextColor(ToneAdapter2.this.getContext().getColor(R.color.text_1));
                soundListItemBinding.index.setTextColor(ToneAdapter2.this.getContext().getColor(R.color.text_1));
                return;
            }
            YYConstraintLayout root = soundListItemBinding.getRoot();
            Intrinsics.checkNotNull(root);
            // Border and radius are cleared because a reused holder may still carry the selected
            // outline.
            ViewStyler.setBorderWidth(root, 0);
            ViewStyler.setCornerRadius(root, 0.0f);

            // Alternate row background for tones that are not selected
            if (ToneAdapter2.this.getItems().indexOf(tone) % 2 == 0) {

                // indexOf uses equals and returns the first match, so the first row is tinted, the
                // second is transparent, and so on. A tone that is not in the list gives -1, and
                // -1 % 2 is -1, so that row is transparent.
                YYConstraintLayout itemRoot = soundListItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(itemRoot, "getRoot(...)");

                ViewStyler.setBackgroundColor(itemRoot, ColorUtils.withAlpha(
                        ToneAdapter2.this.getContext().getColor
                                (R.color.bg_card), 76));

            } else {
                YYConstraintLayout itemRoot = soundListItemBinding.getRoot();

                Intrinsics.checkNotNullExpressionValue(itemRoot, "getRoot(...)");

                ViewStyler.setBackgroundColor(itemRoot, ToneAdapter2.this.getContext().getColor(R.color.transparent));
            }

            // Unselected rows use text_3 for the title and text_2 for the number, while the
            // selected row uses text_1 for both.
            soundListItemBinding.title.setTextColor(ToneAdapter2.this.getContext().getColor(R.color.text_3));
            soundListItemBinding.index.setTextColor(ToneAdapter2.this.getContext().getColor(R.color.text_2));
        }
    }

    /**
     * Keeps the list reference itself, not a copy. Every argument is checked for null.
     */
    public ToneAdapter2(Context context, List<FKTone> list, Function1 whenOnItemClicked,
            Function1 whenOnLikeClicked,
            Function1 whenOnAddOrRemoveClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        Intrinsics.checkNotNullParameter(whenOnLikeClicked, "whenOnLikeClicked");
        Intrinsics.checkNotNullParameter(whenOnAddOrRemoveClicked, "whenOnAddOrRemoveClicked");
        this.context = context;
        this.items = list;
        this.onItemClicked = whenOnItemClicked;
        this.onLikeClicked = whenOnLikeClicked;
        this.onAddOrRemoveClicked = whenOnAddOrRemoveClicked;
    }

    /**
     * A static accessor the inner holder uses to read currentTone.
     */
    public static final FKTone currentToneOf(ToneAdapter2 toneAdapter2) {
        return toneAdapter2.currentTone;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full bind through the two-argument overload. Several notifications
        // can merge into one payload list, so each key is checked separately. For example, a like
        // change and a selection change on the same row are both applied in one pass. Keys not
        // handled here leave the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.contains("like_changed")) {
                ToneViewHolder toneViewHolder = null;
                if (holder instanceof ToneViewHolder) {
                    toneViewHolder = (ToneViewHolder) holder;
                }
                if (toneViewHolder != null) {
                    toneViewHolder.setLikeIcon(this.items.get(position).isLiked());
                }
            }
            if (payloads.contains("common_use_changed")) {
                ToneViewHolder toneViewHolder2 = null;
                if (holder instanceof ToneViewHolder) {
                    toneViewHolder2 = (ToneViewHolder) holder;
                }
                if (toneViewHolder2 != null) {
                    toneViewHolder2.setAddOrRemoveIcon(this.items.get(position).isCommonUse());
                }
            }
            if (payloads.contains("current_item_changed")) {
                ToneViewHolder toneViewHolder3 = null;
                if (holder instanceof ToneViewHolder) {
                    toneViewHolder3 = (ToneViewHolder) holder;
                }
                if (toneViewHolder3 != null) {
                    toneViewHolder3.updateSelectedState(this.items.get(position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SoundListItemBinding inflate = SoundListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ToneViewHolder(inflate);
    }

    /**
     * Matches by getIndex and sets the flag on the list's own element, not on the argument. It
     * then redraws only that row's add-or-remove icon. When nothing matches, i becomes -1 and the
     * bounds check skips the update.
     */
    public final void setCommonUse(FKTone tone, boolean z) {
        Intrinsics.checkNotNullParameter(tone, "data");
        Iterator<FKTone> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (it.next().getIndex() == tone.getIndex()) {
                break;
            }
            i++;
        }
        if (i >= 0 && i < getItemCount()) {
            this.items.get(i).setCommonUse(z);
            notifyItemChanged(i, "common_use_changed");
        }
    }

    /**
     * Resets the flag on every tone and rebinds all rows, without tracking which rows actually
     * changed.
     */
    public final void clearCommonUse() {
        for (FKTone tone : this.items) {
            if (tone.isCommonUse()) {
                tone.setCommonUse(false);
            }
        }
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public final FKTone getCurrentTone() {
        return this.currentTone;
    }

    public final List<FKTone> getItems() {
        return this.items;
    }

    public final Function1 getOnAddOrRemoveClicked() {
        return this.onAddOrRemoveClicked;
    }

    public final Function1 getOnItemClicked() {
        return this.onItemClicked;
    }

    public final Function1 getOnLikeClicked() {
        return this.onLikeClicked;
    }

    /**
     * Clears the shared list, then refills it; a null argument leaves it empty. All rows are
     * rebound, and currentTone is kept as it is.
     */
    public final void setItems(List<FKTone> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns early when the current tone already has index i. Otherwise the old row is notified
     * first, and currentTone then becomes the list element with that index, or null if none has
     * it. For example, with the current tone at row 1 and index 7 found at row 4, rows 1 and 4
     * both get "current_item_changed". The rebinds run on a later layout pass, so both read the
     * new currentTone.
     */
    public final void setCurrentToneById(int i) {
        FKTone tone = this.currentTone;
        if (tone != null && tone.getIndex() == i) {
            return;
        }

        FKTone previousTone = this.currentTone;
        int oldPosition = -1;
        if (previousTone != null) {
            int position = 0;
            for (FKTone item : this.items) {
                if (item.getIndex() == previousTone.getIndex()) {
                    oldPosition = position;
                    break;
                }
                position++;
            }
        }
        if (oldPosition >= 0 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition, "current_item_changed");
        }

        Iterator<FKTone> it = this.items.iterator();
        int index = 0;
        Pair pair;
        while (true) {
            if (!it.hasNext()) {
                pair = null;
                break;
            }
            FKTone item = it.next();
            int next = index + 1;
            // throwIndexOverflow guards the counter against wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (item.getIndex() == i) {
                pair = new Pair(index, item);
                break;
            }
            index = next;
        }
        this.currentTone = pair != null ? (FKTone) pair.getSecond() : null;

        int newPosition = -1;
        if (pair != null) {
            newPosition = ((Number) pair.getFirst()).intValue();
        }

        if (newPosition >= 0 && newPosition < getItemCount()) {
            notifyItemChanged(newPosition, "current_item_changed");
        }
    }

    /**
     * Unlike setCurrentToneById, this stores the argument itself rather than the list element, and
     * it compares with equals. Rows are still located by getIndex, so a tone whose index is not in
     * the list is stored but highlights no row. Passing null only clears the old highlight.
     */
    public final void setCurrentTone(FKTone tone) {
        if (!Intrinsics.areEqual(this.currentTone, tone)) {
            FKTone previousTone = this.currentTone;
            int oldPosition = -1;
            if (previousTone != null) {
                int position = 0;
                for (FKTone item : this.items) {
                    if (item.getIndex() == previousTone.getIndex()) {
                        oldPosition = position;
                        break;
                    }
                    position++;
                }
            }
            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition, "current_item_changed");
            }

            this.currentTone = tone;
            int newPosition = -1;
            if (tone != null) {
                int position = 0;
                for (FKTone item : this.items) {
                    if (item.getIndex() == tone.getIndex()) {
                        newPosition = position;
                        break;
                    }
                    position++;
                }
            }
            if (newPosition >= 0 && newPosition < getItemCount()) {
                notifyItemChanged(newPosition, "current_item_changed");
            }
        }
    }

    /**
     * Copies the argument's liked flag onto the list element with the same index and redraws only
     * that row's like icon. An unknown index is ignored.
     */
    public final void setLiked(FKTone tone) {
        Intrinsics.checkNotNullParameter(tone, "data");
        Iterator<FKTone> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (it.next().getIndex() == tone.getIndex()) {
                break;
            }
            i++;
        }
        if (i >= 0 && i < getItemCount()) {
            this.items.get(i).setLiked(tone.isLiked());
            notifyItemChanged(i, "like_changed");
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ToneViewHolder toneViewHolder = null;
        if (holder instanceof ToneViewHolder) {
            toneViewHolder = (ToneViewHolder) holder;
        }
        if (toneViewHolder != null) {
            toneViewHolder.bind(position);
        }
    }
}
