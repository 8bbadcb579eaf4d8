/*
 * Composes a notice line: a Row holding a Box, sized from lineWidth and given the colour with a
 * circle shape, then the text in that same colour. text defaults to an empty string, lineWidth to
 * Dp.g(4) and color to the text_2 colour resource. Because the colour default needs the composer,
 * defaults are resolved between startDefaults and endDefaults, and a restart lambda re-invokes the
 * function with the resolved values.
 */
package compose.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import androidx.compose.material3.TextKt;

import app.theme.DonnerTypography;

public abstract class NoticeLineTextKt {
    public static final void NoticeLineText(String text, float lineWidth, long color, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-911910616);
        int textDefault = defaults & 1;
        String currentText;
        if (textDefault != 0) {
            dirty = changed | 6;
            currentText = text;
        } else if ((changed & 14) == 0) {
            currentText = text;
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            currentText = text;
        }
        int widthDefault = defaults & 2;
        if (widthDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(lineWidth) ? 32 : 16;
        }
        // The colour is compared only when not defaulted; a defaulted colour is recorded as 128,
        // the same pattern, so on its own it does not prevent skipping.
        if ((changed & 896) == 0) {
            dirty |= ((defaults & 4) == 0 && composer.changed(color)) ? 256 : 128;
        }
        // 731 keeps bit 0 plus the low and top bit of the three slots, and 146 needs every low bit
        // set; any parameter recorded as changed, or bit 0 from a restart, runs the body.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // On a restart (bit 0 set) with valid defaults, the defaults group is skipped and the
            // captured values, already resolved on the earlier run, are kept instead of being
            // recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // & -897 clears bits 7-9 (896), leaving the colour slot at 000 whenever the colour
                // came from a default rather than from the caller.
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                if (textDefault != 0) {
                    currentText = "";
                }
                if (widthDefault != 0) {
                    lineWidth = androidx.compose.ui.unit.Dp.g(4);
                }
                if ((defaults & 4) != 0) {
                    color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_2, composer, 6);
                    dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-911910616, dirty, -1, "com.garlavio.compose.view.NoticeLineText (JCView.kt:28)");
            }
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Row holding a coloured line followed by the text
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int compositeKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created from the constructor factory only while inserting; on later
            // compositions the existing node is reused and updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.b(updater, rowPolicy, node.getSetMeasurePolicy());
            Updater.b(updater, locals, node.getSetResolvedCompositionLocals());
            Function2 setKey = node.getSetCompositeKeyHash();
            // The composite key is rewritten only on insertion or when it no longer matches the
            // remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKey)) {
                updater.updateRememberedValue(compositeKey);
                updater.apply(compositeKey, setKey);
            }
            Updater.b(updater, rowModifier, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The Box's modifier is built inside out: padding through PaddingKt.k with 10 on two
            // sides, then SizeKt.m with lineWidth, then the colour and circle shape through
            // BackgroundKt.a.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.a(androidx.compose.foundation.layout.SizeKt.m(androidx.compose.foundation.layout.PaddingKt.k(modifier, androidx.compose.ui.unit.Dp.g(0), androidx.compose.ui.unit.Dp.g(10), androidx.compose.ui.unit.Dp.g(0), androidx.compose.ui.unit.Dp.g(10)), lineWidth), color, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), composer, 0);
            // dirty & 14 passes the text slot, 48 marks the modifier argument with the fixed 6
            // pattern, and dirty & 896 passes the colour slot unchanged because color is the third
            // parameter in both calls.
            TextKt.b(currentText, androidx.compose.foundation.layout.PaddingKt.k(modifier, androidx.compose.ui.unit.Dp.g(8), androidx.compose.ui.unit.Dp.g(0), androidx.compose.ui.unit.Dp.g(0), androidx.compose.ui.unit.Dp.g(0)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DonnerTypography.getTypography().getTextStyle(), composer, (dirty & 14) | 48 | (dirty & 896), 0, 65528);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart lambda is registered only when endRestartGroup returns a scope; it reuses the
        // caller's changed and defaults, with bit 0 added through changed | 1.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // currentText rather than text is captured, so an empty default resolved here is what
            // the next run receives.
            String capturedText = currentText;
            float capturedWidth = lineWidth;
            long capturedColor = color;
            final class Recompose extends Lambda implements Function2 {
                public Recompose() {
                    super(2);
                }

                public final void render(Composer nextComposer, int force) {
                    NoticeLineTextKt.NoticeLineText(capturedText, capturedWidth, capturedColor, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }
}
