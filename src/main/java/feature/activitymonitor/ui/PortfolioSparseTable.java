package feature.activitymonitor.ui;

import veldaren.table.sparse.SparseDataModel;
import veldaren.table.sparse.SparseTableView;

/**
 * The summary table above the positions of a portfolio page. It only shows values, so selected
 * cells are not painted as selected.
 */
class PortfolioSparseTable extends SparseTableView {
	final PortfolioPanel panel;

	PortfolioSparseTable(PortfolioPanel panel, SparseDataModel model) {
		super(model);
		this.panel = panel;
	}

	@Override
	public boolean useSelectionColors() {
		return false;
	}

	/** The summary shows all of its rows without scrolling: its viewport is as tall as they are. */
	@Override
	public java.awt.Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}
}
