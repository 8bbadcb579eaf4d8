/*
 * Typed holder for the layout_report_reason_item layout. bind resolves six required children of a
 * ConstraintLayout root, among them an editable text field, a Group and two untyped Views, and
 * stores them as final fields. Only the three-argument inflate exists, so callers always choose a
 * parent and whether to attach. bind can also be called on its own with an already inflated view
 * of this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportReasonItemBinding implements ViewBinding {
    public final View bgView;
    public final AppCompatImageView checkView;
    public final AppCompatEditText describeText;
    /**
     * A ConstraintLayout Group applies visibility changes to the widgets it references, so
     * editGroup can show or hide several views at once. Which views those are is set in the
     * layout.
     */
    public final Group editGroup;
    public final ConstraintLayout rootLayout;
    public final TextView text;
    public final View v0;

    public ReportReasonItemBinding(ConstraintLayout constraintLayout, View view, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText, Group group, TextView textView, View view2) {
        this.rootLayout = constraintLayout;
        this.bgView = view;
        this.checkView = appCompatImageView;
        this.describeText = appCompatEditText;
        this.editGroup = group;
        this.text = textView;
        this.v0 = view2;
    }

    public static ReportReasonItemBinding bind(View view) {
        String resourceName;
        View findChildView;
        // bg_view is kept as a plain View with no cast, so a view of any class under that id
        // passes the check.
        int i = R.id.bg_view;
        View findChildView2 = ViewBindings.findChildViewById(view, i);
        if (findChildView2 != null) {
            i = R.id.check_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.describe_text;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                if (appCompatEditText != null) {
                    i = R.id.edit_group;
                    Group group = (Group) ViewBindings.findChildViewById(view, i);
                    if (group != null) {
                        i = R.id.text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        // The last lookup happens inside the condition, with i assigned inline, so
                        // a missing R.id.v0 is still reported by name. The && short-circuits when
                        // text is missing, and i then still holds R.id.text.
                        if (textView != null && (findChildView = ViewBindings.findChildViewById(view, (i = R.id.v0))) != null) {
                            // All six children exist at this point. The root cast ties this
                            // binding to a ConstraintLayout root, the type getRoot returns.
                            return new ReportReasonItemBinding((ConstraintLayout) view, findChildView2, appCompatImageView, appCompatEditText, group, textView, findChildView);
                        }
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The layout is always inflated with attachToRoot false. When attachToParent is true, the view is added to
     * viewGroup afterwards, so viewGroup must be non-null in that case.
     */
    public static ReportReasonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_report_reason_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
