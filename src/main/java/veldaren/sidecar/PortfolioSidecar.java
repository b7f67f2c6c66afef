/*
 * Anchors a sidecar to one portfolio row. The row is looked up in the table model on every call,
 * so the bounds follow the row as it moves, and isShown turns false once the model no longer holds
 * it.
 */
package veldaren.sidecar;

import jalrotor.portfolio.PortfolioRow;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.portfolio.PortfolioTableModel;

import java.awt.Rectangle;

import jtable.basic.BasicTablePanel;

public class PortfolioSidecar implements Sidecar {
	private final PortfolioTable table;
	private final PortfolioRow item;
	private final PortfolioTableModel model;
	
	@Override
	public BasicTablePanel<?> getTable() {
		return table;
	}
	
	public PortfolioSidecar(PortfolioTable table, PortfolioRow item) {
		this.table = table;
		this.model = (PortfolioTableModel)table.getModel();
		this.item = item;
	}
	
	@Override
	public Rectangle getBounds() {
		Rectangle r = getTable().rowRect(model.indexOf(item));
		// Caps the width: a 300-pixel row gives 40, and a 25-pixel row keeps 25.
		r.width = Math.min(r.width, 40);
		return r;
	}

	@Override
	public boolean isShown() {
		return (model.indexOf(item) >= 0);
	}

}
