package feature.spreadscanner;

class PositionOrderComparator extends OrderComparator {

    PositionOrderComparator(LegValueRanking owner) {
        this.owner = owner;
    }

    final LegValueRanking owner;

    @Override
    boolean compare(SpreadLegDefinition b1, SpreadLegDefinition b2) {
        // The candidate replaces the current entry when its first leg is the larger position.
        return LegValueRanking.isBetter(Math.abs(b2.getRatios()[0]), Math.abs(b1.getRatios()[0]));
    }
}
