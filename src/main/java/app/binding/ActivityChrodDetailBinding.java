/*
 * Binds the views of the activity_chrod_detail layout to typed final fields, either by inflating
 * the layout or by wrapping a view tree that was already inflated. Both inflate overloads end in
 * bind. bind looks up five required children by id in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find. The root view must be a
 * ConstraintLayout, because bind casts it without a check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChrodDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  public final ConstraintLayout root;

  public final AppCompatImageView close;

  public final TextView intro;

  public final AppCompatImageView tabImage;

  public final TextView title;

  public final TextView v1;

  public ActivityChrodDetailBinding(ConstraintLayout root,
      AppCompatImageView close, TextView intro,
      AppCompatImageView tabImage, TextView title, TextView v1) {
    this.root = root;
    this.close = close;
    this.intro = intro;
    this.tabImage = tabImage;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityChrodDetailBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params. The
    // false flag is needed here, because attaching would call addView on the null parent.
    return inflate(inflater, null, false);
  }

  public static ActivityChrodDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so the returned view is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_chrod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChrodDetailBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On success the method returns from inside this labeled block, so the code after the block
    // runs only after a break caused by a null lookup.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.tab_image;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityChrodDetailBinding((ConstraintLayout) rootView, close, intro, tabImage,
          title, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
