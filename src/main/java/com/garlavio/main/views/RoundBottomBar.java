/*
 * Rounded bottom navigation bar: a FrameLayout holding one centred horizontal container, into
 * which setMenus inflates one equally weighted item per MenuItem. setMenus also records each
 * item's fragment supplier in fragments, in tab order, and then selects the default tab.
 * setViewPager builds a PageAdapter over that list and moves the pager to the current selection.
 * setSelected keeps bar and pager aligned by recolouring every item and switching pages without
 * animation. Call setMenus before setViewPager so the pager starts on the selected tab, because
 * setViewPager only syncs an index that is already in range.
 */
package com.garlavio.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.MainBottomItemBinding;

import app.pager.PageAdapter;

import app.config.DeviceUtils;

import kotlin.Unit;

public final class RoundBottomBar extends FrameLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable;
    /**
     * -1 means no tab is selected. setMenus resets to -1 so that setSelected's equality guard
     * cannot skip re-selecting an index that was selected before.
     */
    public int selectedIndex;
    public final YYLinearLayout containerView;
    /**
     * Null until setMenus runs; getMenuCount reads null as zero items.
     */
    public List<YYLinearLayout> menus;
    /**
     * One fragment supplier per menu in tab order, so the list index, tab index and pager page all
     * match.
     */
    public final List<Function0> fragments;
    /**
     * Both colour fields hold colour resource ids, not colour ints. setSelected resolves them for
     * titles and passes them to setImageTintRes for icons.
     */
    public int selectedTextColor;
    public int unselectedTextColor;
    /**
     * When true, setSelected also tints each icon with the selected or unselected colour.
     */
    public boolean tint;
    public ViewPager2 viewPager;

    static {
        $stable = 8;
    }

    /**
     * Mask 12 is 4 | 8, so the delegate constructor replaces defStyleAttr and defStyleRes with 0
     * and keeps attrs.
     */
    public RoundBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * On the plain click path the listener runs first, then the tab is selected unconditionally,
     * then the click is tracked.
     */
    public static final void onMenuClick(Function1 $listener, MenuItem $menu, RoundBottomBar this$0, int $buttonIndex, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullParameter($menu, "$menu");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $listener.invoke($menu);
        this$0.setSelected($buttonIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    // Selects the tab only when the listener returns true
    public static final void onConditionalMenuClick(Function1 $listener, MenuItem $menu, RoundBottomBar this$0, int $buttonIndex, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullParameter($menu, "$menu");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The listener's result is unboxed, so it must return a non-null Boolean. A false result
        // leaves the current tab as it is, but the click is still tracked.
        if ((Boolean) $listener.invoke($menu)) {
            this$0.setSelected($buttonIndex);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Returns zero before setMenus, which makes setSelected ignore every index until menus exist.
     */
    private final int getMenuCount() {
        List<YYLinearLayout> items = menus;
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Passing this as the parent with attachToRoot false only lets the binding build layout
     * params. The caller adds the view to containerView itself, with its own params.
     */
    public final YYLinearLayout createMenuItemView() {
        YYLinearLayout root = MainBottomItemBinding.inflate(
                LayoutInflater.from(this.getContext()),
                this,
                false
        ).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final YYLinearLayout getContainerView() {
        return this.containerView;
    }

    public final List<YYLinearLayout> getMenus() {
        return this.menus;
    }

    /**
     * Reports the pager's page rather than selectedIndex, and -1 when no pager is attached.
     */
    public final int getPosition() {
        ViewPager2 pager = this.viewPager;
        int position;
        if (pager != null) {
            position = pager.getCurrentItem();
        } else {
            position = -1;
        }

        return position;
    }

    /**
     * Rebuilds the bar from scratch: old fragments and item views are dropped and the selection is
     * reset before any new item is made.
     */
    public final void setMenus(MenuItem... menus) {
        Intrinsics.checkNotNullParameter(menus, "menus");
        this.fragments.clear();
        this.containerView.removeAllViews();
        this.selectedIndex = -1;
        int length = menus.length;
        ArrayList<YYLinearLayout> items = new ArrayList<>(length);
        int defaultIndex = 0;

        // Width 0 with weight 1 gives every item an equal share of the container; for example,
        // three menus each take a third.
        for (int index = 0; index < length; ++index) {
            YYLinearLayout item = this.createMenuItemView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0F;
            this.containerView.addView(item, params);
            items.add(item);
        }

        this.menus = items;
        int selected = -1;

        for (int index = 0; index < menus.length; ++index) {
            MenuItem menu = menus[index];
            ((ImageView) items.get(index).findViewById(R.id.main_bottom_item_icon)).setImageResource(menu.getIcon());
            TextView titleView = (TextView) items.get(index).findViewById(R.id.main_bottom_item_text);
            // A title of 0 means the menu has no text, so the label is hidden instead of being
            // set.
            if (menu.getTitle() == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(menu.getTitle());
            }

            this.fragments.add(menu.getFragment());
            // When several menus are marked default, the last one wins, because selected is
            // overwritten on each match.
            if (menu.isDefault()) {
                selected = index;
            }

            // Copied into a local so that each click lambda captures its own index.
            int buttonIndex = index;
            Function1 clickListener = menu.getClickListener();
            if (clickListener != null) {
                items.get(index).setOnClickListener(view -> onMenuClick(clickListener, menu, this, buttonIndex, view));
            }

            // This listener is registered after the plain one, so when a menu has both, it
            // replaces the plain one. A menu with neither gets no click handler.
            Function1 conditionalClickListener = menu.getConditionalClickListener();
            if (conditionalClickListener != null) {
                items.get(index).setOnClickListener(view -> onConditionalMenuClick(conditionalClickListener, menu, this, buttonIndex, view));
            }
        }

        // Falls back to the first tab when no menu is default; for example, three menus with the
        // second marked default select index 1. With no menus, setSelected(0) is ignored because
        // the count is 0.
        this.setSelected(selected != -1 ? selected : defaultIndex);
    }

    public final void setSelected(int index) {
        if (this.selectedIndex != index) {
            // index + 1 <= count bounds the index from above; with three menus, 2 passes and 3 is
            // ignored.
            if (index + 1 <= this.getMenuCount()) {
                this.selectedIndex = index;
                List<YYLinearLayout> items = this.menus;
                if (items != null) {
                    Iterator<YYLinearLayout> iterator = items.iterator();
                    int position = 0;

                    while (iterator.hasNext()) {
                        int next = position + 1;
                        YYLinearLayout item = iterator.next();
                        if (this.tint) {
                            int color;
                            if (index == position) {
                                color = this.selectedTextColor;
                            } else {
                                color = this.unselectedTextColor;
                            }

                            View icon = item.findViewById(R.id.main_bottom_item_icon);
                            Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
                            ViewUtils.setImageTintRes((ImageView) icon, color);
                        }

                        ((ImageView) item.findViewById(R.id.main_bottom_item_icon)).setSelected(index == position);
                        TextView titleView = (TextView) item.findViewById(R.id.main_bottom_item_text);
                        Intrinsics.checkNotNull(titleView);
                        // Only visible titles are recoloured. The colour fields
                        // hold resource ids that are resolved here.
                        if (titleView.getVisibility() == View.VISIBLE) {
                            titleView.setTextColor(this.getResources().getColor(index == position ? this.selectedTextColor : this.unselectedTextColor, this.getContext().getTheme()));
                        }

                        // The selected item gets the button2 background and every other item a
                        // transparent one, set both as the state colour and as the solid colour.
                        ViewStyler.setStateColor(item, this.getContext().getColor(index == position ? R.color.button2 : R.color.transparent), null, 2, null);
                        ViewStyler.setSolidColor(item, this.getContext().getColor(index == position ? R.color.button2 : R.color.transparent));
                        position = next;
                    }
                }

                ViewPager2 pager = this.viewPager;
                if (pager != null) {
                    // Passing false jumps straight to the page with no smooth scroll.
                    pager.setCurrentItem(index, false);
                }
            }
        }
    }

    public final void setTint(boolean tint) {
        this.tint = tint;
    }

    public final void setUnSelectTextColor(int color) {
        this.unselectedTextColor = color;
    }

    /**
     * The view must sit inside an activity reachable from its context; Intrinsics.checkNotNull
     * throws if none is found.
     */
    public final void setViewPager(ViewPager2 pager) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        this.viewPager = pager;
        Intrinsics.checkNotNull(pager);
        Context context = this.getContext();
        Intrinsics.checkNotNull(context);
        AppCompatActivity activity = DeviceUtils.findActivity(this, context);
        Intrinsics.checkNotNull(activity);
        pager.setAdapter(new PageAdapter(activity, this.fragments));
        int menuCount = this.getMenuCount();
        int current = this.selectedIndex;
        // Syncs the pager only when a tab is already selected within range. Before setMenus,
        // selectedIndex is -1 and the pager is left alone. This call uses the pager's default,
        // animated switch.
        if (0 <= current && current < menuCount) {
            pager.setCurrentItem(current);
        }

    }

    /**
     * Kotlin default-argument bridge: bit 2 nulls attributeSet, bit 4 zeroes defStyleAttr and bit
     * 8 zeroes defStyleRes, while context is always passed through.
     */
    public RoundBottomBar(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(
                context,
                (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes
        );
    }

    /**
     * Sets up the bar before any menu exists: no selection, text_1 and text_3 as the colour ids,
     * and a navigation-coloured container with 4 dp inner padding and at least the bar height,
     * inset 16 dp on each side.
     */
    public RoundBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.selectedIndex = -1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragments = new ArrayList<>();
        this.selectedTextColor = R.color.text_1;
        this.unselectedTextColor = R.color.text_3;
        this.containerView = new YYLinearLayout(context);
        this.containerView.setGravity(Gravity.CENTER);
        ViewStyler.setSolidColor(this.containerView, context.getColor(R.color.navigation));
        ViewStyler.setStateColor(this.containerView, context.getColor(R.color.navigation), null, 2, null);
        ViewStyler.setCornerRadius(this.containerView, context.getResources().getDimension(R.dimen.round_bottom_bar_height));
        int innerPadding = 4;
        this.containerView.setPadding(DimensionUtilsKt.dpToPx(innerPadding), DimensionUtilsKt.dpToPx(innerPadding), DimensionUtilsKt.dpToPx(innerPadding), DimensionUtilsKt.dpToPx(innerPadding));
        int sidePadding = 16;
        this.setPadding(DimensionUtilsKt.dpToPx(sidePadding), 0, DimensionUtilsKt.dpToPx(sidePadding), 0);
        this.containerView.setMinimumHeight((int) context.getResources().getDimension(R.dimen.round_bottom_bar_height));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        Unit unit = Unit.INSTANCE;
        this.addView(this.containerView, params);
    }

    /**
     * Describes one tab. icon and title are resource ids, and a title of 0 means no label.
     * fragment supplies the page and must not be null, and isDefault marks the initial tab. The
     * conditional listener's Boolean result decides whether the tab is selected.
     */
    public static final class MenuItem {
        public final int icon;
        public final int title;
        public final Function0 fragment;
        public final boolean isDefault;
        public final Function1 conditionalClickListener;
        public final Function1 clickListener;

        public MenuItem(int icon, int title, Function0 fragment, boolean isDefault, Function1 conditionalClickListener, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.icon = icon;
            this.title = title;
            this.fragment = fragment;
            this.isDefault = isDefault;
            this.conditionalClickListener = conditionalClickListener;
            this.clickListener = clickListener;
        }

        public final Function1 getClickListener() {
            return this.clickListener;
        }

        public final Function0 getFragment() {
            return this.fragment;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final Function1 getConditionalClickListener() {
            return this.conditionalClickListener;
        }

        public final boolean isDefault() {
            return this.isDefault;
        }

        public final int getTitle() {
            return this.title;
        }

        /**
         * Default-argument bridge: 0x8 clears isDefault, while 0x10 and 0x20 null the conditional
         * and plain listeners. For example, mask 0x38 builds a non-default item with no listeners.
         */
        public MenuItem(int icon, int title, Function0 fragment, boolean isDefault, Function1 conditionalClickListener, Function1 clickListener, int mask, DefaultConstructorMarker marker) {
            this(
                    icon,
                    title,
                    fragment,
                    (mask & 8) != 0 ? false : isDefault,
                    (mask & 0x10) != 0 ? null : conditionalClickListener,
                    (mask & 0x20) != 0 ? null : clickListener
            );
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
