// Stand-in for the ad network's app-open ad loader: no ad network here, so showing one only
// reports that the ad flow has finished.
package unnamed

import android.app.Activity

class OpenAdLoader private constructor() {
    fun show(activity: Activity, callback: AdCallback) {
        callback.onFinished()
    }

    class Factory {
        companion object {
            @JvmStatic
            fun forAdUnit(id: String): OpenAdLoader = OpenAdLoader()
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
