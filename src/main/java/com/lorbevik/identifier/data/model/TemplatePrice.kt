/*
 * Wraps the list of StampPrice entries found under the JSON key data.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

data class TemplatePrice(
    @SerializedName("data")
    var data: List<StampPrice>,
)
