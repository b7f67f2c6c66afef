package com.ib.chart.timesales.columns;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;

import jcolumn.Column;

import jtable.basic.TableRowModel;

/**
 * A column of the time and sales tape whose cells are coloured by the direction of the change:
 * up, down, or no change. The direction is kept on the cell component, where tooltips and tick
 * dots read it back.
 */
public abstract class ColoredColumn extends Column {

	private static final long serialVersionUID = 1L;

	private static final Color UP_COLOR = new Color(0x00, 0xA0, 0x00);
	private static final Color DOWN_COLOR = new Color(0xE0, 0x20, 0x20);

	/** The direction of a cell's change. */
	public enum ColorTag {
		UP,
		DOWN,
		NO_CHANGE
	}

	protected ColoredColumn(int id) {
		super(id);
	}

	/** The change shown by the row's cell; zero when the row has none. */
	protected abstract double changeOf(Object row);

	/** The direction last set on the cell component, or NO_CHANGE. */
	public static ColorTag getColorTag(Component component) {
		Object tag = component instanceof JComponent ? ((JComponent) component).getClientProperty(ColorTag.class) : null;
		return tag instanceof ColorTag ? (ColorTag) tag : ColorTag.NO_CHANGE;
	}

	static ColorTag tagOf(double change) {
		return change > 0 ? ColorTag.UP : change < 0 ? ColorTag.DOWN : ColorTag.NO_CHANGE;
	}

	@Override
	public void configureRenderer(TableRowModel model, Object row, Component component, boolean selected, boolean focus) {
		super.configureRenderer(model, row, component, selected, focus);
		ColorTag tag = tagOf(changeOf(row));
		if (component instanceof JComponent) {
			((JComponent) component).putClientProperty(ColorTag.class, tag);
		}
		if (!selected && tag != ColorTag.NO_CHANGE) {
			component.setForeground(tag == ColorTag.UP ? UP_COLOR : DOWN_COLOR);
		}
	}
}
