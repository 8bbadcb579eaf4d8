/*
 * Nine string fields; as a data class it compares and hashes by all nine.
 */
package com.garlavio.data

data class Intonation(val self:String, val root:String, val big2:String, val small3:String, val big3:String,
                      val pure4:String, val pure5:String, val big7:String, val small7:String)
