/*
 * Gives a list of YYButtons single-selection tab behaviour. bindTabs stores the buttons, styles
 * them for the initial index and gives each button a click listener that holds its own index. A
 * click restyles every button, passes that index to the caller's callback and then records the
 * click for analytics tracking.
 */
package ui;

import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabSelector {
    /**
     * Null until bindTabs runs. updateTabStyles does nothing before then.
     */
    public List<? extends YYButton> tabButtons;

    public static final void onTabButtonClick(TabSelector selector, int index, Function1 whenTabSelected, View view) {
        selector.updateTabStyles(index);
        // Restyling happens first, so the buttons already show the new selection when the callback
        // runs.
        whenTabSelected.invoke(Integer.valueOf(index));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void updateTabStyles(int selectedIndex) {
        List<? extends YYButton> list = this.tabButtons;
        if (list != null) {
            int index = 0;
            for (Object next : list) {
                int nextIndex = index + 1;
                // Guards the running index, which turns negative only after Integer.MAX_VALUE
                // items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                YYButton button = (YYButton) next;
                // Only the button at selectedIndex gets the button2 background, text_1 colour and
                // applyFontTo. An index outside the list leaves every button unselected.
                if (index == selectedIndex) {
                    button.setSelected(true);
                    button.setYYBackgroundNormalColor(button.getContext().getColor(R.color.button2));
                    YYButton.setPressedBackground$default(button, button.getContext().getColor(R.color.button2), null, 2, null);
                    button.setTextColor(button.getContext().getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo(button);
                } else {
                    button.setSelected(false);
                    button.setYYBackgroundNormalColor(button.getContext().getColor(R.color.button3));
                    YYButton.setPressedBackground$default(button, button.getContext().getColor(R.color.button3), null, 2, null);
                    button.setTextColor(button.getContext().getColor(R.color.text_3));
                    // Unselected buttons get button3 and text_3, with refreshFontOf in place of
                    // applyFontTo.
                    ContextUtilsKt.refreshFontOf(button);
                }
                index = nextIndex;
            }
        }
    }

    public final void bindTabs(List<? extends YYButton> yyButtonList, int selectedIndex, Function1<? super Integer, Unit> whenTabSelected) {
        Intrinsics.checkNotNullParameter(yyButtonList, "yyButtonList");
        Intrinsics.checkNotNullParameter(whenTabSelected, "whenTabSelected");
        this.tabButtons = yyButtonList;
        // Buttons are styled before any listener is attached, so the initial selection shows
        // without a click.
        updateTabStyles(selectedIndex);
        int index = 0;
        for (Object next : yyButtonList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TabSelector selector = this;
            // The index is copied into a per-iteration local, so each lambda captures its own
            // position rather than the changing loop counter.
            int position = index;
            ((YYButton) next).setOnClickListener(view -> onTabButtonClick(selector, position, whenTabSelected, view));
            index = nextIndex;
        }
    }
}
