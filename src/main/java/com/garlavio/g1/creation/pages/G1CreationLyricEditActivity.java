/*
 * Runs the lyric-editing step of song creation: it reads a song from the launching intent, lets
 * the user type lyrics and keeps saving them as a draft through G1LyricEditViewModel. Drafts are
 * saved once on create with a single space, by a self-repeating message 111 every ten seconds that
 * restarts whenever the view model's result LiveData emits, and on pause. The autoSaveEnabled flag
 * is cleared when Next is tapped and set again on resume, which lets the pause save be skipped
 * while the chord editor opens. Next opens one of two chord-edit screens chosen by device type,
 * and an OK result from that screen closes this one as well.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.LyricEditBinding;
import app.config.SmartDeviceState;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.songs.pages.FKCreationSongChordEditActivity;
import com.garlavio.g1.creation.viewmodels.G1LyricEditViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public final class G1CreationLyricEditActivity extends Hilt_G1CreationLyricEditActivity {
  public static final int $stable = 8;

  public static final Companion Companion = new Companion();

  /**
   * Assigned in onCreate before any listener, callback or lifecycle method that reads it can run.
   */
  public LyricEditBinding binding;

  /**
   * When false, onPause skips its save. onNextClicked clears it, and the constructor and onResume
   * set it again.
   */
  public boolean autoSaveEnabled;

  /**
   * Resolved on the first getViewModel call from this activity's store, default factory and
   * default extras; no extras producer is passed, so the default extras are always used.
   */
  public final Lazy viewModel$delegate;

  /**
   * Registered in the constructor because result launchers must be registered before the activity
   * starts. Both chord-edit launches return through it.
   */
  public final ActivityResultLauncher resultLauncher;

  /**
   * Milliseconds timestamp of the latest emission from the view model's result LiveData.
   */
  public long lastEditTime;

  public G1CreationLyricEditActivity() {
    G1CreationLyricEditActivity$ViewModelFactoryGetter viewModelFactory = new G1CreationLyricEditActivity$ViewModelFactoryGetter(this);
    this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(G1LyricEditViewModel.class), new G1CreationLyricEditActivity$ViewModelStoreGetter(this), viewModelFactory, new G1CreationLyricEditActivity$CreationExtrasGetter(null, this));
    resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finishIfResultOk(this, result));
    autoSaveEnabled = true;
  }

  /**
   * Result code -1 is Activity.RESULT_OK. Any other code, for example 0 when the chord editor is
   * backed out of, leaves this screen open so editing can continue.
   */
  public static final void finishIfResultOk(G1CreationLyricEditActivity activity, ActivityResult activityResult) {
    if (activityResult.getResultCode() == -1) {
      activity.finish();
    }
  }

  public final G1LyricEditViewModel getViewModel() {
    return (G1LyricEditViewModel) viewModel$delegate.getValue();
  }

  /**
   * Clears autoSaveEnabled first, so the onPause that follows the launch does not save again. It
   * then passes the current lyric text to a chord editor chosen by device type: "FREE_GUITAR" gets
   * the G1 editor, and any other value, including null, gets the FK editor.
   */
  public static final void onNextClicked(G1CreationLyricEditActivity activity, G1Song song, View view) {
    activity.autoSaveEnabled = false;
    String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
    boolean bl = Intrinsics.areEqual(deviceType, "FREE_GUITAR");
    if (bl) {
      G1CreationSongChordEditActivity.Companion.Builder builder = G1CreationSongChordEditActivity.Companion.builder(activity).setSong(song);
      LyricEditBinding lyricEditBinding = activity.binding;
      builder.setLyricText(String.valueOf(lyricEditBinding.lyricText.getText())).launch(activity.resultLauncher);
    } else {
      FKCreationSongChordEditActivity.Companion.Builder builder = FKCreationSongChordEditActivity.Companion.newBuilder(activity).setSong(song);
      LyricEditBinding lyricEditBinding = activity.binding;
      String string = String.valueOf(lyricEditBinding.lyricText.getText());
      builder.setLyricsText(string).launch(activity.resultLauncher);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Goes through onBackPressed so the SongCreationEnd event is logged exactly as it is for the
   * system back key.
   */
  public static final void onBackClicked(G1CreationLyricEditActivity activity, View view) {
    activity.onBackPressed();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Bottom padding is the keyboard height while the keyboard is open. Otherwise it is the
   * navigation-bar height, or the system-bar bottom when that height is 0. For example, ime 800
   * and nav 48 give 800, while ime 0, nav 0 and system bars 24 give 24. Returning CONSUMED keeps
   * children from applying the same insets again.
   */
  public static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    Insets imeInset = insets.getInsets(WindowInsetsCompat.Type.ime());
    int navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    int bottom = (navigationBottom > 0) ? navigationBottom : systemBarsInsets.bottom;
    int top = systemBarsInsets.top;
    int imeBottom = imeInset.bottom;
    v.setPadding(0, top, 0, (imeBottom != 0) ? imeBottom : bottom);
    WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.CONSUMED;
    return windowInsetsCompat;
  }

  /**
   * Next is enabled only when the lyric field holds text, and it is dimmed to half opacity when
   * the field is empty.
   */
  private final void updateNextButtonState() {
    LyricEditBinding binding = this.binding;
    boolean empty = TextUtils.isEmpty(String.valueOf(binding.lyricText.getText()));
    boolean enabled = empty ^ true;
    float alpha = 0.5f;
    if (!empty) {
      alpha = 1.0f;
    }
    binding.title.menu.setAlpha(alpha);
    binding.title.menu.setEnabled(enabled);
  }

  /**
   * Only the sheet title is shown from the song. Next is refreshed here because the lyric field
   * may already hold text.
   */
  public final void bindSong(G1Song song) {
    LyricEditBinding binding = this.binding;
    binding.songTitle.setText(song.getSheetTitle());
    updateNextButtonState();
  }

  @Override
  public void handleMsg(Message msg) {
    super.handleMsg(msg);
    // Message 111 periodically auto-saves the lyrics while the page is visible.
    if (msg.what == 111 && !isPause()) {
      G1LyricEditViewModel vm = getViewModel();
      LyricEditBinding binding = this.binding;
      vm.saveDraft(String.valueOf(binding.lyricText.getText()));
      Handler handler = getWeakHandler();
      if (handler != null) {
        // Schedules the next save 10000 ms later. A message that arrives while paused sends no
        // follow-up, so the loop stops until onSongResult schedules it again.
        handler.sendEmptyMessageDelayed(111, 10000L);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Logs SongCreationEnd with entrance step2_lyrics before the default back handling runs.
    Bundle bundle = new Bundle();
    bundle.putString("entrance_name", "step2_lyrics");
    AnalyticsTracker.trackEvent$default(AnalyticsTracker.instance, "SongCreationEnd", bundle, false, 4, null);
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LyricEditBinding inflate = LyricEditBinding.inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(inflate.getRoot());
    Intent intent = getIntent();
    // When the intent has no song extra, a freshly constructed G1Song is used instead, so the view
    // model and the click handler never receive null.
    G1Song song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(intent, "song", G1Song.class);
    if (song == null) {
      song = new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 0x7FFFF, null);
    }
    // The view model gets the song before the first draft save below.
    getViewModel().setSong(song);
    LyricEditBinding binding = this.binding;
    TextView textView = binding.title.titleText;
    // The title reads "2. " followed by the localized edit-lyrics string.
    String format = String.format("2. %s", Arrays.copyOf(new Object[] { getString(R.string.edit_lyrics) }, 1));
    textView.setText(format);
    bindSong(song);
    LyricEditBinding binding2 = this.binding;
    TextView textView2 = binding2.title.menu;
    ViewUtils.show(textView2);
    String string2 = getString(R.string.next);
    textView2.setText(string2);
    textView2.setTextSize(16.0f);
    textView2.setTypeface(Typeface.DEFAULT_BOLD);
    // Effectively-final copy, so the Next lambda captures the song resolved above.
    G1Song clickedSong = song;
    textView2.setOnClickListener(view -> onNextClicked(this, clickedSong, view));
    LyricEditBinding binding3 = this.binding;
    binding3.title.back.setOnClickListener(view -> onBackClicked(this, view));
    LyricEditBinding binding4 = this.binding;
    // afterTextChanged logs the new text and its length and refreshes the Next button after every
    // edit. The other two callbacks only store their arguments in fields.
    binding4.lyricText.addTextChangedListener(new TextWatcher() {
      public CharSequence lastText = "";
      public int start;
      public int count;

      @Override
      public void afterTextChanged(Editable s) {
        Logger.INSTANCE.log("onTextChanged:" + (s != null ? s.toString() : null) + "---length:"
            + String.valueOf(s != null ? Integer.valueOf(s.length()) : null));
        updateNextButtonState();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.lastText = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
      }
    });
    LiveData liveData = getViewModel().getResultLiveData2();
    // Each emission restarts the ten-second save timer. Removing pending 111 messages before
    // sending leaves exactly one queued, so the handleMsg loop and this callback never stack
    // timers.
    final class SongResultCallback extends Lambda implements Function1 {
      public SongResultCallback() {
        super(1);
      }

      public final void onSongResult(G1SongResult result) {
        G1CreationLyricEditActivity.this.lastEditTime = System.currentTimeMillis();
        Handler handler = G1CreationLyricEditActivity.this.getWeakHandler();
        if (handler != null) {
          handler.removeMessages(111);
        }
        Handler handler2 = G1CreationLyricEditActivity.this.getWeakHandler();
        if (handler2 != null) {
          handler2.sendEmptyMessageDelayed(111, 10000L);
        }
      }

      @Override
      public Object invoke(Object o) {
        onSongResult((G1SongResult) o);
        return Unit.INSTANCE;
      }
    }
    SongResultCallback callback = new SongResultCallback();
    // Observed with this activity as owner, so callbacks are delivered only while it is started
    // and are removed once it is destroyed.
    liveData.observe(this, new G1CreationLyricEditActivity$FunctionObserver(callback));
    ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> applyWindowInsets(v, insets));
    // Saves a single-space draft straight away, before the user has typed anything.
    getViewModel().saveDraft(" ");
    LyricEditBinding binding5 = this.binding;
    // Focuses the lyric field so typing can begin at once.
    binding5.lyricText.requestFocus();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (autoSaveEnabled) {
      Handler handler = getWeakHandler();
      if (handler != null) {
        handler.removeMessages(111);
      }
      G1LyricEditViewModel vm = getViewModel();
      LyricEditBinding binding = this.binding;
      vm.saveDraft(String.valueOf(binding.lyricText.getText()));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sets autoSaveEnabled on every resume, so the pause-time save runs again after returning.
    autoSaveEnabled = true;
  }

  public static final class Companion {
    public Companion() {

    }

    public final G1CreationLyricEditActivity.Companion.Builder newBuilder(Context context) {
      G1CreationLyricEditActivity.Companion.Builder builder = new G1CreationLyricEditActivity.Companion.Builder(context);
      return builder;
    }

    public static final class Builder {
      public final Context context;

      public G1Song song;

      public String entranceName;

      public Builder(Context context) {
        super();
        this.context = context;
      }

      public final Builder setSong(G1Song song) {
        this.song = song;
        return this;
      }

      /**
       * Puts the song under the "song" key that onCreate reads back. onCreate substitutes a new
       * G1Song if the extra is missing.
       */
      public final Intent buildIntent() {
        Intent intent = new Intent(this.context, G1CreationLyricEditActivity.class);
        String str = "entrance_name";
        intent.putExtra(str, this.entranceName);
        intent.putExtra("song", this.song);
        return intent;
      }

      /**
       * Starts the screen without a result callback, so the caller learns nothing about how it
       * closes.
       */
      public final void start() {
        Context context = this.context;
        Intent intent = buildIntent();
        context.startActivity(intent);
        return;
      }
    }
  }
}
