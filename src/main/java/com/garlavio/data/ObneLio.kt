/*
 * Carries mutable drum display data whose equality and hash depend only on drumId, so objects of
 * the same class match whatever their title, type or colours.
 */
package com.garlavio.data

open class ObneLio {
    var drumId: String? = null
    var lightColors: String? = null
    var editable: Boolean = false
    var type: String? = null
    var title: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ObneLio
        if (drumId != other.drumId) return false
        return true
    }

    override fun hashCode(): Int {
        return drumId?.hashCode() ?: 0
    }


}
