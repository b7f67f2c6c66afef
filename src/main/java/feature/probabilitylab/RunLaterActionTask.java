package feature.probabilitylab;

/**
 * The work of a RunLaterAction on the event thread: the lab's controls and data are refreshed.
 */
class RunLaterActionTask implements Runnable
{
   final RunLaterAction action;

   RunLaterActionTask(RunLaterAction action)
   {
      this.action = action;
   }

   @Override
   public void run()
   {
      action.owner.refresh();
   }
}
