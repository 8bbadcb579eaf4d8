/*
 * Feeds a RecyclerView with chord cells for a practice line, built on SpacedAdapter's header and
 * full-width spacer holders. setData fills the shared items list, wraps the caller's chords in
 * empty placeholder items, and records the key and scale that colouring and name formatting read.
 * Full binds go through ChordViewHolder.bindItem, which sizes the cell to the item's beat count,
 * colours it and lays out the chord name. Play progress arrives later through updatePlayState,
 * whose RenveVo payload lets onBindViewHolder change only alpha and text colour. bindItem reads
 * selectedIndex and clears it through the static accessors at the end of the class.
 */
package chord.practice;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.SpacedAdapter;
import app.binding.ChordLineNoChordBeatItemBinding;
import app.binding.LayoutChordLinePlayChordItemBinding;
import app.chord.ChordDisplaySettings;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import chord.theory.ChordTheory;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.ChordAutoPlayItem;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import ui.ItemModel;

public final class ChordAdapter extends SpacedAdapter {
    public final DonnerActivity activity;
    public final boolean autoPlay;
    /**
     * Musical key passed to chordColorByName and formatChord; setData replaces it on every call,
     * and it may be null when built through the defaults mask.
     */
    public String key;
    public final ChordDisplaySettings nameFormatter;
    public final boolean pickEnabled;
    /**
     * Only read when autoPlay is on, as the scale argument of formatChord; setScale ignores empty
     * values.
     */
    public String scale;
    /**
     * -1 means no selection; bindItem puts it back to -1 when the bound position matches it.
     */
    public int selectedIndex;
    /**
     * Holds placeholders as well as real chords, so adapter positions index this list directly;
     * setData clears and rebuilds it.
     */
    public final List<ChordAutoPlayItem> items = new ArrayList();

    /**
     * One chord cell: a row of beat views in chordLayout, a tinted bgView behind them and an
     * optional pick-type badge.
     */
    public final class ChordViewHolder extends RecyclerView.ViewHolder {

        public final LayoutChordLinePlayChordItemBinding binding;

