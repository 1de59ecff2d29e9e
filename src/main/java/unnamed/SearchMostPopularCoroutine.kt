/*
 * When invoked, suspends on countryRepository.api.fetchMostPopular with the stored countryJson and
 * assigns the returned value to the view model's mostPopularLiveData.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SearchMostPopularCoroutine(
    private val baseViewModel: SearchViewModel,
    private val countryJson: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        with(baseViewModel) {

            mostPopularLiveData.value = countryRepository.api.fetchMostPopular(
                countryJson
            )
        }
    }
}
