/*
 * Supplies a new list of four Roman numeral labels on each call.
 */
package com.garlavio.g1.pages

object RomanNumeralsProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ")
    }
}
