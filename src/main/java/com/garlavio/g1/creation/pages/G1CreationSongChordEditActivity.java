/*
 * Runs the chord-editing step of song creation. It gets a song, shows the song's lyric lines in a
 * list, and sends line and character taps to a bottom chord-edit sheet; each edit is recorded as a
 * step that undo and redo replay on the view model's line list. The song comes from the launching
 * intent, from a shared holder, or from an empty default, and a positive id asks the view model to
 * load a saved sheet instead. A handler message autosaves a draft every ten seconds while the page
 * is resumed, and back only closes the page after the save it starts reports a result. A copy mode
 * selects a contiguous range of lines for the sheet to paste elsewhere, and the next button checks
 * each line before opening a preview whose OK result also closes this page.
 */
package com.garlavio.g1.creation.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.data.G1TimbreRes;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.songs.pages.FKCreationSongChordEditActivity;
import com.garlavio.g1.creation.viewmodels.G1ChordEditViewModel;
import com.garlavio.g1.songs.pages.G1SongCreation4PreviewActivity2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;

import app.dialog2.NumberSelectDialog;

import app.solvara.ChordEditSheet;
import app.solvara.StepHelper;

import renvevo.LineAdapter;
import app.callback.CharCallback;

import app.binding.ActivityG1CreationChordEditBinding;
import app.binding.SolvaRaBinding;

import app.config.SmartDeviceState;

import ui2.ConfirmDialog;

import app.lyrics.edit.LyricLineEdit;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import androidx.core.graphics.Insets;

import chord.theory.InstrumentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import loading.LoadingDialogs;

import app.chord2.LyricChordDataUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.g1vm.G1SongHolder;

import injection.flowkey.TypefaceSpans;

/**
 * Activity for chord editing. The view model is resolved lazily, and both result launchers are
 * registered while the object is constructed, which the Activity Result API requires before the
 * activity is started.
 */
public final class G1CreationSongChordEditActivity extends Hilt_G1CreationSongChordEditActivity {
    public static final int $stable = 8;
    /**
     * Assigned in onCreate; getBinding throws an uninitialized-property error if it is read before
     * then.
     */
    public ActivityG1CreationChordEditBinding binding;
    /**
     * Set to the current time each time a save result arrives.
     */
    public long lastInteractionTime;
    /**
     * Replaced by a new adapter on every bindSong call that has a song, and null until the first
     * such call, so most callers null-check it before use.
     */
    public LineAdapter lineAdapter;
    /**
     * Undo and redo history shared with the chord sheet. recordStep pushes onto it, and undoStep
     * and redoStep move its index by one step per call.
     */
    public StepHelper stepHistory = new StepHelper();
    /**
     * Built once, by the first bindSong call. Until then, the many direct uses below throw an
     * uninitialized-property error instead of going on with null.
     */
    public ChordEditSheet editDialogHelper;
    /**
     * Opens the preview page. Its result clears the shared song holder and, on OK, closes this
     * page with OK.
     */
    public final ActivityResultLauncher previewLauncher;
    /**
     * Returns a picked timbre, which applyTimbre turns into a rhythm on the character being
     * edited.
     */
    public final ActivityResultLauncher timbreLauncher;
    public final Lazy viewModel$delegate;
    /**
     * Set by back. The next save result or song result sees it and closes the page instead of
     * doing its normal work.
     */
    public boolean finishRequested;
    /**
     * Kept so that a later reveal of the copy bar can cancel an animation still running from an
     * earlier reveal.
     */
    public TranslateAnimation copyAnimation;
    public static final Companion Companion = new Companion();

