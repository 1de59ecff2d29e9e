/*
 * Binds snake_case JSON keys to camelCase properties, and each property is nullable so a missing
 * key leaves null.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

data class StampResult(
    @SerializedName("c_id")
    var cId: Int?,
    @SerializedName("p_id")
    var pId: Int?,
    @SerializedName("avg")
    var avg: Double?,
    @SerializedName("item_info")
    var itemInfo: ItemInfo?
)
