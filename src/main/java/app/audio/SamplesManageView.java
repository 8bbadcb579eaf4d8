/*
 * Builds a full-width horizontal bar of four equal-width icon-and-label buttons and attaches it to
 * the bottom of the given FrameLayout. The constructor creates the bar and one inflated button
 * binding for each entry of itemIds, in list order. Each button is tagged with its string resource
 * id. A click sends that id to the caller's callback, and updateItemStates() uses the same tags to
 * find the buttons to restyle. show() re-parents the bar into the container and resets the button
 * states; dismiss() detaches it. The bottom padding is 12dp plus the navigation bar height, or
 * plus the system-bar inset when that height is not positive.
 */
package app.audio;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ImageTopButtonBinding;
import app.config.NavBarHelper;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import styling.ViewStyler;

/**
 * 样本管理底部操作栏
 */
public final class SamplesManageView {
    public final Activity activity;
    public final FrameLayout container;
    /**
     * Receives the string resource id of the tapped button as an Integer.
     */
    public final Function1 onItemClick;

    /**
     * Created once in the constructor and reused across show() and dismiss() calls, so it can have
     * only one parent at a time.
     */
    public final LinearLayout layout;

    // 定义按钮项
    public final List itemIds = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.select_all), Integer.valueOf(R.string.merge_into_prj), Integer.valueOf(R.string.delete), Integer.valueOf(R.string.cancel)});

    public SamplesManageView(Activity activity, FrameLayout containerView, Function1 whenOnItemClicked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");

        // 初始化字段
        this.activity = activity;
        this.container = containerView;
        this.onItemClick = whenOnItemClicked;


        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

// 创建底部操作栏容器
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);

        // Starting padding is 12dp at the top and 12dp plus the navigation bar height at the
        // bottom; show() works out the bottom value again each time it runs.
        linearLayout.setPadding(0, DimensionUtilsKt.dpToPx(12), 0, DimensionUtilsKt.dpToPx(12) + NavBarHelper.INSTANCE.getNavigationBarHeight());

