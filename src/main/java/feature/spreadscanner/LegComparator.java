/*
 * Orders resolved legs by how many conids their definition holds, counting a missing definition as
 * zero; among single-contract legs the larger first ratio sorts first.
 */
package feature.spreadscanner;

import java.util.Comparator;

class LegComparator implements Comparator<ResolvedLeg> {

	private LegComparator() {
	}

	@Override
	public int compare(final ResolvedLeg o1, final ResolvedLeg o2) {
		final SpreadLegDefinition ldA = o1.getDefinition();
		final SpreadLegDefinition ldB = o2.getDefinition();
		final int legsA = ldA != null ? ldA.getConids().length : 0;
		final int legsB = ldB != null ? ldB.getConids().length : 0;
		int result = legsA - legsB;
		if (result != 0){
			return result;
		}
		if (legsA == 1) {

			if (ldA == null)
				return result;

			if (ldB == null)
				return result;

			// The subtraction is reversed, so ratios 3 and 1 give 1 - 3 = -2 and the leg with
			// ratio 3 comes first.
			result = ldB.getRatios()[0] - ldA.getRatios()[0];
		}

		return result;
	}

}
