/*
 * A single shared function object that flips whether a tone is in the common-use store. invoke
 * casts its argument to FKTone and passes it to toggleCommonTone. That method scans the store's
 * current tones for one with the same index, then adds or removes.
 */
package app.devicepage;

import app.flowkey.control.CommonToneStore;

import com.garlavio.flowkey.configs.FKTone;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonToneToggler extends Lambda implements Function1 {
    public static final CommonToneToggler instance = new CommonToneToggler();

    public CommonToneToggler() {
        super(1);
    }

    // Adds the tone to the common-use store, or removes the stored tone with the same index
    public final void toggleCommonTone(FKTone data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object obj = null;
        Iterator it = ((Iterable) CommonToneStore.instance.getTones()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Matching is by index only, so a stored tone that differs in other fields still
            // counts as the same tone and is the one removed.
            if (((FKTone) next).getIndex() == data.getIndex()) {
                obj = next;
                break;
            }
        }
        FKTone tone = (FKTone) obj;
        if (tone == null) {
            CommonToneStore.instance.addTone(data);
        } else {
            CommonToneStore.instance.removeTone(tone);
        }
    }

    @Override
    public Object invoke(Object obj) {
        toggleCommonTone((FKTone) obj);
        return Unit.INSTANCE;
    }
}
