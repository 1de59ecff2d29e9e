/*
 * Lists the stored stamps whose name contains the search text. The categories come from the
 * HomeViewModel shared with the activity, and the text field feeds query. combine flattens every
 * category's items and filters them, so a change on either side recomputes the list.
 * SearchResultsCollector takes the results and SearchPremiumBannerUpdater the premium flag, both
 * collected in lifecycleScope.
 */
package unnamed

import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.StampEntity
import com.lorbevik.identifier.ui.detail.DetailActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/** The search page: the stamps of the stored categories whose name holds the typed text. */
class SearchFragment : BaseFragment<FragmentSearchBinding>() {
    /**
     * These are the stamps the adapter shows.
     */
    val items = ArrayList<StampEntity>()
    /**
     * NONE skips locking, so the first read must happen on one thread; setupObservers makes it on
     * the main thread.
     */
    val adapter = lazy(LazyThreadSafetyMode.NONE) {
        // A tap opens the detail screen for the stamp's id; the position argument is ignored.
        StampAdapter(items, R.layout.item_stamp) { stamp, _ -> startActivity(DetailActivity.Companion.createIntent(requireContext(), stamp.stampId)) }
    }
    /**
     * query starts empty, and every name contains the empty string, so all stamps show before
     * anything is typed.
     */
    private val query = MutableStateFlow("")

    override fun inflateBinding(inflater: LayoutInflater) = FragmentSearchBinding.inflate(inflater)

    override fun setupObservers() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter.value
        val categories = activityViewModels<HomeViewModel>().value.categoriesFlow
        // A null name becomes empty and matches only an empty query; since case is ignored, the
        // query "AB" matches the name "cab".
        val found = combine(categories, query) { list, text ->
            list.flatMap { it.items }.filter { it.name.orEmpty().contains(text, ignoreCase = true) }
        }
        // lifecycleScope cancels both collections when the fragment is destroyed.
        OnEachFlow(SearchResultsCollector(this), found).launchIn(lifecycleScope)
        OnEachFlow(SearchPremiumBannerUpdater(this), PurchaseUtils.purchased).launchIn(lifecycleScope)
    }

    override fun setupClickListeners() {
        // Each edit replaces the query, and combine filters again.
        binding.etSearch.doAfterTextChanged { query.value = it.toString() }
        binding.premiumLayout.btnPremium.setOnClickListener { openSubscription() }
    }

    override fun setupToolbarTitle() {}
}
