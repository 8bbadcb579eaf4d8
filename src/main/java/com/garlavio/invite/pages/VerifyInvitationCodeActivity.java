/*
 * Screen where the user types an invitation code and submits it for verification. Input is capped
 * at six characters and forced to upper case while typing, and the verify button is enabled only
 * at exactly six characters. Submitting trims the text and passes it to
 * MyCodesViewModel.verifyCode. The view model's verify result then either posts an event and shows
 * a dialog whose dismissal finishes with RESULT_OK, or shows a toast. Callers launch the screen
 * through the Companion's IntentBuilder and an ActivityResultLauncher.
 */
package com.garlavio.invite.pages;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.activity.ComponentActivity;

import app.binding.VerifyInvitationCodeBinding;
import app.common.WebUrls;
import app.config.DeviceUtils;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.invite.viewmodels.MyCodesViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import invite.InvitationVerifiedDialog;

import androidx.activity.result.ActivityResultLauncher;

public final class VerifyInvitationCodeActivity extends Hilt_VerifyInvitationCodeActivity {
  /**
   * ViewModelLazy creates or fetches the view model from this activity's ViewModelStore on the
   * first getViewModel() call, not at construction.
   */
  public final Lazy viewModel$delegate;
  /**
   * Assigned in onCreate. Every click handler, the observer and the text watcher read it, so none
   * of them may run before the layout is inflated.
   */
  public VerifyInvitationCodeBinding binding;
  public static final Companion Companion = new Companion(null);
  public static final int MAX_LENGTH = 8;

