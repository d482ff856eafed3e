/*
 * Starts a Timer with a 10 ms interval and a Tick handler bound by method name, waits for two
 * ticks, then stops and disposes it. The handler records the sender and counts down a shared
 * latch.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** The gauges' UI timer (tooltip delays, needle animation) raises Tick with itself as sender. */
class TimerTest
{
    /**
     * Two counts, so the timer must fire more than once for the test to pass.
     */
    private final CountDownLatch ticks = new CountDownLatch(2);
    /**
     * volatile so the sender set in the handler is seen by the test thread.
     */
    private volatile Object sender;

    /**
     * MethodDelegate finds this method by the name "timer_Tick", so renaming it breaks the
     * binding.
     */
    public void timer_Tick(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        this.sender = sender;
        ticks.countDown();
    }

    @Test
    void enabledTimerTicksUntilDisabled() throws InterruptedException
    {
        Timer timer = new Timer();
        timer.setInterval(new Int32(10));
        timer.addTick(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("timer_Tick")));
        timer.setEnabled(new Boolean(true));
        // The five-second cap makes a timer that never fires fail instead of hang.
        assertTrue(ticks.await(5, TimeUnit.SECONDS));
        assertSame(timer, sender);
        timer.stop();
        assertFalse(timer.getEnabled().mValue);
        timer.dispose();
    }
}
