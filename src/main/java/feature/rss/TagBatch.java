package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * The news tags that one window asked for, by the contract they belong to. Tags reach the tag
 * store only while the batch is active; a closed batch takes no more tags. An enabled batch also
 * follows the corporate action adjustments of its contracts.
 */
public class TagBatch {
	/** Tags of each contract, with the related conids that each tag came from (null for none). */
	private final Map<MarketDataContract, Map<Tag, Collection<Integer>>> tags = new LinkedHashMap<MarketDataContract, Map<Tag, Collection<Integer>>>();
	private volatile boolean active = true;
	private volatile boolean closed;
	private volatile boolean enabled = true;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean usesAdjustments() {
		return enabled;
	}

	public synchronized void register(MarketDataContract contract, Tag tag, Collection<Integer> adjustments) {
		tags.computeIfAbsent(contract, c -> new LinkedHashMap<Tag, Collection<Integer>>()).put(tag, adjustments);
	}

	/**
	 * Drops the contract's tags that came from these adjustments, or all its tags for null, and
	 * returns them.
	 */
	public synchronized Collection<Tag> unregister(MarketDataContract contract, Collection<Integer> adjustments) {
		Map<Tag, Collection<Integer>> own = tags.get(contract);
		List<Tag> removed = new ArrayList<Tag>();
		if (own == null) {
			return removed;
		}
		for (Map.Entry<Tag, Collection<Integer>> e : new ArrayList<Map.Entry<Tag, Collection<Integer>>>(own.entrySet())) {
			if (adjustments == null || adjustments.equals(e.getValue())) {
				removed.add(e.getKey());
				own.remove(e.getKey());
			}
		}
		if (own.isEmpty()) {
			tags.remove(contract);
		}
		return removed;
	}

	/** The contracts that hold the tag. */
	public synchronized Collection<MarketDataContract> ownersOf(Tag tag) {
		List<MarketDataContract> owners = new ArrayList<MarketDataContract>();
		for (Map.Entry<MarketDataContract, Map<Tag, Collection<Integer>>> e : tags.entrySet()) {
			if (e.getValue().containsKey(tag)) {
				owners.add(e.getKey());
			}
		}
		return owners;
	}

	public synchronized Collection<Tag> allTags() {
		Set<Tag> all = new HashSet<Tag>();
		for (Map<Tag, Collection<Integer>> own : tags.values()) {
			all.addAll(own.keySet());
		}
		return all;
	}

	/** The tags that a change of the batch's state affects: all of them. */
	public Collection<Tag> changedTags() {
		return allTags();
	}
}
