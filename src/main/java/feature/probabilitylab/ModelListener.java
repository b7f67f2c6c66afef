package feature.probabilitylab;

import veldaren.wintab.UpdateListener;

/**
 * Refreshes the rows of the lab's table in place when its model changed.
 */
class ModelListener implements UpdateListener
{
   final ProbabilityLabPanel panel;

   ModelListener(ProbabilityLabPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void onUpdate()
   {
      ProbabilityLabPanel.refreshSelectionOf(panel);
   }
}
