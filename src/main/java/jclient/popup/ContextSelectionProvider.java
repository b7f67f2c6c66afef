package jclient.popup;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.ClientContext;
import jclient.CustomTable;

import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyScope;

/**
 * The selection of a ticker popup menu that is opened on a source of a given page context; the
 * source, when it is a component, is the component that the menu acts on. The menu's hotkeys
 * come from the scope, which the menu asks itself. On the table of a page the selection is the
 * contracts of the table's selected rows.
 */
public class ContextSelectionProvider extends SelectionProvider {

    public ContextSelectionProvider(HotkeyScope hotkeyScope, Context context, SelectionSource source) {
        super(HotkeyHandler.DEFAULT, context, source instanceof Component ? (Component) source : null);
    }

    public ContextSelectionProvider(Context context, CustomTable table) {
        super(HotkeyHandler.DEFAULT, context, table);
        addTable(table);
    }

    @Override
    public SelectedItem[] getItems() {
        if (!(getComponent() instanceof CustomTable)) {
            return super.getItems();
        }
        CustomTable table = (CustomTable) getComponent();
        List<SelectedItem> items = new ArrayList<SelectedItem>();
        for (int row : table.getSelectedRows()) {
            ClientContext context = table.page().getRow(table.convertRowIndexToModel(row));
            if (context != null && context.getContract() != null) {
                items.add(new SelectedItem(context.getContract(), null, this));
            }
        }
        return items.toArray(new SelectedItem[items.size()]);
    }
}
