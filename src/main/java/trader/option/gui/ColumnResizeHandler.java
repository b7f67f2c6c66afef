package trader.option.gui;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import veldaren.plaf.HeaderMouseHandler;

class ColumnResizeHandler extends HeaderMouseHandler
{
	final ChainHeaderUI owner;
	
	int startX;
	
	TableColumn resizingColumn;
	
	ColumnResizeHandler(ChainHeaderUI owner) 
	{
		super(owner);
		this.owner = owner;
	}
	
	@Override
	public void mousePressed(MouseEvent event) 
	{
		// A press clears any earlier resizing column and records the start point, so drag deltas
		// are measured from the press.
		resizingColumn = null;
		startX = event.getX();
		
		super.mousePressed(event);
	}
	

	/**
	 * Overridden to resize the column under the drag by the mouse movement and
	 * notify the table. Drags without a resizing column use the default handling.
	 */
	@Override
	public void mouseDragged(MouseEvent event) 
	{
		// Only drags on a table header are handled
		if (!(event.getComponent() instanceof JTableHeader)) return;
		resizingColumn = ((JTableHeader) event.getComponent()).getResizingColumn();

		if (resizingColumn != null) {
			int newWidth = resizingColumn.getWidth();
			int diff = event.getX() - startX;
			resizingColumn.setWidth (newWidth + diff);
			// startX moves with each drag so only the new movement is applied. Press at 100, drag
			// to 110 widens by 10, then to 115 widens by 5.
			startX += diff;
			JTable table_ = ((JTableHeader) event.getComponent()).getTable();
			if (table_ instanceof ColumnResizeListener)
				((ColumnResizeListener) table_).mouseDragged();
			return;
		}

		super.mouseDragged(event);
	}
	
	
	@Override
	public void mouseReleased(MouseEvent event) 
	{
		super.mouseReleased(event);
		// The table is told the final width only when a drag actually resized a column.
		if (resizingColumn != null) {
			if (!(event.getComponent() instanceof JTableHeader)) return;
			JTable table_ = ((JTableHeader) event.getComponent()).getTable();
			if (table_ instanceof ColumnResizeListener)
				((ColumnResizeListener) table_).widthChanged(resizingColumn);
			// Cleared so a later release without a resize sends no notification.
			resizingColumn = null;
		}
	}	
	
}
