/*
 * Asks the user to grant access to a folder on removable storage and stores that folder. A button
 * in the inflated layout launches the system document-tree picker. The result callback refuses
 * folders whose storage volume is not removable, persists read and write access for the rest, and
 * saves the tree Uri only when ImportRepository accepts it, otherwise showing a toast.
 * isRemovableStorage matches the volume tag in the tree document id against the device's storage
 * volume UUIDs. The launcher is created in the constructor, the binding in onCreateView and the
 * click listener in onViewCreated.
 */
package app.base.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.LtAuthorizeUriBinding;
import app.ext.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.audio.picker.ImportRepository;
import app.storage.FileTreeUriStore;
import app.storage.SafFileUtils;

import java.util.List;

public final class UsbFolderPickerFragment extends HiltBaseFragment {

    /**
     * Set in onCreateView and read in onViewCreated to attach the button listener.
     */
    public LtAuthorizeUriBinding binding;
    public final ActivityResultLauncher<Intent> folderPickerLauncher;

    public UsbFolderPickerFragment() {
        // Registered in the constructor because registerForActivityResult must run before the
        // fragment is created; a later call throws.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onFolderPicked$lambda$1(UsbFolderPickerFragment.this, result)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.folderPickerLauncher = launcher;
    }

    /**
     * Opens the picker before handing the click to the auto-track helper.
     */
    public static final void onSelectFolderClick$lambda$0(UsbFolderPickerFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.launchFolderPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onFolderPicked$lambda$1(UsbFolderPickerFragment this$0, ActivityResult result) {
        Intent data;
        Uri treeUri;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A cancelled pick, or one with no data or Uri, is ignored silently.
        if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null && (treeUri = data.getData()) != null) {
            // A folder not on removable storage is refused before any permission is persisted.
            if (!this$0.isRemovableStorage(treeUri)) {
                Toast.makeText(this$0.requireContext(), "\u8bf7\u9009\u62e9USB\u5b58\u50a8\u8bbe\u5907", Toast.LENGTH_SHORT).show();
                return;
            }
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Flag value 3 combines read (1) and write (2), the same grants requested when the
            // picker is launched.
            SafFileUtils.INSTANCE.persistUriPermission(requireContext, treeUri, 3);
            // The permission stays persisted even when this check fails; only the Uri is left
            // unsaved.
            if (ImportRepository.INSTANCE.isLooperUri(treeUri)) {
                FileTreeUriStore.INSTANCE.saveFileTreeUri(treeUri);
                return;
            }
            ToastUtils.showToast(this$0, "\u8bf7\u9009\u62e9\u5bf9\u5e94\u6587\u4ef6\u5939", 0, 2, null);
        }
    }

    private final void launchFolderPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // 申请可持久化的读写授权
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Read and write access, together with the persistable flag above.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.folderPickerLauncher.launch(intent);
    }

    // 按所选目录的存储卷 UUID 判断其是否位于可移除存储上
    public final boolean isRemovableStorage(Uri uri) {
        try {
            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
            Intrinsics.checkNotNull(treeDocumentId);
            // The part before the first colon names the volume, and an id without a colon is used
            // whole; for example, ABCD-1234:Music gives ABCD-1234.
            String storageTag = StringsKt.substringBefore(treeDocumentId, ":", treeDocumentId);
            List<StorageVolume> storageVolumes = this.requireContext().getSystemService(StorageManager.class).getStorageVolumes();
            Intrinsics.checkNotNullExpressionValue(storageVolumes, "getStorageVolumes(...)");
            // The first volume whose UUID equals the tag decides the answer by its own removable
            // flag.
            for (StorageVolume volume : storageVolumes) {
                String uuid = volume.getUuid();
                if (uuid != null && Intrinsics.areEqual(uuid, storageTag)) {
                    return volume.isRemovable();
                }
            }
            // If no UUID matched, the primary tag counts as fixed storage and any other tag as
            // removable.
            return !Intrinsics.areEqual(storageTag, "primary");
        } catch (Exception e) {
            logging.Logger.error(e);
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LtAuthorizeUriBinding inflate = LtAuthorizeUriBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        LtAuthorizeUriBinding ltAuthorizeUriBinding = this.binding;
        if (ltAuthorizeUriBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ltAuthorizeUriBinding = null;
        }
        return ltAuthorizeUriBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LtAuthorizeUriBinding ltAuthorizeUriBinding = this.binding;
        if (ltAuthorizeUriBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ltAuthorizeUriBinding = null;
        }
        // Wired after the view exists, so the button can only start the picker once the binding is
        // set.
        ltAuthorizeUriBinding.authorize.setOnClickListener(view1 -> onSelectFolderClick$lambda$0(UsbFolderPickerFragment.this, view1));
    }
}
