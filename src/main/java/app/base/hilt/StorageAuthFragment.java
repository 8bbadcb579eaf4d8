/*
 * Page that waits for a looper server's device info and then shows either a storage-folder picker
 * or the connected tabs. Every decision goes through updatePage. It is reached either directly
 * when device info arrives, or through MESSAGE_UPDATE_PAGE on weakHandler, scheduled on view
 * creation (1000 ms), a folder URI change event (1000 ms), a media mount (500 ms) or a failed
 * write check (2000 ms). retryCount, shared by these paths, counts consecutive failed write
 * checks, and the stored folder is cleared after the fourth.
 */
package app.base.hilt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.doriff.R;
import com.garlavio.lanrino.pages.LTSettingActivity;
import com.garlavio.lanrino.viewmodels.LTConnectedViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import device.protocol2.AbstractDeviceListener;
import device.transfer.DeviceController;
import app.binding.FragmentLtConnectBinding;
import app.storage.FileTreeUriStore;
import app.storage.SafFileUtils;
import app.transport.DeviceMessageSender;
import app.audio.picker.ImportRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import loading.LoadingDialogs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.documentfile.provider.DocumentFile;

public final class StorageAuthFragment extends HiltInjectedFragment {
    /**
     * Each scheduler removes pending copies of this message before sending a new one, so at most
     * one deferred refresh is queued.
     */
    private static final int MESSAGE_UPDATE_PAGE = 101;
    public FragmentLtConnectBinding binding;
    /**
     * Ensures the media receiver is registered once and unregistered only if registration
     * succeeded.
     */
    public boolean receiverRegistered;
    /**
     * Reset to 0 by media events, by a folder URI change, and after the stored folder is cleared.
     */
    public int retryCount;
    public final Lazy viewModel$delegate;
    public int lastState = -1;
    public final BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            logging.Logger.log("usbReceiver action: %s", action);
            // The hashCode switch only narrows the case; the equals check confirms the exact
            // action string.
            switch (action.hashCode()) {
                case -1665311200:
                    if (!action.equals("android.intent.action.MEDIA_REMOVED")) {
                        return;
                    }
                    break;

                case -1514214344:
                    if (!action.equals("android.intent.action.MEDIA_MOUNTED")) {
                        return;
                    }
                    // A mount resets the failure count and replaces any pending refresh with one
                    // 500 ms later.
                    StorageAuthFragment.this.setRetryCount(0);
                    StorageAuthFragment.this.weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
                    StorageAuthFragment.this.weakHandler().sendEmptyMessageDelayed(MESSAGE_UPDATE_PAGE, 500);
                    return;
                case -963871873:
                    if (!action.equals("android.intent.action.MEDIA_UNMOUNTED")) {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // A removal or unmount resets the count and cancels the pending refresh without
            // scheduling a new one.
            StorageAuthFragment.this.setRetryCount(0);
            StorageAuthFragment.this.weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
        }
    };

