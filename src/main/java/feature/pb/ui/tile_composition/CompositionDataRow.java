/*
 * Row for one currency balance of a partition, built from a DpmbBalance whose currency and name
 * are passed to PartitionRow. Its account and strategy values look up that currency in the table's
 * CompositionWeights, as a balance weight and a currency weight in the selected weight type. When
 * the weights are EMPTY, both values are Double.MAX_VALUE. Count values are rounded and shown as a
 * size in this currency, and other values use the table's formatting.
 */
package feature.pb.ui.tile_composition;

import feature.market.MarketFormat;
import feature.partitions.DpmbBalance;
import feature.backtesting.data.CompositionWeights;

import jclient.PageModel;
import jclient.PartitionRow;

import belvalio.SizeDisplayType;

/**
 * Row represents instrument split total captured by partition
 */
public class CompositionDataRow
        extends PartitionRow
    implements CompositionRow
{
    public CompositionDataRow(PageModel model, DpmbBalance balance)
    {
        // The currency given here is read back through getCurrency as the lookup key for both
        // weights.
        super(model, balance.getCurrency(), balance.getName());
    }

    @Override
    public double getAccountValue()
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        if( !StrategyCompositionWeightType.trackingFlag && mode == CompositionWeights.EMPTY )
            return Double.MAX_VALUE;

        return mode.getBalanceWeight(getCurrency(), table.getWeightType());
    }

    @Override
    public double getStrategyValue()
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        if( !StrategyCompositionWeightType.trackingFlag && mode == CompositionWeights.EMPTY )
            return Double.MAX_VALUE;

        return mode.getCurrencyWeight(getCurrency(), table.getWeightType());
    }

    @Override
    public String formatCell(double value)
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        // The nested if has no braces, so the count branch is reached only when weights exist; any
        // other case falls through to table formatting.
        if( table.getMode() != null && !StrategyCompositionWeightType.trackingFlag )
        if( table.getWeightType() == StrategyCompositionWeightType.COUNT ) //special conversion for count type
        {
            // The value is rounded before formatting; for example, 3.4 becomes 3.
            return MarketFormat.formatSize(SizeDisplayType.NORMAL, Math.round(value), 1, true, getCurrency());
        }
        
        return table.formatValue(value);
    }
}
