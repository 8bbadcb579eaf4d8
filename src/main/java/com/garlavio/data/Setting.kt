/*
 * One settings entry: a tag, resource ids and a click callback, with leftIconId defaulting to 0.
 */
package com.garlavio.data

data class Setting(val tag: String, val textId: Int, val text2Id: Int, val iconId: Int, val leftIconId: Int = 0, val click: () -> Unit)
