/*
 * Walks CATEGORIES in order. For each name the repository does not find, the matching asset's
 * stamps are read and inserted as a single row, keyed by the pair's position in the list.
 */
package unnamed

import com.lorbevik.identifier.data.model.StampCategory
import kotlinx.coroutines.CoroutineScope

/** Stores each category asset as a StampCategory row, once: a category already stored is left alone. */
class CategoryImportJob(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // index becomes the row's primary key, so Airmail is 0 and Flag is 3. Reordering the list
        // changes the keys that new rows get.
        CATEGORIES.forEachIndexed { index, (name, file) ->
            if (repository.getCategory(name) == null) {
                val items = repository.localDataSource.getStampsJson(file)
                repository.localDataSource.localDatabase.stampDao().insertCategories(listOf(StampCategory(index, name, items)))
            }
        }
    }

    companion object {
        /** The category keys (the home page's cards, in order) and their asset files. */
        @JvmField
        val CATEGORIES = listOf(
            "Airmail" to "airmail.json",
            "Postage Due" to "postage_due.json",
            "Presidential" to "presidential.json",
            "Flag" to "flag.json"
        )
    }
}