    /**
     * Builds the lazy view-model holder and registers both launchers. The lambdas only forward to
     * the static handlers below, passing this activity along with the result.
     */
    public G1CreationSongChordEditActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(G1ChordEditViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> previewLauncher$lambda$21(this, result));
        timbreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onTimbreResult(this, result));
    }

    public static final class Companion {
        /**
         * Entry point for code that opens this page; the context given here becomes the source of
         * the built intent.
         */
        public final Builder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public Companion() {
        }

        /**
         * Collects the extras that onCreate reads. Each setter returns the builder so calls can be
         * chained, and id stays 0 unless set, which onCreate treats as no saved sheet to load.
         */
        public static final class Builder {
            public ArrayList chordLines;
            public final Context context;
            public String entranceName;
            public int id;
            public String lyricText;
            public G1Song song;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Builder setLyricText(String lyricText) {
                Intrinsics.checkNotNullParameter(lyricText, "lyricText");
                this.lyricText = lyricText;
                return this;
            }

            public final Builder setSong(G1Song song) {
                this.song = song;
                return this;
            }

            public final Builder setId(int id) {
                this.id = id;
                return this;
            }

            /**
             * Starts the page through the caller's own launcher, so the caller receives this
             * page's result, which is OK after a successful preview.
             */
            public final void launch(ActivityResultLauncher activityLauncher) {
                Intrinsics.checkNotNullParameter(activityLauncher, "launcher");
                activityLauncher.launch(build());
            }

            public final Intent build() {
                // The target class depends on device state: when SmartDeviceState reports
                // isFlowKey, FKCreationSongChordEditActivity opens instead of this page, with the
                // same set of extras.
                Intent intent = new Intent(this.context, SmartDeviceState.INSTANCE.isFlowKey() ? FKCreationSongChordEditActivity.class : G1CreationSongChordEditActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("lyrics_text", this.lyricText);
                intent.putExtra("chord_lines", this.chordLines);
                intent.putExtra("id", this.id);
                intent.putExtra("song", this.song);
                return intent;
            }
        }
    }

    /**
     * Static accessors that reach private fields and methods of a given activity; the local
     * observer and click classes in onCreate and bindSong call several of them.
     */
    public static final ActivityResultLauncher access$getTimbreLauncher$p(G1CreationSongChordEditActivity activity) {
        return activity.timbreLauncher;
    }

    public static final ChordEditSheet access$getEditDialogHelper$p(G1CreationSongChordEditActivity activity) {
        return activity.editDialogHelper;
    }

    public static final void access$bindSong(G1CreationSongChordEditActivity activity, G1Song song) {
        activity.bindSong(song);
    }

    public static final void access$pasteChordsAt(G1CreationSongChordEditActivity activity, ChordLyricLine line, int index) {
        activity.pasteChordsAt(line, index);
    }

    public static final void access$selectRangeTo(G1CreationSongChordEditActivity activity, ChordLyricLine line) {
        activity.selectRangeTo(line);
    }

    public static final void access$showChordBeatDialog(G1CreationSongChordEditActivity activity, ChordLyricLine line, int charIndex, View view) {
        activity.showChordBeatDialog(line, charIndex, view);
    }

    public static final void access$setLastInteractionTime$p(G1CreationSongChordEditActivity activity, long time) {
        activity.lastInteractionTime = time;
    }

    public static final void access$enterCopyMode(G1CreationSongChordEditActivity activity, int lineIndex) {
        activity.enterCopyMode(lineIndex);
    }

    /**
     * Resolves the lazy holder. The first call creates or fetches the view model from this
     * activity's view-model store using the factory and creation extras given in the constructor.
     */
    public final G1ChordEditViewModel getViewModel() {
        return (G1ChordEditViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Throws instead of returning null when called before onCreate has assigned the binding, so
     * nothing that touches views may run earlier.
     */
    public final ActivityG1CreationChordEditBinding getBinding() {
        ActivityG1CreationChordEditBinding activityG1CreationChordEditBinding = this.binding;
        if (activityG1CreationChordEditBinding != null) {
            return activityG1CreationChordEditBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Message 111 saves the song every 10 seconds while the page is active
        if (msg.what == 111 && !isPause()) {
            // The draft is saved before the next message is posted. While paused, nothing is
            // posted again, and the chain only restarts when onResume or the next save result
            // posts a new message.
            getViewModel().saveDraft();
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.sendEmptyMessageDelayed(111, 10000L);
            }
        }
    }

    /**
     * Back does not finish directly. It shows the loading dialog, sets the finish flag and saves a
     * draft, and the save-result observer (or a song result, if one arrives first) closes the
     * page. Without the flag, the save would only restart the autosave timer.
     */
    @Override
    public void onBackPressed() {
        LoadingDialogs.show(this);
        this.finishRequested = true;
        getViewModel().saveDraft();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be set before anything below calls getBinding, which would throw
        // otherwise.
        ActivityG1CreationChordEditBinding activityG1CreationChordEditBindingInflate = ActivityG1CreationChordEditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityG1CreationChordEditBindingInflate, "inflate(...)");
        setBinding(activityG1CreationChordEditBindingInflate);
        setContentView(getBinding().getRoot());
        G1ChordEditViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The song is taken in this order: the parcelable song extra, then the song in
        // G1SongHolder, then an empty G1Song built with default arguments. So the view model
        // always gets a non-null current song.
        G1Song song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(intent, "song", G1Song.class);
        if (song == null) {
            song = G1SongHolder.INSTANCE.getSong();
            if (song == null) {
                song = new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null);
            }
        }
        viewModel.setCurrentSong(song);
        String stringExtra = getIntent().getStringExtra("lyrics_text");
        // An id of 0, which is also the default when the extra is missing, means there is no saved
        // sheet; the branch after the observers depends on this.
        int intExtra = getIntent().getIntExtra("id", 0);
        TextView textView = getBinding().titleText;
        // The title is the literal prefix 3. followed by the edit-chord string, passed through
        // String.format with one argument.
        String title = String.format("3. %s", Arrays.copyOf(new Object[]{getString(R.string.edit_chord)}, 1));
        Intrinsics.checkNotNullExpressionValue(title, "format(...)");
        textView.setText(title);
        G1CreationSongChordEditActivity activity = this;
        getBinding().back.setOnClickListener(view -> onCreate$lambda$35(activity, view));
        getBinding().helpInfo.setOnClickListener(view -> onCreate$lambda$34(activity, view));
        applyWindowInsets(false, true);
        // The insets listener pads the bottom of the chord sheet by 16dp plus the system-bar
        // inset; see onCreate$lambda$16.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), (view, insets) -> onCreate$lambda$16(activity, view, insets));
        // Both bus events turn drafting off in the view model and drop the pending autosave
        // message; the song each event carries is ignored.
        LiveEventBus.get("g1_creation_add").observe(this, addedSong -> onCreate$lambda$17(activity, (G1Song) addedSong));
        LiveEventBus.get("g1_creation_edit").observe(this, editedSong -> onCreate$lambda$18(activity, (G1Song) editedSong));
        // The toolbar's menu text view becomes a bold 16sp Next button, which checks the lines and
        // then opens the preview.
        TextView nextButton = getBinding().menu;
        ViewUtils.visible(nextButton);
        nextButton.setText(getString(R.string.next));
        nextButton.setTextSize(16.0f);
        nextButton.setTypeface(Typeface.DEFAULT_BOLD);
        nextButton.setOnClickListener(view -> onCreate$lambda$22(activity, view));
        // The loading dialog stays up until bindSong has attached the list, or until a failed song
        // result dismisses it and closes the page.
        LoadingDialogs.show(this);
        LiveData songResult = getViewModel().getSongResult();

        // Handles every song result. A pending back request takes priority and only closes the
        // page; a success binds the returned song; a failure shows the result's UI message,
        // dismisses loading and closes the page.
        final class SongResultObserver extends Lambda implements Function1 {
            public SongResultObserver() {
                super(1);
            }

            public final void handle(G1SongResult g1SongResult) {
                // The flag is cleared before finishing, so a save result that arrives after this
                // song result does not run its own finish branch for the same back press.
                if (G1CreationSongChordEditActivity.this.isFinishRequested()) {
                    G1CreationSongChordEditActivity.this.setFinishRequested(false);
                    LoadingDialogs.dismiss(G1CreationSongChordEditActivity.this);
                    G1CreationSongChordEditActivity.this.finish();
                    return;
                }
                if (g1SongResult.isSucceed()) {
                    G1CreationSongChordEditActivity.access$bindSong(G1CreationSongChordEditActivity.this, g1SongResult.getData());
                    return;
                }
                ToastUtils.showToast$default(G1CreationSongChordEditActivity.this, g1SongResult.msgForUi(), 0, 2, null);
                LoadingDialogs.dismiss(G1CreationSongChordEditActivity.this);
                G1CreationSongChordEditActivity.this.finish();
            }

            @Override
            public Object invoke(Object result) {
                handle((G1SongResult) result);
                return Unit.INSTANCE;
            }
        }

        songResult.observe(this, new FunctionObserver(new SongResultObserver()));
        LiveData saveResult = getViewModel().getSaveResult();

        // Runs on every save result, successful or not. The autosave restarts 10000 ms from now,
        // so saves started by pause, back or the timer all push the next autosave back.
        final class ChordResultObserver extends Lambda implements Function1 {
            public ChordResultObserver() {
                super(1);
            }

            public final void handle(G1SongResult g1SongResult) {
                G1CreationSongChordEditActivity.access$setLastInteractionTime$p(G1CreationSongChordEditActivity.this, System.currentTimeMillis());
                Handler weakHandler = G1CreationSongChordEditActivity.this.getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.removeMessages(111);
                }
                Handler weakHandler2 = G1CreationSongChordEditActivity.this.getWeakHandler();
                if (weakHandler2 != null) {
                    weakHandler2.sendEmptyMessageDelayed(111, 10000L);
                }
                // isFinishing stops a second finish when a save result arrives while the page is
                // already closing. Only on this path is the creation-end event tracked, with the
                // step3_chord entrance name.
                if (G1CreationSongChordEditActivity.this.isFinishRequested() && !G1CreationSongChordEditActivity.this.isFinishing()) {
                    LoadingDialogs.dismiss(G1CreationSongChordEditActivity.this);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "step3_chord");
                    AnalyticsTracker.trackEvent$default(tracker, "SongCreationEnd", bundle, false, 4, null);
                    G1CreationSongChordEditActivity.this.finish();
                }
            }

            @Override
            public Object invoke(Object result) {
                handle((G1SongResult) result);
                return Unit.INSTANCE;
            }
        }

        saveResult.observe(this, new FunctionObserver(new ChordResultObserver()));
        // A positive id loads the saved sheet and starts the autosave cycle right away. Otherwise
        // the view model builds the detail from the current song and the lyrics text extra, which
        // may be null. The song-result observer registered above is what binds the list.
        if (intExtra > 0) {
            getViewModel().loadSheet(intExtra);
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.removeMessages(111);
            }
            Handler weakHandler2 = getWeakHandler();
            if (weakHandler2 != null) {
                weakHandler2.sendEmptyMessageDelayed(111, 10000L);
            }
        } else {
            getViewModel().setDetail(getViewModel().getCurrentSong(), stringExtra, true);
        }
        // Only the layout manager is set here; the adapter is attached later in bindSong, once a
        // song is available.
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        // Copy bar buttons: cancel leaves selection mode, and confirm clones the selected range
        // into the sheet's copy buffer and then leaves selection mode.
        getBinding().copyCancelButton.setOnClickListener(view -> onCreate$lambda$23(activity, view));
        getBinding().copyConfirmButton.setOnClickListener(view -> onCreate$lambda$24(activity, view));
    }

    /**
     * Rebuilds the line list for a song. The chord sheet is created only on the first call, bound
     * to the shared step history and to the adapter that existed then, which is null the first
     * time. Later calls give it the new song and the new adapter. A null song only updates the
     * title and the beat button and leaves the list and the loading dialog alone.
     */
    private final void bindSong(G1Song song) {
        G1Song currentSong = song;
        TextView songTitle = getBinding().songTitle;
        List<ChordLyricLine> firstLines = null;
        songTitle.setText(song != null ? song.getSheetTitle() : null);
        String string = "play".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
        if (!Intrinsics.areEqual(string, "play") && (song == null || song.isPlayType4())) {
            AppCompatImageView changeChordBeat = getBinding().changeChordBeat;
            Intrinsics.checkNotNullExpressionValue(changeChordBeat, "changeChordBeat");
            ViewUtils.visible(changeChordBeat);
            G1CreationSongChordEditActivity activity = this;
            // Tapping the beat button opens the song-wide beat dialog built in bindSong$lambda$14,
            // with the song captured at bind time.
            getBinding().changeChordBeat.setOnClickListener(view -> bindSong$lambda$14(activity, song, view));
        } else {
            AppCompatImageView changeChordBeat2 = getBinding().changeChordBeat;
            Intrinsics.checkNotNullExpressionValue(changeChordBeat2, "changeChordBeat");
            ViewUtils.gone(changeChordBeat2);
        }
        if (this.editDialogHelper == null) {
            SolvaRaBinding chordEditLayout = getBinding().chordEditLayout;
            Intrinsics.checkNotNullExpressionValue(chordEditLayout, "chordEditLayout");
            StepHelper stepHelper = this.stepHistory;
            LineAdapter lineAdapter = this.lineAdapter;
            // The sheet needs a non-null song, so a null song is replaced by an empty G1Song built
            // with default arguments.
            G1Song sheetSong = song == null
                    ? new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null)
                    : currentSong;
            G1CreationSongChordEditListener callback = new G1CreationSongChordEditListener(song, this);
            this.editDialogHelper = new ChordEditSheet(this, chordEditLayout, stepHelper, lineAdapter, sheetSong, callback);
        }
        if (song != null) {
            ChordEditSheet chordEditSheet = this.editDialogHelper;
            if (chordEditSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditSheet = null;
            }
            // On later binds the sheet already exists, so the new song has to be given to it here
            // rather than through the constructor.
            chordEditSheet.setSong(song);
            RecyclerView listRv = getBinding().list;
            int difficultyLevel = song.getDifficultyLevel();
            G1LineContentData freeContentData = song.getFreeContentData();
            List<ChordLyricLine> listArrayList;
            // When free content or its list is missing, an empty list is used, so the adapter is
            // built with no lines instead of failing.
            if (freeContentData == null || (listArrayList = freeContentData.getList()) == null) {
                listArrayList = new ArrayList<>();
            }

            // Line tap. In range-selection mode it extends the copy range to this line. Otherwise
            // it highlights the line, makes it the sheet's current line and opens the sheet. The
            // adapter is read back from the RecyclerView, so it is whichever adapter was attached
            // most recently.
            final class LineClickAction extends Lambda implements Function2 {
                public LineClickAction() {
                    super(2);
                }

                public final void handle(ChordLyricLine it, boolean selecting) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (selecting) {
                        G1CreationSongChordEditActivity.access$selectRangeTo(G1CreationSongChordEditActivity.this, it);
                        return;
                    }
                    RecyclerView.Adapter adapter = G1CreationSongChordEditActivity.this.getBinding().list.getAdapter();
                    LineAdapter clickedAdapter = adapter instanceof LineAdapter ? (LineAdapter) adapter : null;
                    if (clickedAdapter != null) {
                        clickedAdapter.selectLine(it);
                    }
                    ChordEditSheet chordEditSheetEditDialogHelper = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(G1CreationSongChordEditActivity.this);
                    if (chordEditSheetEditDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        chordEditSheetEditDialogHelper = null;
                    }
                    chordEditSheetEditDialogHelper.setCurrentLine(it);
                    ChordEditSheet chordEditSheetEditDialogHelper2 = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(G1CreationSongChordEditActivity.this);
                    ChordEditSheet sheet = null;
                    if (chordEditSheetEditDialogHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    } else {
                        sheet = chordEditSheetEditDialogHelper2;
                    }
                    sheet.showSheet();
                }

                @Override
                public Object invoke(Object line, Object selecting) {
                    handle((ChordLyricLine) line, (Boolean) selecting);
                    return Unit.INSTANCE;
                }
            }

            LineClickAction lineClickAction = new LineClickAction();

            // Character tap. It works both as a Kotlin function and as a CharCallback, and both
            // paths call handle. In selection mode it extends the range. Otherwise it stores the
            // tapped position on the line, highlights that character, and moves the sheet to the
            // line.
            final class CharClickAction extends Lambda implements Function4, CharCallback {
                public CharClickAction() {
                    super(4);
                }

                public final void handle(ChordLyricLine line, ChordLyricChar lyricChar, int charIndex, boolean selecting) {
                    Intrinsics.checkNotNullParameter(line, "line");
                    Intrinsics.checkNotNullParameter(lyricChar, "char");
                    if (selecting) {
                        G1CreationSongChordEditActivity.access$selectRangeTo(G1CreationSongChordEditActivity.this, line);
                        return;
                    }
                    // Setting editCharIndex matters later: applyTimbre reads it to choose which
                    // character receives a picked timbre.
                    line.setEditCharIndex(charIndex);
                    G1LineContentData freeContentData2 = song.getFreeContentData();
                    List<ChordLyricLine> lines;
                    int iIndexOf;
                    // The line's index is looked up in the content list of the song captured at
                    // bind time, and is -1 when there is no such list or the line is not in it.
                    if (freeContentData2 != null && (lines = freeContentData2.getList()) != null) {
                        iIndexOf = lines.indexOf(line);
                    } else {
                        iIndexOf = -1;
                    }
                    LineAdapter chordAdapter = G1CreationSongChordEditActivity.this.getChordAdapter();
                    if (chordAdapter != null) {
                        chordAdapter.selectChar(iIndexOf, lyricChar, charIndex);
                    }
                    ChordEditSheet chordEditSheetEditDialogHelper = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(G1CreationSongChordEditActivity.this);
                    if (chordEditSheetEditDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        chordEditSheetEditDialogHelper = null;
                    }
                    chordEditSheetEditDialogHelper.selectLine(line);
                }

                @Override
                public Object invoke(Object line, Object lyricChar, Object charIndex, Object selecting) {
                    handle((ChordLyricLine) line, (ChordLyricChar) lyricChar, ((Number) charIndex).intValue(), (Boolean) selecting);
                    return Unit.INSTANCE;
                }

                @Override
                public void onCharClicked(ChordLyricLine line, ChordLyricChar lyricChar, int charIndex, boolean selecting) {
                    handle(line, lyricChar, charIndex, selecting);
                }
            }

            CharClickAction charClickAction = new CharClickAction();
            // The adapter gets the song's difficulty level, the key C for both key arguments, and
            // the two tap handlers. It is given to the sheet before it is attached to the list.
            LineAdapter lineAdapter2 = new LineAdapter(this, difficultyLevel, listArrayList, "C", "C", lineClickAction, charClickAction);
            this.lineAdapter = lineAdapter2;
            ChordEditSheet chordEditSheet3 = this.editDialogHelper;
            if (chordEditSheet3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditSheet3 = null;
            }
            chordEditSheet3.setLineModel(lineAdapter2);
            ChordEditSheet chordEditSheet4 = this.editDialogHelper;
            if (chordEditSheet4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditSheet4 = null;
            }
            // The sheet's line-count state is refreshed now that it refers to the new adapter.
            chordEditSheet4.updateLineCountState();
            listRv.setAdapter(lineAdapter2);
            // The list is ready, so the loading dialog shown in onCreate is dismissed here,
            // whether or not there are any lines.
            LoadingDialogs.dismiss(this);
            G1LineContentData freeContentData2 = song.getFreeContentData();
            Collection collection = freeContentData2 != null ? freeContentData2.getList() : null;
            if (collection != null && !collection.isEmpty()) {
                LineAdapter lineAdapter3 = this.lineAdapter;
                if (lineAdapter3 != null) {
                    Function2 onItemClick = lineAdapter3.getOnItemClick();
                    if (onItemClick != null) {
                        G1LineContentData freeContentData3 = song.getFreeContentData();
                        if (freeContentData3 != null) {
                            firstLines = freeContentData3.getList();
                        }
                        Intrinsics.checkNotNull(firstLines);
                        onItemClick.invoke(firstLines.get(0), Boolean.FALSE);
                    }
                }
            }
        }
    }

    /**
     * Opens a number dialog for the song-wide chord beat count and default beat. It starts from
     * the song's default beat, or 2 without a song. The second value is 3 when the time signature
     * is exactly 6/8 and 2 otherwise. DefaultBeatChangedAction receives the song and the activity
     * to apply the choice.
     */
    public static final void bindSong$lambda$14(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, G1Song song, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        NumberSelectDialog beatDialog = new NumberSelectDialog(g1CreationSongChordEditActivity, song != null ? song.getDefaultBeat() : 2, Intrinsics.areEqual(song != null ? song.getTimeSignature() : null, "6/8") ? 3 : 2, new DefaultBeatChangedAction(song, g1CreationSongChordEditActivity));
        TextView subtitle = beatDialog.getBinding().subtitle;
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        ViewUtils.visible(subtitle);
        beatDialog.getBinding().title.setText("设置全局和弦拍数与默认拍数");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回");
        Typeface typeface = Typeface.DEFAULT_BOLD;
        // Two parts of the fixed subtitle are made bold. Each span starts at the first index of
        // its search text and is 2 and 4 characters long respectively, matching the lengths of
        // those two search texts.
        spannableStringBuilder.setSpan(TypefaceSpans.createTypefaceSpan(typeface), StringsKt.indexOf("1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回", "所有", 0, false), StringsKt.indexOf("1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回", "所有", 0, false) + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(TypefaceSpans.createTypefaceSpan(typeface), StringsKt.indexOf("1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回", "不可撤回", 0, false), StringsKt.indexOf("1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回", "不可撤回", 0, false) + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        beatDialog.getBinding().subtitle.setText(spannableStringBuilder);
        beatDialog.getBinding().subtitle.setMovementMethod(LinkMovementMethod.getInstance());
        beatDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only an OK result is applied. A missing data intent or a missing data extra reaches
     * applyTimbre as null, which then does nothing.
     */
    public static final void onTimbreResult(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            g1CreationSongChordEditActivity.applyTimbre(intent != null ? (G1TimbreRes) ContextUtilsKt.getParcelableExtraCompat(intent, "data", G1TimbreRes.class) : null);
        }
    }

    /**
     * Sets the picked timbre as the rhythm of the edited character and records the change as an
     * undoable step. It does nothing unless a timbre came back, the sheet has an edit line, and
     * that line is found in the adapter's lines.
     */
    private final void applyTimbre(G1TimbreRes res) {
        if (res != null) {
            ChordEditSheet chordEditSheet = this.editDialogHelper;
            ChordEditSheet sheet = null;
            if (chordEditSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditSheet = null;
            }
            ChordLyricLine line = chordEditSheet.getEditLine();
            if (line != null) {
                LineAdapter adapter = this.lineAdapter;
                List list;
                int iIndexOf;
                if (adapter != null && (list = adapter.getLines()) != null) {
                    iIndexOf = list.indexOf(line);
                } else {
                    iIndexOf = -1;
                }
                if (iIndexOf >= 0) {
                    LineAdapter adapter2 = this.lineAdapter;
                    List list2;
                    int size;
                    if (adapter2 != null && (list2 = adapter2.getLines()) != null) {
                        size = list2.size();
                    } else {
                        size = 0;
                    }
                    if (iIndexOf < size) {
                        // A snapshot of the line is taken before the change and another after it,
                        // and the recorded step holds both along with the line's index.
                        Parcelable oldCopy = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(oldCopy);
                        ChordLyricLine oldLine = (ChordLyricLine) oldCopy;
                        int editCharIndex = line.getEditCharIndex();
                        // editCharIndex has to be a valid position in the line's characters; it is
                        // set when a character is tapped.
                        ChordLyricChar lyricChar = (ChordLyricChar) line.getList().get(editCharIndex);
                        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                        String instrumentType = res.getInstrumentType();
                        // A null instrument type is looked up as the empty string. The resulting
                        // instrument index and the resource file name form the new rhythm.
                        int instrumentId = instrumentHelper.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType);
                        String resFileName = res.getResFileName();
                        lyricChar.setRhythm(new ChordLyricChar.Rhythm(instrumentId, resFileName));
                        ChordEditSheet chordEditSheet2 = this.editDialogHelper;
                        if (chordEditSheet2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        } else {
                            sheet = chordEditSheet2;
                        }
                        // The sheet is told which character changed before the after-snapshot is
                        // taken and the step is recorded.
                        sheet.onChordChanged(lyricChar);
                        Parcelable newCopy = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(newCopy);
                        ChordLyricLine newLine = (ChordLyricLine) newCopy;
                        recordStep(new LyricLineEdit(iIndexOf, oldLine, newLine, 0, 0, 0, null, null, null, 504, null));
                    }
                }
            }
        }
    }

    /**
     * Only the bottom padding of the chord sheet changes: 16dp in pixels plus the bottom inset of
     * the system bars, for example 48 + 66 = 114 px when 16dp is 48 px and the navigation bar is
     * 66 px. The insets are returned unchanged, so other views still receive them.
     */
    public static final WindowInsetsCompat onCreate$lambda$16(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        Insets insetsF = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        g1CreationSongChordEditActivity.getBinding().chordEditLayout.rootView.setPadding(g1CreationSongChordEditActivity.getBinding().chordEditLayout.rootView.getPaddingStart(), g1CreationSongChordEditActivity.getBinding().chordEditLayout.rootView.getPaddingTop(), g1CreationSongChordEditActivity.getBinding().chordEditLayout.rootView.getPaddingEnd(), DimensionUtilsKt.dpToPx(16) + insetsF.bottom);
        return insets;
    }

    /**
     * Handles a song-added event on the bus: drafting is switched off in the view model and the
     * queued autosave message is removed, so no further timed save runs from this page.
     */
    public static final void onCreate$lambda$17(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, G1Song song) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.getViewModel().setCanDraft(false);
        Handler weakHandler = g1CreationSongChordEditActivity.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    /**
     * Handles a song-edited event on the bus the same way as the added event.
     */
    public static final void onCreate$lambda$18(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, G1Song song) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.getViewModel().setCanDraft(false);
        Handler weakHandler = g1CreationSongChordEditActivity.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    /**
     * The shared holder that was filled before launching the preview is cleared whatever the
     * result. An OK result is passed on: this page also returns OK to its own caller and finishes.
     */
    public static final void previewLauncher$lambda$21(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        G1SongHolder.INSTANCE.setSong(null);
        if (result.getResultCode() == Activity.RESULT_OK) {
            g1CreationSongChordEditActivity.setResult(Activity.RESULT_OK);
            g1CreationSongChordEditActivity.finish();
        }
    }

    /**
     * Checks the current song's lines in order and stops at the first problem. A line wider than
     * 60 by countCharWidth gets the over-spacing tip. A line where no character has beat counting
     * enabled gets the must-have-chord tip. For example, with lines of width 40 (one counted
     * chord) and width 70, the first passes and the second shows the over-spacing tip.
     */
    public static final void onCreate$lambda$22(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        G1Song song = g1CreationSongChordEditActivity.getViewModel().getCurrentSong();
        if (song != null) {
            G1LineContentData freeContentData = song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    lineLoop:
                    for (ChordLyricLine line : list) {
                        if (LyricChordDataUtils.instance.countCharWidth(line.getList()) > 60) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(g1CreationSongChordEditActivity, false, 2, null);
                            confirmDialog.setListener(new CancelDialogListener());
                            confirmDialog.setTitleRes(R.string.tips);
                            confirmDialog.setPositiveButton(R.string.sure, true);
                            confirmDialog.setMessageRes(R.string.chord_line_over_spacing_tips);
                            confirmDialog.show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // The labelled continue moves on to the next line as soon as one character
                        // qualifies; getting to the end of this loop means no character did.
                        for (ChordLyricChar lyricChar : line.getList()) {
                            if (lyricChar.isEnableBeatCount()) {
                                continue lineLoop;
                            }
                        }
                        ConfirmDialog confirmDialog2 = new ConfirmDialog(g1CreationSongChordEditActivity, false, 2, null);
                        confirmDialog2.setListener(new CancelEditDialogListener());
                        confirmDialog2.setTitleRes(R.string.tips);
                        confirmDialog2.setPositiveButton(R.string.sure, true);
                        confirmDialog2.setMessageRes(R.string.line_must_have_chord_tips);
                        confirmDialog2.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
            }
        }
        // Reached only when every line passed or there were no lines. A cloneParcelable result of
        // the current song is put into G1SongHolder before launching, and checkNotNull throws if
        // the view model has no current song at this point.
        G1SongHolder songHolderInstance = G1SongHolder.INSTANCE;
        G1Song songM = g1CreationSongChordEditActivity.getViewModel().getCurrentSong();
        Intrinsics.checkNotNull(songM);
        songHolderInstance.setSong((G1Song) ParcelableUtilsKt.cloneParcelable(songM));
        G1Song songM2 = g1CreationSongChordEditActivity.getViewModel().getCurrentSong();
        // Play-type-4 songs open the type-4 preview page and all others open the regular preview;
        // both report back through previewLauncher.
        if (songM2 != null && songM2.isPlayType4()) {
            G1SongCreation4PreviewActivity2.Companion.builder(g1CreationSongChordEditActivity).launch(g1CreationSongChordEditActivity.previewLauncher);
        } else {
            G1CreationPreviewActivity.Companion.builder(g1CreationSongChordEditActivity).launch(g1CreationSongChordEditActivity.previewLauncher);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCreate$lambda$23(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.hideCopyLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCreate$lambda$24(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.pasteCopiedChords();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Switches into range-selection mode starting at lineIndex. The sheet is hidden, the adapter
     * starts a one-line selection, and the counter reads 1. The copy bar is revealed after 100 ms
     * unless it is already visible, in which case only the selection restarts.
     */
    private final void enterCopyMode(int lineIndex) {
        ChordEditSheet chordEditSheet = this.editDialogHelper;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        chordEditSheet.hideSheet();
        LineAdapter lineAdapter = this.lineAdapter;
        if (lineAdapter != null) {
            lineAdapter.setSelectingRange(true, lineIndex);
        }
        updateSelectionCount(1);
        View chordCopyLayout = getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(chordCopyLayout, "chordCopyLayout");
        if (chordCopyLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            G1CreationSongChordEditActivity activity = this;
            weakHandler.postDelayed(() -> enterCopyMode$lambda$25(activity), 100L);
        }
    }

    /**
     * Cancels any earlier slide before showing the bar, then slides it up from one bar-height
     * below into place over 100 ms (relative Y from 1.0 to 0.0).
     */
    public static final void enterCopyMode$lambda$25(G1CreationSongChordEditActivity g1CreationSongChordEditActivity) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        Animation translateAnimation = g1CreationSongChordEditActivity.copyAnimation;
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        LinearLayout chordCopyLayout = g1CreationSongChordEditActivity.getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(chordCopyLayout, "chordCopyLayout");
        ViewUtils.visible(chordCopyLayout);
        (g1CreationSongChordEditActivity.copyAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)).setDuration(100L);
        g1CreationSongChordEditActivity.getBinding().chordCopyLayout.startAnimation(g1CreationSongChordEditActivity.copyAnimation);
    }

    /**
     * Builds the label followed by the count in parentheses, with only the parenthesised part
     * coloured theme5. For a count of 3, the span runs from the label's length to the end and
     * covers (3).
     */
    private final void updateSelectionCount(int count) {
        String string = getString(R.string.selected_rows);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);
        spannableStringBuilder.append("(" + count + ")");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.theme5)), string.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getBinding().selectedLineCount.setText(spannableStringBuilder);
        getBinding().selectedLineCount.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Changes the selection so it reaches the tapped line. If the tapped index is before the
     * range's first line, it becomes the new start; otherwise it becomes the new end, which can
     * also shrink the range. With range (3,5): tapping 1 gives (1,5) and count 5, tapping 7 gives
     * (3,7) and count 5, and tapping 4 gives (3,4) and count 2.
     */
    private final void selectRangeTo(ChordLyricLine newLine) {
        G1SongResult g1SongResult = (G1SongResult) getViewModel().getSongResult().getValue();
        if (g1SongResult != null) {
            G1Song songData = g1SongResult.getData();
            if (songData != null) {
                G1LineContentData freeContentData = songData.getFreeContentData();
                if (freeContentData != null) {
                    List<ChordLyricLine> list = freeContentData.getList();
                    if (list != null) {
                        // The index comes from the line list of the view model's latest song
                        // result, not from the adapter.
                        int iIndexOf = list.indexOf(newLine);
                        LineAdapter lineAdapter = this.lineAdapter;
                        Pair range;
                        if (lineAdapter != null) {
                            range = lineAdapter.getRange();
                        } else {
                            range = null;
                        }
                        int missing = -1;
                        Pair<Integer, Integer> pair;
                        if ((range != null ? ((Number) range.getFirst()).intValue() : -1) > iIndexOf) {
                            pair = new Pair<>(iIndexOf, range != null ? ((Number) range.getSecond()).intValue() : missing);
                        } else {
                            pair = new Pair<>(range != null ? ((Number) range.getFirst()).intValue() : missing, iIndexOf);
                        }
                        updateSelectionCount(((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue() + 1);
                        LineAdapter lineAdapter2 = this.lineAdapter;
                        if (lineAdapter2 != null) {
                            lineAdapter2.setRange(pair);
                        }
                    }
                }
            }
        }
    }

    private final void pasteCopiedChords() {
        LineAdapter lineAdapter = this.lineAdapter;
        if (lineAdapter != null) {
            List list = lineAdapter.getLines();
            if (list != null) {
                LineAdapter lineAdapter2 = this.lineAdapter;
                Intrinsics.checkNotNull(lineAdapter2);
                Pair range = lineAdapter2.getRange();
                List arrayList = new ArrayList<>();
                int iIntValue = ((Number) range.getFirst()).intValue();
                int iIntValue2 = ((Number) range.getSecond()).intValue();
                if (iIntValue <= iIntValue2) {
                    while (true) {
                        if (list.size() > iIntValue) {
                            ChordLyricLine chordLyricLineCloneParcelable = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable((Parcelable) list.get(iIntValue));
                            if (chordLyricLineCloneParcelable != null) {
                                arrayList.add(chordLyricLineCloneParcelable);
                            }
                        }
                        // The end is compared before the increment, so the loop stops at
                        // iIntValue2 and never goes past it.
                        if (iIntValue == iIntValue2) {
                            break;
                        }
                        iIntValue++;
                    }
                }
                ChordEditSheet chordEditSheet = this.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                chordEditSheet.setCopyList(arrayList);
            }
        }
        // Selection mode is left even when there was no adapter or no line list to copy from.
        hideCopyLayout();
    }

    private final void pasteChordsAt(ChordLyricLine targetLine, int lineIndex) {
        LineAdapter lineAdapter = this.lineAdapter;
        List list;
        int iIndexOf;
        if (lineAdapter != null && (list = lineAdapter.getLines()) != null) {
            iIndexOf = list.indexOf(targetLine);
        } else {
            iIndexOf = -1;
        }
        if (iIndexOf >= 0) {
            LineAdapter lineAdapter2 = this.lineAdapter;
            List list1;
            int size;
            if (lineAdapter2 != null && (list1 = lineAdapter2.getLines()) != null) {
                size = list1.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                ChordEditSheet chordEditSheet = this.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                List copyList = chordEditSheet.getCopyList();
                if (copyList != null && !copyList.isEmpty()) {
                    LineAdapter lineAdapter3 = this.lineAdapter;
                    if (lineAdapter3 != null) {
                        List lines = lineAdapter3.getLines();
                        if (lines != null) {
                            List beforeLines = new ArrayList<>();
                            List afterLines = new ArrayList<>();
                            int copySize = copyList.size();
                            for (int i = 0; i < copySize; i++) {
                                int targetIndex = i + iIndexOf;
                                if (targetIndex < lines.size()) {
                                    ChordLyricLine destLine = (ChordLyricLine) lines.get(targetIndex);
                                    ChordLyricLine sourceLine = (ChordLyricLine) copyList.get(i);
                                    // Each written line is snapshotted before and after its
                                    // characters change, which builds two parallel lists for the
                                    // undo step.
                                    ChordLyricLine beforeCopy = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(destLine);
                                    if (beforeCopy != null) {
                                        beforeLines.add(beforeCopy);
                                    }
                                    int charCount = sourceLine.getList().size();
                                    for (int charIndex = 0; charIndex < charCount; charIndex++) {
                                        ChordLyricChar sourceChar = (ChordLyricChar) sourceLine.getList().get(charIndex);
                                        if (destLine.getList().size() > charIndex) {
                                            ChordLyricChar targetChar = (ChordLyricChar) destLine.getList().get(charIndex);
                                            ChordLyricChar.SheetChord chord;
                                            // A null source chord or rhythm clears the target's; a
                                            // non-null one goes through cloneParcelable before
                                            // being set. Beat, shouldUseBeat and drum marker are
                                            // set straight from the source character.
                                            if (sourceChar.getChord() == null) {
                                                chord = null;
                                            } else {
                                                ChordLyricChar.SheetChord sourceChord = sourceChar.getChord();
                                                Intrinsics.checkNotNull(sourceChord);
                                                chord = (ChordLyricChar.SheetChord) ParcelableUtilsKt.cloneParcelable(sourceChord);
                                            }
                                            targetChar.setChord(chord);
                                            ((ChordLyricChar) destLine.getList().get(charIndex)).setBeat(sourceChar.getBeat());
                                            ((ChordLyricChar) destLine.getList().get(charIndex)).setShouldUseBeat(sourceChar.getShouldUseBeat());
                                            ((ChordLyricChar) destLine.getList().get(charIndex)).setDrumMarker(sourceChar.getDrumMarker());
                                            ChordLyricChar rhythmTargetChar = (ChordLyricChar) destLine.getList().get(charIndex);
                                            ChordLyricChar.Rhythm rhythm;
                                            if (sourceChar.getRhythm() == null) {
                                                rhythm = null;
                                            } else {
                                                ChordLyricChar.Rhythm sourceRhythm = sourceChar.getRhythm();
                                                Intrinsics.checkNotNull(sourceRhythm);
                                                rhythm = (ChordLyricChar.Rhythm) ParcelableUtilsKt.cloneParcelable(sourceRhythm);
                                            }
                                            rhythmTargetChar.setRhythm(rhythm);
                                        }
                                    }
                                    ChordLyricLine afterCopy = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(destLine);
                                    if (afterCopy != null) {
                                        afterLines.add(afterCopy);
                                    }
                                }
                            }
                            LineAdapter lineAdapter4 = this.lineAdapter;
                            if (lineAdapter4 != null) {
                                // The list is told that copyList.size() rows changed starting at
                                // the target, and the sheet is moved back to the target line.
                                lineAdapter4.notifyRangeChanged(iIndexOf, copyList.size());
                            }
                            ChordEditSheet chordEditSheet2 = this.editDialogHelper;
                            if (chordEditSheet2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                chordEditSheet2 = null;
                            }
                            chordEditSheet2.setCurrentLine((ChordLyricLine) lines.get(iIndexOf));
                            // The recorded step carries the target index and both snapshot lists,
                            // taken before and after the paste.
                            recordStep(new LyricLineEdit(iIndexOf, targetLine, targetLine, 0, 8, 0, null, beforeLines, afterLines, 40, null));
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the per-chord beat dialog for one character of a line in the adapter. It starts from
     * that character's beat and the song's default beat, or 2 without a current song.
     * ChordBeatUpdateAction receives the character, the line, the activity, the character index
     * and the line index to apply the choice.
     */
    private final void showChordBeatDialog(ChordLyricLine line, int charIndex, View view) {
        LineAdapter lineAdapter = this.lineAdapter;
        List list;
        int iIndexOf;
        if (lineAdapter != null && (list = lineAdapter.getLines()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = -1;
        }
        if (iIndexOf >= 0) {
            LineAdapter lineAdapter2 = this.lineAdapter;
            List list1;
            int size;
            if (lineAdapter2 != null && (list1 = lineAdapter2.getLines()) != null) {
                size = list1.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                // charIndex has to be a valid position in the line's characters.
                ChordLyricChar lyricChar = (ChordLyricChar) line.getList().get(charIndex);
                G1Song song;
                new NumberSelectDialog(this, lyricChar.getBeat(), (song = getViewModel().getCurrentSong()) != null ? song.getDefaultBeat() : 2,
                        new ChordBeatUpdateAction(lyricChar, line, this, charIndex, iIndexOf)).show();
            }
        }
    }

    /**
     * Leaves range-selection mode, the opposite of enterCopyMode: it hides the copy bar, tells the
     * adapter to stop selecting with anchor -1, and shows the chord sheet again.
     */
    private final void hideCopyLayout() {
        LinearLayout chordCopyLayout = getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(chordCopyLayout, "chordCopyLayout");
        ViewUtils.gone(chordCopyLayout);
        LineAdapter lineAdapter = this.lineAdapter;
        if (lineAdapter != null) {
            lineAdapter.setSelectingRange(false, -1);
        }
        ChordEditSheet chordEditSheet = this.editDialogHelper;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        chordEditSheet.showSheet();
    }

    /**
     * Opens the chord-edit guide page without waiting for a result.
     */
    public static final void onCreate$lambda$34(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.startActivity(new Intent(g1CreationSongChordEditActivity, G1ChordEditGuideActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The toolbar back arrow goes through onBackPressed, so it also saves and waits for the save
     * result before closing.
     */
    public static final void onCreate$lambda$35(G1CreationSongChordEditActivity g1CreationSongChordEditActivity, View view) {
        Intrinsics.checkNotNullParameter(g1CreationSongChordEditActivity, "this$0");
        g1CreationSongChordEditActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the same object as the lineAdapter field; it is null until the first bind that has a
     * song.
     */
    public final LineAdapter getChordAdapter() {
        return this.lineAdapter;
    }

    public final boolean isFinishRequested() {
        return this.finishRequested;
    }

    public final void setBinding(ActivityG1CreationChordEditBinding activityG1CreationChordEditBinding) {
        Intrinsics.checkNotNullParameter(activityG1CreationChordEditBinding, "<set-?>");
        this.binding = activityG1CreationChordEditBinding;
    }

    public final void setFinishRequested(boolean finishRequested) {
        this.finishRequested = finishRequested;
    }

    /**
     * Saves a draft on every pause and removes the queued autosave message. The resulting save
     * result posts a new one, which handleMsg ignores while the page is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        getViewModel().saveDraft();
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    /**
     * Removing before posting replaces any queued autosave message instead of adding a second one,
     * then starts a fresh 10000 ms wait.
     */
    @Override
    public void onResume() {
        super.onResume();
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
        Handler weakHandler2 = getWeakHandler();
        if (weakHandler2 != null) {
            weakHandler2.sendEmptyMessageDelayed(111, 10000L);
        }
    }

    /**
     * Pushes a step and refreshes the sheet's undo state. For step types 1, 2 and 3, as read from
     * getEndOffset, it also refreshes the sheet's line-count state.
     */
    public final void recordStep(LyricLineEdit stepInfo) {
        Intrinsics.checkNotNullParameter(stepInfo, "step");
        this.stepHistory.push(stepInfo);
        ChordEditSheet chordEditSheet = this.editDialogHelper;
        ChordEditSheet chordEditSheet2 = null;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        chordEditSheet.updateUndoState(this.stepHistory);
        if (stepInfo.getEndOffset() != 2 && stepInfo.getEndOffset() != 1 && stepInfo.getEndOffset() != 3) {
            return;
        }
        ChordEditSheet chordEditSheet3 = this.editDialogHelper;
        if (chordEditSheet3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
        } else {
            chordEditSheet2 = chordEditSheet3;
        }
        chordEditSheet2.updateLineCountState();
    }

    /**
     * Reverts the step at the history index on the line list of the view model's latest song
     * result, then moves the index back by one. A negative index means nothing is left to undo, so
     * it logs a warning and stops. Afterwards, the sheet's current line and the adapter's
     * selection move to the step's index, and the undo and redo states are refreshed.
     */
    public final void undoStep() {
        G1SongResult g1SongResult = (G1SongResult) getViewModel().getSongResult().getValue();
        if (g1SongResult != null) {
            G1Song songData = g1SongResult.getData();
            if (songData != null) {
                G1LineContentData freeContentData = songData.getFreeContentData();
                if (freeContentData != null) {
                    List list = freeContentData.getList();
                    if (list != null) {
                        int iD = this.stepHistory.getIndex();
                        int defaultSize = 0;
                        if (iD < 0) {
                            logging.Logger.warn("undo stepIndex 无效");
                            return;
                        }
                        LineAdapter lineAdapter = this.lineAdapter;
                        if (lineAdapter != null) {
                            // The old selection is cleared before the list changes and set to the
                            // step's index at the end.
                            lineAdapter.setSelectedIndex(-1, true);
                        }
                        LyricLineEdit lyricLineEdit = (LyricLineEdit) this.stepHistory.getSteps().get(iD);
                        switch (lyricLineEdit.getEndOffset()) {
                            case 1:
                            case 6:
                            case 7: {
                                List listD = lyricLineEdit.getOldWords();
                                int size = listD != null ? listD.size() : 0;
                                for (int i = 0; i < size; i++) {
                                    list.remove(lyricLineEdit.getIndex() + 1);
                                }
                                LineAdapter lineAdapter2 = this.lineAdapter;
                                if (lineAdapter2 != null) {
                                    int start = lyricLineEdit.getIndex() + 1;
                                    List listD2 = lyricLineEdit.getOldWords();
                                    lineAdapter2.notifyRangeRemoved(start, listD2 != null ? listD2.size() : 0);
                                }
                                int iA = lyricLineEdit.getIndex();
                                Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getOldLine());
                                Intrinsics.checkNotNull(parcelable);
                                list.set(iA, parcelable);
                                break;
                            }
                            // Types 2 and 5 had added lines before the step's line. Removing at
                            // index again and again drops them as the list shifts down, which
                            // brings the edited line back to index, where the old line replaces
                            // it. For example, index 4 with two saved lines removes position 4
                            // twice.
                            case 2:
                            case 5: {
                                List listD = lyricLineEdit.getOldWords();
                                int size = listD != null ? listD.size() : 0;
                                for (int i = 0; i < size; i++) {
                                    list.remove(lyricLineEdit.getIndex());
                                }
                                LineAdapter lineAdapter2 = this.lineAdapter;
                                if (lineAdapter2 != null) {
                                    int start = lyricLineEdit.getIndex();
                                    List listD2 = lyricLineEdit.getOldWords();
                                    lineAdapter2.notifyRangeRemoved(start, listD2 != null ? listD2.size() : 0);
                                }
                                int iA = lyricLineEdit.getIndex();
                                Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getOldLine());
                                Intrinsics.checkNotNull(parcelable);
                                list.set(iA, parcelable);
                                break;
                            }
                            // Undo of a type 3 step re-inserts the saved line at its index and
                            // then the extra lines right after it; each extra line goes in at
                            // index + 1 + i, so they keep the order of the extra list.
                            case 3: {
                                int iA = lyricLineEdit.getIndex();
                                Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getOldLine());
                                Intrinsics.checkNotNull(parcelable);
                                list.add(iA, parcelable);
                                List listD = lyricLineEdit.getOldWords();
                                int size = listD != null ? listD.size() : 0;
                                for (int i = 0; i < size; i++) {
                                    int insertIndex = lyricLineEdit.getIndex() + 1 + i;
                                    List listD2 = lyricLineEdit.getOldWords();
                                    Intrinsics.checkNotNull(listD2);
                                    Parcelable parcelable2 = ParcelableUtilsKt.cloneParcelable((Parcelable) listD2.get(i));
                                    Intrinsics.checkNotNull(parcelable2);
                                    list.add(insertIndex, parcelable2);
                                }
                                LineAdapter lineAdapter2 = this.lineAdapter;
                                if (lineAdapter2 != null) {
                                    int start = lyricLineEdit.getIndex() + 1;
                                    List listD2 = lyricLineEdit.getOldWords();
                                    lineAdapter2.notifyRangeInserted(start, listD2 != null ? listD2.size() : 0);
                                }
                                LineAdapter lineAdapter3 = this.lineAdapter;
                                if (lineAdapter3 != null) {
                                    lineAdapter3.notifyRangeInserted(lyricLineEdit.getIndex(), 1);
                                }
                                break;
                            }
                            // Type 8 swaps whole blocks: getMarks().size() lines are removed at
                            // index, and clones of getNewWords() are inserted in their place.
                            case 8: {
                                List listC = lyricLineEdit.getMarks();
                                if (listC != null) {
                                    int size = listC.size();
                                    for (int i = 0; i < size; i++) {
                                        list.remove(lyricLineEdit.getIndex());
                                    }
                                }
                                List listF = lyricLineEdit.getNewWords();
                                if (listF != null) {
                                    Iterable iterable = listF;
                                    Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                    for (ChordLyricLine chordLyricLine : (Iterable<ChordLyricLine>) iterable) {
                                        Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(chordLyricLine);
                                        Intrinsics.checkNotNull(parcelable);
                                        arrayList.add((ChordLyricLine) parcelable);
                                    }
                                    list.addAll(lyricLineEdit.getIndex(), arrayList);
                                }
                                break;
                            }
                            // Any other type edits the line in place: its characters are cleared
                            // and then filled with the characters of the step's old line.
                            default:
                                ((ChordLyricLine) list.get(lyricLineEdit.getIndex())).getList().clear();
                                for (ChordLyricChar chordLyricChar : lyricLineEdit.getOldLine().getList()) {
                                    ((ChordLyricLine) list.get(lyricLineEdit.getIndex())).getList().add(chordLyricChar);
                                }
                                break;
                        }
                        // Steps that have marks refresh that many rows starting at index; all
                        // other steps refresh only the row at index.
                        List listC3 = lyricLineEdit.getMarks();
                        if (listC3 != null && !listC3.isEmpty()) {
                            LineAdapter lineAdapter2 = this.lineAdapter;
                            if (lineAdapter2 != null) {
                                int iA = lyricLineEdit.getIndex();
                                List listC4 = lyricLineEdit.getMarks();
                                lineAdapter2.notifyRangeChanged(iA, listC4 != null ? listC4.size() : defaultSize);
                            }
                        } else {
                            LineAdapter lineAdapter2 = this.lineAdapter;
                            if (lineAdapter2 != null) {
                                lineAdapter2.refreshItem(lyricLineEdit.getIndex());
                            }
                        }
                        ChordEditSheet chordEditSheet = this.editDialogHelper;
                        ChordEditSheet lineCountSheet = null;
                        if (chordEditSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            chordEditSheet = null;
                        }
                        chordEditSheet.setCurrentLine((ChordLyricLine) list.get(lyricLineEdit.getIndex()));
                        LineAdapter lineAdapter2 = this.lineAdapter;
                        if (lineAdapter2 != null) {
                            lineAdapter2.setSelectedIndex(lyricLineEdit.getIndex(), true);
                        }
                        // Moving the index back by one makes this step the next one that redoStep
                        // applies.
                        this.stepHistory.setIndex(iD - 1);
                        ChordEditSheet chordEditSheet2 = this.editDialogHelper;
                        if (chordEditSheet2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            chordEditSheet2 = null;
                        }
                        chordEditSheet2.updateUndoState(this.stepHistory);
                        ChordEditSheet chordEditSheet3 = this.editDialogHelper;
                        if (chordEditSheet3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            chordEditSheet3 = null;
                        }
                        chordEditSheet3.updateRedoState(this.stepHistory);
                        if (lyricLineEdit.getEndOffset() == 2 || lyricLineEdit.getEndOffset() == 1 || lyricLineEdit.getEndOffset() == 3) {
                            ChordEditSheet chordEditSheet4 = this.editDialogHelper;
                            if (chordEditSheet4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            } else {
                                lineCountSheet = chordEditSheet4;
                            }
                            lineCountSheet.updateLineCountState();
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies again the step just after the history index, if there is one, on the latest
     * song-result line list, then moves the index forward to it. An index outside the recorded
     * steps only logs a warning. iA tracks the row that ends up selected, which some types move
     * away from the step's index.
     */
    public final void redoStep() {
        G1SongResult g1SongResult = (G1SongResult) getViewModel().getSongResult().getValue();
        if (g1SongResult != null) {
            G1Song songData = g1SongResult.getData();
            if (songData != null) {
                G1LineContentData freeContentData = songData.getFreeContentData();
                if (freeContentData != null) {
                    List list = freeContentData.getList();
                    if (list != null) {
                        int iD = this.stepHistory.getIndex() + 1;
                        List listE = this.stepHistory.getSteps();
                        int defaultSize = 0;
                        if (iD >= 0 && iD < listE.size()) {
                            LineAdapter lineAdapter = this.lineAdapter;
                            if (lineAdapter != null) {
                                lineAdapter.setSelectedIndex(-1, true);
                            }
                            LyricLineEdit lyricLineEdit = (LyricLineEdit) listE.get(iD);
                            int iA = lyricLineEdit.getIndex();
                            int type = lyricLineEdit.getEndOffset();
                            ChordEditSheet lineCountSheet = null;
                            switch (type) {
                                case 1:
                                case 6:
                                // Types 1, 6 and 7 insert the saved lines again after the step's
                                // line, at index + 1 + i in their saved order; only type 7 also
                                // puts the step's new line back at index. For example, index 2
                                // with two saved lines inserts at positions 3 and 4.
                                case 7: {
                                    List listD = lyricLineEdit.getOldWords();
                                    int size = listD != null ? listD.size() : 0;
                                    for (int i = 0; i < size; i++) {
                                        List listD2 = lyricLineEdit.getOldWords();
                                        Intrinsics.checkNotNull(listD2);
                                        Parcelable parcelable = ParcelableUtilsKt.cloneParcelable((Parcelable) listD2.get(i));
                                        Intrinsics.checkNotNull(parcelable);
                                        list.add(iA + i + 1, parcelable);
                                    }
                                    LineAdapter lineAdapter2 = this.lineAdapter;
                                    if (lineAdapter2 != null) {
                                        int start = lyricLineEdit.getIndex() + 1;
                                        List listD2 = lyricLineEdit.getOldWords();
                                        lineAdapter2.notifyRangeInserted(start, listD2 != null ? listD2.size() : defaultSize);
                                    }
                                    if (lyricLineEdit.getEndOffset() == 7) {
                                        Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getNewLine());
                                        Intrinsics.checkNotNull(parcelable);
                                        list.set(iA, parcelable);
                                        LineAdapter lineAdapter3 = this.lineAdapter;
                                        if (lineAdapter3 != null) {
                                            lineAdapter3.refreshItem(lyricLineEdit.getIndex());
                                        }
                                        ChordEditSheet chordEditSheet = this.editDialogHelper;
                                        if (chordEditSheet == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                            chordEditSheet = null;
                                        }
                                        chordEditSheet.setCurrentLine((ChordLyricLine) list.get(iA));
                                    }
                                    iA = lyricLineEdit.getIndex();
                                    break;
                                }
                                case 2:
                                case 5: {
                                    List listD = lyricLineEdit.getOldWords();
                                    int size = listD != null ? listD.size() : 0;
                                    for (int i = 0; i < size; i++) {
                                        int insertIndex = iA + i;
                                        List listD2 = lyricLineEdit.getOldWords();
                                        Intrinsics.checkNotNull(listD2);
                                        Parcelable parcelable = ParcelableUtilsKt.cloneParcelable((Parcelable) listD2.get(i));
                                        Intrinsics.checkNotNull(parcelable);
                                        list.add(insertIndex, parcelable);
                                        LineAdapter lineAdapter2 = this.lineAdapter;
                                        if (lineAdapter2 != null) {
                                            lineAdapter2.selectNextLine(insertIndex);
                                        }
                                    }
                                    List listD3 = lyricLineEdit.getOldWords();
                                    iA += listD3 != null ? listD3.size() : defaultSize;
                                    Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getNewLine());
                                    Intrinsics.checkNotNull(parcelable);
                                    list.set(iA, parcelable);
                                    LineAdapter lineAdapter2 = this.lineAdapter;
                                    if (lineAdapter2 != null) {
                                        lineAdapter2.refreshItem(iA);
                                    }
                                    ChordEditSheet chordEditSheet2 = this.editDialogHelper;
                                    if (chordEditSheet2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                        chordEditSheet2 = null;
                                    }
                                    chordEditSheet2.setCurrentLine((ChordLyricLine) list.get(iA));
                                    break;
                                }
                                // Type 3 removes the saved extra lines after the step's line, then
                                // the line itself. The selection stays at the same index, or moves
                                // to the previous row when the removed line was the last one. For
                                // example, with index 4 and a list that shrinks to 4 lines, row 3
                                // is selected and its edit position is reset to 0.
                                case 3: {
                                    List listD = lyricLineEdit.getOldWords();
                                    int size = listD != null ? listD.size() : 0;
                                    for (int i = 0; i < size; i++) {
                                        list.remove(iA + 1);
                                    }
                                    LineAdapter lineAdapter2 = this.lineAdapter;
                                    if (lineAdapter2 != null) {
                                        List listD2 = lyricLineEdit.getOldWords();
                                        lineAdapter2.notifyRangeRemoved(iA + 1, listD2 != null ? listD2.size() : 0);
                                    }
                                    list.remove(iA);
                                    LineAdapter lineAdapter3 = this.lineAdapter;
                                    if (lineAdapter3 != null) {
                                        lineAdapter3.notifyRangeRemoved(iA, 1);
                                    }
                                    int previousIndex = iA - 1;
                                    if (list.size() <= iA) {
                                        iA = previousIndex;
                                    }
                                    ChordLyricLine chordLyricLine = (ChordLyricLine) list.get(iA);
                                    chordLyricLine.setEditCharIndex(0);
                                    ChordEditSheet chordEditSheet3 = this.editDialogHelper;
                                    if (chordEditSheet3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                        chordEditSheet3 = null;
                                    }
                                    chordEditSheet3.selectLine(chordLyricLine);
                                    ChordEditSheet chordEditSheet4 = this.editDialogHelper;
                                    if (chordEditSheet4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                        chordEditSheet4 = null;
                                    }
                                    chordEditSheet4.updateLineCountState();
                                    break;
                                }
                                // Type 8 mirrors its undo: getNewWords().size() lines are removed
                                // at index, clones of getMarks() are inserted there, and that many
                                // rows are refreshed.
                                case 8: {
                                    List listF = lyricLineEdit.getNewWords();
                                    if (listF != null) {
                                        int size = listF.size();
                                        for (int i = 0; i < size; i++) {
                                            list.remove(iA);
                                        }
                                    }
                                    List listC = lyricLineEdit.getMarks();
                                    if (listC != null) {
                                        Iterable iterable = listC;
                                        Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                        for (ChordLyricLine chordLyricLine : (Iterable<ChordLyricLine>) iterable) {
                                            Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(chordLyricLine);
                                            Intrinsics.checkNotNull(parcelable);
                                            arrayList.add((ChordLyricLine) parcelable);
                                        }
                                        list.addAll(iA, arrayList);
                                    }
                                    LineAdapter lineAdapter2 = this.lineAdapter;
                                    if (lineAdapter2 != null) {
                                        List listC2 = lyricLineEdit.getMarks();
                                        lineAdapter2.notifyRangeChanged(iA, listC2 != null ? listC2.size() : defaultSize);
                                    }
                                    ChordEditSheet chordEditSheet5 = this.editDialogHelper;
                                    if (chordEditSheet5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                        chordEditSheet5 = null;
                                    }
                                    chordEditSheet5.setCurrentLine((ChordLyricLine) list.get(iA));
                                    break;
                                }
                                // Any other type replaces the line at index with a clone of the
                                // step's new line.
                                default: {
                                    Parcelable parcelable = ParcelableUtilsKt.cloneParcelable(lyricLineEdit.getNewLine());
                                    Intrinsics.checkNotNull(parcelable);
                                    list.set(iA, parcelable);
                                    LineAdapter lineAdapter2 = this.lineAdapter;
                                    if (lineAdapter2 != null) {
                                        lineAdapter2.refreshItem(lyricLineEdit.getIndex());
                                    }
                                    ChordEditSheet chordEditSheet6 = this.editDialogHelper;
                                    if (chordEditSheet6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                        chordEditSheet6 = null;
                                    }
                                    chordEditSheet6.setCurrentLine((ChordLyricLine) list.get(iA));
                                    break;
                                }
                            }
                            LineAdapter lineAdapter2 = this.lineAdapter;
                            if (lineAdapter2 != null) {
                                lineAdapter2.setSelectedIndex(iA, true);
                            }
                            // The index now points at the step just applied, so undoStep would
                            // revert it next.
                            this.stepHistory.setIndex(iD);
                            ChordEditSheet chordEditSheet7 = this.editDialogHelper;
                            if (chordEditSheet7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                                chordEditSheet7 = null;
                            }
                            chordEditSheet7.updateUndoState(this.stepHistory);
                            ChordEditSheet chordEditSheet8 = this.editDialogHelper;
                            if (chordEditSheet8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            } else {
                                lineCountSheet = chordEditSheet8;
                            }
                            lineCountSheet.updateRedoState(this.stepHistory);
                            return;
                        }
                        // Reached when the song-result line list exists but there is no step after
                        // the current index.
                        logging.Logger.warn("redo stepIndex 无效");
                    }
                }
            }
        }
    }
}
