package trader.common.quote;

import javax.swing.event.TableModelListener;

import trader.common.ContractListFilter;

/**
 * A table of quotes that a view filters: its rows change under table model events, and its
 * filter tells which contracts it shows.
 */
public interface FilteredQuoteTable {

	void addTableModelListener(TableModelListener listener);

	void removeTableModelListener(TableModelListener listener);

	/** The filter of the contracts that the table shows. */
	ContractListFilter getFilter();
}
