/*
 * Base for the Robolectric tests. Before each test it starts a PortalServer and points AppHolder's
 * portalUrl at it, and after each test it stops the server. The helpers build activities with
 * Robolectric, then idle the main looper so that posted work runs. open and follow take an
 * activity launched through startActivity and build it for real. await polls a condition while
 * draining the looper, because portal answers arrive from another thread.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Runs the app from MainActivity against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the one actually bound.
        portal = new PortalServer(0);
        AppHolder.getInstance().portalUrl = portal.url();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    protected static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view and starts the activity that it asked for. */
    protected static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return follow(from);
    }

    protected static Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is followed once; if nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Building from the intent's own class and the intent itself lets the new activity see
            // the extras it was started with.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a portal answer to reach the main thread. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the main looper each round so callbacks
        // posted by the request thread run; the assert fails the test if the condition never held.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }
}
