package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * A row of the saved periods. A click on a saved period shows the chart in it; its delete button
 * takes it off the list. A click on the row without a period opens the list of all periods.
 */
final class PeriodSelectorEntry extends PeriodEntryBase {

	PeriodSelectorEntry(PeriodSelectorPanel owner, PeriodSelectorData data) {
		super(owner, data);
		initComponents();
	}

	@Override
	void initLabel() {
		getLabel().setText(getEntry().getLabel());
	}

	@Override
	void layoutComponents() {
		add(getLabel(), BorderLayout.CENTER);
		if (getEntry().isDeletable()) {
			add(getButton(), BorderLayout.EAST);
		}
	}

	@Override
	JComponent[] getMouseComponents() {
		return new JComponent[] { this, getLabel(), getButton() };
	}

	/** The row without a period stays highlighted while the list of all periods shows. */
	@Override
	boolean isHighlighted() {
		if (getEntry().periodData == null && getOwner().isPopupShowing()) {
			return true;
		}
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
		if (getEntry().periodData == null) {
			getOwner().setPopupVisible(true);
		} else {
			getOwner().applyPeriod(getEntry().periodData, false);
		}
	}

	@Override
	void onDeleteEntryClicked() {
		getOwner().removeEntry(getEntry(), this);
	}

	@Override
	PeriodSelectorData getEntry() {
		return (PeriodSelectorData) super.getEntry();
	}

	@Override
	PeriodSelectorPanel getOwner() {
		return (PeriodSelectorPanel) super.getOwner();
	}
}
