/*
 * Shows one partition as an expandable tree row (type 19) on a PartitionPage, with position and
 * balance rows as its children. In mode 0 the constructor registers the row with the page's
 * partition manager and the layout model, and dispose removes it under the same condition. onModel
 * rebuilds all children from a PartitionChange, while onPartitions merges PartitionContents into
 * existing children, updating rows it can match and adding the rest. The title is recomputed after
 * each merge and whenever a layout change names this row's own account spec.
 */
package feature.partitions.ui;

import feature.activitymonitor.ui.GroupRow;
import feature.activitymonitor.ui.RowView;
import feature.partitions.PartitionSlot;
import feature.partitions.AccountPartition;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContents;
import feature.partitions.PortfolioTotals;
import feature.partitions.TotalValueListener;
import feature.partitions.PortfolioPartitionManager;
import feature.partitions.DpmbBalance;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.PageModel;
import jclient.MarketDataContract;
import jclient.RowData;

import talrenex.CurrencyBalance;

import jfix.DomainKey;

import jtable.row.RowNode;
import jtable.row.TreeRows;

import jutils.ErrorLog;

import portfolio.PortfolioEntry;

public class ExpandableRow extends PortfolioPageBase implements TotalValueListener {

	private final Partition partition;
	private final Partition parentPartition;
	private final Partition context;
	private String label;
	private boolean readOnly;
	
	/**
	 * Created once per row so the same instance that is added in the constructor can be removed in
	 * dispose.
	 */
	private final ChangeListener changeListener = new AccountLayoutListener(this);
	
	@Override
	public int getRowType() {
		return 19;
	}

	public Partition getPartition() {
		return partition;
	}

	@Override
	public String getAccountName() {
		return partition.getAccountSpec().getName();
	}

	@Override
	public AccountSpec getAccountSpec() {
		return partition.getAccountSpec();
	}

	@Override
	public boolean isPartitioned() {
		// Returns the selected flag cached by the last refreshLabel call, not the partition's live
		// value.
		return readOnly;
	}

	public ExpandableRow(PageModel pm, Partition p, int lvl, Partition parent, Partition context) {
		super(pm);
		partition = p;
		parentPartition = parent;
		this.context = context;
		// The level is set before the label is computed; registration happens only in mode 0,
		// matching the condition dispose uses to unregister.
		getRowStyle().setLevel(lvl);
		refreshLabel();
		final PortfolioPartitionManager ppm = getPage().getPartitionManager();
        if (PartitionPage.mode == 0) {            
            if (null != ppm)
                ppm.addListener(this);
            getClient().getSettings().getLayoutModel().addChangeListener(changeListener);
        }
	}

	private void refreshLabel() {
		// The name depends on the parent and context partitions fixed at construction, so it only
		// changes when the partition's own state does.
		label = partition.computeName(2, parentPartition, context);
		readOnly = partition.isSelected();
	}

	/**
	 * Yields null when the page has no partition manager, otherwise the manager's totals for this
	 * partition.
	 */
	public PortfolioTotals findDetail() {
		PortfolioPartitionManager ppm = getPage().getPartitionManager();
        if (PartitionPage.mode == 0) {            
            if (null == ppm)
                return null;
        }
		return null == ppm ? null : ppm.getPartitionValue(partition);
	}

	@Override
	public String getTitle() {
		return label;
	}

	@Override
	protected RowModel createModel() {
		return new PartitionRowHandler(this, false, true);
	}
	
