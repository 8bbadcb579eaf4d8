package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

/**
 * Holds an included effector row: its name, its uploader and how often it was downloaded.
 */
public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView downloadTimes;

  public ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView userName, @NonNull TextView downloadTimes) {
    this.rootView = rootView;
    this.name = name;
    this.userName = userName;
    this.downloadTimes = downloadTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    return new ItemLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.name),
        rootView.findViewById(R.id.user_name), rootView.findViewById(R.id.download_times));
  }
}
