/*
 * Binds the activity_report_result layout, rooted at a ConstraintLayout, to a confirm YYButton, a
 * nested TitleBinding, and the children v0, v1 and v2. bind resolves confirm, title, v0, v1 and v2
 * in order, wrapping the title view as soon as it is found, and throws naming the first absent id.
 * Both inflate overloads end in bind; the short one uses no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ReportResultBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final YYButton confirm;
    public final TitleBinding title;
    public final AppCompatImageView v0;
    public final TextView v1;
    public final TextView v2;

    public ReportResultBinding(ConstraintLayout rootView, YYButton confirm, TitleBinding title, AppCompatImageView v0, TextView v1, TextView v2) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.title = title;
        this.v0 = v0;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step writes its id before searching, so the error names exactly the lookup that
     * returned null.
     */
    public static ReportResultBinding bind(View rootView) {
        int id = R.id.confirm;
        YYButton confirm = (YYButton) ViewBindings.findChildViewById(rootView, R.id.confirm);
        if (confirm != null) {
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleView != null) {
                // The title view is wrapped immediately, so any exception thrown by
                // TitleBinding.bind propagates before v0, v1 and v2 are searched.
                TitleBinding title = TitleBinding.bind(titleView);
                id = R.id.v0;
                AppCompatImageView v0 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.v0);
                if (v0 != null) {
                    id = R.id.v1;
                    TextView v1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.v1);
                    if (v1 != null) {
                        id = R.id.v2;
                        TextView v2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.v2);
                        if (v2 != null) {
                            // v1 and v2 are both TextViews, so swapping them here would compile
                            // and silently exchange the two fields.
                            return new ReportResultBinding((ConstraintLayout) rootView, confirm, title, v0, v1, v2);
                        }
                    }
                }
            }
        }
        // If confirm and title resolve but v1 does not, id holds R.id.v1, and the message names
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The parent is null and attach is false, so the addView branch cannot run from this overload.
     */
    public static ReportResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.activity_report_result, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
