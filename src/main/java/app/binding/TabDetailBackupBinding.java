/*
 * Binds the activity_tab_detail_backup layout, a FrameLayout root with one required child
 * FrameLayout, web_view_container. bind resolves that single id and either returns the binding or
 * throws. Both inflate overloads inflate without attaching and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TabDetailBackupBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final FrameLayout webViewContainer;

    public TabDetailBackupBinding(FrameLayout rootView, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TabDetailBackupBinding bind(View rootView) {
        // The search covers only views below rootView, so the root cannot stand in for
        // web_view_container even if it carried that id.
        FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.web_view_container);
        if (webViewContainer != null) {
            return new TabDetailBackupBinding((FrameLayout) rootView, webViewContainer);
        }
        // With only one lookup, the id is written directly rather than tracked in a variable, and
        // the message always names web_view_container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.web_view_container)));
    }

    /**
     * The parent is null and attach is false, so this overload never reaches addView.
     */
    public static TabDetailBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabDetailBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.activity_tab_detail_backup, parent, false);
        // With attachToParent true, parent must be non-null for this branch.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
