/*
 * Opens a buy or sell order ticket in trading mode; side '1' uses the buy label and any other side
 * the sell label. performAction builds a fresh selection from the component's selection source and
 * window group and passes it, with the side, to the hotkey handler. Applicability needs a first
 * item with a contract, no restriction on this side, and a context other than ANALYST_ACTIONS,
 * while enablement checks only the restriction. createMenuItem wraps a buy or sell subclass in a
 * ConfigAction and a hotkey menu item.
 */
package pelbetec;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionMode;

import ji18n.Language;

import belvalio.WindowGroup;

import veldaren.HotkeyMenuItem;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

public class CreateTicketAction extends HotkeyAction implements SelectionFilter {

    /**
     * '1' means buy and '2' means sell, as isSideMatch compares them.
     */
    private char m_side;

    public CreateTicketAction(char side) {
        super(side == '1' ? TimeTagLabels.CREATE_BUY_TICKET : TimeTagLabels.CREATE_SELL_TICKET,ApplicationMode.TRADING);
        m_side = side;
    }

    @Override
    public void performAction(AppContext context, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        SelectionMode selectionMode = getSelectionMode(component);

        // Both are required: the mode supplies the selection source, and the handler creates the
        // ticket.
        if (handler == null || selectionMode == null) return;

        WindowGroup wg = WindowGroup.forComponent(component);
        handler.createTicket(SelectionFactory.create(selectionMode.getSource(), wg), m_side);
    }

    @Override
    public boolean isApplicable(Selection selection) {

        // An empty item array returns false before items()[0] is read.
        if (selection.getItems().length <= 0
                || !selection.getItems()[0].hasContract()) return false;

        // For example, side '1' with a buy restriction makes the action inapplicable.
        if (isSideMatch(selection)) return false;

        if (selection.getContext() == Context.ANALYST_ACTIONS) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public boolean isEnabled(Selection selection) {
        return !isSideMatch(selection);
    }

    /**
     * True when the selection restricts this action's side; a side other than '1' or '2' never
     * matches.
     */
    private boolean isSideMatch(Selection selection) {
        if (m_side == '1' && selection.hasBuyRestriction())
             return true;

        if (m_side == '2' && selection.hasSellRestriction())
            return true;

        return false;
    }

    public static JMenuItem createMenuItem(HotkeyMgr hotkeyMgr, char side) {
        boolean isBuy = side == '1';

        String actionString = Language.get(isBuy ? "Buy"
                                                 : "Sell");

        CreateTicketAction action = isBuy
                                    ? new CreateBuyTicketAction()
                                    : new CreateSellTicketAction();

        ConfigAction configAction = new ConfigAction(hotkeyMgr, action, Language.format("Create_Ticket",
                                                                                        actionString));

        // The class given to the menu item matches the action instance created above.
        Class actionClass = isBuy ? CreateBuyTicketAction.class
                            : CreateSellTicketAction.class;

        return new HotkeyMenuItem(configAction, hotkeyMgr, actionClass);
    }

}
