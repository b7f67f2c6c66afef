/*
 * Decorates table cells by wrapping each rendered cell component in one shared FlowLinePanel, with
 * the column's header text on the left and the cell on the right. The panel is built once in the
 * constructor with theme gradient colors. Because the same instance serves every cell,
 * decorateRenderer resets its highlight, pressed state, border and decoration on each call. Column
 * width comes from the header text, measured with the panel label's font. Editors and tooltips
 * pass through unchanged.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jclient.TableContext;

import jcolumn.Column;

import jtable.basic.TableCell;
import jtable.basic.TextRenderer;

import veldaren.plaf.ThemeColors;
import veldaren.table.sparse.ColumnDecorator;
import veldaren.table.sparse.ColumnSizeInfo;
import veldaren.wintab.WinTabLayout;

import trader.permticket.flowline.FlowLinePanel;
import trader.permticket.flowline.IFlowLineOrderColumn;

public class FlowLineColumnRenderer implements ColumnDecorator {

	/**
	 * Extra pixels added to the measured header text width.
	 */
	private final static int PADDING = 3;

	/**
	 * Four pixels left and right, none top or bottom; used both as the panel border and as the
	 * reported cell insets.
	 */
	private final static EmptyBorder CELL_BORDER = (EmptyBorder) BorderFactory.createEmptyBorder(
			0, 4, 0, 4);
	/**
	 * Identity transform with anti-aliasing and no fractional metrics, shared by every width
	 * measurement.
	 */
	private final static FontRenderContext FONT_CONTEXT = new FontRenderContext(null, true, false);

	private final FlowLinePanel flowLinePanel;

	public FlowLineColumnRenderer(FontType font) {
		flowLinePanel = createFlowLinePanel(font);
	}

	/**
	 * Built once per renderer; every decorated cell reuses this instance, so any per-cell state
	 * must be reset before each use.
	 */
	private static FlowLinePanel createFlowLinePanel(FontType font) {
		JLabel label = new JLabel();

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(FlowLinePanel.DEFAULT_BORDER);
		JComponent spacer = (JComponent) Box.createHorizontalStrut(2);
		spacer.setOpaque(false);
		panel.setOpaque(false);

		panel.add(label, BorderLayout.CENTER);

		FlowLinePanel flowLinePanel = new FlowLinePanel(font);
		flowLinePanel.setLayout(new WinTabLayout());

		flowLinePanel.setGradientFrom(ThemeColors.get("MosaicUIColors.oeButtonGradientFrom"));
		flowLinePanel.setGradientTo(ThemeColors.get("MosaicUIColors.oeButtonGradientTo"));
		flowLinePanel.setReferenceBackground(ThemeColors.get("MosaicUIColors.oeButtonReferenceBackground"));
		flowLinePanel.setComponents(label, panel, spacer);
		return flowLinePanel;
	}

	@Override
	public ColumnSizeInfo getSizeInfo(TableContext table, Column column, Dimension defaultSize) {
		int width = 0;
		if (column != null) {
			String text = column.getHeaderText();
			// A column without header text is measured by its class's simple name instead.
			if (text == null) {
				text = column.getClass().getSimpleName();
			}

			int textWidth = measureTextWidth(text);
			// A null column keeps width 0. Example: a header that measures 57.8 px truncates to 57
			// in measureTextWidth, and PADDING makes it 60.
			width += textWidth + PADDING;
		}
		return new ColumnSizeInfo(new Dimension(width, 0), new Dimension(0, 0), -1, false, 0);
	}

	private int measureTextWidth(String text) {
		return (int)flowLinePanel.getLabel().getFont().getStringBounds(text, FONT_CONTEXT).getWidth();
	}

	@Override
	public String getToolTipText(Column column, TableCell cell, String text, MouseEvent event) {
		return text;
	}

	@Override
	public Insets getInsets(TableContext table, Column column) {
		// A null column gets null insets rather than the border's insets.
		return column != null ? CELL_BORDER.getBorderInsets() : null;
	}

	@Override
	public Component decorateRenderer(int row, int viewColumn, TableContext table, Column column,
			Component comp) {
		// These resets run before the null check, so a reused panel carries no highlight or
		// pressed state from the previous cell.
		flowLinePanel.setHighlighted(false);
		flowLinePanel.setPressed(false);

		// Without both a column and a table, the original component is returned unwrapped.
		if (column != null && table != null) {
			FlowLinePanel panel = flowLinePanel;

			panel.setBorder(CELL_BORDER);
			panel.setDecoration(IFlowLineOrderColumn.FlowLineDecoration.NONE);

			comp = decorateColumn(column, comp, panel);
			return comp;
		}
		return comp;
	}

	@Override
	public Component decorateEditor(int row, int viewColumn, TableContext table, Column column,
			Component comp) {
		return comp;
	}

	/**
	 * Clears the previous cell's children from the shared panel, then lays out header text west
	 * and the cell east, and returns the panel in place of the cell component.
	 */
	private Component decorateColumn(Column column, Component comp, FlowLinePanel panel) {
		makeTransparent(comp);
		panel.removeAll();

		panel.setContent(comp);
		panel.getLabel().setText(column.getHeaderText());

		panel.add(panel.getLabel(), BorderLayout.WEST);
		panel.add(comp, BorderLayout.EAST);
		return panel;
	}

	/**
	 * Only TextRenderer cells are made non-opaque, so the panel's gradient shows behind their
	 * text; other components are left as they are.
	 */
	private void makeTransparent(Component comp) {
		if (comp instanceof TextRenderer) {
			((TextRenderer)comp).setOpaqueLocal(false);
		}
	}
}
