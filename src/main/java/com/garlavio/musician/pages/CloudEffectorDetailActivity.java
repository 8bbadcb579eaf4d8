/*
 * Shows the details of one cloud effector, which arrives in the launching Intent under the key
 * "effector"; Companion.start builds that Intent. onCreate closes the page at once if the extra is
 * missing. Otherwise it hosts an EffectorChainFragment for the same effector and wires the back
 * and download buttons. A download asks the view model to fetch the effector. On success it opens
 * a NameDialog with the returned position list and the effector's title, and the dialog's callback
 * passes the chosen name and position to the view model's updatePosition. The effector field set
 * in onCreate is the state every handler reads.
 */
package com.garlavio.musician.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.ActivityCloudEffectorDetailBinding;
import app.config.AppSettingsHelper;
import app.dialog3.NameDialog;
import app.ext.ToastUtils;
import app.fragments.hilt.EffectorChainFragment;

import com.garlavio.data.Effector;
import com.garlavio.doriff.R;
import com.garlavio.musician.viewmodles.CloudEffectorDetailModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class CloudEffectorDetailActivity extends Hilt_CloudEffectorDetailActivity {
    public ActivityCloudEffectorDetailBinding binding;
    public Effector effector;
    /**
     * Resolved on the first getValue call and scoped to this activity's ViewModelStore, so the
     * same model instance survives configuration changes. It is built by the default factory,
     * which the Hilt base class overrides, using the default creation extras.
     */
    public final Lazy<CloudEffectorDetailModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CloudEffectorDetailModel.class), () -> {
        ViewModelStore vmStore = this.getViewModelStore();
        return vmStore;
    }, () -> {
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        return factory;
    }, () -> {
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        return extras;
    });
    public static final int SPAN_COUNT;
    public static final CloudEffectorDetailActivity.Companion Companion = new CloudEffectorDetailActivity.Companion(null);

    public final CloudEffectorDetailModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarDefault();
        // The binding is stored before any listener is attached, because the click handlers reach
        // the views through this field.
        ActivityCloudEffectorDetailBinding inflated = ActivityCloudEffectorDetailBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;

        this.setContentView(inflated.getRoot());
        this.effector = (Effector) this.getIntent().getParcelableExtra("effector");
        // When the extra is missing the page closes without wiring any listener, so the handlers
        // below never run with a null effector.
        if(this.effector == null) {
            this.finish();
        } else {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new EffectorChainFragment();
            Bundle args = new Bundle();
            args.putParcelable("effector", this.effector);
            fragment.setArguments(args);
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores the one already attached, and adding again would stack a second copy in
            // R.id.detail.
            if (savedInstanceState == null) {
                transaction.add(R.id.detail, fragment).commit();
            }
            AppSettingsHelper settingsHelper = AppSettingsHelper.INSTANCE;
            settingsHelper.applyStatusBarInset(this);
            settingsHelper.applyNavigationBarInset(this);
            settingsHelper.setFullScreen(this, true);

            this.binding.back.setOnClickListener((v) -> {
                onBackClick(this, v);
            });
            // The observer is bound to this activity's lifecycle, so it stops receiving
            // "effector_downloaded" events once the page is destroyed.
            LiveEventBus.get("effector_downloaded").observe(this, (key) -> {
                onEffectorDownloaded((Effector) key);
            });

            this.binding.download.setOnClickListener((v) -> {
                onDownloadClick(this, v);
            });
        }
    }

    /**
     * Closes the page first, then reports the click to the analytics helper.
     */
    public static final void onBackClick(CloudEffectorDetailActivity activity, View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onEffectorDownloaded(final Effector it) {
    }

    /**
     * checkNotNull throws if effector is null, which the early finish in onCreate prevents. The
     * callback checks info: on success, a null data or null position list also throws at
     * checkNotNull. A null title becomes "", so the dialog always gets a non-null default name.
     */
    public static final void onDownloadClick(final CloudEffectorDetailActivity activity, View view) {
        Intrinsics.checkNotNull(activity.effector);
        activity.getViewModel().downloadEffector(activity.effector, (info) -> {
            if(info.isSucceed()) {
                var effector = activity.effector;
                Intrinsics.checkNotNull(effector);
                var data = info.getData();
                List positions = data != null ? data.getPositionList() : null;
                Intrinsics.checkNotNull(positions);
                Effector selected = activity.effector;
                Intrinsics.checkNotNull(selected);
                String title = selected.getTitle();
                if(title == null) {
                    title = "";
                }

                (new NameDialog(activity, effector, positions, title, (name, position) -> {
                    CloudEffectorDetailModel model = activity.getViewModel();
                    Effector target = activity.effector;
                    Intrinsics.checkNotNull(target);
                    model.updatePosition(target, (String) name, (String) position);
                    return Unit.INSTANCE;
                }, 0, 32, (DefaultConstructorMarker) null)).show();
            } else {
                // On failure no dialog opens; the user only sees the text from info.msgForUi() as
                // a toast.
                ToastUtils.show(activity, info.msgForUi(), 0, 2, (Object) null);
            }

            return Unit.INSTANCE;
        });
        // The click is reported once downloadEffector returns, whatever the callback's outcome.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static {
        SPAN_COUNT = 8;
    }

    public static final class Companion {
        /**
         * Uses the same "effector" key that onCreate reads; passing a null effector makes the
         * detail page finish immediately.
         */
        public final void start(Context context, Effector effect) {
            context.startActivity((new Intent(context, CloudEffectorDetailActivity.class)).putExtra("effector", effect));
        }

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field is created through
         * it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
