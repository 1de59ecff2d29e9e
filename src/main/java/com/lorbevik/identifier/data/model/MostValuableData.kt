package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

/**
 * One row of the home screen's most valuable list.
 */
data class MostValuableData(
    @SerializedName("stampId")
    var stampId: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("country")
    var country: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("image")
    var image: String?,
)
