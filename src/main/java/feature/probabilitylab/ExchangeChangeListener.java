/*
 * Reacts to a new exchange choice in the combo. When the choice differs from the chart content's
 * exchange, a ProbLabSelectionTask carrying both values is queued on the event thread to apply it
 * later.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

class ExchangeChangeListener implements ActionListener
{
   final ProbLabController controller;
   
   ExchangeChangeListener(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public void actionPerformed(ActionEvent ae)
   {
      String selectedExchange = ProbLabController.getExchangeCombo(controller).getSelectedValue();
      String currentExchange = ProbLabController.getChart(controller).getChartContent().getExchange();
      String message = selectedExchange;
      if (!ProbLabController.flag)
      {
         if (selectedExchange != null && !selectedExchange.equals(currentExchange))
         {                     
            Runnable tag = new ProbLabSelectionTask(this, selectedExchange, currentExchange);
            
            SwingUtilities.invokeLater(tag); 
            return;
         }
         // Choosing the same exchange again needs no work. A null choice falls through and logs
         // "null exchange"; with ProbLabController.flag set, every action instead logs the
         // selected value.
         if (selectedExchange != null)
            return;
         message = "null exchange";
      }
      ErrorLog.error(message);
   }
}
