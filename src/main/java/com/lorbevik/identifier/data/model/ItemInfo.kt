package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

/**
 * What a detection result row shows.
 */
data class ItemInfo(
    @SerializedName("name")
    var name: String?,
    @SerializedName("image")
    var image: String?,
)
