package ia.jalvatra;

import jclient.Contract2;

/**
 * The kinds of contract that the risk engine values through their underlying.
 */
public final class ContractKinds {
    private ContractKinds() {
    }

    public static boolean isSyntheticContract(Contract2 contract) {
        return contract.isSynthetic();
    }

    public static boolean isComboContract(Contract2 contract) {
        return Contract2.isCombo(contract);
    }
}
