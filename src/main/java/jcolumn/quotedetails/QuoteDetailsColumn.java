package jcolumn.quotedetails;

import jclient.RowData;

/**
 * A column of the quote details panel.
 */
public interface QuoteDetailsColumn {

	/** Whether the column applies to the row. */
	boolean accepts(RowData row);

	/** Whether the column has data to show for the panel's model. */
	boolean hasData(Object model);
}
