package com.daltato.entry

import server.StubServer

/** One stand-in server for the tests of a run: the app's network keeps the first base URL it was given. */
object TestServer {
    val server = StubServer()
    val url: String = server.start(0).also { System.setProperty("app.server", it) }
}
