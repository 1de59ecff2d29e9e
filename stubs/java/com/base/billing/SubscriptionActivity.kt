// Stand-in for the maker's billing module's subscription screen (com.base.billing, not served):
// a plain screen that sells nothing. Closing it starts the class named by the extra KEY_CLASS,
// when one is given, and finishes.
package com.base.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvazo.stampsnap.R

class SubscriptionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(TextView(this).apply { setText(R.string.subscription_not_sold) })
        layout.addView(Button(this).apply {
            setText(R.string.subscription_close)
            setOnClickListener { close() }
        })
        setContentView(layout)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    private fun close() {
        intent.getStringExtra("KEY_CLASS")?.let { startActivity(Intent().setClassName(this, it)) }
        finish()
    }
}
