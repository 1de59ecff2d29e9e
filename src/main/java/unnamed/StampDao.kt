/*
 * Data access for the stamp database. Writes and point lookups run on the calling thread, while
 * the two list reads return Flows that emit again when their table changes, as StampDao_Impl
 * shows.
 */
package unnamed

import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.data.model.StampEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user's collection (`stamp`) and the stamp categories (`stampCollection`).
 */
interface StampDao {
    fun exists(stampId: Int): Boolean

    fun insert(stamp: StampEntity)

    fun delete(stamp: StampEntity)

    fun getAllStamps(): Flow<List<StampEntity>>

    fun insertCategories(categories: List<StampCategory>)

    fun getAllCategories(): Flow<List<StampCategory>>

    fun getCategory(name: String): StampCategory?
}
