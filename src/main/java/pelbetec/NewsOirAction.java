package pelbetec;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Collections;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import feature.rss.newswire.NewsWindowOpener;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.SourceCapability;

import trader.common.tag.TimeTagLabels;
import trader.tab.TabDefaults;

/**
 * Opens the news of the selected contract.
 */
public class NewsOirAction extends HotkeyAction {
    public NewsOirAction() {
        super(TimeTagLabels.NEWS_OIR, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        MarketDataContract contract = getSelectedContract(component);
        if (contract != null) {
            NewsWindowOpener.open(Collections.singleton(contract), NewsContractsSupplier.Mode.MULTI, 0, new Dimension(400, 300),
                TabDefaults.DEFAULT, new HotkeySelection(getSelection(component)), SourceCapability.NEWS_ONLY, component, false);
        }
    }
}
