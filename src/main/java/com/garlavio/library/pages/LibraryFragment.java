/*
 * Builds the library screen. onCreateView inflates and stores the binding, onViewCreated wires the
 * header and the buttons, and chord and score lists pushed through LibraryViewModel's LiveData are
 * rendered. The ViewModel is created lazily through helper suppliers that all resolve the same
 * owner, which is this fragment. Every view access goes through the binding field, so none of it
 * may run before onCreateView has set that field. Button handlers open other screens and report
 * the clicked view to SensorsDataAutoTrackHelper on each path. List item taps go through
 * ProcessRouter.
 */
package com.garlavio.library.pages;

import chords.ChordAdapter;

import analytics.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.binding.LibraryFragmentBinding;

import base.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ai.pages.AIChatActivity;
import com.garlavio.chord.pages.ChordsActivity;
import com.garlavio.data.Chord2;
import com.garlavio.data.ChordsResult;
import com.garlavio.data.LibraryInstrumentResult;
import com.garlavio.data.Score;
import com.garlavio.data.ScoresResult;
import com.garlavio.lordazo.pages.LordazoListActivity;
import com.garlavio.library.viewmodels.LibraryViewModel;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.study.pages.CoursesActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.ui.views.YYImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import app.config.UserSession;
import router.ProcessRouter;
import app.score.ScoreListAdapter;
import config.AiGate;

import app.ext.ActivityUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.List;

/**
 * Library screen: opens the tuner, metronome, chords, scores, courses, lordazo and (unless AI
 * is disabled) AI chat, and lists chords and scores from LibraryViewModel.
 */
