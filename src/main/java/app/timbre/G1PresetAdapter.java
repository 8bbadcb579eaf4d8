/*
 * Drives a RecyclerView list of G1PresetWrapper rows on top of ListUpdater, whose getItems() list
 * is the single source for binding, clicks and every mutation here. Full binds go through
 * onBindHolder to PresetViewHolder.bindData. Check and play state changes are pushed as the
 * payloads "check_changed" and "play_state_change", so onBindViewHolder only refreshes that part
 * of the row. Mutators change the list or its items first and then fire the matching notify call,
 * finding rows by equality or by preset id. Row and more icon taps hand the current item to the
 * optional callbacks.
 */
package app.timbre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1PresetWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.ListUpdater;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import app.binding.PresetItemBinding;

import preset.PresetItemBinder;

public final class G1PresetAdapter extends ListUpdater {
    public final Context context;
    public final int moreIconMode;
    public final Function1 onItemClick;
    public final Function1 onMoreClick;
    public final boolean fixedWidth;
    public final int itemWidth;
    // Set when the list holds type header rows; a header is removed together with the last preset under it
    public boolean hasTypeHeaders;

    public G1PresetAdapter(Context context, List list, Function1 onItemClick, Function1 onMoreClick, boolean fixedWidth, int moreIconMode, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default argument bridge: bit 16 of the mask replaces fixedWidth with false and
        // bit 32 replaces moreIconMode with 0, so a mask of 48 gives the same adapter as the four
        // argument constructor.
        this(context, list, onItemClick, onMoreClick, (defaultsMask & 16) != 0 ? false : fixedWidth, (defaultsMask & 32) != 0 ? 0 : moreIconMode);
    }

    public final Function1 getOnItemClick() {
        return this.onItemClick;
    }

    public final Function1 getOnMoreClick() {
        return this.onMoreClick;
    }

