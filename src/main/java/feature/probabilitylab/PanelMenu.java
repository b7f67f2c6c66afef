package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import veldaren.wintab.TabMenu;

/**
 * The menu of the lab's selector tab: it lets the user refresh the rows of the table.
 */
class PanelMenu extends TabMenu
{
   final ProbabilityLabPanel panel;

   PanelMenu(ProbabilityLabPanel panel)
   {
      this.panel = panel;
   }

   @Override
   protected void fill(JPopupMenu menu)
   {
      JMenuItem refresh = new JMenuItem("Refresh");
      refresh.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent e)
         {
            ProbabilityLabPanel.refreshSelectionOf(panel);
         }
      });
      menu.add(refresh);
   }
}
