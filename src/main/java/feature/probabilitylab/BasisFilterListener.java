package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the distribution basis chosen in the lab's filter bar and reloads the table for it.
 */
class BasisFilterListener implements ActionListener
{
   final ProbabilityLabPanel panel;

   BasisFilterListener(ProbabilityLabPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      ProbabilityLabPanel.refreshRowsOf(panel);
   }
}