  public VerifyInvitationCodeActivity() {
    super();

    ComponentActivity viewModelStoreOwner = this;
    viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyCodesViewModel.class), new ViewModelStoreGetter(viewModelStoreOwner), new DefaultFactoryGetter(viewModelStoreOwner), new CreationExtrasGetter(null, viewModelStoreOwner));
  }

  public final MyCodesViewModel getViewModel() {
    return (MyCodesViewModel)viewModel$delegate.getValue();
  }

  /**
   * Each click helper performs its action first and then reports the click to the analytics
   * helper.
   */
  public static final void onCloseClick$lambda$1(VerifyInvitationCodeActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    this$0.finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public static final void onSubmitClick$lambda$2(VerifyInvitationCodeActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    String outerInvitationCode = StringsKt.trim(this$0.binding.inputCode.getText().toString()).toString();
    // A blank entry is dropped, but the click is still tracked. Because trimming happens here, "
    // AB12 " (six characters) enables the button, yet "AB12" is sent.
    if (TextUtils.isEmpty(outerInvitationCode)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    } 

    this$0.getViewModel().verifyCode(outerInvitationCode);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private static final void onHelpClick$lambda$3(View view) {
    DeviceUtils.openUrl$default(WebUrls.INSTANCE.getRedeemUrl(), false, 2, null);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public static final VerifyInvitationCodeBinding access$getBinding$p(VerifyInvitationCodeActivity activity) {
    return activity.binding;
  }

  public static final void access$updateSubmitButton(VerifyInvitationCodeActivity activity) {
    activity.updateSubmitButton();
  }

  public final void updateSubmitButton() {
    // Example: five characters give alpha 0.5 and a disabled button, and six give alpha 1.0 and an
    // enabled one.
    boolean enable = ((CharSequence)this.binding.inputCode.getText()).length() > 0 && this.binding.inputCode.getText().length() == 6;
    this.binding.verify.setAlpha(enable ? 1.0f : 0.5f);
    this.binding.verify.setEnabled(enable);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarDefault();

    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    getWindow().addFlags(-2147483648);
    // A color of 0 is fully transparent, so the content shows through the status bar.
    getWindow().setStatusBarColor(0);

    binding = VerifyInvitationCodeBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());

    ViewGroup.LayoutParams layoutParams = this.binding.back.getLayoutParams();
    // The back button's top margin is set to getNavBarHeight() only when its params are
    // ConstraintLayout params; any other params are left untouched.
    ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
    if (params != null) {
      params.topMargin = ContextUtilsKt.getNavBarHeight();
      this.binding.back.setLayoutParams(params);
    } 

    // Caps input at the six characters that updateSubmitButton requires for enabling.
    this.binding.inputCode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
    this.binding.back.setOnClickListener((view) -> {
      onCloseClick$lambda$1(this, view);
    });

    // Bound to this activity's lifecycle, so results arrive only while it is started and the
    // observer is removed on destroy.
    getViewModel().getVerifyResult().observe(this, new FunctionObserver(new Function1() {
      @Override
      public Object invoke(Object o) {
        BaseResult result = (BaseResult) o;

        if (result.isSucceed()) {
          // Broadcasts success with a null payload on the "invitation_code_verified" key to any
          // subscribers, before the dialog appears.
          LiveEventBus.get("invitation_code_verified").post(null);

          InvitationVerifiedDialog dlg = new InvitationVerifiedDialog(VerifyInvitationCodeActivity.this);
          // The activity finishes only after the dialog is dismissed, by whatever means, and then
          // returns RESULT_OK to the launcher.
          dlg.setOnDismissListener((dialog) -> {
            finishWithResult(VerifyInvitationCodeActivity.this, dialog);
          });
          dlg.show();
        } else {
          // On failure the screen stays open so the user can correct the code, and the result's UI
          // message is shown.
          ToastUtils.showToast$default(VerifyInvitationCodeActivity.this, result.msgForUi(), 0, 2, null);
        } 
        return Unit.INSTANCE;
      }

      public final void finishWithResult(VerifyInvitationCodeActivity this$0, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.setResult(Activity.RESULT_OK);
        this$0.finish();
      }
    }));
    this.binding.verify.setOnClickListener((view) -> {
      onSubmitClick$lambda$2(this, view);
    });
    this.binding.guideline.setOnClickListener((view) -> {
      onHelpClick$lambda$3(view);
    });

    // Sets the initial disabled state for empty input before the watcher exists, because the
    // watcher reacts only to later edits.
    updateSubmitButton();
    addCodeTextWatcher();
  }

  public final void addCodeTextWatcher() {
    this.binding.inputCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        VerifyInvitationCodeActivity.this.updateSubmitButton();
        if (s != null) {
          // Locale.US keeps letters such as "i" mapping to "I" whatever the device locale is.
          String up = s.toString().toUpperCase(Locale.US);
          Intrinsics.checkNotNullExpressionValue(up, "toUpperCase(...)");

          // setText fires afterTextChanged again. That second pass finds the text already upper
          // case and stops, so typing "ab" ends as "AB" with no loop. The cursor is moved to the
          // end because setText resets it.
          if (!Intrinsics.areEqual((Object)s.toString(), (Object)up)) {
            VerifyInvitationCodeActivity.this.binding.inputCode.setText((CharSequence)up);
            VerifyInvitationCodeActivity.this.binding.inputCode.setSelection(up.length());
          } 
        } 
      }
    });
  }

  public static final class Companion {
    public Companion() {}

    public final IntentBuilder builder(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new IntentBuilder(context);
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {}

    public static final class IntentBuilder {
      public final Context context;

      public boolean flagEnabled;

      public String lessonName;

      public String entranceName;

      public IntentBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
      }

      /**
       * Builds an explicit intent for this activity with string extras taken from the builder; a
       * value never set is put as a null extra.
       */
      public final Intent buildIntent$app_release() {
        Intent created;
        if (flagEnabled) {
          created = (new Intent(context, VerifyInvitationCodeActivity.class));
        } else {
          created = (new Intent(context, VerifyInvitationCodeActivity.class));
        } 

        Intent intent = created;
        intent.putExtra("entrance_name", entranceName);
        intent.putExtra("lesson_name", entranceName);
        return intent;
      }

      /**
       * Setters return the builder so that calls chain before launch().
       */
      public final IntentBuilder setLessonName(String lessonName) {
        this.lessonName = lessonName;
        return this;
      }

      public final IntentBuilder setEntranceName(String entranceName) {
        this.entranceName = entranceName;
        return this;
      }

      /**
       * Launching through a result launcher lets the caller receive the RESULT_OK set when the
       * success dialog is dismissed.
       */
      public final void launch(ActivityResultLauncher launcher) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        launcher.launch(buildIntent$app_release());
      }
    }
  }
}
