/*
 * Shows a bottom sheet with a row of tab buttons and a switch, and reports the picked tab index
 * and each switch change to separate callbacks. The constructor stores the initial switch state
 * and tab index, configures the window, sets the content and calls setupTabs. setupTabs hands the
 * buttons to a TabSelector and wires the switch. Both callbacks receive the dialog as their first
 * argument. checked and selectedIndex keep their constructor values, since nothing here writes
 * them afterwards.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import ui.TabSelector;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.MicEffectDialogBinding;

import kotlin.Unit;

public final class TabSwitchDialog extends Dialog {
    public final Function2 onItemSelected;
    public final MicEffectDialogBinding binding;
    /**
     * One selector is created per dialog and given the tab buttons in setupTabs.
     */
    public final TabSelector tabSelector;
    public boolean checked;
    public final Function2 onSwitchChanged;
    public int selectedIndex;

    public TabSwitchDialog(Context context, boolean checked, int selectedIndex, Function2 whenOnSwitchClicked, Function2 whenOnItemClicked) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whenOnSwitchClicked, "whenOnSwitchClicked");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");

        this.checked = checked;
        this.selectedIndex = selectedIndex;
        this.onSwitchChanged = whenOnSwitchClicked;
        this.onItemSelected = whenOnItemClicked;
        MicEffectDialogBinding inflate = MicEffectDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.tabSelector = new TabSelector();

        // Feature 1 is FEATURE_NO_TITLE and must be requested before getDecorView and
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
        // Same bottom-sheet geometry as the sibling dialogs: full width, content height, bottom
        // gravity, slide animation and no window background.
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
            window2.setFlags(512, 512);
        }
        setContentView(inflate.getRoot());
        DialogUtils.applyInsets(this, inflate.getRoot(), 0, 2, null);

        setupTabs();
    }

    public final Function2 getOnItemSelected() {
        return this.onItemSelected;
    }

    public final void setupTabs() {
        List buttons = new ArrayList();
        ViewGroup tabLayout = binding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        int childCount = tabLayout.getChildCount();

        // Only direct YYButton children count, in layout order, so reported indexes skip other
        // children. With a button, a divider and a button, tapping the second button reports 1.
        for (int i = 0 ; i < childCount ; i++) {
            View childAt = tabLayout.getChildAt(i);
            if (childAt instanceof YYButton) {
                buttons.add(childAt);
            }
        }

        // Adapts the TabSelector's one-argument callback to onItemSelected by adding the dialog as
        // the first argument.
        final class TabClickCallback extends Lambda implements Function1 {
            public TabClickCallback() {
                super(1);
            }

            public final void invoke(int position) {
                getOnItemSelected().invoke(TabSwitchDialog.this, Integer.valueOf(position));
            }

            @Override
            public Object invoke(Object obj) {
                // The boxed index is unwrapped through Number before the int overload runs.
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }

        // selectedIndex is passed as the starting tab.
        tabSelector.bindTabs(buttons, selectedIndex, new TabClickCallback());

        // The initial state is set before the listener is attached, so setting it does not fire
        // onSwitchChanged.
        binding.micEffectSwitch.setChecked(checked);

        binding.micEffectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { 
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Reports the new state along with the dialog; the checked field is not updated
                // here.
                onSwitchChanged.invoke(TabSwitchDialog.this, z);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }
}
