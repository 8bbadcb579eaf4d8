/*
 * Help center screen that records the screen height in pixels and dp, then sets Compose content in
 * which the app theme wraps BodyHostContent, which calls Body. Body builds a two-entry settings
 * list and draws it on a coloured Surface through HelpCenterScaffoldContent, which adds the
 * toolbar and lazy list. Each entry carries its own click action: the shared customer service
 * action, or a feedback action that starts FeedbackActivity. Body registers itself for restart, so
 * recomposition re-enters it directly.
 */
package com.garlavio.help;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.garlavio.data.Setting;
import com.garlavio.doriff.R;
import com.garlavio.help.pages.FeedbackActivity;

import app.ext.ContextUtilsKt;

import app.help.BaseHelpCenterActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.theme.DonnerTheme;

/* compiled from: HelpCenterActivity2.kt */
public final class HelpCenterActivity2 extends BaseHelpCenterActivity {
    /**
     * Screen height in pixels, assigned in onCreate before the content is set.
     */
    public int heightPixels;
    /**
     * Same height in density-independent pixels, for example 2400 px at density 3.0 gives 800.0,
     * because the int is divided by a float.
     */
    public float heightDp;

    public HelpCenterActivity2() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowInsets(false, false);
        heightDp = (heightPixels = ContextUtilsKt.getScreenHeight()) / getResources().getDisplayMetrics().density;
        final class ContentLambda extends Lambda implements Function2 {
            public ContentLambda() {
                super(2);
            }

            /**
             * Skips when the flags masked with 0xb equal 2 while the composer is skipping;
             * otherwise it wraps BodyHostContent as a composable lambda and passes it to the app
             * theme.
             */
            public final void render(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(203324507, changed, -1,
                            "com.garlavio.help.HelpCenterActivity2.onCreate.<anonymous> (HelpCenterActivity2.kt:41)");
                }
                DonnerTheme.AppTheme(ComposableLambdaKt.composableLambda(composer, -83790960, true,
                        new BodyHostContent(HelpCenterActivity2.this)), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // The mask 1 marks the first parameter, the parent composition, as defaulted, so the null
        // passed here is not used.
        ComponentActivityKt.setContent$default(this, null,
                ComposableLambdaKt.composableLambdaInstance(203324507, true, new ContentLambda()), 1, null);
    }

    /**
     * Builds a fresh list on each call, so every Body composition creates a new FeedbackAction;
     * entries appear in list order, customer service first, then feedback.
     */
    private final List<Setting> buildSettings() {
        final class FeedbackAction extends Lambda implements Function0 {
            public FeedbackAction() {
                super(0);
            }

            public final void openFeedback() {
                HelpCenterActivity2.this.startActivity(new Intent(HelpCenterActivity2.this, FeedbackActivity.class));
            }

            @Override
            public Object invoke() {
                openFeedback();
                return Unit.INSTANCE;
            }
        }
        return CollectionsKt.listOf(new Setting[]{new Setting("customer_service", R.string.customer_service, 0,
                R.drawable.ic_chord_enter, R.drawable.ic_costomer_service, CustomerServiceAction.INSTANCE),
                new Setting("feedback", R.string.feedback, 0, R.drawable.ic_chord_enter, R.drawable.ic_feedback,
                new FeedbackAction())});
    }

    /**
     * Composable body inside a restart group: it builds the settings, draws a Surface coloured
     * from bg_common with HelpCenterScaffoldContent as its content, then registers a restart
     * lambda.
     */
    public final void Body(Composer $composer, final int $changed) {
        Composer composer = $composer.startRestartGroup(554361389);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(554361389, $changed, -1,
                    "com.garlavio.help.HelpCenterActivity2.Body (HelpCenterActivity2.kt:49)");
        }
        List<Setting> settings = buildSettings();
        // The default mask 123 leaves only bit 2 clear among the first seven parameters, so only
        // the colour argument is taken as given and the other nulls and zeros fall back to their
        // defaults.
        SurfaceKt.Surface(null, null, ColorResources_androidKt.colorResource(R.color.bg_common, composer, 6), 0L, 0.0F,
                0.0F, null,
                ComposableLambdaKt.composableLambda(composer, -1970100792, true,
                        new HelpCenterScaffoldContent(settings)),
                composer, 12582912, 123);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing in this group needs restarting, so no restart lambda is
        // registered.
        if (scope != null) {
            // Re-runs Body when its restart group is recomposed.
            final class RestartBody extends Lambda implements Function2 {
                public RestartBody() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int changed) {
                    // Or-ing in bit 1 forces the re-entered Body to recompose instead of skipping,
                    // starting from the flags it was first called with.
                    HelpCenterActivity2.this.Body(restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartBody());
        }
    }
}
