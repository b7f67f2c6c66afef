/*
 * Summary row for the BASE entry of the composition table. Its account and strategy values ask the
 * table's current CompositionWeights for the balance weight and the currency weight under the key
 * "BASE", in the table's selected weight type. When the weights are EMPTY, both values return
 * Double.MAX_VALUE. Count values are rounded and formatted as a size in the account's currency,
 * and other types use the weight type's own formatting.
 */
package feature.pb.ui.tile_composition;

import feature.market.MarketFormat;
import feature.backtesting.data.CompositionWeights;

import jclient.PageModel;

import belvalio.SizeDisplayType;

public class CompositionBaseRow
        extends CompositionGroupRow
{

    public CompositionBaseRow(PageModel model, String label)
    {
        super(model, label);
    }

    @Override
    public double getAccountValue()
    {
        // Double.MAX_VALUE is the no-value marker, the same one the group rows return when nothing
        // valid is found.
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        if( !StrategyCompositionWeightType.trackingFlag && mode == CompositionWeights.EMPTY )
            return Double.MAX_VALUE;

        return mode.getBalanceWeight("BASE", table.getWeightType());
    }

    @Override
    public double getStrategyValue()
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        if( !StrategyCompositionWeightType.trackingFlag && mode == CompositionWeights.EMPTY )
            return Double.MAX_VALUE;

        return mode.getCurrencyWeight("BASE", table.getWeightType());
    }

    @Override
    public String formatCell(double value)
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        // Without weights, the cell text is null instead of a formatted number.
        if( table.getMode() == null )
            return null;

        if( !StrategyCompositionWeightType.trackingFlag && table.getWeightType() == StrategyCompositionWeightType.COUNT ) //special conversion for count type for currency
        {
            // Math.round turns a fractional count into a whole one before size formatting; for
            // example, 12.6 becomes 13.
            return MarketFormat.formatSize(SizeDisplayType.NORMAL, Math.round(value), 1, true, getCurrency());
        }

        return table.getWeightType().formatValue(value);
    }

    /** The base currency of the account, which the BASE weights are in; null without weights. */
    private String getCurrency()
    {
        CompositionWeights mode = ((CompositionTableModel) getTableModel()).getMode();
        // Either the weights or their account may be null, and either case gives a null currency.
        return mode == null || mode.getAccount() == null ? null : mode.getAccount().getCurrency();
    }
}
