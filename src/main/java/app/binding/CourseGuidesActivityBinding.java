/*
 * Binds an activity layout made of a LinearLayout root, a FrameLayout container and an included
 * title bar. Both inflate overloads end in bind, which looks up the children in a fixed order. The
 * title bar is wrapped in its own TitleBinding, so callers reach its inner views through a typed
 * nested object. The first child that cannot be found is named in the thrown exception, and no
 * binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseGuidesActivityBinding implements ViewBinding {
    /**
     * The root of the inflated tree; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * A binding for the included title layout rather than a raw view, built by TitleBinding.bind
     * from the view found under title_bar.
     */
    @NonNull
    public final TitleBinding titleBar;

    public CourseGuidesActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull TitleBinding titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseGuidesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-generated layout params, and attaching must be
        // false because there is nothing to add it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseGuidesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_guides, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseGuidesActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is looked up first, so if it and title_bar are both missing, the message
            // names container.
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }
            // The include's root is fetched as a plain View and passed to TitleBinding.bind to
            // resolve its inner views.
            View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                // Here the else branch holds the only return, so a null leaves the block and
                // reaches the throw just as a break would.
                id = R.id.title_bar;
            } else {
                TitleBinding binding_titleBar = TitleBinding.bind(titleBar);
                return new CourseGuidesActivityBinding((LinearLayout) rootView, container, binding_titleBar);
            }
        }
        // This line is reached only when a lookup failed, and id is set on every path that gets
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
