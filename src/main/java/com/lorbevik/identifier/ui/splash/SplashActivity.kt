/*
 * Splash screen that builds its binding by hand and waits four seconds. Subscribers then route
 * straight on, while other users first get a five-second countdown timer. The static routeNext
 * picks the intro, main or subscription screen from two stored flags and finishes the caller. A
 * result for request 1001 with RESULT_OK also opens the main screen.
 */
package com.lorbevik.identifier.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.billing.BillingPref
import com.base.billing.SubscriptionActivity
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.ui.introduce.IntroduceActivity
import com.lorbevik.identifier.ui.main.MainActivity
import com.lorbevik.identifier.utils.Pref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivitySplashBinding
import unnamed.BaseActivity

class SplashActivity :
    BaseActivity<ActivitySplashBinding>() {
    /**
     * Builds the binding with no parent view; a missing tvSplash throws with its resource name,
     * and a root that is not a ConstraintLayout fails on the cast.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding {
        val view = inflater.inflate(R.layout.splash_act, null, false)
        val tvSplash = ViewBindings.findChildViewById<TextView>(view, R.id.tvSplash)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvSplash)
            )
        return ActivitySplashBinding(view as ConstraintLayout, tvSplash)
    }

    override fun setupViews() {

    }

    override fun observeData() {

    }

    override fun setupListeners() {
        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so destroying the activity during it cancels the
            // coroutine and nothing routes; a non-subscriber waits 4 s here plus the 5 s timer,
            // about 9 s in all.
            delay(4000)
            if (BillingPref.isProUser) {
                routeNext(this@SplashActivity)
            } else {
                startDelayTime()
            }
        }
    }

    /**
     * Null until startDelayTime runs; kept only so onDestroy can cancel the running timer.
     */
    private var delayTimer: CountDownTimer? = null

    private fun startDelayTime() {
        delayTimer = SplashCountDownTimer(
            this@SplashActivity, 1000 * 5L
        ).start()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // A splash closed during the countdown opens no ad and no next screen.
        delayTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun routeNext(activity: ComponentActivity) {
            if (Pref.isFirstRun) {
                if (BillingPref.isProUser) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                } else {
                    val keyClass = MainActivity::class.java.name
                    val intentPay = Intent(activity, SubscriptionActivity::class.java).apply {
                        // Passes MainActivity's fully qualified class name under KEY_CLASS.
                        putExtra("KEY_CLASS", keyClass)
                    }
                    activity.startActivity(intentPay)
                    // finish runs from a coroutine on the activity's lifecycleScope rather than
                    // directly after startActivity.
                    activity.lifecycleScope.launch {
                        activity.finish()
                    }
                }
            } else {
                activity.startActivity(Intent(activity, IntroduceActivity::class.java))
                activity.finish()
            }
        }
    }
}
