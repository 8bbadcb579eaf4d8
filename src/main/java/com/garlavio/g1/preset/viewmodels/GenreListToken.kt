/*
 * Gson type token describing a list of G1TimbreRes for deserialization.
 */
package com.garlavio.g1.preset.viewmodels

import com.garlavio.data.G1TimbreRes
import com.google.gson.reflect.TypeToken

class GenreListToken : TypeToken<List<G1TimbreRes>>() {
}
