/*
 * A single stateless callback object, shared by all callers, that removes the tone it receives
 * from the common tone store instance.
 */
package com.garlavio.flowkey.pages

import app.flowkey.control.CommonToneStore
import com.garlavio.flowkey.configs.FKTone
import kotlin.jvm.internal.Lambda

object ToneSelector : Lambda<Unit>(1), Function1<FKTone, Unit> {
    fun selectTone(it: FKTone) {
        CommonToneStore.instance.removeTone(it)
    }
    override fun invoke(tone: FKTone) {
        selectTone(tone)
    }

}
