/*
 * Builds a help screen whose rows come from a fixed list of HelpItem values instead of an adapter.
 * onCreate inflates the view binding, stores it, and wires the toolbar back button. It then
 * inflates one row layout per item from buildHelpItems and appends each row to the binding's item
 * container. Clicking a row runs that item's own action: the feedback row opens FeedbackActivity,
 * and the customer-service row uses a shared singleton action.
 */
package com.garlavio.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.help.pages.FeedbackActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.HelpCenterBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.HelpItem;

public final class HelpCenterActivity extends Hilt_HelpCenterActivity {
    /**
     * Set in onCreate; reading it through getBinding before then throws.
     */
    public HelpCenterBinding binding;

    public final List<HelpItem> buildHelpItems() {
        // A local function object, so the action can reach the enclosing activity to start
        // FeedbackActivity. invoke delegates to it and returns Unit to satisfy Function0.
        final class FeedbackAction extends Lambda<Unit> implements Function0<Unit> {
            public FeedbackAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeFeedback();
                return Unit.INSTANCE;
            }

            public final void invokeFeedback() {
                HelpCenterActivity.this.startActivity(new Intent(HelpCenterActivity.this, FeedbackActivity.class));
            }
        }
        // Rows appear in list order, customer service first and then feedback. Each call builds a
        // new list and a new FeedbackAction.
        return CollectionsKt.listOf(new HelpItem[]{new HelpItem("customer_service", R.string.title_customer_service, 0, R.drawable.ic_dnr_arrow_right, R.drawable.bg_customer_service, CustomerServiceAction.INSTANCE), new HelpItem("feedback", R.string.this_feature_is_not_perfect_try_to_feedback, 0, R.drawable.ic_dnr_arrow_right, R.drawable.bg_item_feedback, new FeedbackAction())});
    }

    /**
     * Finishes the activity, then reports the click to the Sensors analytics tracker.
     */
    public static final void onBackClick(HelpCenterActivity helpCenterActivity, View view) {
        Intrinsics.checkNotNullParameter(helpCenterActivity, "this$0");
        helpCenterActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs whatever action the item carries, then reports the click for analytics.
     */
    public static final void onItemActionClick(HelpItem helpItem, View view) {
        Intrinsics.checkNotNullParameter(helpItem, "$s");
        helpItem.getAction().invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final HelpCenterBinding getBinding() {
        HelpCenterBinding helpCenterBinding = this.binding;
        if (helpCenterBinding != null) {
            return helpCenterBinding;
        }
        // Throws when the binding is unset, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        // The binding must be stored before the first getBinding call below, or that call throws.
        HelpCenterBinding inflatedBinding = HelpCenterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        getBinding().toolbar.title.setText(getString(R.string.help_center));
        getBinding().toolbar.backButton.setOnClickListener(view -> onBackClick(this, view));
        for (HelpItem helpItem : buildHelpItems()) {
            // attachToRoot is false, so the row comes back unattached. It is added to
            // itemContainer at the end of the loop rather than to the root.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_help_center, getBinding().getRoot(), false);
            ((TextView) itemView.findViewById(R.id.textViewTitle)).setText(helpItem.getTitle());
            TextView textView = (TextView) itemView.findViewById(R.id.textViewSubTitle);
            // A subtitle resource of 0 means none, so the text is cleared instead of passing 0,
            // which is not a valid resource id, to setText.
            if (helpItem.getSubtitleRes() == 0) {
                textView.setText("");
            } else {
                textView.setText(helpItem.getSubtitleRes());
            }
            // An icon resource of 0 leaves the layout's own icon in place.
            if (helpItem.getIconRes() != 0) {
                ((ImageView) itemView.findViewById(R.id.imageViewIcon)).setImageResource(helpItem.getIconRes());
            }
            // The background view is made visible only for items that supply a
            // badge resource.
            if (helpItem.getBadgeRes() != 0) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewBg);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(helpItem.getBadgeRes());
            }
            itemView.setOnClickListener(view -> onItemActionClick(helpItem, view));
            // Each row keeps its item's tag string as the view tag, for example "feedback" for the
            // second row.
            itemView.setTag(helpItem.getTag());
            getBinding().itemContainer.addView(itemView);
        }
    }

    /**
     * Rejects null, so binding can only go from unset to a real value.
     */
    public final void setBinding(HelpCenterBinding helpCenterBinding) {
        Intrinsics.checkNotNullParameter(helpCenterBinding, "<set-?>");
        this.binding = helpCenterBinding;
    }
}
