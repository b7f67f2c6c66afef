package talrenex;

/**
 * The values that the server sends for an account: its balances by type, such as
 * "NetLiquidation", and the market value of each of its positions.
 */
public interface AccountDataSource {

    /** The balance of the type, or Double.MAX_VALUE while it is not known. */
    double getBalance(String balanceType);

    /** The market value of the position in the contract, or Double.MAX_VALUE. */
    double getMarketValue(int conid);
}
