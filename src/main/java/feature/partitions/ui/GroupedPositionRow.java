/*
 * A ContractPositionRow that is made visible when built, takes its title from its partition's
 * display name, and reports grouped when that partition is selected. RowComparator orders two such
 * rows by that flag first and then by title.
 */
package feature.partitions.ui;

import feature.partitions.Partition;
import feature.partitions.PartitionSlot;

import jclient.MarketDataContract;
import jclient.PageModel;

public class GroupedPositionRow extends ContractPositionRow {

	private Partition partitionSpec;

	public GroupedPositionRow(PageModel model, PartitionSlot position, MarketDataContract contract, int level, Partition spec, String label) {
		super(model, position, contract, level, spec, label);
		this.partitionSpec = spec;
		getRowModel().setVisible(true);
	}

	@Override
	public String getTitle() {
		return partitionSpec.getDisplayName();
	}

	/** The row shows the slot from now on. */
	public void setSlot(PartitionSlot slot) {
		setPosition(slot);
	}

	public boolean isGrouped() {
		return partitionSpec.isSelected();
	}
}
