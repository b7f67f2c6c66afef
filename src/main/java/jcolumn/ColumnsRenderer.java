package jcolumn;

import jclient.ClientContext;
import jclient.Quote;

/**
 * Renders an order as plain text in a set of columns: the text of each order column's cell for
 * the order's row, joined by spaces; cells without text are left out.
 */
public class ColumnsRenderer {
	private final Columns m_columns;

	public ColumnsRenderer(Columns columns) {
		m_columns = columns;
	}

	public String render(Quote order) {
		ClientContext row = new ClientContext();
		row.setQuote(order);
		if (order != null) {
			row.setContract(order.getContract());
		}
		StringBuilder text = new StringBuilder();
		for (Column column : m_columns) {
			if (!(column instanceof OrderColumn) || !((OrderColumn) column).isApplicable(row)) {
				continue;
			}
			Object value = ((OrderColumn) column).getValue(row);
			String cell = value == null || value == row ? "" : value.toString().trim();
			if (!cell.isEmpty()) {
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(cell);
			}
		}
		return text.toString();
	}
}
