/*
 * Cell renderer pane installed by CustomTableUI. In text mode, set through setBuilder, it appends
 * each cell's text to the builder and starts a new line for each new row instead of painting.
 * Otherwise, while the UI is active, it looks up the row object for the cell. For SpanningRow rows
 * it may swap in the row's own renderer, computes the span and widens the cell bounds through
 * updateBounds. It then fills those bounds with the background and paints. Cells that are inactive
 * or not spanning paint at their given bounds.
 */
package veldaren.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ColorUtil;

import veldaren.plaf.TableRenderingHook;

import trader.common.FontUtil;

/**
 * Paints table cells so that rows implementing SpanningRow can span several columns. While a
 * builder is set, it collects each cell's text instead of painting.
 */
class RowRendererPane extends CellRendererPane implements TableRenderingHook {
	
	final CustomTableUI ui;

	/**
	 * Reused on every call and valid only during one paintComponent call.
	 */
	private final Point cellPoint = new Point();

	private final Rectangle cellBounds = new Rectangle();
	
	private StringBuilder builder;
	
	private int lastRow;

	RowRendererPane(final CustomTableUI ui) {
		this.ui = ui;
	}

	@Override
	public void setBuilder(final StringBuilder builder) {
		this.builder = builder;
		// Resetting to -1 makes the first row seen count as new. A newline is added before it only
		// when its index is above 0.
		lastRow = -1;
	}

	@Override
	public void paintComponent(final Graphics gfx, 
						final Component c, 
						final Container p, 
						final int x, 
						final int y,
						final int w, 
						final int h, 
						final boolean validate) {
		Component cellComponent = c;
		if (builder != null){
			// collect the cell text instead of painting, one line per row
			final int row = ui.getTable().rowAtPoint(new Point(x+1, y+1));
			if (lastRow < row){
				lastRow = row;
				if (lastRow > 0){
					builder.append("\n");
				}
			} else {
				cellComponent = c;
			}
			CustomTableUI.appendCellText(cellComponent, builder);
			return;
		} else {
			cellBounds.x = x;
			cellBounds.y = y;
			cellBounds.width = w;
			cellBounds.height = h;
			cellComponent = c;
		}

		if (ui.isActive()) {
			cellPoint.x = x;
			cellPoint.y = y;
			
			ui.getLastPoint().x = x;
			ui.getLastPoint().y = y;

			final JTable table =  ui.getTable();

			final int row = table.rowAtPoint(cellPoint);
			if (row >= 0 &&
					row < ui.getModel().getRowCount()) {
				final Object rowType = ui.getModel().getRows().get(row);
				TableCellRenderer renderer = null;

				if (rowType instanceof CellRendererSource) {
					renderer = ((CellRendererSource)rowType).getRenderer();
				}

				if (rowType instanceof SpanningRow) {
					final SpanningRow spanningRow = (SpanningRow) rowType;

					final int col = ui.getTable().columnAtPoint(cellPoint);

					// Overwrites the x stored just above with the renderer's preferred width,
					// which getSpanEnd reads from the shared point.
					ui.getLastPoint().x = ((JComponent) c).getPreferredSize().width;
					int colStart = spanningRow.getSpanStart(ui.getModel());
					int colEnd = spanningRow.getSpanEnd(ui.getTable(), ui.getLastPoint(), row);
					if (colEnd < colStart) {
						colEnd = ui.getModel().getColumnCount() - 1;
					}

					// The row's own renderer replaces the cell only inside the span, and it
					// receives the row object itself as the value.
					if (renderer != null){
						if (col >= colStart &&
								col <= colEnd) {
							cellComponent = renderer.getTableCellRendererComponent(
										ui.getTable(), 
										rowType, 
										false, 
										false, 
										row, 
										col);
						}
					}
					// Without a custom renderer, the row prepares the table's own component with a
					// font derived from the UI's renderer font.
					if (renderer == null){
						spanningRow.prepare(
								cellComponent, 
								p, 
								FontUtil.derive(ui.getRendererFont()));
					}

					if (col >= colStart &&
							col <= colEnd) {
						// The row can stop a spanned column from painting; returning here leaves
						// that cell unpainted, with no background fill.
						if (!spanningRow.shouldPaint(cellComponent, col)){
							return;
						}
						ui.updateBounds(
									false, 
									cellBounds, 
									col, 
									row, 
									colStart, 
									colEnd, 
									cellComponent);
	
						if (spanningRow.customizesRenderer()) {
							spanningRow.customize(cellComponent, col);
							if (spanningRow.isAutoRowHeight()){
								// grow the row to fit the renderer
								final int preferredH = cellComponent.getPreferredSize().height;
								// The row only grows: a renderer shorter than h leaves the row
								// height as it is.
								if (preferredH > h) {
									cellBounds.height = preferredH;
									ui.getTable().setRowHeight(row, preferredH);
								}
							}
						}
						if (cellComponent instanceof JLabel){
							((JLabel)cellComponent).setIcon(null);
						}
					} else {
						// Outside the span, the row decides whether cells still get span bounds
						// and whether JLabel cells lose their text and icon.
						if (spanningRow.extendsOutsideSpan()){
							ui.updateBounds(
										false, 
										cellBounds, 
										col, 
										row, 
										colStart, 
										colEnd, 
										cellComponent);
						}
						if (spanningRow.hidesOutsideSpan()){
							if (cellComponent instanceof JLabel){
								((JLabel)cellComponent).setText("");
								((JLabel)cellComponent).setIcon(null);
							}
						}
					}
				}
			}
		}

		// Only a swapped-in component needs the original background; the fill below then uses that
		// color across the possibly widened bounds.
		if (cellComponent != c) {
			ColorUtil.applyBackground(cellComponent, c.getBackground());
		}
		
		gfx.setColor(cellComponent.getBackground());
		gfx.fillRect(cellBounds.x, cellBounds.y, cellBounds.width, cellBounds.height);
		
		super.paintComponent(
				gfx, 
				cellComponent, 
				p, 
				cellBounds.x, 
				cellBounds.y, 
				cellBounds.width, 
				cellBounds.height, 
				validate);
	}

}
