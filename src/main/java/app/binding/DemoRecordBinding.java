/*
 * Holds direct references to the views of the activity_demo_record layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout, can add it to a
 * parent, and hands the root to bind. bind looks up each required child by id in a fixed order,
 * wraps the two included sub-layouts in their own binding objects, and passes everything to the
 * constructor. The first id that cannot be found stops the lookup and becomes the text of a
 * NullPointerException. Every field is final, so a binding stays tied to the one view tree it was
 * made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * ViewBinding for R.layout.activity_demo_record
 */
public final class DemoRecordBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot also returns. bind casts the view it is given to
   * ConstraintLayout to fill this field, so a root of any other type fails with
   * ClassCastException.
   */
  public final ConstraintLayout root;

  public final TextView clearTrack;

  public final TextView currentTime;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView infoMenu;

  public final AppCompatImageView newDemo;

  public final AppCompatImageView playIcon;

  public final View playTimeLine;

  public final AppCompatImageView recordIcon;

  public final YYButton reset;

  public final LottieAnimationView sampleRecordingView;

  public final AppCompatImageView saveMenu;

  public final HorizontalScrollView scrollView;

  public final AppCompatImageView settingMenu;

  public final NestedScrollView settingScrollView;

  public final CircleDotView timeDot;

  public final LinearLayout timeLine;

  public final LinearLayout trackIconLayout;

  public final LinearLayout trackInfoLayout;

  /**
   * Holds a CylaRixBinding object, not a view. bind creates it from the include view as soon as
   * that view is found, before the lookups that follow.
   */
  public final CylaRixBinding trackSampleLayout;

  /**
   * Holds a NoteSettingsBinding object rather than the raw include view. It is filled the same way
   * as trackSampleLayout.
   */
  public final NoteSettingsBinding trackStandardLayout;

  public final ConstraintLayout tracksContainer;

  public final LinearLayout v0;

  public final ConstraintLayout v1;

  public final ConstraintLayout v2;

  public final Barrier vb0;

  /**
   * Only stores the references and checks nothing, so a binding made by calling this directly can
   * hold nulls that bind would have rejected. The argument order follows the field order, with the
   * two nested bindings in the trackSampleLayout and trackStandardLayout slots.
   */
  public DemoRecordBinding(ConstraintLayout root, TextView clearTrack, TextView currentTime,
      AppCompatImageView editIcon, AppCompatImageView infoMenu, AppCompatImageView newDemo,
      AppCompatImageView playIcon, View playTimeLine, AppCompatImageView recordIcon,
      YYButton reset, LottieAnimationView sampleRecordingView, AppCompatImageView saveMenu,
      HorizontalScrollView scrollView, AppCompatImageView settingMenu,
      NestedScrollView settingScrollView, CircleDotView timeDot, LinearLayout timeLine,
      LinearLayout trackIconLayout, LinearLayout trackInfoLayout, CylaRixBinding trackSampleLayout,
      NoteSettingsBinding trackStandardLayout, ConstraintLayout tracksContainer, LinearLayout v0,
      ConstraintLayout v1, ConstraintLayout v2, Barrier vb0) {
    this.root = root;
    this.clearTrack = clearTrack;
    this.currentTime = currentTime;
    this.editIcon = editIcon;
    this.infoMenu = infoMenu;
    this.newDemo = newDemo;
    this.playIcon = playIcon;
    this.playTimeLine = playTimeLine;
    this.recordIcon = recordIcon;
    this.reset = reset;
    this.sampleRecordingView = sampleRecordingView;
    this.saveMenu = saveMenu;
    this.scrollView = scrollView;
    this.settingMenu = settingMenu;
    this.settingScrollView = settingScrollView;
    this.timeDot = timeDot;
    this.timeLine = timeLine;
    this.trackIconLayout = trackIconLayout;
    this.trackInfoLayout = trackInfoLayout;
    this.trackSampleLayout = trackSampleLayout;
    this.trackStandardLayout = trackStandardLayout;
    this.tracksContainer = tracksContainer;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.vb0 = vb0;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  public static DemoRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than the parent,
    // and bind needs that root. Attaching is left to the addView below, and it happens only on
    // request.
    View root = inflater.inflate(R.layout.activity_demo_record, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing view therefore throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Walks the required ids one at a time, each nested inside the previous non-null check. Reaching
   * the constructor means all twenty-five id lookups succeeded.
   */
  public static DemoRecordBinding bind(View view) {
    // id holds the id most recently looked up, and the error path after the nest reports it. It is
    // reassigned before every lookup so that the message names the view that was actually missing.
    int id;
    id = R.id.clear_track;
    // findChildViewById searches the descendants of view and returns null when none has the id.
    // The result type is taken from the variable, so a view of the wrong class fails here with
    // ClassCastException instead of producing null.
    TextView clearTrack = ViewBindings.findChildViewById(view, id);
    if (clearTrack != null) {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(view, id);
      if (currentTime != null) {
        id = R.id.edit_icon;
        AppCompatImageView editIcon = ViewBindings.findChildViewById(view, id);
        if (editIcon != null) {
          id = R.id.info_menu;
          AppCompatImageView infoMenu = ViewBindings.findChildViewById(view, id);
          if (infoMenu != null) {
            id = R.id.new_demo;
            AppCompatImageView newDemo = ViewBindings.findChildViewById(view, id);
            if (newDemo != null) {
              id = R.id.play_icon;
              AppCompatImageView playIcon = ViewBindings.findChildViewById(view, id);
              if (playIcon != null) {
                id = R.id.play_time_line;
                // Declared as plain View, so any view type with this id is accepted.
                View playTimeLine = ViewBindings.findChildViewById(view, id);
                if (playTimeLine != null) {
                  id = R.id.record_icon;
                  AppCompatImageView recordIcon = ViewBindings.findChildViewById(view, id);
                  if (recordIcon != null) {
                    id = R.id.reset;
                    YYButton reset = ViewBindings.findChildViewById(view, id);
                    if (reset != null) {
                      id = R.id.sample_recording_view;
                      LottieAnimationView sampleRecordingView = ViewBindings.findChildViewById(view, id);
                      if (sampleRecordingView != null) {
                        id = R.id.save_menu;
                        AppCompatImageView saveMenu = ViewBindings.findChildViewById(view, id);
                        if (saveMenu != null) {
                          id = R.id.scroll_view;
                          HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, id);
                          if (scrollView != null) {
                            id = R.id.setting_menu;
                            AppCompatImageView settingMenu = ViewBindings.findChildViewById(view, id);
                            if (settingMenu != null) {
                              id = R.id.setting_scroll_view;
                              NestedScrollView settingScrollView = ViewBindings.findChildViewById(view, id);
                              if (settingScrollView != null) {
                                id = R.id.time_dot;
                                CircleDotView timeDot = ViewBindings.findChildViewById(view, id);
                                if (timeDot != null) {
                                  id = R.id.time_line;
                                  LinearLayout timeLine = ViewBindings.findChildViewById(view, id);
                                  if (timeLine != null) {
                                    id = R.id.track_icon_layout;
                                    LinearLayout trackIconLayout = ViewBindings.findChildViewById(view, id);
                                    if (trackIconLayout != null) {
                                      id = R.id.track_info_layout;
                                      LinearLayout trackInfoLayout = ViewBindings.findChildViewById(view, id);
                                      if (trackInfoLayout != null) {
                                        // The include is found by its layout id,
                                        // track_sample_layout. The field name trackSampleLayout does not
                                        // match that id.
                                        id = R.id.track_sample_layout;
                                        View trackSampleLayout = ViewBindings.findChildViewById(view, id);
                                        if (trackSampleLayout != null) {
                                          // The nested bind runs right after the include is found,
                                          // before the remaining ids are checked. If it throws,
                                          // that exception leaves this method directly and the
                                          // later ids are never looked up.
                                          CylaRixBinding binding_trackSample = CylaRixBinding.bind(trackSampleLayout);
                                          id = R.id.track_standard_layout;
                                          View trackStandardLayout = ViewBindings.findChildViewById(view, id);
                                          if (trackStandardLayout != null) {
                                            // Same pattern as trackSampleLayout: the include id is
                                            // track_standard_layout, and its children are checked
                                            // by NoteSettingsBinding.
                                            NoteSettingsBinding binding_trackStandard = NoteSettingsBinding.bind(trackStandardLayout);
                                            id = R.id.tracks_container;
                                            ConstraintLayout tracksContainer = ViewBindings.findChildViewById(view, id);
                                            if (tracksContainer != null) {
                                              id = R.id.v0;
                                              LinearLayout v0 = ViewBindings.findChildViewById(view, id);
                                              if (v0 != null) {
                                                id = R.id.v1;
                                                ConstraintLayout v1 = ViewBindings.findChildViewById(view, id);
                                                if (v1 != null) {
                                                  id = R.id.v2;
                                                  ConstraintLayout v2 = ViewBindings.findChildViewById(view, id);
                                                  if (v2 != null) {
                                                    id = R.id.vb0;
                                                    // This is the last lookup. Only when it is non-null
                                                    // does control reach the constructor; otherwise
                                                    // every enclosing if falls through to the throw
                                                    // below.
                                                    Barrier vb0 = ViewBindings.findChildViewById(view, id);
                                                    if (vb0 != null) {
                                                      // Nested bindings are passed here instead of the raw
                                                      // include views, so trackSampleLayout.getRoot() is the
                                                      // included view.
                                                      return new DemoRecordBinding(
                                                          (ConstraintLayout) view,
                                                          clearTrack,
                                                          currentTime,
                                                          editIcon,
                                                          infoMenu,
                                                          newDemo,
                                                          playIcon,
                                                          playTimeLine,
                                                          recordIcon,
                                                          reset,
                                                          sampleRecordingView,
                                                          saveMenu,
                                                          scrollView,
                                                          settingMenu,
                                                          settingScrollView,
                                                          timeDot,
                                                          timeLine,
                                                          trackIconLayout,
                                                          trackInfoLayout,
                                                          binding_trackSample,
                                                          binding_trackStandard,
                                                          tracksContainer,
                                                          v0,
                                                          v1,
                                                          v2,
                                                          vb0);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if clear_track and current_time are found but edit_icon is not, id still equals
    // R.id.edit_icon here. getResourceName then yields a name ending in id/edit_icon, and the
    // message names only that view.
    String resName = view.getResources().getResourceName(id);
    // Only the first missing view is reported. Any views missing after it stay unchecked until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
