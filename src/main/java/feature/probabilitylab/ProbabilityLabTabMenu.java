package feature.probabilitylab;

import feature.probabilitylab.model.PdfSessionState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import veldaren.wintab.TabMenu;

/**
 * The menu of a probability lab window tab: it lets the user take the lab's data again.
 */
class ProbabilityLabTabMenu extends TabMenu
{
   private final ProbabilityLabWindowTab m_tab;

   ProbabilityLabTabMenu(ProbabilityLabWindowTab tab)
   {
      m_tab = tab;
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
            PdfSessionState.refresh(m_tab.getEventSource(), true);
         }
      });
      menu.add(refresh);
   }
}
