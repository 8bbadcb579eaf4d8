/*
 * Bottom-anchored dialog that shows five light modes in a four-column grid and marks the current
 * one with the theme1 background. Each row is a Triple of icon resource, label and mode id, and
 * the adapter reads lightMode on every bind to choose the highlight. Tapping a row does not change
 * lightMode itself: it passes the row's mode id to whenClicked and logs an analytics event. The
 * highlight only moves when setLightMode is called later while the current device is a BLE central
 * connection in mode 1. The close button cancels the dialog.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.binding.AtmosphereItemBinding;
import app.binding.ModeAtmosphereDialogBinding;
import app.ext.ContextUtilsKt;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.quarolio.nativelib.BleCentralConfigT;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class LightModeDialog extends Dialog {
    /**
     * Built once in the constructor, and each entry's third value equals its index (0 to 4), so
     * list position and mode id coincide.
     */
    public final List items;
    public ModeAtmosphereDialogBinding binding;
    /**
     * Compared with each item's third value in bindItem; a value outside 0 to 4 leaves every row
     * unhighlighted.
     */
    public int lightMode;
    /**
     * Receives the tapped row's mode id, boxed as an Integer.
     */
    public final Function1 whenClicked;

    /**
     * Bit 8 of mask marks themeResId as omitted, so it falls back to TransparentDialog30. For
     * example, mask 8 ignores themeResId and mask 0 uses it.
     */
    public LightModeDialog(Activity activity, int lightMode, Function1 whenClicked, int themeResId, int mask, DefaultConstructorMarker $constructor_marker) {
        this(activity, lightMode, whenClicked, (mask & 8) != 0 ? R.style.TransparentDialog30 : themeResId);
    }

    public static final void onCloseClick(LightModeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // cancel() runs any cancel listener and then dismisses; the click is reported to the
        // Sensors tracker afterwards.
        this$0.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onTipsClick(LightModeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.binding.areaTips.getVisibility();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static reader used by the adapter's bindItem to get the current mode.
     */
    public static final int access$getLightMode$p(LightModeDialog dialog) {
        return dialog.lightMode;
    }

    public static final Function1 access$getWhenClicked$p(LightModeDialog dialog) {
        return dialog.whenClicked;
    }

    public final List getItems() {
        return this.items;
    }

    // Only takes effect when the current device is a BLE central connection in mode 1.
    public final void setLightMode(int lightMode) {
        DeviceMessageSender currentSender = DeviceManager.INSTANCE.getCurrentSender();
        // If no sender is connected, or it is another kind of transport, the call returns without
        // storing lightMode, so the grid keeps its old highlight.
        if (currentSender != null && currentSender instanceof BleCentralConnection) {
            BleCentralConfigT config = ((BleCentralConnection) currentSender).getConfig();
            if (config != null && config.mode == 1) {
                this.lightMode = lightMode;
                RecyclerView.Adapter adapter = binding.list.getAdapter();
                if (adapter != null) {
                    // Rebinds every item so the highlight moves to the new mode; while hidden the
                    // rows keep their views, so they are rebound on the next show.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public LightModeDialog(Activity activity, int lightMode, Function1 whenClicked, int themeResId) {
        super(activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(whenClicked, "whenClicked");
        Triple[] modes = new Triple[5];
        this.lightMode = lightMode;
        this.whenClicked = whenClicked;
        LayoutInflater inflater = LayoutInflater.from(activity);
        WindowManager.LayoutParams params = null;
        ModeAtmosphereDialogBinding inflated = ModeAtmosphereDialogBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        modes[0] = new Triple(R.drawable.ic_atmosphere_grade, getContext().getString(R.string.grade), 0);
        modes[1] = new Triple(R.drawable.ic_atmosphere_eq, getContext().getString(R.string.spectrum), 1);
        modes[2] = new Triple(R.drawable.ic_atmosphere_mentor, getContext().getString(R.string.mentor), 2);
        modes[3] = new Triple(R.drawable.ic_atmosphere_flicker, getContext().getString(R.string.flicker), 3);
        modes[4] = new Triple(R.drawable.ic_play_pixel, getContext().getString(R.string.pixel_mode), 4);
        items = CollectionsKt.mutableListOf(modes);
        Window window = getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
            // setContentView, which is why this comes before the content is set further down.
            window.requestFeature(1);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clears the decor padding so the MATCH_PARENT width (-1) set below reaches both
                // screen edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = -1;
        }
        if (params != null) {
            params.height = -2;
        }
        if (params != null) {
            // 80 is Gravity.BOTTOM, anchoring the window to the bottom edge.
            params.gravity = 80;
        }
        if (params != null) {
            params.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (window != null) {
            window.setAttributes(params);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        setContentView(binding.getRoot());
        // Four columns for five items: the first row holds modes 0 to 3, and the pixel mode wraps
        // alone onto a second row.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(new RecyclerView.Adapter() {
            public void bindItem(ItemViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Triple item = (Triple) LightModeDialog.this.getItems().get(position);
                holder.getBinding().imageView.setImageResource(((Number) item.getFirst()).intValue());
                holder.getBinding().nameView.setText((CharSequence) item.getSecond());
                // Both colours are set on every bind, so a recycled row never keeps a stale
                // highlight. With lightMode 2, only the row whose third value is 2 gets theme1.
                holder.getBinding().getRoot()
                        .setBackgroundColor(LightModeDialog.this.getContext()
                        .getColor(LightModeDialog.access$getLightMode$p(LightModeDialog.this) == ((Number) item.getThird()).intValue() ? R.color.theme1 : R.color.transparent));
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LightModeDialog lightModeDialog = LightModeDialog.this;
                // Inflated against the RecyclerView parent to get its layout params, but not
                // attached, since RecyclerView attaches it. ItemViewHolder is an inner class, so
                // it is created through this dialog.
                AtmosphereItemBinding itemBinding = AtmosphereItemBinding.inflate(LayoutInflater.from(lightModeDialog.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
                return lightModeDialog.new ItemViewHolder(itemBinding);
            }

            @Override
            public int getItemCount() {
                return LightModeDialog.this.getItems().size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItem((ItemViewHolder) holder, position);
            }
        });
        LightModeDialog dialog = this;
        binding.close.setOnClickListener(view -> onCloseClick(dialog, view));
        binding.areaTips.setOnClickListener(view -> onTipsClick(dialog, view));
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final AtmosphereItemBinding binding;

        public ItemViewHolder(AtmosphereItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            ItemViewHolder holder = this;
            // The listener is set once per holder. The row it stands for is looked up at click
            // time, because RecyclerView reuses holders for other positions.
            itemView.setOnClickListener(view -> onItemClick$lambda$0(holder, LightModeDialog.this, view));
        }

        public static final void onItemClick$lambda$0(ItemViewHolder this$0, LightModeDialog this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // A negative position (NO_POSITION) means the holder is not currently bound, for
            // example during a layout after a data change; then only the click tracking runs.
            int position = this$0.getBindingAdapterPosition();
            if (position >= 0) {
                // The callback runs first, then the analytics event carrying the row's label under
                // lightmode_name.
                LightModeDialog.access$getWhenClicked$p(this$1).invoke(((Triple) this$1.getItems().get(position)).getThird());
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(bundle, "lightmode_name", (String) ((Triple) this$1.getItems().get(position)).getSecond());
                Unit unit = Unit.INSTANCE;
                tracker.logEvent("PlayLightmodeClick", bundle, true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final AtmosphereItemBinding getBinding() {
            return this.binding;
        }
    }
}
