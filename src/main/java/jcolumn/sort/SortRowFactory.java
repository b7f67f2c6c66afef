package jcolumn.sort;

/**
 * A pending row entry that is ordered by its arrival: earlier timestamps first, then by sequence.
 */
public interface SortRowFactory extends Comparable<SortRowFactory>
{
	int getSequence();

	long getTimestamp();

	/** Binds the entry again to its row's current state. */
	void refresh();

	/** Fires the entry when its row still shows the entry's contract. */
	void commit();
}
