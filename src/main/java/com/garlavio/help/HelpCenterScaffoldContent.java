/*
 * Surface content for the help center: it inlines a top-aligned, start-aligned Column that holds a
 * toolbar titled from help_center and a LazyColumn over the captured settings. The column's layout
 * node is created on first composition and reused afterwards. Its measure policy, composition
 * locals, key hash and modifier are applied through the updater before the children compose. The
 * settings list is passed unchanged to SettingsListContent, which turns it into list items.
 */
package com.garlavio.help;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.garlavio.data.Setting;
import com.garlavio.doriff.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.test.JCToolbarKt;

/* compiled from: HelpCenterActivity2.kt */
public final class HelpCenterScaffoldContent extends Lambda implements Function2 {
    public final List<Setting> $settings;

    public HelpCenterScaffoldContent(List<Setting> $settings) {
        super(2);
        this.$settings = $settings;
    }

    public final void renderContent(Composer $composer, int $changed) {
        // Same skip rule as the other content lambdas: flags masked with 0xb equal to 2, together
        // with a skipping composer, leave the previous output in place.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1970100792, $changed, -1,
                    "com.garlavio.help.HelpCenterActivity2.Body.<anonymous> (HelpCenterActivity2.kt:52)");
        }
        List<Setting> settings = $settings;
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), $composer, 0);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier($composer, companion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // A layout node needs an applier to attach to, so a missing one stops here before any node
        // is started.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Inlined Column: create or reuse the layout node, then apply its policy, locals, key hash and modifier.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.constructorImpl($composer);
        Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written to the node only for a new node or when the remembered hash
        // differs, so reusing a node at the same position skips the write.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.setImpl(updater, modifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The default mask 238 leaves bits 0 and 4 clear, so only the title string and the true
        // flag are used as given; the other arguments take their defaults.
        JCToolbarKt.JCToolbar(StringResources_androidKt.stringResource(R.string.help_center, $composer, 6), 0, null, 0,
                true, null, null, null, $composer, 24576, 238);
        // Mask 511 covers the nine arguments before the content, so each of them takes its default
        // and only the list content and the composer are used.
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null,
                new SettingsListContent(settings), $composer, 0, 511);
        // Closes the column node opened by startReusableNode; the toolbar and list composed
        // between the two calls become its children.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        renderContent((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
