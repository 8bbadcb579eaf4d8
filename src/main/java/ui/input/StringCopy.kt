package ui.input

/**
 * StringCopy
 * Copies the characters of [source] between startIndex and endIndex into a char array.
 */
object StringCopy {

    @JvmStatic
    fun copyChars(
        source: String,
        destination: CharArray,
        destinationOffset: Int,
        startIndex: Int,
        endIndex: Int
    ) {
        // Copies source from startIndex up to but not including endIndex; out-of-range indices or
        // too little destination space throw IndexOutOfBoundsException.
        source.toCharArray(
            destination,
            destinationOffset,
            startIndex,
            endIndex
        )
    }
}
