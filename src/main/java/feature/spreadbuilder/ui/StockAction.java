package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.spreadbuilder.SpreadBuilder;

import jfix.OrderSide;

import pelbetec.selection.SelectionSource;

/**
 * Adds the underlying of the builder's chain to the combo as a buy leg.
 */
class StockAction extends AbstractAction {
	final SpreadBuilderPanel owner;

	StockAction(SpreadBuilderPanel panel, String resourceName) {
		super(resourceName);
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SpreadBuilder builder = owner.getSpreadBuilder();
		builder.insertLeg(builder.getTab().getChainHolder().getUnderlying(), OrderSide.BUY, SelectionSource.DEFAULT);
	}
}
