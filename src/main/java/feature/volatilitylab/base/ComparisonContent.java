/*
 * Keeps three lists of quote elements: custom items, benchmark items and selected items, with the
 * selection capped at SelectionLayout.SLOTS.length. Mutators replace a list with a new one instead
 * of editing it, so a view returned earlier by getCustom or getBenchmark keeps showing the old
 * contents. Equality, hash and toString look only at getValidSelection.
 */
package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.MarketDataContract;
import jclient.ContractInfo;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

import feature.volatilitylab.ui.SelectionLayout;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

public final class ComparisonContent implements DontObfuscate
{
	private ArQuoteElements m_selectedItems = new ArQuoteElements();
	private ArQuoteElements m_custom = new ArQuoteElements();
	private ArQuoteElements m_benchmark = new ArQuoteElements();

	
	public List<QuoteElement> getCustom() 
	{
		return Collections.unmodifiableList(m_custom);
	}
	
	public List<QuoteElement> getBenchmark() 
	{
		return Collections.unmodifiableList(m_benchmark);
	}
	

	public void normalize()
	{
		if (m_selectedItems == null)
			m_selectedItems = new ArQuoteElements();
		if (m_custom == null)
			m_custom = new ArQuoteElements();
		if (m_benchmark == null)
			m_benchmark = new ArQuoteElements();
		m_selectedItems.normalize();
		m_custom.normalize();
		m_benchmark.normalize();
	}
	
	/**
	 * Keeps, in selection order, the selected items that are still custom or benchmark items and
	 * whose key is not invalid. It then cuts the list to the slot count.
	 */
	public List<QuoteElement> getValidSelection()
	{
		Set<QuoteElement> allPossible = new HashSet<QuoteElement>(m_custom);
		allPossible.addAll(m_benchmark);
		List<QuoteElement> valid = new ArrayList<QuoteElement>(m_selectedItems);
		valid.retainAll(allPossible);
		
		for (Iterator<QuoteElement> breakBox = valid.iterator(); breakBox.hasNext();)
		{
			final QuoteElement qe = breakBox.next();
			if (ContractInfo.isInvalid(qe.getKey()))
			{
				breakBox.remove();
			}
		}
		
		// Drops from the end, so the earliest selections survive. With four slots and six valid
		// items, the last two go. setSelected instead drops from the front.
		while (valid.size() > SelectionLayout.SLOTS.length)
			valid.remove(valid.size() - 1);
		return valid;
	}
	
	/**
	 * Replaces the whole selection: the contracts become the custom items, and as many of them as
	 * there are slots are selected.
	 */
	public void setContracts(List<MarketDataContract> contracts)
	{
		ArQuoteElements custom = new ArQuoteElements();
		for (MarketDataContract contract : contracts)
		{
			custom.add(QuoteElement.create(contract));
		}
		m_custom = custom;
		ArQuoteElements selected = new ArQuoteElements();
		// The first SLOTS.length contracts become the selection, replacing the previous one
		// entirely.
		for (int i = 0; i < Math.min(custom.size(), SelectionLayout.SLOTS.length); ++i)
		{
			selected.add(custom.get(i));
		}
		m_selectedItems = selected;
	}

	/**
	 * Rebuilds the benchmark and trims custom to its last two items. It remembers which custom
	 * items were validly selected, selects the first two benchmark items, and then reselects those
	 * custom items. Because setSelected drops the oldest entry when full, selecting the custom
	 * items last keeps them in. The remembered items sit in a HashSet, so their reselection order
	 * is not fixed.
	 */
	public void setBenchmark(List<ContractInfo> benchmark) 
	{
		m_benchmark = new ArQuoteElements();
		for (ContractInfo benchMarkItem : benchmark) 
		{
			m_benchmark.add(QuoteElement.fromContract(benchMarkItem));
		}
		trimCustom(2);
		/*
		 * Selected custom items are selected again after the benchmark items
		 * so that they stay in the selection.
		 */
		Set<QuoteElement> updatedSelected = new HashSet<>();
		for (QuoteElement qe : getValidSelection())
		{
			boolean isInCustom = m_custom.contains(qe);
			if (isInCustom)
			{
				updatedSelected.add(qe);
			}
		}

		for (int i = 0; i < Math.min(2, m_benchmark.size()); ++i)
		{
			setSelected(m_benchmark.get(i), true);
		}

		for (QuoteElement qe : updatedSelected)
		{
			setSelected(qe, true);
		}
	}

