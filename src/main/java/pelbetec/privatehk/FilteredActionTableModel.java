/*
 * Single-column table model listing hotkey actions by display name, narrowed by a case-insensitive
 * substring filter. It starts with every action the helper provides. applyFilter rebuilds the
 * visible list from the helper's full list each time and fires a data-changed event so attached
 * tables refresh. actionsOf exposes the live list, so a table's row index maps directly to an
 * entry in it.
 */
package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jutils.ErrorLog;

class FilteredActionTableModel extends AbstractTableModel
{
    final HotkeyPanelHelper helper;
    /**
     * Actions currently shown, in the helper's order; after filtering, this is a subset of
     * allActions.
     */
    private final List<PrivateHotkeyAction> actions = new ArrayList();
    private String filterText;

    public FilteredActionTableModel(HotkeyPanelHelper helper) {
        super();
        this.helper = helper;
        this.actions.addAll(HotkeyPanelHelper.allActions(helper));
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The column index is ignored because the model has only one column.
        return this.actions.get(rowIndex).getDisplayName();
    }

    @Override
    public int getRowCount() {
        return this.actions.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch(columnIndex) {
            case 0:
                return "Action";
            default:
                // Not reached by tables that use this model, since getColumnCount returns 1.
                return "Unknown";
        }
    }

    public void applyFilter(String filter) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        this.filterText = filter;
        List source = this.actions;
        if (!controlFlag) {
            // Cleared and refilled from the helper's full list, so a new filter never narrows an
            // already filtered list.
            this.actions.clear();
            // An empty filter restores all actions and returns early without the matching loop.
            if (ErrorLog.isEmpty(filter)) {
                this.actions.addAll(HotkeyPanelHelper.allActions(this.helper));
                if (!controlFlag) {
                    this.fireTableDataChanged();
                    return;
                }
            }

            source = HotkeyPanelHelper.allActions(this.helper);
        }

        for (PrivateHotkeyAction action : (List<PrivateHotkeyAction>) source) {
            if (controlFlag) {
                return;
            }
            // Both sides are lowercased, so filter "port" keeps an action whose display name is
            // "Compare Portfolios".
            boolean contains = action.getDisplayName().toLowerCase().contains(filter.toLowerCase());
            if (!controlFlag && contains) {
                this.actions.add(action);
            }
            if (controlFlag) {
                break;
            }
        }
        this.fireTableDataChanged();
    }

    static List actionsOf(FilteredActionTableModel model) {
        // Returns the model's own list, not a copy; changes made through it fire no table event.
        return model.actions;
    }
}
