package jcolumn;

import java.awt.event.MouseEvent;

import jtable.basic.ClientTableModel;

/**
 * A column whose cells have their own tool tips.
 */
public interface CellToolTipProvider {

	String getToolTipText(ClientTableModel model, Object row, MouseEvent event);
}
