package feature.pb.ui.sidecar;

import feature.company.fundamentals.ui.HtmlTextBuilder;
import feature.pb.data.order.OrderItem;
import feature.pb.data.order.OrderMessage;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;

import jclient.Quote;
import jclient.RowData;

import jcolumn.Column;

import trader.common.data.table.TableRow;

/**
 * Lists orders in ErrorStatusComparator order and paints the rows of orders with an error note in
 * the alert colour.
 */
public class SortedOrdersTableModel extends OrdersTableModel {
  private Comparator<Quote> comparator;

  public SortedOrdersTableModel(OrdersSnapshot source) {
    super(source);
  }

  @Override
  protected Collection<Quote> filterOrders(Collection<Quote> quotes) {
    // Sorts a copy, so the collection passed in is left untouched.
    List<Quote> ret = new ArrayList<>(quotes);
    Collections.sort(ret, getComparator());

    return ret;
  }

  @Override
  public void prepareCell(JTable table, Component dad, RowData row, Column col, int rowIdx, int colIdx, boolean sel, boolean focus) {
    super.prepareCell(table, dad, row, col, rowIdx, colIdx, sel, focus);

    if (isErrorRow(row)) {
      // Selected error rows use the selected alert colour instead.
      dad.setBackground(sel ? getPalette().getSelectedAlertColor() : getPalette().getAlertColor());
    }
  }

  /**
   * Tells whether the row belongs to an order with an error.
   */
  public boolean isErrorRow(Object row) {
    return row instanceof TableRow && getSource().hasOrders(((TableRow) row).getQuote(), OrderMessage.Type.ERROR);
  }

  public boolean hasError(Quote k) {
    return getSource().hasOrders(k, OrderMessage.Type.ERROR);
  }

  public String getErrorText(Object row) {
    // Returns null for rows that are not table rows.
    return row instanceof TableRow ? getErrorMessage(((TableRow) row).getQuote()) : null;
  }

  /**
   * Messages of the given order, one per line.
   */
  public String getErrorMessage(Quote k) {
    OrderItem item = getSource().getOrder(k);
    // Returns null when the source has no item for the order. An item with no messages yields the
    // builder's empty text.
    if (item == null) return null;

    HtmlTextBuilder message = new HtmlTextBuilder();
    List<OrderMessage> value = item.getMessages();
    if (value.size() > 0) {
      message.append(value.get(0).toString());
      for (int i = 1; i < value.size(); ++i) {
        // one detail per row
        message.addLineBreak();
        message.append(value.get(i).toString());
      }
    }

    return message.toString();
  }

  private Comparator<Quote> getComparator() {
    // Created lazily because filterOrders runs from the OrdersTableModel constructor before this
    // class is initialised. An initializer on the field would run afterwards and replace the value.
    if (comparator == null) {
      comparator = new ErrorStatusComparator(this);
    }
    return comparator;
  }
}
