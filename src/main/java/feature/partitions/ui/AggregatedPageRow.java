/*
 * A page row that keeps its own icon state and takes its depth from the ContractPositionRow it
 * wraps, so both sit at the same depth.
 */
package feature.partitions.ui;

import jalrotor.position.ContractPosition;

import jclient.ClientContext;
import jclient.PageModel;
import jclient.page.PageRow;

public class AggregatedPageRow extends PageRow implements PartitionRow, jclient.AggregatedPageRow {
	private final RowIconState model = new RowIconState(true);

	public AggregatedPageRow(PageModel model, ClientContext child, ContractPosition position) {
		super(model, child, position);
		// The child must be a ContractPositionRow, or this cast throws ClassCastException.
		this.model.setDepth(((ContractPositionRow) child).getRowModel().getDepth());
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public RowIconState getRowModel() {
		return model;
	}
}
