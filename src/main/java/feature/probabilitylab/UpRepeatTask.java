package feature.probabilitylab;

/**
 * Runs while the up button of a stepper is held: each run steps once more than the run before,
 * so a held button moves faster the longer it is held.
 */
class UpRepeatTask implements Runnable
{
   final StepperPanel panel;

   UpRepeatTask(StepperPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      if (!StepperPanel.getUpButton(panel).isEnabled())
      {
         StepperPanel.getUpTimer(panel).stop();
         return;
      }
      panel.onIncrement(StepperPanel.nextUpClick(panel) + 1);
   }
}
