/*
 * Provides typed references for the disconnected smart guitar screen: two buttons, a name label, a
 * view pager, dot and bottom layouts, and a device item section held as a DeviceItemBinding. bind
 * resolves seven child IDs in order and throws naming the first absent one; inflate creates the
 * tree from the layout resource and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartGuitarDisconnectBinding implements ViewBinding {
    public final LinearLayout bottomLayout;
    public final YYButton connect;
    public final LinearLayout dotLayout;
    public final TextView name;
    public final YYButton skip;
    public final LinearLayout rootView;
    /**
     * Although named title, this field is a DeviceItemBinding built from the view with ID title.
     */
    public final DeviceItemBinding title;
    public final ViewPager2 viewPager;

    /**
     * bottomLayout and dotLayout are both LinearLayouts and connect and skip are both YYButtons,
     * so their argument positions must match bind's order or they swap silently.
     */
    public SmartGuitarDisconnectBinding(LinearLayout linearLayout, LinearLayout linearLayout2, YYButton yYButton, LinearLayout linearLayout3, TextView textView, YYButton yYButton2, DeviceItemBinding binding, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.bottomLayout = linearLayout2;
        this.connect = yYButton;
        this.dotLayout = linearLayout3;
        this.name = textView;
        this.skip = yYButton2;
        this.title = binding;
        this.viewPager = viewPager2;
    }

    public static SmartGuitarDisconnectBinding bind(View view) {
        // i carries the ID under search; if, say, skip is missing, i equals R.id.skip when the
        // nested checks fall through to the exception.
        int i = R.id.bottom_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.connect;
            YYButton yYButton = (YYButton) ViewBindings.findChildViewById(view, i);
            if (yYButton != null) {
                i = R.id.dot_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.skip;
                        YYButton yYButton2 = (YYButton) ViewBindings.findChildViewById(view, i);
                        if (yYButton2 != null) {
                            i = R.id.title;
                            View findViewById = ViewBindings.findChildViewById(view, i);
                            if (findViewById != null) {
                                // The device item is wrapped before view_pager is checked, so its
                                // own bind runs even when the pager later turns out to be missing.
                                DeviceItemBinding bind = DeviceItemBinding.bind(findViewById);
                                i = R.id.view_pager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                if (viewPager2 != null) {
                                    // The root is cast to LinearLayout; a layout with another root
                                    // type fails here with ClassCastException.
                                    return new SmartGuitarDisconnectBinding((LinearLayout) view, linearLayout, yYButton, linearLayout2, textView, yYButton2, bind, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static SmartGuitarDisconnectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_smart_guitar_disconnect, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
