/*
 * With ProbLabController.flag false and the expiry check box enabled, copies the box state into
 * the chart content's expiry setting and shows the formatted chart parameters in the selector's
 * display. A disabled box makes the action do nothing.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpiryChangeListener implements ActionListener
{
   final ProbLabController controller;
   
   ExpiryChangeListener(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public void actionPerformed(ActionEvent ae)
   {
      if (!ProbLabController.flag)
      {
         if (!ProbLabController.getExpiryCheck(controller).isEnabled())
            return;
         ProbLabController.getChart(controller).getChartContent().setExpiry(ProbLabController.getExpiryCheck(controller).isSelected());
      }
    	  
      ProbLabController.getSelector(controller).getDisplay().setText(ProbLabController.formatParams(ProbLabController.getChart(controller).getEventSource().getChartParams()));
   }
}
