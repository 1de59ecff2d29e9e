/*
 * Gson model that wraps one StampDetail read from the JSON "data" field.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

data class TemplateStamp(
    @SerializedName("data") val data: StampDetail,
)
