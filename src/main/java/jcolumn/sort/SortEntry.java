/*
 * Adapts a RowTrigger as a SortRowFactory. Sequence, timestamp and refresh read from or act on the
 * owner, and commit schedules the owner's trigger.
 */
package jcolumn.sort;

class SortEntry implements SortRowFactory {

	final RowTrigger owner;
	
	private SortEntry(RowTrigger controller) { owner = controller; }

	@Override
	public int getSequence() { return RowTrigger.sequenceOf(owner); }

	@Override
	public long getTimestamp() { return RowTrigger.timestampOf(owner); }

	@Override
	public void refresh() { RowTrigger.refresh(owner); }

	@Override
	public void commit() {
		// Refresh instead when neither contract of the row matches
		if( RowTrigger.rowOf(owner).getContract() != RowTrigger.contractOf(owner) &&
				RowTrigger.rowOf(owner).getUnderlyingContract() != RowTrigger.contractOf(owner))
		{
			RowTrigger.refresh(owner);
			return;
		}
		// A null fired state becomes TRUE before scheduling, while an existing value is kept.
		Boolean fired = RowTrigger.firedOf(owner);
		if( fired == null )
		{
			RowTrigger.setFired( owner,Boolean.TRUE );
		}
		RowTrigger.scheduler().schedule(RowTrigger.triggerOf(owner));
	}
	
	@Override
	public int compareTo(SortRowFactory other) {
		if( other == this )
			return 0;
		// Arrival sort is ascending time, lowest first
		int i = Long.compare(RowTrigger.timestampOf(owner), other.getTimestamp());
		// Equal timestamps fall back to the sequence difference, so sequences 5 and 3 give 2 and
		// the lower sequence sorts first.
		return i != 0 ? i : RowTrigger.sequenceOf( owner ) - other.getSequence();
	}
}
