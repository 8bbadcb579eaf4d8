/*
 * Binds activity_smart_device_select: a ConstraintLayout root holding a back image view, a
 * RecyclerView list, a LoadingLayout and a NetWorkErrorLayout. bind looks the four children up in
 * that order. At the first one missing, it leaves the labelled block and throws with that id's
 * resource name. The one-argument inflate forwards null and false to the full form, which
 * inflates, optionally attaches, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkErrorLayout;

  public SmartDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RecyclerView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkErrorLayout) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.netWorkErrorLayout = netWorkErrorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDeviceSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before every lookup, so its value at the break is the failing view. For
    // example, with back and list_view present but loading_layout absent, the error names
    // loading_layout and net_work_error is never searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The netWorkErrorLayout field is bound to the id net_work_error, which is the name shown if
      // it is missing.
      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkErrorLayout = (NetWorkErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrorLayout == null) {
        break missingId;
      }

      return new SmartDeviceSelectBinding((ConstraintLayout) rootView, back, listView,
          loadingLayout, netWorkErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmartDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_smart_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
