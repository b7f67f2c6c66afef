/*
 * Ordered, mutable list of market-data contracts backed by an ArrayList. It offers positional
 * access, filtering into new lists, null-skipping traversal, and ascending or descending sorting
 * by two shared comparators. Equality ignores order and hashes by size. EMPTY is a shared mutable
 * instance, so adding to it changes it for every user.
 */
package trader.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jclient.MarketDataContract;
import trader.common.data.ContractReceiver;

public class OrderList
		implements Iterable<MarketDataContract> {

	public static final OrderList EMPTY = new OrderList();

	private final List<MarketDataContract>	items;

	public void insert(int index, MarketDataContract instr) {
		this.items.add(index, instr);
	}

	public MarketDataContract removeAt(int index) {
		return this.items.remove(index);
	}

	public int size() {
		return this.items.size();
	}

	public boolean isEmpty() {
		return this.items.isEmpty();
	}

	public boolean contains(MarketDataContract instr) {
		return this.items.contains(instr);
	}

	/**
	 * Adds the same contract n times; for example repeat(c, 3) holds three references to c, and n
	 * of zero or less gives an empty list.
	 */
	public static OrderList repeat(MarketDataContract instr, int n) {
		OrderList instrumentList = new OrderList();
		for (int k = 0; k < n; k++) {
			instrumentList.add(instr);
		}
		return instrumentList;
	}

	public OrderList() {
		this.items = new ArrayList<MarketDataContract>();
	}

	public OrderList(MarketDataContract instrument) {
		this.items = new ArrayList<MarketDataContract>();
		add(instrument);
	}

	public OrderList(MarketDataContract[] instruments) {
		this.items = new ArrayList<MarketDataContract>();
		for (MarketDataContract instrument : instruments) {
			add(instrument);
		}
	}

	public OrderList(Collection<MarketDataContract> instruments) {
		this.items = new ArrayList<MarketDataContract>();
		for (MarketDataContract instrument : instruments) {
			add(instrument);
		}
	}

	public void addAll(OrderList other) {
		this.items.addAll(other.items);
	}

	public boolean add(MarketDataContract contract) {
		return this.items.add(contract);
	}

	/**
	 * Returns a new list of the accepted contracts in their original order and leaves this list
	 * unchanged.
	 */
	public OrderList filter(ContractListFilter f) {
		OrderList matches = new OrderList();
		for (int k = 0; k < size(); k++) {
			MarketDataContract instrument = get(k);
			if (f.accepts(instrument))
				matches.add(instrument);
		}
		return matches;
	}

	public MarketDataContract get(int i) {
		// Out-of-range indexes, negative or at least size(), give null instead of an exception.
		if (i < 0)
			return null;
		return this.items.size() > i ? this.items.get(i) : null;
	}

	/**
	 * Checks for exactly one contract in the SINGLES filter together with at least one in
	 * FUTURES_OPTIONS; for example two singles and one future gives false.
	 */
	public boolean hasSinglePlusMore() {
		OrderList singles = filter(ContractListFilter.SINGLES);
		OrderList futuresOptions = filter(ContractListFilter.FUTURES_OPTIONS);
		return (singles.size() == 1) && (futuresOptions.size() >= 1);
	}

	public MarketDataContract[] toArray() {
		return this.items.toArray(new MarketDataContract[size()]);
	}

	/**
	 * Returns a new array of the non-null entries in order; for example [a, null, b] gives [a, b].
	 */
	public static MarketDataContract[] compact(MarketDataContract[] array) {
		OrderList instrumentList = new OrderList();
		for (int k = 0; k < array.length; k++) {
			if (array[k] != null)
				instrumentList.add(array[k]);
		}
		return instrumentList.toArray();
	}

	/**
	 * Null entries are skipped, so the receiver only sees real contracts.
	 */
	public void forEachItem(ContractReceiver transformer) {
		for (int k = 0; k < size(); k++) {
			MarketDataContract instrument = get(k);
			if (instrument != null)
				transformer.apply(instrument);
		}
	}

	@Override
	public Iterator<MarketDataContract> iterator() {
		return this.items.iterator();
	}

	/**
	 * The ascending order is public; the descending one is used only by sortDescending.
	 */
	public static final Comparator<MarketDataContract>	defaultOrder	= new SymbolComparator();
	private static final Comparator<MarketDataContract>	reverseOrder	= new DescendingContractComparator();

	public void sortDescending() {
		Collections.sort(this.items, reverseOrder);
	}

	public void sortAscending() {
		Collections.sort(this.items, defaultOrder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof OrderList)) {
			return false;
		}
		OrderList something = (OrderList) o;
		if (size() != something.size()) {
			return false;
		}
		for (MarketDataContract instrument : this.items) {
			if (!something.contains(instrument)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Equal lists always have the same size, so the size is the hash.
	 */
	@Override
	public int hashCode() {
		// Consistent with equals, since equal lists have the same size.
		return size();
	}
}
