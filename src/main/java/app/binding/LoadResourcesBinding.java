/*
 * Wraps the load-resources layout, whose only bound view is its ConstraintLayout root; bind does
 * no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

public final class LoadResourcesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LoadResourcesBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static LoadResourcesBinding bind(View view) {
        // The only check is for a null root, reported with the message rootView; a root of another
        // type fails at the cast instead.
        if (view != null) {
            return new LoadResourcesBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LoadResourcesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_load_resources, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
