package com.lorbevik.identifier.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `stampCollection`; items are stored as StampCollectionConverter's JSON text.
 */
@Entity(tableName = "stampCollection")
data class StampCategory(
    @PrimaryKey
    var index: Int,
    var name: String,
    var items: List<StampEntity>,
)
