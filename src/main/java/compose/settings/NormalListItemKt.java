/*
 * Composes one settings row: an optional leading image, the title text, and a second image gated
 * on selection. Change flags are gathered into dirty so the body can be skipped when nothing
 * changed. The selected flag is fed into a cached semantics lambda, and a restart lambda
 * re-invokes the function with the resolved arguments.
 */
package compose.settings;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

public abstract class NormalListItemKt {
    /**
     * Defaults bits 1 to 64 follow the parameters from modifier to onClick; modifier and title
     * must not be null, and icon and selectedIcon count as absent unless above 0.
     */
    public static final void NormalListItem(Modifier modifier, String title, int icon, int selectedIcon, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(title, "title");
        androidx.compose.runtime.Composer composer = parentComposer.h(933766845);
        // Each parameter has a three-bit slot in dirty. A defaulted one is marked with 6 shifted
        // into its slot, an undescribed one is compared by the composer and recorded as 4
        // (changed) or 2 (same), and one the caller already described keeps its bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.S(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.S(title) ? 32 : 16;
        }
        int iconDefault = defaults & 4;
        if (iconDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.d(icon) ? 256 : 128;
        }
        int selectedIconDefault = defaults & 8;
        if (selectedIconDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.d(selectedIcon) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.a(enabled) ? 16384 : 8192;
        }
        int selectedDefault = defaults & 32;
        if (selectedDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.a(selected) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 64;
        kotlin.jvm.functions.Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 1572864;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            if ((changed & 3670016) == 0) {
                dirty |= composer.C(onClick) ? 1048576 : 524288;
            }
        }
        // The mask keeps bit 0 plus the low and top bit of each of the seven slots, and 599186
        // demands every low bit set and the rest clear. So each parameter must read as same (2,
        // 16, …) or defaulted (6, 48, …) with bit 0 clear. If title gives 32 instead of 16, its
        // low bit is missing and the body runs.
        if ((dirty & 2995931) == 599186 && composer.i()) {
            composer.J();
        } else {
            // Defaults are substituted only when the body runs, after the flags were taken; in the
            // skip branch the parameters keep what was passed.
            if (iconDefault != 0) {
                icon = 0;
            }
            if (selectedIconDefault != 0) {
                selectedIcon = 0;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(933766845, dirty, -1, "com.garlavio.compose.view.NormalListItem (NormalListItem.kt:47)");
            }
            Modifier clickModifier;
            // Without a click action the row gets the bare Modifier.Companion, so enabled then
            // affects only the text colour.
            if (clickAction != null) {
                clickModifier = androidx.compose.foundation.ClickableKt.f(Modifier.Companion, enabled, null, null, clickAction, 6, null);
            } else {
                clickModifier = Modifier.Companion;
            }
            composer.T(-79920931);
            // Only the exact pattern 131072 in selected's slot forces a rebuild; a defaulted
            // (196608) or same (65536) reading reuses the cached lambda, which already holds the
            // matching value.
            int selectedChanged = (dirty & 458752) == 131072 ? 1 : 0;
            Object cached = composer.A();
            if (selectedChanged != 0 || cached == androidx.compose.runtime.Composer.Companion.a()) {
                // The lambda captures this copy, so it stays as built until the slot reports a
                // change.
                boolean isSelected = selected;
                final class SelectedSemantics extends Lambda implements kotlin.jvm.functions.Function1 {
                    public SelectedSemantics() {
                        super(1);
                    }

                    public final void applySemantics(SemanticsPropertyReceiver $this$semantics) {
                        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                        SemanticsPropertiesKt.Z($this$semantics, isSelected);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        applySemantics((SemanticsPropertyReceiver) obj);
                        return Unit.INSTANCE;
                    }
                }
                cached = new SelectedSemantics();
                composer.r(cached);
            }
            kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) cached;
            composer.M();
            // The caller's modifier gets the semantics block first and clickModifier after it, and
            // the result is passed to PaddingKt.i with the spacing_large and spacing_medium
            // dimensions.
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.i(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, true, semantics).f(clickModifier), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, composer, 6), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, composer, 6));
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.h();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, composer, 48);
            int compositeKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.p();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.a();
            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.G();
            if (composer.f()) {
                composer.m(factory);
            } else {
                composer.q();
            }
            androidx.compose.runtime.Composer updater = Updater.a(composer);
            Updater.b(updater, rowPolicy, node.c());
            Updater.b(updater, locals, node.e());
            Function2 setKey = node.b();
            if (updater.f() || !Intrinsics.areEqual(updater.A(), compositeKey)) {
                updater.r(compositeKey);
                updater.H(compositeKey, setKey);
            }
            Updater.b(updater, materialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.T(-1914192209);
            // (dirty >> 6) & 14 moves icon's slot from bits 7-9 to bits 1-3, the first-argument
            // slot of painterResource's flags; title uses >> 3 and selectedIcon >> 9 the same way.
            if (icon > 0) {
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composer, (dirty >> 6) & 14), null, androidx.compose.foundation.layout.PaddingKt.l(Modifier.Companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, composer, 6), 0.0f, 11, null), null, null, 0.0f, null, composer, 56, 120);
            }
            composer.M();
            // Disabled wins over selected: enabled false with selected true still gives text_4;
            // enabled and selected gives text_9, otherwise text_1.
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(!enabled ? R.color.text_4 : selected ? R.color.text_9 : R.color.text_1, composer, 0);
            TextStyle textStyle = androidx.compose.material3.MaterialTheme.a.c(composer, androidx.compose.material3.MaterialTheme.b).a();
            TextKt.b(title, RowScope.b(rowScope, Modifier.Companion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, (dirty >> 3) & 14, 0, 65528);
            composer.T(-79920090);
            // The second icon is only shown while the item is selected
            if (selectedIcon > 0 && selected) {
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(selectedIcon, composer, (dirty >> 9) & 14), null, null, null, null, 0.0f, null, composer, 56, 124);
            }
            composer.M();
            composer.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda re-calls with the captured, default-resolved values but the original
        // defaults mask, so the defaults are reapplied anyway; changed | 1 sets bit 0, which keeps
        // the skip test from passing.
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            int capturedIcon = icon;
            int capturedSelectedIcon = selectedIcon;
            boolean capturedEnabled = enabled;
            boolean capturedSelected = selected;
            kotlin.jvm.functions.Function0 capturedOnClick = clickAction;
            final class Recompose extends Lambda implements Function2 {
                public Recompose() {
                    super(2);
                }

                public final void render(androidx.compose.runtime.Composer nextComposer, int force) {
                    NormalListItemKt.NormalListItem(modifier, title, capturedIcon, capturedSelectedIcon, capturedEnabled, capturedSelected, capturedOnClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Recompose());
        }
    }
}
