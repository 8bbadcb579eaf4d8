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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * Holds the basic information page of a song creation.
 */
public final class CreationBasicInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PickTypeItemBinding aStyleLayout;

  @NonNull
  public final PickTypeItemBinding bStyleLayout;

  @NonNull
  public final LinearLayout beatCountLayout;

  @NonNull
  public final LinearLayout beatsLayout;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final LinearLayout genreStyleLayout;

  @NonNull
  public final TextView genreStyleText;

  @NonNull
  public final SwitchCompat originalSwitch;

  @NonNull
  public final PickTypeItemBinding pickA;

  @NonNull
  public final PickTypeItemBinding pickB;

  @NonNull
  public final YYLinearLayout pickContainer;

  @NonNull
  public final InputItemBinding songTitle;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final LinearLayout timeSignatureTabs;

  @NonNull
  public final StepTitleBinding title;

  public CreationBasicInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull PickTypeItemBinding aStyleLayout, @NonNull PickTypeItemBinding bStyleLayout,
      @NonNull LinearLayout beatCountLayout, @NonNull LinearLayout beatsLayout,
      @NonNull YYButton connect, @NonNull AppCompatImageView cover,
      @NonNull FrameLayout coverLayout, @NonNull LinearLayout genreStyleLayout,
      @NonNull TextView genreStyleText, @NonNull SwitchCompat originalSwitch,
      @NonNull PickTypeItemBinding pickA, @NonNull PickTypeItemBinding pickB,
      @NonNull YYLinearLayout pickContainer, @NonNull InputItemBinding songTitle,
      @NonNull TextView styleTitle, @NonNull LinearLayout timeSignatureTabs,
      @NonNull StepTitleBinding title) {
    this.rootView = rootView;
    this.aStyleLayout = aStyleLayout;
    this.bStyleLayout = bStyleLayout;
    this.beatCountLayout = beatCountLayout;
    this.beatsLayout = beatsLayout;
    this.connect = connect;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.genreStyleLayout = genreStyleLayout;
    this.genreStyleText = genreStyleText;
    this.originalSwitch = originalSwitch;
    this.pickA = pickA;
    this.pickB = pickB;
    this.pickContainer = pickContainer;
    this.songTitle = songTitle;
    this.styleTitle = styleTitle;
    this.timeSignatureTabs = timeSignatureTabs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationBasicInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationBasicInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creation_basic_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationBasicInfoEditBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.a_style_layout;
      View aStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_aStyleLayout = PickTypeItemBinding.bind(aStyleLayout);

      id = R.id.b_style_layout;
      View bStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bStyleLayout = PickTypeItemBinding.bind(bStyleLayout);

      id = R.id.beat_count_layout;
      LinearLayout beatCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (beatCountLayout == null) {
        break missingId;
      }

      id = R.id.beats_layout;
      LinearLayout beatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (beatsLayout == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.genre_style_layout;
      LinearLayout genreStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreStyleLayout == null) {
        break missingId;
      }

      id = R.id.genre_style_text;
      TextView genreStyleText = ViewBindings.findChildViewById(rootView, id);
      if (genreStyleText == null) {
        break missingId;
      }

      id = R.id.original_switch;
      SwitchCompat originalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (originalSwitch == null) {
        break missingId;
      }

      id = R.id.pick_a;
      View pickA = ViewBindings.findChildViewById(rootView, id);
      if (pickA == null) {
        break missingId;
      }
      PickTypeItemBinding binding_pickA = PickTypeItemBinding.bind(pickA);

      id = R.id.pick_b;
      View pickB = ViewBindings.findChildViewById(rootView, id);
      if (pickB == null) {
        break missingId;
      }
      PickTypeItemBinding binding_pickB = PickTypeItemBinding.bind(pickB);

      id = R.id.pick_container;
      YYLinearLayout pickContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickContainer == null) {
        break missingId;
      }

      id = R.id.song_title;
      View songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }
      InputItemBinding binding_songTitle = InputItemBinding.bind(songTitle);

      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.time_signature_tabs;
      LinearLayout timeSignatureTabs = ViewBindings.findChildViewById(rootView, id);
      if (timeSignatureTabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      StepTitleBinding binding_title = StepTitleBinding.bind(title);

      return new CreationBasicInfoEditBinding((LinearLayout) rootView, binding_aStyleLayout,
          binding_bStyleLayout, beatCountLayout, beatsLayout, connect, cover, coverLayout, genreStyleLayout, genreStyleText, originalSwitch, binding_pickA, binding_pickB, pickContainer, binding_songTitle, styleTitle, timeSignatureTabs, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
