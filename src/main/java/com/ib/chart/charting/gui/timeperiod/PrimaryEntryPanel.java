/*
 * Top-level entry row for PeriodButtonPanel: an indent spacer on the west and the entry label in
 * the centre, and all four parts feed the mouse handler. The row counts as highlighted while it is
 * selected and never asks for a repaint on hover. When highlighted, the label's trailing padding
 * is replaced by the owner's current label unless the entry's spec is current. A click on the
 * label reports the entry to the owner.
 */
package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * Top level entry panel.
 */
final class PrimaryEntryPanel extends PeriodEntryBase {
	private final IndentPanel indentPanel = new IndentPanel();
	private final SpacerLabel spacer = new SpacerLabel("   ");
	
	/**
	 * Seventeen spaces are appended while the row is not highlighted, in place of the suffix shown
	 * when it is highlighted.
	 */
	private static final String padding = "                 ";
	
	PrimaryEntryPanel(PeriodButtonPanel owner, PrimaryEntryItem state) {
		super(owner, state);
		initComponents();
	}

	@Override
	void initLabel() {
		getLabel().setText(getEntry().getLabel() + padding);
	}

	@Override
	void layoutComponents() {
		indentPanel.add(spacer);
		add(indentPanel, BorderLayout.WEST);
		add(getLabel(), BorderLayout.CENTER);
	}

	@Override
	JComponent[] getMouseComponents() {
		return new JComponent[] { this, indentPanel, spacer, getLabel() };
	}

	@Override
	boolean isHighlighted() {
		return isSelected();
	}

	@Override
	boolean updateHover(boolean selected) {
		return false;
	}
	
	@Override
	void onHighlightChanged(boolean b) {
		if (b) {
			// Example: a label "1 D" whose spec is not current shows "1 D" plus a space and
			// getCurrentLabel(); a current spec shows just "1 D" with no padding.
			String suffix = getEntry().value.getSpec().isCurrent() ? "" : " " + getOwner().getCurrentLabel();
			getLabel().setText(getEntry().getLabel() + suffix);
		} else {
			getLabel().setText(getEntry().getLabel() + padding);
		}
	}
	
	@Override
	void onTextLinkClicked() {
		getOwner().onEntryClicked(getEntry());
	}
	
	@Override
	void onDeleteEntryClicked() {
	
	}
	
	@Override
	PrimaryEntryItem getEntry() {
		return (PrimaryEntryItem)super.getEntry();
	}
	
	@Override
	PeriodButtonPanel getOwner() {
		return (PeriodButtonPanel)super.getOwner();
	}
}