    public final boolean getFixedWidth() {
        return this.fixedWidth;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final int getMoreIconMode() {
        return this.moreIconMode;
    }

    public final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final PresetItemBinding binding;

        public PresetViewHolder(PresetItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Listeners are set once per holder at creation, not per bind, so they must resolve
            // the row from the holder's current position when clicked.
            binding.moreIcon.setOnClickListener(view -> onMoreIconClick(this, G1PresetAdapter.this, view));
            binding.getRoot().setOnClickListener(view -> onRootClick(this, G1PresetAdapter.this, view));
        }

        public static final void onMoreIconClick(PresetViewHolder viewHolder, G1PresetAdapter adapter, View v) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            int p = viewHolder.getBindingAdapterPosition();
            // Checks the position against the live list, covering NO_POSITION (-1) and a row
            // removed between layout and the tap; the callback may be null since the constructor
            // does not check it, and the click is tracked either way.
            if (p >= 0 && p < adapter.getItems().size()) {
                Function1 onMoreClick = adapter.getOnMoreClick();
                if (onMoreClick != null) {
                    onMoreClick.invoke(adapter.getItems().get(p));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public static final void onRootClick(PresetViewHolder viewHolder, G1PresetAdapter adapter, View v) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            int p = viewHolder.getBindingAdapterPosition();
            if (p >= 0 && p < adapter.getItems().size()) {
                Function1 onItemClick = adapter.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(adapter.getItems().get(p));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final void bindData(int position) {
            G1PresetWrapper g1Preset = (G1PresetWrapper) G1PresetAdapter.this.getItems().get(position);
            // Layout params are only rewritten when the width differs, which avoids asking for a
            // new layout on every rebind of a recycled row.
            if (G1PresetAdapter.this.getFixedWidth()) {
                ViewGroup.LayoutParams lp = this.binding.getRoot().getLayoutParams();
                if (lp != null && lp.width != G1PresetAdapter.this.getItemWidth()) {
                    lp.width = G1PresetAdapter.this.getItemWidth();
                    this.binding.getRoot().setLayoutParams(lp);
                }
            }
            PresetItemBinder.instance.bind(this.binding, g1Preset, false);
            if (G1PresetAdapter.this.getMoreIconMode() > 0 && !g1Preset.isDefault()) {
                AppCompatImageView appCompatImageView = this.binding.moreIcon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "moreIcon");
                ViewUtils.show(appCompatImageView);
            }
        }

        /**
         * Partial refreshes used by the payload path: they redraw only the audition or check part
         * of the row through PresetItemBinder.
         */
        public final void updatePlayState(G1PresetWrapper wrapper) {
            Intrinsics.checkNotNullParameter(wrapper, "updatePlayState");
            PresetItemBinder.instance.updateAuditionState(this.binding, wrapper);
        }

        public final void updateCheckState(G1PresetWrapper g1Preset) {
            Intrinsics.checkNotNullParameter(g1Preset, "g1Preset");
            PresetItemBinder.instance.updateCheckState(this.binding, g1Preset, false);
        }
    }

    /**
     * Hooks called through ListUpdater for creation and full binding; every row uses the same
     * layout and viewType is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PresetItemBinding inflate = PresetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PresetViewHolder(inflate);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PresetViewHolder) {
            ((PresetViewHolder) holder).bindData(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, delegated to the superclass; otherwise only
        // the parts named by the payloads are refreshed, and both can apply in one call when
        // updates were merged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        PresetViewHolder presetViewHolder = null;
        if (payloads.contains("check_changed")) {
            PresetViewHolder checkedHolder = holder instanceof PresetViewHolder ? (PresetViewHolder) holder : null;
            if (checkedHolder != null) {
                checkedHolder.updateCheckState((G1PresetWrapper) getItems().get(position));
            }
        }
        if (payloads.contains("play_state_change")) {
            if (holder instanceof PresetViewHolder) {
                presetViewHolder = (PresetViewHolder) holder;
            }
            if (presetViewHolder != null) {
                presetViewHolder.updatePlayState((G1PresetWrapper) getItems().get(position));
            }
        }
    }

    private final void appendPresets(List list) {
        if (list != null) {
            getItems().addAll(list);
            // Items were appended, so the inserted range starts at the new size minus the added
            // count: with 5 rows and one added, size becomes 6 and one row is inserted at 5.
            notifyItemRangeInserted(getItems().size() - list.size(), list.size());
        }
    }

    public final void insertPresetAtTop(G1PresetWrapper g1Preset) {
        Intrinsics.checkNotNullParameter(g1Preset, "data");
        getItems().add(0, g1Preset);
        notifyItemRangeInserted(0, 1);
    }

    public final void addPreset(G1PresetWrapper g1Preset) {
        Intrinsics.checkNotNullParameter(g1Preset, "preset");
        appendPresets(CollectionsKt.mutableListOf(new G1PresetWrapper[]{g1Preset}));
    }

    /**
     * Removes the first row whose preset id matches; an unknown id changes nothing.
     */
    public final void removePreset(int presetId) {
        Iterator iterator = getItems().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((G1PresetWrapper) iterator.next()).getPresetId() == presetId) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            if (hasTypeHeaders && index >= 1) {
                int headerIndex = index - 1;
                if (((G1PresetWrapper) getItems().get(headerIndex)).isHeader()) {
                    int size = getItems().size();
                    int nextIndex = index + 1;
                    // The preset is the last one of its type, so its header goes with it
                    if (size == nextIndex || getItems().size() > nextIndex && !Intrinsics.areEqual(((G1PresetWrapper) getItems().get(nextIndex)).getPresetType(),
                            ((G1PresetWrapper) getItems().get(index)).getPresetType())) {
                        // The preset is removed before its header so headerIndex still points at
                        // the header: for header, P1, next-type row, removing P1 at 1 deletes rows
                        // 1 then 0 and notifies one range of 2 from 0.
                        getItems().remove(index);
                        getItems().remove(headerIndex);
                        notifyItemRangeRemoved(headerIndex, 2);
                        return;
                    }
                }
            }
            // Either the header rule does not apply or the preset has a sibling of its type after
            // it, so only its own row goes.
            getItems().remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Sets every nonzero play state back to 0 and sends a play payload only for the rows that
     * changed.
     */
    public final void resetPlayStates() {
        int position = 0;
        for (Object item : getItems()) {
            int index = position;
            position++;
            // Guards the running index against int overflow, as Kotlin's indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            G1PresetWrapper g1Preset = (G1PresetWrapper) item;
            if (g1Preset.getPlayState() != 0) {
                g1Preset.setPlayState(0);
                notifyItemChanged(index, "play_state_change");
            }
        }
    }

    /**
     * Keeps the list single-checked around preset; the row is located with indexOf, so the match
     * here is by equals rather than by preset id.
     */
    public final void updateChecked(G1PresetWrapper preset) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        int currCheckIndex = getItems().indexOf(preset);
        if (currCheckIndex >= 0) {
            // When preset is checked, the first other checked row is unchecked and its play state
            // reset through setPlayState, which also sends a play payload; the loop stops there,
            // so at most one other row is cleared. If preset is not checked, its row is only
            // refreshed.
            if (preset.isChecked()) {
                int size = getItems().size();
                for (int i = 0; i < size; i++) {
                    if (i != currCheckIndex && ((G1PresetWrapper) getItems().get(i)).isChecked()) {
                        ((G1PresetWrapper) getItems().get(i)).setChecked(false);
                        notifyItemChanged(i, "check_changed");
                        setPlayState((G1PresetWrapper) getItems().get(i), 0);
                        break;
                    }
                }
                ((G1PresetWrapper) getItems().get(currCheckIndex)).setChecked(true);
            }
            notifyItemChanged(currCheckIndex, "check_changed");
            return;
        }
        // preset is not in the list: the first checked row is unchecked and its play state set to
        // 0, directly and again through setPlayState so its play payload is sent.
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            if (((G1PresetWrapper) getItems().get(i)).isChecked()) {
                ((G1PresetWrapper) getItems().get(i)).setChecked(false);
                ((G1PresetWrapper) getItems().get(i)).setPlayState(0);
                notifyItemChanged(i, "check_changed");
                setPlayState((G1PresetWrapper) getItems().get(i), 0);
                return;
            }
        }
    }

