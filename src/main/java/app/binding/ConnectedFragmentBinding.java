/*
 * Binds the connected-device screen: a device image and name, three info items, two icon-text
 * items and a button. bind finds each child by ID in a fixed order, wraps the five item containers
 * in their own binding types, and builds the instance only if every lookup succeeds; otherwise it
 * throws with the name of the first missing ID. inflate creates the tree from the layout resource
 * and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectedFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final InfoItemBinding batteryLayout;
    public final Button bymic;
    public final IconTextItemBinding controlLayout;
    public final ImageView deviceImageView;
    public final LinearLayout deviceInfoLayout;
    public final TextView deviceNameView;
    public final InfoItemBinding humidityLayout;
    public final IconTextItemBinding modeLayout;
    public final InfoItemBinding temperatureLayout;

    /**
     * Three parameters share InfoItemBinding and two share IconTextItemBinding, so the positions
     * of battery, humidity, temperature and of control, mode must match bind's call, or items swap
     * without a compile error.
     */
    public ConnectedFragmentBinding(LinearLayout linearLayout, InfoItemBinding binding, Button button, IconTextItemBinding binding2, ImageView imageView, LinearLayout linearLayout2, TextView textView, InfoItemBinding binding3, IconTextItemBinding binding4, InfoItemBinding binding5) {
        this.rootView = linearLayout;
        this.batteryLayout = binding;
        this.bymic = button;
        this.controlLayout = binding2;
        this.deviceImageView = imageView;
        this.deviceInfoLayout = linearLayout2;
        this.deviceNameView = textView;
        this.humidityLayout = binding3;
        this.modeLayout = binding4;
        this.temperatureLayout = binding5;
    }

    public static ConnectedFragmentBinding bind(View view) {
        View findViewById;
        View findViewById2;
        int i = R.id.battery_layout;
        View findViewById3 = ViewBindings.findChildViewById(view, i);
        if (findViewById3 != null) {
            InfoItemBinding bind = InfoItemBinding.bind(findViewById3);
            i = R.id.bymic;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            // If the button is missing, the short-circuit skips the assignment to control_layout,
            // leaving i at R.id.bymic; if the button exists but control_layout does not, i has
            // already moved to control_layout.
            if (button != null && (findViewById = ViewBindings.findChildViewById(view, (i = R.id.control_layout))) != null) {
                IconTextItemBinding bind2 = IconTextItemBinding.bind(findViewById);
                i = R.id.device_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.device_info_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.device_name_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        // Same pattern: the humidity lookup runs only after the name view is
                        // found, and i is updated inside the condition so the error names
                        // whichever lookup failed.
                        if (textView != null && (findViewById2 = ViewBindings.findChildViewById(view, (i = R.id.humidity_layout))) != null) {
                            InfoItemBinding bind3 = InfoItemBinding.bind(findViewById2);
                            i = R.id.mode_layout;
                            View findViewById4 = ViewBindings.findChildViewById(view, i);
                            if (findViewById4 != null) {
                                IconTextItemBinding bind4 = IconTextItemBinding.bind(findViewById4);
                                i = R.id.temperature_layout;
                                View findViewById5 = ViewBindings.findChildViewById(view, i);
                                if (findViewById5 != null) {
                                    InfoItemBinding bind5 = InfoItemBinding.bind(findViewById5);
                                    // The root cast assumes a LinearLayout at the top of the tree;
                                    // any other root type throws ClassCastException here.
                                    return new ConnectedFragmentBinding((LinearLayout) view, bind, button, bind2, imageView, linearLayout, textView, bind3, bind4, bind5);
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

    public static ConnectedFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false to inflate and adding by hand when z is true keeps the parent's layout
        // params while letting the caller control attachment.
        View inflate = layoutInflater.inflate(R.layout.fragment_connected, viewGroup, false);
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
