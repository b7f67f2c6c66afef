/*
 * Table UI that, while active, widens cell and focus rectangles so rows of type SpanningRow cover
 * a range of columns. installUI swaps in a RowRendererPane, which calls back into updateBounds
 * while painting, and getFocusCellRect applies the same span geometry to the focus outline. The
 * row type comes from the ClientTableModel cached at install, so the table's model must be a
 * ClientTableModel whose row list lines up with table row indices. Frozen-column tables get extra
 * padding on the outer edge of the focus outline.
 */
package veldaren.table;

import feature.font.FontType;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import jclient.CustomTable;

import jtable.basic.ClientTableModel;

import veldaren.plaf.BaseTableUI;

/**
 * Table UI that lets SpanningRow rows span columns while active. It installs RowRendererPane in
 * place of the default renderer pane.
 */
public class CustomTableUI extends BaseTableUI {

	/**
	 * Pixels trimmed from the focus outline at the seam between a frozen-columns table and its
	 * main table.
	 */
	private static final int FROZEN_PADDING = 4;
	private ClientTableModel tableModel;

	/**
	 * Spanning is off until setActive(true); while it is false, painting and focus rectangles stay
	 * per cell.
	 */
	private boolean active = false;

	/**
	 * Shared with RowRendererPane, which writes the cell origin here and then the renderer's
	 * preferred width before passing it to getSpanEnd.
	 */
	private final Point lastPoint = new Point();

	public void setActive(final boolean value) {
		active = value;
	}

	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);

		tableModel = (ClientTableModel) table.getModel();

		// Replacing the pane must follow super.installUI, which creates the default pane; removing
		// it first leaves only one pane in the table.
		table.remove(rendererPane);
		rendererPane = new RowRendererPane(this);
		table.add(rendererPane);
	}

	@Override
	public void uninstallUI(final JComponent c) {
		super.uninstallUI(c);
		tableModel = null;
	}

	@Override
	protected Rectangle getFocusCellRect() {
		final Point point = getFocusCell();

		if (point == null) {
			return null;
		}

		final Rectangle rect = table.getCellRect(point.y, point.x, true);
		if (active &&
				point.y >= 0 &&
				point.y < tableModel.getRowCount()) {
			final Object rowType = tableModel.getRows().get(point.y);
			if (rowType instanceof SpanningRow) {
				final SpanningRow spanningRow = (SpanningRow) rowType;

				// Renders the focused cell with a null value only to measure its preferred width,
				// which getSpanEnd uses to decide where the span stops.
				final TableCellRenderer renderer = table.getCellRenderer(point.y, point.x);
				final Component c = renderer.getTableCellRendererComponent(table, null, true, true, point.y, point.x);
				final Point p = new Point();
				p.x = ((JComponent) c).getPreferredSize().width;
				int colStart = spanningRow.getSpanStart(tableModel);
				int colEnd = spanningRow.getSpanEnd(table, p, point.y);
				// An end before the start means the span runs to the last model column; for
				// example, start 2 and end -1 in a 6-column model give end 5.
				if (colEnd < colStart) {
					colEnd = tableModel.getColumnCount() - 1;
				}

				updateBounds(
							true, 
							rect, 
							point.x, 
							point.y, 
							colStart, 
							colEnd, 
							c);
			}
		}
		--rect.width;
		--rect.height;
		
		if (table instanceof CustomTable) {
			if (((CustomTable)table).isFrozenColumnsTable()) {
				// The focused cell is the last frozen column, so its right edge borders the main
				// table.
				if (point.x == ((CustomTable)table).mainTable().layoutModel().getLayout().getFrozenColumnCount()-1) {
					rect.width -= FROZEN_PADDING;
				}
			}

			if ( ((CustomTable)table).frozenColumnsTable() != null) {
				// The main table's first column sits next to the frozen table, so the outline
				// starts FROZEN_PADDING pixels further right.
				if (point.x == 0){
					rect.x += FROZEN_PADDING;
					rect.width -= FROZEN_PADDING;
				}
			}
		}

		return rect;
	}

	protected void updateBounds(
						final boolean forceSpan, 
						final Rectangle rect, 
						final int col, 
						final int row, 
						final int colStart, 
						final int colEnd, 
						final Component c) {
		// Does nothing while inactive or when the row lies outside the model's rows.
		if (active &&
				row >= 0 &&
				row < tableModel.getRowCount()) {
			final Object rowType = tableModel.getRows().get(row);
			// Only SpanningRow rows get span bounds; other rows keep their cell rectangle.
			if (!(rowType instanceof SpanningRow) && row != -1) {
				return;
			}
			
			computeSpanBounds(forceSpan, rect, col, colStart, colEnd, c, table);
		}
	}

	/**
	 * Changes only rect.x and rect.width. A column inside colStart..colEnd gets the whole span's
	 * width, a column before colStart gets the width of columns 0..colStart-1, and a column after
	 * colEnd is left as it is. For example, widths 50, 60 and 70 with span 1..2 and no intercell
	 * spacing give column 1's x and a width of 130.
	 */
	protected static void computeSpanBounds(
						final boolean singleColumn, 
						final Rectangle rect, 
						final int col, 
						final int colStart, 
						final int colEnd, 
						final Component c, 
						final JTable table){
		final Rectangle r = table.getBounds();
		int spanStart = colStart;
		int spanEnd = colEnd;
		
		// a column before the span is covered by the columns before it
		if (col < spanStart) { 
			spanStart = 0;
			spanEnd = colStart - 1;
		}
		
		if (col < spanStart) {
			return;
		}
		
		if (col > spanEnd) {
			return;
		}
		
		int w = r.width;
		
		// A negative colEnd keeps the full table width.
		if (colEnd >= 0) {
			w = 0;
			final TableColumnModel columnModel = table.getColumnModel();
			final int columnCount = columnModel.getColumnCount()-1;
			
			// Sums widths only up to the last existing column, then caps the total at the table
			// width so the span never reaches past the table.
			for (int i = spanStart; i <= Math.min(spanEnd, columnCount); i++){
				try {
					w += columnModel.getColumn(i).getWidth();
				} catch (final Exception e) {
					break;
				}
			}
			
			w = Math.min(w, r.width);
		}
		
		// Horizontal intercell spacing is subtracted once for the whole span, not once per column.
		w -= table.getIntercellSpacing().width;

		// Row 0 is used only to find the x coordinate of the span's first column.
		rect.x = table.getCellRect(0 , spanStart, true).x;
		rect.width  = w;
	}

	protected Font getRendererFont() {
		return FontType.GLOBAL.font();
	}

	JTable getTable() {
		return table;
	}

	boolean isActive() {
		return active;
	}

	Point getLastPoint() {
		return lastPoint;
	}

	ClientTableModel getModel() {
		return tableModel;
	}

	/**
	 * Gives the pane access to the superclass's protected text helper.
	 */
	static void appendCellText(final Component c, final StringBuilder builder) {
		appendComponentText(c, builder);
	}
	
}
