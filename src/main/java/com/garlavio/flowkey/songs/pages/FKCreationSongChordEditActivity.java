/*
 * Runs the chord-editing step for a song being created, showing its lyric lines in a list and
 * opening an edit panel (ChordEditDialog) for the chosen line or character. The song comes from
 * the launch intent, the shared G1SongHolder or a server load by id, and reaches the page through
 * the view model's song result, which bindSong turns into a SongProvider adapter. Line and
 * character taps, range selection for copying, pasting chords, beat and timbre changes all work on
 * the song's line list, and each edit is pushed to a StepHelper history that undoStep and redoStep
 * walk back and forth. Handler message 111 saves the song every 10 seconds while the page is
 * visible, and Next validates every line before handing a copy of the song to the preview page.
 */
package com.garlavio.flowkey.songs.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renvevo.LineAdapter;
import renvevo.SongProvider;

import app.dialog2.NumberSelectDialog;

import app.chord2.LyricChordDataUtils;

import app.solvara.ChordEditDialog;
import app.solvara.StepHelper;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.data.G1TimbreRes;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.ChordEditViewModel;
import com.garlavio.g1.creation.pages.G1ChordEditGuideActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SolvaRaBinding;
import app.binding.CreationChordEditBinding;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function4;

import app.g1vm.G1SongHolder;

import chords.PadDrawableFactory;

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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import loading.LoadingDialogs;

import logging.Logger;

import app.lyrics.edit.LyricLineEdit;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

/**
 * 创作曲谱的和弦编辑页面
 */

public final class FKCreationSongChordEditActivity extends Hilt_FKCreationSongChordEditActivity {
    /**
     * Entry point for callers: Companion.newBuilder(context) returns a Builder whose setters fill
     * the extras that onCreate reads, and launch starts this page through a result launcher.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned once in onCreate; getBinding throws an uninitialized-property exception if it is
     * read earlier, so every view access has to come after setContentView there.
     */
    public CreationChordEditBinding binding;

    /**
     * Resolved lazily on the first getViewModel call and scoped to this activity's view model
     * store, so the song, the load result and the save result outlive a configuration change while
     * the views do not.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChordEditViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Stays null until bindSong receives a non-null song; every use below checks for null, so
     * taps, pastes and undo steps that arrive before loading finishes do nothing to the list.
     */
    public SongProvider chordAdapter;

    /**
     * Set by onBackPressed just before it saves; the song-result observer checks it before
     * anything else and, when set, clears it and closes the page instead of binding or reporting
     * the result.
     */
    public boolean finishRequested;

