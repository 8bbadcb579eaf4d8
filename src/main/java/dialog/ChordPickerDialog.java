/*
 * Lets the user build a chord from a root limited by chordTag (a natural note, plus its sharp
 * where the list has one) and a chord type from ChordTheory's list. Two pickers update
 * selectedPrefix and selectedSuffix. Each selection then goes through dispatchChange, which
 * reports the current pair to the caller's callback. The constructor overloads differ only in
 * theme. show() stretches the window to full width and content height, and tapping the cover view
 * or outside the dialog dismisses it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.views.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.ChordTheory;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.binding.G1CustomChordMappingSelectDialogBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ChordPickerDialog extends Dialog {
    public final G1CustomChordMappingSelectDialogBinding binding;
    /**
     * Root choices derived from chordTag; the list is empty when the tag matches none of the
     * switch cases.
     */
    public final List<String> prefixes;
    public final List<String> suffixes;
    public final String chordTag;
    public final String prefix;
    public final String suffix;
    public final Function3<? super ChordPickerDialog, ? super String, ? super String, Unit> onChanged;
    /**
     * Current picks, starting from the constructor arguments; each picker listener overwrites one
     * of them before dispatching.
     */
    public String selectedPrefix;
    public String selectedSuffix;

    // Default-argument overload: mask bit 0x20 uses the DonnerDialog theme.
    public ChordPickerDialog(Context context,
                             String chordTag,
                             String prefix,
                             String suffix,
                             Function3<? super ChordPickerDialog, ? super String, ? super String, Unit> whenOnChanged,
                             int themeResId,
                             int defaultsMask,
                             DefaultConstructorMarker marker) {
        // With bit 0x20 set, the themeResId argument is ignored; for example, mask 0x20 with theme
        // 0 still uses DonnerDialog.
        this(context, chordTag, prefix, suffix, whenOnChanged, (defaultsMask & 0x20) != 0 ? R.style.DonnerDialog : themeResId);
    }

    /** The DonnerDialog theme, as the default-argument constructor gives it. */
    public ChordPickerDialog(Context context,
                             String chordTag,
                             String prefix,
                             String suffix,
                             Function3<? super ChordPickerDialog, ? super String, ? super String, Unit> whenOnChanged) {
        this(context, chordTag, prefix, suffix, whenOnChanged, R.style.DonnerDialog);
    }

    public ChordPickerDialog(Context context,
                             String chordTag,
                             String prefix,
                             String suffix,
                             Function3<? super ChordPickerDialog, ? super String, ? super String, Unit> whenOnChanged,
                             int themeResId) {
        super(context, themeResId);
        List<String> list;
        this.chordTag = chordTag;
        this.prefix = prefix;
        this.suffix = suffix;
        this.onChanged = whenOnChanged;
        G1CustomChordMappingSelectDialogBinding g1CustomChordMappingSelectDialogBinding = G1CustomChordMappingSelectDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = g1CustomChordMappingSelectDialogBinding;
        this.selectedPrefix = this.prefix;
        // A blank suffix is shown as "M" so the suffix picker can preselect it; dispatchChange
        // converts "M" back to an empty string.
        this.selectedSuffix = StringsKt.isBlank(this.suffix) ? "M" : this.suffix;
        // B and E offer only the natural note, since the next semitones are C and F; any other tag
        // falls to the empty list.
        switch (this.chordTag) {
            case "A":
                list = CollectionsKt.listOf("A", "A♯");
                break;
            case "B":
                list = CollectionsKt.listOf("B");
                break;
            case "C":
                list = CollectionsKt.listOf("C", "C♯");
                break;
            case "D":
                list = CollectionsKt.listOf("D", "D♯");
                break;
            case "E":
                list = CollectionsKt.listOf("E");
                break;
            case "F":
                list = CollectionsKt.listOf("F", "F♯");
                break;
            case "G":
                list = CollectionsKt.listOf("G", "G♯");
                break;
            default:
                list = CollectionsKt.emptyList();
                break;
        }
        this.prefixes = list;
        this.suffixes = ChordTheory.INSTANCE.getChordTypes();
        setContentView(g1CustomChordMappingSelectDialogBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        g1CustomChordMappingSelectDialogBinding.coverView.setOnClickListener(view -> onCoverClicked(this, view));
        g1CustomChordMappingSelectDialogBinding.prefixPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Both listeners report the full pair, so changing only the root still sends the
                // current suffix.
                ChordPickerDialog.this.selectedPrefix = ChordPickerDialog.this.prefixes.get(position);
                ChordPickerDialog.this.dispatchChange();
            }
        });
        g1CustomChordMappingSelectDialogBinding.prefixPicker.setList(this.prefixes);
        // A prefix that is not among the tag's options (for example tag "B" with prefix "C") gives
        // index -1, but selectedPrefix keeps that value until the user picks.
        g1CustomChordMappingSelectDialogBinding.prefixPicker.setIndex(this.prefixes.indexOf(this.selectedPrefix));
        g1CustomChordMappingSelectDialogBinding.suffixPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                ChordPickerDialog.this.selectedSuffix = ChordPickerDialog.this.suffixes.get(position);
                ChordPickerDialog.this.dispatchChange();
            }
        });
        g1CustomChordMappingSelectDialogBinding.suffixPicker.setList(this.suffixes);
        // The index is looked up with the normalized selectedSuffix, not the raw suffix argument.
        g1CustomChordMappingSelectDialogBinding.suffixPicker.setIndex(this.suffixes.indexOf(this.selectedSuffix));
    }

    public static final void onCoverClicked(ChordPickerDialog dialog, View view) {
        // Tapping the cover view closes the dialog without reporting anything.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // The "M" suffix stands for a plain major chord and is reported as an empty suffix.
    public final void dispatchChange() {
        Function3<? super ChordPickerDialog, ? super String, ? super String, Unit> callback = this.onChanged;
        String prefixValue = this.selectedPrefix;
        String suffixValue = this.selectedSuffix;
        if ("M".equals(suffixValue)) {
            suffixValue = "";
        }
        // Picking "C♯" while the suffix is "M" reports ("C♯", "").
        callback.invoke(this, prefixValue, suffixValue);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes;
        // The window size is set after super.show(), so every show applies it again.
        super.show();
        Window window = getWindow();
        if (window != null && (attributes = window.getAttributes()) != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, content height.
            attributes.width = -1;
            attributes.height = -2;
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setAttributes(attributes);
            }
        }
        Window backgroundWindow = getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
