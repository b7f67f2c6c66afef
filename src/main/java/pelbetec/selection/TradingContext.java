package pelbetec.selection;

/**
 * Selection of a trading window tab.
 */
public interface TradingContext extends SelectionMode
{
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
