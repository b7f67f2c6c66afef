package feature.probabilitylab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import feature.font.FontType;

import veldaren.wintab.TabMenu;
import veldaren.wintab.TabPanel;

import trader.common.Gui;
import trader.common.TabType;
import trader.common.TabTypes;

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

   /** The menu of the window tab. */
   @Override
   public TabMenu getMenu()
   {
      return m_tab.getSearchParams();
   }

   @Override
   public TabType getTabType()
   {
      return TabTypes.PROBABILITY_LAB;
   }

   @Override
   public FontType getFontType()
   {
      return FontType.PROBABILITY_LAB;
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
