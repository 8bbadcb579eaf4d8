/*
 * Gives typed access to the views of the activity_ded260_pads_voice_settings layout. Two of its
 * children are included layouts: the view with id drum_pad_layout is kept as a CyneLixItemBinding,
 * and the view with id title as a TitleBarBinding2. The other fields are plain views, including
 * two RecyclerViews. Either inflate overload passes the new root to bind, which checks all ten
 * children in alphabetical order of id. On the first one that is missing, it throws a
 * NullPointerException naming that id; otherwise it returns a binding around a ConstraintLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PadsVoiceSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentVoice;

  @NonNull
  public final LinearLayout currentVoiceLayout;

  /**
   * Holds the binding of the included view whose id is drum_pad_layout, not one with a matching id
   * name.
   */
  @NonNull
  public final CyneLixItemBinding cyneLixLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final TextView instrument;

  @NonNull
  public final View rangeIcon;

  /**
   * title is the binding of an included layout rather than a text view; its own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final View v0;

  @NonNull
  public final RecyclerView voiceList;

  public PadsVoiceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentVoice, @NonNull LinearLayout currentVoiceLayout,
      @NonNull CyneLixItemBinding cyneLixLayout, @NonNull RecyclerView filterList,
      @NonNull TextView filterType, @NonNull TextView instrument, @NonNull View rangeIcon,
      @NonNull TitleBarBinding2 title, @NonNull View v0, @NonNull RecyclerView voiceList) {
    this.rootView = rootView;
    this.currentVoice = currentVoice;
    this.currentVoiceLayout = currentVoiceLayout;
    this.cyneLixLayout = cyneLixLayout;
    this.filterList = filterList;
    this.filterType = filterType;
    this.instrument = instrument;
    this.rangeIcon = rangeIcon;
    this.title = title;
    this.v0 = v0;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadsVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadsVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs; a given parent still
    // sets its layout parameters.
    View root = inflater.inflate(R.layout.activity_ded260_pads_voice_settings, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadsVoiceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Because lookups run alphabetically by id, if current_voice and voice_list are both absent,
    // only current_voice is reported.
    missingId: {
      id = R.id.current_voice;
      TextView currentVoice = ViewBindings.findChildViewById(rootView, id);
      if (currentVoice == null) {
        break missingId;
      }

      id = R.id.current_voice_layout;
      LinearLayout currentVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentVoiceLayout == null) {
        break missingId;
      }

      // The id searched here is drum_pad_layout, although the field and local variable are called
      // cyneLixLayout.
      id = R.id.drum_pad_layout;
      View cyneLixLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so CyneLixItemBinding.bind always receives a found
      // view.
      CyneLixItemBinding binding_cyneLixLayout = CyneLixItemBinding.bind(cyneLixLayout);

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.instrument;
      TextView instrument = ViewBindings.findChildViewById(rootView, id);
      if (instrument == null) {
        break missingId;
      }

      id = R.id.range_icon;
      View rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same pattern for the title bar: the included root is found first, then wrapped.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.voice_list;
      RecyclerView voiceList = ViewBindings.findChildViewById(rootView, id);
      if (voiceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new PadsVoiceSettingsBinding((ConstraintLayout) rootView, currentVoice,
          currentVoiceLayout, binding_cyneLixLayout, filterList, filterType, instrument, rangeIcon,
          binding_title, v0, voiceList);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
