/*
 * Subclasses get a fixed creation order. onCreate inflates the view binding, sets its root as the
 * content view, then calls setupViews, setupListeners and observeData in that order. showToast
 * shows short toasts on the main thread.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<B : ViewBinding> : FragmentActivity() {

  /**
   * Assigned only in onCreate, so reading it earlier throws an uninitialized-property error.
   */
  lateinit var binding: B

  init {
    ActivityObserver(this, ObserverCallback())
  }

  /**
   * Final, so subclasses cannot reorder these steps and supply the four abstract hooks instead.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(null)
    val inflater = LayoutInflater.from(this)
    binding = inflateBinding(inflater)
    setContentView(binding.root)
    setupViews()
    setupListeners()
    observeData()
  }

  fun showToast(content: String?) {
    // lifecycleScope runs this on Main, so callers on any thread can use it, and the launch is
    // cancelled when the activity is destroyed; null or empty content shows nothing.
    lifecycleScope.launch(Dispatchers.Main) {
      if (!TextUtils.isEmpty(content)) {
        Toast.makeText(this@BaseActivity, content, Toast.LENGTH_SHORT).show()
      }
    }
  }

  abstract fun inflateBinding(inflater: LayoutInflater): B

  abstract fun setupViews()

  abstract fun setupListeners()

  abstract fun observeData()
}
