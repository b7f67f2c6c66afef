/*
 * A table row for one contract's position within a partition. It holds the partition, the slot it
 * shows, a label and an icon state with a depth, and takes its account spec from the partition.
 * Cell widths from the base row are cached per column, and the cache is emptied on each update or
 * invalidate, so a cached width lasts only until the next refresh. produce() builds a new row with
 * the same page model, current slot, contract, current depth, partition and label.
 */
package feature.partitions.ui;

import feature.partitions.Partition;
import feature.partitions.PartitionSlot;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jclient.BaseRow;
import jclient.ColumnKey;
import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.ViewState;

import jtable.row.RowSizing;

import jutils.pattern.Producer;

import portfolio.PositionLike;

public class ContractPositionRow extends BaseRow implements PartitionRow, PositionSource, PositionRowBase, RowSizing, Producer<ContractPositionRow> {
	/**
	 * Shared placeholder with no page model, slot or label, the empty contract, depth 0 and a
	 * partition over AccountSpec.EMPTY; ParentPositionRow links to it instead of null.
	 */
	public static final ContractPositionRow EMPTY = new ContractPositionRow(null, null, MarketDataContract.EMPTY, 0, new Partition(AccountSpec.EMPTY), null);

	/**
	 * Per-column cache of widths from the base row, cleared by update and invalidate.
	 */
	private final Map<ColumnKey, Double> valueCache = Collections.synchronizedMap(new HashMap<ColumnKey, Double>());
	private final String label;
	private final Partition spec;
	private final RowIconState model;

	/**
	 * Not final, because setPosition can replace the slot after construction; produce copies
	 * whichever slot is current.
	 */
	private PartitionSlot position;

	public ContractPositionRow(PageModel model, PartitionSlot position, MarketDataContract contract, int level,
			Partition spec, String label) {
		super(model);
		this.spec = spec;
		this.position = position;
		this.label = label;
		// The account spec is taken from the partition rather than passed in separately.
		setAccountSpec(spec.getAccountSpec());
		setBaseContract(contract);
		this.model = new RowIconState(false);
		this.model.setDepth(level);
	}

	@Override
	public int getHeight() {
		return 20;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public PositionLike getPosition() {
		return position;
	}

	@Override
	public String getLabel() {
		return label;
	}

	Partition getSpec() {
		return spec;
	}

	/** The partition whose position the row shows. */
	public Partition getScope() {
		return spec;
	}

	@Override
	public RowIconState getRowModel() {
		return model;
	}

	public void setPosition(PartitionSlot pos) {
		this.position = pos;
	}

	@Override
	public void update(ViewState model) {
		// Clears cached widths before the base update so that widths read afterwards are
		// recomputed.
		valueCache.clear();
		super.update(model);
	}

	@Override
	public void invalidate() {
		valueCache.clear();
		super.invalidate();
	}

	@Override
	public double getCellWidth(ColumnKey column, boolean recalculate) {
		// A null here always means no width since the last clear, because the autoboxed double put
		// below is never null. On a hit the cached value is returned even when recalculate is
		// true.
		Double value = valueCache.get(column);
		if (value == null) {
			value = super.getCellWidth(column, recalculate);
			valueCache.put(column, value);
		}

		return value;
	}

	@Override
	public ContractPositionRow produce() {
		// Depth is read from the current icon state, so a depth changed after construction carries
		// into the copy.
		int level = getRowModel().getDepth();
		return new ContractPositionRow(getPageModel(), position, getBaseContract(), level, spec, label);
	}
}
