/*
 * Waits up to 30 seconds for the latch. Only if the latch reaches zero in time does it schedule a
 * LatchReleasedTask over this object; a timeout or an interruption schedules nothing.
 */
package jcolumn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LatchAwaitTask
    implements Runnable
{

    LatchAwaitTask(CountDownLatch countdownlatch, Runnable runnable)
    {
        latch = countdownlatch;
        task = runnable;
    }

    @Override
    public void run()
    {
        try
        {
            if(latch.await(30L, TimeUnit.SECONDS))
                jutils.ErrorLog.schedule(new LatchReleasedTask(this));
        }
        catch(InterruptedException ignored) { }
    }

    final CountDownLatch latch;
    final Runnable task;
}
