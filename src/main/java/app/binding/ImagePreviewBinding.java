/*
 * Binds the activity_image_preview layout, whose RelativeLayout root holds back and saveToAlbum
 * image views, a LinearLayout named dotLayout and a ViewPager2. inflate creates the tree and can
 * add it to a parent. bind then resolves the four ids in a fixed order and builds the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

/**
 * ViewBinding for R.layout.activity_image_preview
 */
public final class ImagePreviewBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AppCompatImageView back;

  public final LinearLayout dotLayout;

  public final AppCompatImageView saveToAlbum;

  public final ViewPager2 viewPager;

  public ImagePreviewBinding(RelativeLayout root, AppCompatImageView back, LinearLayout dotLayout,
      AppCompatImageView saveToAlbum, ViewPager2 viewPager) {
    this.root = root;
    this.back = back;
    this.dotLayout = dotLayout;
    this.saveToAlbum = saveToAlbum;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which is what bind
    // needs. Attaching is done by the addView below, only when asked.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // This needs a non-null parent. inflate(inflater) passes false, so its null parent is never
    // touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagePreviewBinding bind(View view) {
    int id;
    id = R.id.back;
    AppCompatImageView back = ViewBindings.findChildViewById(view, id);
    if (back != null) {
      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(view, id);
      if (dotLayout != null) {
        id = R.id.save_to_album;
        AppCompatImageView saveToAlbum = ViewBindings.findChildViewById(view, id);
        if (saveToAlbum != null) {
          id = R.id.view_pager;
          ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
          if (viewPager != null) {
            return new ImagePreviewBinding((RelativeLayout) view, back, dotLayout, saveToAlbum,
                viewPager);
          }
        }
      }
    }
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
