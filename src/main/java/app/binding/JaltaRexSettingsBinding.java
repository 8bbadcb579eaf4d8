/*
 * Gives typed access to the views of activity_ded260_drum_kit_settings: three image views, a tab
 * container, an included title bar and a ViewPager2 under a ConstraintLayout root. inflate
 * produces a detached tree, attaches it only on request and then calls bind. bind resolves all six
 * child ids and throws NullPointerException naming the first one it cannot find. Every field is
 * final, so the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JaltaRexSettingsBinding implements ViewBinding {
    public final AppCompatImageView backupIcon;
    public final AppCompatImageView cloudIcon;
    public final AppCompatImageView saveIcon;
    public final ConstraintLayout rootLayout;
    public final LinearLayout tabsLayout;
    public final TitleBarBinding2 titleBar;
    public final ViewPager2 viewPager;

    public JaltaRexSettingsBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, TitleBarBinding2 titleBarBinding2, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.backupIcon = appCompatImageView;
        this.cloudIcon = appCompatImageView2;
        this.saveIcon = appCompatImageView3;
        this.tabsLayout = linearLayout;
        this.titleBar = titleBarBinding2;
        this.viewPager = viewPager2;
    }

    public static JaltaRexSettingsBinding bind(View view) {
        String resourceName;
        // i is reassigned before each lookup so the shared error path at the end can report which
        // id failed. For example, if backup_icon and cloud_icon resolve but save_icon is absent, i
        // equals R.id.save_icon when getResourceName runs, and tabs_layout is never searched.
        int i = R.id.backup_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.cloud_icon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.save_icon;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView3 != null) {
                    i = R.id.tabs_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.title;
                        View findChildView = ViewBindings.findChildViewById(view, i);
                        if (findChildView != null) {
                            TitleBarBinding2 bind = TitleBarBinding2.bind(findChildView);
                            i = R.id.view_pager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                            if (viewPager2 != null) {
                                // This is reached only when all six lookups succeeded. The root
                                // must be a ConstraintLayout, which matches the type getRoot
                                // returns.
                                return new JaltaRexSettingsBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, bind, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable resource name rather than a number.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static JaltaRexSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static JaltaRexSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root instead of
        // viewGroup, which bind relies on. A non-null viewGroup still supplies layout params for
        // that root.
        View inflate = layoutInflater.inflate(R.layout.activity_ded260_drum_kit_settings, viewGroup, false);
        if (attachToParent) {
            // Adding the view here rather than through the inflater keeps the returned view the
            // same in both branches, so bind always gets the layout root.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
