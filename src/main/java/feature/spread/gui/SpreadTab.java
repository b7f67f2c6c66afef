package feature.spread.gui;

import veldaren.wintab.WindowTabContext;

import trader.tab.TabPanel;

/**
 * The tab of a spread window.
 */
public class SpreadTab extends TabPanel {

    private final SpreadController m_controller;

    public SpreadTab(WindowTabContext tabable, SpreadController controller) {
        super(tabable);
        m_controller = controller;
    }

    public SpreadController getController() {
        return m_controller;
    }
}
