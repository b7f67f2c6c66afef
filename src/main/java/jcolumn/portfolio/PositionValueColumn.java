package jcolumn.portfolio;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import jclient.ClientContext;
import jclient.GroupRow;
import jclient.RowData;
import jclient.TableRow;

import jcolumn.SectionPositionColumn;

import jtable.basic.DataTable;
import jtable.row.RowNode;

/**
 * A column with a value for each position row, which group and summary rows add up; the group's
 * sum and the tooltip that lists each position's value.
 */
public interface PositionValueColumn {

	/** The row's value, or Double.MAX_VALUE when it has none. */
	double getGreekValue(RowData row, boolean considerUpdates);

	/** The sum of the column's values over the group's rows; Double.MAX_VALUE when no row has one. */
	static double sumGroupValue(PositionValueColumn column, GroupRow group, DataTable<RowData> rows, boolean considerUpdates) {
		double sum = 0;
		boolean found = false;
		for (ClientContext row : leafRows(group)) {
			double value = column.getGreekValue(row, considerUpdates);
			if (value != Double.MAX_VALUE && !Double.isNaN(value)) {
				sum += value;
				found = true;
			}
		}
		return found ? sum : Double.MAX_VALUE;
	}

	/**
	 * The text, then one line for each position under the node with its value in the column, then
	 * their total; the text alone when no position has a value.
	 */
	static String buildToolTip(String text, SectionPositionColumn column, ClientContext node, MouseEvent event) {
		StringBuilder lines = new StringBuilder();
		double total = 0;
		for (ClientContext row : leafRows(node)) {
			double value = column.getNumericValue(row);
			if (value == Double.MAX_VALUE || Double.isNaN(value)) {
				continue;
			}
			total += value;
			String name = row.getContract() != null ? row.getContract().getSymbol() : String.valueOf(row);
			lines.append("<br>").append(escape(name)).append(": ").append(column.format(value));
		}
		if (lines.length() == 0) {
			return text == null || text.isEmpty() ? null : text;
		}
		String title = column.getTitle() == null ? "" : escape(column.getTitle());
		String head = text == null || text.isEmpty() ? "" : escape(text) + "<br>";
		return "<html>" + head + "<b>" + title + "</b>" + lines + "<br><b>" + column.format(total) + "</b></html>";
	}

	/** The tooltip of a summary row with the values of its positions added. */
	static String decorateTooltip(String parent, SectionPositionColumn column, TableRow row, MouseEvent event) {
		Object context = row;
		if (!(context instanceof ClientContext)) {
			return parent;
		}
		String text = buildToolTip(parent, column, (ClientContext) context, event);
		return text != null ? text : parent;
	}

	/** The rows below the node's row, leaves only. */
	private static List<ClientContext> leafRows(ClientContext row) {
		List<ClientContext> rows = new ArrayList<ClientContext>();
		if (row != null && row.getNode() != null) {
			collect(row.getNode(), rows);
		}
		return rows;
	}

	private static void collect(RowNode node, List<ClientContext> rows) {
		for (RowNode child : node.getChildren()) {
			if (child.hasChildren()) {
				collect(child, rows);
			}
			else if (child.getIdentity() != null && child.getIdentity() != RowNode.EMPTY) {
				rows.add(child.getIdentity());
			}
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
