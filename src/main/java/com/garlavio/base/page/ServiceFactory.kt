/*
 * Singleton factory function; each invoke creates a new ComboEffects instance.
 */
package com.garlavio.base.page

import app.navigation.ComboEffects

object ServiceFactory : () -> ComboEffects {
    override fun invoke(): ComboEffects = ComboEffects()
}
