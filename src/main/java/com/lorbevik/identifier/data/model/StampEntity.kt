/*
 * A lighter stamp record with nullable fields, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.lorbevik.identifier.data.model

import androidx.annotation.Keep

@Keep
data class StampEntity(
    var stampId: Int = 0,
    var name: String? = null,
    var country: String? = null,
    var issuedOn: String? = null,
    var images: List<String>? = null
)
