/*
 * Gives typed access to the fragment_web_view layout: three FrameLayout containers and two
 * included subtrees, each wrapped in its own binding class. inflate builds the tree and passes its
 * root to bind. bind looks up anim_container, combo_container, main_content, net_work_error and
 * web_view_container in that order. Included views are bound through DrumComboBinding.bind and
 * NetworkErrorBinding.bind as soon as they are found, so a failure inside them surfaces before
 * later ids here are checked. The first id with no view produces a NullPointerException naming
 * that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final DrumComboBinding comboContainer;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final NetworkErrorBinding netWorkError;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull DrumComboBinding comboContainer,
      @NonNull FrameLayout mainContent, @NonNull NetworkErrorBinding netWorkError,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.comboContainer = comboContainer;
    this.mainContent = mainContent;
    this.netWorkError = netWorkError;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // true, the addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.combo_container;
      // Fetched as a plain View, since it is only handed to DrumComboBinding.bind, which resolves
      // the children it needs.
      View comboContainer = ViewBindings.findChildViewById(rootView, id);
      if (comboContainer == null) {
        break missingId;
      }
      DrumComboBinding binding_comboContainer = DrumComboBinding.bind(comboContainer);

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      View netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }
      // Same pattern as the combo include: existence is checked here, and the inner lookups happen
      // in NetworkErrorBinding.bind.
      NetworkErrorBinding binding_netWorkError = NetworkErrorBinding.bind(netWorkError);

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the LinearLayout cast on the root throws
      // ClassCastException for any other root type.
      return new FragmentWebViewBinding((LinearLayout) rootView, animContainer,
          binding_comboContainer, mainContent, binding_netWorkError, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
