/*
 * Builds the app's Material 3 theme and wraps caller content in it. AppTheme always calls
 * ApplyTheme with darkTheme true. ApplyTheme picks a color scheme, adds donnerShapes and the
 * shared DonnerTypography instance, and hands them with the content to MaterialThemeKt.a. Both
 * composables follow the same pattern: fold the incoming changed bits and fresh comparisons into
 * dirty, and run the body unless dirty reports unchanged inputs and restartComposer.i() is true.
 * They then offer the scope from restartComposer.k() a lambda that calls the same function with
 * the captured arguments. darkColors reads the dark scheme from color resources.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;

import androidx.compose.ui.res.ColorResources_androidKt;

public abstract class DonnerTheme {
    public static final void AppTheme(final Function2 content, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.h(343877062);
        int dirty = changed;
        // Mask 14 covers bits 1 to 3, the slot for content. When the caller left that slot at
        // zero, restartComposer.C(content) decides, adding 4 when true and 2 when false. Example:
        // changed 0 and C false give dirty 2.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.C(content) ? 4 : 2;
        }
        // dirty & 11 equals 2 only when content's slot holds 2 and bits 0 and 3 are clear; the
        // else branch then runs if restartComposer.i() is true. Example: dirty 4 gives 4 & 11 = 0,
        // so the body runs.
        if ((dirty & 11) != 2 || !restartComposer.i()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(343877062, dirty, -1, "com.garlavio.compose.theme.AppTheme (Theme.kt:27)");
            }
            // Shifting left by 3 and masking with 112 moves content's slot to bits 4 to 6, where
            // ApplyTheme reads its second parameter. ORing in 6 fills darkTheme's slot, so
            // ApplyTheme never compares it. Example: dirty 4 gives 32 | 6 = 38, and dirty 2 gives
            // 16 | 6 = 22.
            ApplyTheme(true, content, restartComposer, ((dirty << 3) & 112) | 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.J();
        }
        v2Scope:
        {
            ScopeUpdateScope scope = restartComposer.k();
            if (scope != null) {
                // Re-runs this composable when its scope is invalidated.
                final class AppThemeRestart extends Lambda implements Function2 {
                    public AppThemeRestart() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object object, Object object2) {
                        invokeContent((Composer) object, ((Number) object2).intValue());
                        return Unit.a;
                    }

                    public final void invokeContent(Composer composer, int i) {
                        // Uses the captured changed with bit 0 forced on and passed through
                        // updateChangedFlags, not dirty, so the re-run derives its flags again.
                        DonnerTheme.AppTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    }
                }
                scope.a(new AppThemeRestart());
            }
        }
    }

    /**
     * With two parameters, dirty keeps darkTheme in bits 1 to 3 (mask 14) and content in bits 4 to
     * 6 (mask 112). Each one is compared only when its slot in changed is zero.
     */
    public static final void ApplyTheme(final boolean darkTheme, final Function2 content, Composer composer, final int changed) {
        int i;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.h(348047850);
        int dirty = changed;
        if ((changed & 14) == 0) {
            if (restartComposer.a(darkTheme)) {
                i = 4;
            } else {
                i = 2;
            }
            dirty |= i;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.C(content) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and 18 means both slots hold 2 while bits 0, 3 and
        // 6 are clear. Example: AppTheme's 22 gives 22 & 91 = 18, allowing the else branch; 38
        // gives 2, so the body runs.
        if ((dirty & 91) != 18 || !restartComposer.i()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(348047850, dirty, -1, "com.garlavio.compose.theme.AppTheme (Theme.kt:32)");
            }
            restartComposer.T(1854851632);
            // Only the dark path reads resources; the light path passes 0L for every color to
            // ColorSchemeKt.i. AppTheme never reaches the light path because it passes true.
            ColorScheme colorScheme = darkTheme ? darkColors(restartComposer, 0)
                    : ColorSchemeKt.i(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null);
            restartComposer.M();
            // Typography is one static instance, while shapes come from resources on every run of
            // this body.
            Typography typography = DonnerTypography.getTypography();
            // Shifting by 6 and masking with 7168 moves content's bits 4 to 6 to bits 10 to 12 for
            // MaterialThemeKt.a's fourth argument, and then 384 is ORed in. Example: dirty 38
            // gives 2432 & 7168 = 2048, and adding 384 gives 2432.
            MaterialThemeKt.a(colorScheme, DonnerShapes.donnerShapes(restartComposer, 0), typography, content, restartComposer, ((dirty << 6) & 7168) | 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.J();
        }
        // Reached from both branches, so the restart lambda is offered whether or not the body
        // ran.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class ApplyThemeRestart extends Lambda implements Function2 {
                public ApplyThemeRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invokeContent((Composer) object, ((Number) object2).intValue());
                    return Unit.a;
                }

                public final void invokeContent(Composer composer, int i) {
                    DonnerTheme.ApplyTheme(darkTheme, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.a(new ApplyThemeRestart());
        }
    }

    // Dark color scheme built from the app's color resources.
    public static final ColorScheme darkColors(Composer $composer, int $changed) {
        $composer.T(437307930);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(437307930, $changed, -1, "com.garlavio.compose.theme.donnerDarkColors (Theme.kt:43)");
        }
        // Several resources fill more than one role: text_1 is read for eight values, bg_common
        // for four and theme1_new for three. Editing one of them shifts all of its roles together.
        long primary = ColorResources_androidKt.colorResource(R.color.theme1_new, $composer, 6);
        long onPrimary = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long primaryContainer = ColorResources_androidKt.colorResource(R.color.button3, $composer, 6);
        long onPrimaryContainer = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long secondary = ColorResources_androidKt.colorResource(R.color.text_2, $composer, 6);
        long onSecondary = ColorResources_androidKt.colorResource(R.color.bg_common, $composer, 6);
        long secondaryContainer = ColorResources_androidKt.colorResource(R.color.bg_card, $composer, 6);
        long onSecondaryContainer = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long tertiary = ColorResources_androidKt.colorResource(R.color.text_3, $composer, 6);
        long onTertiary = ColorResources_androidKt.colorResource(R.color.bg_common, $composer, 6);
        long tertiaryContainer = ColorResources_androidKt.colorResource(R.color.bg_card5, $composer, 6);
        long onTertiaryContainer = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long background = ColorResources_androidKt.colorResource(R.color.bg_common, $composer, 6);
        long onBackground = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long surface = ColorResources_androidKt.colorResource(R.color.bg_common, $composer, 6);
        long onSurface = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long surfaceVariant = ColorResources_androidKt.colorResource(R.color.bg_card, $composer, 6);
        long onSurfaceVariant = ColorResources_androidKt.colorResource(R.color.text_3, $composer, 6);
        long primaryFixedDim = ColorResources_androidKt.colorResource(R.color.theme1_new, $composer, 6);
        long onPrimaryFixedVariant = ColorResources_androidKt.colorResource(R.color.bg_content, $composer, 6);
        long inverseSurface = ColorResources_androidKt.colorResource(R.color.text_10, $composer, 6);
        long surfaceContainerHighest = ColorResources_androidKt.colorResource(R.color.theme1_new, $composer, 6);
        long surfaceBright = ColorResources_androidKt.colorResource(R.color.bg_card5, $composer, 6);
        long surfaceContainerLow = ColorResources_androidKt.colorResource(R.color.bg_card3, $composer, 6);
        long surfaceContainerLowest = ColorResources_androidKt.colorResource(R.color.bg_common2, $composer, 6);
        long surfaceContainer = ColorResources_androidKt.colorResource(R.color.bg_card5, $composer, 6);
        long surfaceContainerHigh = ColorResources_androidKt.colorResource(R.color.bg_card, $composer, 6);
        long surfaceDim = ColorResources_androidKt.colorResource(R.color.bg_dialog, $composer, 6);
        long bgCard4 = ColorResources_androidKt.colorResource(R.color.bg_card4, $composer, 6);
        long outline = ColorResources_androidKt.colorResource(R.color.stroke_1, $composer, 6);
        long dividerLine = ColorResources_androidKt.colorResource(R.color.divider_line, $composer, 6);
        long error = ColorResources_androidKt.colorResource(R.color.error, $composer, 6);
        long onError = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        long errorContainer = ColorResources_androidKt.colorResource(R.color.error_container, $composer, 6);
        long onErrorContainer = ColorResources_androidKt.colorResource(R.color.text_1, $composer, 6);
        // ColorSchemeKt.d takes its 36 colors by position, so argument order decides where each
        // value lands, not the local names. black is read inline as the twenty-ninth argument.
        ColorScheme colorScheme = ColorSchemeKt.d(primary, onPrimary, primaryContainer, onPrimaryContainer, surfaceContainerHighest, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primaryFixedDim, onPrimaryFixedVariant, inverseSurface, error, onError, errorContainer, onErrorContainer, outline, dividerLine, ColorResources_androidKt.colorResource(R.color.black, $composer, 6), surfaceContainerLow, surfaceContainerHigh, surfaceDim, bgCard4, surfaceContainer, surfaceContainerLowest, surfaceBright);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.M();
        return colorScheme;
    }
}
