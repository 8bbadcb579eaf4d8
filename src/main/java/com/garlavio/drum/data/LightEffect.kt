/*
 * Immutable data holder for a light effect identified by name.
 */
package com.garlavio.drum.data

data class LightEffect(
    val name: String,
)