// 设置背景
        linearLayout.setBackgroundColor(activity.getColor(R.color.navigation));

        this.layout = linearLayout;


        // Filled in itemIds order. updateItemStates() walks this list, so a button that is not
        // added here is never restyled.
        this.bindings = new ArrayList();

        for (Object itemId : this.itemIds) {
            // The string resource id is the button's identity: it picks the label, the icon, the
            // view tag and the value passed to onItemClick.
            final int i = ((Number) itemId).intValue();
            final ImageTopButtonBinding binding = ImageTopButtonBinding.inflate(LayoutInflater.from(activity));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            YYLinearLayout root = binding.getRoot();

            // Width 0 with weight 1 splits the bar evenly, so with four items each button takes a
            // quarter of the width.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            itemParams.weight = 1.0f;

            linearLayout.addView(root, itemParams);

            YYLinearLayout root2 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            ViewStyler.setCornerRadius(root2, 0.0f);

            YYLinearLayout root3 = binding.getRoot();
            // Removes any minimum height and padding the inflated root carries, so the bar's own
            // 12dp padding sets the spacing.
            root3.setMinimumHeight(0);
            root3.setPadding(0, 0, 0, 0);
            binding.text.setText(activity.getString(i));

            // Any id outside these four cases keeps whatever icon the inflated layout already has.
            switch (i) {
                case R.string.select_all:
                    binding.icon.setImageResource(R.drawable.ic_select_all_nav_uncheck);
                    break;
                case R.string.merge_into_prj:
                    binding.icon.setImageResource(R.drawable.ic_merge_nav);
                    break;
                case R.string.delete:
                    binding.icon.setImageResource(R.drawable.ic_delete_nav);
                    break;
                case R.string.cancel:
                    binding.icon.setImageResource(R.drawable.ic_cancel_nav);
                    break;
                default:
                    break;
            }

            // The tag must stay a boxed Integer: updateItemStates() compares it with equals, so
            // any other type would match none of its branches.
            binding.getRoot().setTag(Integer.valueOf(i));
            binding.getRoot().setOnClickListener(view -> handleItemClick(SamplesManageView.this, i, view));

            this.bindings.add(binding);
        }

        linearLayout.setTag("samples_manage_view");
    }

    // 处理按钮点击并上报埋点
    public static void handleItemClick(SamplesManageView samplesManageView, int itemId, View view) {
        Intrinsics.checkNotNullParameter(samplesManageView, "this$0");
        // The callback runs before the click is tracked, so an exception thrown by the callback
        // skips the tracking call.
        samplesManageView.onItemClick.invoke(itemId);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final List bindings;

    /**
     * Insets listener used by show() when no navigation bar height is known. It rebuilds the
     * bottom padding from the current system-bar inset. Example: a 48px inset with 12dp at density
     * 3 (36px) gives 84px. The insets are returned unchanged.
     */
    public static final WindowInsetsCompat onApplyInsets(SamplesManageView samplesManageView, View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(samplesManageView, "this$0");
        Insets systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Logger.INSTANCE.debug("systemBars:" + systemBars.bottom);
        LinearLayout layout = samplesManageView.layout;
        layout.setPadding(0, DimensionUtilsKt.dpToPx(12), 0, systemBars.bottom + DimensionUtilsKt.dpToPx(12));
        return windowInsetsCompat;
    }

    /**
     * Calling this while the bar has no parent, or a parent that is not a ViewGroup, does nothing.
     */
    public final void dismiss() {
        ViewParent parent = this.layout.getParent();
        ViewParent viewParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(this.layout);
        }
    }

    public final void show() {
        Logger.INSTANCE.debug("show xxxxx");


        NavBarHelper navBarHelper = NavBarHelper.INSTANCE;
        // A positive navigation bar height is applied at once. Otherwise the bottom padding waits
        // for the next insets dispatch on the decor view, and this listener replaces any listener
        // already set there.
        if (navBarHelper.getNavigationBarHeight() > 0) {
            LinearLayout layout = this.layout;
            layout.setPadding(0, DimensionUtilsKt.dpToPx(12), 0, navBarHelper.getNavigationBarHeight() + DimensionUtilsKt.dpToPx(12));
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this.activity.getWindow().getDecorView(), (view, windowInsetsCompat) -> SamplesManageView.onApplyInsets(SamplesManageView.this, view, windowInsetsCompat));
        }


        // Detaching first lets show() be called repeatedly, because adding a view that still has a
        // parent throws.
        ViewParent parent = this.layout.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.layout);
        }

        ViewUtils.visible(this.layout);
        FrameLayout container = this.container;
        LinearLayout linearLayout = this.layout;
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM pins the bar to the bottom of the container.
        barParams.gravity = Gravity.BOTTOM;

        container.addView(linearLayout, barParams);
        // Every show starts with nothing selected: select-all is unchecked, and merge and delete
        // are dimmed.
        this.updateItemStates(0, false);
    }

    /**
     * Restyles each button by its tag. Select-all shows the checked icon with the text_9 colour
     * when isAllSelected is true, and otherwise the unchecked icon with text_1. Merge and delete
     * drop to half opacity when selectedCount is 0 and return to full opacity for any other count,
     * including negative ones. Cancel is left untouched. Only alpha changes, so dimmed buttons
     * still receive clicks.
     */
    public final void updateItemStates(int selectedCount, boolean isAllSelected) {
        Iterator it = this.bindings.iterator();
        while (it.hasNext()) {
            ImageTopButtonBinding imageTopButtonBinding = (ImageTopButtonBinding) it.next();
            Object tag = imageTopButtonBinding.getRoot().getTag();
            if (Intrinsics.areEqual(tag, R.string.select_all)) {
                if (isAllSelected) {
                    imageTopButtonBinding.icon.setImageResource(R.drawable.ic_select_all_nav_check);
                    imageTopButtonBinding.text.setTextColor(this.activity.getColor(R.color.text_9));
                } else {
                    imageTopButtonBinding.text.setTextColor(this.activity.getColor(R.color.text_1));
                    imageTopButtonBinding.icon.setImageResource(R.drawable.ic_select_all_nav_uncheck);
                }
            } else if (Intrinsics.areEqual(tag, R.string.merge_into_prj)) {
                if (selectedCount == 0) {
                    imageTopButtonBinding.getRoot().setAlpha(0.5f);
                } else {
                    imageTopButtonBinding.getRoot().setAlpha(1.0f);
                }
            } else if (Intrinsics.areEqual(tag, R.string.delete)) {
                if (selectedCount == 0) {
                    imageTopButtonBinding.getRoot().setAlpha(0.5f);
                } else {
                    imageTopButtonBinding.getRoot().setAlpha(1.0f);
                }
            }
        }
    }
}
