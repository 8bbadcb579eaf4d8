package app.devicepage;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

/**
 * Column body for a lazy list item showing a fixed heading, then each of the two captured texts
 * only when it is non-empty.
 */
public final class CommandLabelsContent extends Lambda implements Function3 {
    public final String $primaryText;
    public final String $secondaryText;

    public CommandLabelsContent(String primaryText, String secondaryText) {
        super(3);
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
    }

    public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Bits 0x51 cover the parameter and force flags; a value of 16 means the inputs are
        // unchanged, so the whole group can be skipped while the composer is skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1694786625, changed, -1,
                    "com.example.app.pages.FKTestCommandScreen.<anonymous>.<anonymous>.<anonymous> (FKTestCommandActivity.kt:773)");
        }
        Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy(Dp.constructorImpl(8));
        String primaryText = this.$primaryText;
        String secondaryText = this.$secondaryText;
        Modifier.Companion companion = Modifier.Companion;
        // The 8 dp spacing goes between children only, so a column with just the heading adds no
        // gap.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 factory = nodeCompanion.getConstructor();
        // Nodes can only be emitted through an applier; without one, composition has to stop here
        // instead of creating an orphan node.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created only on first insertion; on recomposition the existing node is
        // reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructorImpl(composer);
        Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when it is inserted or the remembered hash
        // differs, which avoids redundant node updates.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.setImpl(updater, modifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int themeStable = MaterialTheme.$stable;
        TextKt.Text("FK Test Command", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.getTypography(composer, themeStable).getTitleMedium(), composer, 6, 0, 65534);
        // Each optional text sits in its own replace group, so toggling one of them on or off
        // leaves the other's slot positions intact.
        composer.startReplaceGroup(-1183935393);
        // An empty string hides the line entirely rather than rendering a blank row.
        if (primaryText.length() > 0) {
            TextKt.Text(primaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, themeStable).getBodyMedium(), composer, 0, 0, 65534);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(1755924186);
        if (secondaryText.length() > 0) {
            TextKt.Text(secondaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, themeStable).getBodyMedium(), composer, 0, 0, 65534);
        }
        composer.endReplaceGroup();
        // Closes the node opened by startReusableNode; every start has to be matched here, or the
        // slot table is left unbalanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
