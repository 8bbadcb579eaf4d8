/*
 * Runs the code-entry flow for a page fragment: showCodeDialog opens a CodeInputDialog, and the
 * code reaches the caller's callback either by typed confirmation or by camera scan. The scan path
 * asks the host DonnerActivity for camera permission and starts ScanCodeActivity through a
 * launcher. On an OK result it fills the dialog, cancels it and invokes the stored callback. The
 * launcher is registered in the constructor, so a CodeVerifier has to be created during the
 * fragment's setup.
 */
package com.garlavio.scancode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.permission.PermissionRequests;

public final class CodeVerifier {
   public CodeInputDialog dialog;
   public final BasePageFragment fragment;
   public ActivityResultLauncher scanLauncher;
   /**
    * Used only by the scan path; typed confirmations invoke the callback captured by the listener
    * directly.
    */
   public Function1 verifyCallback;

   public CodeVerifier(BasePageFragment donnerFragment) {
      super();
      this.fragment = donnerFragment;
      ActivityResultLauncher launcher = donnerFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> _init_$lambda$5(this, result));
      this.scanLauncher = launcher;
   }

   // Puts the scanned code into the open dialog, closes it and passes the code on
   public static final void _init_$lambda$5(CodeVerifier verifier, ActivityResult result) {
      // -1 is Activity.RESULT_OK; cancelled scans, and results without data, leave the dialog
      // untouched.
      if(-1 == result.getResultCode() && result.getData() != null) {
         Intent data = result.getData();
         String scannedCode;
         if(data != null) {
            scannedCode = data.getStringExtra(com.king.camera.scan.CameraScan.SCAN_RESULT);
         } else {
            scannedCode = null;
         }

         // When dialog is null the scanned code is dropped, even if a callback is stored.
         if(verifier.dialog != null) {
            CodeInputDialog codeDialog = verifier.dialog;
            if(codeDialog != null) {
               // setCode ignores empty values, so a scan that returned nothing keeps any typed
               // text in the field.
               codeDialog.setCode(scannedCode);
            }

            BottomSheetDialog sheet = verifier.dialog;
            if(sheet != null) {
               sheet.cancel();
            }

            // An empty scan result still cancels the dialog but reaches no callback.
            if(!TextUtils.isEmpty((CharSequence)scannedCode)) {
               Function1 callback = verifier.verifyCallback;
               if(callback != null) {
                  Intrinsics.checkNotNull(scannedCode);
                  callback.invoke(scannedCode);
               }
            }
         }
      }

   }

   /**
    * Lets the anonymous permission callback read the private-style launcher field through the
    * outer instance.
    */
   public static final ActivityResultLauncher access$getScanLauncher$p(CodeVerifier verifier) {
      return verifier.scanLauncher;
   }

   public final BasePageFragment getFragment() {
      return this.fragment;
   }

   public final void showCodeDialog(Function1 verifyCallback) {
      this.verifyCallback = verifyCallback;
      BottomSheetDialog previous = this.dialog;
      // Cancels any sheet left over from an earlier call, so only one dialog is ever shown.
      if(previous != null) {
         previous.cancel();
      }

      Context context = this.fragment.getContext();
      // A detached fragment has no context; nothing is shown then, although the callback has
      // already been stored.
      if(context != null) {
         CodeInputDialog.Listener listener = new CodeInputDialog.Listener() {
            @Override
            public void onCodeConfirmed(CodeInputDialog dialog, String code) {
               verifyCallback.invoke(code);
            }

            @Override
            public void onScanRequested(CodeInputDialog dialog) {
               FragmentActivity activity = CodeVerifier.this.getFragment().getActivity();
               DonnerActivity donnerActivity;
               if(activity instanceof DonnerActivity) {
                  donnerActivity = (DonnerActivity)activity;
               } else {
                  donnerActivity = null;
               }

               // A host that is not a DonnerActivity gets no permission prompt and no scan.
               if(donnerActivity != null) {
                  PermissionRequests.requestPermission(donnerActivity, Manifest.permission.CAMERA, new Function2<Boolean, Boolean, Unit>() {
                     @Override
                     public Unit invoke(Boolean granted, Boolean secondResult) {
                        // When permission is denied nothing happens and the dialog stays open.
                        if(granted) {
                           ScanCodeActivity.Companion companion = ScanCodeActivity.Companion;
                           FragmentActivity hostActivity = CodeVerifier.this.getFragment().requireActivity();
                           // The scan result comes back through the launcher registered in the
                           // constructor.
                           companion.start(hostActivity, CodeVerifier.access$getScanLauncher$p(CodeVerifier.this), false, 3);
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }

            }
         };
         // Mask 4 with theme 0 selects the default-argument constructor, which falls back to the
         // BottomSheetDialog style.
         this.dialog = new CodeInputDialog(context, listener, 0, 4, null);
         CodeInputDialog codeDialog = this.dialog;
         if(codeDialog != null) {
            codeDialog.show();
         }
      }

   }
}
