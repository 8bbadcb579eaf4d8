/*
 * Binds the study schedule screen: a ConstraintLayout root with three rows bound as
 * SettingItemBinding2, a title bar bound as TitleBinding, a YYButton save, a SwitchCompat and two
 * LinearLayouts. inflate builds the tree, optionally attaches it, and calls bind. bind resolves
 * the ids in a fixed order and binds each included row right after its null check. The first
 * missing id is named in a NullPointerException built from the shared id variable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * learnDayCountLayout, learnMin and reminderTimeLayout all use SettingItemBinding2, and each
   * gets its own instance from a separate bind call on a different view.
   */
  @NonNull
  public final SettingItemBinding2 learnDayCountLayout;

  @NonNull
  public final SettingItemBinding2 learnMin;

  @NonNull
  public final SettingItemBinding2 reminderTimeLayout;

  @NonNull
  public final YYButton save;

  @NonNull
  public final SwitchCompat settingSwitch;

  /**
   * Found under the id title_bar and held as a nested TitleBinding.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final LinearLayout weekDayLayout;

  /**
   * Three SettingItemBinding2 parameters sit side by side, so swapping any two still compiles;
   * only the argument order in bind keeps each row with its field.
   */
  public StudyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemBinding2 learnDayCountLayout,
      @NonNull SettingItemBinding2 learnMin,
      @NonNull SettingItemBinding2 reminderTimeLayout, @NonNull YYButton save,
      @NonNull SwitchCompat settingSwitch, @NonNull TitleBinding titleBar, @NonNull LinearLayout v0,
      @NonNull LinearLayout weekDayLayout) {
    this.rootView = rootView;
    this.learnDayCountLayout = learnDayCountLayout;
    this.learnMin = learnMin;
    this.reminderTimeLayout = reminderTimeLayout;
    this.save = save;
    this.settingSwitch = settingSwitch;
    this.titleBar = titleBar;
    this.v0 = v0;
    this.weekDayLayout = weekDayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.learn_day_count_layout;
      // Each included row is fetched as a plain View because SettingItemBinding2.bind resolves its
      // inner views.
      View learnDayCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnDayCountLayout == null) {
        break missingId;
      }
      // Bound before learn_min is checked, so this row's nested bind runs even when a later id is
      // missing.
      SettingItemBinding2 binding_learnDayCountLayout = SettingItemBinding2.bind(learnDayCountLayout);

      id = R.id.learn_min;
      View learnMin = ViewBindings.findChildViewById(rootView, id);
      if (learnMin == null) {
        break missingId;
      }
      SettingItemBinding2 binding_learnMin = SettingItemBinding2.bind(learnMin);

      id = R.id.reminder_time_layout;
      View reminderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeLayout == null) {
        break missingId;
      }
      SettingItemBinding2 binding_reminderTimeLayout = SettingItemBinding2.bind(reminderTimeLayout);

      id = R.id.save;
      YYButton save = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      // A checked cast, so a switch view of any other class under this id throws
      // ClassCastException.
      SwitchCompat settingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound here, after the save button and the switch are already found.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.v0;
      LinearLayout v0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.week_day_layout;
      LinearLayout weekDayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weekDayLayout == null) {
        break missingId;
      }

      // The arguments must follow the constructor order exactly, because the same-typed
      // SettingItemBinding2 values would compile in any order.
      return new StudyScheduleBinding((ConstraintLayout) rootView, binding_learnDayCountLayout,
          binding_learnMin, binding_reminderTimeLayout, save, settingSwitch, binding_titleBar, v0, weekDayLayout);
    }
    // id holds whichever of the eight lookups failed first, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
