/*
 * Opens a cross ticket from blotter orders in trading mode by running a CrossTicketHandler. It is
 * enabled only in the BLOTTER context and applicable when each selected item is an OMS order that
 * is crossable and of a cross type.
 */
package pelbetec;

import norrivio.attribs.blotter.OmsCrossType;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;

import trader.common.tag.TimeTagLabels;

public class CreateCrossTicketAction extends HotkeyAction implements SelectionFilter {

  @Override
    public String getDisplayName() {
        return TimeTagLabels.CREATE_CROSS_TICKET.getText();
    }

    public CreateCrossTicketAction() {
        super(TimeTagLabels.CREATE_CROSS_TICKET.getText(),ApplicationMode.TRADING);
    }

    @Override
    public void performAction(AppContext context, Component component)
            throws ActionException
    {
        runHandler(component, new CrossTicketHandler(this));
    }

    @Override
    public boolean isApplicable(Selection selection) {
        SelectedItem[] items = selection.getItems();
        // A null item array counts as applicable; an empty array also passes, since the loop never
        // runs.
        if (items == null) return true;
        for (SelectedItem item : items) {
          // The checks stop at the first failure, so getOrder is called only on items that have an
          // order.
          if (!item.hasOrder() || !item.getOrder().isOmsOrder() || !item.getOrder().isCrossable() || !OmsCrossType.isCross(item.getOrder())) return false;
        }
        return true;
    }

    @Override
    public boolean isEnabled(Selection selection) {
        return selection.getContext() == Context.BLOTTER;
    }

}
