package feature.probabilitylab;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press on the down button of a stepper steps once and starts the repeat timer; the release
 * stops it.
 */
class DownButtonMouseListener extends MouseAdapter
{
   final StepperPanel panel;

   DownButtonMouseListener(StepperPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      if (!StepperPanel.getDownButton(panel).isEnabled())
      {
         return;
      }
      StepperPanel.setDownClicks(panel, 1);
      panel.onDecrement(1);
      StepperPanel.getDownTimer(panel).restart();
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
      StepperPanel.getDownTimer(panel).stop();
      StepperPanel.setDownClicks(panel, 0);
   }
}
