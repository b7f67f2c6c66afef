/*
 * Action listener that passes every action event unchanged to the trade panel's onAction.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TradeActionForwarder2 implements ActionListener {
   final TradePanel target;

   TradeActionForwarder2(TradePanel target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      target.onAction(e);
   }
}
