/*
 * Ranks leg definitions by primary value. compare is true when LegValueRanking.isBetter returns
 * true for the candidate's primary value against the current one's.
 */
package feature.spreadscanner;

class PrimaryOrderComparator extends OrderComparator {

    PrimaryOrderComparator(LegValueRanking owner) {
        this.owner = owner;
    }

    final LegValueRanking owner;

    @Override
    boolean compare(SpreadLegDefinition b1, SpreadLegDefinition b2) {

        return LegValueRanking.isBetter(b2.getPrimaryValue(), b1.getPrimaryValue())
                ? true : false;
    }

}
