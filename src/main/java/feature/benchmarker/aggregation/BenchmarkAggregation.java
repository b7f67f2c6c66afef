/*
 * Sums position values across the accounts under a partition and republishes each sum as a slot
 * owned by the partition's own account. Per-marker slots and per-combo-key slots follow the same
 * pattern. Slots from other accounts are remembered by key and account, summed, and replaced by
 * one slot carrying the total before reaching the superclass. Full position lists and table events
 * are filtered and totalled per marker or combo key, then turned into slots. Change events only
 * update slots that already exist, then notify the parent contents.
 */
package feature.benchmarker.aggregation;

import feature.combo.position.ComboPosition;
import feature.combo.position.ComboPositionAggregation;
import feature.partitions.IPortfolioPositionFilter;
import feature.partitions.AccountPartition;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionContents;
import feature.partitions.PortfolioCalculator;
import feature.partitions.PositionFilter;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

import talrenex.MarkerPosition;
import talrenex.PositionEvent;
import talrenex.PositionTable;

import jfix.ComboKey;

import jutils.ErrorLog;

import optionmodel.order.OrderHolder;

public class BenchmarkAggregation extends PartitionChange {

	/**
	 * One calculator per partition, created on first request in calculatorFor and kept for the
	 * life of this object.
	 */
	private final Map<Partition, PortfolioCalculator> partitionAggregates = new HashMap<>();
	/**
	 * Latest slot per marker id and account, for accounts other than the partition's own. A newer
	 * slot from the same account replaces the older one, so each account is counted once in the
	 * sum.
	 */
	private final Map<Integer, Map<AccountSpec, PartitionSlot>> positionAggregatesByIndex = new HashMap<>();
	/**
	 * Same bookkeeping as positionAggregatesByIndex, keyed by combo key instead of marker id.
	 */
	private final Map<ComboKey, Map<AccountSpec, AccountPartition>> accountPositionsByKey = new HashMap<>();

	/**
	 * Looked up by service name on every call; the cast fails if the registered service is not a
	 * PartitionContext.
	 */
	private static PartitionContext getPartitionManager() {
		return (PartitionContext)client().services().service("PortfolioPartitionMgr");
	}

	public BenchmarkAggregation(Partition parent, ComboPositionAggregation level, PositionFilter filter) {

		super(parent, level, filter);
	}

	@Override
	public PositionTable positionTable() {
		Partition parent = partition();
		// A partition with children reads from the client's table for this partition; a leaf uses
		// the superclass table.
		if (!parent.children().isEmpty()) {
			return client().positionTables().tableFor(partition());
		}
		return super.positionTable();
	}


	@Override
	protected PortfolioCalculator calculatorFor(Partition partition) {
		PortfolioCalculator aggregate = partitionAggregates.get(partition);
		if (aggregate == null) {
			PartitionContext mgr = getPartitionManager();
			aggregate = mgr.createCalculator(partition);
			partitionAggregates.put(partition, aggregate);
		}
		return aggregate;
	}

	@Override
	protected PartitionSlot addSlot(int markerId, PartitionSlot added) {
		// slots of the benchmark's own account are passed on unchanged
		if (ErrorLog.equal(added.account(), partition().account())) {
			return super.addSlot(markerId, added);
		}
		Map<AccountSpec, PartitionSlot> atMarker = positionAggregatesByIndex.get(added.markerId());
		if (atMarker == null) {
			atMarker = new HashMap<>();
			positionAggregatesByIndex.put(added.markerId(), atMarker);
		}
		atMarker.put(added.account(), added);

		// Example: account A reports 100 and account B reports 50 at marker 7, giving 150. If A
		// later reports 120, its entry is replaced and the total becomes 170.
		double value = 0;
		PartitionSlot slot;
		for (PartitionSlot ml : atMarker.values()) {
			value += ml.value().amount();
		}
		// The published slot belongs to the benchmark's account and takes its origin from the slot
		// just added.
		slot = new PartitionSlot(partition().account(), added.origin());
		setSlotValue(markerId ,slot, value);
		// super.addSlot is called directly, so the summed slot is not routed through this override
		// again.
		return super.addSlot(markerId, slot);
	}


	@Override
	protected AccountPartition addComboSlot(ComboKey key, AccountPartition partition) {
		// slots of the benchmark's own account are passed on unchanged
		if (ErrorLog.equal(partition.account(), partition().account())) {
			return super.addComboSlot(key, partition);
		}
		Map<AccountSpec, AccountPartition> atMarker = accountPositionsByKey.get(key);
		if (atMarker == null) {
			atMarker = new HashMap<>();
			accountPositionsByKey.put(key, atMarker);
		}
		atMarker.put(partition.account(), partition);

		// Sums the latest value of every account at this key, as in addSlot.
		double value = 0;
		AccountPartition slot;
		for (AccountPartition ml : atMarker.values()) {
			value += ml.value().amount();
		}
		// The contract comes from the partition just added.
		slot = new AccountPartition(partition().account(), key, partition.contract());
		setComboSlotValue(key ,slot, value);
		return super.addComboSlot(key, slot);
	}


