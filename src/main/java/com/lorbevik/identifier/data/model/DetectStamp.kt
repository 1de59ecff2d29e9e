/*
 * Gson target for the detection reply: the nested DetectData holds the ranked StampResult list,
 * and either level may be null.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

/**
 * The ranked matches arrive under "data" → "stamp".
 */
data class DetectStamp(
    @SerializedName("data")
    var data: DetectData?,
) {
    data class DetectData(
        @SerializedName("stamp")
        var stamp: List<StampResult>?,
    )
}
