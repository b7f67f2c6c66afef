package jcolumn;

final class TypeMatchFilter extends SortableColumnKey {

	@Override
	public boolean matches(jfix.InstrumentDetails contract) {
		// Reference comparison, so only the TARGET_TYPE instance itself matches.
		final boolean b = contract == jfix.InstrumentDetails.TARGET_TYPE;
		return b;
	}

	TypeMatchFilter(int id, String label) {
		super(id, label);
	}
}