        public ChordViewHolder(LayoutChordLinePlayChordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Full rebind of the cell at position; it always resets the item's play state to 0, so a
         * highlighted cell loses its highlight here.
         */
        public final void bindItem(int position) {
            Integer suffixTextSizeDp = 14;
            ChordAutoPlayItem chordAutoPlayItem = (ChordAutoPlayItem) itemsOf(ChordAdapter.this).get(position);
            int selectedIndexOf = ChordAdapter.selectedIndexOf(ChordAdapter.this);
            ChordAdapter chordAdapter = ChordAdapter.this;
            // Binding the selected position consumes the selection.
            if (position == selectedIndexOf) {
                ChordAdapter.setSelectedIndexOf(chordAdapter, -1);
            }
            chordAutoPlayItem.setPlayState(0);
            // The root view's tag carries the item currently bound to it.
            this.binding.getRoot().setTag(chordAutoPlayItem);
            // Beat views are only ever added here, never removed, so a recycled cell keeps the
            // most children it has had; e.g. cellCount 4 on a cell with 2 children inflates 2
            // more, each chord_beat_width wide and MATCH_PARENT (-1) tall.
            if (chordAutoPlayItem.getCellCount() > this.binding.chordLayout.getChildCount()) {
                int cellCount = chordAutoPlayItem.getCellCount() - this.binding.chordLayout.getChildCount();
                ChordAdapter chordAdapter2 = ChordAdapter.this;
                for (int cell = 0; cell < cellCount; cell++) {
                    ChordLineNoChordBeatItemBinding inflate = ChordLineNoChordBeatItemBinding.inflate(LayoutInflater.from(chordAdapter2.getContext()), null, false);
                    this.binding.chordLayout.addView(inflate.getRoot(), new LinearLayout.LayoutParams((int) chordAdapter2.getContext().getResources().getDimension(R.dimen.chord_beat_width), -1));
                }
            }
            int childCount = this.binding.chordLayout.getChildCount();
            // Shows the first cellCount beat views (VISIBLE, 0) and hides the rest (GONE, 8); with
            // cellCount 2 and 4 children, children 2 and 3 are hidden.
            for (int child = 0; child < childCount; child++) {
                this.binding.chordLayout.getChildAt(child).setVisibility(chordAutoPlayItem.getCellCount() > child ? 0 : 8);
            }
            // The chord name is drawn only in the first beat view.
            TextView textView = (TextView) this.binding.chordLayout.getChildAt(0).findViewById(R.id.chord_text);
            // Neither name set: the cell is tinted with text_3 and shows no text.
            if (TextUtils.isEmpty(chordAutoPlayItem.getChordName()) && TextUtils.isEmpty(chordAutoPlayItem.getPreChordName())) {
                YYFrameLayout yYFrameLayout = this.binding.bgView;
                ViewStyler.applyBackgroundColor(yYFrameLayout, ChordAdapter.this.getContext().getColor(R.color.text_3));
                if (textView != null) {
                    textView.setText("");
                }
            } else if (TextUtils.isEmpty(chordAutoPlayItem.getChordName()) && !TextUtils.isEmpty(chordAutoPlayItem.getPreChordName())) {
                ChordTheory chordTheory = ChordTheory.INSTANCE;
                String preChordName = chordAutoPlayItem.getPreChordName();
                int chordColorByName = chordTheory.chordColorByName(preChordName, ChordAdapter.this.getKey());
                YYFrameLayout yYFrameLayout2 = this.binding.bgView;
                ViewStyler.applyBackgroundColor(yYFrameLayout2, chordColorByName);
                if (textView != null) {
                    textView.setText("");
                }
            } else {
                ChordTheory chordTheory2 = ChordTheory.INSTANCE;
                String chordName = chordAutoPlayItem.getChordName();
                int chordColorByName2 = chordTheory2.chordColorByName(chordName, ChordAdapter.this.getKey());
                if (textView != null) {
                    ChordAdapter chordAdapter3 = ChordAdapter.this;
                    // With autoPlay the name is rewritten by the ChordDisplaySettings formatter
                    // for the current key and scale; otherwise the stored name is shown as is.
                    String chordName2 = ChordAdapter.this.isAutoPlay() ? chordAdapter3.getNameFormatter().formatChord(chordAutoPlayItem.getChordName(), ChordAdapter.this.getKey(), ChordAdapter.this.getScale()) : chordAutoPlayItem.getChordName();
                    StringBuffer stringBuffer = new StringBuffer();
                    boolean hasAccidental = false;
                    // A sharp or flat sign anywhere in the name makes the root two characters long
                    // for the split and the span below.
                    if ((chordName2 != null && StringsKt.contains((CharSequence) chordName2, (CharSequence) "♯", false)) || (chordName2 != null && StringsKt.contains((CharSequence) chordName2, (CharSequence) "♭", false))) {
                        hasAccidental = true;
                    }
                    // The root (with its accidental) stays full size; the rest of the name is drawn smaller.
                    if (chordAutoPlayItem.getCellCount() < 2 && (chordName2 == null ? 0 : chordName2.length()) >= 3) {
                        // Example: "C♯m7" in a one-beat cell becomes "C♯", a line break, then
                        // "m7", and the 14 dp span runs from the break at index 2 to the end, so
                        // the suffix sits on its own smaller line.
                        if (hasAccidental) {
                            stringBuffer.append(StringsKt.take(chordName2, 2));
                            stringBuffer.append("\n");
                            String substring = chordName2.substring(2);
                            stringBuffer.append(substring);
                        } else {
                            stringBuffer.append(chordName2.charAt(0));
                            stringBuffer.append("\n");
                            String substring2 = chordName2.substring(1);
                            stringBuffer.append(substring2);
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer);
                        // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE; the span starts at the line
                        // break, so the root line keeps the view's own text size.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DimensionUtilsKt.dpToPx(suffixTextSizeDp)), stringBuffer.indexOf("\n"), stringBuffer.length(), 34);
                        textView.setText(spannableStringBuilder);
                    } else if (TextUtils.isEmpty(chordName2)) {
                        textView.setText(chordName2);
                    } else {
                        // Names of one or two characters in a one-beat cell, or any name in a
                        // wider cell, stay on one line; e.g. "Am7" gets the small span over
                        // indices 1 to 3, "B♭7" over 2 to 3.
                        int spanStart = 1;
                        if (hasAccidental) {
                            stringBuffer.append(StringsKt.take(chordName2, 2));
                            String substring3 = chordName2.substring(2);
                            stringBuffer.append(substring3);
                        } else {
                            stringBuffer.append(chordName2.charAt(0));
                            String substring4 = chordName2.substring(1);
                            stringBuffer.append(substring4);
                        }
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(stringBuffer);
                        if (hasAccidental) {
                            spanStart = 2;
                        }
                        spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(DimensionUtilsKt.dpToPx(suffixTextSizeDp)), spanStart, stringBuffer.length(), 34);
                        textView.setText(spannableStringBuilder2);
                    }
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Text takes the same chordColorByName result as the background, which
                    // bindPlayState recomputes to restore it after a highlight.
                    textView.setTextColor(chordColorByName2);
                }
                YYFrameLayout yYFrameLayout3 = this.binding.bgView;
                ViewStyler.applyBackgroundColor(yYFrameLayout3, chordColorByName2);
            }
            // The tint is dimmed to 0.15 alpha at rest; bindPlayState raises it to 1 for state 1.
            this.binding.bgView.setAlpha(0.15f);
            // Pick badge: hidden without a tag, text only for a no-chord tag, otherwise icon and
            // text for pick A or pick B.
            if (TextUtils.isEmpty(chordAutoPlayItem.getChordTag())) {
                ConstraintLayout constraintLayout = this.binding.pickTypeLayout;
                ViewUtils.gone(constraintLayout);
            } else if (chordAutoPlayItem.isNoChordTag()) {
                ConstraintLayout constraintLayout2 = this.binding.pickTypeLayout;
                ViewUtils.show(constraintLayout2);
                AppCompatImageView appCompatImageView = this.binding.pickTypeIcon;
                ViewUtils.gone(appCompatImageView);
                this.binding.pickTypeText.setText(ChordAdapter.this.getContext().getString(R.string.no_chord));
            } else {
                ConstraintLayout constraintLayout3 = this.binding.pickTypeLayout;
                ViewUtils.show(constraintLayout3);
                AppCompatImageView appCompatImageView2 = this.binding.pickTypeIcon;
                ViewUtils.show(appCompatImageView2);
                if (chordAutoPlayItem.isPickA()) {
                    this.binding.pickTypeIcon.setImageResource(R.drawable.ic_pick_a_s);
                    this.binding.pickTypeText.setText(ChordAdapter.this.getContext().getString(R.string.use_a_pick));
                } else {
                    this.binding.pickTypeIcon.setImageResource(R.drawable.ic_pick_b_s);
                    this.binding.pickTypeText.setText(ChordAdapter.this.getContext().getString(R.string.use_b_pick));
                }
            }
        }

