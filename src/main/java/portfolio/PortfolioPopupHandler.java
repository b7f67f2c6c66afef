package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

import jclient.popup.PopupHandler;

/**
 * The popup menu of the portfolio window: it shows or hides the orders panel.
 */
class PortfolioPopupHandler extends PopupHandler implements ActionListener
{
   final PortfolioMainPanel panel;

   PortfolioPopupHandler(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   protected void showPopup(MouseEvent event)
   {
      JMenuItem ordersItem = new JMenuItem(Language.get("Orders"));
      ordersItem.addActionListener(this);
      JPopupMenu menu = new JPopupMenu();
      menu.add(ordersItem);
      menu.show(event.getComponent(), event.getX(), event.getY());
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onToggleOrdersPanel();
   }
}
