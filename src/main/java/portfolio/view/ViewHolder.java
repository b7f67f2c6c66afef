package portfolio.view;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jutils.ErrorLog;

import portfolio.PortfolioConfig;

/**
 * Stores the "show currency values" check box in the configuration and saves the page.
 */
class ViewHolder implements ItemListener {
    final PortfolioViewPanel view;
    final PortfolioConfig config;

    ViewHolder(PortfolioViewPanel view, PortfolioConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        config.setShowCurrencyValues(e.getStateChange() == ItemEvent.SELECTED);
        ErrorLog.submit(new ReloadViewTask(this));
    }
}
