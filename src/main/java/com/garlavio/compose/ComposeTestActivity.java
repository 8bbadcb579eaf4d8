/*
 * Test screen that shows the component gallery inside the app theme with Compose. onCreate enables
 * edge-to-edge drawing and sets as content a lambda that wraps ComposeContent in AppTheme.
 * ComposeContent in turn calls Body, which draws ComponentGallery in a restart group. When that
 * group ends with a scope, Body registers a restarter so Compose can re-run Body on its own during
 * recomposition.
 */
package com.garlavio.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kb.EdgeToEdgeKt;

import kotlin.Unit;

import app.compose.test.ComponentGalleryKt;
import app.compose.test.InjectableComposeTestActivity;

import app.theme.ThemeKt;

public final class ComposeTestActivity extends InjectableComposeTestActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mask 3 leaves both optional arguments at their defaults, so the two false values are
        // not used.
        EdgeToEdgeKt.enableEdgeToEdge$default(this, false, false, 3, null);
        final class ActivityContent extends Lambda implements Function2 {
            public ActivityContent() {
                super(2);
            }

            public final void Content(Composer composer, int changed) {
                // Same skip rule as ComposeContent: masked bits equal to 2 while the composer may
                // skip means nothing is emitted.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(611627024, changed, -1,
                            "com.garlavio.compose.ComposeTestActivity.onCreate.<anonymous> (ComposeTestActivity.kt:53)");
                }
                // The key -1565364037 is the one ComposeContent uses for its trace event, and
                // rememberComposableLambda keeps one lambda instance under it across
                // recompositions.
                ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(-1565364037, true,
                        new ComposeContent(ComposeTestActivity.this), composer, 54), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                Content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Content is installed once, in onCreate; 611627024 is also the key of this lambda's trace
        // event.
        ComponentActivityKt.setContent$default(this, null,
                ComposableLambdaKt.composableLambdaInstance(611627024, true, new ActivityContent()), 1, null);
    }

    public final void Body(Composer composer, int changed) {
        // Opens a restart group under the same key as the trace event below. endRestartGroup
        // closes it on both paths, the skip path included.
        Composer restartComposer = composer.startRestartGroup(106012926);
        // With the low changed bit clear and the composer allowing a skip, the earlier output is
        // kept.
        if ((changed & 1) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(106012926, changed, -1,
                        "com.garlavio.compose.ComposeTestActivity.Body (ComposeTestActivity.kt:57)");
            }
            ComponentGalleryKt.ComponentGallery(restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope was recorded, and then nothing is
        // registered to re-run Body.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs Body when the composition restarts this scope
            final class BodyRestarter extends Lambda implements Function2 {
                public BodyRestarter() {
                    super(2);
                }

                public final void restart(Composer restartedComposer, int ignoredChanged) {
                    // The changed value passed in is ignored. The restarter ORs 1 into the changed
                    // value captured from the outer call, which sets the bit that Body's skip test
                    // reads, and then hands it to updateChangedFlags.
                    ComposeTestActivity.this.Body(restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    restart((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers the restarter on the scope returned for this group.
            scope.updateScope(new BodyRestarter());
        }
    }
}