        /**
         * Partial update from a RenveVo payload. State 1 is highlighted; any other state
         * restores the chord colour. The rest of the cell is left as bound.
         */
        public final void bindPlayState(int position, RenveVo renveVo) {
            ChordAutoPlayItem chordAutoPlayItem = (ChordAutoPlayItem) itemsOf(ChordAdapter.this).get(position);
            chordAutoPlayItem.setPlayState(renveVo.getState());
            if (renveVo.getState() == 1) {
                this.binding.bgView.setAlpha(1.0f);
            } else {
                this.binding.bgView.setAlpha(0.15f);
            }
            TextView textView = (TextView) this.binding.chordLayout.getChildAt(0).findViewById(R.id.chord_text);
            if (textView != null) {
                ChordAdapter chordAdapter = ChordAdapter.this;
                if (renveVo.getState() == 1) {
                    // text_16 replaces the chord colour while the cell is playing; the early
                    // return skips the recolouring below.
                    textView.setTextColor(chordAdapter.getContext().getColor(R.color.text_16));
                    return;
                }
                ChordTheory chordTheory = ChordTheory.INSTANCE;
                // Picks the same source as bindItem: the chord name when set, else the previous
                // chord, and "C" when the chosen value is null.
                String chordName = !TextUtils.isEmpty(chordAutoPlayItem.getChordName()) ? chordAutoPlayItem.getChordName() : chordAutoPlayItem.getPreChordName();
                if (chordName == null) {
                    chordName = "C";
                }
                textView.setTextColor(chordTheory.chordColorByName(chordName, chordAdapter.getKey()));
            }
        }
    }

    /**
     * Payload for notifyItemChanged carrying a position and a play state; only the state is read
     * when binding.
     */
    public static final class RenveVo {
        public final int position;
        public final int state;

