package portfolio;

import jclient.ContextPanel;

import jcolumn.Layout;

/**
 * The orders panel of the portfolio page. Selecting an order drops the selection of the page's
 * positions, so that the page's actions work on one of the two.
 */
public class PortfolioOrdersPanel extends OrdersPanel {
    private static final long serialVersionUID = 1L;

    private final ContextPanel m_host;

    /**
     * @param host the panel whose page the orders are shown under
     * @param settingsOwner names the settings that the panel's table keeps its layout in
     * @param layout the columns of the orders; null for the default ones
     * @param owner the component that shows the panel
     */
    public PortfolioOrdersPanel(ContextPanel host, Object settingsOwner, Layout layout, java.awt.Component owner) {
        super(layout);
        m_host = host;
        getTable().setName(settingsOwner.getClass().getSimpleName() + ".Orders");
    }

    @Override
    public void activate() {
        super.activate();
        m_host.getContext().setStandalone(false);
    }
}
