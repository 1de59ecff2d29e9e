/*
 * Base for fragments that use view binding. onCreateView asks the subclass for its binding and
 * shows that binding's root, and onViewCreated then runs the subclass hooks in a fixed order.
 * binding is a lateinit that is set only in onCreateView, so reading it before then throws.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.base.billing.SubscriptionActivity

abstract class BaseFragment<B : ViewBinding> : Fragment() {

  lateinit var binding: B

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = inflateBinding(inflater)
    return binding.root
  }

  /**
   * The toolbar title is set first; setupObservers and setupClickListeners may all read binding.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbarTitle()
    setupObservers()
    setupClickListeners()
  }

  abstract fun inflateBinding(inflater: LayoutInflater): B

  abstract fun setupObservers()

  abstract fun setupClickListeners()

  abstract fun setupToolbarTitle()

  /** Opens the premium offer (the pages' premium buttons and the home page's premium block). */
  fun openSubscription() {
    // requireContext throws when the fragment is not attached, so this must be called only while
    // it is attached.
    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
  }
}
