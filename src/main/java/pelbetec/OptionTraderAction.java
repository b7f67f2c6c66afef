/*
 * Opens an option trader window and decides from the current selection whether the action is
 * offered. takeAction passes a launcher built from this action to openWindow. isAvailableFor and
 * isVisibleFor work as a two-step filter: a selection is visible only if it is first available,
 * and is then rejected if it is a multi, combo or read-only selection.
 */
package pelbetec;

import feature.optionchain.ShowOptionChainAction;

import java.awt.Component;
import java.awt.Window;

import jclient.ApplicationMode;
import jclient.AppContext;

import ji18n.Language;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

import trader.option.OptionTraderWindow;

/**
 * 产生一个新的期权交易台
 */
public class OptionTraderAction extends HotkeyAction implements SelectionFilter {
    public static final String NAME_KEY = "Show_Option_Trader";//$NON-NLS-1$
    public static final ActionDescriptor TRADER_ACTION = new ActionDescriptor(OptionTraderAction.class, TimeTagLabels.OPTION_TRADER);

    @Override
    public String getTitle() {
        return Language.getString(NAME_KEY);
    }

    public OptionTraderAction() {
        super(NAME_KEY, true, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public Class<? extends Window> getWindowClass() {
        return OptionTraderWindow.class;
    }

    @Override
    public void takeAction(AppContext cm, Component comp) throws ActionException {
    	openWindow(comp, new OptionTraderLauncher(this));
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
		// All three checks must pass: the option chain must be showable for the selection, its
		// context must allow an option trader, and its items must match the OPTION rule.
		if (!ShowOptionChainAction.canShowFor(selection)) {
			return false;
		}
		if (!selection.getContext().canShowOptionTrader()) {
			return false;
		}
        return SelectionGroups.matches(selection.getItems(), SelectionRules.OPTION);
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
    	if (!isAvailableFor(selection)) {
    		return false;
    	}
    	// Availability alone does not make the action visible. For example, a two-item selection
    	// that passes isAvailableFor is still hidden here because it is a multi-selection.
    	if (selection.isMultiSelection() || selection.isComboSelection() || selection.isReadOnly()) {
    		return false;
    	}

        return true;
    }
}
