package pelbetec;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Adds the underlying of the selected contract as a temporary row below the selected row of the
 * page that has the focus.
 */
class ShowUnderlyingTask implements Runnable {
    final ShowUnderlyingAction owner;

    ShowUnderlyingTask(ShowUnderlyingAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        HotkeyHandler handler = HotkeyAction.getHotkeyHandler(focus);
        PageModel page = handler == null ? null : handler.getPageModel();
        SelectedItem[] items = SelectionGroups.filter(HotkeyAction.getSelectedItems(focus),
            ShowUnderlyingAction.getUnderlyingFilter());
        if (page == null || items.length == 0) {
            return;
        }
        MarketDataContract underlying = items[0].getContract().getUnderlying();
        underlying.setTemporary(true);
        ClientContext row = new ClientContext(page);
        row.setContract(underlying);
        int index = Math.min(page.getSelectedRowIndex() + 1, page.rows().size());
        page.rows().add(Math.max(index, 0), row);
        handler.refresh();
    }
}
