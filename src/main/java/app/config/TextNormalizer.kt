package app.config

import android.icu.text.Transliterator

/**
 * Turns file names with Chinese characters into plain ASCII pinyin (used for names sent to the device).
 */
object TextNormalizer {

    // Filtered to Chinese characters: unfiltered, Han-Latin also spaces out punctuation ("a.wav" gave "a. wav").
    private val hanToAscii: Transliterator by lazy { Transliterator.getInstance("[:Han:] Han-Latin; Latin-ASCII") }

    /** Puts a space on both sides of each Chinese character, so each one becomes its own syllable. */
    fun separateChineseChars(text: String): String {
        val sb = StringBuilder()
        for (ch in text) {
            if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                sb.append(' ').append(ch).append(' ')
            } else {
                sb.append(ch)
            }
        }
        return sb.toString().trim().replace(Regex(" +"), " ")
    }

    /** Pinyin without tone marks; characters other than Chinese stay as they are. */
    fun toPinyin(text: String): String = hanToAscii.transliterate(text)
}
