/*
 * Applies a queued expiry choice. Nothing happens while the controller is updating. If a previous
 * expiry exists and the controller is not busy, the combo is set back to that previous expiry.
 * Otherwise the selected expiry is set on the session state and then recorded in the chart
 * content.
 */
package feature.probabilitylab;

import optionmodel.SmartExpiry;

class ExpiryUpdateTask implements Runnable
{
   final SmartExpiry current;
   final SmartExpiry selected;
   final ExpirySelectionListener listener;
   
   ExpiryUpdateTask(ExpirySelectionListener expirySelectionListener, SmartExpiry currentExpiry, SmartExpiry selectedExpiry)
   {
      listener = expirySelectionListener;
      current = currentExpiry;
      selected = selectedExpiry;
   }
   
   @Override
   public void run()
   {
      boolean b = ProbLabController.flag;
      if (!b)
      {
         if (ProbLabController.isUpdating(listener.controller))
            return;
         if (current != null && !ProbLabController.isBusy(listener.controller))
         {
            ProbLabController.getExpiryCombo(listener.controller).setSelectedItem(current);
            return;
         }
         ProbLabController.getChart(listener.controller).getEventSource().setExpiry(selected);
      }
      // Runs after setExpiry, so the content records the same expiry that the session state now
      // holds.
      ProbLabController.getChart(listener.controller).getChartContent().setSelectedExpiry(selected);
      if (b)
         ProbLabController.getExpiryCombo(listener.controller).setSelectedItem(current);
   }
}
