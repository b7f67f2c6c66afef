/*
 * Trader action that, when performed, passes a RunLaterActionTask wrapping itself to
 * ErrorLog.runOnEdt, so the work is done by that task rather than in performAction.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;

import jutils.ErrorLog;

import trader.action.TraderAction;
import trader.common.ProtectedPanel;
import trader.common.tag.ActionTag;

class RunLaterAction extends TraderAction
{
   final ProbLabController owner;

   RunLaterAction(ProbLabController owner, ActionTag tag, ProtectedPanel protectedPanel)
   {
      super(tag, protectedPanel);
      this.owner = owner;
   }
  
   @Override
   public void performAction(ActionEvent ae)
   {
      ErrorLog.runOnEdt(new RunLaterActionTask(this));
   }
}
