/*
 * Connection page for the "LOOPER" device type. It reuses the inherited binding: it hides the
 * connect button and fills the tips row with a USB-cable hint and a help icon. The help icon opens
 * a one-button explanation dialog. A SamplesManageView is built lazily on the activity's window,
 * and its callback dismisses it when it reports the cancel string id.
 */
package app.base.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.pages.LTHiltFragment;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.audio.SamplesManageView;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import ui2.ConfirmDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public class PedalConnectFragment extends LTHiltFragment {
    
    /**
     * Callback handed to SamplesManageView. It receives a string resource id and reacts only to
     * R.string.cancel by calling startPedalDetection; any other id is ignored.
     */
    static final class CancelActionHandler extends Lambda implements Function1 {
        final PedalConnectFragment this$0;
        
        CancelActionHandler(final PedalConnectFragment pedalConnectFragment) {
            super(1);
            this.this$0 = pedalConnectFragment;
        }
        
        public final void handleCancel(final int n) {
            if (n == R.string.cancel) {
                this.this$0.startPedalDetection();
            }
        }

        @Override
        public Object invoke(final Object o) {
            // The generic Function1 argument is cast to Number, so a non-numeric value throws
            // ClassCastException here.
            this.handleCancel(((Number) o).intValue());
            return Unit.INSTANCE;
        }
    }
    /**
     * Action for the help dialog's only button: it just closes the dialog.
     */
    static final class PedalDialogListener implements ConfirmDialog.DialogActionListener {
        @Override
        public void onAction(final ConfirmDialog confirmDialog) {
            Intrinsics.checkNotNullParameter((Object)confirmDialog, "dialog");
            confirmDialog.cancel();
        }
    }

    @Override
    public String getDeviceType() {
        return "LOOPER";
    }
    /**
     * The first call runs PedalHelperProvider. Because that needs requireActivity, calling this
     * before the fragment is attached throws IllegalStateException.
     */
    private final SamplesManageView getPedalHelper() {
        return (SamplesManageView)this.pedalHelper$delegate.getValue();
    }

    /**
     * Builds the helper view over the activity's content, passing a CancelActionHandler bound to
     * this fragment.
     */
    final  class PedalHelperProvider extends Lambda implements Function0 {
        PedalHelperProvider() {
            super(0);
        }

        @Override
        public final SamplesManageView invoke() {
            final FragmentActivity requireActivity = PedalConnectFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object)requireActivity, "requireActivity(...)");
            // Looks up a view by a fixed id in the activity and casts it to FrameLayout; a view of
            // another type there throws ClassCastException.
            final View view = PedalConnectFragment.this.requireActivity().findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue((Object)view, "findViewById(...)");
            return new SamplesManageView(requireActivity, (FrameLayout)view, new PedalConnectFragment.CancelActionHandler(PedalConnectFragment.this));
        }
    }
    /**
     * Kotlin's default lazy is synchronized, so the provider runs at most once per fragment.
     */
    public final Lazy pedalHelper$delegate = LazyKt.lazy(new PedalConnectFragment.PedalHelperProvider());
    
    /**
     * Invoked from the help icon's click listener. It shows the "pedal not detected" explanation
     * and then reports the click to the analytics helper.
     */
    public static final void onHelpClick(final PedalConnectFragment pedalConnectFragment, final View view) {

        final Context requireContext = pedalConnectFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
        final ConfirmDialog confirmDialog = new ConfirmDialog(requireContext, false, 2, null);
        confirmDialog.setTitleRes(R.string.pedal_not_detected);
        confirmDialog.setMessage(R.string.pedal_detection_message);
        confirmDialog.setPositiveButton(R.string.ok, true);
        confirmDialog.setActionListener((ConfirmDialog.DialogActionListener)new PedalDialogListener());
        confirmDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    /**
     * Only dismisses the helper view. If the helper was never shown, this call still creates it
     * through the lazy delegate first.
     */
    public final void startPedalDetection() {
        this.getPedalHelper().dismiss();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, bundle);
        // Clearing first leaves exactly the text and the icon added below, even when the view is
        // created again.
        this.getBinding().tipsLayout.removeAllViews();
        final LinearLayout tipsLayout = this.getBinding().tipsLayout;
        Intrinsics.checkNotNullExpressionValue((Object)tipsLayout, "tipsLayout");
        ViewUtils.show(tipsLayout);
        final YYButton connect = this.getBinding().connect;
        Intrinsics.checkNotNullExpressionValue((Object)connect, "connect");
        ViewUtils.hide(connect);
        final View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue((Object)root, "getRoot(...)");
        // getDimension returns pixels as a float, and the cast truncates it. The bottom padding
        // keeps content clear of the bottom bar while the other sides stay unchanged.
        final int n = (int)this.requireContext().getResources().getDimension(R.dimen.round_bottom_bar_height);
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), n);
        final ViewGroup tipsContainer = this.getBinding().tipsLayout;
        final TextView textView = new TextView(this.requireContext());
        textView.setTextSize(14);
        textView.setTextColor(this.requireContext().getColor(R.color.text_3));
        textView.setText((CharSequence)this.getString(R.string.connect_with_usb_cable));
        // The text is added before the icon, so the icon sits after the text in the tips row.
        tipsContainer.addView(textView);
        final ViewGroup helpContainer = this.getBinding().tipsLayout;
        final ImageView imageView = new ImageView(this.requireContext());
        imageView.setImageResource(R.drawable.ic_help2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                PedalConnectFragment.onHelpClick(PedalConnectFragment.this, view);
            }
        });
        // WRAP_CONTENT for both width and height; an 8 dp start margin separates the icon
        // from the text.
        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(8));
        helpContainer.addView(imageView, layoutParams);
    }
}
