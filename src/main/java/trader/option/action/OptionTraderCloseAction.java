package trader.option.action;

import java.awt.Component;

import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;

/**
 * Closes the option trader's page.
 */
public class OptionTraderCloseAction extends OptionTraderAction {

    public static ConfigAction create(HotkeyMgr hotkeyMgr, OptionTrader trader) {
        return new ConfigAction(hotkeyMgr, new OptionTraderCloseAction(trader));
    }

    private OptionTraderCloseAction(OptionTrader trader) {
        super(TimeTagLabels.CLOSE, trader);
    }

    @Override
    public void onActivate(jclient.AppContext app, Component component) {
        OptionTraderPage page = pageOf(component);
        if (page != null) {
            run(page.getModel().getActions().getCloseAction(), component);
        }
    }
}
