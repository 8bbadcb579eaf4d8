package ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes a row of views act as tabs: the selected one is marked with View.setSelected(true), and a
 * tap on a view selects it and reports its index. select() only moves the mark, without reporting.
 */
public final class StyleAdapter {
    public List<? extends View> tabViews;

    public final void setup(List<? extends View> views, int selectedIndex, Function1<? super Integer, Unit> whenTabSelected) {
        this.tabViews = views;
        select(selectedIndex);
        for (int i = 0; i < views.size(); i++) {
            // Copied to a local so each listener captures its own index, not the counter.
            final int position = i;
            views.get(i).setOnClickListener(view -> {
                select(position);
                whenTabSelected.invoke(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * An index matching no view, such as -1, leaves every view unselected.
     */
    public final void select(int selectedIndex) {
        List<? extends View> views = this.tabViews;
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setSelected(i == selectedIndex);
        }
    }
}
