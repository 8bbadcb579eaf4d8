/*
 * Wraps the inflated account layout in typed references so callers reach each child view without
 * their own lookups. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves each required child by ID in a fixed order, turning the nested item and title sections
 * into their own binding objects, and passes the results to the constructor. Any absent view stops
 * bind with an exception that names the missing ID, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountBindingBinding implements ViewBinding {
    /**
     * emailLayout and passwordLayout are two separate instances of the same item binding type,
     * each built from its own container view found by ID.
     */
    public final TwoLineItemBinding emailLayout;
    public final ThirdPartyItemBinding googleLayout;
    public final View lastLine;
    public final View v3;
    public final View v4;
    public final TextView v5;
    public final LoadingLayout loading;
    public final TwoLineItemBinding passwordLayout;
    public final Group passwordLayoutGroup;
    public final ConstraintLayout rootView;
    public final Space v0;
    public final Space v1;
    public final TitleBinding title;

    /**
     * Arguments arrive in bind's lookup order, not field order; the three plain View parameters
     * map to lastLine, v3 and v4 in that sequence, so reordering them still compiles but swaps the
     * references.
     */
    public ActivityAccountBindingBinding(ConstraintLayout constraintLayout, TwoLineItemBinding binding, ThirdPartyItemBinding binding2, View view, LoadingLayout loadingLayout, TwoLineItemBinding binding3, Group group, TitleBinding binding4, Space space, Space space2, View view2, View view3, TextView textView) {
        this.rootView = constraintLayout;
        this.emailLayout = binding;
        this.googleLayout = binding2;
        this.lastLine = view;
        this.loading = loadingLayout;
        this.passwordLayout = binding3;
        this.passwordLayoutGroup = group;
        this.title = binding4;
        this.v0 = space;
        this.v1 = space2;
        this.v3 = view2;
        this.v4 = view3;
        this.v5 = textView;
    }

    public static ActivityAccountBindingBinding bind(View view) {
        View findViewById;
        View findViewById2;
        // i is reassigned just before each lookup so that, on any failure, it still holds the ID
        // being searched; the message at the end depends on this.
        int i = R.id.email_layout;
        View findViewById3 = ViewBindings.findChildViewById(view, i);
        if (findViewById3 != null) {
            TwoLineItemBinding bind = TwoLineItemBinding.bind(findViewById3);
            i = R.id.google_layout;
            View findViewById4 = ViewBindings.findChildViewById(view, i);
            if (findViewById4 != null) {
                ThirdPartyItemBinding bind2 = ThirdPartyItemBinding.bind(findViewById4);
                i = R.id.last_line;
                View findViewById5 = ViewBindings.findChildViewById(view, i);
                if (findViewById5 != null) {
                    i = R.id.loading;
                    LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(view, i);
                    // The assignment to i sits inside the condition and runs only once loading is
                    // found; if loading is missing, the && short-circuits and i still names
                    // R.id.loading for the error.
                    if (loadingLayout != null && (findViewById = ViewBindings.findChildViewById(view, (i = R.id.password_layout))) != null) {
                        TwoLineItemBinding bind3 = TwoLineItemBinding.bind(findViewById);
                        i = R.id.password_layout_group;
                        Group group = (Group) ViewBindings.findChildViewById(view, i);
                        if (group != null && (findViewById2 = ViewBindings.findChildViewById(view, (i = R.id.title))) != null) {
                            TitleBinding bind4 = TitleBinding.bind(findViewById2);
                            i = R.id.v0;
                            Space space = (Space) ViewBindings.findChildViewById(view, i);
                            if (space != null) {
                                i = R.id.v1;
                                Space space2 = (Space) ViewBindings.findChildViewById(view, i);
                                if (space2 != null) {
                                    i = R.id.v3;
                                    View findViewById6 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById6 != null) {
                                        i = R.id.v4;
                                        View findViewById7 = ViewBindings.findChildViewById(view, i);
                                        if (findViewById7 != null) {
                                            i = R.id.v5;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                // The root is cast to ConstraintLayout, so bind must
                                                // receive a tree whose outermost element is that
                                                // type, or it fails here with ClassCastException.
                                                return new ActivityAccountBindingBinding((ConstraintLayout) view, bind, bind2, findViewById5, loadingLayout, bind3, group, bind4, space, space2, findViewById6, findViewById7, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID left
        // in i into its resource name for the message.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static ActivityAccountBindingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAccountBindingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false still lets the parent supply layout parameters, and
        // the child is added separately below only when z is true; a true z with a null viewGroup
        // throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_account_binding, viewGroup, false);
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
