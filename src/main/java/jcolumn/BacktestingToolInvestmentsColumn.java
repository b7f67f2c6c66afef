/*
 * Column style frozen on the right that draws with the shared BacktestingToolInvestmentsLayout
 * renderer, upper-cases the base text and builds an auto-fitting layout.
 */
package jcolumn;

import feature.portfoliobuilder.ui.BacktestingToolInvestmentsLayout;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import veldaren.frozentable.FrozenTableLocation;

final class BacktestingToolInvestmentsColumn extends BaseColumnStyle {

	BacktestingToolInvestmentsColumn(String name, int[] frozenKeys, int[] moveableKeys) {
		super(name, frozenKeys, moveableKeys);
	}

	@Override
	public FrozenTableLocation getFrozenLocation() {
		return FrozenTableLocation.RIGHT;
	}

	@Override
	public String formatText(JComponent component, Column column)
	{
		String s = super.formatText(component, column);

		// A null from the base formatter passes through as null instead of reaching toUpperCase.
		return (s == null) ? null : s.toUpperCase();
	}

	@Override
	public TableCellRenderer getRenderer() {
		return BacktestingToolInvestmentsLayout.RENDERER;
	}

	@Override
	protected Layout createLayout(String name) {
		return new BacktestingToolInvestmentsLayout(name);
	}

	@Override
	public Layout buildLayout() {
		Layout l = super.buildLayout();
		l.setAutoFit(true);
		
		// The cast holds only if super.buildLayout() returns the object made by createLayout
		// above; any other Layout would throw ClassCastException here.
		BacktestingToolInvestmentsLayout cl = (BacktestingToolInvestmentsLayout) l;
		cl.configureColumns();
		return l;

	}
}