        public RenveVo(int position, int state) {
            this.position = position;
            this.state = state;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * Fills defaults from defaultsMask bits: 2 makes the key null, 4 makes the scale null, 8
     * forces autoPlay to true; pickEnabled is always taken as passed.
     */
    public ChordAdapter(DonnerActivity activity, String key, String scale, boolean autoPlay, boolean pickEnabled, int defaultsMask, DefaultConstructorMarker marker) {
        this(activity, (defaultsMask & 2) != 0 ? null : key, (defaultsMask & 4) != 0 ? null : scale, (defaultsMask & 8) != 0 ? true : autoPlay, pickEnabled);
    }

    public ChordAdapter(DonnerActivity activity, String key, String scale, boolean autoPlay, boolean pickEnabled) {
        super(activity, 0);
        this.activity = activity;
        this.key = key;
        this.scale = scale;
        this.autoPlay = autoPlay;
        this.pickEnabled = pickEnabled;
        this.nameFormatter = ChordDisplaySettings.Companion.getInstance();
        this.selectedIndex = -1;
    }

    public final ChordDisplaySettings getNameFormatter() {
        return this.nameFormatter;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getScale() {
        return this.scale;
    }

    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * A null list still leaves the placeholders, so the list is never empty after this call; with
     * two headers and three chords it holds placeholder, placeholder, three chords, placeholder,
     * six items in all.
     */
    public final void setData(List<ChordAutoPlayItem> list, String key, String scale) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        this.key = key;
        this.scale = scale;
        // Empty placeholder items: one per header in front, one at the end.
        int headerCount = getHeaderCount();
        for (int header = 0; header < headerCount; header++) {
            // Inserting at index 0 each time puts every header placeholder ahead of the chords.
            this.items.add(0, new ChordAutoPlayItem(null, null, 0, 0, false, false, false, null, null, 0L, 0L, 0.0f, 0.0f, 0, 0, null, 65535, null));
        }
        this.items.add(new ChordAutoPlayItem(null, null, 0, 0, false, false, false, null, null, 0L, 0L, 0.0f, 0.0f, 0, 0, null, 65535, null));
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void updatePlayState(int position, int playState) {
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        ChordAutoPlayItem chordAutoPlayItem = this.items.get(position);
        chordAutoPlayItem.setPlayState(playState);
        // The RenveVo payload routes to bindPlayState rather than a full rebind, which would
        // reset the state to 0.
        notifyItemChanged(position, new RenveVo(position, playState));
    }

    /**
     * Null or empty scales are ignored; otherwise every cell rebinds so autoPlay names are
     * reformatted.
     */
    public final void setScale(String scale) {
        if (TextUtils.isEmpty(scale)) {
            return;
        }
        this.scale = scale;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types -1 and 1 get plain Views wrapped in SpacedAdapter's spacer holders; every
        // other type is a chord cell.
        if (viewType == -1) {
            return new HeaderSpacerHolder(new View(getContext()));
        }
        if (viewType == 1) {
            return new FullWidthSpacerHolder(new View(getContext()));
        }
        LayoutChordLinePlayChordItemBinding inflate = LayoutChordLinePlayChordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChordViewHolder(inflate);
    }

    @Override
    public int getFullWidth() {
        // Screen width minus the chord list's start margin, in pixels, truncated to int.
        return (int) (ContextUtilsKt.getScreenWidth() - getContext().getResources().getDimension(R.dimen.chord_list_start_margin));
    }

    @Override
    public ItemModel getItemModel(int position) {
        // Cells of four or more beats report ROUND; cells of three beats or fewer, including zero,
        // report FLOOR.
        return this.items.get(position).getCellCount() > 3 ? ItemModel.ROUND : ItemModel.FLOOR;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Counts placeholders as well as chords.
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders bind by position only; other holder types are left unbound.
        if (holder instanceof ChordViewHolder) {
            ((ChordViewHolder) holder).bindItem(position);
        } else if (holder instanceof SpacedAdapter.HeaderSpacerHolder) {
            ((SpacedAdapter.HeaderSpacerHolder) holder).bind(position);
        } else if (holder instanceof SpacedAdapter.FullWidthSpacerHolder) {
            ((SpacedAdapter.FullWidthSpacerHolder) holder).bind(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, the call goes to the superclass for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Payloads are applied in order: "select_changed" runs a full bindItem, which also resets
        // the play state to 0, while a RenveVo updates only alpha and text colour; other payloads
        // and non-chord holders are ignored.
        for (Object obj : payloads) {
            if ("select_changed".equals(obj)) {
                if (holder instanceof ChordViewHolder) {
                    ((ChordViewHolder) holder).bindItem(position);
                }
            } else if ((obj instanceof RenveVo) && (holder instanceof ChordViewHolder)) {
                ((ChordViewHolder) holder).bindPlayState(position, (RenveVo) obj);
            }
        }
    }

    /**
     * Static accessors through which ChordViewHolder reaches the adapter's items and selection.
     */
    public static final List itemsOf(ChordAdapter chordAdapter) {
        return chordAdapter.items;
    }

    public static final int selectedIndexOf(ChordAdapter chordAdapter) {
        return chordAdapter.selectedIndex;
    }

    public static final void setSelectedIndexOf(ChordAdapter chordAdapter, int selectedIndex) {
        chordAdapter.selectedIndex = selectedIndex;
    }
}
