// Stand-in for the ad network's app-open ad callback (no ad network here).
package unnamed

interface AdCallback {
    fun onFinished()
}
