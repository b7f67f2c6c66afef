package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.Filter;

/**
 * The portfolio partition tree.
 */
public final class PartitionTree {
	private final Partition root;
	private final List<Partition> children = new ArrayList<Partition>();
	/**
	 * Synchronized per call, but per Collections.synchronizedSet, iterating still requires the
	 * caller to lock on the set.
	 */
	private final Set<Partition> models = Collections.synchronizedSet(new HashSet<Partition>());
	private final Comparator<Partition> comparator = new PartitionComparator(this);

	public static Filter<Partition> acceptAll = new AcceptAllFilter();

	public static Filter<Partition> nonEmptyFilter = new ActiveAccountFilter();

	public static Filter<Partition> enabledFilter = new NonCoreAccountFilter();

	/** All partitions, as {@link #acceptAll}. */
	public static Filter<Partition> allPartitionsFilter = acceptAll;

	/** The partitions of accounts; those of models are left out. */
	public static final Filter<Partition> ACCOUNT_PARTITIONS = new Filter<Partition>() {
		@Override
		public boolean test(Partition partition) {
			return !partition.getAccountSpec().isModel();
		}
	};

	public Partition getRoot() {
		return root;
	}

	public Partition getRootPartition() {
		return root;
	}

	/**
	 * Returns the live list, not a copy; sortChildren reorders it in place.
	 */
	public List<Partition> getChildren() {
		return children;
	}

	public Set<Partition> getModels() {
		return models;
	}

	private static AppContext application() {
		return AppContext.getInstance();
	}

	public void addModel(final Partition partition) {
		this.models.add(partition);
	}

	/**
	 * Creates the tree with the specified root and partitions.
	 * 
	 * @param root the root portfolio
	 * @param initialPartitions the partitions of the tree
	 */
	public PartitionTree(final Partition root, final List<Partition> initialPartitions) {
		this.root = root;
		// Copied, so later changes to initialPartitions don't show here. collectPartitions walks
		// from root, not from this list.
		this.children.addAll(initialPartitions);
	}

	/**
	 * Collects portfolio models by applying the specified filter.
	 * 
	 * @param filter the filter to accept or decline tree elements (may be {@code null} to accept all)
	 * @return the accepted tree elements
	 */
	public List<Partition> collectPartitions(final Filter<Partition> filter) {
		List<Partition> accepted = new ArrayList<Partition>();
		// A null filter means every partition is accepted.
		collect(getRoot(), accepted, filter == null ? acceptAll : filter);
		return accepted;
	}

	/**
	 * Walks the tree depth first and offers each partition to the visitor, as collectPartitions
	 * does.
	 */
	public void visit(final Filter<Partition> visitor) {
		collectPartitions(visitor);
	}

	/**
	 * Recursively collects portfolio models.
	 * 
	 * @param current the portfolio instance
	 * @param accepted the returned collection
	 * @param filter the filter to accept or decline tree elements
	 */
	private void collect(final Partition current, final List<Partition> accepted, final Filter<Partition> filter) {
		// do accept the partition?
		if (!(current.getAccountSpec() == AccountSpec.NONE) && filter.accept(current)) {
			// Partitions with AccountSpec.NONE are never collected, but their children still are.
			accepted.add(current);
		}

		// do expand the partition?
		if (filter instanceof ExpandableNode && ((ExpandableNode) filter).refresh()) {
			// An ExpandableNode filter whose refresh() returns true stops the descent below this
			// node; the node itself may already have been collected.
			return;
		}

		// get child models
		for (final Partition child : current.getChildren()) {
			// Depth first, parent before children, in child list order.
			collect(child, accepted, filter);
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "\nTree " + "\nparent= " + root.describe(true) + "\npartitionList(): " + listChildren() + "]";
	}

	private String listChildren() {
		if (this.children == null) {
			return ErrorLog.EMPTY;
		} else {
			if (!this.children.isEmpty()) {
				return this.children.toString();
			} else {
				return ErrorLog.EMPTY;
			}
		}
	}

	/**
	 * Sorts the partitions display order.
	 */
	public void sortChildren() {
		// Only the top level is sorted with the comparator here; deeper levels are left to
		// ChildPartitionSorter.
		Collections.sort(this.children, this.comparator);

		for (final Partition partition : getChildren()) {
			new ChildPartitionSorter(this, partition).sort(partition.getChildren());
		}
	}

	static AppContext applicationOf() {
		return application();
	}

	static Comparator comparatorOf(final PartitionTree tree) {
		return tree.comparator;
	}
}
