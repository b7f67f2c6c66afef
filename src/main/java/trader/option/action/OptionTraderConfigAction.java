package trader.option.action;

import java.awt.Component;

import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;

/**
 * Opens the configuration of the option trader's page.
 */
public class OptionTraderConfigAction extends OptionTraderAction {

    public static ConfigAction create(HotkeyMgr hotkeyMgr, OptionTrader trader) {
        return new ConfigAction(hotkeyMgr, new OptionTraderConfigAction(trader));
    }

    private OptionTraderConfigAction(OptionTrader trader) {
        super(TimeTagLabels.CONFIGURE, trader);
    }

    @Override
    public void onActivate(jclient.AppContext app, Component component) {
        OptionTraderPage page = pageOf(component);
        if (page != null) {
            page.getModel().getConfigureItem().doClick();
        }
    }
}
