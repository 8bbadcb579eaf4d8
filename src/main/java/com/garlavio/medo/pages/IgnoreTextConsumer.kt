/*
 * A text callback that discards every input, for slots that require a consumer.
 */
package com.garlavio.medo.pages

object IgnoreTextConsumer : (CharSequence) -> Unit {
    override fun invoke(it: CharSequence) = Unit
}
