/*
 * Reacts to an action on the expiry combo. When an item is selected, the model already holds an
 * expiry, and the item falls on a different day, it queues an ExpiryUpdateTask through
 * ErrorLog.runLaterOnUi.
 */
package feature.performance.scenario.ui;

import com.ib.jolt.ref.time.Expiry;


import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;

class ExpiryActionListener implements ActionListener {
   final ScenarioPanel panel;

   ExpiryActionListener(ScenarioPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      ExpiryItem item = ScenarioPanel.getExpiryCombo(this.panel).getCurrentItem();
      Expiry expiry = ScenarioPanel.getModel(this.panel).getDetails().getContent().getExpiry();
      // A pick on the same day as the model's expiry is dropped, so re-selecting the current
      // expiry posts no change.
      if(item != null && (ScenarioPanel.skipGuards || expiry != null) && !(ScenarioPanel.skipGuards ? expiry : item.getExpiry()).sameDay(expiry)) {
         ErrorLog.runLaterOnUi(new ExpiryUpdateTask(this, item));
      }

   }
}
