/*
 * Requests one native ad as soon as the manager is constructed and, whenever a load fails,
 * schedules another request after a delay that doubles each time. The loader is built once in init
 * with the failure listener attached, and the first request follows straight after. Every call to
 * loadAds, whether from init, from the retry coroutine or from outside, shares the same loadCount
 * and retryDelay state.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeAdManager(context: Context, adUnit: String) {

    companion object{
        @SuppressLint("StaticFieldLeak")
        var instance : NativeAdManager? = null
    }

    private val uiScope = ag.c(ik.INSTANCE)

    private val scope = CoroutineScope(ni.b)

    private var retryDelay = 1000

    private val numAds = 1
    private val maxRetries = 3
    private val backoffFactor = 2
    private var loadCount = 0

    private val nativeAds = i50<List<NativeAd>>()

    private val loadedAds = ArrayList<NativeAd>(1)


    private lateinit var  adLoader : AdLoader

    init {
        ag.g(uiScope)
        adLoader = AdLoader.Builder(context, adUnit)
            .forNativeAd(
                NativeAd.OnNativeAdLoadedListener { }
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("NativeAdsManager", "onAdFailedToLoad errorCode=${error.code},loadCount=$loadCount")
                    // loadCount is raised before each request, so the first load plus up to three
                    // retries run: failures at counts 1, 2 and 3 schedule a retry, and the failure
                    // at count 4 does not.
                    if (loadCount<= maxRetries) {
                        // The delay doubles before the wait, so the retries wait 2000, 4000 and
                        // then 8000 ms.
                        retryDelay *= backoffFactor
                        scope.launch {
                            delay(retryDelay.toLong())
                            loadAds()
                        }
                        Log.e("NativeAdsManager","Schedule loadAds after $retryDelay ms")
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        // This call must follow the assignment above because adLoader is lateinit.
        loadAds()
    }

    fun loadAds(){
        loadCount++
        adLoader.loadAds(AdRequest.Builder().build(), numAds)
        Log.d("NativeAdsManager","Call loadAds loadCount=$loadCount")
    }
}
