/*
 * Discards a question result: used as the loadQuestion callback when the result is not needed.
 */
package com.garlavio.guide.pages;

import com.garlavio.data.QuestionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultConsumer extends Lambda implements Function1 {  // stateless lambda
    /**
     * One shared instance serves every caller, since it holds no state.
     */
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    public NoOpResultConsumer() {
        super(1);
    }

    public final void handleResult(QuestionResult questionResult) {
        // Still rejects a null result with an exception before ignoring it.
        Intrinsics.checkNotNullParameter(questionResult, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handleResult((QuestionResult) obj);
        return Unit.INSTANCE;
    }
}