	@Override
	protected void updatePositions(List<MarkerPosition> aggregates) {

		// mktTotals accumulates included values per marker id; origins keeps the origin of the
		// last included position seen at each marker.
		Map<Integer, Double> mktTotals = new HashMap<>();
		Map<Integer, OrderHolder> origins = new HashMap<>();
		for (Iterator<MarkerPosition> it = aggregates.iterator(); it.hasNext(); ) {
			final MarkerPosition hist = it.next();
			final IPortfolioPositionFilter.FilterStatus included = filter().statusOf(hist);
			// Both INCLUDE and INCLUDE_FOR_UPDATE count here, while totalAt and comboTotal count
			// only INCLUDE.
			if (included == IPortfolioPositionFilter.FilterStatus.INCLUDE || included == IPortfolioPositionFilter.FilterStatus.INCLUDE_FOR_UPDATE) {
				double value = hist.valueFor(aggregation());
				Double total = mktTotals.get(hist.markerId());
				// Example: positions worth 10 and -4 at marker 3 leave mktTotals holding 6 for
				// marker 3.
				value =  total == null ? value : value + total.doubleValue();
				mktTotals.put(hist.markerId(), value);
				origins.put(hist.markerId(), originOf(hist));
			}
		}

		for (Iterator<Map.Entry<Integer, Double>> it = mktTotals.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Double> entry = it.next();
			OrderHolder oh = origins.get(entry.getKey());
			if (oh != null) {
				// The slot carries the partition's own account, so this class's addSlot passes it
				// straight to the superclass.
				PartitionSlot slot = new PartitionSlot(partition().account(), oh);
				setSlotValue(entry.getKey(), slot, entry.getValue());
				// A null result from addSlot triggers a full refresh.
				if (addSlot(entry.getKey(), slot) == null) {
					refresh(null);
				}
			}
		}

	}

	@Override
	protected void updateComboPositions(List<ComboPosition> positions) {

		Map<ComboKey, Double> marketTotals = new HashMap<>();
		Map<ComboKey, MarketDataContract> origins = new HashMap<>();

		for (Iterator<ComboPosition> it = positions.iterator(); it.hasNext(); ) {
			final ComboPosition combo = it.next();
			final IPortfolioPositionFilter.FilterStatus included = filter().comboStatusOf(combo);
			if (included == IPortfolioPositionFilter.FilterStatus.INCLUDE || included == IPortfolioPositionFilter.FilterStatus.INCLUDE_FOR_UPDATE) {
				// Combos are grouped by key(false), and each group gets one summed slot.
				ComboKey mkt = combo.combo().key(false);
				double value = combo.valueFor(aggregation());
				Double total = marketTotals.get(mkt);
				value =  total == null ? value : value + total.doubleValue();
				marketTotals.put(mkt, value);
				origins.put(mkt, combo.contract());
			}
		}

		for (Iterator<Map.Entry<ComboKey, Double>> it = marketTotals.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<ComboKey, Double> entry = it.next();
			MarketDataContract combo = origins.get(entry.getKey());
			AccountPartition slot = new AccountPartition(partition().account(), entry.getKey(), combo);
			setComboSlotValue(entry.getKey() , slot, entry.getValue());
			if (addComboSlot(entry.getKey(), slot) == null) {
				refreshCombos(null);
			}
		}
	}

	@Override
	protected void positionAdded(PositionTable source, PartitionContents parent,  int markerId, PositionEvent added) {

		// totalAt returns Double.MAX_VALUE when no position at the marker passed the filter.
		double value = totalAt(source, markerId);
		OrderHolder oh = null;
		// The origin is taken from the first non-null position at the marker, whether or not the
		// filter includes it.
		for (Iterator<MarkerPosition> iter = source.positionsAt(markerId).iterator(); iter.hasNext(); ) {
			MarkerPosition h = iter.next();
			if (h != null) {
				oh = originOf(h);
				break;
			}
		}
		if (value != Double.MAX_VALUE) {
			// An existing slot is reused and only its value is updated. The parent is told
			// slotAdded in both branches.
			PartitionSlot slot = slots().get(markerId);
			if (slot == null) {
				slot = new PartitionSlot(partition().account(), oh);
				setSlotValue(markerId, slot, value);
				if (addSlot(markerId, slot) == null) {
					refresh(null);
				}
				parent.slotAdded(slot);
			} else {
				setSlotValue(markerId, slot, value);
				parent.slotAdded(slot);
			}
		}

		// Logs the current count of marked positions after every added event.
		ErrorLog.log("POSITIONS MARKEDID: " + markedPositions().size());

	}

