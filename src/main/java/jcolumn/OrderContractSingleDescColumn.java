package jcolumn;

import jclient.ClientContext;
import jclient.Quote;
import jclient.RowData;

/**
 * A column that describes the contract of the row's order, with its route unless hidden.
 */
public class OrderContractSingleDescColumn extends OrderColumn {

	public OrderContractSingleDescColumn(int id) {
		super(id);
	}

	/** The order's contract description, followed by its route unless hideRoute is set. */
	public static Object getOrderContractValue(RowData row, boolean hideRoute, boolean showIcon) {
		Object context = row;
		if (!(context instanceof ClientContext)) {
			return null;
		}
		ClientContext client = (ClientContext) context;
		String description = DescriptionColumn.getDescription(client, true);
		Quote quote = client.getQuote();
		if (hideRoute || quote == null || quote.getDestination() == null) {
			return description;
		}
		return description + " @" + quote.getDestination();
	}

	@Override
	public Object getDisplayValue(ClientContext row) {
		Object context = row;
		return context instanceof RowData ? getOrderContractValue((RowData) context, false, true) : null;
	}
}
