/*
 * Runs a name-picking panel inside the lordazo list layout. bind stores the fretboard and a
 * callback, fills the field with the first aux name and shows the panel. A tap on the field opens
 * a dropdown of the non-empty aux names. Confirm sends the chosen slot and name to the active
 * smart guitar server, runs the callback and closes the panel. Names are read again from
 * FretboardListenerHub's sorted aux list on each use, and updateNames pushes a fresh list into the
 * dropdown while the panel is visible.
 */
package fretboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LordazoListBinding;

import com.garlavio.data.Fretboard;
import com.garlavio.smartguitar.data.FretboardAux;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.device2.DeviceServerRegistry;

import app.ui.dialog2.SelectionPopup;

import app.ext.DimensionUtilsKt;
import app.ext.FormatUtilsKt;
import app.ext.ViewUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.fretboard.sync.FretboardListenerHub;

import app.transport.DeviceMessageSender;

public final class FretboardNamePicker {
    public final LordazoListBinding binding;

    /**
     * The dropdown from the latest field tap, kept so updateNames can refresh its items; null
     * until the field is first tapped.
     */
    public SelectionPopup dropdownPopup;

    /**
     * Set by bind and run after a confirmed selection that matched a name.
     */
    public Function0<Unit> onSelectedCallback;

    /**
     * Set by bind; while it is null, confirm only hides the panel.
     */
    public Fretboard selectedFretboard;

    public FretboardNamePicker(LordazoListBinding lordazoListBinding) {
        this.binding = lordazoListBinding;
        lordazoListBinding.dialog.dialogSelect.setOnClickListener(view -> onNameFieldClick$lambda$1(this, view));
        lordazoListBinding.dialog.negativeButton.setOnClickListener(view -> onCloseClick$lambda$2(this, view));
        lordazoListBinding.dialog.positionButton.setOnClickListener(view -> onConfirmClick$lambda$4(this, view));
    }

    public final void hidePanel() {
        ConstraintLayout root = this.binding.dialog.getRoot();
        ViewUtils.hide(root);
    }

    /**
     * Null names become "" and are then dropped, so positions here can differ from positions in
     * the aux list; for example, aux names [null, "Rock"] give ["Rock"]. For this reason confirm
     * looks the slot up by name.
     */
    public final List<String> getNames() {
        Iterable<FretboardAux> sortedAux = FretboardListenerHub.INSTANCE.getSortedAux();
        ArrayList allNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAux, 10));
        for (FretboardAux fretboardAux : sortedAux) {
            allNames.add((String) FormatUtilsKt.firstNonNull(fretboardAux.getName(), ""));
        }
        List<String> names = new ArrayList<>();
        for (Object entry : allNames) {
            if (!TextUtils.isEmpty((CharSequence) entry)) {
                names.add((String) entry);
            }
        }
        return names;
    }

    /**
     * Builds a new popup on every tap, with the current field text as the current choice; picking
     * an entry only writes it into the field, and nothing is sent until confirm.
     */
    public static final void onNameFieldClick$lambda$1(FretboardNamePicker fretboardNamePicker, View view) {
        Context context = fretboardNamePicker.binding.getRoot().getContext();
        SelectionPopup selectionPopup = new SelectionPopup(context, fretboardNamePicker.binding.dialog.dialogSelect.getText().toString(), fretboardNamePicker.getNames(), new SelectionPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String type) {
                fretboardNamePicker.binding.dialog.dialogSelect.setText(type);
            }
        });
        selectionPopup.setWidth(fretboardNamePicker.binding.dialog.dialogSelect.getWidth());
        // The popup takes the field's width and a fixed 156dp height.
        selectionPopup.setHeight(DimensionUtilsKt.dpToPx(156));
        selectionPopup.showAsDropDown(fretboardNamePicker.binding.dialog.dialogSelect);
        fretboardNamePicker.dropdownPopup = selectionPopup;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCloseClick$lambda$2(FretboardNamePicker fretboardNamePicker, View view) {
        fretboardNamePicker.hidePanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onConfirmClick$lambda$4(FretboardNamePicker fretboardNamePicker, View view) {
        Fretboard fretboard = fretboardNamePicker.selectedFretboard;
        if (fretboard != null) {
            List<String> names = fretboardNamePicker.getNames();
            // The result is -1 when the field text is not among the non-empty names; then nothing
            // is sent, the callback is skipped and the panel just closes.
            int indexOf = names.indexOf(fretboardNamePicker.binding.dialog.dialogSelect.getText().toString());
            if (indexOf != -1) {
                // The index stays as the slot only if no aux in this second read of the sorted
                // list has the chosen name; otherwise the first aux with that name supplies its
                // id.
                int slot = indexOf;
                for (FretboardAux fretboardAux : (List<FretboardAux>) FretboardListenerHub.INSTANCE.getSortedAux()) {
                    if (names.get(indexOf).equals(fretboardAux.getName())) {
                        slot = fretboardAux.getId();
                        break;
                    }
                }
                DeviceMessageSender findActiveSmartGuitarServer = DeviceServerRegistry.INSTANCE.findActiveSmartGuitarServer();
                // With no active server the send is skipped, but the callback below still runs.
                if (findActiveSmartGuitarServer != null) {
                    long connectionId = findActiveSmartGuitarServer.getConnectionId();
                    String name = fretboard.getName();
                    // The fretboard's own name is sent when it has one. The chosen aux name is
                    // used only when that name is null. The matching aux's id selects the slot.
                    String auxName = name == null ? names.get(indexOf) : name;
                    Charset charset = StandardCharsets.UTF_8;
                    byte[] bytes = auxName.getBytes(charset);
                    // A mutable list is needed so that a terminating byte can be appended.
                    List<Byte> nameBytes = ArraysKt.toMutableList(bytes);
                    // Zero-terminate the name when it is shorter than 49 bytes
                    if (nameBytes.size() < 49) {
                        // Example: "Blues" encodes to 5 bytes and goes out as 6; a name of 49 or
                        // more UTF-8 bytes is sent without a terminator.
                        nameBytes.add((byte) 0);
                    }
                    // The fretboard's colours are sent in the same call as the slot and name.
                    RanUtils.setFretboardAux(connectionId, slot, 2, CollectionsKt.toByteArray(nameBytes), fretboard.getColors());
                }
                Function0<Unit> callback = fretboardNamePicker.onSelectedCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        fretboardNamePicker.hidePanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads the first entry of the sorted aux list, so that list is expected to hold at least one
     * aux. A null first name shows "no name", and getNames never returns that value, so confirming
     * without picking finds no match.
     */
    public final void bind(Fretboard fretboard, Function0<Unit> callback) {
        this.selectedFretboard = fretboard;
        TextView textView = this.binding.dialog.dialogSelect;
        Iterable<FretboardAux> sortedAux = FretboardListenerHub.INSTANCE.getSortedAux();
        ArrayList allNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAux, 10));
        for (FretboardAux fretboardAux : sortedAux) {
            allNames.add(FormatUtilsKt.firstNonNull(fretboardAux.getName(), "no name"));
        }
        textView.setText((CharSequence) allNames.get(0));
        ConstraintLayout root = this.binding.dialog.getRoot();
        ViewUtils.show(root);
        this.onSelectedCallback = callback;
    }

    public final void updateNames(List<String> list) {
        // 0 is View.VISIBLE, so the new names reach the popup only while the panel is shown.
        if (this.binding.dialog.getRoot().getVisibility() == 0) {
            SelectionPopup selectionPopup = this.dropdownPopup;
            if (selectionPopup != null) {
                selectionPopup.updateItems(list);
            }
        }
    }
}
