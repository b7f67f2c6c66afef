/*
 * On an action, copies the hint check box state into the chart content's refresh setting and shows
 * the formatted chart parameters in the selector's display. It then refreshes the controller, so
 * the refresh sees the new setting.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractRefreshListener implements ActionListener
{
   final ProbLabController controller;
   
   ContractRefreshListener(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public void actionPerformed(ActionEvent ae)
   {
      ProbLabController.getChart(controller).getChartContent().setRefresh(ProbLabController.getHintCheck(controller).isSelected());
      ProbLabController.getSelector(controller).getDisplay().setText(ProbLabController.formatParams(ProbLabController.getChart(controller).getEventSource().getChartParams()));
      controller.refresh();
   }
}
