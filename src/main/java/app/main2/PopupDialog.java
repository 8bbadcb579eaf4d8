/*
 * Shows the image from the popup data in a transparent dialog. Tapping the image opens the data's
 * redirect type and target through the banner navigator and then closes the dialog. The close
 * button only closes it. Both clicks are reported to the click-tracking helper after cancel.
 */
package app.main2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.garlavio.data.ActivityPopup;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.PopupDialogBinding;
import app.config.ImageLoader;
import app.navigation.BannerNavigator;

public final class PopupDialog extends Dialog {

    public final Activity activity;
    public final PopupDialogBinding binding;

    public PopupDialog(Activity mContext, ActivityPopup data) {
        super(mContext, R.style.TransparentAlphaDialog);
        activity = mContext;
        binding = PopupDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so the user can close it only through the
        // image or the close view.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageLoader.INSTANCE.with(binding.image).load(data.getImageUrl()).into(binding.image);
        binding.image.setOnClickListener(v -> {
            BannerNavigator.openRoute$default(BannerNavigator.INSTANCE, activity, data.getRedirectType(), data.getRedirectTarget(), false, null, null, null, null, 0, 504, null);
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.close.setOnClickListener(v -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
