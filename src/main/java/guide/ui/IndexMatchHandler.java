/*
 * Receives (index, question) pairs and rebinds the fragment only when the pair's index equals the
 * one this handler was built with.
 */
package guide.ui;

import com.garlavio.data.Question;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IndexMatchHandler extends Lambda implements Function1 {
    private final int index;
    private final GuideQuestionFragment fragment;

    IndexMatchHandler(int index, GuideQuestionFragment fragment) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    public final void handleSelection(Pair pair) {
        // The first element may be any Number. A handler built for index 0 ignores a pair with
        // index 2.
        if (index == ((Number) pair.getFirst()).intValue()) {
            fragment.bindQuestion((Question) pair.getSecond());
        }
    }

    @Override
    public Object invoke(Object pair) {
        handleSelection((Pair) pair);
        return Unit.INSTANCE;
    }
}
