/*
 * Parses a JSON asset file into a list of StampEntity records, reading and parsing on the IO
 * dispatcher with the context taken from BillingPref. Cancellation propagates to the caller, while
 * any other error shows a short toast and returns an empty list.
 */
package unnamed

import android.widget.Toast
import com.base.billing.BillingPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.StampEntity
import com.lorbevik.identifier.data.source.local.LocalDatabase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampDataSource(@JvmField val localDatabase: LocalDatabase) {

    // Reads the stamp list from a JSON file in the app's assets; shows a toast on failure.
    suspend fun getStampsJson(fileName: String): MutableList<StampEntity> {
        val gson = Gson()
        val listStamps = mutableListOf<StampEntity>()
        try {
            withContext(Dispatchers.IO) {
                val json = BillingPref.getContext().assets.open(fileName).bufferedReader().use { it.readText() }
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // StampEntity objects rather than maps.
                val dataListType = object : TypeToken<List<StampEntity>>() {}.type

                val list = gson.fromJson<List<StampEntity>>(json, dataListType)
                listStamps.addAll(list)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still works and is not reported as missing data.
            throw e
        } catch (e: Exception) {
            Toast.makeText(BillingPref.getContext(), "${BillingPref.getContext().getString(R.string.no_data_available)} $e", Toast.LENGTH_SHORT).show()
        }
        // Still empty if reading or parsing failed.
        return listStamps
    }
}
