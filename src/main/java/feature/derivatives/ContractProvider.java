package feature.derivatives;

import elrelin.SecDef;

/**
 * provider is an interface that supplies an implementation of the SecDef lookup
 */
public interface ContractProvider {
    /**
     * Lookup by integer id; ContractLookup resolves it against a ContractCache.
     */
    SecDef getContract(int index);
}
