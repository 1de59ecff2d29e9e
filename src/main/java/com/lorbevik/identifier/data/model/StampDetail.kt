/*
 * Holds one stamp's full record for Gson to fill. Each mutable property is bound to the JSON key
 * with the same spelling. Apart from the integer id and the image list, every attribute is kept as
 * a string, including score and face value.
 */
package com.lorbevik.identifier.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string, a zero id
 * or an empty image list.
 */
data class StampDetail(
    @SerializedName("stampId")
    var stampId: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("country")
    var country: String = "",

    @SerializedName("series")
    var series: String = "",

    @SerializedName("issuedOn")
    var issuedOn: String = "",

    @SerializedName("printRun")
    var printRun: String = "",

    @SerializedName("score")
    var score: String = "",

    @SerializedName("faceValue")
    var faceValue: String = "",

    @SerializedName("format")
    var format: String = "",

    @SerializedName("emission")
    var emission: String = "",

    @SerializedName("perforation")
    var perforation: String = "",

    @SerializedName("printing")
    var printing: String = "",

    @SerializedName("watermark")
    var watermark: String = "",

    @SerializedName("size")
    var size: String = "",

    @SerializedName("printerId")
    var printerId: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("images")
    var images: List<String> = listOf()
)
