package jcolumn.pdf;

import java.awt.event.MouseEvent;

import jtable.basic.BasicTablePanel;

/**
 * A column whose cells react to clicks.
 */
public interface ClickableColumn {

	void onClick(BasicTablePanel<?> table, int row, int column, Object rowData, MouseEvent event);
}
