/*
 * Shows a firmware upgrade prompt and decides whether the user may decline it. The constructor
 * fills in the title and message. It then marks the upgrade as forced if the server says so, or if
 * the installed version, split on dots, is below the three-part minimum version. A forced prompt
 * hides the negative button. The positive button passes the dialog to the caller's callback and
 * leaves closing it to that callback, while the negative button cancels it.
 */
package app.content.action;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.data.FirmwareVersionResult;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogFirmwareUpgradeBinding;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class FirmwareUpgradeDialog extends Dialog {
   public final DialogFirmwareUpgradeBinding binding;

   public FirmwareUpgradeDialog(Context context, FirmwareVersionResult.Data data, String currentVersion, Function1 onPositiveCallback) {
      super(context, R.style.DonnerDialog);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(onPositiveCallback, "onPositiveCallback");
      DialogFirmwareUpgradeBinding inflated = DialogFirmwareUpgradeBinding.inflate(LayoutInflater.from(context), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      // Neither the back button nor a touch outside closes the dialog, so the buttons are the only
      // way out.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      // Passes the dialog itself to the callback and does not close it; dismissing is up to the
      // callback.
      this.binding.positionButton.setOnClickListener((view) -> {
         onPositiveClick$lambda$0(onPositiveCallback, this, view);
      });
      this.binding.negativeButton.setOnClickListener((view) -> {
         onNegativeClick$lambda$1(this, view);
      });
      TextView title = this.binding.title;
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String template = context.getString(R.string.firmware_upgrade_version);
      Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
      // Fills the title template's single placeholder with the offered version from data.
      String titleText = String.format(template, Arrays.copyOf(new Object[]{data.getVersion()}, 1));
      Intrinsics.checkNotNullExpressionValue(titleText, "format(...)");
      title.setText(titleText);
      this.binding.msg.setText(context.getString(R.string.firmware_upgrade_alert_msg_tips));
      // Starts from the server's forced flag. The comparison below can only raise it to true and
      // never clears it.
      boolean forceUpdate = data.getForcedUpgrade();
      // Installed version as numbers, e.g. "V1.2.3" -> [1, 2, 3]
      List<Integer> currentVersions = null;
      if (currentVersion != null) {
         List<String> currentParts = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
         if (currentParts != null) {
            Collection<Integer> parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentParts, 10));
            for (String part : currentParts) {
               String upper = part.toUpperCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
               // Uppercasing and then removing 'V' accepts both 'v1' and 'V1'. Any part that is
               // still not a plain integer makes parseInt throw NumberFormatException.
               parsed.add(Integer.parseInt(StringsKt.replace(upper, "V", "", false)));
            }

            currentVersions = CollectionsKt.toMutableList(parsed);
         }
      }

      if (currentVersions == null) {
         currentVersions = new ArrayList<>();
      }

      String needVersion = data.getMinFirmwareVersion();
      if (needVersion != null) {
         List<String> needParts = StringsKt.split(needVersion, new String[]{"."}, false, 0);
         // Only a minimum with exactly three parts is compared. A minimum of any other shape, or a
         // null minimum, leaves forceUpdate at the server's value.
         if (needParts != null && needParts.size() == 3) {
            String major = needParts.get(0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(major, "toUpperCase(...)");
            // Only the major part has its 'V' prefix stripped; the minor and patch parts are
            // parsed as they are.
            major = StringsKt.replace(major, "V", "", false);
            // Force the upgrade when the installed version is below the minimum firmware version
            if (Integer.parseInt(major) > currentVersions.get(0).intValue()
                  || Integer.parseInt(major) == currentVersions.get(0).intValue()
                  && Integer.parseInt(needParts.get(1)) > currentVersions.get(1).intValue()
                  || Integer.parseInt(major) == currentVersions.get(0).intValue()
                  && Integer.parseInt(needParts.get(1)) == currentVersions.get(1).intValue()
                  && Integer.parseInt(needParts.get(2)) > currentVersions.get(2).intValue()) {
               // Example: a minimum of 'V1.3.0' against an installed 'V1.2.5', parsed as [1, 2,
               // 5]. The majors match and 3 > 2, so the upgrade is forced. Against an installed
               // 'V1.3.0' no part is greater, so it is not forced.
               forceUpdate = true;
            }
         }
      }

      if (forceUpdate) {
         // Forced case: the positive button uses the update string and the negative button is
         // removed, leaving the user one choice.
         this.binding.positionButton.setText(context.getString(R.string.update));
         YYButton negativeButton = this.binding.negativeButton;
         Intrinsics.checkNotNullExpressionValue(negativeButton, "negativeButton");
         ViewUtils.gone(negativeButton);
      } else {
         // Optional upgrade: both buttons stay and get yes/no labels.
         this.binding.positionButton.setText(context.getString(R.string.yes));
         this.binding.negativeButton.setText(context.getString(R.string.no));
      }

      // Divider visibility follows only the server's forced flag, not the locally computed
      // forceUpdate.
      this.updateDividerVisibility(!data.getForcedUpgrade());
   }

   public static final void onPositiveClick$lambda$0(Function1 $onPositiveCallback, FirmwareUpgradeDialog this$0, View view) {
      Intrinsics.checkNotNullParameter($onPositiveCallback, "$onPositiveCallback");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The dialog is passed as the callback's argument, and the click is tracked after the
      // callback returns.
      $onPositiveCallback.invoke(this$0);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onNegativeClick$lambda$1(FirmwareUpgradeDialog this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Uses cancel() rather than dismiss(), so any cancel listener set by the caller also fires.
      this$0.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public final void updateDividerVisibility(boolean show) {
      if (show) {
         View divider = this.binding.dividerHorizontal;
         Intrinsics.checkNotNullExpressionValue(divider, "dividerHorizontal");
         ViewUtils.visible(divider);
      } else {
         View divider = this.binding.dividerHorizontal;
         Intrinsics.checkNotNullExpressionValue(divider, "dividerHorizontal");
         ViewUtils.gone(divider);
      }

   }

   @Override
   public void show() {
      super.show();
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            // Sizing runs on every show(): the width is 288dp converted to pixels, and the height
            // is -2 (WRAP_CONTENT).
            attributes.width = DimensionUtilsKt.dpToPx(288);
            attributes.height = -2;
            Window currentWindow = this.getWindow();
            if (currentWindow != null) {
               currentWindow.setAttributes(attributes);
            }
         }
      }

      window = this.getWindow();
      if (window != null) {
         // The window background is transparent, so only the layout's own background is drawn.
         window.setBackgroundDrawableResource(R.color.transparent);
      }

   }
}
