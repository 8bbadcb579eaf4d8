package wx

// The value is either a Segment or the CLOSED marker.
fun Any?.asSegment(): Segment {
    // CLOSED throws here; any other non-Segment value fails the cast instead.
    if (this === CLOSED) throw IllegalStateException("Does not contain segment")
    return this as Segment
}

fun Any?.isClosed(): Boolean = this === CLOSED

fun Any?.boxSegment(): Any? = this
