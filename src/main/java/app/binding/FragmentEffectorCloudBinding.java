/*
 * Binds the fragment_effector_cloud layout, a ConstraintLayout holding a LinearLayout named list
 * and a ViewPager2. bind resolves list and then view_pager, and throws naming the first one that
 * is absent. inflate inflates without attaching, adds the view to the parent only on request, and
 * then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

/**
 * 效果器
 */
public final class FragmentEffectorCloudBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LinearLayout list;
    public final ViewPager2 viewPager;

    public FragmentEffectorCloudBinding(ConstraintLayout rootView, LinearLayout list, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.list = list;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEffectorCloudBinding bind(View rootView) {
        int id = R.id.list;
        LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.list);
        if (list != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager != null) {
                // The root cast runs only after both children resolve. A root that is not a
                // ConstraintLayout therefore throws ClassCastException instead of the missing-view
                // error.
                return new FragmentEffectorCloudBinding((ConstraintLayout) rootView, list, viewPager);
            }
        }
        // When list is absent, id is still R.id.list. When only view_pager is absent, id is
        // R.id.view_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentEffectorCloudBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.fragment_effector_cloud, parent, false);
        // A true attachToParent needs a non-null parent here, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
