package jcolumn.sort;

class SortEntry implements SortRowFactory {

	final ChartController owner;
	
	private SortEntry(ChartController controller) { owner = controller; }

	@Override
	public int getSequence() { return ChartController.sequenceOf(owner); }

	@Override
	public long getTimestamp() { return ChartController.timestampOf(owner); }

	@Override
	public void refresh() { ChartController.refresh(owner); }

	@Override
	public void commit() {
		// Refresh instead when neither contract of the row matches
		if( ChartController.rowOf(owner).getContract() != ChartController.contractOf(owner) &&
				ChartController.rowOf(owner).getUnderlyingContract() != ChartController.contractOf(owner))
		{
			ChartController.refresh(owner);
			return;
		}
		Boolean fired = ChartController.firedOf(owner);
		// Only an unset flag becomes TRUE. An existing value is left as is.
		if( fired == null )
		{
			ChartController.setFired( owner,Boolean.TRUE );
		}
		ChartController.scheduler().schedule(ChartController.triggerOf(owner));
	}
	
	@Override
	public int compareTo(SortRowFactory other) {
		if( other == this )
			return 0;
		// Arrival sort is ascending time, lowest first
		int i = Long.compare(ChartController.timestampOf(owner), other.getTimestamp());
		return i != 0 ? i : ChartController.sequenceOf( owner ) - other.getSequence();
	}
}
