package jclient;

/**
 * Helpers for contracts.
 */
public final class ContractUtils {
    private ContractUtils() {
    }

    /** True when the contract cannot be traded or quoted: none, an invalid or an incomplete one. */
    public static boolean isUnavailable(MarketDataContract contract) {
        return MarketDataContract.isInvalid(contract) || !contract.isComplete();
    }

    /** The symbol of the indicative contract of the contract: its underlying's, else its own. */
    public static String indicativeSymbol(MarketDataContract contract) {
        MarketDataContract underlying = contract.getUnderlying();
        return underlying != null ? underlying.getSymbol() : contract.getSymbol();
    }
}
