/*
 * A SampleColor that also carries an integer type. Its equals, hashCode and toString cover the
 * three inherited fields plus type, so two colours differing only in type are unequal.
 */
package com.garlavio.data

class SampleIntonationColor(name: String,
                                 hexColor:Int? = null,
                                 appShowColor:Int? = null,
                                 val type:Int):
    SampleColor(name, hexColor, appShowColor) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // An `is` check rather than a class check, so a subclass instance can also pass here.
        if (other !is SampleIntonationColor) return false

        if (name != other.name) return false
        if (hexColor != other.hexColor) return false
        if (appShowColor != other.appShowColor) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same four fields that equals compares, each step multiplying by 31; a null colour
     * adds 0, so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (hexColor?.hashCode() ?: 0)
        result = 31 * result + (appShowColor?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SampleIntonationColor(name=$name, hexColor=$hexColor, appShowColor=$appShowColor, type=$type)"
    }


}
