/*
 * Gives each Robolectric test a running local HTTP server for the stamp API, wired into Koin
 * before the test body, and afterwards stops both the server and the global Koin context.
 */
package com.lorbevik.identifier.testing

import java.io.IOException
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.server.StampServer

/**
 * Starts the stamp API stand-in and points the Koin property "base_url" at it before the test
 * body (BaseApp has started Koin by then); stops the server and Koin afterwards.
 */
class AppRule : ExternalResource() {
    val server = StampServer()

    override fun before() {
        server.start()
        GlobalContext.get().setProperty("base_url", server.baseUrl())
    }

    override fun after() {
        try {
            server.stop()
        } catch (e: IOException) {
            // An image load still holding a connection outlives the shutdown wait; the port is closed.
        } finally {
            // Placed inside finally so Koin is stopped even when the server stop fails, leaving
            // the next test's application free to start it again.
            stopKoin()
        }
    }
}
