/*
 * A table row for one account's partition that builds child rows for its positions, quotes and
 * balances and keeps them in step with incoming data. The constructor registers the row with the
 * page's manager, the backtesting account notifier and the settings dispatcher, and detach removes
 * those same three registrations. onModel clears the tree and rebuilds it from a full change.
 * onPartitions only adds ids, quote keys and names that have no matching row yet. In both paths,
 * balance rows go after the position and quote rows, and a BASE balance is placed at the count of
 * rows taken before any balance is added.
 */
package feature.partitions.ui;

import feature.activitymonitor.ui.ActivityTable;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.WatchdogData;
import feature.partitions.DpmbBalance;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionContents;
import feature.partitions.PortfolioTotals;
import feature.partitions.TotalValueListener;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeListener;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;

import jfix.QuoteKey;

import jtable.row.TreeRows;

import jutils.async.AsyncListener;

import obtator.jutils.CollectionUtils;

public class LeafRow extends PortfolioPageBase implements TotalValueListener
{
	private final Partition partition;
	private WatchdogData loadedItem;
	private String label;
	private boolean selectable;
	private final Partition fromRef;
	private final Partition toRef;
	/**
	 * Both listeners keep a reference to this row, and detach must remove these same instances.
	 */
	private AsyncListener<WatchdogData> dataListener = new PartitionLoadTask(this);
	private final ChangeListener changeListener = new AccountChangeListener(this);

	@Override
	public int getHeight()
	{
		return 18;
	}

	@Override
	public String getLabel()
	{
		return partition.getAccountSpec().getAccountId();
	}

	public Partition getPartition()
	{
		return partition;
	}

	@Override
	public boolean isPartitioned()
	{
		return selectable;
	}

	public WatchdogData getLoadedItem()
	{
		return loadedItem;
	}

	@Override
	public String getTitle()
	{
		return label;
	}

	public LeafRow(final PageModel pageModel, Partition slot, int depth, Partition from, Partition to)
	{
		super(pageModel);
		partition = slot;
		getRowModel().setDepth(depth);
		fromRef = from;
		toRef = to;
		// Must run after fromRef and toRef are assigned, since refreshState reads them.
		refreshState();

		var manager = getPage().getManager();
		// With no manager the row is never told of totals, and findPartition returns null.
		if (manager != null)
			manager.addListener(this);

		BacktestingToolDataManager.getInstance().getSettingsHolder().getNotifier().addAccountListener(partition.getAccountSpec(), dataListener);
		getClientContext().getSettings().getDispatcher().addChangeListener(changeListener);
	}

	private void refreshState()
	{
		// The name is computed at level 1 between the from and to partitions. It is recomputed
		// after onModel and through refreshOf.
		label = partition.computeName(1, fromRef, toRef);
		selectable = partition.isSelected();
	}

	public PortfolioTotals findPartition()
	{
		var manager = getPage().getManager();

		if (manager == null)
		{
			return null;
		}

		return manager.getPartitionValue(partition);
	}

	@Override
	public AccountSpec getAccountSpec()
	{
		return partition.getAccountSpec();
	}

	@Override
	protected RowIconState createModel()
	{
		return new SelectionUpdater(this, false, true);
	}

	@Override
	public void onModel(Partition partition, PartitionChange change, Map<Integer, MarketDataContract> resolver)
	{
		// Events that arrive after disposal are ignored.
		if (disposed())
			return;

		getTree().clear();
		var table = getPage();

		if (getTree().hasChildren())
		{
			// The rows are copied to their own list first, so the removal loop does not walk the
			// tree's own collection.
			List<ClientContext> children = new ArrayList<>();

			for (var row : getTree().getRows())
				children.add(row);

			for (var row : children)
				table.getRows().remove(row);
		}

		// Children get depth 2 while the tree still has rows, otherwise depth 1.
		int depth = getTree().hasChildren() ? 2 : 1;

		for (var id : change.getIds())
		{
			var contract = resolver.get(id);
			var position = change.findPosition(id);

			// An id whose position is missing, or whose contract is tagged, gets no row.
			if (position != null && !contract.isTagged())
			{
				var row = new SpecPositionRow(table, position, contract, depth, getPartition(), getColumnSpecs());
				table.getRows().insert(this, row, 0);
				// addRow attaches the row only when the table settings are ready.
				addRow(table, row);
				RowRegistry.register(row);
			}
		}

		for (var key : change.getKeys())
		{
			var quote = change.findQuote(key);

			if (quote != null)
			{
				var row = new SpecPositionRow(table, quote, quote.getContract(), depth, getPartition(), getColumnSpecs());
				table.getRows().insert(this, row, 0);
				addRow(table, row);
				RowRegistry.register(row);
			}
		}

		// with exactly one other name beside BASE, the base balance gets no row of its own
		boolean ref = change.getNames().size() != 2 || !change.getNames().contains("BASE");
		// cnt is read before the loop, so BASE is inserted at that fixed count, while every other
		// balance uses the count at its own insert. With 3 rows before the loop, BASE lands at
		// index 3.
		int cnt = getTree().getAllRows().size();

		for (var key : change.getNames())
		{
			var bal = change.findBalance(key);

			if (bal == null)
				continue;

			int idx;
			boolean baseRef = bal.isBase();

			if (baseRef && !ref)
				continue;

			if (!baseRef)
				idx = getTree().getAllRows().size();
			else
				idx = cnt;

			// The row gets a new Partition built from the balance name, so its title and label
			// come from that partition, not from this one.
			var row = new ColumnRow(table, new Partition(bal.getName()), bal, depth);
			table.getRows().insert(this, row, idx);
			RowRegistry.register(row);
		}

		// After the rebuild, the label and selection are recomputed and the row is expanded before
		// the whole table is notified.
		refreshState();
		((TreeRows)table.getRows()).setExpanded(this, true);
		table.fireTableDataChanged();
		table.refreshView();
	}

