package feature.partitions.ui;

import java.util.Map;

import feature.partitions.Partition;
import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;

import jclient.AppContext;
import jclient.BaseRow;
import jclient.MarketDataContract;
import jclient.PageModel;

import jtable.row.RowNode;

/**
 * A row of a partition page that stands for one partition: it shows the partition's title, keeps
 * the icon state that draws it in the tree, and rebuilds its child rows when the partition's data
 * arrives.
 */
public abstract class PortfolioPageBase extends BaseRow implements PartitionRow, PartitionHandler {
	private RowIconState rowModel;
	private volatile boolean disposed;

	protected PortfolioPageBase(PageModel pageModel) {
		super(pageModel);
	}

	/** The icon state of the row, made once by {@link #createModel()}. */
	protected abstract RowIconState createModel();

	/** True when the row's partition is selected for the page. */
	public abstract boolean isPartitioned();

	@Override
	public synchronized RowIconState getRowModel() {
		if (rowModel == null) {
			rowModel = createModel();
		}
		return rowModel;
	}

	/** The style of the row in the tree: its icon state. */
	public RowIconState getRowStyle() {
		return getRowModel();
	}

	/** The partition page that shows the row. */
	public PartitionPage getPage() {
		return (PartitionPage) getPageModel();
	}

	/** The row's node in the tree of the page. */
	public RowNode getTree() {
		return getRowHandle();
	}

	/** The rows under this row in the page's tree. */
	public RowDetails details() {
		return new RowDetails(getNode());
	}

	/** The label that the position rows under this row show: the row's own label. */
	public String getColumnSpecs() {
		return getLabel();
	}

	public String getAccountName() {
		return getAccountSpec() == null ? null : getAccountSpec().getName();
	}

	public AppContext getClient() {
		return getAppContext();
	}

	public AppContext getClientContext() {
		return getAppContext();
	}

	public boolean disposed() {
		return disposed;
	}

	/** The totals of the partition changed: the row shows them anew. */
	protected void refreshTotals() {
		refreshView();
	}

	protected void refreshDisplay() {
		refreshTotals();
	}

	/** Takes the row off its page; ticks is the time that the page waits for it. */
	public void detach(int ticks) {
		detach();
	}

	public void dispose(int flags) {
		disposed = true;
		destroy();
	}

	/** The partition's data arrived: the child rows are built anew. */
	public void update(Partition partition, PartitionChange change, Map<Integer, MarketDataContract> contracts) {
		onModel(partition, change, contracts);
	}

	/** More of the partition's data arrived: rows are added for what has none yet. */
	public void addRows(Partition partition, PartitionContents report, Map<Integer, MarketDataContract> contracts) {
		onPartitions(partition, report, contracts);
	}
}
