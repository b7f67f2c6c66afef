package portfolio.view;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jutils.ErrorLog;

import portfolio.PortfolioConfig;

/**
 * Stores the "split out cash" check box in the configuration and saves the page.
 */
class ViewHolderTwo implements ItemListener {
    final PortfolioViewPanel view;
    final PortfolioConfig config;

    ViewHolderTwo(PortfolioViewPanel view, PortfolioConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        config.setSplitCash(e.getStateChange() == ItemEvent.SELECTED);
        ErrorLog.submit(new ReloadSelectorTask(this));
    }
}