	/**
	 * Returns true only when the selection changed. Adding to a full selection drops the oldest
	 * entry: with four slots, [A,B,C,D] plus E becomes [B,C,D,E]. Stale entries that
	 * getValidSelection would hide still count toward the cap.
	 */
	public boolean setSelected(QuoteElement item, boolean isSelected) 
	{
		if (isSelected)
		{
			if (m_selectedItems.contains(item))
			{
				return false;
			}
			ArQuoteElements curr = new ArQuoteElements();
			curr.addAll(m_selectedItems);
			curr.add(item);

			while (curr.size() > SelectionLayout.SLOTS.length)
				curr.remove(0);

			m_selectedItems = curr;
			return true;
		}		
		boolean isSelectItem = m_selectedItems.contains(item);
		if (isSelectItem)
		{
			ArQuoteElements curr = new ArQuoteElements();
			curr.addAll(m_selectedItems);
			curr.remove(item);
			m_selectedItems = curr;
			return true;
		}
		return false;
	}

	/**
	 * Selects the item even when it was already custom. The return value tells only whether the
	 * custom list grew.
	 */
	public boolean addCustom(QuoteElement item) 
	{
		boolean isChanged = false;
		boolean isCustom = m_custom.contains(item);
		if (!isCustom)
		{
			isChanged = true;
			ArQuoteElements curr = new ArQuoteElements();
			curr.addAll(m_custom);
			curr.add(item);
			m_custom = curr;
		}
		setSelected(item, true);
		return isChanged;
	}

	/**
	 * The item stays in m_selectedItems, but getValidSelection no longer returns it.
	 */
	public void removeCustom(QuoteElement item) 
	{
		boolean isCustom = m_custom.contains(item);
		if (isCustom)
		{
			ArQuoteElements curr = new ArQuoteElements();
			curr.addAll(m_custom);
			curr.remove(item);
			m_custom = curr;
		}
	}

	/**
	 * Removes from the front, keeping the last size items.
	 */
	private void trimCustom(int size)
	{
		boolean isCustom = m_custom.size() > size;
		if (isCustom)
		{
			ArQuoteElements curr = new ArQuoteElements();
			curr.addAll(m_custom);
			while (curr.size() > size)
				curr.remove(0);
			m_custom = curr;
		}
	}
	
	/**
	 * Takes the source's lists by reference, so both contents share them until a mutator replaces
	 * one.
	 */
	public boolean updateFrom(ComparisonContent src) 
	{
		boolean isChanged = false;
		if (!m_selectedItems.equals(src.m_selectedItems))
		{
			m_selectedItems = src.m_selectedItems;
			isChanged = true;
		}
		if (!m_custom.equals(src.m_custom))
		{
			m_custom = src.m_custom;
			isChanged = true;
		}
		if (!m_benchmark.equals(src.m_benchmark))
		{
			m_benchmark = src.m_benchmark;
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Built from the valid selection only, so contents that differ just in unselected custom or
	 * benchmark items are equal.
	 */
	@Override
	public int hashCode() 
	{
		return ErrorLog.hashAll(getValidSelection());
	}

	@Override
	public boolean equals(Object obj) 
	{
		return obj instanceof ComparisonContent && ErrorLog.areEqual(getValidSelection(), ((ComparisonContent)obj).getValidSelection());
	}

	@Override
	public String toString() 
	{
		return getValidSelection().toString();
	}
}
