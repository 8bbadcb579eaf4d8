package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.PrivacyPolicyDialogBinding;
import app.common.WebUrls;
import app.config.DeviceUtils;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for consent to the privacy policy and the service terms; both are links in the message.
 * It cannot be dismissed by back or an outside tap: one of its two buttons must be chosen, and
 * the caller's listener decides what follows.
 */
public final class PrivacyDialog extends Dialog {
   public final PrivacyPolicyDialogBinding binding;
   public ConfirmListener confirmListener;
   public CancelListener cancelListener;

   public interface ConfirmListener {
      void onClick(PrivacyDialog dialog);
   }

   public interface CancelListener {
      void onClick(PrivacyDialog dialog);
   }

   public PrivacyDialog(Context context) {
      super(context, R.style.DonnerDialog);
      Intrinsics.checkNotNullParameter(context, "context");
      PrivacyPolicyDialogBinding inflated = PrivacyPolicyDialogBinding.inflate(LayoutInflater.from(context), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      this.binding.messageText.setText(buildMessage(context));
      this.binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
      this.binding.positionButton.setOnClickListener((view) -> {
         if (this.confirmListener != null) {
            this.confirmListener.onClick(this);
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
      this.binding.negativeButton.setOnClickListener((view) -> {
         if (this.cancelListener != null) {
            this.cancelListener.onClick(this);
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
   }

   public final void setConfirmListener(ConfirmListener listener) {
      this.confirmListener = listener;
   }

   public final void setCancelListener(CancelListener listener) {
      this.cancelListener = listener;
   }

   // The tip text followed by the two linked titles, each opening its page.
   private static CharSequence buildMessage(Context context) {
      SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.agree_privacy_and_service_cn_tips));
      appendLink(text, context.getString(R.string.server_protocol), WebUrls.getServiceTermsUrl());
      appendLink(text, context.getString(R.string.privacy_policy), WebUrls.getPrivacyPolicyUrl());
      return text;
   }

   private static void appendLink(SpannableStringBuilder text, String title, final String url) {
      int start = text.length();
      text.append(title);
      text.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            DeviceUtils.openUrl(url, false);
         }
      }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   }

   @Override
   public void show() {
      super.show();
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            attributes.width = DimensionUtilsKt.dpToPx(288);
            attributes.height = -2;
            window.setAttributes(attributes);
         }
         window.setBackgroundDrawableResource(R.color.transparent);
      }
   }
}
