/*
 * When a non-null expiry that differs from the chart content's expiry is chosen, queues an
 * ExpiryUpdateTask on the event thread with the old and new expiry. A null choice is logged as an
 * error.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import optionmodel.SmartExpiry;

class ExpirySelectionListener implements ActionListener
{
   final ProbLabController controller;
   
   ExpirySelectionListener(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public void actionPerformed(ActionEvent ae)
   {
      SmartExpiry selectedExpiry = ProbLabController.getExpiryCombo(controller).getSelectedValue();
      
      SmartExpiry currentExpiry = ProbLabController.getChart(controller).getChartContent().getExpiry();
      
      // Compared by identity, so an equal but distinct SmartExpiry instance still counts as a
      // change.
      if (!ProbLabController.flag && selectedExpiry != null && selectedExpiry != currentExpiry)
      {
         Runnable expiryTask = new ExpiryUpdateTask(this, currentExpiry, selectedExpiry);
         SwingUtilities.invokeLater(expiryTask);
         return;
      }
      
      if (selectedExpiry == null)
         ErrorLog.error("null expiry");
   }
}
