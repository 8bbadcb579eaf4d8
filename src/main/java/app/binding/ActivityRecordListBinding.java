/*
 * Gives typed access to the activity_record_list layout, a ConstraintLayout screen with a
 * RecyclerView list, playback controls, a seek bar with time texts, and three included sections.
 * The inflate overloads build the tree and pass it to bind. bind wraps the empty_layout, error and
 * title includes in ActionItemBinding, NetworkErrorBinding and TitleBinding, and holds the
 * remaining children directly. A missing id stops bind with an exception, so a returned instance
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * emptyLayout and error hold nested binding objects rather than views, so their child views are
   * reached through those bindings.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView nextView;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final ConstraintLayout playViewLayout;

  @NonNull
  public final AppCompatImageView preView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView totalTime;

  /**
   * Parameter order is positional; several parameters share the AppCompatImageView or TextView
   * types, so swapped arguments would compile but bind the wrong views.
   */
  public ActivityRecordListBinding(@NonNull ConstraintLayout root,
      @NonNull ActionItemBinding emptyLayout, @NonNull NetworkErrorBinding error,
      @NonNull RecyclerView list, @NonNull AppCompatImageView nextView,
      @NonNull TextView playTime, @NonNull AppCompatImageView playView,
      @NonNull ConstraintLayout playViewLayout, @NonNull AppCompatImageView preView,
      @NonNull SeekBar seekBar, @NonNull TitleBinding title, @NonNull TextView totalTime) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.error = error;
    this.list = list;
    this.nextView = nextView;
    this.playTime = playTime;
    this.playView = playView;
    this.playViewLayout = playViewLayout;
    this.preView = preView;
    this.seekBar = seekBar;
    this.title = title;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the later addView attaches the root and fails when
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // After a break, id still holds the resource id of the first lookup that found nothing.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is created immediately, so any exception from ActionItemBinding.bind
      // leaves the later ids unchecked.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      NetworkErrorBinding binding_error = NetworkErrorBinding.bind(error);

      id = R.id.list;
      // The generic lookup casts to RecyclerView at this assignment; a view of another class with
      // this id throws ClassCastException instead of the missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_view;
      AppCompatImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.play_view;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.play_view_layout;
      ConstraintLayout playViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (playViewLayout == null) {
        break missingId;
      }

      id = R.id.pre_view;
      AppCompatImageView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The ids seek_bar and title are also used by SeekBarItemBinding and
      // ActivityG1ChordEditGuideBinding, but each lookup searches only under its own rootView.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind needs its fourteen inner views, so a title include that lacks one fails
      // with that inner id.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; nested bindings
      // are passed in place of their raw views.
      return new ActivityRecordListBinding((ConstraintLayout) rootView, binding_emptyLayout,
          binding_error, list, nextView, playTime, playView, playViewLayout, preView, seekBar,
          binding_title, totalTime);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
