/*
 * Holds typed references to the chord line row's background, list, dot and two line views,
 * produced by bind from an existing tree or by inflate from the layout resource. bind checks each
 * child in turn and throws naming the first missing ID, so a constructed instance never has a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChordLineBinding implements ViewBinding {
    public final YYFrameLayout bgView;
    public final RecyclerView charList;
    public final CircleDotView dotView;
    public final LinearLayout root;
    public final View lineTop;
    public final View lineBottom;

    /**
     * The parameter order is bottom line then top line, matching the order bind passes them; both
     * are plain Views, so swapping them would not be caught by the compiler.
     */
    public ChordLineBinding(LinearLayout linearLayout, YYFrameLayout yYFrameLayout, RecyclerView recyclerView, CircleDotView circleDotView, View view, View view2) {
        this.root = linearLayout;
        this.bgView = yYFrameLayout;
        this.charList = recyclerView;
        this.dotView = circleDotView;
        this.lineBottom = view;
        this.lineTop = view2;
    }

    public static ChordLineBinding bind(View view) {
        int i = R.id.bg_view;
        // Lookups search beneath the root rather than the root itself, and i tracks the ID being
        // searched so the failure message can name it.
        YYFrameLayout yYFrameLayout = (YYFrameLayout) ViewBindings.findChildViewById(view, i);
        if (yYFrameLayout != null) {
            i = R.id.char_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.dot_view;
                CircleDotView circleDotView = (CircleDotView) ViewBindings.findChildViewById(view, i);
                if (circleDotView != null) {
                    i = R.id.line_bottom;
                    View findViewById = ViewBindings.findChildViewById(view, i);
                    if (findViewById != null) {
                        i = R.id.line_top;
                        View findViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findViewById2 != null) {
                            return new ChordLineBinding((LinearLayout) view, yYFrameLayout, recyclerView, circleDotView, findViewById, findViewById2);
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static ChordLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated without attaching so the parent's layout params apply; it is
        // added manually only when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_chord_line, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
