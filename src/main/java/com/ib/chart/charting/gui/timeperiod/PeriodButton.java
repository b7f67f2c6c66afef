package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * A period of the popup list; a click shows the chart in it and saves it.
 */
final class PeriodButton extends PeriodEntryBase {

	PeriodButton(PeriodButtonPanel owner, PeriodData period) {
		super(owner, period);
		initComponents();
	}

	@Override
	void initLabel() {
		getLabel().setText(getEntry().getLabel());
	}

	@Override
	void layoutComponents() {
		add(getLabel(), BorderLayout.CENTER);
	}

	@Override
	JComponent[] getMouseComponents() {
		return new JComponent[] { this, getLabel() };
	}

	@Override
	boolean isHighlighted() {
		return getOwner().getSelectedEntry() == this;
	}

	@Override
	boolean updateHover(boolean hovered) {
		return false;
	}

	@Override
	void onHighlightChanged(boolean highlighted) {
	}

	@Override
	void onTextLinkClicked() {
		getOwner().selectPeriod(getEntry());
	}

	@Override
	void onDeleteEntryClicked() {
	}

	@Override
	PeriodData getEntry() {
		return (PeriodData) super.getEntry();
	}

	@Override
	PeriodButtonPanel getOwner() {
		return (PeriodButtonPanel) super.getOwner();
	}
}
