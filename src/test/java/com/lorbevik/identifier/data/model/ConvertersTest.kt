/*
 * Round-trip checks for the two converters that StampDao_Impl uses for text columns. Encoding and
 * then decoding gives back an equal list, and null decodes to null. StringListConverter also
 * decodes the empty string to null.
 */
package com.lorbevik.identifier.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConvertersTest {
    @Test
    fun stringListRoundTripAndNulls() {
        val converter = StringListConverter()
        val list = listOf("https://a/1.png", "0")
        assertEquals(list, converter.fromString(converter.listToString(list)))
        assertNull(converter.fromString(null))
        assertNull(converter.fromString(""))
        assertNull(converter.fromString(converter.listToString(null)))
    }

    @Test
    fun stampCollectionRoundTripBuildsStampEntities() {
        val converter = StampCollectionConverter()
        val stamps = listOf(StampEntity(7, "Jenny", "USA", "1918", listOf("a", "b")), StampEntity())
        val back = converter.fromString(converter.listToString(stamps))
        assertEquals(stamps, back)
        // Checks that the decoded elements are StampEntity instances, not merely equal-looking
        // objects of another type.
        assertEquals(StampEntity::class.java, back!![0].javaClass)
        assertNull(converter.fromString(null))
        assertNull(converter.fromString(converter.listToString(null)))
    }
}
