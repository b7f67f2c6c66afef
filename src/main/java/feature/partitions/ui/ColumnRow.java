/*
 * A tree-table row that shows one balance of a partition, labelled by account id and currency. The
 * balance object it holds decides the currency it reports and whether its cached cell values read
 * as zero. setBalance replaces that object when a new balance arrives, but the label is fixed when
 * the row is built.
 */
package feature.partitions.ui;

import feature.partitions.DpmbBalance;
import feature.partitions.Partition;

import jclient.CellValue;
import jclient.PageModel;
import jclient.RowBase;

import jtable.row.RowProvider;

public class ColumnRow extends RowBase implements PartitionRow, RowProvider, BalanceRow
{
	private DpmbBalance descriptor;
	private final String displayName;
	private boolean enabled;
	private final Partition partition;
	private final RowIconState icon;

	@Override
	public int getHeight()
	{
		// Fixed height, taller than the 18 that LeafRow uses.
		return 21;
	}

	public DpmbBalance getDescriptor()
	{
		return descriptor;
	}

	@Override
	public String getTitle()
	{
		// The title comes from the partition, not from the balance. It stays null until
		// setEnabled(true) is called, since enabled starts false.
		return enabled ? partition.getDisplayName() : null;
	}

	@Override
	public String getLabel()
	{
		return displayName;
	}

	@Override
	public RowIconState getRowModel()
	{
		return icon;
	}

	public void setDescriptor(DpmbBalance descriptor)
	{
		this.descriptor = descriptor;
	}

	/** The currency of the balance that the row shows. */
	@Override
	public String getCurrency()
	{
		// setDescriptor accepts null, and this method and getCachedValue then throw
		// NullPointerException.
		return descriptor.getCurrency();
	}

	/** A new balance of the row's currency arrived: the row shows it. */
	@Override
	public void setBalance(DpmbBalance balance)
	{
		setDescriptor(balance);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * For account ACC1 and currency USD this gives "ACC1.USD".
	 */
	public static String qualifiedName(Partition partition, DpmbBalance descriptor)
	{
		return partition.getAccountSpec().getAccountId() + "." + descriptor.getCurrency();
	}

	public ColumnRow(final PageModel pageModel, Partition partition, DpmbBalance column, int depth)
	{
		super(pageModel, column.getCurrency(), column.getName());
		descriptor = column;
		this.partition = partition;
		icon = new RowIconState(false);
		icon.setIconType(IconFactory.IconType.UNDEFINED);
		icon.setDepth(depth);
		// Computed once here, so a later setBalance with another currency leaves the label
		// unchanged.
		displayName = qualifiedName(partition, column);
	}

	@Override
	public double getCachedValue(CellValue cellValue, boolean forProvider)
	{
		// A base balance always reads 0.0 for every cell. Other balances use RowBase's cached
		// value, so the result follows whichever balance was set last.
		return descriptor.isBase() ? 0.0D : super.getCachedValue(cellValue, forProvider);
	}
}
