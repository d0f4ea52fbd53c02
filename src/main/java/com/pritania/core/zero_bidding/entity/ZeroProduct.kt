/*
 * Immutable zero-price bidding product list; each entry has a string id, name and image, plus an
 * integer type and status.
 */
package com.pritania.core.zero_bidding.entity

data class ZeroProduct(val list: List<ZeroProductBean>) {

    data class ZeroProductBean(
        val pid: String,
        val name: String,
        val img: String,
        val type: Int,
        val status: Int
    )
}
