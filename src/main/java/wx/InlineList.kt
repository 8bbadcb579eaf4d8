package wx

import java.util.ArrayList

fun boxList(value: Any? = null): Any? = value

// The list is held as null, a single element, or an ArrayList of elements.
fun Any?.inlineAdd(t1: Any?): Any? {
    return if (this == null) {
        boxList(t1)
    } else if (this is ArrayList<*>) {
        (this as ArrayList<Any?>).add(t1)
        boxList(this)
    } else {
        // A second element promotes the single value to a list; later adds append in place.
        val list = ArrayList<Any?>(4).apply {
            add(this@inlineAdd)
            add(t1)
        }
        boxList(list)
    }
}
