package trader.common.data.table;

import jcolumn.Layout;

/**
 * A table model whose columns a layout gives.
 */
public interface TableLayoutModel {

	Layout getLayout();
}
