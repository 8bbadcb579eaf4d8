/*
 * Lets the user set a new password in two fields, checking each field on every keystroke and
 * recording the outcome in the passwordValid and confirmValid flags. The submit click reads those
 * flags and checks that both texts match, RSA-encrypts the password through CryptoUtils, and sends
 * it as a JSON parameter to ChangePasswordViewModel.changePassword. The view model's result
 * LiveData drives the outcome: success shows a tip, sets RESULT_OK and finishes, while failure
 * shows the result's message and stays open. A "reset_password_succeed" event on LiveEventBus also
 * sets RESULT_OK and finishes. onCreate must assign binding before setupTextWatchers or the click
 * listener run, because every access throws while binding is null.
 */
package com.garlavio.user.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.core.CryptoUtils;
import dagger.hilt.android.AndroidEntryPoint;
import app.binding.AddPasswordBinding;
import app.ext.ToastUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

@AndroidEntryPoint
public final class AddPasswordActivity extends Hilt_AddPasswordActivity {
   /**
    * Null until onCreate inflates the layout, so every read is guarded by a null check that
    * throws.
    */
   public AddPasswordBinding binding;
   /**
    * Both flags start false, and only the text watchers set them. A submit does nothing unless
    * both are true.
    */
   public boolean confirmValid;
   public boolean passwordValid;
   /**
    * The view model is resolved on first use from this activity's ViewModelStore with the default
    * factory. The extras producer is null, so CreationExtrasGetter falls back to the activity's
    * default extras.
    */
   public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new StoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter((Function0)null, this));


   /**
    * The first call creates or retrieves the view model through the lazy delegate, and later calls
    * return the same instance.
    */
   public final ChangePasswordViewModel getViewModel() {
      return (ChangePasswordViewModel)this.viewModel$delegate.getValue();
   }

   private final void setupTextWatchers() {
      AddPasswordBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.newPassword.getEditTextView().addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {}
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            AddPasswordBinding current = null;
            // Accepted lengths are 8 to 30 inclusive. For example, 7 characters gives the
            // too-short error, 31 gives too-long, and 8 or 30 clears the error. A null sequence
            // counts as too short.
            if(s != null && s.length() >= 8) {
               if(s.length() > 30) {
                  current = AddPasswordActivity.this.binding;
                  if(current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  current.newPassword.setError(R.string.password_too_long);
                  AddPasswordActivity.this.passwordValid = false;
               } else {
                  current = AddPasswordActivity.this.binding;
                  if(current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  // Passing null clears any error shown on the field.
                  current.newPassword.setError((Integer)null);
                  if(!AddPasswordActivity.this.passwordValid) {
                     AddPasswordActivity.this.passwordValid = true;
                     return;
                  }
               }
            } else {
               current = AddPasswordActivity.this.binding;
               if(current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               current.newPassword.setError(R.string.password_too_short);
               AddPasswordActivity.this.passwordValid = false;
            }

         }
      });
      // Editing the new password does not re-check the confirm field, so confirmValid can go
      // stale; the equality check on submit covers that case.
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      EditText confirmEditText = binding.confirmPassword.getEditTextView();
      TextWatcher confirmWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {}
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            AddPasswordBinding current = null;
            if(s != null && s.length() >= 8) {
               if(s.length() > 30) {
                  current = AddPasswordActivity.this.binding;
                  if(current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  current.confirmPassword.setError(R.string.password_too_long);
                  AddPasswordActivity.this.confirmValid = false;
               } else {
                  String text = s.toString();
                  current = AddPasswordActivity.this.binding;
                  if(current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  // The confirm text is compared with the new password as it stands at this
                  // keystroke. If the first field is edited later, the submit-time equality check
                  // catches the mismatch.
                  if(text.equals(current.newPassword.getText())) {
                     current = AddPasswordActivity.this.binding;
                     if(current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                     }

                     current.confirmPassword.setError((Integer)null);
                     if(!AddPasswordActivity.this.confirmValid) {
                        AddPasswordActivity.this.confirmValid = true;
                        return;
                     }

                     return;
                  }

                  current = AddPasswordActivity.this.binding;
                  if(current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  current.confirmPassword.setError(R.string.not_same_password);
                  AddPasswordActivity.this.confirmValid = false;
               }
            } else {
               current = AddPasswordActivity.this.binding;
               if(current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               current.confirmPassword.setError(R.string.password_too_short);
               AddPasswordActivity.this.confirmValid = false;
            }

         }
      };
      confirmEditText.addTextChangedListener(confirmWatcher);
   }

   /**
    * This is the submit handler wired in onCreate.
    */
   public static final void onSubmitClick$lambda$5(AddPasswordActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.hideKeyboardsInThisPage();
      AddPasswordBinding binding = this$0.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      String originalPw = binding.newPassword.getText();
      if(TextUtils.isEmpty(originalPw)) {
         binding = this$0.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         // Setting the EditText's text, even to the same empty value, fires its TextWatcher. The
         // too-short error therefore appears on a field the user never typed in.
         binding.newPassword.getEditTextView().setText("");
      }

      binding = this$0.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      String confirmPw = binding.confirmPassword.getText();
      if(TextUtils.isEmpty(confirmPw)) {
         binding = this$0.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         binding.confirmPassword.setEditText("");
      }

      // Every branch records the click for analytics, but only the middle branch submits. Invalid
      // flags, an empty password or mismatched texts all end silently apart from the errors
      // already shown on the fields.
      if(!this$0.passwordValid || !this$0.confirmValid) {
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      } else if(!TextUtils.isEmpty(originalPw) && Intrinsics.areEqual(originalPw, confirmPw)) {
         // Only the encrypted string leaves this method; the plaintext is never put into the
         // request parameters.
         String pw = CryptoUtils.instance.encryptRSA(originalPw);
         this$0.submitPassword(pw);
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      } else {
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      }
   }

   /**
    * Ignores the event payload, reports RESULT_OK to the caller and closes the page without
    * showing a toast.
    */
   public static final void onResetSucceed$lambda$6(AddPasswordActivity this$0, Unit it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.setResult(RESULT_OK);
      this$0.finish();
   }

   /**
    * JSONObject.put declares a checked JSONException. It and anything thrown by changePassword are
    * rethrown unchanged through rethrow.
    */
   public final void submitPassword(String password) {
      try {
         JSONObject params = new JSONObject();
         params.put("newUserPassword", password);
         this.getViewModel().changePassword(params);
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword only marks this path as ending.
         throw rethrow(thrown);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarDefault();
      AddPasswordBinding inflated = AddPasswordBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      // The field must be set before setContentView and setupTextWatchers, which both read it.
      this.binding = inflated;
      AddPasswordBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      this.setContentView(binding.getRoot());
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.titleLayout.getRoot().setTitleText(R.string.add_password);
      // The watchers are attached after inflation and before the click listener, so the validity
      // flags follow every edit made before a submit.
      this.setupTextWatchers();
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.updatePassword.setOnClickListener(view -> onSubmitClick$lambda$5(this, view));
      // Observing with this activity as lifecycle owner delivers results only while it is active
      // and removes the observer when it is destroyed.
      LiveData resultData = this.getViewModel().getResult();
      Observer resultObserver = new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            BaseResult it = (BaseResult)value;
            if(it.isSucceed()) {
               AddPasswordActivity activity = AddPasswordActivity.this;
               String tips = activity.getString(R.string.added_password_tips);
               Intrinsics.checkNotNullExpressionValue(tips, "getString(...)");
               ToastUtils.showToast$default(activity, tips, 0, 2, (Object)null);
               AddPasswordActivity.this.setResult(RESULT_OK);
               AddPasswordActivity.this.finish();
            } else {
               // On failure the page stays open with the fields intact, so the user can correct
               // them and submit again.
               ToastUtils.showToast(AddPasswordActivity.this, it.msgForUi(), 3000);
            }

            return Unit.INSTANCE;
         }
      });
      resultData.observe(this, resultObserver);
      // Any post on this key finishes the page with RESULT_OK, whatever its payload, for as long
      // as the activity's lifecycle is active.
      LiveEventBus.get("reset_password_succeed").observe(this, it -> onResetSucceed$lambda$6(this, (Unit)it));
   }

   // Rethrows the checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
