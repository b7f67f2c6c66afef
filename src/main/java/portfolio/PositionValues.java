package portfolio;

import feature.combo.position.ComboPositionAggregation;

import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionView;

import talrenex.calc.Amount;
import talrenex.calc.CurrencyRef;

/**
 * The totals of a set of positions: value, market value, and realized, unrealized and daily PnL.
 */
public interface PositionValues {

    double getValue();

    double getValue(ComboPositionAggregation aggregation);

    Amount getAmount(ComboPositionAggregation aggregation, PositionView view);

    Amount getMarketValue(ComboPositionAggregation aggregation, PositionView view);

    Amount getUnrealizedPnL(ComboPositionAggregation aggregation, PositionView view, UnrPnLColumn.ShowState showState);

    double getRealizedPnL(CurrencyRef currency);

    double getDailyPnL(double totalValue, boolean onlyToday, CurrencyRef currency);
}