	@Override
	protected void positionChanged(PositionTable source, PartitionContents parent,  int markerId) {

		double value = totalAt(source, markerId);
		if (value != Double.MAX_VALUE) {
			PartitionSlot slot = slots().get(markerId);
			// Changes at markers without a slot are ignored; slots are created only in
			// positionAdded or updatePositions.
			if (slot == null) return;
			setSlotValue(markerId, slot, value);
			parent.slotChanged(slot);
		}
	}

	/**
	 * Sums values of INCLUDE positions at the marker. For example, 5 and 7 give 12, and no
	 * included position gives Double.MAX_VALUE.
	 */
	private double totalAt(PositionTable source,  int markerId) {
		double value = Double.MAX_VALUE;
		for (Iterator<MarkerPosition> iter = source.positionsAt(markerId).iterator(); iter.hasNext(); ) {
			final MarkerPosition hist = iter.next();
			final IPortfolioPositionFilter.FilterStatus included = filter().statusOf(hist);
			if (included == IPortfolioPositionFilter.FilterStatus.INCLUDE) {
				if (hist != null) {
					double amount = hist.valueFor(aggregation());
					// Double.MAX_VALUE marks that nothing was included yet
					value = value == Double.MAX_VALUE ? amount : value + amount;
				}
			}
		}
		return value;
	}

	/**
	 * Recalculates the total for the given combo key and passes the updated slot on to the listener.
	 */
	@Override
	protected void comboPositionsChanged(List<ComboPosition> positions, Map<ComboKey, ComboPosition> positionsByMarket, ComboKey mkt, PartitionContents parent) {

		double value = comboTotal(positions, mkt);
		// Nothing happens when no included combo matches the key, or when no combo slot exists for
		// it yet.
		if (value != Double.MAX_VALUE) {
			AccountPartition slot = comboSlot(mkt);
			if (slot == null) return;
			setComboSlotValue(mkt , slot, value);
			parent.comboSlotChanged(slot);
		}
	}

	/**
	 * Sums values of INCLUDE combos whose key(false) equals mkt, using the same Double.MAX_VALUE
	 * sentinel as totalAt.
	 */
	private double comboTotal(List<ComboPosition> positions, ComboKey mkt) {
		double value = Double.MAX_VALUE;
		for (Iterator<ComboPosition> iter = positions.iterator(); iter.hasNext(); ) {
			ComboPosition combo = iter.next();
			final IPortfolioPositionFilter.FilterStatus included = filter().comboStatusOf(combo);
			if (included == IPortfolioPositionFilter.FilterStatus.INCLUDE) {
				ComboKey multileg = combo.combo().key(false);
				if (ErrorLog.equal(multileg, mkt)) {
					double amount = combo.valueFor(aggregation());
					// Double.MAX_VALUE marks that nothing was included yet
					value = value == Double.MAX_VALUE ? amount : value + amount;
				}
			}
		}
		return value;
	}

	@Override
	protected List<ComboPosition> comboPositions() {
		List<ComboPosition> positions = null;
		// Only BACKOUT aggregation gathers combo positions; any other aggregation returns null.
		if (aggregation() == ComboPositionAggregation.BACKOUT) {
			positions = new ArrayList<>();
			// Collects the stored combo positions of every account found under the partition.
			for (Iterator<AccountSpec> iter = accountsOf(partition()).iterator(); iter.hasNext(); ) {
				positions.addAll(client().services().comboPositionStore().positionsFor(iter.next()));
			}
		}
		return positions;
	}


	private List<AccountSpec> accountsOf(Partition parent) {
		List<AccountSpec> accounts = new ArrayList<>();
		// The flag is true when the partition's account is a group or has sub-accounts.
		boolean includeChildrenAvail = parent.account().isGroup() || parent.account().hasSubAccounts() ? true: false;
		collectAccounts(parent, includeChildrenAvail, accounts);
		return accounts;
	}

	/**
	 * Walks the partition tree depth-first and adds each partition whose account is a real
	 * account. Children are visited unless the flag is set and the current partition's account is
	 * combined. For example, with the flag set, a combined group adds only itself when it is an
	 * account, and its children are skipped.
	 */
	private void collectAccounts(Partition parent, boolean includeChildrenAvail, List<AccountSpec> accounts) {
		if (parent.account().isAccount()) {
			accounts.add(parent.account());
		}
		List<Partition> children = parent.children();
		// A partition with a null child list ends the descent at that branch.
		if (children == null) {
			return;
		}
		children = parent.children();
        for (Iterator<Partition> iter = children.iterator(); iter.hasNext(); ) {
            Partition child =  iter.next();
            if (!includeChildrenAvail) {
            	 collectAccounts(child, includeChildrenAvail, accounts);
            } else if (!parent.account().isCombined()) {
            	 collectAccounts(child, includeChildrenAvail, accounts);
            }
        }
	}


}
