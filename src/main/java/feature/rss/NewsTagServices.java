package feature.rss;

import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentHistory;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import jclient.MarketDataContract;
import jclient.TagKey;

/**
 * The services that the news tags are routed through: who hears of added and removed tags, the
 * tag registry, the headlines and who hears of changed contracts.
 */
public interface NewsTagServices {
	/** Told of the tags added to and removed from the store. */
	interface TagListener {
		void tagAdded(TagKey key, Tag tag);

		void tagsRemoved(Collection<TagKey> owners, Set<Tag> tags, boolean all);
	}

	/** Knows the tags in use and how related contracts are found. */
	interface TagRegistry {
		void discard(Tag tag);

		boolean adjustmentsEnabled();

		Adjustments adjustments();
	}

	/** Finds the contracts related to a contract. */
	interface Adjustments {
		Collection<Integer> relatedConids(MarketDataContract related, AdjustmentHistory history);
	}

	/** The headlines shown for the tags. */
	interface Headlines {
		void purge(Tag tag);
	}

	/** Told that the contracts of the news changed. */
	interface ContractListener {
		void onContractAdded();

		void onContractRemoved();
	}

	/**
	 * Routes to nobody: no one listens, no headlines are kept and adjustments are not followed.
	 * Related conids are the related contract's and those of its history.
	 */
	NewsTagServices DEFAULT = new NewsTagServices() {
		@Override
		public TagListener tagListener() {
			return new TagListener() {
				@Override
				public void tagAdded(TagKey key, Tag tag) {
				}

				@Override
				public void tagsRemoved(Collection<TagKey> owners, Set<Tag> tags, boolean all) {
				}
			};
		}

		@Override
		public TagRegistry tagRegistry() {
			return new TagRegistry() {
				@Override
				public void discard(Tag tag) {
				}

				@Override
				public boolean adjustmentsEnabled() {
					return false;
				}

				@Override
				public Adjustments adjustments() {
					return (related, history) -> {
						Set<Integer> conids = new LinkedHashSet<Integer>();
						conids.add(related.getConid());
						if (history != null) {
							for (Adjustment a : history.adjustments()) {
								conids.add(a.conid());
							}
						}
						return conids;
					};
				}
			};
		}

		@Override
		public Headlines headlines() {
			return tag -> { };
		}

		@Override
		public ContractListener contractListener() {
			return new ContractListener() {
				@Override
				public void onContractAdded() {
				}

				@Override
				public void onContractRemoved() {
				}
			};
		}
	};

	TagListener tagListener();

	TagRegistry tagRegistry();

	Headlines headlines();

	ContractListener contractListener();
}
