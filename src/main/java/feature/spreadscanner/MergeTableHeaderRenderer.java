/*
 * Paints table header cells so that a title covering a run of columns is drawn once across the
 * whole run. For each label cell it asks MergeTableHeaderUI which span holds the cell's column.
 * Inside a span, x moves back to the span's first column and w widens to the summed widths of the
 * span's columns. The title then comes from the grid column named by the span's third entry and is
 * centred. Cells outside any span keep their own alignment. lastColumn remembers the last painted
 * column so a repaint within the same span can be skipped.
 */
package feature.spreadscanner;

import feature.probabilitylab.AlignedLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;

import jcolumn.Column;

import jtable.basic.ColumnHeaderLabels;

import veldaren.plaf.TableHeaderRendererPane;

/**
 * Header titles that span several grid columns: merge the column widths and paint the title once.
 */
class MergeTableHeaderRenderer extends TableHeaderRendererPane {

	final MergeTableHeaderUI header;

	/**
	 * Holds -1 until the first paint, then the column painted most recently; it is compared
	 * against the span bounds to avoid drawing a merged title twice.
	 */
	private int lastColumn = -1;

	public MergeTableHeaderRenderer(MergeTableHeaderUI header) {
		super(header);
		this.header = header;
	}

	@Override
	public void paintComponent(Graphics clip, Component c, Container container,
			int x, int y, int w, int h, boolean isSelected) {

		if (!(c instanceof javax.swing.JLabel)) {
			super.paintComponent(clip, c, container, x, y, w, h, isSelected);
			return;
		}

		JLabel label = (JLabel) c;

		int column = MergeTableHeaderUI.getHeaderOf(header).columnAtPoint(
				new Point(x, y));

		// Holds the first column, last column and grid column index of the span; span[0] == -1
		// means the column is not inside any span.
		int[] span = MergeTableHeaderUI.getSpanOf(header, column);

		if (span[0] != -1) {

			// skip when the span was just painted and the clip covers the cell
			if (clip.getClipBounds().width >= w
					&& lastColumn >= span[0] && lastColumn <= span[1])
				return;

			// get column model
			TableColumnModel columnModel = MergeTableHeaderUI.getHeaderForRender(header).getColumnModel();

			// offset of this column inside the span
			int offset = 0;
			// For example, a span over columns 2..4 with widths 50, 60 and 70, painted at column
			// 4, gives offset 110, so x moves back to column 2 and w becomes 180.
			for (int i = span[0]; i < column; i++) {
				offset += columnModel.getColumn(i).getWidth();
			}

			// compute x
			x -= offset;

			// reset width
			w = 0;

			// width of the whole span
			for (int i = span[0]; i <= span[1]; i++) {
				w += columnModel.getColumn(i).getWidth();
			}

			// get column header
			Column gridColumn = ((GridColumnHeader) MergeTableHeaderUI.getHeaderForResize(header)).getColumn(span[2]);

			if (gridColumn != null) {

				label.setText(gridColumn.getHeaderText());

				ColumnHeaderLabels.fitText(label, w, gridColumn, false);
			}

			label.setHorizontalAlignment(SwingConstants.CENTER);

			super.paintComponent(clip, c, container, x, y, w, h, isSelected);

			// Recorded so that the next cell of this same span can be skipped when its clip covers
			// the whole cell.
			lastColumn = column;

		} else {

			if (c instanceof AlignedLabel) {

				label.setHorizontalAlignment(((AlignedLabel) c).getAlignment());

			} else {

				label.setHorizontalAlignment(SwingConstants.RIGHT);
			}

			super.paintComponent(clip, c, container, x, y, w, h, isSelected);

			lastColumn = column;
		}

	}

	@Override
	protected void paintCellBorder(Component c, Graphics g, int x, int y, int w, int h) {

		int column = MergeTableHeaderUI.getHeaderForPaint(header).columnAtPoint(
				new Point(x, y));

		// Columns inside a span get no cell border, so none is drawn through the shared title.
		if (MergeTableHeaderUI.getSpanOf(header, column)[0] != -1)
			return;

		super.paintCellBorder(c, g, x, y, w, h);
	}
}
