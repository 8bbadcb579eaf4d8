package u5

/** A page that reloads what it shows when asked. */
interface Reloadable {
    fun reload()
}
