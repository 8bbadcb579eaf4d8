/*
 * Builds the body of a dialog card as a Compose column: a close button or a spacer, a padded block
 * with an optional title and message, a fixed gap, then up to two action entries, either stacked
 * or side by side. The constructor captures every setting and callback in fields, and invoke
 * unpacks its three arguments into content. content reads the fields into locals and emits the
 * nodes in a fixed nested order. Which parts appear depends only on the boolean flags and on
 * whether the title and message strings are empty.
 */
package app.dialog6;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.garlavio.doriff.R;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.ScrollKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import theme.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Extends Lambda with arity 3, passed by super(3), so callers can invoke it as a three-argument
 * function taking the column scope, the composer and the change bits.
 */
public final class DonnerDialogContent extends Lambda implements Function3 {
    /**
     * Every field is set once in the constructor and read only by content. The has flags decide
     * which parts appear, and the four strings may be null.
     */
    public final boolean $hasClose;
    public final boolean $hasPrimary;
    public final boolean $hasSecondary;
    public final float $horizontalPadding;
    public final long $outlineColor;
    public final boolean $primaryEnabled;
    public final Function0<Unit> $primaryOnClick;
    public final String $primaryText;
    public final Function0<Unit> $onClose;
    public final float $outlineThickness;
    public final boolean $secondaryEnabled;
    public final Function0<Unit> $secondaryOnClick;
    public final String $secondaryText;
    public final boolean $stackedActions;
    public final String $title;
    public final String $message;

    public DonnerDialogContent(boolean hasClose, float horizontalPadding, boolean hasPrimary, boolean hasSecondary, float outlineThickness, long outlineColor, boolean stackedActions, String primaryText, boolean primaryEnabled, Function0<Unit> primaryOnClick, String secondaryText, boolean secondaryEnabled, Function0<Unit> secondaryOnClick, Function0<Unit> onClose, String title, String message) {
        super(3);
        this.$hasClose = hasClose;
        this.$horizontalPadding = horizontalPadding;
        this.$hasPrimary = hasPrimary;
        this.$hasSecondary = hasSecondary;
        this.$outlineThickness = outlineThickness;
        this.$outlineColor = outlineColor;
        this.$stackedActions = stackedActions;
        this.$primaryText = primaryText;
        this.$primaryEnabled = primaryEnabled;
        this.$primaryOnClick = primaryOnClick;
        this.$secondaryText = secondaryText;
        this.$secondaryEnabled = secondaryEnabled;
        this.$secondaryOnClick = secondaryOnClick;
        this.$onClose = onClose;
        this.$title = title;
        this.$message = message;
    }

