/*
 * Expiry range whose includes check accepts every contract, ignoring the bounds passed to the
 * constructor.
 */
package feature.derivatives;

import optionmodel.Expiry;

final class AllExpiryRange extends ExpiryRange {
	AllExpiryRange(final Expiry earliest, final Expiry latest) {
		super(earliest, latest);
	}
	@Override
	public boolean includes(ContractSpec features) {
		return true;
	}
}
