package pelbetec.selection;

/**
 * A rule that selected items must follow for an action to apply to them.
 */
public abstract class SelectionRules
{
    /** Any item. */
    public static final SelectionRules ANY = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null;
        }
    };

    /** Items with a contract. */
    public static final SelectionRules CONTRACT = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null && item.hasContract();
        }
    };

    /** Items with a contract that can be traded. */
    public static final SelectionRules TRADABLE = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return CONTRACT.accepts(item) && item.getContract().isTradable();
        }
    };

    /** Option contracts. */
    public static final SelectionRules OPTION = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return CONTRACT.accepts(item) && item.getContract().isOption();
        }
    };

    public static final SelectionRules OPTIONS = OPTION;

    /** Orders. */
    public static final SelectionRules CROSS = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null && item.hasOrder();
        }
    };

    /** Contracts that are not spreads. */
    public static final SelectionRules REVERSE_POSITION = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return TRADABLE.accepts(item) && !item.getContract().isSpread();
        }
    };

    /** Contracts or orders, as offered by a popup menu. */
    public static final SelectionRules POPUP = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null && (item.hasContract() || item.hasOrder());
        }
    };

    public static final SelectionRules SELL = TRADABLE;
    public static final SelectionRules SELL_SOLICITATION = TRADABLE;
    public static final SelectionRules SELL_FACILITATION = TRADABLE;
    public static final SelectionRules SHARED_LONGS = TRADABLE;
    public static final SelectionRules SET_ALARM = CONTRACT;
    public static final SelectionRules MD_SUBSCRIPTION = CONTRACT;

    /**
     * @return true if the item follows the rule
     */
    public abstract boolean accepts(SelectedItem item);
}
