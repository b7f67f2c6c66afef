package feature.calendars.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import jclient.MarketDataContract;

import pelbetec.selection.Context;
import pelbetec.selection.SelectableTable;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionProvider;

/**
 * Table of calendar events; the selected rows give the contracts of their events.
 */
public class CalendarTable extends JTable implements SelectableTable {

    private final SelectionProvider m_selectionProvider = new SelectionProvider(null, Context.NON_TRADING_PAGE, this);

    public CalendarTable(TableModel model) {
        super(model);
        m_selectionProvider.addTable(this);
    }

    public SelectionMode selectionProvider() {
        return m_selectionProvider;
    }

    /** One item for each selected row that holds a contract, in row order. */
    @Override
    public SelectedItem[] getSelections(SelectionProvider provider) {
        List<SelectedItem> items = new ArrayList<>();
        for (int row : getSelectedRows()) {
            MarketDataContract contract = contractAt(convertRowIndexToModel(row));
            if (contract != null) {
                items.add(new SelectedItem(contract, null, provider));
            }
        }
        return items.toArray(new SelectedItem[items.size()]);
    }

    private MarketDataContract contractAt(int modelRow) {
        TableModel model = getModel();
        for (int col = 0; col < model.getColumnCount(); col++) {
            Object value = model.getValueAt(modelRow, col);
            if (value instanceof MarketDataContract) {
                return (MarketDataContract) value;
            }
        }
        return null;
    }
}
