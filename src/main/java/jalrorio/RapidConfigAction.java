package jalrorio;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * The configure action of the combo panel's title: it asks whether the panel may send orders.
 */
class RapidConfigAction extends ActionHandler {
   private final ComboPanel panel;

   RapidConfigAction(ComboPanel panel, ActionTag tag, ActionKey key) {
      super(tag.getText(), key.getIcon());
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      JCheckBox tradable = new JCheckBox("Send orders from this panel", this.panel.isTradable());
      int answer = JOptionPane.showConfirmDialog(this.panel, tradable, this.panel.getTitle(), JOptionPane.OK_CANCEL_OPTION);
      if (answer == JOptionPane.OK_OPTION) {
         this.panel.setTradable(tradable.isSelected());
      }
   }
}
