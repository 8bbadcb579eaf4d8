/*
 * Paging counts, all nullable, with currentPage defaulting to 1 and the rest to 0.
 */
package com.garlavio.data

data class Page(
        val totalPage: Int? = 0,
        val pageSize: Int? = 0,
        val currentPage: Int? = 1,
        val totalRecord: Int? = 0)
