/*
 * Binds a layout that has no required child ids, so bind only needs its root. Both inflate
 * overloads pass the inflated root to bind. bind stores the root twice, as rootView and as
 * contentLayout, so both fields hold the same ConstraintLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;

public final class SmartGuitarPlayMissBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field refers to the same object as rootView, so changing one changes the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public SmartGuitarPlayMissBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartGuitarPlayMissBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartGuitarPlayMissBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind casts; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.layout_smart_guitar_play_miss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartGuitarPlayMissBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null root is checked here and rejected with a
        // NullPointerException whose message is just "rootView".
        if (rootView != null) {
            // Both constructor arguments come from the same cast of rootView, e.g. contentLayout
            // == rootView holds afterwards.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new SmartGuitarPlayMissBinding((ConstraintLayout) rootView, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }
}
