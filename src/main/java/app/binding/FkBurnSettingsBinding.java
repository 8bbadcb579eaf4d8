/*
 * Exposes the burn-settings screen's buttons, text fields, counters and layouts as typed fields.
 * bind walks twenty-five child IDs in one fixed order, resolving the title section through
 * TitleBinding, and returns an instance only when all are present; the first absent one ends the
 * walk with an exception naming its ID. inflate produces the tree from the layout resource and
 * delegates to bind. Every field is final and set once, so an instance is a fixed set of
 * references into one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FkBurnSettingsBinding implements ViewBinding {
    /**
     * Filled from the view with ID add_sku; the field name does not match the ID, so search for
     * R.id.add_sku when tracing it in the layout.
     */
    public final YYButton addSkuButton;
    public final TextView changeConfirm;
    /**
     * changeSkuLayout is the custom YYLinearLayout, while changeNumberLayout, editSkuLayout, v0
     * and v1 are standard LinearLayouts, matching the casts in bind.
     */
    public final LinearLayout changeNumberLayout;
    public final YYLinearLayout changeSkuLayout;
    public final YYButton connectBle;
    public final TextView crateTime;
    public final YYButton deleteSku;
    /**
     * deviceName, editTextSku and hwVersion are EditText views and so hold editable text; the
     * other text fields are plain TextViews.
     */
    public final EditText deviceName;
    public final YYButton editSerialNumber;
    public final YYButton editSku;
    public final LinearLayout editSkuLayout;
    public final EditText editTextSku;
    public final EditText hwVersion;
    public final TextView info;
    /**
     * minus, number and plus are three separate TextViews; this class only holds them and sets no
     * listeners or text on them.
     */
    public final TextView minus;
    public final TextView number;
    public final TextView plus;
    public final ConstraintLayout rootView;
    public final TextView serialNumber;
    public final YYButton setInfo;
    public final TextView sku;
    /**
     * title is a nested binding object built from the view with ID title, not a view itself.
     */
    public final TitleBinding title;
    /**
     * v0 and v1 are LinearLayouts while v2 and v3 are TextViews; the numbered names say nothing
     * about type, so check these declarations.
     */
    public final LinearLayout v0;
    public final LinearLayout v1;
    public final TextView v2;
    public final TextView v3;

    /**
     * Twenty-six parameters come in bind's lookup order with the root first; many share a type
     * (six YYButtons, ten TextViews, three EditTexts, four LinearLayouts), so a misplaced argument
     * compiles and quietly binds the wrong widget.
     */
    public FkBurnSettingsBinding(ConstraintLayout constraintLayout, YYButton yYButton, TextView textView, LinearLayout linearLayout, YYLinearLayout yYLinearLayout, YYButton yYButton2, TextView textView2, YYButton yYButton3, EditText editText, YYButton yYButton4, YYButton yYButton5, LinearLayout linearLayout2, EditText editText2, EditText editText3, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, YYButton yYButton6, TextView textView8, TitleBinding titleBinding, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView9, TextView textView10) {
        // Fields are assigned one to one from the parameters with no checks; nulls are ruled out
        // only because bind tests each view first, so calling the constructor directly skips those
        // tests.
        this.rootView = constraintLayout;
        this.addSkuButton = yYButton;
        this.changeConfirm = textView;
        this.changeNumberLayout = linearLayout;
        this.changeSkuLayout = yYLinearLayout;
        this.connectBle = yYButton2;
        this.crateTime = textView2;
        this.deleteSku = yYButton3;
        this.deviceName = editText;
        this.editSerialNumber = yYButton4;
        this.editSku = yYButton5;
        this.editSkuLayout = linearLayout2;
        this.editTextSku = editText2;
        this.hwVersion = editText3;
        this.info = textView3;
        this.minus = textView4;
        this.number = textView5;
        this.plus = textView6;
        this.serialNumber = textView7;
        this.setInfo = yYButton6;
        this.sku = textView8;
        this.title = titleBinding;
        this.v0 = linearLayout3;
        this.v1 = linearLayout4;
        this.v2 = textView9;
        this.v3 = textView10;
    }

    public static FkBurnSettingsBinding bind(View view) {
        // i always holds the ID being looked up; for example, if the first seven views exist but
        // device_name is absent, the walk stops with i equal to R.id.device_name and the exception
        // names that resource.
        int i = R.id.add_sku;
        // Each cast assumes the layout declares that widget type under the ID; a different type
        // throws ClassCastException rather than the missing-view exception.
        YYButton yYButton = (YYButton) ViewBindings.findChildViewById(view, i);
        if (yYButton != null) {
            i = R.id.change_confirm;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.change_number_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.change_sku_layout;
                    YYLinearLayout yYLinearLayout = (YYLinearLayout) ViewBindings.findChildViewById(view, i);
                    if (yYLinearLayout != null) {
                        i = R.id.connect_ble;
                        YYButton yYButton2 = (YYButton) ViewBindings.findChildViewById(view, i);
                        if (yYButton2 != null) {
                            i = R.id.crate_time;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.delete_sku;
                                YYButton yYButton3 = (YYButton) ViewBindings.findChildViewById(view, i);
                                if (yYButton3 != null) {
                                    i = R.id.device_name;
                                    // device_name is looked up as an EditText, so this is an
                                    // editable field rather than a label.
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText != null) {
                                        i = R.id.edit_serial_number;
                                        YYButton yYButton4 = (YYButton) ViewBindings.findChildViewById(view, i);
                                        if (yYButton4 != null) {
                                            i = R.id.edit_sku;
                                            YYButton yYButton5 = (YYButton) ViewBindings.findChildViewById(view, i);
                                            if (yYButton5 != null) {
                                                i = R.id.edit_sku_layout;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.edit_text_sku;
                                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                                                    if (editText2 != null) {
                                                        i = R.id.hw_version;
                                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(view, i);
                                                        if (editText3 != null) {
                                                            i = R.id.info;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView3 != null) {
                                                                i = R.id.minus;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = R.id.number;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView5 != null) {
                                                                        i = R.id.plus;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            i = R.id.serial_number;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView7 != null) {
                                                                                // This ID is camel case, unlike the others, so its
                                                                                // constant is R.id.setInfo.
                                                                                i = R.id.setInfo;
                                                                                YYButton yYButton6 = (YYButton) ViewBindings.findChildViewById(view, i);
                                                                                if (yYButton6 != null) {
                                                                                    i = R.id.sku;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.title;
                                                                                        // The title view is fetched as a plain View and
                                                                                        // wrapped by TitleBinding.bind before the v0 lookup;
                                                                                        // an exception from that nested bind would stop this
                                                                                        // walk before v0 is checked.
                                                                                        View findViewById = ViewBindings.findChildViewById(view, i);
                                                                                        if (findViewById != null) {
                                                                                            TitleBinding bind = TitleBinding.bind(findViewById);
                                                                                            i = R.id.v0;
                                                                                            // v0 through v3 follow title, so a missing title
                                                                                            // hides whether these later IDs exist; only the
                                                                                            // first absent ID is ever reported.
                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearLayout3 != null) {
                                                                                                i = R.id.v1;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (linearLayout4 != null) {
                                                                                                    i = R.id.v2;
                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView9 != null) {
                                                                                                        i = R.id.v3;
                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView10 != null) {
                                                                                                            // Reached only after all twenty-five lookups
                                                                                                            // returned non-null; the root is cast to
                                                                                                            // ConstraintLayout, which must be the layout's
                                                                                                            // outermost element.
                                                                                                            return new FkBurnSettingsBinding((ConstraintLayout) view, yYButton, textView, linearLayout, yYLinearLayout, yYButton2, textView2, yYButton3, editText, yYButton4, yYButton5, linearLayout2, editText2, editText3, textView3, textView4, textView5, textView6, textView7, yYButton6, textView8, bind, linearLayout3, linearLayout4, textView9, textView10);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through the nested ifs to here, so one message covers all
        // twenty-five IDs; getResourceName converts the numeric ID into a readable name.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static FkBurnSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The tree is inflated detached; when z is true it is then added to viewGroup, which must
        // be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_fk_burn_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, that is, the view handed to
        // bind.
        return this.rootView;
    }
}
