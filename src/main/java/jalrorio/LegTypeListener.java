/*
 * Action listener that tells the strategy chooser a leg type was selected, on every action event.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegTypeListener implements ActionListener {
   final StrategyChooser target;

   LegTypeListener(StrategyChooser target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      target.onLegTypeSelected();
   }
}
