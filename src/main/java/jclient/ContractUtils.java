package jclient;

/**
 * Helpers for contracts.
 */
public final class ContractUtils {
    private ContractUtils() {
    }

    /** True when the contract cannot be traded or quoted: none, an invalid or an incomplete one. */
    public static boolean isUnavailable(Contract2 contract) {
        return Contract2.isInvalid(contract) || !contract.isComplete();
    }

    /** The symbol of the indicative contract of the contract: its underlying's, else its own. */
    public static String indicativeSymbol(Contract2 contract) {
        Contract2 underlying = contract.getUnderlying();
        return underlying != null ? underlying.getSymbol() : contract.getSymbol();
    }
}
