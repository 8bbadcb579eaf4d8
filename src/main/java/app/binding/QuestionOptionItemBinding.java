/*
 * Binds an option row made of a RelativeLayout root and a single required TextView. inflate
 * creates the row, optionally attaches it, and calls bind. bind looks up the text view and wraps
 * both views, or throws naming the id if the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionOptionItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The only child held by this binding; it is found under the id text.
     */
    @NonNull
    public final TextView text;

    public QuestionOptionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the row root, so bind can cast it to
        // RelativeLayout; attaching happens in the next step.
        View root = inflater.inflate(R.layout.layout_question_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionOptionItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing text view exits this block by break, skipping the return and reaching the
        // throw.
        missingId: {
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new QuestionOptionItemBinding((RelativeLayout) rootView, text);
        }
        // This line is reached only when the text view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
