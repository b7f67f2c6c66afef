/*
 * Action listener that passes every action event unchanged to the view panel's onAction.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewActionForwarder implements ActionListener {
   final ViewPanel target;

   ViewActionForwarder(ViewPanel target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      target.onAction(e);
   }
}
