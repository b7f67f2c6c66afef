/*
 * Action listener that passes every action event unchanged to the order panel's onAction.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrderActionForwarder implements ActionListener {
   final OrderPanel target;

   OrderActionForwarder(OrderPanel target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      target.onAction(e);
   }
}
