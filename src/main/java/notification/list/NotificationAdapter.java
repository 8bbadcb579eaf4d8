/*
 * Renders notification messages as RecyclerView rows. Each row has an avatar, an optional action
 * button and one styled, clickable text. bindItem appends the message parts in a fixed order, then
 * places bold, color, badge and click spans, using either known offsets or a search of the built
 * text. Avatar, action-button, container and link clicks all end in routeToDefault, which opens a
 * route through BannerNavigator tagged "notification". All of them except the avatar and
 * source-name link first pass through showRedirectTipDialog, which shows a tip dialog instead of
 * routing when the redirect type is NONE. The adapter creates the list, and addNotifications
 * appends to it.
 */
package notification.list;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.NotificationMsg;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.BannerNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding.NotificationItemBinding;

import ui2.CertifiedBadgeSpan;
import ui2.ConfirmDialog;

import app.config.DateFormatter;
import app.config.ImageLoader;
import app.config.UserSession;

import kotlin.text.StringsKt;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * This activity is the context for image loading, strings, colors, drawables, dialogs and
     * navigation.
     */
    public final Activity activity;
    /**
     * Backs getItemCount and binding. Click handlers re-read it at the holder's current position,
     * not at the position that was bound.
     */
    public final List<NotificationMsg> notifications;

    public final void addNotifications(List<NotificationMsg> list) {
        // A null list is ignored. An empty list still triggers a full refresh.
        if (list != null) {
            notifications.addAll(list);
            // Redraws every row, not just the appended range.
            notifyDataSetChanged();
        }
    }

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
        notifications = new ArrayList<>();
    }

    /**
     * Runs on every bind of a recycled row. Listeners are replaced each time, and visibility is
     * set in both cases, so no state from a previous row is left behind.
     */
    public void bindItem(NotificationViewHolder notificationViewHolder, int position) {
        NotificationMsg notificationMsg = notifications.get(position);

        RequestBuilder x = (RequestBuilder) ImageLoader.INSTANCE.with(activity).load(notificationMsg.getSourceImageUrl()).placeholder(R.drawable.ic_profile_avatar);
        x.into(notificationViewHolder.getBinding().avatar);
        
        // The listener captures the holder rather than the position, so the handler looks up the
        // row when the click happens.
        notificationViewHolder.getBinding().avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationAdapter.this.onAvatarClick(notificationViewHolder, NotificationAdapter.this, view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The action button shows only for SYSTEM messages that have a non-empty redirect target
        // and whose redirect type is not exactly "NONE". This check is case-sensitive. For
        // example, a type of "none" with tip "Open" shows a button labelled "Open", and clicking
        // it then shows the tip dialog, because showRedirectTipDialog upper-cases the type.
        boolean showAction = Intrinsics.areEqual(notificationMsg.getType(), "SYSTEM") && !TextUtils.isEmpty(notificationMsg.getRedirectTarget())
                && !Intrinsics.areEqual("NONE", notificationMsg.getRedirectType());
        if (showAction) {
            // An empty redirect tip falls back to the learn_more string.
            notificationViewHolder.getBinding().action.setText(TextUtils.isEmpty(notificationMsg.getRedirectTip()) ?
                    activity.getString(R.string.learn_more) : notificationMsg.getRedirectTip());
        }
        notificationViewHolder.getBinding().action.setVisibility(showAction ? View.VISIBLE : View.GONE);
        notificationViewHolder.getBinding().action.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationAdapter.this.onRedirectClick(notificationViewHolder, NotificationAdapter.this, view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Text order is: "Name ", then two spaces when the badge applies, then "Action ", then
        // "Target ", then "· time", and optionally a newline followed by "\"source\".".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(notificationMsg.getSourceName())) {
            spannableStringBuilder.append(notificationMsg.getSourceName()).append(" ");
        }

        boolean showBadge = UserSession.INSTANCE.isCertified(notificationMsg.getSourceIdentityType())
                || UserSession.INSTANCE.isOfficial(notificationMsg.getSourceIdentityType());
        // Room for the badge span after the source name
        if (showBadge) {
            // The badge span later covers only the first of these two spaces. For example, with
            // name "Ann" (length 3), "Ann " fills indices 0 to 3, the spaces sit at 4 and 5, and
            // the badge covers 4 to 5.
            spannableStringBuilder.append("  ");
        }
        if (!TextUtils.isEmpty(notificationMsg.getContentAction())) {
            spannableStringBuilder.append(notificationMsg.getContentAction() + " ");
        }
        if (!TextUtils.isEmpty(notificationMsg.getContentTarget())) {
            spannableStringBuilder.append(notificationMsg.getContentTarget()).append(" ");
        }

        String string = DateFormatter.INSTANCE.formatRelativeTime(
                notificationMsg.getSendTime(), activity);
        // Prefixes the relative time with a middle dot and a space.
        String concat = "\u00b7 " + string;


        // time
        if (!TextUtils.isEmpty(concat)) {
            StyleSpan styleSpan2 = new StyleSpan(Typeface.NORMAL);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme5, null));


            spannableStringBuilder.append(concat);
            // Starts the span one character before the dot, so it also covers the trailing space
            // of the earlier text. For example, "Ann liked " (10) plus "· 2h" (4) gives 14, and 14
            // − 4 − 1 = 9. When nothing precedes the time, 4 − 4 − 1 = −1, which is clamped to 0.
            int length = spannableStringBuilder.length() - concat.length() - 1;
            if (length < 0) {
                length = 0;
            }
            // Because the span end is inclusive, the newline and quoted source appended next also
            // fall inside these two spans.
            spannableStringBuilder.setSpan(styleSpan2, length, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan2, length, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(notificationMsg.getContentSource())) {
            spannableStringBuilder.append("\n");
            // The quoted format built here must match the string rebuilt for the later search, or
            // that search will not find it.
            spannableStringBuilder.append("\"".concat(notificationMsg.getContentSource()).concat("\"."));
        }

        // Name spans start at 0 because the source name is the first text appended; anything put
        // before it would shift these offsets.
        if (!TextUtils.isEmpty(notificationMsg.getSourceName())) {
            StyleSpan styleSpan3 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme2, null));


            spannableStringBuilder.setSpan(styleSpan3, 0, notificationMsg.getSourceName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan3, 0, notificationMsg.getSourceName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // A span built with isSource true routes by source type and source id without
            // consulting the tip dialog.
            spannableStringBuilder.setSpan(new NotificationSpan(true, notificationMsg.getSourceType(), notificationMsg.getSourceId(), notificationMsg), 0, notificationMsg.getSourceName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        // The badge offset is computed from the name length, so no badge is placed without a name.
        // In that case the spaces appended for the badge simply stay blank.
        if (!TextUtils.isEmpty(notificationMsg.getSourceName()) && showBadge) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_certified);
            if (drawable != null) {
                // Gives the drawable its intrinsic size before it is handed to the badge span.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            spannableStringBuilder.setSpan(new CertifiedBadgeSpan(drawable), notificationMsg.getSourceName().length() + 1, notificationMsg.getSourceName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(notificationMsg.getContentAction())) {
            StyleSpan styleSpan4 = new StyleSpan(Typeface.NORMAL);
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme5, null));


            // Searches case-sensitively from the start of the text, so the span lands on the first
            // match. That is the action text only if the same words do not already appear in the
            // source name.
            int start = StringsKt.indexOf(spannableStringBuilder, notificationMsg.getContentAction(), 0, false);
            spannableStringBuilder.setSpan(styleSpan4, start, notificationMsg.getContentAction().length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan4, start, notificationMsg.getContentAction().length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }




        if (!TextUtils.isEmpty(notificationMsg.getContentTarget())) {
            // A span built with isSource false uses the redirect type and target, and goes through
            // the tip dialog before routing.
            NotificationSpan notificationSpan = new NotificationSpan(
                    false, notificationMsg.getRedirectType(),
                    notificationMsg.getRedirectTarget(), notificationMsg);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme2, null));

            // This search has the same first-match rule, so identical earlier text would receive
            // these spans instead of the target.
            int start = StringsKt.indexOf(spannableStringBuilder, notificationMsg.getContentTarget(), 0, false);

            spannableStringBuilder.setSpan(styleSpan, start, notificationMsg.getContentTarget().length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, start, notificationMsg.getContentTarget().length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(notificationSpan, start, notificationMsg.getContentTarget().length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }



        if (!TextUtils.isEmpty(concat)) {
            StyleSpan styleSpan22 = new StyleSpan(Typeface.NORMAL);
            ForegroundColorSpan foregroundColorSpan22 = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme5, null));


            // Restyles the time from its first match. This range starts at the dot itself, unlike
            // the earlier span, which begins one character before it.
            int start = StringsKt.indexOf(spannableStringBuilder, concat, 0, false);
            spannableStringBuilder.setSpan(styleSpan22, start, concat.length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan22, start, concat.length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(notificationMsg.getContentSource())) {
            StyleSpan styleSpan8 = new StyleSpan(Typeface.NORMAL);
            // Rebuilds exactly the string appended for the content source so that the search can
            // locate it.
            String quoted = "\"" + notificationMsg.getContentSource() + "\".";
            int start = StringsKt.indexOf(spannableStringBuilder, quoted, 0, false);
            ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.theme5, null));

            spannableStringBuilder.setSpan(styleSpan8, start, quoted.length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan8, start, quoted.length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        notificationViewHolder.getBinding().content.setText(spannableStringBuilder);
        // ClickableSpans receive taps only when the text view uses LinkMovementMethod.
        notificationViewHolder.getBinding().content.setMovementMethod(LinkMovementMethod.getInstance());
        // A container tap takes the same redirect path as the action button.
        notificationViewHolder.getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationAdapter.this.onTargetClick(notificationViewHolder, NotificationAdapter.this, view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    public final void routeToDefault(String redirectType, String redirectTarget, Object customData, String notificationId) {
        // Always passes true, the label "notification" and the message's notification id. Callers
        // choose the type, the target and any custom data.
        BannerNavigator.openRoute$default(BannerNavigator.INSTANCE, activity, redirectType, redirectTarget, true, customData, "notification", notificationId, null, 0, 384, null);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself.
        NotificationItemBinding notificationItemBindingInflate = NotificationItemBinding.inflate(LayoutInflater.from(activity), parent, false);
        Intrinsics.checkNotNullExpressionValue(notificationItemBindingInflate, "inflate(...)");
        return new NotificationViewHolder(notificationItemBindingInflate);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder notificationViewHolder, int position) {
        bindItem(notificationViewHolder, position);
    }

    // Shows the redirect tip in a dialog when the message has no redirect; returns whether it did
    public final boolean showRedirectTipDialog(NotificationMsg notificationMsg) {
        String upperCase;
        String redirectType = notificationMsg.getRedirectType();
        if (redirectType != null) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the upper-casing independent of the device locale, so "none" and
            // "None" both match "NONE".
            upperCase = redirectType.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        } else {
            upperCase = null;
        }

        boolean isContainsDialog = false;
        // Shows the dialog only when the type is NONE and a tip exists. A null type, another type
        // or an empty tip returns false, and the caller then routes instead.
        if (Intrinsics.areEqual(upperCase, "NONE") && !TextUtils.isEmpty(notificationMsg.getRedirectTip())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, false, 2, null);
            isContainsDialog = true;
            confirmDialog.setSecondaryButtonText(R.string.confirm, true);
            confirmDialog.setMessage(notificationMsg.getRedirectTip());
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            // The dialog's only button here just cancels the dialog.
            confirmDialog.setSecondaryClickListener(new DialogCancelListener());
            confirmDialog.show();
        }
        return isContainsDialog;
    }

    /**
     * A clickable span placed on the source name (isSource true) or on the content target
     * (isSource false).
     */
    public final class NotificationSpan extends ClickableSpan {
        public final boolean isSource;
        public final String type;
        public final String target;
        public final NotificationMsg notification;

        public NotificationSpan(boolean isSource, String type, String target, NotificationMsg notification) {
            this.isSource = isSource;
            this.type = type;
            this.target = target;
            this.notification = notification;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            // Span clicks pass null as custom data, unlike the click handlers, which pass the
            // whole message.
            if (!this.isSource) {

                if (!NotificationAdapter.this.showRedirectTipDialog(notification)) {
                    NotificationAdapter.this.routeToDefault(this.type, this.target, null, notification.getNotificationId());
                }
            }else {
                NotificationAdapter.this.routeToDefault(this.type, this.target, null, notification.getNotificationId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            // Only the color is set and the base method is not called, so the link draws without
            // the underline that ClickableSpan adds by default.
            textPaint.setColor(activity.getColor(R.color.theme2));
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(notificationItemBinding, "binding");
            this.binding = notificationItemBinding;
        }

        public final NotificationItemBinding getBinding() {
            return this.binding;
        }
    }


    private void onAvatarClick(NotificationViewHolder holder, NotificationAdapter notificationAdapter, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(notificationAdapter, "adapter");
        // Returns RecyclerView.NO_POSITION (-1) while a row is being removed, and the bounds check
        // skips that case.
        int pos = holder.getBindingAdapterPosition();
        if (pos >= 0 && pos < notificationAdapter.notifications.size()) {
            // Avatar taps do nothing for SYSTEM messages. For other messages they route by source
            // type and source id, passing the message as custom data.
            if (!Intrinsics.areEqual(notificationAdapter.notifications.get(pos).getType(), "SYSTEM")) {
                notificationAdapter.routeToDefault(notificationAdapter.notifications.get(pos).getSourceType(), notificationAdapter.notifications.get(pos).getSourceId(), notificationAdapter.notifications.get(pos), notificationAdapter.notifications.get(pos).getNotificationId());
            }
        }

    }

    private void onRedirectClick(NotificationViewHolder holder, NotificationAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        int pos = holder.getBindingAdapterPosition();
        if (pos >= 0 && pos < adapter.notifications.size()) {
            // If the tip dialog is shown, routing is skipped, so a NONE type with a tip never
            // reaches navigation.
            if (!adapter.showRedirectTipDialog(adapter.notifications.get(pos))) {
                adapter.routeToDefault(adapter.notifications.get(pos).getRedirectType(), adapter.notifications.get(pos).getRedirectTarget(), adapter.notifications.get(pos), adapter.notifications.get(pos).getNotificationId());
            }
        }
    }

    private void onTargetClick(NotificationViewHolder holder, NotificationAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        int pos = holder.getBindingAdapterPosition();
        if (pos >= 0 && pos < adapter.notifications.size()) {
            // This handler follows the same rule as the action button: the tip dialog takes the
            // place of routing when it applies.
            if (!adapter.showRedirectTipDialog(adapter.notifications.get(pos))) {
                adapter.routeToDefault(adapter.notifications.get(pos).getRedirectType(), adapter.notifications.get(pos).getRedirectTarget(), adapter.notifications.get(pos), adapter.notifications.get(pos).getNotificationId());
            }
        }
    }

}
