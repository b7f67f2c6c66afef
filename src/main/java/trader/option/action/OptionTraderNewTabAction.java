package trader.option.action;

import java.awt.Component;
import java.util.List;

import jclient.AppContext;
import jclient.MarketDataContract;

import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;

/**
 * Opens the underlying of the option trader's page in a new option trader tab.
 */
public class OptionTraderNewTabAction extends OptionTraderAction {

    public static ConfigAction create(HotkeyMgr hotkeyMgr, OptionTrader trader) {
        return new ConfigAction(hotkeyMgr, new OptionTraderNewTabAction(trader));
    }

    private OptionTraderNewTabAction(OptionTrader trader) {
        super(TimeTagLabels.NEW_TAB, trader);
    }

    @Override
    public void onActivate(AppContext app, Component component) {
        OptionTraderPage page = pageOf(component);
        List<MarketDataContract> contracts = page == null ? null : page.getModel().getInstrumentSelection().getContracts();
        app.getOptionTraderManager().openTicker(contracts == null || contracts.isEmpty() ? null : contracts.get(0));
    }
}
