package talrenex;

/**
 * Told when a fee is charged for an execution.
 */
public interface TradeFeeListener extends ExecutionListener {

    void onTradeFee(Execution trade, FeePayer feePayer, TradeType tradeType, double fee);
}
