/*
 * Ranks legs by which of four ordering rules holds them. The constructor passes each leg down the
 * rules through swapCurrent and stops at a null. compare subtracts the indexes of the rules whose
 * current leg each argument is.
 */
package feature.spreadscanner;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class SpreadComparator implements Comparator<ResolvedLeg>, LegValueRanking {

	List<OrderComparator> rules;

	private static boolean compareDoubles(double a, double b) {
		return a == b ? false : Double.MAX_VALUE == b ? true : a > b ? true : false;
	}

	SpreadComparator(List<ResolvedLeg> legs) {
		rules = Arrays.asList(new OrderComparator[] { new DoubleOrderComparator(this), new SecondaryOrderComparator(this), new PrimaryOrderComparator(this), new PositionOrderComparator(this) });
		for (ResolvedLeg leg : legs) {
			for (int i = 0; leg != null && i < rules.size(); i++)
				leg = rules.get(i).swapCurrent(leg);
		}

	}

	private int rankOf(ResolvedLeg leg) {
		for (int i = 0; i < rules.size(); i++)
			if (rules.get(i).getCurrent() == leg)
				return i;

		// A leg held by no rule ranks after every held leg.
		return rules.size();
	}

	@Override
	public int compare(ResolvedLeg o1, ResolvedLeg o2) {
		int firstRank = rankOf(o1);
		int secondRank = rankOf(o2);
		return firstRank - secondRank;
	}

	static boolean greaterThan(double a, double b) {
		return compareDoubles(a, b);
	}

}
