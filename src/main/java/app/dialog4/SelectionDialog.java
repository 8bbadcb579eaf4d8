/*
 * Shows a side dialog that lists selectable items through a ChoiceAdapter. The constructor sizes
 * and places the window, hides the status bar, sets the inflated content and installs the adapter
 * with two callbacks. Each callback passes the checked flag, the item and the whole items list to
 * the caller's onCheckedChange, then cancels the dialog. The second callback makes that call only
 * when the flag is true. No tap listeners are set on the layout here.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import choice.ChoiceAdapter;

import app.binding.SelectionDialogBinding;

import dimen.DimenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import com.garlavio.doriff.R;
import player.ui.SelectableItem;

public final class SelectionDialog extends Dialog {
    /**
     * Invoked from both list callbacks, each time before the dialog cancels.
     */
    public final Function3 onCheckedChange;
    /**
     * Only forwarded to the ChoiceAdapter; nothing else here reads it.
     */
    public final int mode;
    /**
     * Passed to the adapter, and passed as the third argument to every onCheckedChange call.
     */
    public final List items;
    public SelectionDialogBinding binding;

    public SelectionDialog(final Context context, final List list, final int mode, final Function3 onCheckedChange, final int themeId) {
        super(context, themeId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onCheckedChange, "whenCheckedChange");
        this.items = list;
        this.mode = mode;
        this.onCheckedChange = onCheckedChange;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SelectionDialogBinding inflated = SelectionDialogBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        final Window window = this.getWindow();
        // requestFeature has to run before setContentView below, because feature requests are
        // rejected once content exists.
        if (window != null) {
            // No title bar.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (window != null) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // Stays null without a window, and then every attribute write below is skipped.
        WindowManager.LayoutParams attributes =null;
        if (window != null) {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            // Width is the value 230 run through DimenKt.toPx for this context, while the height
            // fills the parent.
            attributes.width = DimenKt.toPx(230, context);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.RightInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = GravityCompat.END;
        }
        if (window != null) {
            // The field writes above only take effect through this call.
            window.setAttributes(attributes);
        }
        // API 30 and later hide the status bar through the decor view's insets controller, and
        // older releases set FLAG_FULLSCREEN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    final WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                    // When the controller is null, the status bar is left as it is, because the
                    // flag path runs only below API 30.
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.statusBars());
                    }
                }
            }
        } else if (window != null) {
            // Full screen flag for versions without insets controller.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (window != null) {
            // A transparent window background leaves the look to the inflated layout.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        this.setContentView(this.binding.getRoot());
        // LinearLayoutManager defaults to a vertical list.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reports every check change, then closes the dialog.
        final class OnCheckChanged extends Lambda implements Function2 {
            OnCheckChanged() {
                super(2);
            }

            /**
             * If the callback throws, cancel is skipped and the dialog stays open.
             */
            public final void onChecked(final boolean checked, final SelectableItem trackInformation) {
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                SelectionDialog.access$getOnCheckedChange(SelectionDialog.this).invoke(checked, trackInformation, SelectionDialog.access$getItems(SelectionDialog.this));
                SelectionDialog.this.cancel();
            }

            @Override
            public Object invoke(Object first, Object second) {
                // The flag is unboxed here, so a null first argument throws NullPointerException
                // before onChecked runs.
                onChecked((Boolean) first, (SelectableItem) second);
                return Unit.INSTANCE;
            }
        }
        // Reports only checked items, then closes the dialog.
        final class OnItemChecked extends Lambda implements Function2 {
            OnItemChecked() {
                super(2);
            }

            public final void onChecked(final boolean checked, final SelectableItem trackInformation) {
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                // A false flag skips the callback but still falls through to cancel.
                if (checked) {
                    SelectionDialog.access$getOnCheckedChange(SelectionDialog.this).invoke(checked, trackInformation, SelectionDialog.access$getItems(SelectionDialog.this));
                }
                SelectionDialog.this.cancel();
            }

            @Override
            public Object invoke(Object first, Object second) {
                onChecked((Boolean) first, (SelectableItem) second);
                return Unit.INSTANCE;
            }
        }
        // The adapter gets the full list, the mode and both callbacks, and either callback ends by
        // cancelling the dialog.
        this.binding.recyclerView.setAdapter(new ChoiceAdapter(context, list, mode, new OnCheckChanged(), new OnItemChecked()));
    }

    // Call with the default theme.
    public SelectionDialog(final Context context, final List<SelectableItem> list, final int mode, final Function3<Boolean, SelectableItem, List<SelectableItem>, Unit> onCheckedChange) {
        this(context, list, mode, onCheckedChange, 0, 0x10, null);
    }

    // Default-argument constructor; bit 0x10 of the mask selects the default theme.
    public SelectionDialog(final Context context, final List list, final int mode, final Function3 onCheckedChange, final int themeId, final int mask, final DefaultConstructorMarker marker) {
        // The four-argument constructor passes mask 0x10, so 0x10 & 0x10 is nonzero and
        // R.style.RightInDialog replaces the themeId of 0. Without that bit, the given themeId is
        // kept.
        this(context, list, mode, onCheckedChange, (mask & 0x10) != 0 ? R.style.RightInDialog : themeId);
    }

    /**
     * Static accessor that the local callback classes use for items.
     */
    public static final List access$getItems(SelectionDialog dialog) {
        return dialog.items;
    }

    /**
     * Static accessor that the local callback classes use for the caller's callback.
     */
    public static final Function3 access$getOnCheckedChange(SelectionDialog dialog) {
        return dialog.onCheckedChange;
    }
}
