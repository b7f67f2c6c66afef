package jcolumn;

import jtable.basic.TableRowModel;

/**
 * A column that shows changes either as amounts or as percentages.
 */
public interface PercentToggle {

	boolean isPercentMode();

	/** Follows the model's choice unless the column has its own setting. */
	void updatePercentMode(TableRowModel model);

	/** The column's own setting, or null to follow the model. */
	Boolean getPercentSetting();

	void setPercentSetting(Boolean percent);

	void enablePercent();

	void disablePercent();

	boolean isDifferenceMode();
}
