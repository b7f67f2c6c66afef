/*
 * Row for one instrument that holds the strategy's expected position and the account's partition
 * slot for it, both set together through setData or update. Its strategy value is the weight of
 * the strategy position, and its account value is the weight of the slot. Each is computed by the
 * table's CompositionWeights in the selected weight type. A missing position, a missing slot or
 * EMPTY weights gives Double.MAX_VALUE. As a PositionSource, the row exposes the slot.
 */
package feature.pb.ui.tile_composition;

import feature.partitions.PartitionSlot;
import feature.partitions.ui.PositionSource;
import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.StrategyPosition;

import jclient.MarketDataContract;
import jclient.ContractRow;
import jclient.PageModel;

/**
 * Row that represents expected position (and associated weights) on individual instrument
 */
public class ContractCompositionRow
    extends ContractRow
    implements PositionSource, CompositionRow
{
    /**
     * Calculated weight for this contract
     */
    private StrategyPosition weightData;
    /**
     * The account's slot for this contract; null means the account holds no position here, which
     * hasPosition reports.
     */
    private PartitionSlot portfolio;

	public StrategyPosition getWeightData()
	{
		return weightData;
	}

    @Override
    public PartitionSlot getPosition()
    {
        return portfolio;
    }

    @Override
    public boolean hasPosition()
    {
        return portfolio != null;
    }

    @Override
    public int getRowStyle()
    {
        // A row with an account position gets its own row style; every other row keeps the
        // superclass style.
        if( !StrategyCompositionWeightType.trackingFlag && portfolio != null )
            return 20;
        return super.getRowStyle();
    }

    /**
     * Create new instance
     * @param contract contract
     * @param model data model
     */
    public ContractCompositionRow(MarketDataContract contract, PageModel model)
    {
        super(model);
        // The contract is set only here; later updates change only the position and the slot.
        setContract(contract);
    }


    @Override
    public double getStrategyValue()
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        // Each side can be missing on its own, so the strategy cell and the account cell can be
        // empty independently.
        if( mode == CompositionWeights.EMPTY || getWeightData() == null )
            return Double.MAX_VALUE;

        return mode.getStrategyWeight(getWeightData(), table.getWeightType());
    }

    @Override
    public double getAccountValue()
    {
        CompositionTableModel table = (CompositionTableModel) getTableModel();
        CompositionWeights mode = table.getMode();

        if( mode == CompositionWeights.EMPTY || getPosition() == null )
            return Double.MAX_VALUE;

        return mode.getAccountWeight(getPosition(), table.getWeightType());
    }

    @Override
    public String formatCell(double value)
    {
        // Table formatting is used, so counts get no currency size formatting here, unlike in the
        // currency rows.
        return ((CompositionTableModel)getTableModel()).formatValue(value);
    }

    public void setData(StrategyPosition weight, PartitionSlot position)
    {
        weightData = weight;
        this.portfolio = position;
    }

    /**
     * Shows the strategy's position and the account's partition slot of the contract; either may
     * be null.
     */
    public void update(StrategyPosition position, PartitionSlot slot)
    {
        // Same effect as setData; both references are replaced even when one of them is null.
        setData(position, slot);
    }
}