    /**
     * The view model is created on first access and scoped to this fragment's own ViewModelStore.
     */
    public StorageAuthFragment() {
        // view model scoped to this fragment
        Function0<Fragment> ownerProducer = () -> this;
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTConnectedViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    // When the owner offers no default extras, empty CreationExtras are used
                    // instead.
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        return factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (ownerFactory != null) {
                            return ownerFactory;
                        }
                    }
                    // Falls back to this fragment's default factory when the owner has none.
                    ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                });
    }

    /**
     * Runs updatePage immediately instead of through the handler.
     */
    public static final void refreshPage(StorageAuthFragment storageAuthFragment) {
        storageAuthFragment.updatePage();
    }

    /**
     * The received uri is ignored. updatePage later re-reads the folder from FileTreeUriStore,
     * 1000 ms after the event, with the failure count reset.
     */
    public static final void onTreeUriChanged(StorageAuthFragment storageAuthFragment, Uri uri) {
        storageAuthFragment.retryCount = 0;
        storageAuthFragment.weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
        storageAuthFragment.weakHandler().sendEmptyMessageDelayed(MESSAGE_UPDATE_PAGE, 1000);
    }

    public static final void onSettingsClick(StorageAuthFragment storageAuthFragment, View view) {
        storageAuthFragment.startActivity(new Intent(storageAuthFragment.requireContext(), LTSettingActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final AbstractDeviceListener deviceListener = new AbstractDeviceListener() {
        @Override
        public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onDeviceInfoReceived(server, info);
            // Each device-info report triggers an immediate page decision.
            StorageAuthFragment.refreshPage(StorageAuthFragment.this);
        }
    };

    @Override
    public AbstractDeviceListener getDeviceListener() {
        return this.deviceListener;
    }

    /**
     * Returns false for a null URI or when no DocumentFile can be built from it; otherwise returns
     * whether that file can be written.
     */
    public final boolean isDocumentAccessible(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (uri == null) {
            return false;
        }
        logging.Logger.log("doc is null");
        DocumentFile doc = DocumentFile.fromTreeUri(context, uri);
        if (doc == null) {
            return false;
        }
        logging.Logger.log("doc:" + doc.getUri());
        return doc.canWrite();
    }

    public final void setRetryCount(int i) {
        this.retryCount = i;
    }

    private final void updatePage() {
        // Nothing changes on the page until the current server has reported device info.
        DeviceController currentServer = getCurrentServer();
        if ((currentServer != null ? currentServer.getDeviceInfo() : null) == null) {
            return;
        }

        FileTreeUriStore store = FileTreeUriStore.INSTANCE;
        Uri treeUri = store.loadFileTreeUri();
        logging.Logger.log("updatePage treeUri:" + treeUri);

        // With no stored folder, or a folder that ImportRepository does not accept as a looper
        // URI, the user must pick one.
        if (treeUri == null || !ImportRepository.INSTANCE.isLooperUri(store.loadFileTreeUri())) {
            logging.Logger.log("Authorize");
            // The picker waits for the user, so no busy indicator stays over it.
            LoadingDialogs.dismiss(this);
            Fragment fragment = getChildFragmentManager().findFragmentByTag("Authorize");
            // The tag lets later calls reuse the existing picker instance instead of creating
            // another.
            if (fragment == null) {
                getChildFragmentManager().beginTransaction().replace(R.id.container, new UsbFolderPickerFragment(), "Authorize").commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.container, fragment, "Authorize").commitAllowingStateLoss();
            }
        } else {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Example trace: each failed write check raises retryCount. At counts 1, 2 and 3 it
            // rechecks in 2000 ms. At count 4 (>3) it clears the stored folder, resets the count
            // and calls updatePage again right away.
            if (!isDocumentAccessible(requireContext, treeUri)) {
                logging.Logger.log("disable read");
                this.retryCount++;
                LoadingDialogs.dismiss(this);
                // after repeated failures the stored folder is dropped and the page starts over
                if (this.retryCount > 3) {
                    weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
                    store.clearFileTreeUri();
                    this.retryCount = 0;
                    updatePage();
                } else {
                    weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
                    weakHandler().sendEmptyMessageDelayed(MESSAGE_UPDATE_PAGE, 2000);
                }
            } else {
                // The loading indicator is shown before the tabs replace the container. Permission
                // is persisted only if a folder is still stored.
                LoadingDialogs.show(this);
                Uri treeUri2 = store.loadFileTreeUri();
                if (treeUri2 != null) {
                    SafFileUtils instance = SafFileUtils.INSTANCE;
                    Context requireContext2 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    instance.persistUriPermission(requireContext2, treeUri2, 3);
                }
                logging.Logger.log("read");
                // Untagged, so a later lookup of "Authorize" will not find the tabs fragment.
                // commitAllowingStateLoss lets this run after state is saved, at the cost that the
                // change may be lost on restore.
                getChildFragmentManager().beginTransaction().replace(R.id.container, new ConnectedTabsFragment()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Other message codes are left to the superclass.
        if (msg.what == MESSAGE_UPDATE_PAGE) {
            updatePage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, since the fragment system attaches the
        // returned root.
        FragmentLtConnectBinding inflate = FragmentLtConnectBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure to unregister is only logged, so onDestroy always completes.
        try {
            if (this.receiverRegistered) {
                requireContext().unregisterReceiver(this.mediaReceiver);
                this.receiverRegistered = false;
            }
        } catch (Exception e) {
            logging.Logger.f(e, "unregister usbReceiver error");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The observer is bound to this fragment's lifecycle, so events stop when the fragment is
        // destroyed.
        LiveEventBus.<Uri>get("lt_file_tree_uri_changed").observe(this, uri -> onTreeUriChanged(this, uri));
        FragmentLtConnectBinding fragmentLtConnectBinding = this.binding;
        if (fragmentLtConnectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentLtConnectBinding = null;
        }
        fragmentLtConnectBinding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                StorageAuthFragment.onSettingsClick(StorageAuthFragment.this, view2);
            }
        });
        try {
            if (!this.receiverRegistered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
                intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
                // With a data scheme set, the receiver only receives media broadcasts whose data
                // URI uses the file scheme.
                intentFilter.addDataScheme("file");
                requireContext().registerReceiver(this.mediaReceiver, intentFilter);
                this.receiverRegistered = true;
            }
        } catch (Exception e) {
            logging.Logger.f(e, "register usbReceiver error");
        }
        // The first page check is deferred 1000 ms after the view is created.
        weakHandler().removeMessages(MESSAGE_UPDATE_PAGE);
        weakHandler().sendEmptyMessageDelayed(MESSAGE_UPDATE_PAGE, 1000);
        // Clears any loading indicator still showing until the first check decides the page.
        LoadingDialogs.dismiss(this);
    }
}
