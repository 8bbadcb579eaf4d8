/*
 * Binds the activity_g1_chord_mapping layout into one object holding two YYButtons, a reset image,
 * a ViewPager2 and two nested bindings. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and passes the root to bind. bind walks six ids in a fixed order.
 * For the two included layouts it finds the include root by id and then binds it with the nested
 * class, so the nested bindings exist before the later plain lookups run. The first failed lookup
 * ends the walk and is reported by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * Holds activity_g1_chord_mapping; the lordazo and title are included layouts bound through
 * their own binding classes.
 */
public final class ChordMappingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton basicText;

  @NonNull
  public final YYButton customText;

  @NonNull
  public final LordazoBinding lordazo;

  @NonNull
  public final AppCompatImageView resetView;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ChordMappingBinding(@NonNull LinearLayout rootView, @NonNull YYButton basicText,
      @NonNull YYButton customText, @NonNull LordazoBinding lordazo,
      @NonNull AppCompatImageView resetView, @NonNull TitleBinding titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.basicText = basicText;
    this.customText = customText;
    this.lordazo = lordazo;
    this.resetView = resetView;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g1_chord_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordMappingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_text;
      YYButton basicText = ViewBindings.findChildViewById(rootView, id);
      if (basicText == null) {
        break missingId;
      }

      id = R.id.custom_text;
      YYButton customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The id g1_lordazo is bound through LordazoBinding, so its own children must exist
      // too.
      id = R.id.g1_lordazo;
      View g1Lordazo = ViewBindings.findChildViewById(rootView, id);
      if (g1Lordazo == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, so its checks take place before
      // reset, title and view_pager are looked up.
      LordazoBinding binding_g1Lordazo = LordazoBinding.bind(g1Lordazo);

      id = R.id.reset;
      AppCompatImageView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ChordMappingBinding((LinearLayout) rootView, basicText, customText,
          binding_g1Lordazo, resetView, binding_title, viewPager);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if reset
    // is absent, the message ends with the full resource name of reset in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
