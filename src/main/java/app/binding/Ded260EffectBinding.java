/*
 * Binds the fragment_ded260_effect layout, whose root is a LinearLayout, to seven typed child
 * references. inflate builds the view tree unattached, optionally adds it to a parent, and hands
 * it to bind. bind resolves each id in turn and throws a NullPointerException naming the first id
 * it cannot find. A returned binding therefore refers only to views that were all present under
 * the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class Ded260EffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView compressorIcon;

  /**
   * Declared as YYFrameLayout, so the view with id compressor_layout must be that type or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final YYFrameLayout compressorLayout;

  @NonNull
  public final TextView compressorText;

  /**
   * Only the FrameLayout itself is bound; anything it holds is reached through it, not through
   * this binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView reverbIcon;

  @NonNull
  public final YYFrameLayout reverbLayout;

  @NonNull
  public final TextView reverbText;

  public Ded260EffectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView compressorIcon, @NonNull YYFrameLayout compressorLayout,
      @NonNull TextView compressorText, @NonNull FrameLayout container,
      @NonNull AppCompatImageView reverbIcon, @NonNull YYFrameLayout reverbLayout,
      @NonNull TextView reverbText) {
    this.rootView = rootView;
    this.compressorIcon = compressorIcon;
    this.compressorLayout = compressorLayout;
    this.compressorText = compressorText;
    this.container = container;
    this.reverbIcon = reverbIcon;
    this.reverbLayout = reverbLayout;
    this.reverbText = reverbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ded260EffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand so that root stays the
    // inflated layout root rather than the parent that an attached inflate would return, and
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ded260_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ded260EffectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, which skips the constructor and reaches the throw.
    missingId: {
      id = R.id.compressor_icon;
      AppCompatImageView compressorIcon = ViewBindings.findChildViewById(rootView, id);
      if (compressorIcon == null) {
        break missingId;
      }

      id = R.id.compressor_layout;
      YYFrameLayout compressorLayout = ViewBindings.findChildViewById(rootView, id);
      if (compressorLayout == null) {
        break missingId;
      }

      id = R.id.compressor_text;
      TextView compressorText = ViewBindings.findChildViewById(rootView, id);
      if (compressorText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.reverb_icon;
      AppCompatImageView reverbIcon = ViewBindings.findChildViewById(rootView, id);
      if (reverbIcon == null) {
        break missingId;
      }

      id = R.id.reverb_layout;
      YYFrameLayout reverbLayout = ViewBindings.findChildViewById(rootView, id);
      if (reverbLayout == null) {
        break missingId;
      }

      id = R.id.reverb_text;
      TextView reverbText = ViewBindings.findChildViewById(rootView, id);
      if (reverbText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // children were found.
      return new Ded260EffectBinding((LinearLayout) rootView, compressorIcon, compressorLayout,
          compressorText, container, reverbIcon, reverbLayout, reverbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
