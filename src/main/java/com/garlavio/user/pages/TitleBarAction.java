/*
 * Fills the LazyVerticalGrid from a State. While unwrapListResultState returns null, the grid
 * holds a single placeholder item. Otherwise it holds a header, one cell per view model option,
 * and a footer spacer. The header and footer each take two cells through their span singletons.
 */
package com.garlavio.user.pages;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.inject.ComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleBarAction extends Lambda<Unit> implements Function1<LazyGridScope, Unit> {
    public final SmartDeviceSelectActivity2 $activity;
    public final State $state;

    public TitleBarAction(SmartDeviceSelectActivity2 smartDeviceSelectActivity2, State state) {
        super(1);
        this.$activity = smartDeviceSelectActivity2;
        this.$state = state;
    }

    @Override
    public Unit invoke(LazyGridScope lazyGridScope) {
        buildGrid(lazyGridScope);
        return Unit.INSTANCE;
    }

    public final void buildGrid(LazyGridScope lazyGridScope) {
        Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
        // The early return keeps the placeholder from being followed by the header, the option
        // cells and the footer.
        if (SmartDeviceSelectActivity2.unwrapListResultState(this.$state) == null) {
            LazyGridScope.item$default(lazyGridScope, null, TitleBarSpan.INSTANCE, null, ComposableSingletons.INSTANCE.getPlaceholderContent(), 5, null);
            return;
        }
        LazyGridScope.item$default(lazyGridScope, null, ErrorSpan.INSTANCE, null, ComposableSingletons.INSTANCE.getHeaderContent(), 5, null);
        // The cell count is read from the options list here, and InstrumentItemContent reads the
        // same list by index later, so the list must not shrink in between. Each composable lambda
        // key matches the trace key used inside its body.
        LazyGridScope.items$default(lazyGridScope, SmartDeviceSelectActivity2.viewModelOf(this.$activity).getOptions().size(), null, null, null, ComposableLambdaKt.composableLambdaInstance(-203650753, true, new InstrumentItemContent(this.$activity)), 14, null);
        LazyGridScope.item$default(lazyGridScope, null, FooterSpan.INSTANCE, null, ComposableLambdaKt.composableLambdaInstance(-270068785, true, new FooterContent(this.$activity)), 5, null);
    }
}
