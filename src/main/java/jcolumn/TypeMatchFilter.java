/*
 * Matches only the single shared TARGET_TYPE instance, compared by reference, so equal copies do
 * not match.
 */
package jcolumn;

final class TypeMatchFilter extends SortableColumnKey {

	@Override
	public boolean matches(jfix.InstrumentDetails contract) {
		return contract == jfix.InstrumentDetails.TARGET_TYPE;
	}

	TypeMatchFilter(int id, String label) {
		super(id, label);
	}
}
