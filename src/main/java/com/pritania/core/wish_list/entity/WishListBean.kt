/*
 * Immutable wish list payload whose entries have text content, an integer status and a creation
 * date string.
 */
package com.pritania.core.wish_list.entity

data class WishListBean(val list: List<Item>) {
    data class Item(
        val content: String,
        val status: Int,
        val createDate: String
    )
}
