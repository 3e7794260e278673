package com.dradaro.intermodal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend stand-in once per JVM, resets its state, and idles the main looper until an
 * async callback has landed.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void resetServer() {
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * Polls every 20 ms and idles the main looper between polls, so posted callbacks run; fails
     * after about 10 seconds (10000 ms) if the condition never holds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the callback");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }
}
