// Stand-in for the ad network's interstitial and banner ads: no ad network is reachable here,
// so no ad ever loads.
package unnamed

import android.app.Activity
import android.view.ViewGroup

object AdManager {
    /** No interstitial can load, so the action runs at once. */
    fun showInterstitial(activity: Activity, action: () -> Unit) {
        action()
    }

    /** Loads nothing: the container stays empty. */
    fun loadBanner(activity: Activity, adContainer: ViewGroup) {
    }
}
