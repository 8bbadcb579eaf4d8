/*
 * Binds activity_new_user_connect, whose LinearLayout root holds a FrameLayout body and an
 * included header. bind requires both ids and wraps the header through DeviceItemBinding.bind, so
 * the header is exposed as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewUserConnectBinding implements ViewBinding {
    public final FrameLayout body;
    public final LinearLayout rootLayout;
    public final DeviceItemBinding titleHeader;

    public NewUserConnectBinding(LinearLayout linearLayout, FrameLayout frameLayout, DeviceItemBinding deviceItemBinding) {
        this.rootLayout = linearLayout;
        this.body = frameLayout;
        this.titleHeader = deviceItemBinding;
    }

    public static NewUserConnectBinding bind(View view) {
        String resourceName;
        // Only two lookups are needed. If body is missing, i still holds R.id.body and the title
        // lookup never runs.
        int i = R.id.body;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.title;
            View findChildView = ViewBindings.findChildViewById(view, i);
            if (findChildView != null) {
                // The view under R.id.title is stored in titleHeader as a DeviceItemBinding, so
                // callers reach its children through that binding rather than through a View.
                return new NewUserConnectBinding((LinearLayout) view, frameLayout, DeviceItemBinding.bind(findChildView));
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static NewUserConnectBinding inflate(LayoutInflater layoutInflater) {
        // This is the same as inflating with no parent and no attach, so the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * addView on viewGroup runs only for attachToParent true. A null viewGroup is acceptable when attachToParent is false.
     */
    public static NewUserConnectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_new_user_connect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
