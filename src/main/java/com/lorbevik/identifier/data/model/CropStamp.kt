package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

/**
 * data holds the stamp's box in the uploaded picture as "left top right bottom".
 */
data class CropStamp(
    @SerializedName("data")
    var data: String?,
)
