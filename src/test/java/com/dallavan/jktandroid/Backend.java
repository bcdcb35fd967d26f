package com.dallavan.jktandroid;

import com.dallavan.jktandroid.backend.BackendServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Starts the backend's replacement once and points the app's server setting ("jkt.server") at it,
 * before any app class reads it; waits for replies that worker threads post to the main thread.
 */
public final class Backend {
    public static final BackendServer SERVER = start();

    private static BackendServer start() {
        BackendServer server = BackendServer.start();
        System.setProperty("jkt.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
