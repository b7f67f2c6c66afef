package jclicktrader;

import belvalio.WindowConfiguration;

import trader.common.RestrictedWindowFactory;
import trader.common.SecondaryWindowSlot;
import trader.common.WindowScope;

/**
 * Makes the click trader window, the one window of its kind, for the users who may trade by
 * clicking prices.
 */
public class ClickTraderFactory implements RestrictedWindowFactory, WindowScope {
    private final ClickTraderManager m_manager;

    public ClickTraderFactory(ClickTraderManager manager) {
        m_manager = manager;
    }

    /** Opens the click trader window, whatever the view number, and brings it to the front. */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        m_manager.show(null);
    }
}
