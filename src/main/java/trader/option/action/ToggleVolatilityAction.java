package trader.option.action;

import java.awt.Component;

import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;

/**
 * Shows or hides the volatility section of the option trader's page.
 */
public class ToggleVolatilityAction extends OptionTraderAction {

    public static ConfigAction create(HotkeyMgr hotkeyMgr, OptionTrader trader) {
        return new ConfigAction(hotkeyMgr, new ToggleVolatilityAction(trader));
    }

    private ToggleVolatilityAction(OptionTrader trader) {
        super(TimeTagLabels.VOLATILITY, trader);
    }

    @Override
    public void onActivate(jclient.AppContext app, Component component) {
        OptionTraderPage page = pageOf(component);
        if (page != null) {
            run(page.getModel().getActions().getVolatilityAction(), component);
        }
    }
}
