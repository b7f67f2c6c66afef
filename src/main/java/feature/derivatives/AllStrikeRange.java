/*
 * Strike range that accepts every contract and every security info, including null, and prints as
 * "all".
 */
package feature.derivatives;

import jfix.SecurityInfo;

final class AllStrikeRange extends StrikePriceRange {
	AllStrikeRange(final double min, final double max) {
		super(min, max);
	}
	@Override
	public boolean includesValue(SecurityInfo securityInfo) {
		return true;
	}
	@Override
	public boolean includes(ContractSpec features) {
		return true;
	}
	@Override
	public String toString() {
		return "all";
	}
}
