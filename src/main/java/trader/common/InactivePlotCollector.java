/*
 * Plot visitor that appends each chart window visited with activePlot false to the caller's list,
 * in visit order; active plots are ignored.
 */
package trader.common;

import feature.ui.ChartWindow;
import feature.ui.PlotVisitor;

import java.util.List;

/** Collects the plots that are not active */
class InactivePlotCollector implements PlotVisitor {
	final List list;
	final ListLoopTask owner;
	InactivePlotCollector(ListLoopTask owner, List list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void visit(ChartWindow cw, boolean activePlot) {
		if (!activePlot)
			this.list.add(cw);
	}
}
