/*
 * Renders one settings entry as a Jetpack Compose row. SettingsView unpacks a Setting into
 * SettingsRow. SettingsRow fills in its change flags and defaults, then passes everything to
 * SettingsRowContent, which builds the layout: a modifier chain with alpha, padding, size and
 * optional click handling, then an optional left icon, the main text, an optional second text and
 * an optional trailing icon. All three functions take a Composer plus bit-packed changed and
 * defaults ints, and each registers a lambda that calls it again with its captured arguments.
 */
package compose.settings;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.data.Setting;
import com.garlavio.doriff.R;

import app.theme.AppTypography;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

public abstract class SettingsViewKt {
    /**
     * Passes the tag, both text ids, both icon ids and the click action of setting to SettingsRow
     * with changed and defaults both 0. SettingsRow therefore works out every parameter's flags
     * itself and uses each passed value as it is.
     */
    public static final void SettingsView(Setting setting, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(setting, "setting");
        Composer restartable = composer.h(-316936323);
        // changed packs three bits per parameter above bit 0, and mask 14 is the slot of setting.
        // A zero slot means the caller gave no information, so it is filled with 4 or 2 from the
        // boolean that S returns for setting. Any other slot value is kept.
        if ((changed & 14) == 0) {
            dirty = (restartable.S(setting) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bit 0 and the outer bits of the setting slot. The result is 2 only for
        // slot value 2 or 6 with bit 0 clear (6 & 11 = 2, 4 & 11 = 0). Only then, and only with
        // i() true, is the body replaced by J().
        if ((dirty & 11) != 2 || !restartable.i()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-316936323, dirty, -1, "com.garlavio.compose.view.SettingsView (SettingsView.kt:130)");
            }
            // Because changed and defaults are both 0, no slot is pre-filled and leftIconId is not
            // replaced by its default 0.
            SettingsRow(setting.getTag(), setting.getTextId(), setting.getText2Id(), setting.getIconId(), setting.getLeftIconId(), setting.getClick(), restartable, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartable.J();
        }
        ScopeUpdateScope scope = restartable.k();
        if (scope != null) {
            // Recomposes with the same arguments when the scope is invalidated.
            final class SettingsViewUpdate extends Lambda implements Function2 {
                public SettingsViewUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object nextComposer, Object force) {
                    content((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer nextComposer, int force) {
                    // Reruns reuse the captured setting. Bit 0 is set in changed before it passes
                    // through updateChangedFlags, and a set bit 0 alone keeps the skip test above
                    // from matching.
                    SettingsViewKt.SettingsView(setting, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.a(new SettingsViewUpdate());
        }
    }

    /**
     * Checks each of the six parameters against its own slot of changed and its own bit of
     * defaults, then draws through SettingsRowContent unless every slot reports 2 or 6. Only
     * defaults bit 16 replaces a value, setting leftIconId to 0. The other default bits only fill
     * their slots, and the values passed are used as they are.
     */
    public static final void SettingsRow(String tag, int textId, int text2Id, int iconId, int leftIconId, kotlin.jvm.functions.Function0 click, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(click, "click");
        Composer restartable = composer.h(784290208);
        // A defaulted parameter gets slot value 6 without a call to S or d. For example, defaults
        // bit 2 puts 48 (6 << 3) into the textId slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartable.S(tag) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartable.d(textId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartable.d(text2Id) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartable.d(iconId) ? 2048 : 1024;
        }
        int leftIconDefault = defaults & 16;
        if (leftIconDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartable.d(leftIconId) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            // The click lambda is tested with C rather than d, giving 131072 when C returns true
            // and 65536 otherwise in the sixth slot.
            dirty |= restartable.C(click) ? 131072 : 65536;
        }
        // 374491 keeps bit 0 and the two outer bits of each of the six slots. The masked value
        // equals 74898 (2 in every slot) only when each slot holds 2 or 6 and bit 0 is clear.
        if ((374491 & dirty) == 74898 && restartable.i()) {
            restartable.J();
        } else {
            // The default for leftIconId is applied only on the drawing path, after its flags were
            // computed from the value passed in.
            if (leftIconDefault != 0) {
                leftIconId = 0;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(784290208, dirty, -1, "com.garlavio.compose.view.SettingsView (SettingsView.kt:45)");
            }
            // Flags are repacked for SettingsRowContent's parameter order. The first four slots
            // stay in place, 24576 marks the inserted Modifier.Companion as 6 in slot 4, dirty <<
            // 3 moves leftIconId from bits 13-15 to bits 16-18, and dirty << 6 moves click from
            // bits 16-18 to bits 22-24. For example, a leftIconId slot of 4 (16384) becomes
            // 131072. defaults 64 leaves enabled at its default true.
            SettingsRowContent(tag, textId, text2Id, iconId, androidx.compose.ui.Modifier.Companion, leftIconId, false, click, restartable, (dirty & 14) | 24576 | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty << 3) & 458752 | (dirty << 6) & 29360128, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartable.k();
        if (scope != null) {
            // The rerun captures leftIconId after defaulting but still passes the original
            // defaults, so a defaulted value is set to 0 again on the next call.
            int defaultedLeftIconId = leftIconId;
            final class SettingsRowUpdate extends Lambda implements Function2 {
                public SettingsRowUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object nextComposer, Object force) {
                    content((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer nextComposer, int force) {
                    SettingsViewKt.SettingsRow(tag, textId, text2Id, iconId, defaultedLeftIconId, click, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.a(new SettingsRowUpdate());
        }
    }

    /**
     * Builds the row itself. tag is null-checked and captured for the rerun, but no slot is
     * computed for it. The other seven parameters use slots 1 to 7, and defaults bits 32, 64 and
     * 128 replace leftIconId, enabled and click with 0, true and null when the row is drawn.
     */
    public static final void SettingsRowContent(String tag, int textId, int text2Id, int iconId, androidx.compose.ui.Modifier modifier, int leftIconId, boolean enabled, kotlin.jvm.functions.Function0 click, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer restartable = composer.h(205082201);
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 112) == 0) {
            dirty = changed | (restartable.d(textId) ? 32 : 16);
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartable.d(text2Id) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartable.d(iconId) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartable.S(modifier) ? 16384 : 8192;
        }
        int leftIconDefault = defaults & 32;
        if (leftIconDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= restartable.d(leftIconId) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 64;
        if (enabledDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            // enabled is tested with a, giving 1048576 or 524288 in slot 6.
            dirty |= restartable.a(enabled) ? 1048576 : 524288;
        }
        int clickDefault = defaults & 128;
        // clickAction starts as click on every branch. It is set to null only on the drawing path
        // when defaults bit 128 is set, so the rerun captures the value actually used.
        kotlin.jvm.functions.Function0 clickAction;
        if (clickDefault != 0) {
            dirty |= 12582912;
            clickAction = click;
        } else if ((29360128 & changed) == 0) {
            clickAction = click;
            dirty |= restartable.C(click) ? 8388608 : 4194304;
        } else {
            clickAction = click;
        }
        // The 23967953 mask leaves out slot 0, so tag never affects skipping, and 4793488 is 2 in
        // slots 1 to 7. The body runs unless all seven slots hold 2 or 6, bit 0 is clear and i()
        // is true.
        if ((23967953 & dirty) != 4793488 || !restartable.i()) {
            if (leftIconDefault != 0) {
                leftIconId = 0;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (clickDefault != 0) {
                clickAction = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(205082201, dirty, -1, "com.garlavio.compose.view.SettingsView (SettingsView.kt:60)");
            }
            // spacing_large is the horizontal inset of the row. It is reused below for the second
            // text when a trailing icon is shown.
            float horizontalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, restartable, 6);
            // Disabled rows are drawn at half opacity.
            androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.SizeKt.j(androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.ui.draw.AlphaKt.alpha(modifier, enabled ? 1.0f : 0.5f), horizontalPadding, 0.0f, 2, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.settings_height, restartable, 6), 0.0f, 2, null);
            androidx.compose.ui.Modifier clickable;
            // With no click action the row gets Modifier.Companion instead of the ClickableKt.f
            // modifier, so enabled then changes only the alpha.
            if (clickAction != null) {
                clickable = androidx.compose.foundation.ClickableKt.f(androidx.compose.ui.Modifier.Companion, enabled, null, androidx.compose.ui.semantics.Role.j(androidx.compose.ui.semantics.Role.Companion.a()), clickAction, 2, null);
            } else {
                clickable = androidx.compose.ui.Modifier.Companion;
            }
            // The click modifier is chained after alpha, padding and sizing through sized.f, and
            // the spacing_small padding comes after both.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.j(sized.f(clickable), 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_small, restartable, 6), 1, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.h();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, restartable, 48);
            // The composite key hash, the CompositionLocalMap from p() and the materialized
            // modifier are all read before G() is called.
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartable, 0);
            CompositionLocalMap localMap = restartable.p();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(restartable, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.a();
            // invalidApplier is called when j() returns null, before G() or any node call.
            if (restartable.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartable.G();
            // The factory from ComposeUiNode.Companion is passed to m() only when f() is true;
            // otherwise q() is called without it.
            if (restartable.f()) {
                restartable.m(factory);
            } else {
                restartable.q();
            }
            Composer updater = Updater.a(restartable);
            Updater.b(updater, measurePolicy, node.c());
            Updater.b(updater, localMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            // The key hash is written only when updater.f() is true or A() holds a different
            // value, so an unchanged hash causes no write.
            if (updater.f() || !Intrinsics.areEqual(updater.A(), compositeKeyHash)) {
                updater.r(compositeKeyHash);
                updater.H(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            restartable.T(-388868254);
            // A left icon is drawn only for a positive id, so the default 0 hides it. It is tinted
            // with text_2 and padded with spacing_medium through PaddingKt.l.
            if (leftIconId > 0) {
                androidx.compose.ui.Modifier iconPadding = androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, restartable, 6), 0.0f, 11, null);
                // (dirty >> 15) & 14 moves the leftIconId slot from bits 16-18 down to the first
                // slot that painterResource reads, so a slot of 4 (131072) becomes 4.
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(leftIconId, restartable, (dirty >> 15) & 14), null, iconPadding, null, null, 0.0f, ColorFilter.Companion.b(ColorFilter.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_2, restartable, 6), 0, 2, null), restartable, 56, 56);
            }
            restartable.M();
            // The textId slot is shifted down by 3 in the same way, and shifts of 6 and 9 do the
            // same for text2Id and iconId below.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(textId, restartable, (dirty >> 3) & 14);
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_2, restartable, 6);
            TextStyle textStyle = AppTypography.getTypography().a();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The main text uses text_2 and RowScope.b with 1.0f.
            TextKt.b(text, RowScope.b(rowScope, companion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartable, 0, 0, 65528);
            restartable.T(-388867670);
            // The second text appears only for a positive text2Id and uses text_3. PaddingKt.l
            // receives spacing_medium, plus horizontalPadding when iconId is positive and Dp.g(0)
            // otherwise.
            if (text2Id > 0) {
                String text2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(text2Id, restartable, (dirty >> 6) & 14);
                long text2Color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_3, restartable, 6);
                TextStyle text2Style = AppTypography.getTypography().a();
                TextKt.b(text2, androidx.compose.foundation.layout.PaddingKt.l(RowScope.b(rowScope, companion, 1.0f, false, 2, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, restartable, 6), 0.0f, iconId > 0 ? horizontalPadding : androidx.compose.ui.unit.Dp.g(0), 0.0f, 10, null), text2Color, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(androidx.compose.ui.text.style.TextAlign.Companion.b()), 0L, 0, false, 0, 0, null, text2Style, restartable, 0, 0, 65016);
            }
            restartable.M();
            restartable.T(1292445467);
            // A trailing icon is drawn only for a positive iconId, with no ColorFilter, so it
            // keeps its own colours.
            if (iconId > 0) {
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconId, restartable, (dirty >> 9) & 14), null, null, null, null, 0.0f, null, restartable, 56, 124);
            }
            restartable.M();
            restartable.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartable.J();
        }
        ScopeUpdateScope scope = restartable.k();
        if (scope != null) {
            // leftIconId, enabled and clickAction are captured after defaulting while the original
            // defaults are passed on, so the same defaults apply again on the rerun.
            int defaultedLeftIconId = leftIconId;
            boolean defaultedEnabled = enabled;
            kotlin.jvm.functions.Function0 defaultedClick = clickAction;
            final class SettingsRowContentUpdate extends Lambda implements Function2 {
                public SettingsRowContentUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object nextComposer, Object force) {
                    content((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer nextComposer, int force) {
                    SettingsViewKt.SettingsRowContent(tag, textId, text2Id, iconId, modifier, defaultedLeftIconId, defaultedEnabled, defaultedClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.a(new SettingsRowContentUpdate());
        }
    }
}
