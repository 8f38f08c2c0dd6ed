/*
 * Runs a MainLooperTask on a worker thread and drives the Robolectric main looper by hand to see
 * when run returns: once doWork schedules the timeout, once doWork throws, or otherwise only after
 * 180 seconds of looper time. The mode field picks doWork's behaviour and is set before the worker
 * starts, and starting the thread makes that write visible to the worker.
 */
package com.evvotec.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainLooperTaskTest {
    /**
     * 0 does nothing, 1 schedules the timeout, and 2 throws.
     */
    private int mode;

    private final MainLooperTask task = new MainLooperTask() {
        @Override
        public void doWork() throws UnsupportedEncodingException {
            if (mode == 1) scheduleTimeout();
            if (mode == 2) throw new UnsupportedEncodingException("bad");
        }
    };

    /** Idles the main looper while the worker waits; true once the worker has returned. */
    private static boolean idleUntilEnded(Thread worker, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; worker.isAlive() && System.currentTimeMillis() < end; ) {
            // Runs whatever the worker has posted to the main looper, which the worker cannot run
            // itself.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return !worker.isAlive();
    }

    private Thread start(int mode) {
        this.mode = mode;
        Thread worker = new Thread(task);
        worker.start();
        return worker;
    }

    @Test
    public void runReturnsOnceDoWorkSchedulesTheTimeout() throws Exception {
        assertTrue(idleUntilEnded(start(1), 10000));
    }

    @Test
    public void aThrowingDoWorkEndsTheWait() throws Exception {
        assertTrue(idleUntilEnded(start(2), 10000));
    }

    @Test
    public void otherwiseTheWaitEndsAfter180Seconds() throws Exception {
        Thread worker = start(0);
        // WAITING: the worker has posted both tasks and blocks in await.
        for (long end = System.currentTimeMillis() + 10000; worker.getState() != Thread.State.WAITING
                && System.currentTimeMillis() < end; ) Thread.sleep(5);
        // Plain idling runs only tasks that are already due, so a delayed task stays pending and
        // the worker stays blocked.
        assertEquals(false, idleUntilEnded(worker, 200));
        // 179 seconds of looper time is still short of the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertEquals(false, idleUntilEnded(worker, 200));
        // One more second makes 180, the delayed task runs, and the worker returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idleUntilEnded(worker, 10000));
    }
}
