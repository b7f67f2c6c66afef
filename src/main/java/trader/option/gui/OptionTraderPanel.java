/*
 * A Swing panel that holds an option trader page's content and exposes that page's services to the
 * tab framework. Most interface methods forward to the page's OptionTraderActions, which the
 * constructor takes once from the page; activity and tab context come from the page itself. The
 * transfer handler set in the constructor is dropped again by clearContent, which also removes all
 * child components.
 */
package trader.option.gui;

import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

import pelbetec.SelectionAware;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionSource;

import jutils.ErrorLog;

import trader.action.OrderLocator;
import trader.action.OrderSource;
import trader.action.TradingInfo;
import trader.action.rfq.RfqHandler;
import trader.action.rfq.RfqProvider;
import trader.common.activity.Activity;
import trader.common.activity.ActivityProvider;
import trader.common.hotkey.HotkeyHandler;
import trader.option.OptionTraderActions;
import trader.option.action.ActionSet;
import trader.option.action.ActionSetProvider;
import trader.tab.TabContent;
import trader.tab.TabPage;

public class OptionTraderPanel extends JPanel implements TabContent, SelectionSource, ActionSetProvider, SelectionAware,
        ActivityProvider, RfqProvider, OrderLocator {

    private final OptionTraderActions actions;
    private final OptionTraderPage owner;
    
    public OptionTraderPage getOwner() {
        return owner;
    }

    public OptionTraderPanel(OptionTraderPage page) {
        owner = page;
        actions = owner.getActions();
        setTransferHandler(actions.createTransferHandler());
    }
    
    /** Lets go of the page's content. */
    public void release() {
        clearContent();
    }

    public void clearContent() {
        setTransferHandler(null);
        removeAll();
    }

    @Override
    public SelectionMode getSelectionProvider() {
        // Falls back to NONE when preparing or reading the selection throws. The error is logged
        // and not passed on to the caller.
        SelectionMode selMode = SelectionMode.NONE;

        try {
            actions.prepareSelection();
            selMode = actions.getSelectionProvider();
        } catch (Exception e) {
            ErrorLog.logError(e);
        }        
        return selMode;
    }

    @Override
    public ActionSet getActionSet() {
        return actions.getActionSet();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return actions.getHotkeyHandler();
    }

    @Override
    public Activity getActivity() {
        return owner.getActivity();
    }

    @Override
    public TradingInfo getTradingInfo() {
        // The actions object itself serves as the trading info.
        return actions;
    }

    @Override
    public OrderSource getIOrders() {
        return actions.getOrderPanel().getOrders();
    }

    @Override
    public RfqHandler getRfqHandler() {
        return actions.getRfqHandler();
    }

    @Override
    public TabPage getTabContext() {
        return owner;
    }
    
    @Override
    public List<Component> getExtraComponents() {
        // Returns null rather than an empty list.
        return null;
    }
}
