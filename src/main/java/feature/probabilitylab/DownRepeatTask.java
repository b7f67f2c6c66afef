package feature.probabilitylab;

/**
 * Runs while the down button of a stepper is held: each run steps once more than the run before,
 * so a held button moves faster the longer it is held.
 */
class DownRepeatTask implements Runnable
{
   final StepperPanel panel;

   DownRepeatTask(StepperPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      if (!StepperPanel.getDownButton(panel).isEnabled())
      {
         StepperPanel.getDownTimer(panel).stop();
         return;
      }
      panel.onDecrement(StepperPanel.nextDownClick(panel) + 1);
   }
}
