package feature.probabilitylab;

import feature.probabilitylab.model.ModelChangeEvent;

/**
 * Builds the rows of the lab's table again from the model's expiries, after a change that
 * cleared them.
 */
class RowsReloadTask implements Runnable
{
   final ProbabilityLabPanel panel;

   RowsReloadTask(ProbabilityLabPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      ProbabilityLabPanel.applyLoadResultOf(panel, new ModelChangeEvent(ModelChangeEvent.Type.Expiries));
   }
}
