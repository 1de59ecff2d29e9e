/*
 * Groups the local and remote data sources. getCategory reads a category by name from the local
 * DAO, blocking the caller, and returns null when none matches.
 */
package unnamed

import com.lorbevik.identifier.data.model.StampCategory

/**
 * The one repository every view model reads: the device database and the web API.
 */
class StampRepository(
    @JvmField val localDataSource: StampDataSource,
    @JvmField val remoteDataSource: RemoteDataSource,
) {
    fun getCategory(key: String): StampCategory? = localDataSource.localDatabase.stampDao().getCategory(key)
}
