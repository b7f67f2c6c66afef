package pelbetec;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import veldaren.MenuItemTracker;

/**
 * The header of the research section of the main menu: it is shown while one of the menus of the
 * section has items.
 */
class ResearchSectionTracker extends MenuItemTracker {
    final TradingMainMenu menu;
    private final JMenu[] m_menus;
    private final JMenuItem m_researchItem;

    /**
     * @param fundamentalsMenu null when the session has no research fundamentals
     */
    ResearchSectionTracker(TradingMainMenu menu, JMenuItem header, JMenu researchMenu, JMenu fundamentalsMenu,
                           JMenu pagesMenu, JMenu newsMenu, JMenuItem researchItem, JMenu selectorsMenu) {
        super(header);
        this.menu = menu;
        m_menus = new JMenu[] { researchMenu, fundamentalsMenu, pagesMenu, newsMenu, selectorsMenu };
        m_researchItem = researchItem;
    }

    @Override
    public boolean isVisible() {
        for (JMenu section : m_menus) {
            if (section != null && section.getItemCount() > 0) {
                return true;
            }
        }
        return m_researchItem != null && m_researchItem.isVisible();
    }
}
