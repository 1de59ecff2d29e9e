/*
 * One price listing read from JSON: price, title, buy link and img value, all kept as strings that
 * default to empty.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

data class StampPrice(
    @SerializedName("price")
    var price: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("buyUrl")
    var buyUrl: String = "",
    @SerializedName("img")
    var img: String = "",
)
