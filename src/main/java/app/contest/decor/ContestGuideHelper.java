/*
 * Shows two floating hint labels one after the other on the contest screen, at most once, as
 * tracked by a boolean preference. showGuidesOnce posts four timed messages to a main-looper
 * handler, and the handler routes each one through a static bridge to the matching add or remove
 * method. Each add method builds a TextView, stores its generated id in a field and attaches it to
 * the parent of an anchor view. The matching remove method looks the view up by that id in the
 * same parent. onDestroy clears pending messages so no step runs after the screen is gone.
 */
package app.contest.decor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ContestBinding;
import app.config.AppPreferences;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.songs.pages.ContestActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class ContestGuideHelper implements DefaultLifecycleObserver {

    public final ContestActivity activity;

    public final ContestBinding binding;

    public final GuideHandler handler;

    /**
     * Id of the sections guide; null until addTopGuide runs, and removeTopGuide does nothing while
     * it is null.
     */
    public Integer topGuideId;

    /**
     * Id of the speed guide, used in the same way by addSpeedGuide and removeSpeedGuide.
     */
    public Integer speedGuideId;

    public ContestGuideHelper(ContestActivity contestActivity, ContestBinding contestBinding) {
        Intrinsics.checkNotNullParameter(contestActivity, "activity");
        Intrinsics.checkNotNullParameter(contestBinding, "binding");
        this.activity = contestActivity;
        this.binding = contestBinding;
        handler = new GuideHandler(contestActivity, this);
    }

    /**
     * Static bridges that GuideHandler calls, one for each message code.
     */
    public static final void runRemoveTopGuide(ContestGuideHelper contestGuideHelper) {
        contestGuideHelper.removeTopGuide();
    }

    public static final void runRemoveSpeedGuide(ContestGuideHelper contestGuideHelper) {
        contestGuideHelper.removeSpeedGuide();
    }

    public static final void runAddTopGuide(ContestGuideHelper contestGuideHelper) {
        contestGuideHelper.addTopGuide();
    }

    public static final void runAddSpeedGuide(ContestGuideHelper contestGuideHelper) {
        contestGuideHelper.addSpeedGuide();
    }

    public final void removeTopGuide() {
        ViewGroup parentGroup;
        Integer guideId = this.topGuideId;
        if (guideId != null) {
            int intValue = guideId.intValue();
            // The guide was attached to the parent of the sections root, so it is searched for in
            // that same parent. If that parent is not a ViewGroup, or the view is no longer there,
            // nothing is removed.
            ViewParent parent = this.binding.sectionsLayout.getRoot().getParent();
            View view = null;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }
            if (parentGroup != null) {
                View findViewById = parentGroup.findViewById(intValue);
                if (findViewById != null) {
                    Intrinsics.checkNotNull(findViewById);
                    view = findViewById;
                }
                if (view != null) {
                    parentGroup.removeView(view);
                }
            }
        }
    }

    public final void removeSpeedGuide() {
        ViewGroup parentGroup;
        Integer guideId = this.speedGuideId;
        if (guideId != null) {
            int intValue = guideId.intValue();
            // Searched in bottomLayout's parent, which is where addSpeedGuide attached the view.
            ViewParent parent = this.binding.bottomLayout.getParent();
            View view = null;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }
            if (parentGroup != null) {
                View findViewById = parentGroup.findViewById(intValue);
                if (findViewById != null) {
                    Intrinsics.checkNotNull(findViewById);
                    view = findViewById;
                }
                if (view != null) {
                    parentGroup.removeView(view);
                }
            }
        }
    }

    public final void addTopGuide() {
        ViewGroup parentGroup;
        TextView guideView = new TextView(this.activity);
        ContextUtilsKt.refreshFontOf(guideView);
        // The new id is stored before the view is attached so the later remove can find it. A
        // second call replaces the stored id, so only the newest view can then be found by the
        // remove method.
        this.topGuideId = Integer.valueOf(View.generateViewId());
        Integer guideId = this.topGuideId;
        Intrinsics.checkNotNull(guideId);
        guideView.setId(guideId.intValue());
        guideView.setBackgroundResource(R.drawable.bg_contest_guide);
        guideView.setText(R.string.contest_guide_sections);
        guideView.setPadding(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(16));
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        guideView.setTextColor(-1);
        guideView.setTextSize(16.0f);
        guideView.setGravity(Gravity.START);
        // 287 dp wide with a height that wraps the text. Start and end are both constrained to the
        // parent, so the guide is centred horizontally, and its bottom rests on the top of the
        // sections root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensionUtilsKt.dpToPx(287), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToTop = this.binding.sectionsLayout.getRoot().getId();
        ViewParent parent = this.binding.sectionsLayout.getRoot().getParent();
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
        } else {
            parentGroup = null;
        }
        if (parentGroup != null) {
            parentGroup.addView(guideView, layoutParams);
        }
    }

    public final void addSpeedGuide() {
        ViewGroup parentGroup;
        TextView guideView = new TextView(this.activity);
        ContextUtilsKt.refreshFontOf(guideView);
        this.speedGuideId = Integer.valueOf(View.generateViewId());
        Integer guideId = this.speedGuideId;
        Intrinsics.checkNotNull(guideId);
        guideView.setId(guideId.intValue());
        guideView.setBackgroundResource(R.drawable.bg_contest_guide);
        guideView.setText(R.string.contest_guide_speed);
        guideView.setPadding(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(16));
        guideView.setTextColor(-1);
        guideView.setTextSize(16.0f);
        guideView.setGravity(Gravity.START);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensionUtilsKt.dpToPx(287), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // Only the start is constrained here, so this guide sits 20 dp in from the parent's start
        // instead of being centred, with its bottom on the top of bottomLayout.
        layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(20));
        layoutParams.bottomToTop = this.binding.bottomLayout.getId();
        ViewParent parent = this.binding.bottomLayout.getParent();
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
        } else {
            parentGroup = null;
        }
        if (parentGroup != null) {
            parentGroup.addView(guideView, layoutParams);
        }
    }

    public final void showGuidesOnce() {
        // The flag is written before anything is scheduled, so the guides are never queued a
        // second time, even if the screen closes before they appear.
        if (!AppPreferences.instance.sharedPrefs().getBoolean("contest_guided", false)) {
            AppPreferences.instance.sharedPrefs().putBoolean("contest_guided", true);
            Message addGuide = new Message();
            addGuide.what = 1;
            this.handler.sendMessage(addGuide);
            Message removeGuide = new Message();
            removeGuide.what = 2;
            // The sections guide shows from 0 to 2000 ms, and after a 200 ms pause the speed guide
            // appears at 2200 ms.
            this.handler.sendMessageDelayed(removeGuide, 2000);
            Message addSpeedGuide = new Message();
            addSpeedGuide.what = 3;
            this.handler.sendMessageDelayed(addSpeedGuide, 2200);
            Message removeSpeedGuide = new Message();
            removeSpeedGuide.what = 4;
            // (2 * 2000) + 200 = 4200 ms, so the speed guide stays up for 2000 ms, the same as the
            // first guide.
            this.handler.sendMessageDelayed(removeSpeedGuide, (2 * 2000) + 200);
        }
    }

    /**
     * Runs when the lifecycle this observer is registered with is destroyed. Passing a null token
     * removes every pending callback and message, so no guide is added to or removed from a
     * destroyed window.
     */
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the main looper, so every add and remove runs on the UI thread. It holds direct
     * references to the activity and the helper.
     */
    public static final class GuideHandler extends Handler {

        public final ContestActivity activity;

        public final ContestGuideHelper helper;

        public static final Companion Companion = new Companion(null);

        public GuideHandler(ContestActivity contestActivity, ContestGuideHelper contestGuideHelper) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(contestActivity, "act");
            Intrinsics.checkNotNullParameter(contestGuideHelper, "helper");
            this.activity = contestActivity;
            this.helper = contestGuideHelper;
        }

        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, "msg");
            super.handleMessage(message);
            // Messages that arrive after the activity has started finishing are dropped. Codes 1
            // and 2 add and remove the sections guide, 3 and 4 add and remove the speed guide, and
            // any other code is ignored.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        ContestGuideHelper.runRemoveTopGuide(this.helper);
                    } else if (what == 3) {
                        ContestGuideHelper.runAddSpeedGuide(this.helper);
                    } else if (what == 4) {
                        ContestGuideHelper.runRemoveSpeedGuide(this.helper);
                    }
                } else {
                    ContestGuideHelper.runAddTopGuide(this.helper);
                }
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}