    /**
     * Both launchers are registered as field initializers because registerForActivityResult has to
     * be called before the activity reaches STARTED; calling it later throws.
     */
    public final ActivityResultLauncher<Intent> previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onPreviewResult(FKCreationSongChordEditActivity.this, (ActivityResult) result));

    public final ActivityResultLauncher<Intent> timbreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onTimbreResult(FKCreationSongChordEditActivity.this, (ActivityResult) result));

    /**
     * Kept so that a new slide-in of the copy bar can cancel one that is still running before
     * starting again.
     */
    public TranslateAnimation copyAnimation;

    /**
     * Created on the first bindSong call and reused afterward; the null checks below throw if it
     * is read before that call has happened.
     */
    public ChordEditDialog editDialogHelper;

    /**
     * Undo/redo history shared with the edit panel. Its index points at the last applied step:
     * undo applies the step at the index and moves it down by one, redo applies the step after it,
     * and an index below 0 means there is nothing to undo.
     */
    public StepHelper stepHistory = new StepHelper();
    /**
     * Set to the current time each time a save result arrives.
     */
    public long lastInteractionTime;

    /**
     * Static bridges to this activity's members for the handler classes declared inside bindSong
     * and onCreate; bindSong itself is private, so its bridge is the only way the song-result
     * observer can reach it.
     */
    public static final ChordEditDialog accessEditDialogHelper(FKCreationSongChordEditActivity activity) {
        return activity.editDialogHelper;
    }

    public static final void accessBindSong(FKCreationSongChordEditActivity activity, G1Song song) {
        activity.bindSong(song);
    }

    public static final void accessPasteChordsAt(FKCreationSongChordEditActivity activity, ChordLyricLine line, int charIndex) {
        activity.pasteChordsAt(line, charIndex);
    }

    public static final void accessSelectRangeTo(FKCreationSongChordEditActivity activity, ChordLyricLine line) {
        activity.selectRangeTo(line);
    }

    public static final void accessShowCharBeatDialog(FKCreationSongChordEditActivity activity, ChordLyricLine line, int charIndex, View view) {
        activity.showCharBeatDialog(line, charIndex, view);
    }

    public static final void accessSetLastInteractionTime(FKCreationSongChordEditActivity activity, long time) {
        activity.lastInteractionTime = time;
    }

    public static final void accessEnterCopyMode(FKCreationSongChordEditActivity activity, int selectedLineIndex) {
        activity.enterCopyMode(selectedLineIndex);
    }

    /**
     * A result other than RESULT_OK, including a cancel, is ignored. On OK the parcelable "data"
     * extra is read as a G1TimbreRes; a missing intent or extra yields null, which applyTimbre
     * treats as nothing to do.
     */
    public static final void onTimbreResult(FKCreationSongChordEditActivity this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent dataIntent = it.getData();
        G1TimbreRes timbreRes = dataIntent != null ? (G1TimbreRes) ContextUtilsKt.getParcelableExtraCompat(dataIntent, "data", G1TimbreRes.class) : null;
        this$0.applyTimbre(timbreRes);
    }

    /**
     * The song holder is emptied on every result, since onNextClicked filled it only for the
     * preview page. Only RESULT_OK passes success on to this page's caller and closes this page;
     * any other result leaves editing open.
     */
    public static final void onPreviewResult(FKCreationSongChordEditActivity this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        G1SongHolder.INSTANCE.setSong(null);
        if (it.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        this$0.setResult(Activity.RESULT_OK);
        this$0.finish();
    }

    /**
     * Runs for each successful song result. It sets the title, creates the edit panel helper once,
     * and for a non-null song builds a fresh adapter over the song's line list and selects its
     * first line. A null song only updates the title and, on a first call, creates the helper.
     */
    private final void bindSong(G1Song song) {
        List<ChordLyricLine> firstLines = null;
        getBinding().songTitle.setText(song != null ? song.getSheetTitle() : null);
        String it = "play".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(it, "toLowerCase(...)");
        if (!Intrinsics.areEqual(it, "play") && (song == null || song.isPlayType4())) {
            AppCompatImageView appCompatImageView = getBinding().changeChordBeat;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "changeChordBeat");
            ViewUtils.show(appCompatImageView);
            getBinding().changeChordBeat.setOnClickListener(view -> onChangeBeatClicked(this, song, view));
        } else {
            AppCompatImageView appCompatImageView2 = getBinding().changeChordBeat;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "changeChordBeat");
            ViewUtils.hide(appCompatImageView2);
        }
        if (this.editDialogHelper == null) {
            SolvaRaBinding chordEditLayout = getBinding().chordEditLayout;
            Intrinsics.checkNotNullExpressionValue(chordEditLayout, "chordEditLayout");
            StepHelper stepHistory = this.stepHistory;
            SongProvider songProvider = this.chordAdapter;
            // A null song still gets a helper: a newly constructed default G1Song is passed in its
            // place, so the helper is never built with null.
            G1Song g1Song = song == null ? new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null) : song;
            // Because this block runs only while the helper is null, later results reuse the first
            // helper and receive the new song only through setSong below, while the callback keeps
            // the song given on the first call.
            this.editDialogHelper = new ChordEditDialog(this, chordEditLayout, stepHistory, songProvider, g1Song, new ChordEditCallback(song, this));
        }
        if (song != null) {
            ChordEditDialog chordEditDialog = this.editDialogHelper;
            if (chordEditDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditDialog = null;
            }
            chordEditDialog.setSong(song);
            RecyclerView recyclerView = getBinding().list;
            // The song's difficulty level and line list go to the adapter; a song with no free
            // content data or no list gets a new empty list, so the adapter never receives null.
            int diff = song.getDifficultyLevel();
            G1LineContentData freeContentData = song.getFreeContentData();
            List<ChordLyricLine> list;
            if (freeContentData == null || (list = freeContentData.getList()) == null) {
                list = new ArrayList<>();
            }

            // 点击整行：选择模式下扩展选中范围，否则切换到该行编辑
            final class LineClickHandler extends Lambda implements Function2 {
                public LineClickHandler() {
                    super(2);
                }

                /**
                 * In selection mode the tapped line only moves the end of the copy range.
                 * Otherwise the list's adapter, if it is a LineAdapter, marks the line, and the
                 * panel is pointed at the line and opened; any other adapter type leaves only the
                 * panel updated.
                 */
                public final void onLineClick(ChordLyricLine line, boolean selecting) {
                    Intrinsics.checkNotNullParameter(line, "it");
                    if (selecting) {
                        FKCreationSongChordEditActivity.accessSelectRangeTo(FKCreationSongChordEditActivity.this, line);
                        return;
                    }
                    RecyclerView.Adapter adapter = FKCreationSongChordEditActivity.this.getBinding().list.getAdapter();
                    LineAdapter lineAdapter;
                    if (adapter instanceof LineAdapter) {
                        lineAdapter = (LineAdapter) adapter;
                    } else {
                        lineAdapter = null;
                    }
                    if (lineAdapter != null) {
                        lineAdapter.selectLine(line);
                    }
                    ChordEditDialog dialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(FKCreationSongChordEditActivity.this);
                    if (dialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        dialogHelper = null;
                    }
                    dialogHelper.setEditLine(line);
                    ChordEditDialog dialogHelper2 = FKCreationSongChordEditActivity.accessEditDialogHelper(FKCreationSongChordEditActivity.this);
                    if (dialogHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        dialogHelper2 = null;
                    }
                    dialogHelper2.showPanel();
                }

                @Override
                public Object invoke(Object line, Object selecting) {
                    // The adapter calls this through the generic Function2 interface; the
                    // arguments are cast to the line and the selecting flag and the result is
                    // Unit.
                    onLineClick((ChordLyricLine) line, (Boolean) selecting);
                    return Unit.INSTANCE;
                }
            }

            // 点击单个字符：选择模式下扩展选中范围，否则选中该字符
            final class CharClickHandler extends Lambda implements Function4 {
                public CharClickHandler() {
                    super(4);
                }

                /**
                 * Outside selection mode the tapped index becomes the line's edit position, then
                 * the line's position in the song's list is found with indexOf (first equal
                 * entry); -1 is passed on when the song has no list or the line is not in it. The
                 * adapter highlights the character and the panel then selects the line.
                 */
                public final void onCharClick(ChordLyricLine line, ChordLyricChar chordChar, int charIndex, boolean selecting) {
                    Intrinsics.checkNotNullParameter(line, "line");
                    Intrinsics.checkNotNullParameter(chordChar, "char");
                    if (selecting) {
                        FKCreationSongChordEditActivity.accessSelectRangeTo(FKCreationSongChordEditActivity.this, line);
                        return;
                    }
                    line.setEditCharIndex(charIndex);
                    // song is bindSong's parameter, captured here; this class is only declared
                    // inside the song != null branch, so it is non-null when the handler runs.
                    G1LineContentData lineData = song.getFreeContentData();
                    List<ChordLyricLine> songLines;
                    int lineIndex;
                    if (lineData != null && (songLines = lineData.getList()) != null) {
                        lineIndex = songLines.indexOf(line);
                    } else {
                        lineIndex = -1;
                    }
                    SongProvider songProvider = FKCreationSongChordEditActivity.this.getChordAdapter();
                    if (songProvider != null) {
                        songProvider.onCharSelected(lineIndex, chordChar, charIndex);
                    }
                    ChordEditDialog dialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(FKCreationSongChordEditActivity.this);
                    if (dialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        dialogHelper = null;
                    }
                    dialogHelper.selectLine(line);
                }

                @Override
                public Object invoke(Object line, Object chordChar, Object charIndex, Object selecting) {
                    onCharClick((ChordLyricLine) line, (ChordLyricChar) chordChar, ((Number) charIndex).intValue(), (Boolean) selecting);
                    return Unit.INSTANCE;
                }
            }

            // One handler of each kind is created per bound song and given to the new adapter.
            LineClickHandler lineClickHandler = new LineClickHandler();
            CharClickHandler charClickHandler = new CharClickHandler();

            // A new adapter replaces any earlier one on every successful result, so the selected
            // line and any copy range start over with it.
            SongProvider songProvider2 = new SongProvider(this, diff, list, "C", "C", lineClickHandler, charClickHandler);
            this.chordAdapter = songProvider2;
            recyclerView.setAdapter(songProvider2);
            // Closes the loading dialog opened in onCreate; on a failed load or a back press the
            // song-result observer closes it instead.
            LoadingDialogs.dismiss(this);
            G1LineContentData freeContentData2 = song.getFreeContentData();
            Collection list2 = freeContentData2 != null ? freeContentData2.getList() : null;
            if (list2 != null && !list2.isEmpty()) {
                SongProvider songProvider3 = this.chordAdapter;
                if (songProvider3 != null) {
                    Function2 lineClickListener = songProvider3.getOnItemClicked();
                    if (lineClickListener != null) {
                        G1LineContentData freeContentData3 = song.getFreeContentData();
                        if (freeContentData3 != null) {
                            firstLines = freeContentData3.getList();
                        }
                        Intrinsics.checkNotNull(firstLines);
                        lineClickListener.invoke(firstLines.get(0), Boolean.FALSE);
                    }
                }
            }
        }
    }

    /**
     * Opens a number picker seeded with the song's default beat, or 4 without a song; the second
     * value is 6 when the time signature equals "6/8" and 4 otherwise, including a null song or
     * signature. The chosen number goes to a BeatSelectListener together with the song.
     */
    public static final void onChangeBeatClicked(FKCreationSongChordEditActivity this$0, G1Song g1Song, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NumberSelectDialog beatDialog = new NumberSelectDialog(this$0, g1Song != null ? g1Song.getDefaultBeat() : 4, Intrinsics.areEqual(g1Song != null ? g1Song.getTimeSignature() : null, "6/8") ? 6 : 4, new BeatSelectListener(g1Song, this$0));
        TextView subtitle = beatDialog.getBinding().subtitle;
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        ViewUtils.show(subtitle);
        beatDialog.getBinding().title.setText("设置全局和弦拍数与默认拍数");
        String tips = "1. 此操作会修改当曲谱中所有和弦的拍数\n2. 此操作不可撤回";
        SpannableStringBuilder spans = new SpannableStringBuilder(tips);
        // TypefaceSpan(Typeface) exists only from API 28, so older devices show the tips without
        // bold words. Each span covers the first occurrence of its phrase; both phrases must stay
        // inside the tips text, because a -1 start from indexOf makes setSpan throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String string = "所有";
            spans.setSpan(new TypefaceSpan(Typeface.DEFAULT_BOLD), StringsKt.indexOf(tips, string, 0, false), StringsKt.indexOf(tips, string, 0, false) + string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String string2 = "不可撤回";
            spans.setSpan(new TypefaceSpan(Typeface.DEFAULT_BOLD), StringsKt.indexOf(tips, string2, 0, false), StringsKt.indexOf(tips, string2, 0, false) + string2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        beatDialog.getBinding().subtitle.setText(spans);
        beatDialog.getBinding().subtitle.setMovementMethod(LinkMovementMethod.getInstance());
        beatDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Every line is checked before leaving: the first line wider than 60 by countCharWidth, or the
     * first one with no character that counts beats, opens a tips dialog and ends the click
     * without navigating. Example: line A with width 40 and one counted character passes; line B
     * with width 70 then opens the spacing dialog. A line with no characters at all fails the
     * second check.
     */
    public static final void onNextClicked(FKCreationSongChordEditActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        G1Song song = this$0.getViewModel().getSong();
        if (song != null) {
            G1LineContentData freeContentData = song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> lines = freeContentData.getList();
                if (lines != null) {
                    // The labeled continue jumps to the next line as soon as one counted character
                    // is found, so reaching the dialog after the inner loop means the line had
                    // none.
                    lineLoop:
                    for (ChordLyricLine line : lines) {
                        if (LyricChordDataUtils.instance.countCharWidth(line.getList()) > 60) {
                            ConfirmDialog dialog = new ConfirmDialog(this$0, false, 2, null);
                            dialog.setOnButtonListener(new CancelDialogListener());
                            dialog.setTitleText(R.string.tips);
                            dialog.setConfirmButton(R.string.sure, true);
                            dialog.setContent(R.string.chord_line_over_spacing_tips);
                            dialog.show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // 每一行至少要有一个计拍的和弦
                        for (ChordLyricChar chordChar : line.getList()) {
                            if (chordChar.isEnableBeatCount()) {
                                continue lineLoop;
                            }
                        }
                        ConfirmDialog dialog = new ConfirmDialog(this$0, false, 2, null);
                        dialog.setOnButtonListener(new CancelDialogAltListener());
                        dialog.setTitleText(R.string.tips);
                        dialog.setConfirmButton(R.string.sure, true);
                        dialog.setContent(R.string.line_must_have_chord_tips);
                        dialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
            }
        }
        // The view model must hold a song here; onCreate always stores a non-null one. What
        // cloneParcelable returns is placed in the shared G1SongHolder before the preview opens,
        // and onPreviewResult empties the holder again on any result.
        G1SongHolder holder = G1SongHolder.INSTANCE;
        G1Song currentSong = this$0.getViewModel().getSong();
        Intrinsics.checkNotNull(currentSong);
        holder.setSong((G1Song) ParcelableUtilsKt.cloneParcelable(currentSong));
        FKSongPreviewActivity.Companion.createIntentBuilder(this$0).launch(this$0.previewLauncher);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancel only leaves selection mode; the copy list held by the panel is not changed.
     */
    public static final void onCancelCopyClicked(FKCreationSongChordEditActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideCopyLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The copy bar's confirm button runs pasteCopiedChords, which turns the current range
     * selection into the panel's copy list.
     */
    public static final void onPasteClicked(FKCreationSongChordEditActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pasteCopiedChords();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final CreationChordEditBinding getBinding() {
        CreationChordEditBinding creationChordEditBinding = this.binding;
        if (creationChordEditBinding != null) {
            return creationChordEditBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(CreationChordEditBinding creationChordEditBinding) {
        Intrinsics.checkNotNullParameter(creationChordEditBinding, "<set-?>");
        this.binding = creationChordEditBinding;
    }

    public final SongProvider getChordAdapter() {
        return this.chordAdapter;
    }

    /**
     * The first call creates or fetches the view model through the lazy holder; later calls return
     * the same instance.
     */
    public final ChordEditViewModel getViewModel() {
        return (ChordEditViewModel) this.viewModel.getValue();
    }

    /**
     * Wires the views, bus events and result observers, then starts a load. The song is taken from
     * the "song" extra, else from G1SongHolder, else a newly built default, so the view model
     * always holds a non-null song after this. An "id" extra above 0 loads that song and starts
     * the save timer; otherwise the current song and the "lyrics_text" extra go to setDetail. The
     * loading dialog shown here stays up until bindSong or the result observer closes it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CreationChordEditBinding inflatedBinding = CreationChordEditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        ChordEditViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        G1Song g1Song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(intent, "song", G1Song.class);
        if (g1Song == null) {
            g1Song = G1SongHolder.INSTANCE.getSong();
            if (g1Song == null) {
                g1Song = new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null);
            }
        }
        viewModel.setSong(g1Song);
        String lyricsText = getIntent().getStringExtra("lyrics_text");
        int songId = getIntent().getIntExtra("id", 0);
        TextView textView = getBinding().titleText;
        // Title reads "3. " followed by the edit_chord string; the Arrays.copyOf call only builds
        // the one-element argument array for format.
        String str = String.format("3. %s", Arrays.copyOf(new Object[]{getString(R.string.edit_chord)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        textView.setText(str);
        getBinding().back.setOnClickListener(view -> onBackClicked(this, view));
        getBinding().helpInfo.setOnClickListener(view -> onGuideClicked(this, view));
        // Insets are handled on the decor view so the edit panel can be padded above the system
        // bars; see onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insets) -> onApplyWindowInsets(this, view, insets));
        applyWindowInsets(false, true);
        // Both bus events mark the view model unpublished and drop the queued save message; the
        // observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        LiveEventBus.get("g1_creation_add").observe(this, song -> onSongAdded(this, (G1Song) song));
        LiveEventBus.get("g1_creation_edit").observe(this, song -> onSongEdited(this, (G1Song) song));
        // The shared menu text view becomes a bold 16sp Next button that runs onNextClicked.
        TextView textView2 = getBinding().menu;
        Intrinsics.checkNotNull(textView2);
        ViewUtils.show(textView2);
        textView2.setText(getString(R.string.next));
        textView2.setTextSize(16.0f);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setOnClickListener(view -> onNextClicked(this, view));
        LoadingDialogs.show(this);
        LiveData songLiveData = getViewModel().getSongResult();

        // 曲谱加载结果：退出中则直接关闭，成功则绑定曲谱，失败则提示后关闭
        final class SongResultObserver extends Lambda implements Function1 {
            public SongResultObserver() {
                super(1);
            }

            /**
             * The back-press flag is checked before the result so a result arriving after back was
             * pressed closes the page instead of binding it. On success the song is bound; on
             * failure the view model's message is toasted, loading is dismissed and the page
             * closes.
             */
            public final void onResult(G1SongResult result) {
                if (FKCreationSongChordEditActivity.this.isFinishRequested()) {
                    FKCreationSongChordEditActivity.this.setFinishRequested(false);
                    LoadingDialogs.dismiss(FKCreationSongChordEditActivity.this);
                    FKCreationSongChordEditActivity.this.finish();
                    return;
                }
                if (result.isSucceed()) {
                    FKCreationSongChordEditActivity.accessBindSong(FKCreationSongChordEditActivity.this, result.getData());
                    return;
                }
                ToastUtils.showToast$default(FKCreationSongChordEditActivity.this, result.msgForUi(), 0, 2, null);
                LoadingDialogs.dismiss(FKCreationSongChordEditActivity.this);
                FKCreationSongChordEditActivity.this.finish();
            }

            @Override
            public Object invoke(Object result) {
                onResult((G1SongResult) result);
                return Unit.INSTANCE;
            }
        }

        songLiveData.observe(this, new FunctionObserver(new SongResultObserver()));
        LiveData updateLiveData = getViewModel().getSaveResult();

        // 每次更新后重新开始定时刷新
        final class UpdateResultObserver extends Lambda implements Function1 {
            public UpdateResultObserver() {
                super(1);
            }

            /**
             * Each save result restarts the 10-second timer: the queued message 111 is removed
             * before a new one is sent, so the handler does not end up with two pending copies
             * from here.
             */
            public final void onResult(G1SongResult result) {
                FKCreationSongChordEditActivity.accessSetLastInteractionTime(FKCreationSongChordEditActivity.this, System.currentTimeMillis());
                Handler weakHandler = FKCreationSongChordEditActivity.this.getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.removeMessages(111);
                }
                Handler weakHandler2 = FKCreationSongChordEditActivity.this.getWeakHandler();
                if (weakHandler2 != null) {
                    weakHandler2.sendEmptyMessageDelayed(111, 10000L);
                }
            }

            @Override
            public Object invoke(Object result) {
                onResult((G1SongResult) result);
                return Unit.INSTANCE;
            }
        }

        updateLiveData.observe(this, new FunctionObserver(new UpdateResultObserver()));
        // Builder always writes the "id" extra, 0 when setSongId was never called, so only a
        // caller that set a positive id reaches the server load.
        if (songId > 0) {
            getViewModel().loadSong(songId);
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.removeMessages(111);
            }
            Handler weakHandler2 = getWeakHandler();
            if (weakHandler2 != null) {
                weakHandler2.sendEmptyMessageDelayed(111, 10000L);
            }
        } else {
            // Without an id the song already in the view model is combined with the lyrics text,
            // which is null when the caller never set it.
            getViewModel().setDetail(getViewModel().getSong(), lyricsText, true);
        }
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        getBinding().copyCancelButton.setOnClickListener(view -> onCancelCopyClicked(this, view));
        getBinding().copyConfirmButton.setOnClickListener(view -> onPasteClicked(this, view));
    }

    public static final void onBackClicked(FKCreationSongChordEditActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onGuideClicked(FKCreationSongChordEditActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, G1ChordEditGuideActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final WindowInsetsCompat onApplyWindowInsets(FKCreationSongChordEditActivity this$0, View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the bottom padding changes, to 16dp plus the system bar bottom inset; the other
        // sides keep their current values. Example: if 16dp converts to 42px and the navigation
        // bar is 126px, the panel's bottom padding becomes 168px. The insets are returned
        // unconsumed so other views still receive them.
        this$0.getBinding().chordEditLayout.rootView.setPadding(this$0.getBinding().chordEditLayout.rootView.getPaddingStart(), this$0.getBinding().chordEditLayout.rootView.getPaddingTop(), this$0.getBinding().chordEditLayout.rootView.getPaddingEnd(), DimensionUtilsKt.getDpToPx(16) + systemBarInsets.bottom);
        return insets;
    }

    /**
     * The event's song is not read. Only the unpublished flag and the timer change, and the timer
     * stays stopped until the next save result or onResume queues message 111 again.
     */
    public static final void onSongAdded(FKCreationSongChordEditActivity this$0, G1Song it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setPublished(false);
        Handler weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    public static final void onSongEdited(FKCreationSongChordEditActivity this$0, G1Song it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setPublished(false);
        Handler weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    /**
     * Reverses enterCopyMode: hides the copy bar, turns selection mode off with -1 as the index,
     * and reopens the edit panel.
     */
    public final void hideCopyLayout() {
        LinearLayout linearLayout = getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "chordCopyLayout");
        ViewUtils.hide(linearLayout);
        SongProvider songProvider = this.chordAdapter;
        if (songProvider != null) {
            songProvider.setSelectionMode(false, -1);
        }
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        chordEditDialog.showPanel();
    }

    public final boolean isFinishRequested() {
        return this.finishRequested;
    }

    public final void setFinishRequested(boolean z) {
        this.finishRequested = z;
    }

    /**
     * Writes the panel's copied lines onto the song starting at targetLine: copied line i lands on
     * line target+i, and within each pair only characters present in both take the copied chord
     * data. Clones of every touched line are taken before and after the write and recorded as one
     * step so it can be undone. The charIndex argument does not affect where the paste lands.
     */
    public final void pasteChordsAt(ChordLyricLine targetLine, int charIndex) {
        SongProvider songProvider = this.chordAdapter;
        List linesValue;
        int targetPosition;
        if (songProvider != null && (linesValue = songProvider.getLines()) != null) {
            targetPosition = linesValue.indexOf(targetLine);
        } else {
            targetPosition = -1;
        }
        // indexOf yields -1 when the line is not in the adapter's list or there is no adapter, so
        // the paste stops before touching anything.
        if (targetPosition < 0) {
            return;
        }
        SongProvider songProvider2 = this.chordAdapter;
        List linesValue2;
        int lineCount;
        if (songProvider2 != null && (linesValue2 = songProvider2.getLines()) != null) {
            lineCount = linesValue2.size();
        } else {
            lineCount = 0;
        }
        if (targetPosition >= lineCount) {
            return;
        }
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        List copyList = chordEditDialog.getCopyList();
        // A null or empty copy list ends the call with no change and no recorded step.
        if (copyList == null || copyList.isEmpty()) {
            return;
        }
        SongProvider songProvider3 = this.chordAdapter;
        if (songProvider3 == null) {
            return;
        }
        List songLines = songProvider3.getLines();
        if (songLines == null) {
            return;
        }
        List oldLines = new ArrayList<>();
        List newLines = new ArrayList<>();
        int copyCount = copyList.size();
        for (int i = 0; i < copyCount; i++) {
            int lineIndex = i + targetPosition;
            if (lineIndex < songLines.size()) {
                ChordLyricLine chordLine = (ChordLyricLine) songLines.get(lineIndex);
                ChordLyricLine copyLine = (ChordLyricLine) copyList.get(i);
                ChordLyricLine oldLineClone = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(chordLine);
                if (oldLineClone != null) {
                    oldLines.add(oldLineClone);
                }
                int charCount = copyLine.getList().size();
                // Characters are matched by position. Example: a 4-character copied line over a
                // 2-character target changes only the target's first 2 characters; a shorter
                // copied line leaves the target's remaining characters as they were.
                for (int c = 0; c < charCount; c++) {
                    ChordLyricChar chordCharCopy = (ChordLyricChar) copyLine.getList().get(c);
                    if (chordLine.getList().size() > c) {
                        ChordLyricChar charAt = (ChordLyricChar) chordLine.getList().get(c);
                        ChordLyricChar.SheetChord chordClone;
                        if (chordCharCopy.getChord() == null) {
                            chordClone = null;
                        } else {
                            ChordLyricChar.SheetChord chord = chordCharCopy.getChord();
                            Intrinsics.checkNotNull(chord);
                            chordClone = (ChordLyricChar.SheetChord) ParcelableUtilsKt.cloneParcelable(chord);
                        }
                        // Chord, beat, the beat-use flag, the drum marker and the rhythm are
                        // copied; chord and rhythm pass through cloneParcelable, the other three
                        // are assigned as they are. The lyric characters of the target stay
                        // untouched.
                        charAt.setChord(chordClone);
                        ((ChordLyricChar) chordLine.getList().get(c)).setBeat(chordCharCopy.getBeat());
                        ((ChordLyricChar) chordLine.getList().get(c)).setShouldUseBeat(chordCharCopy.getShouldUseBeat());
                        ((ChordLyricChar) chordLine.getList().get(c)).setDrumMarker(chordCharCopy.getDrumMarker());
                        ChordLyricChar rhythmTarget = (ChordLyricChar) chordLine.getList().get(c);
                        ChordLyricChar.Rhythm rhythmClone;
                        if (chordCharCopy.getRhythm() == null) {
                            rhythmClone = null;
                        } else {
                            ChordLyricChar.Rhythm rhythm = chordCharCopy.getRhythm();
                            Intrinsics.checkNotNull(rhythm);
                            rhythmClone = (ChordLyricChar.Rhythm) ParcelableUtilsKt.cloneParcelable(rhythm);
                        }
                        rhythmTarget.setRhythm(rhythmClone);
                    }
                }
                // The after-snapshot is taken only once all characters of the line are written, so
                // it matches what redo has to restore.
                ChordLyricLine newLineClone = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(chordLine);
                if (newLineClone != null) {
                    newLines.add(newLineClone);
                }
            }
        }
        SongProvider songProvider4 = this.chordAdapter;
        if (songProvider4 != null) {
            // The changed range starts at the target and spans the copy list's length.
            songProvider4.notifyItemRangeChanged(targetPosition, copyList.size());
        }
        ChordEditDialog chordEditDialog2 = this.editDialogHelper;
        if (chordEditDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog2 = null;
        }
        // The panel is moved onto the first pasted line, then the step is recorded with the target
        // position and the before and after snapshot lists.
        chordEditDialog2.setEditLine((ChordLyricLine) songLines.get(targetPosition));
        recordStep(new LyricLineEdit(targetPosition, targetLine, targetLine, 0, 8, 0, null, oldLines, newLines, 40, null));
    }

    public final void pasteCopiedChords() {
        SongProvider songProvider = this.chordAdapter;
        if (songProvider != null) {
            List it = songProvider.getLines();
            if (it != null) {
                SongProvider songProvider2 = this.chordAdapter;
                Intrinsics.checkNotNull(songProvider2);
                Pair pair = songProvider2.getRangeSelection();
                List newCopyList = new ArrayList<>();
                int first = ((Number) pair.getFirst()).intValue();
                int last = ((Number) pair.getSecond()).intValue();
                // A range whose first index is above its last copies nothing, and the panel still
                // receives the empty list, replacing any earlier copy.
                if (first <= last) {
                    int i = first;
                    while (true) {
                        if (it.size() > i) {
                            ChordLyricLine chordLineClone = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable((Parcelable) it.get(i));
                            if (chordLineClone != null) {
                                newCopyList.add(chordLineClone);
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                ChordEditDialog chordEditDialog = this.editDialogHelper;
                if (chordEditDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditDialog = null;
                }
                chordEditDialog.setCopyList(newCopyList);
            }
        }
        // The copy bar closes whether or not anything was copied, and the edit panel reopens.
        hideCopyLayout();
    }

    /**
     * Applies a chosen timbre to the character at the edit line's edit position and records the
     * change as an undoable step. Nothing happens for a null timbre, no edit line, or an edit line
     * that is not in the adapter's list.
     */
    public final void applyTimbre(G1TimbreRes timbre) {
        List linesValue;
        List linesValue2;
        if (timbre == null) {
            return;
        }
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        ChordLyricLine line = chordEditDialog.getEditLine();
        if (line == null) {
            return;
        }
        SongProvider songProvider = this.chordAdapter;
        int period = (songProvider == null || (linesValue = songProvider.getLines()) == null) ? -1 : linesValue.indexOf(line);
        if (period < 0) {
            return;
        }
        SongProvider songProvider2 = this.chordAdapter;
        if (period >= ((songProvider2 == null || (linesValue2 = songProvider2.getLines()) == null) ? 0 : linesValue2.size())) {
            return;
        }
        ChordLyricLine oldline = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(oldline);
        // The line's edit index must lie inside its character list; get throws otherwise.
        ChordLyricChar chordChar = (ChordLyricChar) line.getList().get(line.getEditCharIndex());
        PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
        String instrumentType = timbre.getInstrumentType();
        // The rhythm is built from the instrument id for the timbre's instrument type, an empty
        // string when that type is null, and the timbre's resource file name; it replaces any
        // rhythm already on the character.
        chordChar.setRhythm(new ChordLyricChar.Rhythm(padDrawableFactory.getInstrumentId(instrumentType == null ? "" : instrumentType), timbre.getResFileName()));
        ChordEditDialog chordEditDialog2 = this.editDialogHelper;
        if (chordEditDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog2 = null;
        }
        chordEditDialog2.notifyChordChanged(chordChar);
        ChordLyricLine newLine = (ChordLyricLine) ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(newLine);
        // The step carries the line's position with clones taken before and after the rhythm
        // change.
        recordStep(new LyricLineEdit(period, oldline, newLine, 0, 0, 0, null, null, null, 504, null));
    }

    /**
     * Shows the selected-rows label followed by the count in brackets, with only the bracketed
     * part colored. Example: a label of 4 characters and count 3 gives the label plus "(3)", with
     * the span running from index 4 to the end.
     */
    public final void updateSelectionCount(int count) {
        String selectedText = getString(R.string.selected_rows);
        Intrinsics.checkNotNullExpressionValue(selectedText, "getString(...)");
        SpannableStringBuilder spans = new SpannableStringBuilder();
        spans.append(selectedText);
        spans.append("(" + count + ")");
        spans.setSpan(new ForegroundColorSpan(getColor(R.color.theme5)), selectedText.length(), spans.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getBinding().selectedLineCount.setText(spans);
        getBinding().selectedLineCount.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Switches from editing to range selection: hides the panel, puts the adapter into selection
     * mode anchored at the given line, and resets the shown count to 1. The copy bar slides in
     * after 100 ms unless it is already visible.
     */
    public final void enterCopyMode(int selectedLineIndex) {
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        chordEditDialog.hidePanel();
        SongProvider songProvider = this.chordAdapter;
        if (songProvider != null) {
            songProvider.setSelectionMode(true, selectedLineIndex);
        }
        updateSelectionCount(1);
        LinearLayout linearLayout = getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "chordCopyLayout");
        // The count is reset above even when the bar is already showing; only the animation is
        // skipped here.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            // Nothing is posted when there is no handler, in which case the bar stays hidden.
            weakHandler.postDelayed(() -> showCopyLayoutAnimated(this), 100L);
        }
    }

    public static final void showCopyLayoutAnimated(FKCreationSongChordEditActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A slide still running is cancelled before the next starts so two animations never act on
        // the bar at once.
        TranslateAnimation previousAnimation = this$0.copyAnimation;
        if (previousAnimation != null) {
            previousAnimation.cancel();
        }
        LinearLayout linearLayout = this$0.getBinding().chordCopyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "chordCopyLayout");
        ViewUtils.show(linearLayout);
        // The Y offset moves from 1.0 of the bar's own height to 0, so the bar slides up from one
        // full height below its place over 100 ms.
        this$0.copyAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        this$0.copyAnimation.setDuration(100L);
        this$0.getBinding().chordCopyLayout.startAnimation(this$0.copyAnimation);
    }

    /**
     * Opens a beat picker for one character of a line that is in the adapter's list; a line not
     * found there is ignored. The picker is seeded with the character's beat and the song's
     * default beat, 4 when there is no song, and BeatLineUpdater receives the character, line,
     * character index and line position.
     */
    public final void showCharBeatDialog(ChordLyricLine line, int charIndex, View view) {
        SongProvider songProvider = this.chordAdapter;
        List linesValue;
        int position;
        if (songProvider != null && (linesValue = songProvider.getLines()) != null) {
            position = linesValue.indexOf(line);
        } else {
            position = -1;
        }
        if (position < 0) {
            return;
        }
        SongProvider songProvider2 = this.chordAdapter;
        List linesValue2;
        int lineCount;
        if (songProvider2 != null && (linesValue2 = songProvider2.getLines()) != null) {
            lineCount = linesValue2.size();
        } else {
            lineCount = 0;
        }
        if (position >= lineCount) {
            return;
        }
        // charIndex must lie inside the line's character list; get throws otherwise.
        ChordLyricChar chordChar = (ChordLyricChar) line.getList().get(charIndex);
        G1Song currentSong = getViewModel().getSong();
        new NumberSelectDialog(this, chordChar.getBeat(), currentSong != null ? currentSong.getDefaultBeat() : 4, new BeatLineUpdater(chordChar, line, this, charIndex, position)).show();
    }

    public final void selectRangeTo(ChordLyricLine line) {
        G1Song song;
        // Reads the song from the view model's last load result rather than getSong, so with no
        // successful result yet nothing happens.
        G1SongResult value = (G1SongResult) getViewModel().getSongResult().getValue();
        if (value == null || (song = value.getData()) == null) {
            return;
        }
        G1LineContentData freeContentData = song.getFreeContentData();
        List<ChordLyricLine> lines = freeContentData != null ? freeContentData.getList() : null;
        if (lines == null) {
            return;
        }
        int index = lines.indexOf(line);
        SongProvider songProvider = this.chordAdapter;
        Pair range = songProvider != null ? songProvider.getRangeSelection() : null;
        Pair newRange = (range != null ? ((Number) range.getFirst()).intValue() : -1) > index ? new Pair(Integer.valueOf(index), Integer.valueOf(range != null ? ((Number) range.getSecond()).intValue() : -1)) : new Pair(Integer.valueOf(range != null ? ((Number) range.getFirst()).intValue() : -1), Integer.valueOf(index));
        // Count is end minus start plus one, so the range (1, 3) shows 3.
        int selectedCount = (((Number) newRange.getSecond()).intValue() - ((Number) newRange.getFirst()).intValue()) + 1;
        updateSelectionCount(selectedCount);
        SongProvider songProvider2 = this.chordAdapter;
        if (songProvider2 != null) {
            songProvider2.setRangeSelection(newRange);
        }
    }

    /**
     * Reverts the step at the history's current index on the song's line list, notifies the
     * adapter, moves the panel and selection to the step's line, and steps the index back by one.
     * What is reverted depends on the step's getEndOffset value.
     */
    public final void undoStep() {
        G1Song song;
        G1SongResult value = (G1SongResult) getViewModel().getSongResult().getValue();
        if (value == null || (song = value.getData()) == null) {
            return;
        }
        G1LineContentData freeContentData = song.getFreeContentData();
        List lines = freeContentData != null ? freeContentData.getList() : null;
        if (lines == null) {
            return;
        }
        // An index below 0 means every step is already undone; that is logged and nothing changes.
        int stepIndex = this.stepHistory.getIndex();
        if (stepIndex < 0) {
            Logger.INSTANCE.error("undo stepIndex 无效");
            return;
        }
        SongProvider songProvider = this.chordAdapter;
        if (songProvider != null) {
            // Selection is cleared first so the adapter shows no stale highlight while lines are
            // removed or inserted.
            songProvider.setSelectedIndex(-1, true);
        }
        LyricLineEdit step = (LyricLineEdit) this.stepHistory.getSteps().get(stepIndex);
        switch (step.getEndOffset()) {
            case 1:
            case 6:
            case 7: {
                List oldWords = step.getOldWords();
                int oldWordCount = oldWords != null ? oldWords.size() : 0;
                for (int i = 0; i < oldWordCount; i++) {
                    lines.remove(step.getIndex() + 1);
                }
                SongProvider songProvider2 = this.chordAdapter;
                if (songProvider2 != null) {
                    List oldWords2 = step.getOldWords();
                    songProvider2.notifyItemRangeRemoved(step.getIndex() + 1, oldWords2 != null ? oldWords2.size() : 0);
                }
                int index = step.getIndex();
                Parcelable chordLineClone = ParcelableUtilsKt.cloneParcelable(step.getOldLine());
                Intrinsics.checkNotNull(chordLineClone);
                lines.set(index, chordLineClone);
                break;
            }
            case 2:
            case 5: {
                List oldWords = step.getOldWords();
                int wordCount = oldWords != null ? oldWords.size() : 0;
                for (int i = 0; i < wordCount; i++) {
                    lines.remove(step.getIndex());
                }
                SongProvider songProvider3 = this.chordAdapter;
                if (songProvider3 != null) {
                    List oldWords2 = step.getOldWords();
                    songProvider3.notifyItemRangeRemoved(step.getIndex(), oldWords2 != null ? oldWords2.size() : 0);
                }
                int index = step.getIndex();
                Parcelable chordLineClone = ParcelableUtilsKt.cloneParcelable(step.getOldLine());
                Intrinsics.checkNotNull(chordLineClone);
                lines.set(index, chordLineClone);
                break;
            }
            case 3: {
                int index = step.getIndex();
                Parcelable chordLineClone = ParcelableUtilsKt.cloneParcelable(step.getOldLine());
                Intrinsics.checkNotNull(chordLineClone);
                // The deleted line goes back in first, so the following lines can be inserted
                // from index + 1 onward, each one slot further on, in the order of the stored
                // list.
                lines.add(index, chordLineClone);
                List oldWords = step.getOldWords();
                int oldWordCount = oldWords != null ? oldWords.size() : 0;
                for (int i = 0; i < oldWordCount; i++) {
                    int insertIndex = step.getIndex() + 1 + i;
                    List oldWords2 = step.getOldWords();
                    Intrinsics.checkNotNull(oldWords2);
                    Parcelable wordClone = ParcelableUtilsKt.cloneParcelable((Parcelable) oldWords2.get(i));
                    Intrinsics.checkNotNull(wordClone);
                    lines.add(insertIndex, wordClone);
                }
                // Two insertion notices follow: first for the lines after the index, then for the
                // restored line itself.
                SongProvider songProvider4 = this.chordAdapter;
                if (songProvider4 != null) {
                    List oldWords3 = step.getOldWords();
                    songProvider4.notifyItemRangeInserted(step.getIndex() + 1, oldWords3 != null ? oldWords3.size() : 0);
                }
                SongProvider songProvider5 = this.chordAdapter;
                if (songProvider5 != null) {
                    songProvider5.notifyItemRangeInserted(step.getIndex(), 1);
                }
                break;
            }
            // Kind 8: removes as many lines at the index as the step holds new words, then inserts
            // clones of the stored marks there, in their stored order.
            case 8: {
                List newWords = step.getNewWords();
                if (newWords != null) {
                    int newWordCount = newWords.size();
                    for (int i = 0; i < newWordCount; i++) {
                        lines.remove(step.getIndex());
                    }
                }
                List marks = step.getMarks();
                if (marks != null) {
                    Iterable iterable = (Iterable) marks;
                    Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ChordLyricLine item : (Iterable<ChordLyricLine>) iterable) {
                        Parcelable chordLine = ParcelableUtilsKt.cloneParcelable(item);
                        Intrinsics.checkNotNull(chordLine);
                        destination.add((ChordLyricLine) chordLine);
                    }
                    lines.addAll(step.getIndex(), destination);
                }
                break;
            }
            // Every other kind only changed characters within one line; its characters are cleared
            // and refilled with the old line's characters, which are moved in as they are rather
            // than cloned.
            default:
                ((ChordLyricLine) lines.get(step.getIndex())).getList().clear();
                for (ChordLyricChar chordChar : step.getOldLine().getList()) {
                    ((ChordLyricLine) lines.get(step.getIndex())).getList().add(chordChar);
                }
                break;
        }
        // A step holding new words refreshes that many lines from its index; any other step
        // refreshes only its own line.
        List newWords2 = step.getNewWords();
        if (newWords2 != null && !newWords2.isEmpty()) {
            SongProvider songProvider6 = this.chordAdapter;
            if (songProvider6 != null) {
                List newWords3 = step.getNewWords();
                songProvider6.notifyItemRangeChanged(step.getIndex(), newWords3 != null ? newWords3.size() : 0);
            }
        } else {
            SongProvider songProvider7 = this.chordAdapter;
            if (songProvider7 != null) {
                songProvider7.notifyItemChanged(step.getIndex());
            }
        }
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        // The line at the step's index must exist after the change; get throws on an empty or
        // shorter list.
        chordEditDialog.setEditLine((ChordLyricLine) lines.get(step.getIndex()));
        SongProvider songProvider8 = this.chordAdapter;
        if (songProvider8 != null) {
            songProvider8.setSelectedIndex(step.getIndex(), true);
        }
        // The index moves down only once the list, the panel and the selection are updated; prev
        // and next buttons are then refreshed from the history.
        this.stepHistory.setIndex(stepIndex - 1);
        ChordEditDialog chordEditDialog2 = this.editDialogHelper;
        if (chordEditDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog2 = null;
        }
        chordEditDialog2.updatePrevStep(this.stepHistory);
        ChordEditDialog chordEditDialog3 = this.editDialogHelper;
        if (chordEditDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog3 = null;
        }
        chordEditDialog3.updateNextStep(this.stepHistory);
        // Kinds 1, 2 and 3 also refresh the panel's repeat button, the same kinds recordStep
        // refreshes it for.
        if (step.getEndOffset() == 2 || step.getEndOffset() == 1 || step.getEndOffset() == 3) {
            ChordEditDialog chordEditDialog4 = this.editDialogHelper;
            if (chordEditDialog4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditDialog4 = null;
            }
            chordEditDialog4.updateRepeatButton();
        }
    }

    /**
     * Re-applies the step just after the history's current index, the mirror of undoStep, and then
     * makes that step the current one. The selected index after the switch can differ from the
     * step's index for kinds 2, 5 and 3.
     */
    public final void redoStep() {
        G1Song song;
        G1SongResult value = (G1SongResult) getViewModel().getSongResult().getValue();
        if (value == null || (song = value.getData()) == null) {
            return;
        }
        G1LineContentData freeContentData = song.getFreeContentData();
        List lines = freeContentData != null ? freeContentData.getList() : null;
        if (lines == null) {
            return;
        }
        // Example: with index 1 and 3 stored steps, redo applies step 2; with index 2 it logs and
        // stops because no later step exists.
        int stepIndex = this.stepHistory.getIndex() + 1;
        List steps = this.stepHistory.getSteps();
        if (stepIndex < 0 || stepIndex >= steps.size()) {
            Logger.INSTANCE.error("redo stepIndex 无效");
            return;
        }
        SongProvider songProvider = this.chordAdapter;
        if (songProvider != null) {
            songProvider.setSelectedIndex(-1, true);
        }
        // index starts at the step's line position and is moved by some branches below before it
        // is used for the selection.
        LyricLineEdit step = (LyricLineEdit) steps.get(stepIndex);
        int index = step.getIndex();
        switch (step.getEndOffset()) {
            // Kinds 1, 6 and 7: clones of the stored lines are inserted right after the step's
            // line in stored order; only kind 7 also replaces that line with a clone of its new
            // version.
            case 1:
            case 6:
            case 7: {
                List oldWords = step.getOldWords();
                int oldWordCount = oldWords != null ? oldWords.size() : 0;
                for (int i = 0; i < oldWordCount; i++) {
                    List oldWords2 = step.getOldWords();
                    Intrinsics.checkNotNull(oldWords2);
                    Parcelable lineClone = ParcelableUtilsKt.cloneParcelable((Parcelable) oldWords2.get(i));
                    Intrinsics.checkNotNull(lineClone);
                    lines.add(index + i + 1, lineClone);
                }
                SongProvider songProvider2 = this.chordAdapter;
                if (songProvider2 != null) {
                    List oldWords3 = step.getOldWords();
                    songProvider2.notifyItemRangeInserted(step.getIndex() + 1, oldWords3 != null ? oldWords3.size() : 0);
                }
                if (step.getEndOffset() == 7) {
                    Parcelable newLineClone = ParcelableUtilsKt.cloneParcelable(step.getNewLine());
                    Intrinsics.checkNotNull(newLineClone);
                    lines.set(index, newLineClone);
                    SongProvider songProvider3 = this.chordAdapter;
                    if (songProvider3 != null) {
                        songProvider3.notifyItemChanged(step.getIndex());
                    }
                    ChordEditDialog chordEditDialog = this.editDialogHelper;
                    if (chordEditDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        chordEditDialog = null;
                    }
                    chordEditDialog.setEditLine((ChordLyricLine) lines.get(index));
                }
                index = step.getIndex();
                break;
            }
            // Kinds 2 and 5: stored lines are inserted at the index one by one, pushing the edited
            // line down. Example: index 4 with 2 lines puts them at 4 and 5, the edited line moves
            // to 6, gets its new version there, and 6 becomes the selection.
            case 2:
            case 5: {
                List oldWords = step.getOldWords();
                int wordCount = oldWords != null ? oldWords.size() : 0;
                for (int i = 0; i < wordCount; i++) {
                    int insertIndex = index + i;
                    List oldWords2 = step.getOldWords();
                    Intrinsics.checkNotNull(oldWords2);
                    Parcelable lineClone = ParcelableUtilsKt.cloneParcelable((Parcelable) oldWords2.get(i));
                    Intrinsics.checkNotNull(lineClone);
                    lines.add(insertIndex, lineClone);
                    SongProvider songProvider4 = this.chordAdapter;
                    if (songProvider4 != null) {
                        songProvider4.notifyItemInserted(insertIndex);
                    }
                }
                List oldWords3 = step.getOldWords();
                index += oldWords3 != null ? oldWords3.size() : 0;
                Parcelable newLineClone = ParcelableUtilsKt.cloneParcelable(step.getNewLine());
                Intrinsics.checkNotNull(newLineClone);
                lines.set(index, newLineClone);
                SongProvider songProvider5 = this.chordAdapter;
                if (songProvider5 != null) {
                    songProvider5.notifyItemChanged(index);
                }
                ChordEditDialog chordEditDialog2 = this.editDialogHelper;
                if (chordEditDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditDialog2 = null;
                }
                chordEditDialog2.setEditLine((ChordLyricLine) lines.get(index));
                break;
            }
            case 3: {
                List oldWords = step.getOldWords();
                int oldWordCount = oldWords != null ? oldWords.size() : 0;
                // The following lines are removed before the step's own line so the index+1
                // position stays valid for each removal.
                for (int i = 0; i < oldWordCount; i++) {
                    lines.remove(index + 1);
                }
                SongProvider songProvider6 = this.chordAdapter;
                if (songProvider6 != null) {
                    List oldWords2 = step.getOldWords();
                    songProvider6.notifyItemRangeRemoved(index + 1, oldWords2 != null ? oldWords2.size() : 0);
                }
                lines.remove(index);
                SongProvider songProvider7 = this.chordAdapter;
                if (songProvider7 != null) {
                    songProvider7.notifyItemRangeRemoved(index, 1);
                }
                // 删除的是最后一行时选中上一行
                int previousIndex = index - 1;
                // When the removed line was the last one, the selection moves to the line above;
                // if the list is left empty this index becomes -1 and no line is selected.
                if (lines.size() <= index) {
                    index = previousIndex;
                }
                // Only a non-negative index selects a line, with its edit position reset to 0; the
                // repeat button below is refreshed in either case.
                if (index >= 0) {
                    ChordLyricLine line = (ChordLyricLine) lines.get(index);
                    line.setEditCharIndex(0);
                    ChordEditDialog chordEditDialog3 = this.editDialogHelper;
                    if (chordEditDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        chordEditDialog3 = null;
                    }
                    chordEditDialog3.selectLine(line);
                }
                ChordEditDialog chordEditDialog4 = this.editDialogHelper;
                if (chordEditDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditDialog4 = null;
                }
                chordEditDialog4.updateRepeatButton();
                break;
            }
            // Kind 8: removes as many lines at the index as the step holds marks, then inserts
            // clones of its new words there; the panel moves to the line now at the index.
            case 8: {
                List marks = step.getMarks();
                if (marks != null) {
                    int markCount = marks.size();
                    for (int i = 0; i < markCount; i++) {
                        lines.remove(index);
                    }
                }
                List newWords = step.getNewWords();
                if (newWords != null) {
                    Iterable iterable = (Iterable) newWords;
                    Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ChordLyricLine item : (Iterable<ChordLyricLine>) iterable) {
                        Parcelable chordLine = ParcelableUtilsKt.cloneParcelable(item);
                        Intrinsics.checkNotNull(chordLine);
                        destination.add((ChordLyricLine) chordLine);
                    }
                    lines.addAll(index, destination);
                }
                SongProvider songProvider8 = this.chordAdapter;
                if (songProvider8 != null) {
                    List newWords2 = step.getNewWords();
                    songProvider8.notifyItemRangeChanged(index, newWords2 != null ? newWords2.size() : 0);
                }
                ChordEditDialog chordEditDialog5 = this.editDialogHelper;
                if (chordEditDialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditDialog5 = null;
                }
                chordEditDialog5.setEditLine((ChordLyricLine) lines.get(index));
                break;
            }
            // Every other kind replaces the line at the index with a clone of its new version.
            default: {
                Parcelable newLineClone = ParcelableUtilsKt.cloneParcelable(step.getNewLine());
                Intrinsics.checkNotNull(newLineClone);
                lines.set(index, newLineClone);
                SongProvider songProvider9 = this.chordAdapter;
                if (songProvider9 != null) {
                    songProvider9.notifyItemChanged(step.getIndex());
                }
                ChordEditDialog chordEditDialog6 = this.editDialogHelper;
                if (chordEditDialog6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditDialog6 = null;
                }
                chordEditDialog6.setEditLine((ChordLyricLine) lines.get(index));
                break;
            }
        }
        // For kind 3 on a list left empty, index is -1 here, which is passed to the adapter as the
        // selection.
        SongProvider songProvider10 = this.chordAdapter;
        if (songProvider10 != null) {
            songProvider10.setSelectedIndex(index, true);
        }
        // The redone step becomes the current one, so the next undo reverts it again.
        this.stepHistory.setIndex(stepIndex);
        ChordEditDialog chordEditDialog7 = this.editDialogHelper;
        if (chordEditDialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog7 = null;
        }
        chordEditDialog7.updatePrevStep(this.stepHistory);
        ChordEditDialog chordEditDialog8 = this.editDialogHelper;
        if (chordEditDialog8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog8 = null;
        }
        chordEditDialog8.updateNextStep(this.stepHistory);
    }

    public final void recordStep(LyricLineEdit step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // push stores the step in the history; only the prev button is refreshed here, and the
        // repeat button also for kinds 1, 2 and 3.
        this.stepHistory.push(step);
        ChordEditDialog chordEditDialog = this.editDialogHelper;
        if (chordEditDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditDialog = null;
        }
        chordEditDialog.updatePrevStep(this.stepHistory);
        if (step.getEndOffset() == 2 || step.getEndOffset() == 1 || step.getEndOffset() == 3) {
            ChordEditDialog chordEditDialog2 = this.editDialogHelper;
            if (chordEditDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                chordEditDialog2 = null;
            }
            chordEditDialog2.updateRepeatButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becoming visible restarts the save timer from 10 seconds; removing first avoids a second
        // queued copy of message 111.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
        Handler weakHandler2 = getWeakHandler();
        if (weakHandler2 != null) {
            weakHandler2.sendEmptyMessageDelayed(111, 10000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page saves immediately and drops the queued message so no timed save runs
        // while paused.
        getViewModel().saveSong();
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(111);
        }
    }

    // 消息 111：页面可见时每 10 秒刷新一次曲谱
    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Each delivery of message 111 saves the song and queues the next one 10 seconds later, so
        // saves repeat until the page pauses, which both ends the chain here and removes the
        // pending message in onPause. Example: resumed at 0 s, saves run at 10 s, 20 s, 30 s.
        if (msg.what == 111 && !isPause()) {
            getViewModel().saveSong();
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.sendEmptyMessageDelayed(111, 10000L);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the save so that a song result arriving while the page closes is
        // met by the observer's closing branch rather than a bind.
        LoadingDialogs.show(this);
        this.finishRequested = true;
        getViewModel().saveSong();
        super.onBackPressed();
    }

    /**
     * Holds only the builder factory; newBuilder returns a Builder for the given context.
     */
    public static final class Companion {
        public Companion() {
        }

        public final Builder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        /**
         * Collects the extras for launching this page. Fields that were never set are still
         * written to the intent, as null or as 0 for the id; an id of 0 makes onCreate use the
         * lyrics text instead of loading by id.
         */
        public static final class Builder {
            public final Context context;
            public ArrayList chordLines;
            public String entranceName;
            public String lyricsText;
            public G1Song song;
            public int songId;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Each call builds a new intent from the current field values, so the builder can be
             * reused after changing them.
             */
            public final Intent buildIntent() {
                Intent it = new Intent(this.context, FKCreationSongChordEditActivity.class);
                it.putExtra("entrance_name", this.entranceName);
                it.putExtra("lyrics_text", this.lyricsText);
                it.putExtra("chord_lines", this.chordLines);
                it.putExtra("id", this.songId);
                it.putExtra("song", this.song);
                return it;
            }

            /**
             * The lyrics text must not be null; it is read in onCreate only when no positive id is
             * given.
             */
            public final Builder setLyricsText(String lyricText) {
                Intrinsics.checkNotNullParameter(lyricText, "lyricText");
                this.lyricsText = lyricText;
                return this;
            }

            public final Builder setSong(G1Song song) {
                this.song = song;
                return this;
            }

            public final Builder setSongId(int id) {
                this.songId = id;
                return this;
            }

            /**
             * Starts this page through the given launcher, so the result is delivered to whoever
             * registered that launcher.
             */
            public final void launch(ActivityResultLauncher launcher) {
                Intrinsics.checkNotNullParameter(launcher, "launcher");
                launcher.launch(buildIntent());
            }
        }
    }
}
