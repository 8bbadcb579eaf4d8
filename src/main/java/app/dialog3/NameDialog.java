/*
 * A modal dialog that asks for a name of up to 12 characters plus one choice from a list of
 * positions, then passes both to a callback. The constructor inflates the layout, pre-fills the
 * name, selects the first position and wires three click handlers through static methods. A text
 * watcher keeps the confirm button enabled only while the trimmed name is non-empty. The position
 * field opens a drop-down popup that writes the chosen value back into selectedPosition and its
 * label. Dismissing the dialog always hides the keyboard first.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.binding.SavePresetDialogBinding2;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.ui.dialog2.SelectionPopup;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Effector;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

final public class NameDialog extends Dialog {

    public final Effector effector;

    /**
     * Position labels; the first one is the initial choice, so the list must not be empty.
     */
    public final List positions;

    public String name;

    /**
     * Current choice, shown in the position label and passed to the callback on confirm.
     */
    public String selectedPosition;

    public SavePresetDialogBinding2 binding;

    public static void onPositionButtonClick(NameDialog dialog, View view) {
        Context context = dialog.getContext();
        PopupWindow window = new SelectionPopup(context, dialog.selectedPosition, dialog.positions, new SelectionPopup.OnItemSelectedListener() {

            @Override
            public void onItemSelected(String type) {
                Intrinsics.checkNotNullParameter(type, "type");
                dialog.selectedPosition = type;
                dialog.binding.position.setText((dialog.selectedPosition));
            }

        });
        // The popup is as wide as the position field so it lines up under it, with a fixed height
        // of 156 dp.
        window.setWidth(dialog.binding.positionLayout.getWidth());
        window.setHeight(DimensionUtilsKt.dpToPx(156));
        window.showAsDropDown(dialog.binding.positionLayout);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An empty field does nothing. Text longer than 12 characters shows a toast, and only when the
     * activity is a DonnerActivity. Otherwise the trimmed name and the selected position go to the
     * callback and the dialog closes.
     */
    public static void onConfirmClick(NameDialog dialog, Activity activity, Function2 callback, View view) {
        String trim = dialog.binding.nameEdit.getText().toString();
        if (TextUtils.isEmpty((CharSequence) trim)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (trim.length() > 12) {
            DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                ToastUtils.showToast$default(donnerActivity, R.string.name_too_long, 0, 2, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The trim happens only here, so the length and empty checks above see untrimmed text,
        // while the callback never receives leading or trailing spaces.
        callback.invoke((Object) StringsKt.trim(trim).toString(), (Object) dialog.selectedPosition);
        // cancel goes through dismiss, which hides the keyboard.
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onCancelClick(NameDialog dialog, View view) {
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the keyboard before the window goes away so it does not stay on screen.
     */
    public void dismiss() {
        EditText editText = this.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.hideKeyboard(editText);
        super.dismiss();
    }

    /**
     * The confirm control is positionButton: it is shown at half opacity and disabled while the
     * trimmed text is empty, for example when only spaces were typed.
     */
    public final void updateConfirmState() {
        boolean z = false;
        if (StringsKt.trim(this.binding.nameEdit.getText().toString()).toString().length() > 0) {
            z = true;
        }
        this.binding.positionButton.setAlpha(z ? 1.0f : 0.5f);
        this.binding.positionButton.setEnabled(z);
    }

    /**
     * After showing, the window is set to 288 dp wide with a height that wraps the content, and
     * given a transparent background so only the inflated layout is drawn.
     */
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = DimensionUtilsKt.dpToPx(288);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setAttributes(attributes);
                }
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    /**
     * i is the theme passed to Dialog. The back key and touches outside are both disabled, so the
     * dialog only closes through the confirm or negative button.
     */
    public NameDialog(Activity activity, Effector effector, List positions, String name, Function2 callback, int i) {
        super(activity, i);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(effector, "effector");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.effector = effector;
        this.positions = positions;
        this.name = name;
        // Throws IndexOutOfBoundsException if positions is empty.
        selectedPosition = (String) positions.get(0);
        SavePresetDialogBinding2 inflate = SavePresetDialogBinding2.inflate(LayoutInflater.from(activity), (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(this.binding.getRoot());
        // Caps typed input at 12 characters, the same limit onConfirmClick checks.
        this.binding.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        this.binding.nameEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Both branches do the same thing, so the confirm state is re-evaluated after every
            // edit.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence == null || StringsKt.trim(charSequence).length() != 0) {
                    updateConfirmState();
                } else {
                    updateConfirmState();
                }
            }
        });
        NameDialog dialog = this;
        this.binding.positionLayout.setOnClickListener(view -> onPositionButtonClick(dialog, view));
        this.binding.positionButton.setOnClickListener(view -> onConfirmClick(dialog, activity, callback, view));
        this.binding.negativeButton.setOnClickListener(view -> onCancelClick(dialog, view));
        // A non-empty name is pre-filled, and the cursor is moved to its end so typing continues
        // after it.
        if (!TextUtils.isEmpty((CharSequence) this.name)) {
            this.binding.nameEdit.getText().append((CharSequence) this.name);
            this.binding.nameEdit.setSelection(this.binding.nameEdit.getText().length());
        }
        this.binding.nameEdit.requestFocus();
        EditText editText = this.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.showKeyboard(editText);
        this.binding.position.setText(selectedPosition);
        // Run once after pre-filling, so a pre-filled name enables confirm straight away.
        updateConfirmState();
    }

    /**
     * Kotlin default-argument bridge: bit 8 of n2 replaces the name with "", and bit 32 replaces
     * the theme with R.style.DonnerDialog. For example, n2 = 40 applies both defaults.
     */
    public NameDialog(Activity activity, Effector effector, List list, String str, Function2 function2, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        this(activity, effector, list, (n2 & 8) != 0 ? "" : str, function2, (n2 & 32) != 0 ? R.style.DonnerDialog : n);
    }

}