    /**
     * Unchecks only the first checked row found and leaves its play state untouched.
     */
    public final void clearChecked() {
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            if (((G1PresetWrapper) getItems().get(i)).isChecked()) {
                ((G1PresetWrapper) getItems().get(i)).setChecked(false);
                notifyItemChanged(i, "check_changed");
                return;
            }
        }
    }

    /**
     * Matches by equality or by the same preset id, so an edited copy of a preset can replace the
     * stored one; the row gets a full rebind since no payload is given.
     */
    public final void replacePreset(G1PresetWrapper preset) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        Iterator iterator = getItems().iterator();
        int position = 0;
        while (true) {
            if (iterator.hasNext()) {
                G1PresetWrapper item = (G1PresetWrapper) iterator.next();
                if (Intrinsics.areEqual(preset, item) || item.getPresetId() == preset.getPresetId()) {
                    break;
                } else {
                    position++;
                }
            } else {
                position = -1;
                break;
            }
        }
        int index = position;
        if (index >= 0) {
            getItems().set(index, preset);
            notifyItemChanged(index);
        }
    }

    /**
     * Uses the same lookup as replacePreset but writes the state onto the stored item, which may
     * be a different object than wrapper; nothing happens if no row matches.
     */
    public final void setPlayState(G1PresetWrapper wrapper, int newPlayState) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        Iterator iterator = getItems().iterator();
        int position = 0;
        while (true) {
            if (iterator.hasNext()) {
                G1PresetWrapper item = (G1PresetWrapper) iterator.next();
                if (Intrinsics.areEqual(wrapper, item) || item.getPresetId() == wrapper.getPresetId()) {
                    break;
                } else {
                    position++;
                }
            } else {
                position = -1;
                break;
            }
        }
        int index = position;
        if (index >= 0) {
            ((G1PresetWrapper) getItems().get(index)).setPlayState(newPlayState);
            notifyItemChanged(index, "play_state_change");
        }
    }

    /**
     * With the defaults: no fixed width, more icon mode 0.
     */
    public G1PresetAdapter(Context context, List list, Function1 onItemClick, Function1 onMoreClick) {
        this(context, list, onItemClick, onMoreClick, false, 0);
    }

    /**
     * Every constructor ends here; itemWidth is fixed once from the screen width at creation, so a
     * 1080 pixel wide screen gives 1080 / 375 * 150 = 432.
     */
    public G1PresetAdapter(Context context, List list, Function1 onItemClick, Function1 onMoreClick, boolean fixedWidth, int moreIconMode) {
        super(list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
        this.fixedWidth = fixedWidth;
        this.moreIconMode = moreIconMode;
        // 150 scaled against a 375-wide reference screen
        this.itemWidth = (int) ((ContextUtilsKt.getScreenWidth() / 375.0f) * 150);
    }
}
