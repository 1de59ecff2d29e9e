/*
 * Holds the API service; HomeViewModel calls getMostValuable on it.
 */
package unnamed

import com.lorbevik.identifier.data.network.ApiService

class RemoteDataSource(@JvmField val api: ApiService)
