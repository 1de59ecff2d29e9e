/*
 * Drives the launch screens under Robolectric with a virtual main-looper clock: the splash
 * countdown, its routing by the first-run flag and the purchase state, the introduction pager's
 * buttons and the tutorial screen. Each test gets a fresh app and server from AppRule. Started
 * intents are read one at a time from the activity's shadow.
 */
package com.lorbevik.identifier.ui

import android.view.View
import android.widget.TextView
import com.base.billing.BillingPref
import com.base.billing.SubscriptionActivity
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.testing.AppRule
import com.lorbevik.identifier.ui.introduce.IntroduceActivity
import com.lorbevik.identifier.ui.main.MainActivity
import com.lorbevik.identifier.ui.splash.SplashActivity
import com.lorbevik.identifier.ui.tutorial.TutorialActivity
import com.lorbevik.identifier.utils.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppRule()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Advances the paused main looper's clock by this many seconds and runs every task due by
     * then, so the countdown elapses without real waiting.
     */
    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, SECONDS)

    /**
     * Pops the oldest intent this activity started, or null when there is none; a second call sees
     * the next one.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun firstStartGoesFromSplashToIntroduction() {
        val splash = splash()
        // 4 seconds start nothing and 10 seconds in total start the introduction, so the countdown
        // ends between the two.
        idle(4)
        assertNull(started(splash)) // not pro: the countdown runs on
        idle(6)
        assertEquals(IntroduceActivity::class.java.name, started(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun closingTheSplashDuringTheCountdownOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(4)
        // Destroyed 4 seconds in, before the countdown ends; the remaining 6 seconds must not
        // start any screen.
        controller.pause().stop().destroy()
        idle(6)
        assertNull(started(controller.get()))
    }

    @Test
    fun laterStartRoutesByPurchase() {
        // With the flag true the splash skips the introduction; the introduction's Start leaves
        // this same flag true.
        Pref.isFirstRun = true
        val unpaid = splash()
        idle(10)
        val pay = started(unpaid)
        assertEquals(SubscriptionActivity::class.java.name, pay.component!!.className)
        // KEY_CLASS names MainActivity, the screen reached once the offer is left.
        assertEquals(MainActivity::class.java.name, pay.getStringExtra("KEY_CLASS"))

        BillingPref.purchased.set(true)
        val pro = splash()
        // Once purchased, the main screen starts within 4 seconds instead of after the countdown.
        idle(4)
        assertEquals(MainActivity::class.java.name, started(pro).component!!.className)
    }

    @Test
    fun pageButtonsChangePageAndSlide() {
        val b = Robolectric.buildActivity(IntroduceActivity::class.java).setup().get().binding
        b.imgNext.performClick()
        assertEquals(1, b.viewPagerIntroduce.currentItem)
        assertEquals(View.VISIBLE, b.imgPrevious.visibility)
        assertNotNull(b.imgPrevious.animation) // slides in
        // Cleared so the next assertion can tell whether the second click starts a new slide.
        b.imgPrevious.clearAnimation()
        b.imgNext.performClick()
        assertEquals(2, b.viewPagerIntroduce.currentItem)
        assertNull(b.imgPrevious.animation) // already shown: no second slide
        assertEquals(View.VISIBLE, b.tvStart.visibility)
        assertEquals(View.GONE, b.imgNext.visibility)
        b.imgPrevious.performClick()
        assertEquals(1, b.viewPagerIntroduce.currentItem)
        assertEquals(View.GONE, b.tvStart.visibility)
        assertEquals(View.VISIBLE, b.imgNext.visibility)
    }

    @Test
    fun startOnLastPageOpensSubscriptionThenMain() {
        val intro = Robolectric.buildActivity(IntroduceActivity::class.java).setup().get()
        // Jumps to the last of the three pages; the one-second idle lets the queued work of the
        // page change run before Start is tapped.
        intro.binding.viewPagerIntroduce.currentItem = 2
        idle(1)
        intro.binding.tvStart.performClick()
        assertTrue(Pref.isFirstRun)
        assertTrue(intro.isFinishing)
        val pay = started(intro)
        val sub = Robolectric.buildActivity(SubscriptionActivity::class.java, pay).setup().get()
        // Back on the offer continues to the main screen rather than returning to the
        // introduction.
        sub.onBackPressed()
        assertEquals(MainActivity::class.java.name, started(sub).component!!.className)
    }

    @Test
    fun tutorialShowsTipsAndItsIconClosesIt() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertEquals(tutorial.getString(R.string.tutorial), tutorial.binding.llToolbar.tvTitle.text.toString())
        val tip = tutorial.findViewById<TextView>(R.id.tvPlacingTip)
        assertEquals(tutorial.getString(R.string.placing_tip), tip!!.text.toString())
        tutorial.binding.llToolbar.imgAction.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
