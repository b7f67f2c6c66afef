package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.ClientContext;
import jclient.PageModel;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Inserts an empty row below the selected row of the page.
 */
public class InsertBlankRowAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("INSERT_BLANK_ROW");

    public InsertBlankRowAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        PageModel page = handler == null ? null : handler.getPageModel();
        if (page == null) {
            return;
        }
        int index = Math.max(0, Math.min(page.getSelectedRowIndex() + 1, page.rows().size()));
        page.rows().add(index, new ClientContext(page));
        page.selectRow(index);
        handler.refresh();
    }
}
