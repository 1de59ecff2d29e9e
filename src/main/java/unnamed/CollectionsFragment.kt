/*
 * Shows every stored stamp in a vertical list and shows emptyView when there are none. A tap opens
 * the detail screen by the stamp's stampId, and the premium button opens the offer. Both flows are
 * collected in the fragment's lifecycleScope.
 */
package unnamed

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.StampEntity
import com.lorbevik.identifier.ui.detail.DetailActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

/** The collections page: the stamps saved from the detail screen. */
class CollectionsFragment : BaseFragment<FragmentCollectionsBinding>() {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val items = ArrayList<StampEntity>()
    /**
     * Created without locking, so it must only be touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        StampAdapter(items, R.layout.item_stamp) { stamp, _ -> startActivity(DetailActivity.Companion.createIntent(requireContext(), stamp.stampId)) }
    }
    private val repository: StampRepository by inject()

    override fun inflateBinding(inflater: LayoutInflater) = FragmentCollectionsBinding.inflate(inflater)

    override fun setupObservers() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        repository.localDataSource.localDatabase.stampDao().getAllStamps().onEach {
            items.clear()
            items.addAll(it)
            binding.emptyView.isVisible = items.isEmpty()
            // A full refresh after each emission, so any database change redraws every row.
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
        OnEachFlow(CollectionsPremiumBannerUpdater(this), PurchaseUtils.purchased).launchIn(lifecycleScope)
    }

    override fun setupClickListeners() {
        binding.premiumLayout.btnPremium.setOnClickListener { openSubscription() }
    }

    override fun setupToolbarTitle() {}
}
