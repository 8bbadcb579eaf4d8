package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Holds the rows of the drum dotting view: pads, highlights, texts, gaps and animations.
 */
public final class DrumDottingContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final LinearLayout gapRow;

  @NonNull
  public final LinearLayout highlightContainer;

  @NonNull
  public final LinearLayout lottieRow;

  @NonNull
  public final LinearLayout padContainer;

  @NonNull
  public final LinearLayout padRow;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout textRow;

  public DrumDottingContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull LinearLayout gapRow,
      @NonNull LinearLayout highlightContainer, @NonNull LinearLayout lottieRow,
      @NonNull LinearLayout padContainer, @NonNull LinearLayout padRow,
      @NonNull LinearLayout textContainer, @NonNull LinearLayout textRow) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.gapRow = gapRow;
    this.highlightContainer = highlightContainer;
    this.lottieRow = lottieRow;
    this.padContainer = padContainer;
    this.padRow = padRow;
    this.textContainer = textContainer;
    this.textRow = textRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumDottingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumDottingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drum_dotting_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumDottingContainerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.gap_row;
      LinearLayout gapRow = ViewBindings.findChildViewById(rootView, id);
      if (gapRow == null) {
        break missingId;
      }

      id = R.id.highlight_container;
      LinearLayout highlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightContainer == null) {
        break missingId;
      }

      id = R.id.lottie_row;
      LinearLayout lottieRow = ViewBindings.findChildViewById(rootView, id);
      if (lottieRow == null) {
        break missingId;
      }

      id = R.id.pad_container;
      LinearLayout padContainer = ViewBindings.findChildViewById(rootView, id);
      if (padContainer == null) {
        break missingId;
      }

      id = R.id.pad_row;
      LinearLayout padRow = ViewBindings.findChildViewById(rootView, id);
      if (padRow == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_row;
      LinearLayout textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      return new DrumDottingContainerBinding((LinearLayout) rootView, animContainer, gapRow,
          highlightContainer, lottieRow, padContainer, padRow, textContainer, textRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
