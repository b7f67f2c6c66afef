/*
 * Runnable that closes the controller's current dialogs and then clears the controller's stored
 * reference to them.
 */
package feature.probabilitylab;

import veldaren.DialogUtils;

class ChartResetTask implements Runnable
{
   final ProbLabController controller;

   ChartResetTask(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public void run()
   {
      ProbLabController.getDialogs(controller).close();
      ProbLabController.setDialogs(controller, (DialogUtils) null);
   }
}
