/*
 * Callback that receives the table whose selection is being handled.
 */
package trader.option.gui;

import veldaren.BaseTable;

public interface TableSelectionListener 
{
	void handle(BaseTable t);
}
