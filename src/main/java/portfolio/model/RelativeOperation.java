package portfolio.model;

import java.math.BigDecimal;

import jcolumn.portfolio.TransferInputColumn;

import jutils.pattern.functor.Functor2;

/**
 * Sets the relative amount input and returns the resulting relative amount.
 */
final class RelativeOperation implements Functor2<TransferInputValues, BigDecimal, BigDecimal> {

    @Override
    public BigDecimal apply(TransferInputValues values, BigDecimal amount) {
        values.setValue(TransferInputColumn.SupportedInput.AMOUNT_RELATIVE, amount);
        return values.getAmountRelative();
    }
}