public final class LibraryFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by every rendering step. Each read throws
     * UninitializedPropertyAccessException while the field is still unset.
     */
    public LibraryFragmentBinding binding;
    /**
     * Lazy ViewModel handle. The first getValue creates the LibraryViewModel in the owner's store,
     * and later calls return that same instance.
     */
    public final Lazy viewModel$delegate;

    /**
     * Wraps the fragment in OwnerSupplier inside one Lazy and hands that Lazy to the store, extras
     * and factory suppliers, so all three resolve the same owner, this fragment. Nothing is
     * created here; the ViewModel first appears on the first getViewModel call.
     */
    public LibraryFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner Lazy must be read from one
        // thread at a time, as the main-thread lifecycle calls here do.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The extras producer is null, so CreationExtrasSupplier always falls back to the owner's
        // default extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(null, lazy), new ViewModelFactorySupplier(this, lazy));
    }

    /**
     * The first call creates the ViewModel through the fragment's store, which requires the
     * fragment to be attached.
     */
    public final LibraryViewModel getViewModel() {
        return (LibraryViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Opens the Lordazo list and records a "LordazoEditorClick" event. With no context, it only
     * reports the click.
     */
    public static final void onLordazoClick$lambda$12(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        context.startActivity(new Intent(context, LordazoListActivity.class));
        AnalyticsTracker.INSTANCE.trackEvent("LordazoEditorClick", true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * ensureActive's result gates the launch. When it yields null, no AI chat screen starts, but
     * the click is still reported.
     */
    public static final void onAiClick$lambda$6(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = (FragmentActivity) ActivityUtilsKt.ensureActive(this$0.getActivity());
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AIChatActivity.companion.newLauncher(activity).launch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads the instrument LiveData's current value without observing it. Until an instrument
     * result arrives, the code is null and that null is passed to setInstrumentCode. For example,
     * a result whose data holds code X starts the tuner with X, while a null result or null data
     * starts it with null.
     */
    public static final void onTunerClick$lambda$7(LibraryFragment this$0, View view) {
        String str;
        LibraryInstrumentResult.Data data;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LibraryInstrumentResult value = (LibraryInstrumentResult) this$0.getViewModel().getInstrumentLiveData().getValue();
        if (value == null || (data = value.getData()) == null) {
            str = null;
        } else {
            str = data.getInstrumentCode();
        }
        Context context = this$0.getContext();
        // With no context the tuner is not started, though the click is still reported below.
        if (context != null) {
            Intrinsics.checkNotNull(context);
            TunerActivity.Companion.create(context).setInstrumentCode(str).start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Starts the metronome from the fragment itself; the fragment must be attached for
     * startActivity to succeed.
     */
    public static final void onMetronomeClick$lambda$8(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.getContext(), MetronomeActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same flow as the metronome handler, plus a "ChordClick" analytics event after the start.
     */
    public static final void onChordsClick$lambda$9(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.getContext(), ChordsActivity.class));
        AnalyticsTracker.INSTANCE.trackEvent("ChordClick", true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * requireContext throws IllegalStateException when the fragment has no context, unlike the
     * getContext used by the metronome and chords handlers.
     */
    public static final void onScoresClick$lambda$10(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), ScoresActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCoursesClick$lambda$11(LibraryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), CoursesActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static bridges take the fragment as an explicit argument; the observer classes in
     * onViewCreated call them to reach the instance renderers.
     */
    public static final void showChords$lambda$3(LibraryFragment this$0, ChordsResult chordsResult) {
        this$0.showChords(chordsResult);
    }

    public static final void showScores$lambda$5(LibraryFragment this$0, ScoresResult scoresResult) {
        this$0.showScores(scoresResult);
    }

    /**
     * Posted from onResume, so loadLibrary runs on the main thread 200 ms after the immediate
     * refresh.
     */
    public static final void onResume$lambda$13(LibraryFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LibraryViewModel.loadLibrary$default(this$0.getViewModel(), false, 1, null);
    }

    /**
     * Renders one chords emission. A null or failed result returns early and leaves the views
     * untouched. A non-empty list shows the label and the list. An empty or missing list leaves
     * their visibility as it was, yet a new layout manager and adapter are still installed. For
     * example, success with 3 chords shows both views and submits 3 items, while success with an
     * empty list attaches an adapter with nothing submitted.
     */
    public final void showChords(ChordsResult chordsResult) {
        LibraryFragmentBinding libraryFragmentBinding;
        List<Chord2> data;
        if (chordsResult == null || !chordsResult.isSucceed()) {
            return;
        }
        ChordsResult.Data data2 = chordsResult.getData();
        List<Chord2> collection = null;
        if (data2 != null) {
            data = data2.getList();
        } else {
            data = null;
        }
        // data.isEmpty() ^ true is the same as !data.isEmpty().
        if (data != null && (data.isEmpty() ^ true)) {
            LibraryFragmentBinding libraryFragmentBinding2 = this.binding;
            if (libraryFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                libraryFragmentBinding2 = null;
            }
            TextView chordsListText = libraryFragmentBinding2.chordsListText;
            Intrinsics.checkNotNullExpressionValue(chordsListText, "chordsListText");
            ViewUtils.show(chordsListText);
            LibraryFragmentBinding libraryFragmentBinding3 = this.binding;
            if (libraryFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                libraryFragmentBinding3 = null;
            }
            RecyclerView chordList = libraryFragmentBinding3.chordList;
            Intrinsics.checkNotNullExpressionValue(chordList, "chordList");
            ViewUtils.show(chordList);
        }
        LibraryFragmentBinding libraryFragmentBinding4 = this.binding;
        if (libraryFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding4 = null;
        }
        RecyclerView recyclerView = libraryFragmentBinding4.chordList;
        Context requireContext = requireContext();
        // A fresh vertical-only layout manager is set on every emission; requireContext throws if
        // the fragment is detached.
        recyclerView.setLayoutManager(new ChordsLayoutManager(requireContext));
        LibraryFragmentBinding libraryFragmentBinding5 = this.binding;
        if (libraryFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding = null;
        } else {
            libraryFragmentBinding = libraryFragmentBinding5;
        }
        RecyclerView recyclerView2 = libraryFragmentBinding.chordList;
        // Locked chords and failed checks only show a toast; otherwise the chord is opened
        final class ChordClickListener extends Lambda implements Function1 {
            /**
             * This item callback captures the fragment to read its context and show toasts. The
             * checks run in order: lock, then login, then context, then process id. A logged-out
             * user tapping a locked chord therefore sees the locked toast, not the login one. A
             * null context or a null chord process id returns with no feedback at all.
             */
            public final void onChordClick(Chord2 chord) {
                Intrinsics.checkNotNullParameter(chord, "c");
                if (chord.isLocked()) {
                    ToastUtils.showToast$default(LibraryFragment.this, 2131951974, 0, 2, null);
                } else {
                    if (!UserSession.isLoggedIn()) {
                        ToastUtils.showToast$default(LibraryFragment.this, 2131952543, 0, 2, null);
                        return;
                    }
                    ProcessRouter processRouter = ProcessRouter.INSTANCE;
                    Context context = LibraryFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    String chordProcessId = chord.getChordProcessId();
                    if (chordProcessId == null) {
                        return;
                    }
                    processRouter.openChord(context, chordProcessId);
                }
            }

            /**
             * Function1 entry point: it casts the item to Chord2, so a non-Chord2 item fails with
             * ClassCastException, and it returns Unit.INSTANCE as the interface requires.
             */
            @Override
            public Object invoke(Object o) {
                onChordClick((Chord2) o);
                return Unit.INSTANCE;
            }

            /**
             * super(1) declares an arity of one argument.
             */
            public ChordClickListener() {
                super(1);
            }
        }
        ChordAdapter chordAdapter = new ChordAdapter(new ChordClickListener());
        ChordsResult.Data data3 = chordsResult.getData();
        if (data3 != null) {
            collection = data3.getList();
        }
        // A null list submits nothing, but the adapter is still attached, empty.
        if (collection != null) {
            chordAdapter.submitList(collection);
        }
        // Setting the adapter replaces any adapter from an earlier emission, so the list shows
        // only the latest successful result.
        recyclerView2.setAdapter(chordAdapter);
    }

    /**
     * Follows the same flow as showChords, using ScoreListAdapter.replaceItems instead of
     * submitList. onViewCreated hides the scores label and list, so they stay hidden until a
     * successful, non-empty result arrives here.
     */
    public final void showScores(ScoresResult scoresResult) {
        LibraryFragmentBinding libraryFragmentBinding;
        List<Score> data;
        if (scoresResult == null || !scoresResult.isSucceed()) {
            return;
        }
        ScoresResult.Data data2 = scoresResult.getData();
        List<Score> collection = null;
        if (data2 != null) {
            data = data2.getList();
        } else {
            data = null;
        }
        if (data != null && (data.isEmpty() ^ true)) {
            LibraryFragmentBinding libraryFragmentBinding2 = this.binding;
            if (libraryFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                libraryFragmentBinding2 = null;
            }
            TextView scoresListText = libraryFragmentBinding2.scoresListText;
            Intrinsics.checkNotNullExpressionValue(scoresListText, "scoresListText");
            ViewUtils.show(scoresListText);
            LibraryFragmentBinding libraryFragmentBinding3 = this.binding;
            if (libraryFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                libraryFragmentBinding3 = null;
            }
            RecyclerView scoreList = libraryFragmentBinding3.scoreList;
            Intrinsics.checkNotNullExpressionValue(scoreList, "scoreList");
            ViewUtils.show(scoreList);
        }
        LibraryFragmentBinding libraryFragmentBinding4 = this.binding;
        if (libraryFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding4 = null;
        }
        RecyclerView recyclerView = libraryFragmentBinding4.scoreList;
        Context requireContext = requireContext();
        // A fresh vertical-only layout manager is set on every emission.
        recyclerView.setLayoutManager(new ScoresLayoutManager(requireContext));
        LibraryFragmentBinding libraryFragmentBinding5 = this.binding;
        if (libraryFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding = null;
        } else {
            libraryFragmentBinding = libraryFragmentBinding5;
        }
        RecyclerView recyclerView2 = libraryFragmentBinding.scoreList;
        // Locked scores and failed checks only show a toast; otherwise the score is opened
        final class ScoreClickListener extends Lambda implements Function1 {
            /**
             * Uses the same check order as chord taps: locked, logged in, context, then score
             * process id. The last two return silently when null; otherwise ProcessRouter opens
             * the score.
             */
            public final void onScoreClick(Score s) {
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.isLocked()) {
                    ToastUtils.showToast$default(LibraryFragment.this, 2131951974, 0, 2, null);
                } else {
                    if (!UserSession.isLoggedIn()) {
                        ToastUtils.showToast$default(LibraryFragment.this, 2131952543, 0, 2, null);
                        return;
                    }
                    ProcessRouter processRouter = ProcessRouter.INSTANCE;
                    Context context = LibraryFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    String scoreProcessId = s.getScoreProcessId();
                    if (scoreProcessId == null) {
                        return;
                    }
                    processRouter.openScore(context, scoreProcessId);
                }
            }

            /**
             * Casts the item to Score and returns Unit.INSTANCE.
             */
            @Override
            public Object invoke(Object o) {
                onScoreClick((Score) o);
                return Unit.INSTANCE;
            }

            public ScoreClickListener() {
                super(1);
            }
        }
        ScoreListAdapter scoreAdapter = new ScoreListAdapter(new ScoreClickListener());
        ScoresResult.Data data3 = scoresResult.getData();
        if (data3 != null) {
            collection = data3.getList();
        }
        // replaceItems runs only for a non-null list; an empty list is passed through as it is.
        if (collection != null) {
            scoreAdapter.replaceItems(collection);
        }
        recyclerView2.setAdapter(scoreAdapter);
    }

    /**
     * Inflates without attaching to the container, because the fragment framework attaches the
     * returned root. The binding must be stored here, before onViewCreated reads it.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LibraryFragmentBinding inflate = LibraryFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs on every resume, including the first one after onViewCreated has already called load().
     * A first showing therefore triggers load, then refresh, then the delayed loadLibrary. Nothing
     * removes the posted Runnable, so each resume schedules one more delayed load.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        LibraryViewModel.refreshLibrary$default(getViewModel(), false, 1, null);
        // The Handler is bound to the main looper so the delayed load runs on the UI thread; 200L
        // is in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LibraryFragment.onResume$lambda$13(LibraryFragment.this);
            }
        }, 200L);
    }

    /**
     * Runs after onCreateView, so the binding is set. The scores views are hidden after the
     * observers are attached but before any value reaches them, because LiveData only delivers to
     * observers whose owner has reached STARTED, and the view lifecycle has not reached that state
     * yet.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LibraryFragmentBinding libraryFragmentBinding = this.binding;
        if (libraryFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding = null;
        }
        libraryFragmentBinding.header.title.setText(getString(2131952293));
        LibraryFragmentBinding libraryFragmentBinding2 = this.binding;
        if (libraryFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding2 = null;
        }
        ViewGroup viewGroup = libraryFragmentBinding2.header.container;
        // Builds a 36 dp square with a 16 dp end margin, converted to pixels by dpToPx. The params
        // are built even when AI is off, but only the AI icon uses them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(36), DimensionUtilsKt.dpToPx(36));
        layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(16));
        // With AI disabled, no icon is added, so onAiClick can never fire.
        if (!AiGate.INSTANCE.isAiDisabled()) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            YYImageView yYImageView = new YYImageView(requireContext);
            yYImageView.setImageResource(2131231844);
            yYImageView.setTag("ai");
            yYImageView.setVisibility(View.VISIBLE);
            yYImageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    LibraryFragment.onAiClick$lambda$6(LibraryFragment.this, view2);
                }
            });
            // The icon is appended at the end of the header container, after any views the layout
            // already holds.
            viewGroup.addView(yYImageView, layoutParams);
        }
        LibraryFragmentBinding libraryFragmentBinding3 = this.binding;
        if (libraryFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding3 = null;
        }
        // Each button forwards to a static handler that takes the fragment explicitly.
        libraryFragmentBinding3.tunerButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onTunerClick$lambda$7(LibraryFragment.this, view2);
            }
        });
        LibraryFragmentBinding libraryFragmentBinding4 = this.binding;
        if (libraryFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding4 = null;
        }
        libraryFragmentBinding4.metronomeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onMetronomeClick$lambda$8(LibraryFragment.this, view2);
            }
        });
        LibraryFragmentBinding libraryFragmentBinding5 = this.binding;
        if (libraryFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding5 = null;
        }
        libraryFragmentBinding5.chordsButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onChordsClick$lambda$9(LibraryFragment.this, view2);
            }
        });
        LibraryFragmentBinding libraryFragmentBinding6 = this.binding;
        if (libraryFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding6 = null;
        }
        libraryFragmentBinding6.scoresButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onScoresClick$lambda$10(LibraryFragment.this, view2);
            }
        });
        LibraryFragmentBinding libraryFragmentBinding7 = this.binding;
        if (libraryFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding7 = null;
        }
        libraryFragmentBinding7.coursesButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onCoursesClick$lambda$11(LibraryFragment.this, view2);
            }
        });
        LibraryFragmentBinding libraryFragmentBinding8 = this.binding;
        if (libraryFragmentBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding8 = null;
        }
        libraryFragmentBinding8.lordazoButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                LibraryFragment.onLordazoClick$lambda$12(LibraryFragment.this, view2);
            }
        });
        // Observer body for chords: invoke casts the emission to ChordsResult, so a null value
        // reaches showChords, which ignores it.
        final class ChordsResultObserver extends Lambda implements Function1 {
            public final void onResult(ChordsResult result) {
                LibraryFragment.showChords$lambda$3(LibraryFragment.this, result);
            }

            @Override
            public Object invoke(Object o) {
                onResult((ChordsResult) o);
                return Unit.INSTANCE;
            }

            public ChordsResultObserver() {
                super(1);
            }
        }
        // Observing with getViewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view registers fresh observers instead of adding to old ones.
        getViewModel().getChordsLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new ChordsResultObserver()));
        final class ScoresResultObserver extends Lambda implements Function1 {
            public final void onResult(ScoresResult result) {
                LibraryFragment.showScores$lambda$5(LibraryFragment.this, result);
            }

            @Override
            public Object invoke(Object o) {
                onResult((ScoresResult) o);
                return Unit.INSTANCE;
            }

            public ScoresResultObserver() {
                super(1);
            }
        }
        // Same lifecycle scoping as the chords observer.
        getViewModel().getScoresLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new ScoresResultObserver()));
        LibraryFragmentBinding libraryFragmentBinding9 = this.binding;
        if (libraryFragmentBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding9 = null;
        }
        TextView scoresListText = libraryFragmentBinding9.scoresListText;
        Intrinsics.checkNotNullExpressionValue(scoresListText, "scoresListText");
        // Hidden here so that only a successful, non-empty scores result, shown through
        // showScores, reveals them.
        ViewUtils.hide(scoresListText);
        LibraryFragmentBinding libraryFragmentBinding10 = this.binding;
        if (libraryFragmentBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            libraryFragmentBinding10 = null;
        }
        RecyclerView scoreList = libraryFragmentBinding10.scoreList;
        Intrinsics.checkNotNullExpressionValue(scoreList, "scoreList");
        ViewUtils.hide(scoreList);
        // load() runs after both observers are in place. Any result it posts is held by the
        // LiveData and delivered once the view lifecycle is started.
        getViewModel().load();
    }
}
