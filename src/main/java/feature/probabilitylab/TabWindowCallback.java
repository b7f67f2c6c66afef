/*
 * When a value arrives, opens a dialog titled with the text of the feedback's tag over the tab's
 * window, and stores that dialog on the controller as its feedback dialogs.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.PdfFeedback;

import java.awt.Window;

import veldaren.DialogUtils;

import trader.common.ValueStore;
import trader.common.ValueStoreCallback;
import trader.tab.MultiTabFrame;

class TabWindowCallback implements ValueStoreCallback
{
   final MultiTabFrame tab;
   final PdfFeedback feedback;
   final ProbLabController chart;
   
   TabWindowCallback(ProbLabController chart, 
                     MultiTabFrame tab, 
                     PdfFeedback feedback)
   {
      this.chart = chart;
      this.tab = tab; 
      this.feedback = feedback;
   }
   
   @Override
   public void onValue(ValueStore args)
   {
      Window owner;
      // With ProbLabController.flag false, a docked tab's dialog is owned by the window of its
      // dock host's frame; otherwise the tab frame itself owns the dialog.
      if (!ProbLabController.flag && tab.isDocked())
         owner = tab.getDockHost().getFrame().getWindow();
      else  
         owner = tab;
      
      Window dialogOwner = owner;
      
      DialogUtils dialogs = DialogUtils.show(dialogOwner, feedback.tag().getText(), true);  
      
      ProbLabController.setFeedbackDialogs(chart, dialogs);                        
   }
}
