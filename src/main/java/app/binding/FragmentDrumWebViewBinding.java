/*
 * Builds one binding out of three included layouts under a ConstraintLayout root. Each include
 * root is found by id and then bound by its own binding class, and the fields store the resulting
 * sub-bindings rather than raw views. inflate feeds the inflated root to bind. bind handles the
 * drum dotting, drum walking and web view containers in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDrumWebViewBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * A nested binding whose root is the view with id drum_dotting_container inside this layout.
   */
  public final DrumDottingContainerBinding drumDottingContainer;

  public final DrumWalkingContainerBinding drumWalkingContainer;

  public final FragmentWebViewBinding webViewContainer;

  public FragmentDrumWebViewBinding(ConstraintLayout root,
      DrumDottingContainerBinding drumDottingContainer,
      DrumWalkingContainerBinding drumWalkingContainer,
      FragmentWebViewBinding webViewContainer) {
    this.root = root;
    this.drumDottingContainer = drumDottingContainer;
    this.drumWalkingContainer = drumWalkingContainer;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentDrumWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drum_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDrumWebViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drum_dotting_container;
      // The include root is fetched as a plain View and passed on unchanged. Its class is not
      // checked at this point.
      View drumDottingContainer = ViewBindings.findChildViewById(rootView, id);
      if (drumDottingContainer == null) {
        break missingId;
      }
      // This nested bind runs before the next lookup. Any exception it throws leaves this method
      // directly and skips the resource-name message at the end.
      DrumDottingContainerBinding binding_drumDottingContainer = DrumDottingContainerBinding.bind(drumDottingContainer);

      id = R.id.drum_walking_container;
      View drumWalkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (drumWalkingContainer == null) {
        break missingId;
      }
      DrumWalkingContainerBinding binding_drumWalkingContainer = DrumWalkingContainerBinding.bind(drumWalkingContainer);

      id = R.id.web_view_container;
      View webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }
      FragmentWebViewBinding binding_webViewContainer = FragmentWebViewBinding.bind(webViewContainer);

      // Only the three sub-bindings are stored; no field keeps the raw container views.
      return new FragmentDrumWebViewBinding((ConstraintLayout) rootView, binding_drumDottingContainer,
          binding_drumWalkingContainer, binding_webViewContainer);
    }
    // Reached only when one of the three container ids is absent from the tree under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
