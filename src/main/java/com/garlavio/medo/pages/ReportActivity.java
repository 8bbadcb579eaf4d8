/*
 * Shows a list of eight report reasons for a content item and submits the chosen one through
 * ReportViewModel. onCreate copies the post id and source type from the launching Intent into the
 * view model, inflates the layout, builds the reason array from string resources and hands it to
 * ReportAdapter. Each selection in the adapter calls updateSubmitState, which enables the submit
 * button only when the selected position indexes into that array. Tapping submit stores the reason
 * text, shows a loading dialog and calls report; on success it opens ReportResultActivity and
 * finishes, otherwise it shows the failure message as a toast.
 */
package com.garlavio.medo.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.ReportViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import app.binding.ReportActivityBinding;

import app.comment.ReportAdapter;

import kotlin.Lazy;
import kotlin.Unit;

@AndroidEntryPoint
public final class ReportActivity extends Hilt_ReportActivity {

  public static final Companion Companion = new Companion(null);

  public static final int OPTION_COUNT = 8;

  /**
   * Created in the constructor and resolved on the first getViewModel call, so the view model is
   * scoped to this activity's ViewModelStore and is kept across configuration changes.
   */
  public final Lazy viewModel$delegate;

  /**
   * Assigned in onCreate; getList throws if it is read before then, so updateSubmitState and the
   * adapter both depend on onCreate having run first.
   */
  public String[] list;

  public ReportAdapter adapter;

  public ReportActivityBinding binding;

  public ReportActivity() {
    final Function0 function0 = null;

    // function0 is always null here, so the extras lambda always falls back to the activity's
    // default creation extras.
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new Function0<ViewModelStore>() {
      public final ViewModelStore invoke() {
        return ReportActivity.this.getViewModelStore();
      }
    }, new Function0<ViewModelProvider.Factory>() {
      public final ViewModelProvider.Factory invoke() {
        return ReportActivity.this.getDefaultViewModelProviderFactory();
      }
    }, new Function0<CreationExtras>() {
      public final CreationExtras invoke() {
        CreationExtras creationExtras;
        if(function0 != null && (creationExtras = (CreationExtras)function0.invoke()) != null) {
          return creationExtras;
        }

        return ReportActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  public final ReportViewModel getViewModel() {
    return (ReportViewModel)this.viewModel$delegate.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReportViewModel viewModel = this.getViewModel();
    Intent intent = this.getIntent();
    String stringExtra = null;
    // A missing Intent or a missing "post_id" extra leaves the content id null; the submit
    // listener then returns without reporting.
    viewModel.setContentId((intent == null ? null : intent.getStringExtra("post_id")));
    ReportViewModel viewModel2 = this.getViewModel();
    Intent intent1 = this.getIntent();
    if(intent1 != null) {
      stringExtra = intent1.getStringExtra("report_from_type");
    }
    viewModel2.setContentType(stringExtra);
    ReportActivityBinding inflated = ReportActivityBinding.inflate(LayoutInflater.from(this));
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    if(inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflated = null;
    }
    // Each later access re-checks binding and would throw an uninitialized-property exception if
    // it were null; after this assignment those checks do not fail.
    this.setContentView(inflated.getRoot());
    ReportActivityBinding binding1 = this.binding;
    if(binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    binding1.title.subtitle.setText(R.string.report_content);
    this.setList(new String[]{this.getString(R.string.copyright_infringement), this.getString(R.string.harmful_content), this.getString(R.string.hateful_or_abusive), this.getString(R.string.sexual_content), this.getString(R.string.unsolicited_advertising), this.getString(R.string.misinformation), this.getString(R.string.illegal_content), this.getString(R.string.others)});
    ReportActivityBinding binding2 = this.binding;
    if(binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    RecyclerView recyclerView = binding2.list;
    // Orientation 1 is vertical, and false means the list is not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
    // The adapter passes the tapped position, which is ignored here; the button state is
    // recomputed from the adapter's own selectedPosition instead.
    this.adapter = new ReportAdapter(this.getList(), new Function1() {
      @Override
      public Object invoke(Object position) {
        return this.invoke(((Number)position).intValue());
      }

      public final Unit invoke(int it) {
        ReportActivity.this.updateSubmitState();
        return Unit.INSTANCE;
      }
    });
    ReportActivityBinding binding3 = this.binding;
    if(binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding3 = null;
    }
    RecyclerView recyclerView1 = binding3.list;
    ReportAdapter adapter = this.adapter;
    if(adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      adapter = null;
    }
    recyclerView1.setAdapter(adapter);
    ReportActivityBinding binding4 = this.binding;
    if(binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding4 = null;
    }
    binding4.submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Each early return still records the click with the analytics helper, so a tap is counted
        // even when nothing is submitted.
        if(TextUtils.isEmpty(ReportActivity.this.getViewModel().getContentId())) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        ReportAdapter adapter = null;
        ReportAdapter adapter1 = ReportActivity.this.adapter;
        if(adapter1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          adapter1 = null;
        }
        // -1 means no reason has been chosen yet.
        if(adapter1.getSelectedPosition() == -1) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        // Example: selected position 3 stores the sexual content string as the report reason.
        ReportActivity.this.getViewModel().setReportReason(ReportActivity.this.getList()[ReportActivity.this.adapter.getSelectedPosition()]);
        // The dialog is dismissed only inside the report callback, on both success and failure.
        LoadingDialogs.show(ReportActivity.this);
        ReportViewModel viewModel = ReportActivity.this.getViewModel();
        ReportAdapter current = ReportActivity.this.adapter;
        if(current == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        else {
          adapter = current;
        }

        // The adapter's free-text description goes with the request; the callback receives a
        // BaseResult that decides the outcome.
        viewModel.report(adapter.getSelectedDescription(), new Function1() {
          @Override
          public Object invoke(Object result) {
            return this.invoke((BaseResult)result);
          }

          public final Unit invoke(BaseResult it) {
            LoadingDialogs.dismiss(ReportActivity.this);
            if(it.isSucceed()) {
              // Finishing removes the form, so going back from the result screen does not return
              // to it.
              ReportActivity.this.startActivity(new Intent(ReportActivity.this, ReportResultActivity.class));
              ReportActivity.this.finish();
            }
            else {
              ToastUtils.show$default(ReportActivity.this, it.msgForUi(), 0, 2, null);
            }
            return Unit.INSTANCE;
          }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-evaluated on resume so the button reflects the adapter's current selection, for example
    // disabled at alpha 0.5 before any choice is made.
    this.updateSubmitState();
  }

  public final String[] getList() {
    String[] list = this.list;
    if(list != null) {
      return list;
    }

    Intrinsics.throwUninitializedPropertyAccessException("list");
    return null;
  }

  public final void setList(String[] value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.list = value;
  }

  public final void updateSubmitState() {
    int length = this.getList().length;
    ReportAdapter adapter = this.adapter;
    ReportActivityBinding binding = null;
    if(adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      adapter = null;
    }
    int position = adapter.getSelectedPosition();
    // Example: with 8 reasons, positions 0 to 7 enable the button, while -1 or 8 disable it.
    boolean enabled = 0 <= position && position < length;
    ReportActivityBinding binding1 = this.binding;
    if(binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    // Faded to half opacity while disabled, in addition to being made unclickable below.
    binding1.submit.setAlpha(enabled ? 1f : 0.5f);
    ReportActivityBinding binding2 = this.binding;
    if(binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    else {
      binding = binding2;
    }

    binding.submit.setEnabled(enabled);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
