package ia.jalvatra;

import jclient.MarketDataContract;

/**
 * The kinds of contract that the risk engine values through their underlying.
 */
public final class ContractKinds {
    private ContractKinds() {
    }

    public static boolean isSyntheticContract(MarketDataContract contract) {
        return contract.isSynthetic();
    }

    public static boolean isComboContract(MarketDataContract contract) {
        return MarketDataContract.isCombo(contract);
    }
}
