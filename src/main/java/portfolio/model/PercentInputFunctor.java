package portfolio.model;

import java.math.BigDecimal;

import jcolumn.portfolio.TransferInputColumn;

import jutils.pattern.functor.BiFunctor;

/**
 * Sets the percentage input and returns the resulting percentage.
 */

final class PercentInputFunctor implements BiFunctor<TransferInputValues, BigDecimal, BigDecimal> {

  /**
   * Returns the percentage read back from t after setting, not u itself.
   */
  @Override
  public BigDecimal apply(TransferInputValues t, BigDecimal u) {
    t.setValue(TransferInputColumn.SupportedInput.PCT, u);
    return t.getPct();
  }
}
