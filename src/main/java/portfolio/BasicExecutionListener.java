package portfolio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the ids of model investment executors, one sequence for the session.
 */
public final class BasicExecutionListener
{
   public static final AtomicInteger ID_COUNTER = new AtomicInteger();

   private BasicExecutionListener()
   {
   }
}
