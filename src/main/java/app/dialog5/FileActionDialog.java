/*
 * Shows a bottom sheet titled with a file name that offers delete, rename and share actions. Each
 * choice is handed to a callback supplied by the caller. The constructor stores the callbacks,
 * inflates the layout, configures the window, sets the content and then calls bindListeners, which
 * fills in the title and wires the taps. Each icon runs its callback with the dialog itself as the
 * argument, and each text label forwards to its icon. Nothing here dismisses the dialog after an
 * action, so the callback decides whether it closes.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.DialogUtils;

import app.binding.FileEditDialogBinding;

public final class FileActionDialog extends Dialog {
    /**
     * Each of the three callbacks is invoked with this dialog as its only argument, and whatever
     * it returns is ignored.
     */
    public final Function1 onDeleteClicked;
    public final Function1 onRenameClicked;
    public final Function1 onShareClicked;
    public final String fileName;
    public final FileEditDialogBinding binding;

    public FileActionDialog(Context context, String fileName, Function1 whenOnRenameClicked, Function1 whenOnShareClicked, Function1 whenOnDeleteClicked) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(whenOnRenameClicked, "whenOnRenameClicked");
        Intrinsics.checkNotNullParameter(whenOnShareClicked, "whenOnShareClicked");
        Intrinsics.checkNotNullParameter(whenOnDeleteClicked, "whenOnDeleteClicked");

        this.fileName = fileName;
        this.onRenameClicked = whenOnRenameClicked;
        this.onShareClicked = whenOnShareClicked;
        this.onDeleteClicked = whenOnDeleteClicked;
        // The layout is inflated with a null parent and attachToRoot false, so the root is
        // attached only later by setContentView.
        FileEditDialogBinding fileEditDialogBinding = FileEditDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(fileEditDialogBinding, "inflate(...)");
        this.binding = fileEditDialogBinding;

        // Feature 1 is Window.FEATURE_NO_TITLE, the same constant LevelPickerDialog names. Android
        // accepts it only before the decor view exists, so it must stay ahead of getDecorView and
        // setContentView.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(1);
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        // This gives the sheet full width, content height, bottom gravity and the slide animation;
        // -1, -2 and 80 are MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM. The params object is
        // edited in place and takes effect only through setAttributes below.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        Window window2 = getWindow();
        if (window2 != null) {
            // Flag 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window lay out beyond the screen
            // bounds.
            window2.setFlags(512, 512);
        }

        setContentView(fileEditDialogBinding.getRoot());
        DialogUtils.applyInsets(this, fileEditDialogBinding.getRoot(), 0, 2, null);

        bindListeners();
    }

    /**
     * This can run again without stacking listeners, because each setOnClickListener replaces the
     * previous one and the title is simply set again.
     */
    public final void bindListeners() {
        binding.title.setText(this.fileName);

        final FileActionDialog fileActionDialog = this;
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.onDeleteClicked.invoke(fileActionDialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Tapping the label calls performClick on the icon, so the delete callback runs from one
        // place only. Analytics record both the icon, from its own listener, and the label.
        binding.deleteText.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.binding.deleteIcon.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.renameIcon.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.onRenameClicked.invoke(fileActionDialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // This forwards to the icon in the same way as the delete label, as does the share label
        // below.
        binding.renameText.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.binding.renameIcon.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.shareIcon.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.onShareClicked.invoke(fileActionDialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.shareText.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                fileActionDialog.binding.shareIcon.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
