/*
 * Runs a callback with a view's window insets each time they are dispatched to it, and once as
 * soon as the view is attached. The listener passes the insets on unchanged. For a view not yet
 * attached, a one-time attach listener delivers the first call.
 */
package app.config;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public abstract class ViewInsetsKt {
    public static final void applyInsetsWhenAttached(@NotNull final View view, @NotNull final Function2<? super View, ? super WindowInsetsCompat, Unit> function2) {
        // ViewCompat keeps one insets listener per view, so this replaces any listener set
        // earlier.
        ViewCompat.setOnApplyWindowInsetsListener(view, (view2, windowInsetsCompat) -> ViewInsetsKt.dispatchInsets(function2, view2, windowInsetsCompat));
        // Delivers the current insets right away, or asks for a new pass when none are known yet
        final Function0<Unit> attachAction = () -> {
            // The root view's insets are tried first, then the view's own.
            WindowInsetsCompat rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(view.getRootView());
            if (rootWindowInsetsCompat == null) {
                rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(view);
            }
            if (rootWindowInsetsCompat != null) {
                function2.invoke(view, rootWindowInsetsCompat);
            } else {
                // When no insets are known yet, a new dispatch is asked for, which reaches the
                // listener set above.
                ViewCompat.requestApplyInsets(view.getRootView());
            }
            return Unit.INSTANCE;
        };
        if (view.isAttachedToWindow()) {
            attachAction.invoke();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NotNull View v) {
                    // The listener removes itself first, so later re-attachments do not run the
                    // action again.
                    v.removeOnAttachStateChangeListener(this);
                    attachAction.invoke();
                }

                @Override
                public void onViewDetachedFromWindow(@NotNull View v) {
                }
            });
        }
    }

    public static final WindowInsetsCompat dispatchInsets(Function2 function2, View view, WindowInsetsCompat windowInsetsCompat) {
        function2.invoke(view, windowInsetsCompat);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
