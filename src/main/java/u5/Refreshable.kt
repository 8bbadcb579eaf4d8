package u5

/** A page that loads its list again from the first page when asked. */
interface Refreshable {
    fun refresh()
}