	@Override
	public void onPartitions(Partition p, PartitionContents p2p, Map<Integer,MarketDataContract> idMap) {
	    final PartitionPage ppage = getPage();
	    
	    // Contents that arrive while the row is collapsed are dropped rather than merged.
	    if (!getNode().isExpanded())
	        return;
        
	    // position rows (type 20), directly below this row or inside expanded group rows
	    final Map<Integer, SpecPositionRow> sps1 = new HashMap<Integer, SpecPositionRow>();
        // Only two levels are indexed: direct children, and the children of GroupRow children that
        // have children; position rows nested deeper are not found here, so their slots take the
        // add branch below.
        for (final RowData rx : getNode().identityView()) {
            if (rx.getRowType() == 20) {
                final SpecPositionRow surow = (SpecPositionRow) rx;
                // If two rows share a contract id, the later one in iteration order keeps the map
                // entry.
                sps1.put(((PartitionSlot) surow.getSpec()).getContractId(), surow);
                continue;
            }
            final RowNode rnx = rx.getNode();
            if (null == rnx || !rnx.hasChildren() || !(rx instanceof GroupRow))
                continue;
            for (final RowData srx : rx.getNode().identityView()) {
                if (srx.getRowType() != 20)
                    continue;
                final SpecPositionRow surow = (SpecPositionRow) srx;
                sps1.put(((PartitionSlot) surow.getSpec()).getContractId(), surow);
            }     
        }            
	    
        // A second index keyed by domain covers only rows whose spec is an AccountPartition, which
        // the quotes below are matched against.
        final Map<DomainKey, SpecPositionRow> sps2 = new HashMap<DomainKey, SpecPositionRow>();
        for (final RowData rx : getNode().identityView()) {
            if (rx.getRowType() == 20) {
                final SpecPositionRow surow = (SpecPositionRow) rx;
                final PortfolioEntry spe = surow.getSpec();
                if (spe instanceof AccountPartition)
                    sps2.put(((AccountPartition) surow.getSpec()).getDomain(), surow);
                continue;
            }
            final RowNode rny = rx.getNode();
            if (null == rny || !rny.hasChildren() || !(rx instanceof GroupRow))
                continue;
            for (final RowData srx : rx.getNode().identityView()) {
                if (srx.getRowType() != 20)
                	continue;
                final SpecPositionRow surow = (SpecPositionRow) srx;
                final PortfolioEntry spe = surow.getSpec();
                if (spe instanceof AccountPartition)
                    sps2.put(((AccountPartition) surow.getSpec()).getDomain(), surow);
            }
        }
	    
        // One view is created and reused for every addition, so new rows are placed under this
        // node.
        final RowView etv = getNode().createView((TreeRows) ppage.getRows());
        
		for (final Object item : p2p.getPositions()) {
			final PartitionSlot slot = (PartitionSlot) item;
			// Slots are matched by contract id; a hit updates the row in place, while a miss adds
			// a row whose contract comes from idMap and is null when the id is absent.
			final SpecPositionRow su = sps1.get(slot.getContractId());
			if (null == su) {
				ppage.addPositionRow(etv, getPartition().getAccountSpec(), slot,
				        idMap.get(Integer.valueOf(slot.getContractId())), false);
			} else {
				su.update(slot);
			}
		}
	    
		for (final Object item : p2p.getQuotes()) {
			final AccountPartition quote = (AccountPartition) item;
			// Quotes are matched by domain, and new quote rows use the quote's own contract rather
			// than idMap.
			final SpecPositionRow su = sps2.get(quote.getDomain());
			if (su == null) {
				ppage.addPositionRow(etv, getPartition().getAccountSpec(), quote, quote.getContract(), false);
			} else {
				su.update(quote);
			}
		}	
        
		// balance rows (type 21); nb stays true while no BASE row exists
		final Map<String, BalanceRow> datm = new HashMap<String, BalanceRow>();
		boolean nb = true;
		// count tallies non-BASE balance rows, both existing ones and those added below, for the
		// BASE rule further down.
		int count = 0;
		for (final RowData rx : getNode().identityView()) {
            if (rx.getRowType() == 21) {
				final BalanceRow bde = (BalanceRow) rx;
				datm.put(bde.getCurrency(), bde);
				if (ErrorLog.isEqual(bde.getCurrency(), "BASE"))
					nb = false;
				else
					++count;
				continue;
            }
			// Unlike the position scans, this nested scan does not require the child to be a
			// GroupRow.
			final RowNode rny = rx.getNode();
			if (null == rny || !rny.hasChildren())
        		continue;
			for (final RowData srx : rx.getNode().identityView()) {
                if (srx.getRowType() != 21)
                	continue;
				final BalanceRow bde = (BalanceRow) srx;
				datm.put(bde.getCurrency(), bde);
				if (ErrorLog.isEqual(bde.getCurrency(), "BASE"))
					nb = false;
				else
					++count;
			}
		}
		
		DpmbBalance baseBalance = null;
		// An existing row, BASE included, is updated in place; a new non-BASE currency gets a row
		// and raises count; a new BASE balance is held back.
		for (final DpmbBalance dpmbbal : p2p.getBalances()) {
			final BalanceRow balanceRow = datm.get(((CurrencyBalance) dpmbbal).getCurrency());
			if (null != balanceRow) {
        		balanceRow.setBalance(dpmbbal);
			} else if (!ErrorLog.isEqual(((CurrencyBalance) dpmbbal).getCurrency(), "BASE")) {
				ppage.addBalanceRow(etv, getPartition(), this, dpmbbal);
				++count;
			} else {
				baseBalance = dpmbbal;
			}
		}
		
		// the BASE balance only gets its own row when several other currencies are listed
		if (null != baseBalance && nb && count > 1) {
			// With existing USD and EUR rows and a BASE balance but no BASE row, count is 2, so a
			// BASE row is added; with only USD, count is 1 and no BASE row appears.
			ppage.addBalanceRow(etv, getPartition(), this, baseBalance);
		}
		// The label and selected flag are refreshed after merging, and only then are the page's
		// rows updated and listeners notified.
		refreshLabel();
		ppage.updateRows();
		ppage.notifyRowsChanged();		
	}

