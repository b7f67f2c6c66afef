/*
 * Accepts a chart type only when its value is non-zero and it is not disabled.
 */
package feature.backtesting.data;

import jutils.Condition;

final class ValidityPredicate implements Condition<ChartType> {
  @Override
  public boolean test(ChartType charttype) {
    return charttype.getValue() != 0 && !charttype.isDisabled()?true:false;
  }
}
