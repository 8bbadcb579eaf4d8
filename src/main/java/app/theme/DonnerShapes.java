/*
 * Provides the Material 3 Shapes for the theme in two forms. One is a static set built once from
 * the numbers 2, 4, 8, 12 and 16 and returned by getShapes. The other is donnerShapes, which reads
 * five dimension resources on each call made inside composition; ApplyTheme passes this second
 * form on.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garlavio.doriff.R;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.material3.Shapes;

public abstract class DonnerShapes {
    /**
     * Arguments run in Shapes' slot order from smallest to largest. getShapes hands out this
     * single shared instance.
     */
    public static final Shapes Shapes = new Shapes(RoundedCornerShapeKt.c(Dp.g(2)), RoundedCornerShapeKt.c(Dp.g(4)), RoundedCornerShapeKt.c(Dp.g(8)), RoundedCornerShapeKt.c(Dp.g(12)), RoundedCornerShapeKt.c(Dp.g(16)));

    // Corner shapes taken from the app's dimension resources.
    public static final Shapes donnerShapes(Composer $composer, int $changed) {
        $composer.T(1919971721);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1919971721, $changed, -1, "com.garlavio.compose.theme.donnerShapes (Shapes.kt:35)");
        }
        // The fourth slot reads spacing_medium rather than a radius resource, so editing that
        // spacing also changes this corner size.
        Shapes shapes = new Shapes(RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_min, $composer, 6)), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_small, $composer, 6)), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_card, $composer, 6)), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, $composer, 6)), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_card_bottom, $composer, 6)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.M();
        return shapes;
    }

    public static final Shapes getShapes() {
        return Shapes;
    }
}