	@Override
	public void onModel(Partition p, PartitionChange pp, Map<Integer,MarketDataContract> idMap) {
	    getNode().invalidateRows();
	    final PartitionPage ppage = getPage();
	    final RowNode et = getNode();
        if (et.hasChildren()) {
            final List<RowData> rts = new ArrayList<RowData>();            
            // Children are copied into a list first, so the removal loop does not walk the node's
            // view while rows are taken out of it.
            for (final RowData rtw : getNode().identityView()) {
                rts.add(rtw);
            }
	        for (final RowData rd : rts) {
	            ppage.getRows().remove(rd);
	        }
        }
        final RowView rowView = getNode().createView((TreeRows) ppage.getRows());
        
		// A position row is added only for ids that have a slot; its contract is null when idMap
		// lacks the id.
		for (final Integer i : pp.getContractIds()) {
			final MarketDataContract cd = idMap.get(i);
			final PartitionSlot ps = pp.getSlot(i.intValue());
			if (ps != null) {
	            ppage.addPositionRow(rowView, getPartition().getAccountSpec(), ps, cd, true);
			}
		}			

		addPartitionRows(pp, rowView);
		addBaseRows(pp, ppage, rowView);
		((TreeRows) ppage.getRows()).select(this, true);
		ppage.fireTableDataChanged();
		ppage.notifyRowsChanged();
	}

	private void addPartitionRows(PartitionChange pp, 
			RowView etv) {
		// Adds one position row for each domain that has an account partition, using that
		// partition's own contract.
		for (final DomainKey key : pp.getDomains()) {
			final AccountPartition acc = pp.getAccountPartition(key);
			if (acc != null) {
				getPage().addPositionRow(etv, getPartition().getAccountSpec(), acc, acc.getContract(), true);
			}
		}
	}

	/**
	 * Applies the same BASE rule as onPartitions, but counts only the balances in this change
	 * because onModel has just cleared the children.
	 */
	private void addBaseRows(PartitionChange pp, PartitionPage ppage, RowView etv) {
	    boolean zx = false;
	    int cnt = 0;
    	for (final Object item : pp.getCurrencies()) {
			final String c = (String) item;
			final DpmbBalance bal = pp.getBalance(c);
			if (bal == null)
				continue;
			if (!ErrorLog.isEqual(c, "BASE")) {
				ppage.addBalanceRow(etv, getPartition(), this, bal);
				++cnt;
				continue;
			}
			zx = true;
		}
		// For USD, EUR and BASE balances, the rows become USD, EUR and then BASE last; for USD and
		// BASE, only USD is shown.
		if (!zx || cnt <= 1)
			return;
		ppage.addBalanceRow(etv, getPartition(), this, pp.getBalance("BASE"));   
	}


	@Override
	public void dispose(int flags) {
		// Mirrors the constructor, removing the same listener instances before the base class
		// disposes the row.
		final PortfolioPartitionManager ppm = getPage().getPartitionManager();
        if (PartitionPage.mode == 0) {            
            if (null != ppm)
                ppm.removeListener(this);
            getClient().getSettings().getLayoutModel().removeChangeListener(changeListener);
        }
        super.dispose(flags);
	}

	@Override
	public void onTotalValueUpdate() {
		// A total-value update only redraws the row; the label is not recomputed.
		refreshDisplay();
	}

	// accessors used by AccountLayoutListener
	static Partition partitionOf(ExpandableRow row) {
		return row.partition;
	}

	static void refreshRow(ExpandableRow row) {
		row.refreshLabel();
	}

	/**
	 * Renames a partition row when the layout changes for its account.
	 */
	static class AccountLayoutListener implements ChangeListener {

		final ExpandableRow owner;

		AccountLayoutListener(ExpandableRow row) {
			owner = row;
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// The event source is the AccountSpec whose layout changed; only this row's own spec
			// refreshes it.
			AccountSpec changed = (AccountSpec) e.getSource();
			if (ErrorLog.equal((Object) changed, (Object) partitionOf(owner).getAccountSpec())) {
				refreshRow(owner);
			}
		}

	}

}
