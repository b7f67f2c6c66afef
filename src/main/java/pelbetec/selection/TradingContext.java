package pelbetec.selection;

/**
 * Selection of a trading window tab.
 */
public interface TradingContext extends SelectionMode
{
    /**
     * @return the conid of the first selected contract, 0 without one
     */
    default int getConId()
    {
        jclient.MarketDataContract contract = SelectionGroups.findContract(getItems());
        return contract == null ? 0 : contract.getConId();
    }

    /** A tab without a selection. */
    TradingContext NONE = new TradingContext()
    {
        @Override
        public SelectedItem[] getItems()
        {
            return new SelectedItem[0];
        }

        @Override
        public SelectionSource getSource()
        {
            return SelectionSource.DEFAULT;
        }
    };
}
