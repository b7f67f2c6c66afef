package talrenex;

/**
 * Follows the trades of the session: each new or changed one, a clear of all, and a refresh.
 */
public interface TradeListener {

    void onClear();

    /** A trade arrived or changed; isNew is false for a change of a known one. */
    void onTrade(Execution execution, boolean isNew);

    void onRefresh();
}
