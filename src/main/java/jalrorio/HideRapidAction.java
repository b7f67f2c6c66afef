package jalrorio;

import java.awt.Container;
import java.awt.event.ActionEvent;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * The hide action of the combo panel's title: the panel leaves the window that shows it.
 */
class HideRapidAction extends ActionHandler {
   private final ComboPanel panel;

   HideRapidAction(ComboPanel panel, ActionTag tag, ActionKey key) {
      super(tag.getText(), key.getIcon());
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.setVisible(false);
      Container parent = this.panel.getParent();
      if (parent != null) {
         parent.revalidate();
         parent.repaint();
      }
   }
}
