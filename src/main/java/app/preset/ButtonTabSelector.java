/*
 * Makes a list of YYButtons act as a single-choice tab bar. bind stores the list, styles the
 * starting tab through selectTab and gives each button a click listener that remembers its
 * position. A click restyles all tabs, passes the index to the callback and then records the click
 * for analytics.
 */
package app.preset;

import android.view.View;

import app.ext.ContextUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ButtonTabSelector {
    /**
     * Null until bind runs, and selectTab does nothing while it is null. A button's position in
     * this list is the tab index reported to callers.
     */
    public List<YYButton> buttons;

    /**
     * Restyles every button. The one at index gets the selected flag, the button2 background and
     * the text_1 color, and every other button gets button4 and text_3. An index outside the list,
     * such as -1, leaves all buttons unselected.
     */
    public final void selectTab(int index) {
        List<YYButton> list = buttons;
        if (list != null) {
            int i = 0;
            for (YYButton button : list) {
                int next = i + 1;
                // Throws if the position counter has wrapped round to a negative value.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (i == index) {
                    button.setSelected(true);
                    button.setYYBackgroundNormalColor(button.getContext().getColor(R.color.button2));
                    YYButton.applyColor(button, button.getContext().getColor(R.color.button2), null, 2, null);
                    button.setTextColor(button.getContext().getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo(button);
                } else {
                    button.setSelected(false);
                    button.setYYBackgroundNormalColor(button.getContext().getColor(R.color.button4));
                    YYButton.applyColor(button, button.getContext().getColor(R.color.button4), null, 2, null);
                    button.setTextColor(button.getContext().getColor(R.color.text_3));
                    ContextUtilsKt.refreshFontOf(button);
                }
                i = next;
            }
        }
    }

    public final void bind(List<YYButton> yyButtonList, int initIndex, Function1<? super Integer, kotlin.Unit> whenTabSelected) {
        Intrinsics.checkNotNullParameter(yyButtonList, "yyButtonList");
        Intrinsics.checkNotNullParameter(whenTabSelected, "whenTabSelected");
        buttons = yyButtonList;
        // Styling runs before any listener is attached, so the callback is not invoked for the
        // starting tab, only on later clicks.
        selectTab(initIndex);
        int index = 0;
        for (Object button : yyButtonList) {
            int innerIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Copied into a final local, so each listener keeps its own position instead of the
            // counter's last value.
            final int buttonIndex = index;
            ((YYButton) button).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onButtonClick(ButtonTabSelector.this, buttonIndex, whenTabSelected, view);
                }
            });
            index = innerIndex;
        }
    }

    public static final void onButtonClick(ButtonTabSelector this$0, int index, Function1 whenTabSelected, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(whenTabSelected, "$whenTabSelected");
        // The tabs are restyled before the callback runs, so the callback already sees the new
        // selection on the buttons.
        this$0.selectTab(index);
        whenTabSelected.invoke(Integer.valueOf(index));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
