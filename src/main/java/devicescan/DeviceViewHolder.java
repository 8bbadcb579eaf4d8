/*
 * Holds one scanned-device row, made up of a name, an icon and a divider line. bindDevice fills
 * these views from a QuarolioDevice and stores the device for click handling. The lightMode flag
 * chooses the placeholder image and the text and divider colors. A click passes the stored device
 * to the callback and then reports the click to the analytics helper.
 */
package devicescan;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Stays null until bindDevice runs; onClick skips the callback while it is null.
     */
    public QuarolioDevice device;
    public final Function1<? super QuarolioDevice, Unit> onDeviceSelected;
    public final boolean lightMode;
    public final ImageView imageView;
    public final TextView nameView;
    public final View lineView;

    public DeviceViewHolder(View view, Function1<? super QuarolioDevice, Unit> onDeviceSelected, boolean lightMode) {
        super(view);
        this.onDeviceSelected = onDeviceSelected;
        this.lightMode = lightMode;
        this.nameView = (TextView) this.itemView.findViewById(R.id.name);
        this.imageView = (ImageView) this.itemView.findViewById(R.id.device_image_view);
        this.lineView = this.itemView.findViewById(R.id.line);
        // The whole row is the click target, with this holder as its listener.
        this.itemView.setOnClickListener(this);
    }

    public final void bindDevice(QuarolioDevice device) {
        this.device = device;
        this.nameView.setText(device.getDeviceName());
        // The placeholder is shown while the icon loads, and it stays shown when the device has no
        // info or no icon URL.
        int placeholder = this.lightMode ? R.drawable.ic_banner_placeholder : R.drawable.ic_device_scan_placeholder_landscape;
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageView imageView = this.imageView;
        // A device without deviceInfo passes a null URL to the loader, which leaves the
        // placeholder in place.
        RequestBuilder<Drawable> circleCrop = imageLoader.with(imageView).load(device.getDeviceInfo() != null ? device.getDeviceInfo().getIconImageUrl() : null).placeholder(placeholder);
        imageLoader.applyCorners(circleCrop, 200).into(this.imageView);
        // Both colors are set again on every bind, so a recycled row never keeps colors from an
        // earlier theme choice.
        this.nameView.setTextColor(ResourcesCompat.getColor(this.itemView.getContext().getResources(), this.lightMode ? R.color.text_3 : R.color.white, this.itemView.getContext().getTheme()));
        this.lineView.setBackgroundColor(ResourcesCompat.getColor(this.itemView.getContext().getResources(), this.lightMode ? R.color.divider_line : R.color.line, this.itemView.getContext().getTheme()));
    }

    @Override
    public void onClick(View view) {
        if (this.device != null) {
            this.onDeviceSelected.invoke(this.device);
        }
        // The click is tracked even when no device has been bound yet.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
