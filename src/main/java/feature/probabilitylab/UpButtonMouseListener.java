package feature.probabilitylab;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press on the up button of a stepper steps once and starts the repeat timer; the release
 * stops it.
 */
class UpButtonMouseListener extends MouseAdapter
{
   final StepperPanel panel;

   UpButtonMouseListener(StepperPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      if (!StepperPanel.getUpButton(panel).isEnabled())
      {
         return;
      }
      StepperPanel.setUpClicks(panel, 1);
      panel.onIncrement(1);
      StepperPanel.getUpTimer(panel).restart();
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
      StepperPanel.getUpTimer(panel).stop();
      StepperPanel.setUpClicks(panel, 0);
   }
}
