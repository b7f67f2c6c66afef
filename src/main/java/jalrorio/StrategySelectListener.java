/*
 * Action listener that logs the choice and then calls StrategyChooser.selectStrategy on its
 * target, for every action event.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StrategySelectListener implements ActionListener {
   final StrategyChooser target;

   StrategySelectListener(StrategyChooser target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      jutils.ErrorLog.log("Strategy selected");
      StrategyChooser.selectStrategy(target);
   }
}
