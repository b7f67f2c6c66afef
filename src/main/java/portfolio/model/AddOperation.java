package portfolio.model;

import java.math.BigDecimal;

import jcolumn.portfolio.TransferInputColumn;

import jutils.pattern.functor.Functor2;

/**
 * Sets the amount input and returns the resulting amount.
 */
final class AddOperation implements Functor2<TransferInputValues, BigDecimal, BigDecimal> {

    @Override
    public BigDecimal apply(TransferInputValues values, BigDecimal amount) {
        values.setValue(TransferInputColumn.SupportedInput.AMOUNT, amount);
        return values.getAmount();
    }
}
