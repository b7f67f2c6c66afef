package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.PageModel;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Removes the selected line of the table.
 */
public class DeleteTableLineHotkeyAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("DELETE_TABLE_LINE");

    public DeleteTableLineHotkeyAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        PageModel page = handler == null ? null : handler.getPageModel();
        if (page == null) {
            return;
        }
        int index = page.getSelectedRowIndex();
        if (index >= 0 && index < page.rows().size()) {
            page.rows().remove(index);
            handler.refresh();
        }
    }
}
