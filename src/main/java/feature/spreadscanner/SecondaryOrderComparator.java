/*
 * Ranks leg definitions by secondary value. compare is true when LegValueRanking.isBetter returns
 * true for the candidate's secondary value against the current one's.
 */
package feature.spreadscanner;

class SecondaryOrderComparator extends OrderComparator {

    SecondaryOrderComparator(LegValueRanking owner) {
        this.owner = owner;
    }

    final LegValueRanking owner;

    @Override
    boolean compare(SpreadLegDefinition b1, SpreadLegDefinition b2) {
        return LegValueRanking.isBetter(b2.getSecondaryValue(), b1.getSecondaryValue())
                ? true : false;
    }

}
