package jcolumn.sort;

import java.util.List;

import jclient.ContractRow;
import jclient.record.TimeWindow;

/**
 * A column whose values come from market data fields: before its rows are sorted or exported the
 * data of those fields is requested, at most once in a while for each row.
 */
public interface SortableColumn {

	/** The names of the market data fields that the column shows. */
	List fields();

	/** True when the row's data was requested within the window. */
	boolean isInWindow(ContractRow row, TimeWindow window);

	/** Notes when the row's data was requested. */
	void setRequestTime(ContractRow row, long time);
}
