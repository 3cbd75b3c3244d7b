package com.cydaren.shoppingguide;

import org.junit.After;
import org.junit.Before;

import stubserver.StubApiServer;

/** Tests that talk to the stub API server: each test gets a fresh server with fresh data. */
public abstract class ApiServerTest {
    protected StubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = StubApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
