package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Holds the share-in-batch page: count input, expiry time and confirm button.
 */
public final class ActivityShareInBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAvailableCount;

  @NonNull
  public final TextView tvExpireTime;

  public ActivityShareInBatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText etCount, @NonNull ImageView ivBack, @NonNull TextView tvAvailableCount,
      @NonNull TextView tvExpireTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCount = etCount;
    this.ivBack = ivBack;
    this.tvAvailableCount = tvAvailableCount;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_in_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInBatchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_available_count;
      TextView tvAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCount == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      return new ActivityShareInBatchBinding((LinearLayout) rootView, btnConfirm, etCount, ivBack,
          tvAvailableCount, tvExpireTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