    /**
     * Everything drawn goes through composer in statement order, so moving a block here moves that
     * part of the dialog on screen.
     */
    public final void content(ColumnScope cardScope, Composer composer, int changed) {
        // The short branch is taken only when the change bits masked with 0x51 equal 16 and
        // composer.i() is true. For example, changed 0x10 gives 0x10 & 0x51 = 16 and takes this
        // branch, while 0x11 gives 17 and builds the whole layout.
        if ((changed & 0x51) == 16 && composer.i()) {
            composer.J();
        } else {
            // Tracing starts only when a trace is already in progress, and the matching
            // traceEventEnd at the end is under the same check, so the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1456233604, changed, -1, "com.garlavio.compose.dialogs.DonnerDialog.<anonymous>.<anonymous> (dialog.kt:238)");
            }
            // scrollModifier is created before the outer column and materialized into it below. It
            // therefore covers the close row, the text block and the actions alike.
            Modifier scrollModifier = ScrollKt.e(Modifier.Companion, ScrollKt.a(0, composer, 0, 1), false, null, false, 14, null);
            boolean hasClose = this.$hasClose;
            float horizontalPadding = this.$horizontalPadding;
            boolean hasPrimary = this.$hasPrimary;
            boolean hasSecondary = this.$hasSecondary;
            float outlineThickness = this.$outlineThickness;
            long outlineColor = this.$outlineColor;
            boolean stackedActions = this.$stackedActions;
            String primaryText = this.$primaryText;
            boolean primaryEnabled = this.$primaryEnabled;
            Function0<Unit> primaryOnClick = this.$primaryOnClick;
            String secondaryText = this.$secondaryText;
            boolean secondaryEnabled = this.$secondaryEnabled;
            Function0<Unit> secondaryOnClick = this.$secondaryOnClick;
            Function0<Unit> onClose = this.$onClose;
            String title = this.$title;
            String message = this.$message;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.d();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer column's measure policy comes from the arrangement in top and an alignment
            // from Alignment.Companion. The text column below is built from the same two inputs.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.i(), composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.p();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = node.a();
            // invalidApplier, which raises an error in the Compose runtime, runs when composer.j()
            // returns null. The same guard comes before each of the four layout nodes this method
            // opens.
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.G();
            // composer.f() chooses between passing the node factory to composer.m and calling
            // composer.q. Both paths then go on to the same property writes.
            if (composer.f()) {
                composer.m(factory);
            } else {
                composer.q();
            }
            Composer updater = Updater.a(composer);
            // The measure policy, composition locals, key hash and materialized modifier are
            // written through the updater in this order, each paired with its setter from
            // ComposeUiNode.Companion. The box, text column and row repeat this exact sequence.
            Updater.b(updater, columnPolicy, node.c());
            Updater.b(updater, localMap, node.e());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = node.b();
            // The key hash is written only when updater.f() is true or the stored value differs.
            // If keyHash equals the stored value and f() is false, nothing is written.
            if (updater.f() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(keyHash))) {
                updater.r(Integer.valueOf(keyHash));
                updater.H(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.b(updater, columnModifier, node.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The close control and its spacer alternative are exclusive, so exactly one of them
            // occupies the top of the column.
            if (hasClose) {
                composer.T(1379622261);
                Modifier boxModifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
                MeasurePolicy boxPolicy = BoxKt.g(alignment.m(), false);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.p();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0<ComposeUiNode> boxFactory = node.a();
                if (composer.j() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.G();
                if (composer.f()) {
                    composer.m(boxFactory);
                } else {
                    composer.q();
                }
                Composer boxUpdater = Updater.a(composer);
                Updater.b(boxUpdater, boxPolicy, node.c());
                Updater.b(boxUpdater, boxLocalMap, node.e());
                Function2<ComposeUiNode, Integer, Unit> boxSetKeyHash = node.b();
                if (boxUpdater.f() || !Intrinsics.areEqual(boxUpdater.A(), Integer.valueOf(boxKeyHash))) {
                    boxUpdater.r(Integer.valueOf(boxKeyHash));
                    boxUpdater.H(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                }
                Updater.b(boxUpdater, boxMaterialized, node.d());
                // onClose and the close icon content from DialogComposableSingletons are the only
                // dialog settings this button receives.
                IconButtonKt.a(onClose, BoxScopeInstance.INSTANCE.a(Modifier.Companion, alignment.l()), false, null, null, DialogComposableSingletons.INSTANCE.getCloseIcon(), composer, 196608, 28);
                // composer.t() pairs with the box's composer.G() above, and composer.M() pairs
                // with the composer.T() that opened this branch. The else branch opens no node, so
                // it makes only the M call.
                composer.t();
                composer.M();
            } else {
                composer.T(1379622791);
                // With no close button, a Spacer sized from the spacing_xlarge dimension resource
                // takes the box's place.
                SpacerKt.Spacer(SizeKt.h(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xlarge, composer, 6)), composer, 0);
                composer.M();
            }
            // Only this inner column receives horizontalPadding, so the title and message are
            // inset by it while the dividers and actions in the outer column are not.
            Modifier textColumnModifier = PaddingKt.j(SizeKt.g(Modifier.Companion, 0.0f, 1, null), horizontalPadding, 0.0f, 2, null);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.d(), alignment.i(), composer, 0);
            int textKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap textLocalMap = composer.p();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
            Function0<ComposeUiNode> textFactory = node.a();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.G();
            if (composer.f()) {
                composer.m(textFactory);
            } else {
                composer.q();
            }
            Composer textUpdater = Updater.a(composer);
            Updater.b(textUpdater, textColumnPolicy, node.c());
            Updater.b(textUpdater, textLocalMap, node.e());
            Function2<ComposeUiNode, Integer, Unit> textSetKeyHash = node.b();
            if (textUpdater.f() || !Intrinsics.areEqual(textUpdater.A(), Integer.valueOf(textKeyHash))) {
                textUpdater.r(Integer.valueOf(textKeyHash));
                textUpdater.H(Integer.valueOf(textKeyHash), textSetKeyHash);
            }
            Updater.b(textUpdater, textMaterialized, node.d());
            composer.T(-1987325595);
            // The title is skipped when it is null or empty. For example, a title of "" with a
            // message of "Hi" shows only the message, colored text_3.
            if (title != null && title.length() != 0) {
                Modifier titleModifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
                // The title is colored from text_2 and the message from text_3, so changing one
                // resource leaves the other text unaffected.
                long titleColor = ColorResources_androidKt.colorResource(R.color.text_2, composer, 6);
                int center = TextAlign.Companion.a();
                TextStyle titleStyle = AppTheme.getTypography().m();
                TextKt.b(title, titleModifier, titleColor, 0L, null, FontWeight.Companion.e(), null, 0L, null, TextAlign.h(center), 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 64984);
            }
            composer.M();
            composer.T(1379623465);
            // The small spacer inside this block is drawn only when both strings are non-empty. It
            // separates the title from the message and never appears above a message that stands
            // alone.
            if (message != null && message.length() != 0) {
                composer.T(-1987325054);
                if (title != null && title.length() != 0) {
                    SpacerKt.Spacer(SizeKt.h(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_small, composer, 6)), composer, 0);
                }
                composer.M();
                TextKt.b(message, SizeKt.g(Modifier.Companion, 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.text_3, composer, 6), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, AppTheme.getTypography().a(), composer, 48, 0, 65016);
            }
            composer.M();
            // This closes the pairing with the composer.G() opened for the text column, so the gap
            // and the actions that follow belong to the outer column.
            composer.t();
            // The dialog_spacing gap is always emitted, even when neither action is shown.
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_spacing, composer, 6)), composer, 0);
            composer.T(1379624161);
            // The divider above the actions appears when at least one action is present. With both
            // flags false, the column ends after the gap with no divider and no actions.
            if (hasPrimary || hasSecondary) {
                DividerKt.a(null, outlineThickness, outlineColor, composer, 0, 1);
            }
            composer.M();
            // Stacked mode lists the primary action above the secondary one. Row mode below
            // reverses the order and places the secondary action first.
            if (stackedActions) {
                composer.T(1379624455);
                composer.T(1379624455);
                if (hasPrimary) {
                    // A null label becomes an empty string, so DialogActionEntry never receives a
                    // null label even when hasPrimary is set without text.
                    String primaryLabel = primaryText != null ? primaryText : "";
                    Modifier primaryModifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
                    DialogKt.DialogActionEntry(primaryLabel, primaryEnabled, primaryModifier, primaryOnClick, composer, 384);
                }
                composer.M();
                composer.T(1379624674);
                // The divider between the actions is drawn only when both are present. A single
                // action gets just the divider above it.
                if (hasPrimary && hasSecondary) {
                    DividerKt.a(null, outlineThickness, outlineColor, composer, 0, 1);
                }
                composer.M();
                if (hasSecondary) {
                    String secondaryLabel = secondaryText != null ? secondaryText : "";
                    Modifier secondaryModifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
                    DialogKt.DialogActionEntry(secondaryLabel, secondaryEnabled, secondaryModifier, secondaryOnClick, composer, 384);
                }
                composer.M();
            } else {
                composer.T(1379625084);
                // The row is built with the same node sequence as the outer column, using
                // rowMeasurePolicy in place of columnMeasurePolicy.
                Modifier rowModifier = IntrinsicKt.a(SizeKt.g(Modifier.Companion, 0.0f, 1, null), IntrinsicSize.Min);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.c(), alignment.j(), composer, 0);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.p();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0<ComposeUiNode> rowFactory = node.a();
                if (composer.j() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.G();
                if (composer.f()) {
                    composer.m(rowFactory);
                } else {
                    composer.q();
                }
                Composer rowUpdater = Updater.a(composer);
                Updater.b(rowUpdater, rowPolicy, node.c());
                Updater.b(rowUpdater, rowLocalMap, node.e());
                Function2<ComposeUiNode, Integer, Unit> rowSetKeyHash = node.b();
                if (rowUpdater.f() || !Intrinsics.areEqual(rowUpdater.A(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.r(Integer.valueOf(rowKeyHash));
                    rowUpdater.H(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                }
                Updater.b(rowUpdater, rowMaterialized, node.d());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                composer.T(-1987323352);
                if (hasSecondary) {
                    String secondaryLabel = secondaryText != null ? secondaryText : "";
                    // Both row entries receive the same RowScope modifier with 1.0f, so the
                    // secondary and primary entries are built identically apart from their label,
                    // enabled flag and callback.
                    DialogKt.DialogActionEntry(secondaryLabel, secondaryEnabled, RowScope.b(rowScope, Modifier.Companion, 1.0f, false, 2, null), secondaryOnClick, composer, 0);
                }
                composer.M();
                composer.T(-1987323121);
                if (hasPrimary && hasSecondary) {
                    // The divider between the row's entries uses DividerKt.b with its own
                    // modifier, unlike the DividerKt.a calls in the column.
                    Modifier dividerModifier = SizeKt.c(Modifier.Companion, 0.0f, 1, null);
                    DividerKt.b(dividerModifier, outlineThickness, outlineColor, composer, 6, 0);
                }
                composer.M();
                composer.T(1379625762);
                if (hasPrimary) {
                    String primaryLabel = primaryText != null ? primaryText : "";
                    DialogKt.DialogActionEntry(primaryLabel, primaryEnabled, RowScope.b(rowScope, Modifier.Companion, 1.0f, false, 2, null), primaryOnClick, composer, 0);
                }
                composer.M();
                // composer.t() pairs with the row's composer.G(), and composer.M() pairs with the
                // composer.T() at the start of the row branch.
                composer.t();
                composer.M();
            }
            // This pairs with the composer.G() of the outer column opened near the top.
            composer.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The arguments are cast without checks, so a scope that is not a ColumnScope, a
        // non-Composer, or a changed value that is not a Number throws ClassCastException. The
        // method always returns Unit.INSTANCE.
        content((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
