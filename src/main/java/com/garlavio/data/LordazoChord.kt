/*
 * Holds a chord's name text and its notes, overriding equality so that the notes array is compared
 * by contents rather than by reference.
 */
package com.garlavio.data

data class LordazoChord(
    val self:String,
    val notes: Array<Note>){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LordazoChord
        if (self != other.self) return false
        if (!notes.contentEquals(other.notes)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = self.hashCode()
        result = 31 * result + notes.contentHashCode()
        return result
    }

    /**
     * Note is a data class, so contentEquals compares notes by their three strings.
     */
    data class Note(
        val root:String,
        val n3:String,
        val n5:String
    )
}
