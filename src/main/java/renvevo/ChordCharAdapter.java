/*
 * Shows a sheet's lyric characters in a RecyclerView, one cell per character, with its chord name
 * and a chord-dependent colour. Cells read the adapter's list, selected index, sheet key and
 * display mode when they bind. A click passes the item and its position to the supplied callback.
 * setSheet replaces the whole list and selection and redraws every cell. updateSelection redraws
 * only the old and new selected cells. In display mode 2, each cell also shows beat-count, drum
 * and pick markers.
 */
package renvevo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.ChordTheory;

import kotlin.jvm.functions.Function2;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.binding.LayoutChordCharEditItemBinding;

public final class ChordCharAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Only the value 2 turns on the beat, drum and pick markers in bind; any other value leaves
     * those views as inflated.
     */
    public final int displayMode;

    /**
     * Replaced as a whole by setSheet, which stores the caller's list itself; positions, the item
     * count and the click range check all index into it.
     */
    public List<ChordLyricChar> items;
    /**
     * Invoked with the clicked ChordLyricChar and its position boxed as an Integer.
     */
    public final Function2 onItemClick;

    public final boolean isLightTheme;
    /**
     * -1 means no selection, because no adapter position is negative; bind compares each position
     * with this value to draw the outline.
     */
    public int selectedIndex;
    /**
     * Passed to ChordTheory.chordColor for chord backgrounds; it stays null until setSheet is
     * called.
     */
    public String sheetKey;
    public String sheetType;


    /**
     * Returns the raw selected index, which is -1 before any selection and may be out of range
     * after selectAfter.
     */
    public static final int getSelectedIndex(ChordCharAdapter chordCharAdapter) {
        return chordCharAdapter.selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindChordWithPayloads((ChordViewHolder) holder, position, payloads);
    }

    /**
     * An inner class, so each bind reads the adapter's current items, selection and theme rather
     * than values captured at creation.
     */
    public final class ChordViewHolder extends RecyclerView.ViewHolder {
        public final LayoutChordCharEditItemBinding binding;

        public ChordViewHolder(LayoutChordCharEditItemBinding layoutChordCharEditItemBinding) {
            super(layoutChordCharEditItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(layoutChordCharEditItemBinding, "binding");
            this.binding = layoutChordCharEditItemBinding;
             // The listener is attached once, when the holder is created. The position is looked
             // up at click time, so a recycled holder reports the item it currently shows.
             layoutChordCharEditItemBinding.getRoot().setOnClickListener(view -> onItemClicked(this, ChordCharAdapter.this, view));
        }

        public static final void onItemClicked(ChordViewHolder chordViewHolder, ChordCharAdapter chordCharAdapter, View view) {
            Intrinsics.checkNotNullParameter(chordViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(chordCharAdapter, "this$1");
            // getBindingAdapterPosition gives -1 for a holder that is no longer bound. The range
            // check also skips stale positions, for example 7 after setSheet has shrunk the list
            // to 5 items.
            int position = chordViewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < chordCharAdapter.getItems().size()) {
                chordCharAdapter.getOnItemClick().invoke(chordCharAdapter.getItems().get(position), Integer.valueOf(position));
            }
            // Click tracking runs even when the callback was skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }



        public final void bind(int position) {
            ChordLyricChar item = ChordCharAdapter.this.getItems().get(position);
            LayoutChordCharEditItemBinding binding = this.binding;
            ChordCharAdapter chordCharAdapter = ChordCharAdapter.this;
            TextView textView = binding.charText;
            Character character = item.getChar();
            // A null character leaves the cell's text empty.
            textView.setText(character != null ? character.toString() : null);
            // Only the light theme swaps in the alternate pick drawables; otherwise the drawables
            // from the layout stay.
            if (isLightTheme) {
                binding.pickBIcon.setImageResource(R.drawable.ic_piano_pick_b_s);
                binding.pickAIcon.setImageResource(R.drawable.ic_piano_pick_a_s);
            }

            // The selected cell gets a 2dp outline in text_1. The else branch resets width and
            // colour because holders are recycled and may still carry an earlier outline.
            if (position == selectedIndex) {
                binding.charText.setYYNormalStrokeWidth(DimensionUtilsKt.dpToPx(2));
                binding.charText.setYYNormalStrokeColor(activity.getColor(R.color.text_1));
            } else {
                binding.charText.setYYNormalStrokeWidth(0);
                binding.charText.setYYNormalStrokeColor(activity.getColor(R.color.transparent));
            }

            // An empty note covers three cases: no chord, a null note, or an empty string. Such a
            // plain character uses text_1 text. Its background is transparent when selected, so
            // only the outline shows, and button4 otherwise.
            if (TextUtils.isEmpty(item.getChord() != null ? item.getChord().getNote() : null)) {
                binding.charText.setTextColor(chordCharAdapter.activity.getColor(R.color.text_1));
                if(position == selectedIndex){
                    binding.charText.setYYBackgroundNormalColor(activity.getColor(R.color.transparent));
                    YYButton yyButton = binding.charText;
                    Intrinsics.checkNotNullExpressionValue(yyButton, "charText");
                    // In the Kotlin default-argument convention, mask 2 leaves applyBackground's
                    // second parameter at its default.
                    YYButton.applyBackground$default(yyButton, activity.getColor(R.color.transparent), null, 2, null);
                } else {
                    binding.charText.setYYBackgroundNormalColor(activity.getColor(R.color.button4));
                    YYButton yyButton = binding.charText;
                    Intrinsics.checkNotNullExpressionValue(yyButton, "charText");
                    YYButton.applyBackground$default(yyButton, activity.getColor(R.color.button4), null, 2, null);
                }
            } else {
                // A chord cell takes its background from the chord and the sheet key, and keeps
                // that background even when selected; selection shows only through the outline.
                binding.charText.setTextColor(chordCharAdapter.activity.getColor(R.color.text_16));
                binding.charText.setYYBackgroundNormalColor(ChordTheory.INSTANCE.chordColor(item.getChord(),
                        chordCharAdapter.getSheetKey()));
                YYButton yyButton = binding.charText;
                Intrinsics.checkNotNullExpressionValue(yyButton, "charText");
                YYButton.applyBackground$default(yyButton, ChordTheory.INSTANCE.chordColor(item.getChord(),
                        chordCharAdapter.getSheetKey()), null, 2, null);
            }

            ChordLyricChar.SheetChord sheetChord = item.getChord();
            String chordName = sheetChord != null ? sheetChord.getChordName() : null;
            binding.chordText.setText(chordName);
            // Outside mode 2, none of the marker views is touched in bind.
            if(getDisplayMode() == 2) {
                if (item.isEnableBeatCount()) {
                    binding.beatCount.setVisibility(View.VISIBLE);
                    TextView beatCountText = binding.beatCount;
                    // Locale.ENGLISH keeps ASCII digits whatever the device locale, so a beat of 3
                    // always shows as "[3]".
                    Locale locale = Locale.ENGLISH;
                    String pattern = "[%d]";
                    Integer beat = Integer.valueOf(item.getBeat());
                    Object[] formatArgs = Arrays.copyOf(new Object[]{beat}, 1);
                    String format = String.format(locale, pattern, formatArgs);
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    beatCountText.setText(format);

                    ChordLyricChar.SheetChord beatChord = item.getChord();
                    // The active-beat icon appears only on beat-counted cells without a chord
                    // name.
                    if (TextUtils.isEmpty(beatChord != null ? beatChord.getChordName() : null)) {
                        binding.activeBeatIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.activeBeatIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.beatCount.setVisibility(View.INVISIBLE);
                    binding.activeBeatIcon.setVisibility(View.INVISIBLE);
                }
                if (item.isEnableDrumMarker()) {
                    binding.drumIcon.setVisibility(View.VISIBLE);
                    // Marker 1 shows the "on" drum, with a drawable that depends on the theme; 2
                    // shows the b drawable; every other value shows the off drawable.
                    if (item.getDrumMarker() == 1) {
                        if (isLightTheme()){
                            binding.drumIcon.setImageResource(R.drawable.ic_midi_drum_on);
                        }else {
                            binding.drumIcon.setImageResource(R.drawable.ic_midi_drum_a_on);
                        }
                    } else if (item.getDrumMarker() == 2) {
                        binding.drumIcon.setImageResource(R.drawable.ic_midi_drum_b_on);
                    } else {
                        binding.drumIcon.setImageResource(R.drawable.ic_midi_drum_off);
                    }
                } else {
                    binding.drumIcon.setVisibility(View.INVISIBLE);
                }
                int pickMarker = item.getPickMarker();
                // Pick marker 0 shows only the A icon, 1 shows only the B icon, and any other
                // value hides both.
                if (pickMarker == 0) {
                    AppCompatImageView pickBIcon = binding.pickBIcon;
                    Intrinsics.checkNotNullExpressionValue(pickBIcon, "pickBIcon");
                    ViewUtils.hide(pickBIcon);
                    AppCompatImageView pickAIcon = binding.pickAIcon;
                    Intrinsics.checkNotNullExpressionValue(pickAIcon, "pickAIcon");
                    ViewUtils.show(pickAIcon);
                } else if (pickMarker != 1) {
                    AppCompatImageView pickBIcon = binding.pickBIcon;
                    Intrinsics.checkNotNullExpressionValue(pickBIcon, "pickBIcon");
                    ViewUtils.hide(pickBIcon);
                    AppCompatImageView pickAIcon = binding.pickAIcon;
                    Intrinsics.checkNotNullExpressionValue(pickAIcon, "pickAIcon");
                    ViewUtils.hide(pickAIcon);
                } else {
                    AppCompatImageView pickBIcon = binding.pickBIcon;
                    Intrinsics.checkNotNullExpressionValue(pickBIcon, "pickBIcon");
                    ViewUtils.show(pickBIcon);
                    AppCompatImageView pickAIcon = binding.pickAIcon;
                    Intrinsics.checkNotNullExpressionValue(pickAIcon, "pickAIcon");
                    ViewUtils.hide(pickAIcon);
                }
            }

        }
    }



    public ChordCharAdapter(Activity activity, int displayMode, Function2 whenOnItemClicked, boolean isLightTheme) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        this.activity = activity;
        this.displayMode = displayMode;
        this.onItemClick = whenOnItemClicked;
        this.isLightTheme = isLightTheme;

        // The list starts empty and the index at -1, so nothing is outlined until setSheet or a
        // selection call.
        this.items = new ArrayList();
        this.selectedIndex = -1;
    }

    // Default-arguments constructor: bit 8 of the mask leaves isLightTheme false.
    public ChordCharAdapter(Activity activity, int displayMode, Function2 whenOnItemClicked, boolean isLightTheme, int defaultsMask, DefaultConstructorMarker marker) {
        // All other mask bits are ignored; the remaining arguments pass through unchanged.
        this(activity, displayMode, whenOnItemClicked, (defaultsMask & 8) != 0 ? false : isLightTheme);
    }


    /**
     * Redraws every cell, since the list, the selection and the sheet key, which drives chord
     * colours, may all change together.
     */
    public final void setSheet(List<ChordLyricChar> list, int selectedIndex, String sheetKey, String sheetType) {
        Intrinsics.checkNotNullParameter(list, "list");

        this.items = list;
        this.selectedIndex = selectedIndex;
        this.sheetKey = sheetKey;
        this.sheetType = sheetType;

        notifyDataSetChanged();
    }

    /**
     * Both indices are notified, so the old cell loses its outline and the new one gains it. An
     * index outside the list, such as -1 to clear the selection, updates the state without a
     * notify. For example, 3 to 5 rebinds cells 3 and 5, while 3 to -1 rebinds only cell 3.
     */
    public final void updateSelection(int newIndex) {
        int previousIndex = this.selectedIndex;
        this.selectedIndex = newIndex;
        if (previousIndex >= 0 && previousIndex < this.items.size()) {
            notifyItemChanged(previousIndex);
        }
        int currentIndex = this.selectedIndex;
        if (currentIndex >= 0 && currentIndex < this.items.size()) {
            notifyItemChanged(this.selectedIndex);
        }
    }

    /**
     * Moves the selection one past the given index, so 4 selects 5. A result beyond the list
     * matches no cell, and nothing is outlined.
     */
    public final void selectAfter(int index) {
        this.selectedIndex = index+1;
        notifyDataSetChanged();
    }


    public final void refresh(int index) {
        notifyDataSetChanged();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getDisplayMode() {
        return this.displayMode;
    }

    public final List<ChordLyricChar> getItems() {
        return this.items;
    }

    public final String getSheetKey() {
        return this.sheetKey;
    }

    public final int selectedPosition() {
        return this.selectedIndex;
    }

    public final Function2 getOnItemClick() {
        return this.onItemClick;
    }

    public final boolean isLightTheme() {
        return this.isLightTheme;
    }


    @Override
    public int getItemCount() {
        // Follows whichever list setSheet stored last.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChord((ChordViewHolder) holder, position);
    }

    public void bindChord(ChordViewHolder chordViewHolder, int position) {
        Intrinsics.checkNotNullParameter(chordViewHolder, "holder");
        chordViewHolder.bind(position);
    }

    public void bindChordWithPayloads(ChordViewHolder chordViewHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(chordViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // RecyclerView's default payload overload calls the two-argument bind, so the payload
        // contents are never inspected and each call redraws the whole cell.
        super.onBindViewHolder(chordViewHolder, position, list);
        if (list.isEmpty()) {
            this.onBindViewHolder(chordViewHolder, position);
        }
    }


    @Override
    public ChordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        LayoutChordCharEditItemBinding inflate = LayoutChordCharEditItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ChordViewHolder(inflate);
    }
}
