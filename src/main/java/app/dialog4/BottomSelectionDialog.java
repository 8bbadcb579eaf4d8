/*
 * Shows a full-window dialog that holds a list of selectable items, built from an inflated binding
 * and a BadgeChoiceAdapter. The constructor configures the window, sets the content, wires tap
 * handling and installs the adapter with two callbacks. Both callbacks pass the checked flag, the
 * item and the whole items list to the caller's three-argument onCheckedChange, then cancel the
 * dialog. One of them skips that call when the flag is false. Taps on the root cancel the dialog,
 * and taps on the panel are only tracked.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import choice.BadgeChoiceAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.BottomSelectionDialogBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import com.garlavio.doriff.R;
import player.ui.SelectableItem;

public final class BottomSelectionDialog extends Dialog {
    /**
     * Passed unchanged to the adapter, and passed as the third argument to every onCheckedChange
     * call.
     */
    public final List items;
    /**
     * Only forwarded to the adapter; the dialog itself never branches on it.
     */
    public final int mode;
    /**
     * Invoked from the list callbacks just before the dialog cancels itself.
     */
    public final Function3 onCheckedChange;
    public BottomSelectionDialogBinding binding;

    public BottomSelectionDialog(final Context context, final List items, final int mode, final Function3 onCheckedChange, final int themeId) {
        super(context, themeId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(onCheckedChange, "whenCheckedChange");
        this.items = items;
        this.mode = mode;
        this.onCheckedChange = onCheckedChange;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final BottomSelectionDialogBinding inflated = BottomSelectionDialogBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        final Window window = this.getWindow();
        // requestFeature has to run before setContentView below, because the platform rejects
        // feature requests once content has been added.
        if (window != null) {
            // No title bar.
            window.requestFeature(1);
        }
        if (window != null) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // Stays null when there is no window, and then every attribute write below is skipped.
        WindowManager.LayoutParams attributes =null;
        if (window != null) {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;

        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (window != null) {
            // The edited attributes take effect only through this call, so it must come after all
            // the field writes above.
            window.setAttributes(attributes);
        }
        if (window != null) {
            // A transparent window background leaves the visible look entirely to the inflated
            // layout.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        this.setContentView(this.binding.getRoot());
        // Tapping outside the panel closes the dialog.
        this.binding.getRoot().setOnClickListener(view -> dismissOnClick(this, view));
        // Taps on the panel itself are consumed so they do not close the dialog.
        this.binding.panel.setOnClickListener(view -> trackClick(view));
        // LinearLayoutManager defaults to a vertical list.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reports every check change, then closes the dialog.
        final class OnCheckChanged extends Lambda implements Function2 {
            OnCheckChanged() {
                super(2);
            }

            /**
             * If the callback throws, cancel is never reached and the dialog stays open.
             */
            public final void onChecked(final boolean checked, final SelectableItem trackInformation) {
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                BottomSelectionDialog.access$getOnCheckedChange(BottomSelectionDialog.this).invoke(checked, trackInformation, BottomSelectionDialog.access$getItems(BottomSelectionDialog.this));
                BottomSelectionDialog.this.cancel();
            }

            @Override
            public Object invoke(Object first, Object second) {
                // The first argument is unboxed, so a null flag would throw NullPointerException
                // before the callback runs.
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
                // An unchecked event skips the callback but still reaches cancel, so it closes the
                // dialog too.
                if (checked) {
                    BottomSelectionDialog.access$getOnCheckedChange(BottomSelectionDialog.this).invoke(checked, trackInformation, BottomSelectionDialog.access$getItems(BottomSelectionDialog.this));
                }
                BottomSelectionDialog.this.cancel();
            }

            @Override
            public Object invoke(Object first, Object second) {
                onChecked((Boolean) first, (SelectableItem) second);
                return Unit.INSTANCE;
            }
        }
        // The adapter receives the full list, the mode and both callbacks, and whichever callback
        // it calls ends by cancelling the dialog.
        this.binding.recyclerView.setAdapter(new BadgeChoiceAdapter(context, items, mode, new OnCheckChanged(), new OnItemChecked()));
    }

    // Call with the default theme.
    public BottomSelectionDialog(final Context context, final List<SelectableItem> list, final int mode, final Function3<Boolean, SelectableItem, List<SelectableItem>, Unit> onCheckedChange) {
        this(context, list, mode, onCheckedChange, 0, 0x10, null);
    }

    // Default-argument constructor; bit 0x10 of the mask selects the default theme.
    public BottomSelectionDialog(final Context context, final List list, final int mode, final Function3 onCheckedChange, final int themeId, final int mask, final DefaultConstructorMarker marker) {
        // The four-argument constructor passes mask 0x10, so 0x10 & 0x10 is nonzero and
        // R.style.BottomSheetDialog replaces the themeId of 0. A mask without that bit keeps the
        // themeId that was given.
        this(context, list, mode, onCheckedChange, (mask & 0x10) != 0 ? R.style.BottomSheetDialog : themeId);
    }

    /**
     * Cancels first, then reports the click to SensorsDataAutoTrackHelper.
     */
    public static final void dismissOnClick(BottomSelectionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only records the click. Having a listener on the panel at all is what keeps its taps from
     * reaching the root's cancel handler.
     */
    public static final void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static accessor that the local callback classes use to read items.
     */
    public static final List access$getItems(BottomSelectionDialog dialog) {
        return dialog.items;
    }

    /**
     * Static accessor that the local callback classes use to reach the caller's callback.
     */
    public static final Function3 access$getOnCheckedChange(BottomSelectionDialog dialog) {
        return dialog.onCheckedChange;
    }

}