	@Override
	public void onPartitions(Partition partition, PartitionContents data, Map<Integer, MarketDataContract> resolver)
	{
		if (disposed())
			return;

		var ids = data.getIds();
		var names = data.getNames();
		var keys = data.getKeys();

		// Returns early when there is nothing to add: no names, no keys (null counts as empty),
		// and either no ids or an empty resolver.
		if ((resolver.isEmpty() || ids.isEmpty()) && names.isEmpty() && CollectionUtils.isNullOrEmpty(keys))
			return;

		var table = getPage();

		if (table == null)
			return;

		List<Integer> idLst = new ArrayList<>();

		for (Integer id : ids)
		{
			var rows = table.getRows().findAll(new PartitionRowFilter(this, id));
			// An id is kept only when PartitionRowFilter matches no row, so ids that already have
			// a row are not added again.
			boolean solo = CollectionUtils.isNullOrEmpty(rows);

			if (solo)
				idLst.add(id);
		}

		List<QuoteKey> keyLst = new ArrayList<>();

		for (var quote : keys)
		{
			var rows = table.getRows().findAll(new KeyRowFilter(this, quote));
			boolean solo = CollectionUtils.isNullOrEmpty(rows);

			if (solo)
				keyLst.add(quote);
		}

		List<String> nameLst = new ArrayList<>();

		for (var name : names)
		{
			var rows = table.getRows().findAll(new NameRowFilter(this, name));
			boolean solo = CollectionUtils.isNullOrEmpty(rows);

			if (solo)
				nameLst.add(name);
		}

		// New rows take the depth of an existing partition row, or 1 if there is none.
		int level = findLevel(table);

		for (var id : idLst)
		{
			var contract = resolver.get(id);

			if (MarketDataContract.isMarked(contract))
				continue;

			var position = data.findPosition(id);

			// Only PartitionSlot positions with untagged contracts get a row. Marked contracts
			// were skipped just above.
			if (!(position instanceof PartitionSlot) || contract.isTagged())
				continue;

			// This call passes the account spec, while the quote and onModel paths pass the
			// Partition.
			var row = new SpecPositionRow(table, position, contract, level, getPartition().getAccountSpec(), getColumnSpecs());
			table.getRows().insert(this, row, 0);
			RowRegistry.register(row);
		}

		for (var quote : keyLst)
		{
			var pos = data.findQuote(quote);
			var row = new SpecPositionRow(table, pos, pos.getContract(), level, getPartition(), getColumnSpecs());
			table.getRows().insert(this, row, 0);
			RowRegistry.register(row);
		}

		// with exactly one other new name beside BASE, the base balance gets no row of its own
		boolean ref = nameLst.size() != 2 || !nameLst.contains("BASE");
		int cnt = getTree().getAllRows().size();

		for (var key : nameLst)
		{
			var bal = data.findBalance(key);
			// Anything that is not a DpmbBalance, null included, counts as absent.
			bal = bal instanceof DpmbBalance ? bal : null;

			if (bal == null)
				continue;

			int idx;
			boolean baseRef = bal.isBase();

			if (baseRef && !ref)
				continue;

			if (!baseRef)
				idx = getTree().getAllRows().size();
			else
				idx = cnt;

			var row = new ColumnRow(table, new Partition(bal.getName()), bal, level);
			table.getRows().insert(this, row, idx);
			RowRegistry.register(row);
		}

		// Unlike onModel, this path calls no addRow, does not expand the row and does not
		// recompute its state. It only fires an update over every row.
		table.fireTableRowsUpdated(0, table.getRows().size() - 1);
		table.refreshView();
	}

	// depth of the first existing partition row, or 1 if there is none
	private int findLevel(ActivityTable table)
	{
		for (var x : table.getRows().findAll(new PositionTypeRowFilter(this)))
		{
			// Matches that are not PartitionRow are skipped, and the first PartitionRow decides
			// the depth.
			if (x instanceof PartitionRow)
				return ((PartitionRow)x).getRowModel().getDepth();
		}

		return 1;
	}

	@Override
	public void detach(int ticks)
	{
		// Undoes the three registrations made in the constructor before the base class detaches.
		var manager = getPage().getManager();

		if (manager != null)
			manager.removeListener(this);

		BacktestingToolDataManager.getInstance().getSettingsHolder().getNotifier().removeAccountListener(partition.getAccountSpec(), dataListener);
		getClientContext().getSettings().getDispatcher().removeChangeListener(changeListener);
		super.detach(ticks);
	}

	@Override
	public void onTotalValueUpdate()
	{
		refreshTotals();
	}

	/**
	 * Rows are attached only once the table settings are ready. The cast throws ClassCastException
	 * if the table is not a PartitionOrdersPage.
	 */
	private void addRow(ActivityTable table, PositionRowBase row)
	{
		if (!table.getSettings().isReady())
			return;

		var rows = table.getRows();
		((PartitionOrdersPage)table).attachRow(rows, row);
	}

	// accessors used by AccountChangeListener and PartitionLoadTask
	static Partition partitionOf(LeafRow row)
	{
		// These package-level accessors let the listener classes read the partition, rerun
		// refreshState and store loaded data without public setters.
		return row.partition;
	}

	static void refreshOf(LeafRow row)
	{
		row.refreshState();
	}

	static void setLoadedItem(LeafRow row, WatchdogData item)
	{
		row.loadedItem = item;
	}
}
