package talrenex;

/**
 * Told when an execution arrives or changes.
 */
public interface TradeUpdateListener extends OrderUpdateListener {

    /** The trade changed; isPositionUpdate is true when it changed a position too. */
    void onTradeUpdate(Execution trade, boolean isPositionUpdate);
}
