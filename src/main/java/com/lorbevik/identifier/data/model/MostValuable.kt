/*
 * Gson wrapper whose data list holds the home screen's most valuable rows.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

data class MostValuable(
    @SerializedName("data")
    var data: List<MostValuableData>,
)
