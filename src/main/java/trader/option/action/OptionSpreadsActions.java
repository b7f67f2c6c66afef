package trader.option.action;

import java.awt.Component;

import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.TimeTagLabels;
import trader.option.gui.OptionTraderPage;

/**
 * Shows the spread builder of the option trader page that the action runs from.
 */
public class OptionSpreadsActions extends OptionTraderAction {

    public static ConfigAction create(HotkeyMgr hotkeyMgr) {
        return new ConfigAction(hotkeyMgr, new OptionSpreadsActions());
    }

    private OptionSpreadsActions() {
        super(TimeTagLabels.SPREAD_BUILDER, null);
    }

    @Override
    public void onActivate(jclient.AppContext app, Component component) {
        OptionTraderPage page = pageOf(component);
        if (page != null && page.getActivityView() != null && page.getComboPage() != null) {
            page.getActivityView().setSelectedComponent(page.getComboPage());
        }
    }
}
