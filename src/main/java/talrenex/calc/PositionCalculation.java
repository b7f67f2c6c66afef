package talrenex.calc;

/**
 * The calculation of the positions of a partition slot: the value of the positions, and the
 * totals with the cash.
 */
public interface PositionCalculation {

    CalcResult getResult();

    CalcResult getTotals();
}
