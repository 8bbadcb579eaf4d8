/*
 * Orders lordazo notes by ascending index, the order regroupNotes sorts by.
 */
package app.adapters

import com.garlavio.data.LordazoNote

class NoteIndexComparator : Comparator<LordazoNote> {
    override fun compare(first: LordazoNote, second: LordazoNote): Int {
        return first.index.compareTo(second.index)
    }
}
