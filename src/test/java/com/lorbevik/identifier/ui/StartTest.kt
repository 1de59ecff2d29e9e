package com.lorbevik.identifier.ui

import android.widget.TextView
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.testing.AppRule
import com.lorbevik.identifier.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppRule()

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
