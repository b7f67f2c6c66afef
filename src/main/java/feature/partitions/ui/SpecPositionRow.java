/*
 * A ContractPositionRow that marks its icon state selected when built, and that can be made from a
 * bare AccountSpec wrapped in a new Partition. produce() copies it as a SpecPositionRow with the
 * current slot, contract, depth, partition and label. The copy keeps the type that
 * PositionTypeRowFilter accepts.
 */
package feature.partitions.ui;

import feature.partitions.Partition;
import feature.partitions.PartitionSlot;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.PageModel;

public class SpecPositionRow extends ContractPositionRow {

	public SpecPositionRow(PageModel model, PartitionSlot position, MarketDataContract contract, int level, AccountSpec spec,
			String label) {
		this(model, position, contract, level, new Partition(spec), label);
	}

	public SpecPositionRow(PageModel model, PartitionSlot position, MarketDataContract contract, int level, Partition spec,
			String label) {
		super(model, position, contract, level, spec, label);
		getRowModel().setSelected(true);
	}

	@Override
	public ContractPositionRow produce() {
		// This cast always succeeds, because the position field is only ever set from a
		// PartitionSlot.
		return new SpecPositionRow(getPageModel(), (PartitionSlot) getPosition(), getBaseContract(), getRowModel().getDepth(), getSpec(),
				getLabel());
	}
}
