package feature.probabilitylab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import veldaren.wintab.TabPanel;

import trader.common.Gui;

/**
 * The panel of a probability lab window tab: the contract editor at the top and the lab's chart
 * below it.
 */
class ProbabilityLabTabPanel extends TabPanel
{
   private final ProbabilityLabWindowTab m_tab;
   private Component m_content;

   ProbabilityLabTabPanel(ProbabilityLabWindowTab tab)
   {
      super(tab);
      m_tab = tab;
   }

   void updateFont(Font font)
   {
      Gui.applyFont(font, this);
   }

   /** Takes the chart out of the panel. */
   void clearContent()
   {
      if (m_content != null)
      {
         remove(m_content);
         m_content = null;
         revalidate();
         repaint();
      }
   }

   /** Shows the lab's controls and chart below the contract editor. */
   void showContent()
   {
      if (m_content == null)
      {
         m_content = m_tab.getContractPanel();
         add(m_content, BorderLayout.CENTER);
         revalidate();
         repaint();
      }
   }
}
