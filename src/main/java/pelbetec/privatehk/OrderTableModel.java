/*
 * Table model over a list of order items whose columns come from OrderPanel.columns(): each column
 * entry supplies the header text, the cell value and a tooltip for one order. The row count
 * follows the list it was given.
 */
package pelbetec.privatehk;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import feature.pb.data.order.OrderItem;

class OrderTableModel extends AbstractTableModel
{
    /**
     * Kept as the reference passed in, so the table shows whatever the list holds when asked.
     */
    private final List<OrderItem> orders;

    @Override
    public int getRowCount() {
        return orders.size();
    }

    @Override
    public int getColumnCount() {
        return OrderPanel.columns().length;
    }

    public OrderTableModel(List<OrderItem> orders)
    {
        this.orders = orders;
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        return OrderPanel.columns()[columnIndex].toString();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return OrderPanel.columns()[columnIndex].orderValue(orders.get(rowIndex));
    }

    /**
     * Not part of AbstractTableModel; row and column indexes must be in range, as for getValueAt.
     */
    public String getTooltipAt(int rowIndex, int columnIndex)
    {
        return OrderPanel.columns()[columnIndex].orderValueTip(orders.get(rowIndex));
    }
}
