package portfolio;

import talrenex.calc.CalcStatus;

/**
 * A position whose profit and loss can be worked out at a reference price.
 */
public interface PositionData extends PositionLike {

    /**
     * The P&amp;L at the reference price; Double.MAX_VALUE when there is none.
     *
     * @param inBaseCurrency true for the value in the base currency
     * @param status receives the errors and warnings of the computation
     */
    double computePnl(double referencePrice, boolean inBaseCurrency, CalcStatus status);
}
